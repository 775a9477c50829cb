/*
 * Robolectric tests that drive the earnings screen, the bank card screens and the address picker
 * against the test server's seeded data. They wait on polled conditions rather than fixed delays.
 * The helpers reach into views and fragments: chart and data find a tab's LineChart and read its
 * private data by reflection, values folds the chart's entries onto axis slots, and returnResult
 * hands a finished picker's result back to the screen that started it. Each test first logs in, or
 * makes a fresh seller, before building an activity, so the screens load that user's figures. The
 * card test meets the form's checks in the order the save button applies them.
 */
package com.evrano.mami;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.evrano.mami.activity.AddrActivity;
import com.evrano.mami.activity.BankActivity;
import com.evrano.mami.activity.EarningActivity;
import com.evrano.mami.activity.EarningCardActivity;
import com.evrano.mami.api.HttpApiBase;
import com.evrano.mami.api.MYVolley;
import com.evrano.mami.api.UserApi;
import com.evrano.mami.dto.BaseDTO;
import com.evrano.mami.dto.UserInfoDto;
import com.evrano.mami.fragment.EarningBaseDayFragment;
import com.evrano.mami.fragment.EarningMonthFragment;
import com.evrano.mami.fragment.EarningWeekFragment;
import com.evrano.mami.model.MMAddrInfo;
import com.evrano.mami.model.MMUser;
import com.evrano.mami.ormlite.UserDao;
import com.evrano.mami.pref.UserPref;
import com.evrano.mami.util.DateUtil;
import com.evrano.mami.util.StaticExtraName;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static com.evrano.mami.CustomerTest.list;
import static com.evrano.mami.CustomerTest.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J27 earnings, J28 the bound bank card, J29 binding a card, J30 the address picker. */
public class EarningTest extends AppTestBase {
    /** Waits until the address picker lists these places. */
    private static void shows(Activity addr, String... places) {
        // Compares the whole ordered list of row texts, so the wait ends only when the picker
        // shows exactly these places in this order; a partly loaded or previous level keeps it
        // waiting.
        waitFor(() -> texts(list(addr), android.R.id.text1).equals(Arrays.asList(places)));
    }

