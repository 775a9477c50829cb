/*
 * Robolectric tests for the orders tab: six status pages with refresh and load-more, the returns
 * page, order search, order detail, and shipment tracking, plus the error shown after the session
 * ends at the server. The helpers open the main screen on tab 1 through its "Tab" extra and wait
 * until the ViewPager has its six page views. A fragment counts as loaded once its MultiStateView
 * leaves LOADING. rows() lays the list out 20000 px tall and keeps the children that hold a given
 * view id, and texts() reads that view's text from each of them. pull() marks the layout as
 * refreshing before calling its listener, so waiting for the flag to clear waits for the screen's
 * own reload.
 */
package com.evrano.mami;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.evrano.mami.activity.ExpressActivity;
import com.evrano.mami.activity.LoginHomeActivity;
import com.evrano.mami.activity.MainActivity;
import com.evrano.mami.activity.OrderDetailActivity;
import com.evrano.mami.activity.OrderSearchActivity;
import com.evrano.mami.api.HttpApiBase;
import com.evrano.mami.api.UserApi;
import com.evrano.mami.dto.BaseDTO;
import com.evrano.mami.pref.UserPref;
import com.kennyc.view.MultiStateView;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J21 orders by status, J22 returns, J23 order search, J24 order detail, J25 shipment tracking. */
public class OrderTest extends AppTestBase {

