/*
 * Robolectric tests that drive the mall screens through their views: browsing categories to a
 * product list, searching with paging, putting one product on or off the shelf, putting a topic's
 * selected products on together, and a put-on refused after the session ended at the server. The
 * static helpers are shared across the tests. They lay a RecyclerView out at a fixed size so its
 * rows exist, and fetch a row after idling the main looper. They also send raw touch events for
 * taps, and start a load-more by calling the refresh layout's listener directly. Every test calls
 * login() first, and the asserted titles, ids and counts tie each test to the data the requests
 * answer with.
 */
package com.evrano.mami;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.evrano.mami.activity.MainActivity;
import com.evrano.mami.activity.MallListDetailActivity;
import com.evrano.mami.activity.MallMainActivity;
import com.evrano.mami.activity.MallProductActivity;
import com.evrano.mami.activity.MallSearchResultActivity;
import com.evrano.mami.activity.MallWebDetailActivity;
import com.evrano.mami.adapter.HomeAdapter;
import com.evrano.mami.api.HttpApiBase;
import com.evrano.mami.api.UserApi;
import com.evrano.mami.dto.BaseDTO;
import com.evrano.mami.fragment.GoodsSalesFragment;
import com.evrano.mami.fragment.GoodsUnSalesFragment;
import com.evrano.mami.model.MMProductInfo;
import com.evrano.mami.model.Modules;
import com.evrano.mami.pref.UserPref;
import com.evrano.mami.util.UiNavigation;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14 mall categories and products, J15 mall search, J16 put on / take off a mall product, J17 topic page bulk put-on. */
public class MallTest extends AppTestBase {

    /** The list of a screen (the first RecyclerView under root), laid out so its rows exist. */
    static RecyclerView list(View root) {
        // Looks up the view with id recyclerview, the first such view in a depth-first search
        // under root, and lays it out by hand: an unmeasured RecyclerView has no size, so it binds
        // no rows and no view holder exists for any position.
        RecyclerView rv = (RecyclerView) root.findViewById(R.id.recyclerview);
        // The exact 480 by 4000 size leaves room for every row the lists here hold; a row placed
        // below 4000 px gets no holder, and rowOf would then throw on it.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv;
    }

    /**
     * Counts the adapter's items rather than the laid-out children, and re-lays the list out on
     * each call, so it can serve as a waitFor condition that is polled again and again.
     */
    static int count(View root) {
        return list(root).getAdapter().getItemCount();
    }

