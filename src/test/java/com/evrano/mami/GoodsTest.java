/*
 * Robolectric tests for the seller's goods lists on the main screen's Goods tab, a product's
 * detail screen opened from the mall, and the picture screen with its full-screen pager and share
 * step. Several helpers come from MallTest. openGoods fills the shared fields main, sales and
 * unsales; manage works on main, so it must follow openGoods. Manage mode belongs to one list, so
 * a test that switches the pager calls manage again. List sizes are read before each change and
 * then polled, because every action waits for a server answer before the lists move.
 */
package com.evrano.mami;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evrano.mami.activity.GoodsDetailActivity;
import com.evrano.mami.activity.GoodsPictureActivity;
import com.evrano.mami.activity.ImageOnlinePagerActivity;
import com.evrano.mami.activity.MainActivity;
import com.evrano.mami.adapter.GoodsPictureAdapter;
import com.evrano.mami.fragment.GoodsPictureFragment;
import com.evrano.mami.fragment.GoodsSalesFragment;
import com.evrano.mami.fragment.GoodsUnSalesFragment;
import com.evrano.mami.model.MMImage;
import com.evrano.mami.model.MMProductInfo;
import com.evrano.mami.util.GoodsUtil;
import com.evrano.mami.util.MMUtils;
import com.evrano.mami.util.StorageUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;

import static com.evrano.mami.MallTest.count;
import static com.evrano.mami.MallTest.freshMain;
import static com.evrano.mami.MallTest.list;
import static com.evrano.mami.MallTest.mallTile;
import static com.evrano.mami.MallTest.onSale;
import static com.evrano.mami.MallTest.products;
import static com.evrano.mami.MallTest.rowOf;
import static com.evrano.mami.MallTest.shows;
import static com.evrano.mami.MallTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18 my goods lists, J19 product detail, J20 product pictures and the image pager. */
public class GoodsTest extends AppTestBase {
    /**
     * Set by openGoods; each call replaces all three with a new screen's views.
     */
    MainActivity main;
    View sales, unsales;

    /** Home, then the Goods tab: both lists loaded. */
    void openGoods() {
        login();
        // Built after login, so the lists load that shop's goods.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottombar)).getChildAt(2).performClick();
        // The two list pages are child fragments of the Goods fragment.
        FragmentManager pages = main.getSupportFragmentManager().findFragmentByTag("Goods").getChildFragmentManager();
        // getFragments can be null before any page is added, hence the null check.
        waitFor(() -> pages.getFragments() != null && pages.getFragments().size() == 2);
        for (Fragment f : pages.getFragments()) {
            if (f instanceof GoodsSalesFragment) sales = f.getView();
            if (f instanceof GoodsUnSalesFragment) unsales = f.getView();
        }
        // Both lists have left their loading state, loaded or empty.
        waitFor(() -> !shows(sales, "loading") && !shows(unsales, "loading"));
    }

    String itemId(View list, int position) {
        // Each row's tag holds the product it shows.
        return ((MMProductInfo) rowOf(list, position).getTag()).getItemId();
    }

    /** The manage button, then the animations of the rows and the bottom bar. */
    void manage() {
        // The left title is the manage toggle.
        main.findViewById(R.id.leftTitle).performClick();
        // Lets 500 ms of animation run, so rows and bottom bar end in their manage-mode state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static MaterialDialog dialog() {
        // The latest dialog, or null if none has been shown.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void myGoodsSelectPutOnTakeOffAndDelete() {
        openGoods();
        // Sizes before any change; later counts are checked against them.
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
        assertTrue(((CheckBox) rowOf(sales, n1 - 1).findViewById(R.id.view_goods_item_cb)).isChecked());
        assertEquals(main.getString(R.string.goods_multi_all_cancel), all.getText().toString());
        all.performClick();
        assertFalse(((CheckBox) rowOf(sales, 0).findViewById(R.id.view_goods_item_cb)).isChecked());

        // take one off: it moves to the off-shelf list
        String off = itemId(sales, 0);
        // In manage mode a tap selects the row instead of opening it.
        tap(sales, 0);
        assertTrue(((CheckBox) rowOf(sales, 0).findViewById(R.id.view_goods_item_cb)).isChecked());
        sales.findViewById(R.id.second_button).performClick();
        // Both lists change only once the server has answered.
        waitFor(() -> count(sales) == n1 - 1 && count(unsales) == n3 + 1);
        // A product taken off is added at the end of the off-shelf list.
        assertEquals(off, itemId(unsales, n3));
        // After the action the screen leaves manage mode and the title reads manage again.
        assertEquals(main.getString(R.string.goods_title_manage), manage.getText().toString());

        // off-shelf tab: select all and put them all on
        ((ViewPager) tab(main, "Goods").findViewById(R.id.viewpager)).setCurrentItem(1);
        manage();
        unsales.findViewById(R.id.main_checkbox).performClick();
        unsales.findViewById(R.id.second_button).performClick();
        // Every off-shelf product moves to the on-sale list.
        waitFor(() -> count(unsales) == 0 && count(sales) == n1 + n3);
        assertTrue(shows(unsales, "empty"));

        // on-sale tab: delete one after the confirm dialog
        ((ViewPager) tab(main, "Goods").findViewById(R.id.viewpager)).setCurrentItem(0);
        manage();
        String gone = itemId(sales, 0);
        tap(sales, 0);
        // cancelled first: nothing goes
        sales.findViewById(R.id.third_button).performClick();
        // Cancelling the dialog leaves the list unchanged.
        dialog().getActionButton(DialogAction.NEGATIVE).performClick();
        assertEquals(n1 + n3, count(sales));
        sales.findViewById(R.id.third_button).performClick();
        assertEquals(main.getString(R.string.goods_dialog_delete_msg), dialog().getContentView().getText().toString());
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> count(sales) == n1 + n3 - 1);
        assertNotEquals(gone, itemId(sales, 0));

