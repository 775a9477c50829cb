/*
 * Robolectric tests for the notices screen with its system and personal tabs, for the home badge
 * that clears once the notices are read, for the end of notice paging, and for the school tile's
 * tutorial list and its badge. The badge checks run on the home screen with a delay, so settle
 * moves the main looper's clock forward between polls. page() finds a given fragment class either
 * in the activity's content slot or among that fragment's children. list() returns a page's
 * RecyclerView only after it has at least one row. The home screen is kept as a controller so a
 * test can pause and resume it after reading.
 */
package com.evrano.mami;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evrano.mami.activity.MainActivity;
import com.evrano.mami.activity.MessageActivity;
import com.evrano.mami.activity.SchoolActivity;
import com.evrano.mami.adapter.HomeAdapter;
import com.evrano.mami.fragment.MessagePersonalFragment;
import com.evrano.mami.fragment.MessageSystemFragment;
import com.evrano.mami.model.Modules;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J31 the notices and the home badges they clear, J32 the seller school. */
public class MessageTest extends AppTestBase {

    /** waitFor with the clock running, for the badge checks home posts with a delay. */
    private static void settle(BooleanSupplier condition) {
        // Each poll runs the main looper 100 ms ahead, so messages posted with a delay become due
        // between checks.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /**
     * A badge that is missing counts as not shown, so the condition is false before the badge view
     * exists.
     */
    private static boolean shown(View badge) {
        return badge != null && badge.getVisibility() == View.VISIBLE;
    }

    private static RecyclerView list(Fragment page) {
        RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.recyclerview);
        // Returns only after the adapter holds at least one item, so the callers' counts and rows
        // refer to a loaded page.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The page of the given class inside the activity's tab fragment or the activity itself. */
    private static <T extends Fragment> T page(android.support.v4.app.FragmentActivity activity, Class<T> type) {
        // host is the fragment in the content slot; a screen whose page sits there directly
        // matches at once.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        // The class must match exactly, so a subclass of type does not count.
        if (host.getClass() == type) {
            return type.cast(host);
        }
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            // Null entries in the child fragment list are skipped.
            if (f != null && f.getClass() == type) {
                return type.cast(f);
            }
        }
        // Fails the test with the name of the page class that was not found.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Returns the controller, not the activity, so the tests can pause and resume the home screen
     * later.
     */
    private static ActivityController<MainActivity> home() {
        login();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void j31NoticesInTwoTabsAndReadingClearsTheBadge() {
        ActivityController<MainActivity> home = home();
        MainActivity main = home.get();
        // The badge appears after start because there is an unread system notice.
        settle(() -> shown(main.getActionBarToolbar().findViewById(R.id.action_mymessage_count)));

        main.getActionBarToolbar().findViewById(R.id.action_message).performClick();
        MessageActivity messages = startedActivity(main, MessageActivity.class);
        assertEquals(main.getString(R.string.message_title), text(messages.getActionBarToolbar(), R.id.title));

        // system notices, newest first, time as MM-dd HH:mm
        RecyclerView system = list(page(messages, MessageSystemFragment.class));
        assertEquals(2, system.getAdapter().getItemCount());
        View first = row(system, 0);
        assertEquals("Service upgrade tonight", text(first, R.id.tv_title));
        assertEquals("Order lists may be slow between 01:00 and 02:00.", text(first, R.id.tv_summary));
        // The regex accepts any digits for the date but requires the time 09:00.
        assertTrue(text(first, R.id.tv_time).matches("\\d\\d-\\d\\d 09:00"));
        assertEquals("New commission rules", text(row(system, 1), R.id.tv_title));

        // the personal tab holds the type 2 notices
        RecyclerView personal = list(page(messages, MessagePersonalFragment.class));
        // Personal notices are listed newest first, like the system ones.
        assertEquals(2, personal.getAdapter().getItemCount());
        assertEquals("New order P1008", text(row(personal, 0), R.id.tv_title));
        assertEquals("Order P1007 paid", text(row(personal, 1), R.id.tv_title));

        // back on home the newest system notice is known as read
        messages.finish();
        home.pause().resume();
        settle(() -> !shown(main.getActionBarToolbar().findViewById(R.id.action_mymessage_count)));
    }

    @Test
    public void noticesPastTheLastPageSayTheListIsComplete() {
        login();
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        MessageSystemFragment system = page(messages, MessageSystemFragment.class);
        RecyclerView list = list(system);
        // The listener is read from the private field mListener through ReflectionHelpers, and
        // called with BOTTOM to load the next page.
        SwipyRefreshLayout pull = (SwipyRefreshLayout) system.getView().findViewById(R.id.swipy_refresh_layout);
        ((SwipyRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(pull, "mListener"))
                .onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        // The complete-load toast and the unchanged count of 2 show that no further page exists.
        waitFor(() -> messages.getString(R.string.toast_loadmore_complete).equals(lastToast()));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void j32SchoolTileListsTutorialsAndClearsItsBadge() {
        ActivityController<MainActivity> home = home();
        MainActivity main = home.get();
        RecyclerView tiles = (RecyclerView) tab(main, "Home").findViewById(R.id.recyclerview);
        HomeAdapter adapter = (HomeAdapter) tiles.getAdapter();
        // -1 marks "not found". The loop stops at the first Modules item of type 4; if there is
        // none, row(tiles, -1) fails the test.
        int school = -1;
        for (int i = 0; i < adapter.getItemCount() && school < 0; i++) {
            if (adapter.getItem(i) instanceof Modules && ((Modules) adapter.getItem(i)).getType() == 4) {
                school = i;
            }
        }
        View tile = row(tiles, school);
        // The tile's own badge view shows that there are unread tutorials.
        settle(() -> shown(tile.findViewById(R.id.action_mymessage_count)));

        tile.performClick();
        SchoolActivity schoolScreen = startedActivity(main, SchoolActivity.class);
        assertEquals(main.getString(R.string.school), text(schoolScreen.getActionBarToolbar(), R.id.title));
        // The school screen uses MessageSystemFragment as its page.
        RecyclerView list = list(page(schoolScreen, MessageSystemFragment.class));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("How to pick best sellers", text(row(list, 0), R.id.tv_title));
        assertEquals("Sharing that sells", text(row(list, 1), R.id.tv_title));

        // As with notices, finishing the screen and resuming home leads to a badge check that
        // hides the tile's badge.
        schoolScreen.finish();
        home.pause().resume();
        settle(() -> !shown(tile.findViewById(R.id.action_mymessage_count)));
    }
}
