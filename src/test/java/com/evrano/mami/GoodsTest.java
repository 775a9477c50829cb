package com.evrano.mami;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evrano.mami.activity.MainActivity;
import com.evrano.mami.fragment.GoodsSalesFragment;
import com.evrano.mami.fragment.GoodsUnSalesFragment;
import com.evrano.mami.model.MMProductInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.evrano.mami.MallTest.count;
import static com.evrano.mami.MallTest.row;
import static com.evrano.mami.MallTest.shows;
import static com.evrano.mami.MallTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18 my goods lists, J19 product detail, J20 product pictures and the image pager. */
public class GoodsTest extends AppTestBase {
    MainActivity main;
    View sales, unsales;

    /** Home, then the Goods tab: both lists loaded. */
    void openGoods() {
        login();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottombar)).getChildAt(2).performClick();
        FragmentManager pages = main.getSupportFragmentManager().findFragmentByTag("Goods").getChildFragmentManager();
        waitFor(() -> pages.getFragments() != null && pages.getFragments().size() == 2);
        for (Fragment f : pages.getFragments()) {
            if (f instanceof GoodsSalesFragment) sales = f.getView();
            if (f instanceof GoodsUnSalesFragment) unsales = f.getView();
        }
        waitFor(() -> !shows(sales, "loading") && !shows(unsales, "loading"));
    }

    String itemId(View list, int position) {
        return ((MMProductInfo) row(list, position).getTag()).getItemId();
    }

    /** The manage button, then the animations of the rows and the bottom bar. */
    void manage() {
        main.findViewById(R.id.leftTitle).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void myGoodsSelectPutOnTakeOffAndDelete() {
        openGoods();
        int n1 = count(sales), n3 = count(unsales);
        TextView manage = (TextView) main.findViewById(R.id.leftTitle);
        assertEquals(main.getString(R.string.goods_title_manage), manage.getText().toString());
        manage();
        assertEquals(View.VISIBLE, sales.findViewById(R.id.bottom_bar).getVisibility());
        CheckBox all = (CheckBox) sales.findViewById(R.id.main_checkbox);
        // nothing chosen: refused
        sales.findViewById(R.id.second_button).performClick();
        assertEquals(main.getString(R.string.goods_select_none), lastToast());
        // select all, then none again
        all.performClick();
        assertTrue(((CheckBox) row(sales, n1 - 1).findViewById(R.id.view_goods_item_cb)).isChecked());
        assertEquals(main.getString(R.string.goods_multi_all_cancel), all.getText().toString());
        all.performClick();
        assertFalse(((CheckBox) row(sales, 0).findViewById(R.id.view_goods_item_cb)).isChecked());

        // take one off: it moves to the off-shelf list
        String off = itemId(sales, 0);
        tap(sales, 0);
        assertTrue(((CheckBox) row(sales, 0).findViewById(R.id.view_goods_item_cb)).isChecked());
        sales.findViewById(R.id.second_button).performClick();
        waitFor(() -> count(sales) == n1 - 1 && count(unsales) == n3 + 1);
        assertEquals(off, itemId(unsales, n3));
        assertEquals(main.getString(R.string.goods_title_manage), manage.getText().toString());

        // off-shelf tab: select all and put them all on
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        manage();
        unsales.findViewById(R.id.main_checkbox).performClick();
        unsales.findViewById(R.id.second_button).performClick();
        waitFor(() -> count(unsales) == 0 && count(sales) == n1 + n3);
        assertTrue(shows(unsales, "empty"));

        // on-sale tab: delete one after the confirm dialog
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(0);
        manage();
        String gone = itemId(sales, 0);
        tap(sales, 0);
        sales.findViewById(R.id.third_button).performClick();
        assertEquals(main.getString(R.string.goods_dialog_delete_msg), dialog().getContentView().getText().toString());
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> count(sales) == n1 + n3 - 1);
        assertNotEquals(gone, itemId(sales, 0));

        // a fresh list from the shop agrees
        openGoods();
        assertEquals(Math.min(n1 + n3 - 1, 10), count(sales));
        assertEquals(0, count(unsales));
    }
}