        // deleting a product that neither list holds leaves both as they are
        MMProductInfo stranger = new MMProductInfo();
        stranger.setItemId("9999");
        // deleteItem is given an id that neither list holds.
        GoodsUtil.deleteItem(stranger);
        assertEquals(n1 + n3 - 1, count(sales));

        // a fresh list from the shop agrees
        openGoods();
        // The reloaded list shows at most ten rows, hence the min.
        assertEquals(Math.min(n1 + n3 - 1, 10), count(sales));
        // Nothing is off the shelf after everything was put on.
        assertEquals(0, count(unsales));
    }

    /** The detail screen's "more" popup: picks the entry and hands it back. */
    static MenuItem more(Activity detail, int id) {
        shadowOf(detail).clickMenuItem(R.id.detail_menu_more);
        // The popup's content is a list of the menu's entries.
        ListView popup = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; ; i++) {
            MenuItem item = (MenuItem) popup.getAdapter().getItem(i);
            if (item.getItemId() == id) {
                // The position also serves as the row id passed to the click.
                popup.performItemClick(null, i, i);
                return item;
            }
        }
    }

    @Test
    public void productDetailShowsInfoPicturesAttributesAndPutsOnTakesOffDeletes() {
        MainActivity main = freshMain();
        // Toys, then Educational Toys
        View list = products(mallTile(main), 3, 2, 0);
        waitFor(() -> count(list) == 3);
        rowOf(list, 2).performClick();
        GoodsDetailActivity detail = startedActivity((Activity) list.getContext(), GoodsDetailActivity.class);
        View content = detail.findViewById(R.id.content);
        // eight base rows, the two detail pictures, the footer
        waitFor(() -> count(content) == 11);
        assertEquals("WoodyPal Rainbow Stacking Rings", text(rowOf(content, 1), R.id.product_name));
        // The related-items strip holds two products.
        assertEquals(2, ((ViewGroup) rowOf(content, 3).findViewById(R.id.relative_items)).getChildCount());
        assertNotNull(rowOf(content, 8).findViewById(R.id.topic_iv));
        // attributes: id, name, brand, category, then the product's own
        ((TabLayout) rowOf(content, 7).findViewById(R.id.tab_layout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(14, count(content));
        // Row 8 is the first attribute, the product id 3005.
        assertEquals("3005", text(rowOf(content, 8), R.id.value_tv));
        assertEquals("7", text(rowOf(content, 12), R.id.value_tv));

        // not in the shop: only the put-on action
        Menu menu = ((Toolbar) detail.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.findItem(R.id.detail_menu_on_off).isVisible());
        assertFalse(menu.findItem(R.id.detail_share).isVisible());
        // Putting the product on swaps the on/off action for the share action.
        shadowOf(detail).clickMenuItem(R.id.detail_menu_on_off);
        waitFor(() -> menu.findItem(R.id.detail_share).isVisible() && !menu.findItem(R.id.detail_menu_on_off).isVisible());
        // onSale reads the shop's on-sale ids, so this checks the server state, not only the menu.
        assertTrue(onSale(main).contains("3005"));
        MenuItem onOff = more(detail, R.id.detail_on_off);
        // Taking the product off relabels the entry as the put-on action.
        waitFor(() -> detail.getString(R.string.home_option_item_on).equals(onOff.getTitle().toString()));
        assertFalse(onSale(main).contains("3005"));
        more(detail, R.id.detail_delete);
        // Deleting brings the menu back to its not-in-shop state.
        waitFor(() -> menu.findItem(R.id.detail_menu_on_off).isVisible() && !menu.findItem(R.id.detail_share).isVisible());

        // a related item opens its own detail
        ((ViewGroup) rowOf(content, 3).findViewById(R.id.relative_items)).getChildAt(1).performClick();
        // The related item at index 1 opens product 3001.
        assertEquals("3001", shadowOf(detail).getNextStartedActivity().getStringExtra("product_id"));
    }

    @Test
    public void picturesWithShortLinkQrCodeAndPager() throws Exception {
        openGoods();
        // The modify button on the first on-sale row opens its pictures.
        rowOf(sales, 0).findViewById(R.id.view_goods_operate_modify).performClick();
        GoodsPictureActivity pictures = startedActivity(main, GoodsPictureActivity.class);
        View grid = pictures.findViewById(R.id.content);
        // the QR code tile, three topic pictures, two detail pictures
        waitFor(() -> count(grid) == 6);
        GoodsPictureFragment fragment = (GoodsPictureFragment) pictures.getSupportFragmentManager().findFragmentById(R.id.content);
        // The product is private to the fragment, so it is read by reflection.
        Field product = GoodsPictureFragment.class.getDeclaredField("mItemInfo");
        product.setAccessible(true);
        MMProductInfo info = (MMProductInfo) product.get(fragment);
        // the short link leads to the product's page
        assertTrue(info.getShareUrl().startsWith(server.getBaseUrl() + "/s/"));
        HttpURLConnection link = (HttpURLConnection) new URL(info.getShareUrl()).openConnection();
        // Redirects are not followed, so the 302 and its Location header can be read.
        link.setInstanceFollowRedirects(false);
        assertEquals(302, link.getResponseCode());
        // The redirect target carries the item id and the shop id.
        assertTrue(link.getHeaderField("Location").endsWith("/h5/item/" + info.getItemId() + "?shop_id=50001"));
        // The QR code tile's large image is a file already written to disk.
        assertTrue(new File(((GoodsPictureAdapter) list(grid).getAdapter()).getItem(0).getLarge()).length() > 0);

        // the second tile full screen: "2/6", chosen there, back to the grid ticked
        rowOf(grid, 1).performClick();
        Intent open = shadowOf(pictures).getNextStartedActivity();
        ImageOnlinePagerActivity pager = Robolectric.buildActivity(ImageOnlinePagerActivity.class, open).setup().get();
        waitFor(() -> "2/6".equals(text(pager.findViewById(R.id.toolbar), R.id.title)));
        ((CheckBox) pager.findViewById(R.id.cb_select)).setChecked(true);
        pager.findViewById(R.id.rightTitle).performClick();
        assertTrue(pager.isFinishing());
        // Feeds the pager's result back as a successful return from the started activity.
        shadowOf(pictures).receiveResult(open, Activity.RESULT_OK, shadowOf(pager).getResultIntent());
        assertEquals(View.VISIBLE, rowOf(grid, 1).findViewById(R.id.selected_mask).getVisibility());

        // share: the chosen picture is saved, the path shown, the choice handed back
        pictures.findViewById(R.id.rightTitle).performClick();
        // The share dialog's text includes the folder the chosen picture is saved to.
        waitFor(() -> dialog() != null && dialog().getContentView() != null
                && dialog().getContentView().getText().toString().contains(StorageUtil.getOnlinePath()));
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(pictures.isFinishing());
        // Only the one picture ticked in the pager comes back.
        ArrayList<String> chosen = shadowOf(pictures).getResultIntent().getStringArrayListExtra("select_result");
        assertEquals(1, chosen.size());
        assertTrue(new File(MMImage.getLocalPath(chosen.get(0))).length() > 0);

        // a picture the server doesn't have is not saved as one
        File missing = new File(StorageUtil.getOnlinePath(), "missing.jpg");
        // The download reports failure for a file the server lacks and leaves no file behind.
        assertFalse(MMUtils.downloadFile(server.getBaseUrl() + "/files/missing.jpg", missing.getPath()));
        assertFalse(missing.exists());
    }
}