    /** Lets the stand-in answer a call whose answer changes nothing on the screen. */
    private static void pause() {
        // The deadline is fixed once, before the wait, so the condition turns true one second of
        // wall-clock time later, whatever the wait does between checks.
        long until = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > until);
    }

    private static EarningActivity earnings() {
        // setup() takes the activity through create, start and resume and makes it visible before
        // it is returned.
        return Robolectric.buildActivity(EarningActivity.class,
                new Intent().putExtra(StaticExtraName.Earning.TITLE, "earnings")).setup().get();
    }

    private static View root(Activity activity) {
        // The decor view is the window's root, so lookups from it also reach views outside the
        // content area, such as the toolbar.
        return activity.getWindow().getDecorView();
    }

    /** The picker's result handed back to the screen that asked for it. */
    private static void returnResult(Activity to, Activity picker) {
        // A picker's result is complete only once it finishes, so the test stops here rather than
        // handing on an unfinished choice.
        assertTrue(picker.isFinishing());
        // receiveResult matches the picker's starting intent to the request that to made, then
        // calls to's onActivityResult with the picker's result code and data.
        shadowOf(to).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        // Needed because the fields read here are private library state.
        field.setAccessible(true);
        return field.get(owner);
    }

    /** The chart of this tab. */
    private static LineChart chart(EarningActivity earning, Class<? extends EarningBaseDayFragment> tab) {
        Fragment page = null;
        // The tab pages are child fragments of the fragment in R.id.content, not of the activity's
        // own manager.
        for (Fragment f : earning.getSupportFragmentManager().findFragmentById(R.id.content).getChildFragmentManager().getFragments()) {
            // Keeps the last fragment of the tab's class; page stays null if none matches, and the
            // next line then throws.
            page = tab.isInstance(f) ? f : page;
        }
        return (LineChart) page.getView().findViewById(R.id.earning_chart);
    }

    /** The data the chart of this tab draws (null until the report is in). */
    private static LineData data(EarningActivity earning, Class<? extends EarningBaseDayFragment> tab) {
        try {
            return (LineData) field(chart(earning, tab), "mData");
        } catch (Exception e) {
            // Rethrown unchecked so data can be called inside waitFor lambdas, which cannot throw
            // checked exceptions.
            throw new RuntimeException(e);
        }
    }

    /** The values drawn on the axis days, in day order. */
    private static float[] values(LineData data, int set) {
        // One slot per axis label; a day with no entry keeps its 0.
        float[] values = new float[data.getXVals().size()];
        for (Entry e : data.getDataSets().get(set).getYVals()) {
            // Entries with a negative x index are off the axis and are dropped.
            if (e.getXIndex() >= 0) {
                // Entries sharing an index are added, so 1.2 and 1.0 on day 3 give 2.2.
                values[e.getXIndex()] += e.getVal();
            }
        }
        return values;
    }

    private static String daysAgo(int days) {
        // Formats local midnight of the day this many days before today the way the chart labels
        // it; daysAgo(1) is yesterday.
        return DateUtil.getNoYearStr(Date.from(LocalDate.now().minusDays(days).atStartOfDay(ZoneId.systemDefault()).toInstant()));
    }

    @Test
    public void earningsShowTheFiguresAndTheWeekAndMonthCharts() throws Exception {
        login();
        EarningActivity earning = earnings();
        // The total shows only after the summary request has answered, so waiting on it also waits
        // for the detail text.
        waitFor(() -> "1336.30".equals(text(root(earning), R.id.earning_total_tv)));
        List<String> detail = Arrays.asList(text(root(earning), R.id.earning_detail_tv).split("\n"));
        assertEquals("今日收益：¥22.80", detail.get(0));
        assertEquals(Arrays.asList("已结算：¥1268.50", "待结算：¥342.80", "团队奖励：¥86.40", "已提现：¥900.00"), detail.subList(2, 6));

        // Each tab loads its own report, so both charts are polled.
        waitFor(() -> data(earning, EarningWeekFragment.class) != null && data(earning, EarningMonthFragment.class) != null);
        // the seven days before today: commission and team reward per day
        LineData week = data(earning, EarningWeekFragment.class);
        // Data set 0 holds commissions, one value per day, oldest first.
        assertArrayEquals(new float[]{18.2f, 28.9f, 16.8f, 8.2f, 22.2f, 9.0f, 26.7f}, values(week, 0), 0.001f);
        // Data set 1 holds team rewards; days without one are drawn as 0.
        assertArrayEquals(new float[]{2.4f, 0, 0, 2.4f, 2.4f, 2.4f, 0}, values(week, 1), 0.001f);
        // Only the first and last axis days are labelled; the labels between are blank.
        assertEquals(Arrays.asList(daysAgo(7), "", "", "", "", "", daysAgo(1)), week.getXVals());
        // a tap on yesterday's commission shows its amount and day in the marker
        LineChart chart = chart(earning, EarningWeekFragment.class);
        // Runs a second of queued main-looper work, so whatever the chart has scheduled is done
        // before it is laid out and drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A fixed size gives the chart bounds; the draw that follows computes its content
        // rectangle from them.
        chart.layout(0, 0, 480, 400);
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 400, Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        // mContent is the plot area; its right edge is the last axis day, yesterday.
        RectF content = (RectF) field(chart, "mContent");
        // A down and an up at the same point make a tap, which highlights the entry nearest to it.
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, content.right, content.top, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, content.right, content.top, 0));
        // The second draw is the one that renders the marker for the highlighted entry.
        chart.draw(canvas);
        // The marker shows yesterday's 26.7 commission rounded to a whole 27.
        assertEquals("27元\n" + daysAgo(1), text((View) field(chart, "mMarkerView"), R.id.tvContent));
        // thirty days, the sum of the seeded commissions of those days
        float sum = 0;
        for (float v : values(data(earning, EarningMonthFragment.class), 0)) {
            sum += v;
        }
        // The month tab has one axis slot per day, thirty in all.
        assertEquals(30, data(earning, EarningMonthFragment.class).getXVals().size());
        // The tolerance absorbs float rounding from adding thirty values.
        assertEquals(879.6f, sum, 0.01f);
    }

    @Test
    public void noEarningsDrawAFlatWeek() {
        // newSeller gives an account with no earnings at all.
        newSeller();
        EarningActivity earning = earnings();
        waitFor(() -> data(earning, EarningWeekFragment.class) != null);
        // new float[7] is seven zeros, so every day must be drawn at 0.
        assertArrayEquals(new float[7], values(data(earning, EarningWeekFragment.class), 0), 0f);
        // The total keeps two decimals even when it is zero.
        assertEquals("0.00", text(root(earning), R.id.earning_total_tv));
    }

    @Test
    public void leavingEarningsBeforeTheChartsComeIsQuiet() {
        login();
        // a slow network: the answers come once the user has left
        MYVolley.getRequestQueue().stop();
        Robolectric.buildActivity(EarningActivity.class, new Intent().putExtra(StaticExtraName.Earning.TITLE, "earnings"))
                .setup().pause().stop().destroy();
        // Restarting sends the held requests, so their answers reach a screen that is already
        // destroyed.
        MYVolley.getRequestQueue().start();
        // The test passes if delivering those answers throws nothing.
        waitForAnswers();
    }

    @Test
    public void boundCardShowsBankLastDigitsAndPayee() {
        login();
        EarningActivity earning = earnings();
        earning.findViewById(R.id.earning_card).performClick();
        EarningCardActivity card = startedActivity(earning, EarningCardActivity.class);
        // The card panel turns visible only once the bound card has loaded.
        waitFor(() -> card.findViewById(R.id.earning_show_card).getVisibility() == View.VISIBLE);
        assertEquals("China Merchants Bank", text(root(card), R.id.show_card_bank));
        // Only the last four digits of the card number are shown.
        assertEquals("尾号 5678", text(root(card), R.id.show_card_number));
        assertEquals("Li Li", text(root(card), R.id.show_card_name));
        // With a card already bound, the button offers to bind again.
        assertEquals(card.getString(R.string.earning_reset_bind_button), text(root(card), R.id.earning_bind_button));
    }

    @Test
    public void sellerWithoutCardBindsOneAndThenSeesIt() {
        newSeller();
        EarningActivity earning = earnings();
        earning.findViewById(R.id.earning_card).performClick();
        EarningCardActivity info = startedActivity(earning, EarningCardActivity.class);
        // Without a card the panel never changes, so there is no condition to poll; a fixed pause
        // lets the card query answer first.
        pause();
        assertEquals(View.GONE, info.findViewById(R.id.earning_show_card).getVisibility());
        assertEquals(info.getString(R.string.earning_bind_button), text(root(info), R.id.earning_bind_button));

        info.findViewById(R.id.earning_bind_button).performClick();
        // The bind form is another EarningCardActivity, started from the info screen.
        EarningCardActivity bind = startedActivity(info, EarningCardActivity.class);
        View save = bind.findViewById(R.id.rightTitle);
        // Each save reports only the first missing field: name, then address, number, bank and
        // branch in that order.
        save.performClick();
        assertEquals(bind.getString(R.string.tips_card_name_empty), lastToast());
        ((EditText) bind.findViewById(R.id.card_name)).setText("Zhang San");
        save.performClick();
        assertEquals(bind.getString(R.string.tips_card_addr_empty), lastToast());

        bind.findViewById(R.id.card_addr).performClick();
        AddrActivity addr = startedActivity(bind, AddrActivity.class);
        shows(addr, "北京市", "上海市", "广东省", "浙江省");
        // Row 2 is the third province in the list.
        row(list(addr), 2).performClick();
        shows(addr, "广州市", "深圳市");
        // Row 1 is the second city of that province.
        row(list(addr), 1).performClick();
        returnResult(bind, addr);
        // The picked province and city are joined by a space.
        assertEquals("广东省 深圳市", text(root(bind), R.id.card_addr));
        save.performClick();
        assertEquals(bind.getString(R.string.tips_card_num_empty), lastToast());
        ((EditText) bind.findViewById(R.id.card_number)).setText("1234");
        save.performClick();
        assertEquals(bind.getString(R.string.tips_card_bank_empty), lastToast());

        bind.findViewById(R.id.card_depart_name).performClick();
        BankActivity bank = startedActivity(bind, BankActivity.class);
        // Waits for all five banks, so row 1 refers to the loaded list.
        waitFor(() -> list(bank).getAdapter().getItemCount() == 5);
        row(list(bank), 1).performClick();
        returnResult(bind, bank);
        assertEquals("China Construction Bank", text(root(bind), R.id.card_depart_name));
        save.performClick();
        assertEquals(bind.getString(R.string.tips_bank_branch_name_empty), lastToast());
        ((EditText) bind.findViewById(R.id.card_depart_info)).setText("Nanshan Branch");

        // the stand-in refuses a number that is no card number (a parameter error, no toast); the form stays
        save.performClick();
        // The refusal changes nothing on screen, so a fixed pause stands in for a poll.
        pause();
        assertFalse(bind.isFinishing());
        ((EditText) bind.findViewById(R.id.card_number)).setText("6217000012345678");
        save.performClick();
        // The form finishes only after the server accepts the card.
        waitFor(bind::isFinishing);
        // Handing the result back makes the info screen load the card again.
        returnResult(info, bind);
        waitFor(() -> info.findViewById(R.id.earning_show_card).getVisibility() == View.VISIBLE);
        assertEquals("China Construction Bank", text(root(info), R.id.show_card_bank));
        // The last four digits of the new number are 5678, the same as the seeded card's.
        assertEquals("尾号 5678", text(root(info), R.id.show_card_number));
        assertEquals("Zhang San", text(root(info), R.id.show_card_name));
    }

    @Test
    public void addressPickerGoesDownToTheTownAndBackUp() {
        // addr_type 3 lets the picker go four levels deep, down to the town, as the result extras
        // below show.
        AddrActivity addr = Robolectric.buildActivity(AddrActivity.class, new Intent().putExtra("addr_type", 3)).setup().get();
        shows(addr, "北京市", "上海市", "广东省", "浙江省");
        // Row 3 is the fourth province.
        row(list(addr), 3).performClick();
        shows(addr, "杭州市", "宁波市");
        row(list(addr), 1).performClick();
        shows(addr, "海曙区");
        // Back goes up one level, and the screen stays
        addr.onBackPressed();
        assertFalse(addr.isFinishing());
        shows(addr, "杭州市", "宁波市");
        row(list(addr), 0).performClick();
        shows(addr, "西湖区", "上城区");
        row(list(addr), 0).performClick();
        shows(addr, "北山街道", "灵隐街道");
        // Picking at the last level finishes the picker with all four levels in its result.
        row(list(addr), 1).performClick();
        assertTrue(addr.isFinishing());
        Intent result = shadowOf(addr).getResultIntent();
        List<String> picked = Arrays.asList(((MMAddrInfo) result.getParcelableExtra("province")).getName(),
                ((MMAddrInfo) result.getParcelableExtra("city")).getName(), ((MMAddrInfo) result.getParcelableExtra("area")).getName(),
                ((MMAddrInfo) result.getParcelableExtra("town")).getName());
        assertEquals(Arrays.asList("浙江省", "杭州市", "西湖区", "灵隐街道"), picked);
    }
}
