/*
 * Robolectric tests for the main screen: the home dashboard's rows, the four bottom tabs and how
 * they show and hide, rebuilding each tab's view, and the my-shop tile that opens the shop web
 * page. main() logs in, builds the screen on the Home tab and waits until the shop record holds a
 * URL, so shop data has loaded before any check. position finds rows in the home list by model
 * type, which keeps the tests free of fixed row indexes.
 */
package com.evrano.mami;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.evrano.mami.activity.MainActivity;
import com.evrano.mami.activity.ShopH5Activity;
import com.evrano.mami.adapter.HomeAdapter;
import com.evrano.mami.fragment.CustomerFragment;
import com.evrano.mami.fragment.GoodsMainFragment;
import com.evrano.mami.fragment.HomeFragment;
import com.evrano.mami.fragment.OrderMainFragment;
import com.evrano.mami.model.MMPromotion;
import com.evrano.mami.model.Modules;
import com.evrano.mami.model.Statistics;
import com.evrano.mami.ormlite.ShopDao;
import com.evrano.mami.util.DataUtil;
import com.evrano.mami.util.StaticExtraName;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J11 the main screen's tabs and the home dashboard; J12's shop web page from the "my shop" tile. */
public class MainScreenTest extends AppTestBase {

    private MainActivity main() {
        login();
        // The Tab extra 0 opens the screen on Home.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("Tab", 0)).setup().get();
        // The shop URL is stored only once shop info has arrived.
        waitFor(() -> ShopDao.getSingleton().getShop().getShopUrl() != null);
        return main;
    }

    private static int position(HomeAdapter adapter, Class<?> type, int nth) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // nth counts down only on matches, so nth 2 returns the third row of that type.
            if (type.isInstance(adapter.getItem(i)) && nth-- == 0) {
                return i;
            }
        }
        // Fewer matching rows than nth plus one give -1.
        return -1;
    }

    @Test
    public void homeShowsShopCommissionModulesPromotionsAndBadge() {
        MainActivity main = main();
        RecyclerView list = (RecyclerView) tab(main, "Home").findViewById(R.id.recyclerview);
        HomeAdapter adapter = (HomeAdapter) list.getAdapter();
        // Waits until the third promotion row is in, so the whole list has loaded.
        waitFor(() -> position(adapter, MMPromotion.class, 2) > 0);
        // The commission figure is the first statistics row's count.
        waitFor(() -> "1354.90".equals(text(row(list, position(adapter, Statistics.class, 0)), R.id.count_tv)));
        // the figure rounds half up the amount as written, though 1.005 lies just below it in binary
        assertEquals(1.01, DataUtil.getScaleDouble(1.005), 0);

        assertEquals("Lily's Baby Corner", text(row(list, 0), R.id.shop_name_tv));
        assertEquals(main.getString(R.string.shop_preview),
                text(row(list, position(adapter, Modules.class, 0)), R.id.title_tv));
        // There are only three module rows.
        assertEquals(-1, position(adapter, Modules.class, 3));
        assertEquals(-1, position(adapter, MMPromotion.class, 3));
        assertEquals("Diaper Week", ((MMPromotion) adapter.getItem(position(adapter, MMPromotion.class, 0))).getName());

        // the notices badges come after the screen has settled
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        waitFor(() -> {
            View badge = main.getActionBarToolbar().findViewById(R.id.action_mymessage_count);
            return badge != null && badge.getVisibility() == View.VISIBLE;
        });
        // Module row 1 is the school tile.
        ViewGroup school = (ViewGroup) row(list, position(adapter, Modules.class, 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNotNull(school.findViewById(R.id.action_mymessage_count));
    }

    /** Only the shown tab is visible; only Home has the navigation icon, only Goods the right title. */
    private static void assertShown(MainActivity main, int tab) {
        // Both arrays follow the bottom bar's order.
        Class<?>[] screens = {HomeFragment.class, OrderMainFragment.class, GoodsMainFragment.class, CustomerFragment.class};
        String[] tags = {"Home", "Order", "Goods", "Customer"};
        assertTrue(((ViewGroup) main.findViewById(R.id.bottombar)).getChildAt(tab).isSelected());
        for (int i = 0; i < 4; i++) {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag(tags[i]);
            // Each tag holds the expected fragment, hidden unless it is the shown tab.
            assertTrue(screens[i].isInstance(f) && f.isHidden() == (i != tab));
        }
        assertEquals(tab == 0, main.getActionBarToolbar().getNavigationIcon() != null);
        // On every tab but Goods the right title is empty.
        assertEquals(tab == 2 ? main.getString(R.string.goods_shop) : "", text(main.getActionBarToolbar(), R.id.rightTitle));
    }

    @Test
    public void bottomTabsSwitchBetweenTheFourScreens() {
        MainActivity main = main();
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.bottombar);
        assertEquals(4, bar.getChildCount());
        assertShown(main, 0);
        for (int tab : new int[]{1, 2, 3, 0}) {
            bar.getChildAt(tab).performClick();
            // Runs the queued tab switch before checking.
            shadowOf(Looper.getMainLooper()).idle();
            assertShown(main, tab);
        }
        // the "Tab" extra picks the first tab shown
        assertShown(Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("Tab", 2)).setup().get(), 2);
    }

    @Test
    public void tabsWorkAgainWhenTheirViewsAreMadeAgain() {
        MainActivity main = main();
        FragmentManager fm = main.getSupportFragmentManager();
        for (String name : new String[]{"Home", "Order", "Goods", "Customer"}) {
            Fragment tab = fm.findFragmentByTag(name);
            // Detach destroys the tab's view and attach makes it again; each commit runs at once,
            // so every tab is rebuilt before the next.
            fm.beginTransaction().detach(tab).commit();
            fm.executePendingTransactions();
            fm.beginTransaction().attach(tab).commit();
            fm.executePendingTransactions();
        }
        RecyclerView customers = (RecyclerView) tab(main, "Customer").findViewById(R.id.recyclerview);
        // The rebuilt customer list loads its three customers again.
        waitFor(() -> customers.getAdapter().getItemCount() == 3);
    }

    @Test
    public void myShopTileOpensTheShopWebPage() {
        MainActivity main = main();
        RecyclerView list = (RecyclerView) tab(main, "Home").findViewById(R.id.recyclerview);
        HomeAdapter adapter = (HomeAdapter) list.getAdapter();
        // Module row 0 is the my-shop tile.
        row(list, position(adapter, Modules.class, 0)).performClick();
        ShopH5Activity page = startedActivity(main, ShopH5Activity.class);
        String url = ShopDao.getSingleton().getShop().getEmbedUrl();
        assertEquals(url, page.getIntent().getStringExtra(StaticExtraName.Common.URL));
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.content)).getChildAt(0);
        // The web view loads the same embed URL that the intent carried.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }
}
