package com.evrano.mami.model;

import android.support.v4.app.Fragment;

import com.evrano.mami.fragment.CustomerFragment;
import com.evrano.mami.fragment.EarningMonthFragment;
import com.evrano.mami.fragment.EarningTotalFragment;
import com.evrano.mami.fragment.EarningWeekFragment;
import com.evrano.mami.fragment.GoodsDetailAttrFragment;
import com.evrano.mami.fragment.GoodsDetailImageFragment;
import com.evrano.mami.fragment.GoodsMainFragment;
import com.evrano.mami.fragment.GoodsSalesFragment;
import com.evrano.mami.fragment.GoodsUnSalesFragment;
import com.evrano.mami.fragment.HomeFragment;
import com.evrano.mami.fragment.MessagePersonalFragment;
import com.evrano.mami.fragment.MessageSystemFragment;
import com.evrano.mami.fragment.OrderBackGoodsFragment;
import com.evrano.mami.fragment.OrderCanceledFragment;
import com.evrano.mami.fragment.OrderClosedFragment;
import com.evrano.mami.fragment.OrderMainFragment;
import com.evrano.mami.fragment.OrderNoDeliveryFragment;
import com.evrano.mami.fragment.OrderNoPaymentFragment;
import com.evrano.mami.fragment.OrderShippedFragment;

/**
 * Description: 底部Fragment数据对象
 * Package com.evrano.mami.model
 */
public enum TabItem {


    /**
     * Four-argument form: title, desc, icon, fragment class. Home passes the same value for title
     * and desc.
     */
    Home(2131230739,2131230739,
            2130837681, HomeFragment.class),


    Order(2131230979,2131230979,
            2130837684, OrderMainFragment.class),


    /**
     * Goods passes different values for title and desc.
     */
    Goods(2131230948,2131230932,
            2130837678, GoodsMainFragment.class),


    /**
     * From here on, entries use the three-argument constructor unless they pass two leading
     * values, so their descResId is 0.
     */
    Customer(2131230839,
                2130837675, CustomerFragment.class),

    /**
     * Every entry below shares the same icon value.
     */
    OrderNoPayment(2131230997,
                2130837648, OrderNoPaymentFragment.class),

    OrderNoDelivery(2131231000,
                2130837648, OrderNoDeliveryFragment.class),

    OrderDelivery(2131230995,
            2130837648, OrderShippedFragment.class),

    OrderBackGoods(2131230993,
                2130837648, OrderBackGoodsFragment.class),

    OrderClosed(2131230996,
            2130837648, OrderClosedFragment.class),

    OrderCanceled(2131230994,
            2130837648, OrderCanceledFragment.class),

    GoodsSales(2131230950,
                2130837648, GoodsSalesFragment.class),

    GoodsUnSales(2131230949,
                2130837648, GoodsUnSalesFragment.class),

    EarningTotal(2131230872,
                2130837648, EarningTotalFragment.class),

    EarningWeek(2131230873,
            2130837648, EarningWeekFragment.class),

    EarningMonth(2131230860,
            2130837648, EarningMonthFragment.class),

    /**
     * MessagePersonal and MessageSystem share one descResId but have different titles.
     */
    MessagePersonal(2131230972, 2131230974,
            2130837648, MessagePersonalFragment.class),

    MessageSystem(2131230973,2131230974,
            2130837648, MessageSystemFragment.class),

    GoodsDetailImage(2131230914,
            2130837648, GoodsDetailImageFragment.class),

    GoodsAttrs(2131230913,
        2130837648, GoodsDetailAttrFragment.class);

    public final int titleResId;
    /**
     * This cannot be final because the three-argument constructor never assigns it. It is
     * therefore 0 for those entries.
     */
    public int descResId;
    public final int iconResId;
    public final Class<? extends Fragment> clazz;

    TabItem(int tabResId, int descResId, int iconResId, Class<? extends Fragment> clazz) {
        this.titleResId = tabResId;
        this.descResId = descResId;
        this.iconResId = iconResId;
        this.clazz = clazz;
    }

    /**
     * descResId is left at its default of 0.
     */
    TabItem(int tabResId, int iconResId, Class<? extends Fragment> clazz) {
        this.titleResId = tabResId;
        this.iconResId = iconResId;
        this.clazz = clazz;
    }
}
