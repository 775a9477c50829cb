/*
 * Lists the tabs and pages of the app, binding each entry to a title string resource, an optional
 * description string resource, an icon drawable and the Fragment class shown for it. Entries with
 * a description use the four-argument constructor; the rest use the three-argument one, which
 * leaves descResId at 0. Declaration order fixes each entry's ordinal and the order values()
 * returns.
 */
package com.evrano.mami.model;

import android.support.v4.app.Fragment;

import com.evrano.mami.R;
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
     * Home uses app_name as both its title and its description.
     */
    Home(R.string.app_name,R.string.app_name,
            R.drawable.ic_tab_home, HomeFragment.class),


    Order(R.string.order,R.string.order,
            R.drawable.ic_tab_order, OrderMainFragment.class),


    Goods(R.string.goods_tab,R.string.goods_main_desc,
            R.drawable.ic_tab_goods, GoodsMainFragment.class),


    /**
     * The first entry built without a description, so its descResId reads 0.
     */
    Customer(R.string.customer,
                R.drawable.ic_tab_customer, CustomerFragment.class),

    /**
     * The order sub-pages all share the launcher icon rather than having a tab icon of their own.
     */
    OrderNoPayment(R.string.order_tab_unpaid,
                R.drawable.ic_launcher, OrderNoPaymentFragment.class),

    OrderNoDelivery(R.string.order_tab_unshipped,
                R.drawable.ic_launcher, OrderNoDeliveryFragment.class),

    OrderDelivery(R.string.order_tab_shipped,
            R.drawable.ic_launcher, OrderShippedFragment.class),

    OrderBackGoods(R.string.order_tab_returned,
                R.drawable.ic_launcher, OrderBackGoodsFragment.class),

    OrderClosed(R.string.order_tab_closed,
            R.drawable.ic_launcher, OrderClosedFragment.class),

    OrderCanceled(R.string.order_tab_canceled,
            R.drawable.ic_launcher, OrderCanceledFragment.class),

    GoodsSales(R.string.goods_tab_on_sale,
                R.drawable.ic_launcher, GoodsSalesFragment.class),

    GoodsUnSales(R.string.goods_tab_off_sale,
                R.drawable.ic_launcher, GoodsUnSalesFragment.class),

    EarningTotal(R.string.earning_total,
                R.drawable.ic_launcher, EarningTotalFragment.class),

    EarningWeek(R.string.earning_week,
            R.drawable.ic_launcher, EarningWeekFragment.class),

    EarningMonth(R.string.earning_month,
            R.drawable.ic_launcher, EarningMonthFragment.class),

    /**
     * Both message entries share message_title as their description.
     */
    MessagePersonal(R.string.message_personal, R.string.message_title,
            R.drawable.ic_launcher, MessagePersonalFragment.class),

    MessageSystem(R.string.message_system,R.string.message_title,
            R.drawable.ic_launcher, MessageSystemFragment.class),

    GoodsDetailImage(R.string.goods_detail_images,
            R.drawable.ic_launcher, GoodsDetailImageFragment.class),

    GoodsAttrs(R.string.goods_detail_attrs,
        R.drawable.ic_launcher, GoodsDetailAttrFragment.class);

    public final int titleResId;
    /**
     * Not final, because the three-argument constructor does not assign it and a final field must
     * be set by every constructor.
     */
    public int descResId;
    public final int iconResId;
    /**
     * The Fragment subclass for this entry; the bound keeps any non-Fragment class out at compile
     * time.
     */
    public final Class<? extends Fragment> clazz;

    TabItem(int tabResId, int descResId, int iconResId, Class<? extends Fragment> clazz) {
        this.titleResId = tabResId;
        this.descResId = descResId;
        this.iconResId = iconResId;
        this.clazz = clazz;
    }

    /**
     * Sets everything but descResId, which keeps the int default of 0, a value that names no real
     * resource.
     */
    TabItem(int tabResId, int iconResId, Class<? extends Fragment> clazz) {
        this.titleResId = tabResId;
        this.iconResId = iconResId;
        this.clazz = clazz;
    }
}