    /** The orders tab of the home screen, logged in. */
    private static MainActivity ordersTab() {
        // Logs in first, so the order pages load instead of failing on the session.
        login();
        return Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MainActivity.class).putExtra("Tab", 1)).setup().get();
    }

    /** The status tab's list once its first load has come back. */
    private static Fragment page(MainActivity main, int index) {
        ViewPager pager = (ViewPager) tab(main, "Order").findViewById(R.id.viewpager);
        // The pager's children are its page views, so six children mean every status page exists
        // before getPage is called.
        waitFor(() -> pager.getChildCount() == 6);
        return loaded(((FragmentPagerItemAdapter) pager.getAdapter()).getPage(index));
    }

    /** The list screen's fragment once its load has come back. */
    private static Fragment loaded(Fragment list) {
        // Waits for any state other than LOADING: CONTENT, EMPTY and ERROR all end the wait.
        waitFor(() -> state(list) != MultiStateView.ViewState.LOADING);
        return list;
    }

    private static Fragment content(FragmentActivity activity) {
        // The detail, search and tracking screens all keep their list fragment in the content
        // slot.
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private static MultiStateView.ViewState state(Fragment list) {
        return ((MultiStateView) list.getView().findViewById(R.id.multiStateView)).getViewState();
    }

    /** The list's rows holding the view id, top to bottom, the list laid out tall enough for every row. */
    private static List<View> rows(Fragment list, int id) {
        // A height of 20000 px gives every row of these short lists a laid-out child.
        ViewGroup recycler = (ViewGroup) list.getView().findViewById(R.id.recyclerview);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 20000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            // Children without the id, such as rows of another item type, are left out, and the
            // rows keep their top-to-bottom order.
            if (recycler.getChildAt(i).findViewById(id) != null) {
                out.add(recycler.getChildAt(i));
            }
        }
        return out;
    }

    private static List<String> texts(Fragment list, int id) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list, id)) {
            out.add(text(row, id));
        }
        return out;
    }

    /** A pull on the list from the given edge, as the refresh layout reports it. */
    private static void pull(Fragment list, SwipyRefreshLayoutDirection direction) throws Exception {
        SwipyRefreshLayout layout = (SwipyRefreshLayout) list.getView().findViewById(R.id.swipy_refresh_layout);
        Field listener = SwipyRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Setting refreshing before the call lets the wait below end only when the screen clears
        // the flag after its load; without it, the wait would pass at once.
        layout.setRefreshing(true);
        ((SwipyRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh(direction);
        waitFor(() -> !layout.isRefreshing());
    }

    @Test
    public void statusTabsListOnlyTheirOrdersWithRefreshAndLoadMore() throws Exception {
        MainActivity main = ordersTab();
        // The tab layout's first child is the strip that holds one view per status tab.
        ViewGroup strip = (ViewGroup) ((ViewGroup) tab(main, "Order").findViewById(R.id.tab)).getChildAt(0);
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            tabs.add(text(strip.getChildAt(i), R.id.drawer_item_text));
        }
        assertEquals(Arrays.asList("待付款", "待发货", "已发货", "已完成", "退货", "已取消"), tabs);
        // Pages 0, 1, 2, 3 and 5 are checked here by order code; page 4 holds returns and has its
        // own test.
        assertEquals(Arrays.asList("C1008"), texts(page(main, 0), R.id.orderCode));
        assertEquals(Arrays.asList("C1007A", "C1007B"), texts(page(main, 1), R.id.orderCode));
        Fragment shipped = page(main, 2);
        assertEquals(Arrays.asList("C1006", "C1005"), texts(shipped, R.id.orderCode));
        // The shipped page shows each order's own state, so its two rows read differently.
        assertEquals(Arrays.asList("已发货", "已收货"), texts(shipped, R.id.orderCode_state));
        assertEquals(Arrays.asList("C1004", "C1002"), texts(page(main, 3), R.id.orderCode));
        assertEquals(Arrays.asList("C1003", "C1001"), texts(page(main, 5), R.id.orderCode));

        // a pull from the top loads the first page again in place of the rows; one from the bottom finds no more
        pull(shipped, SwipyRefreshLayoutDirection.TOP);
        assertEquals(Arrays.asList("C1006", "C1005"), texts(shipped, R.id.orderCode));
        // A pull from the bottom finds no more orders: the toast says so and the rows stay as they
        // were.
        pull(shipped, SwipyRefreshLayoutDirection.BOTTOM);
        assertEquals("没有更多订单了", lastToast());
        assertEquals(Arrays.asList("C1006", "C1005"), texts(shipped, R.id.orderCode));
    }

    @Test
    public void returnsTabListsReturnOrders() {
        Fragment returns = page(ordersTab(), 4);
        // There are two return rows, counted by their creation-time view.
        assertEquals(2, texts(returns, R.id.order_create_time_tv).size());
        assertEquals(Arrays.asList("WoodyPal Baby Walker Push Car", "Alpha Stage 2 Follow-on Formula 900g"),
                texts(returns, R.id.title_tv));
        // The reason and the note are each shown with a fixed label in front of the value.
        assertEquals(Arrays.asList("退货原因：退货退款", "退货原因：换货"), texts(returns, R.id.order_return_reason_type_tv));
        assertEquals(Arrays.asList("退货说明：A wheel came off", "退货说明：Got stage 1 instead of stage 2"),
                texts(returns, R.id.order_return_reason_tv));
    }

    @Test
    public void searchListsOnlyMatchingOrders() {
        MainActivity main = ordersTab();
        // Waits until the order tab has loaded before its menu is used.
        page(main, 0);
        shadowOf(main).clickMenuItem(R.id.action_search_commodity);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderSearchActivity.class.getName(), started.getComponent().getClassName());
        // The search screen is built from the intent the menu click started.
        ActivityController<OrderSearchActivity> controller = Robolectric.buildActivity(OrderSearchActivity.class,
                started).setup();
        // opened without a query: nothing to list
        assertEquals(MultiStateView.ViewState.EMPTY, state(loaded(content(controller.get()))));

        // "CloudSoft" matches C1008 from the first status page and C1006 from the shipped page, so
        // the search spans every status.
        assertEquals(Arrays.asList("C1008", "C1006"), texts(search(controller, "CloudSoft"), R.id.orderCode));
        // A query with no match gives the EMPTY state, a visible view tagged "empty", and no order
        // rows.
        Fragment none = search(controller, "no such thing");
        assertEquals(MultiStateView.ViewState.EMPTY, state(none));
        assertEquals(View.VISIBLE, none.getView().findViewWithTag("empty").getVisibility());
        assertTrue(rows(none, R.id.orderCode).isEmpty());
    }

    /** A query submitted in the search field, as the platform hands it to the screen, and the list it gives. */
    private static Fragment search(ActivityController<OrderSearchActivity> controller, String query) {
        // newIntent hands the query to the running screen, the way a submitted search arrives;
        // idling the looper then runs the work that this posts.
        controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query)
                .putExtra(SearchManager.USER_QUERY, query));
        shadowOf(Looper.getMainLooper()).idle();
        // The content fragment is looked up after the new intent, so the list checked is the one
        // showing now.
        return loaded(content(controller.get()));
    }

    @Test
    public void orderRowOpensItsDetail() {
        MainActivity main = ordersTab();
        // The first row on page 1 is order C1007A; clicking its product title opens the order's
        // detail.
        rows(page(main, 1), R.id.productItem_title).get(0).performClick();
        Fragment detail = loaded(content(startedActivity(main, OrderDetailActivity.class)));
        // Each list has one entry, so each field appears once in the detail.
        assertEquals(Arrays.asList("待发货"), texts(detail, R.id.tv_order_state));
        assertEquals(Arrays.asList("C1007A"), texts(detail, R.id.tv_order_code));
        assertEquals(Arrays.asList("Ben"), texts(detail, R.id.tv_cus_name));
        assertEquals(Arrays.asList("Ben Chen"), texts(detail, R.id.tv_add_name));
        assertEquals(Arrays.asList("Ben Chen"), texts(detail, R.id.tv_invoice));
        assertEquals(Arrays.asList("Alpha Stage 1 Infant Formula 900g"), texts(detail, R.id.tv_name));
        assertEquals(Arrays.asList("X 2"), texts(detail, R.id.tv_amount));
        // The four amounts appear in the detail's order, and the first and last are equal here
        // because the two in between are zero.
        assertEquals(Arrays.asList("¥396.00", "¥0.00", "¥0.00", "¥396.00"), texts(detail, R.id.tv_other_value));
    }

    @Test
    public void expressButtonShowsTheShipmentSteps() {
        MainActivity main = ordersTab();
        // The first shipped row that has an express button is order C1006.
        rows(page(main, 2), R.id.orderItem_expressBt).get(0).findViewById(R.id.orderItem_expressBt).performClick();
        ExpressActivity express = startedActivity(main, ExpressActivity.class);
        // The company text is empty until the tracking answer comes back, so the test waits for
        // it.
        waitFor(() -> text(express.findViewById(R.id.content), R.id.express_company_tv).length() > 0);
        assertEquals("物流公司：ZTO Express", text(express.findViewById(R.id.content), R.id.express_company_tv));
        assertEquals("运单号：ZT7788990011", text(express.findViewById(R.id.content), R.id.express_no_tv));
        // express_steps holds one child per shipment step, listed newest first.
        ViewGroup steps = (ViewGroup) express.findViewById(R.id.express_steps);
        List<String> remarks = new ArrayList<>();
        for (int i = 0; i < steps.getChildCount(); i++) {
            remarks.add(text(steps.getChildAt(i), R.id.tv_express_remark));
        }
        assertEquals(Arrays.asList("Signed for by Amy Wang", "Out for delivery", "Picked up by the courier"), remarks);
    }

    @Test
    public void detailOfAShippedOrderLeadsToItsTracking() {
        MainActivity main = ordersTab();
        rows(page(main, 2), R.id.productItem_title).get(0).performClick();
        OrderDetailActivity detailActivity = startedActivity(main, OrderDetailActivity.class);
        // The detail's rows include the latest shipment step, and clicking that row opens the
        // tracking screen.
        List<View> express = rows(loaded(content(detailActivity)), R.id.tv_express_remark);
        assertEquals("Out for delivery", text(express.get(0), R.id.tv_express_remark));
        express.get(0).performClick();
        ExpressActivity tracking = startedActivity(detailActivity, ExpressActivity.class);
        waitFor(() -> text(tracking.findViewById(R.id.content), R.id.express_company_tv).length() > 0);
        assertEquals("物流公司：SF Express", text(tracking.findViewById(R.id.content), R.id.express_company_tv));
    }

    @Test
    public void endedSessionShowsTheErrorViewAndAsksToLogInAgain() {
        login();
        // the session ends at the server while the app still holds it
        boolean[] ended = {false};
        // onRequestFinish is used, so the flag is set however the logout request ends.
        UserApi.requestLoginOut(new HttpApiBase.ApiBaseDelegate<BaseDTO>() {
            @Override
            public void onRequestFinish() {
                ended[0] = true;
            }
        });
        waitFor(() -> ended[0]);
        // The screen is built only after the logout, so its first order request already meets the
        // ended session.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MainActivity.class).putExtra("Tab", 1)).setup().get();
        Fragment toPay = page(main, 0);
        // The failed load leaves the page in ERROR, the stored login is cleared, and the login
        // screen is started.
        assertEquals(MultiStateView.ViewState.ERROR, state(toPay));
        assertFalse(UserPref.isLogin());
        assertNotNull(startedActivity(main, LoginHomeActivity.class));
    }
}