    /** The row on screen once the list's animations are over. */
    static View rowOf(View root, int position) {
        // Runs the main looper 500 ms ahead so posted updates and item animations finish before
        // the holder is looked up. Without this, a row that has just changed could still be held
        // by an old holder, or have none at all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return list(root).findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger tap on a row's check box column, as the screen gets it (selection support sees touches only). */
    static void tap(View root, int position) {
        RecyclerView rv = list(root);
        View child = rv.findViewHolderForAdapterPosition(position).itemView;
        // The touch lands 10 px inside the row's left edge, on the check box column, halfway down
        // the row.
        float x = child.getLeft() + 10, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Sends DOWN then UP at the same point, 10 ms apart and with no modifier keys, so the list
        // sees a tap and not a drag; performClick would not reach a selection helper that listens
        // only to touches.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        waitFor(() -> true);
    }

    /** Pulls the list up from its bottom edge: the next page loads. */
    static void pullUp(View root) throws Exception {
        // The layout has no getter for its listener, so the private field mListener is read by
        // reflection; if the library renames that field, this throws NoSuchFieldException.
        Field f = SwipyRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        // Calling onRefresh with BOTTOM skips the drag gesture and runs the screen's load-more
        // path directly; the layout's spinner state is never set here.
        SwipyRefreshLayout layout = (SwipyRefreshLayout) root.findViewById(R.id.swipy_refresh_layout);
        ((SwipyRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
    }

    /**
     * findViewWithTag returns null when no view carries the tag, so the test fails with an
     * exception instead of a false result.
     */
    static boolean shows(View root, String tag) {
        return root.findViewWithTag(tag).getVisibility() == View.VISIBLE;
    }

    @Test
    public void mallBrowsesCategoriesSubCategoriesAndProducts() throws Exception {
        login();
        // the Goods tab's right button opens the mall
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottombar)).getChildAt(2).performClick();
        // Child 2 of the bottom bar is the Goods tab, and its right title button opens the mall.
        main.findViewById(R.id.rightTitle).performClick();
        MallMainActivity mall = startedActivity(main, MallMainActivity.class);
        // left is the category list and pane is the sub-category area; the pane's list may not be
        // in place yet, so the wait below checks for it before counting it.
        View left = mall.findViewById(R.id.multiStateView), pane = mall.findViewById(R.id.mall_sub_category_content);
        // topics first, then the four top categories; the right pane shows the topics
        waitFor(() -> count(left) == 5 && pane.findViewById(R.id.recyclerview) != null && count(pane) == 3);
        assertEquals(mall.getString(R.string.mall_category_topic), text(rowOf(left, 0), R.id.tv_title));
        assertEquals("New Mum Essentials", text(rowOf(pane, 0), R.id.tv_title));

        // Clicking row 1 swaps the pane's content from the three topics to that category's two
        // sub-categories.
        rowOf(left, 1).performClick();
        waitFor(() -> count(pane) == 2);
        assertEquals("Infant Formula", text(rowOf(pane, 0), R.id.tv_title));

        rowOf(pane, 0).performClick();
        MallProductActivity products = startedActivity(mall, MallProductActivity.class);
        View content = products.findViewById(R.id.content);
        waitFor(() -> count(content) == 2);
        // The product screen's toolbar carries the name of the sub-category it was opened for.
        assertEquals("Infant Formula", text(products.findViewById(R.id.toolbar), R.id.title));
        assertEquals("Alpha Stage 1 Infant Formula 900g", text(rowOf(content, 0), R.id.text_content_title));
        // one page holds the whole category: loading more says so and keeps the rows
        pullUp(content);
        // The complete-load toast shows that the second page came back empty, and the count of 2
        // shows that the first page's rows were kept, not cleared.
        waitFor(() -> mall.getString(R.string.toast_loadmore_complete).equals(lastToast()));
        assertEquals(2, count(content));
    }

    @Test
    public void searchPagesResultsAndShowsEmptyRowForNoMatch() throws Exception {
        login();
        MallMainActivity mall = Robolectric.buildActivity(MallMainActivity.class).setup().get();
        // The menu click starts the search screen; getNextStartedActivity takes that intent, so it
        // can be used to build the screen under test.
        shadowOf(mall).clickMenuItem(R.id.action_search_commodity);
        Intent next = shadowOf(mall).getNextStartedActivity();
        assertEquals(MallSearchResultActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MallSearchResultActivity> c = Robolectric.buildActivity(MallSearchResultActivity.class, next).setup();
        View content = c.get().findViewById(R.id.content);
        // With no query yet, the screen shows its view tagged "empty".
        waitFor(() -> shows(content, "empty"));

        // the search view hands the submitted query back to this screen
        c.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "a").putExtra(SearchManager.USER_QUERY, "a"));
        // The query "a" fills a first page of 15 rows; the pull adds a page of 5, giving 20.
        waitFor(() -> count(content) == 15);
        pullUp(content);
        waitFor(() -> count(content) == 20);

        // A second query replaces the results instead of adding to them: "zzz" matches nothing, so
        // the count drops to 0 and the empty view returns.
        c.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "zzz").putExtra(SearchManager.USER_QUERY, "zzz"));
        waitFor(() -> shows(content, "empty"));
        assertEquals(0, count(content));
    }

    /** A fresh start of the main screen: only Home has been shown. */
    static MainActivity freshMain() {
        // Builds the main screen through setup(), so it is created, started and resumed before it
        // is returned.
        login();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Home's mall tile opens the mall. */
    static MallMainActivity mallTile(MainActivity main) {
        // The Home tab's list holds tiles of several kinds; only a Modules item of type 2 is the
        // mall tile.
        RecyclerView home = (RecyclerView) tab(main, "Home").findViewById(R.id.recyclerview);
        HomeAdapter adapter = (HomeAdapter) home.getAdapter();
        // The scan has no bound; if no such tile exists, it runs past the adapter's items.
        int tile = 0;
        while (!(adapter.getItem(tile) instanceof Modules) || ((Modules) adapter.getItem(tile)).getType() != 2) tile++;
        row(home, tile).performClick();
        return startedActivity(main, MallMainActivity.class);
    }

    /** The products of the mall's category (a row of the left list) and sub-category (a row of the right pane). */
    static View products(MallMainActivity mall, int category, int subCategories, int subCategory) {
        // category is a row of the left list, where row 0 is the topics; subCategories is the
        // pane's row count to wait for before clicking. For example, products(mall, 1, 2, 1)
        // clicks the first top category, waits for its 2 sub-categories, and opens the second one.
        View left = mall.findViewById(R.id.multiStateView), pane = mall.findViewById(R.id.mall_sub_category_content);
        waitFor(() -> count(left) == 5);
        rowOf(left, category).performClick();
        waitFor(() -> count(pane) == subCategories);
        rowOf(pane, subCategory).performClick();
        return startedActivity(mall, MallProductActivity.class).findViewById(R.id.content);
    }

    /** The Goods tab's list of one page (GoodsSalesFragment or GoodsUnSalesFragment). */
    static View goods(MainActivity main, Class<? extends Fragment> page) {
        // Only the first child of the Goods tab fragment that is of the given class is used; this
        // returns null when there is none, or when its view is not yet made.
        for (Fragment f : main.getSupportFragmentManager().findFragmentByTag("Goods").getChildFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f.getView();
        }
        return null;
    }

    /** The item ids that a list shows. */
    static List<String> ids(View list) {
        List<String> ids = new ArrayList<>();
        // Each row's tag is its MMProductInfo. rowOf idles 500 ms and lays the list out again for
        // every index, so this is slow, and every row must fit the 4000 px layout.
        for (int i = 0; i < count(list); i++) ids.add(((MMProductInfo) rowOf(list, i).getTag()).getItemId());
        return ids;
    }

    /** The item ids that the Goods tab's on-sale list shows. */
    static List<String> onSale(MainActivity main) {
        return ids(goods(main, GoodsSalesFragment.class));
    }

    @Test
    public void productListPutsOnAndTakesOffRightAfterStart() {
        // The Goods tab has not been opened, so the checks on its on-sale list show the put-on
        // reaching that list anyway.
        MainActivity main = freshMain();
        MallMainActivity mall = mallTile(main);
        // Baby Food, then Cereal and Snacks
        View content = products(mall, 1, 2, 1);
        waitFor(() -> count(content) == 3);
        // Veggie Puree (1005) is not in the shop yet
        int pos = 2;
        MMProductInfo puree = (MMProductInfo) rowOf(content, pos).getTag();
        assertEquals("1005", puree.getItemId());
        assertEquals(mall.getString(R.string.goods_put_on), text(rowOf(content, pos), R.id.text_put_on_off_summary));

        // The same MMProductInfo object held in puree changes in place. Its state goes from 0 to 1
        // when it is put on, and from 1 to 3 when it is taken off, and each change shows in the
        // row's summary text.
        rowOf(content, pos).findViewById(R.id.view_put_on_off).performClick();
        waitFor(() -> mall.getString(R.string.goods_pull_off).equals(text(rowOf(content, pos), R.id.text_put_on_off_summary)));
        assertEquals(1, puree.getItemState());
        assertTrue(onSale(main).contains("1005"));

        rowOf(content, pos).findViewById(R.id.view_put_on_off).performClick();
        waitFor(() -> mall.getString(R.string.goods_put_on).equals(text(rowOf(content, pos), R.id.text_put_on_off_summary)));
        assertEquals(3, puree.getItemState());
        assertFalse(onSale(main).contains("1005"));

        // the shop keeps the new state: a fresh list shows it
        UiNavigation.startMallProductActivity(mall, "12", "Cereal and Snacks");
        View again = startedActivity(mall, MallProductActivity.class).findViewById(R.id.content);
        waitFor(() -> count(again) == 3);
        assertEquals(3, ((MMProductInfo) rowOf(again, pos).getTag()).getItemState());

        // two rows tapped before either answer: each answer changes the row it was for
        View first = rowOf(again, 1), last = rowOf(again, pos);
        MMProductInfo onSale = (MMProductInfo) first.getTag(), offSale = (MMProductInfo) last.getTag();
        assertEquals(1, onSale.getItemState());
        first.findViewById(R.id.view_put_on_off).performClick();
        last.findViewById(R.id.view_put_on_off).performClick();
        waitForAnswers();
        assertEquals(3, onSale.getItemState());
        assertEquals(1, offSale.getItemState());
    }

    @Test
    public void topicPagePutsSelectedProductsOnAndRefusesNone() {
        MainActivity main = freshMain();
        MallMainActivity mall = mallTile(main);
        View pane = mall.findViewById(R.id.mall_sub_category_content);
        // The pane first shows the topics, so it has 3 rows before any category is clicked.
        waitFor(() -> pane.findViewById(R.id.recyclerview) != null && count(pane) == 3);
        // "Bath Time Fun": 3003 off shelf, 3004 not in the shop, 2004 on sale
        rowOf(pane, 1).performClick();
        // A topic row opens a web page, and that page's right title opens the topic's product
        // list.
        MallWebDetailActivity web = startedActivity(mall, MallWebDetailActivity.class);
        web.findViewById(R.id.rightTitle).performClick();
        MallListDetailActivity detail = startedActivity(web, MallListDetailActivity.class);
        assertEquals("Bath Time Fun", text(detail.findViewById(R.id.toolbar), R.id.title));
        View content = detail.findViewById(R.id.content);
        waitFor(() -> count(content) == 3);
        // The third row's state is saved so the end of the test can show that the bulk put-on left
        // it unchanged.
        int third = ((MMProductInfo) rowOf(content, 2).getTag()).getItemState();
        // main_checkbox is the select-all box; after the load every row starts checked, and so
        // does this box.
        CheckBox all = (CheckBox) content.findViewById(R.id.main_checkbox);
        // every row starts checked
        assertTrue(all.isChecked());
        assertTrue(((CheckBox) rowOf(content, 0).findViewById(R.id.item_product_delete_checkbox)).isChecked());

        // Unchecking select-all clears every row. Submitting with nothing selected shows a toast
        // and keeps the screen open.
        all.performClick();
        assertFalse(all.isChecked());
        content.findViewById(R.id.second_button).performClick();
        assertEquals(detail.getString(R.string.message_select_at_least_one), lastToast());
        assertFalse(detail.isFinishing());

        // Rows 0 and 1 are selected by touch; select-all stays unchecked because row 2 is not
        // selected.
        tap(content, 0);
        tap(content, 1);
        assertTrue(((CheckBox) rowOf(content, 1).findViewById(R.id.item_product_delete_checkbox)).isChecked());
        assertFalse(all.isChecked());
        // A put-on that succeeds closes the screen.
        content.findViewById(R.id.second_button).performClick();
        waitFor(detail::isFinishing);
        // the Goods tab moved 3003 from its off-shelf list and added 3004, each once
        View sales = goods(main, GoodsSalesFragment.class), unsales = goods(main, GoodsUnSalesFragment.class);
        assertTrue(ids(sales).containsAll(Arrays.asList("3003", "3004")));
        assertEquals(1, Collections.frequency(ids(sales), "3003"));
        assertFalse(ids(unsales).contains("3003"));
        // their on-sale rows take them off again, on the server too
        for (String id : Arrays.asList("3003", "3004")) {
            rowOf(sales, ids(sales).indexOf(id)).findViewById(R.id.view_goods_operate_putonoff).performClick();
            waitFor(() -> ids(unsales).contains(id));
            assertFalse(ids(sales).contains(id));
        }

        // both are off the shelf now, the third is as it was
        rowOf(pane, 1).performClick();
        Activity web2 = startedActivity(mall, MallWebDetailActivity.class);
        web2.findViewById(R.id.rightTitle).performClick();
        View again = startedActivity(web2, MallListDetailActivity.class).findViewById(R.id.content);
        waitFor(() -> count(again) == 3);
        assertEquals(3, ((MMProductInfo) rowOf(again, 0).getTag()).getItemState());
        assertEquals(3, ((MMProductInfo) rowOf(again, 1).getTag()).getItemState());
        assertEquals(third, ((MMProductInfo) rowOf(again, 2).getTag()).getItemState());
    }

    @Test
    public void putOnRefusedAfterSessionEndedKeepsTheRow() {
        // Opens the product list by id "42" directly, without going through the categories.
        login();
        MallMainActivity mall = Robolectric.buildActivity(MallMainActivity.class).setup().get();
        UiNavigation.startMallProductActivity(mall, "42", "Maternity Wear");
        View content = startedActivity(mall, MallProductActivity.class).findViewById(R.id.content);
        waitFor(() -> count(content) == 2);
        // Maternity Leggings (4004) is not in the shop; the session ends elsewhere meanwhile
        MMProductInfo leggings = (MMProductInfo) rowOf(content, 1).getTag();
        // A one-element array lets the anonymous delegate set the flag, because the local
        // variables it captures must be effectively final.
        boolean[] out = {false};
        // Ends the session at the server while UserPref still says the app is logged in.
        UserApi.requestLoginOut(new HttpApiBase.ApiBaseDelegate<BaseDTO>() {
            @Override
            public void onRequestSuccess(BaseDTO dto) {
                out[0] = true;
            }
        });
        waitFor(() -> out[0]);

        // The put-on answer reports the ended session; the app then clears its login and shows the
        // toast. The row's state stays 0 and its summary still offers put-on.
        rowOf(content, 1).findViewById(R.id.view_put_on_off).performClick();
        waitFor(() -> !UserPref.isLogin());
        assertEquals("Your session has expired, please log in again", lastToast());
        assertEquals(0, leggings.getItemState());
        assertEquals(mall.getString(R.string.goods_put_on), text(rowOf(content, 1), R.id.text_put_on_off_summary));
    }
}
