/*
 * Every test but the last starts from the user center that center() reaches: log in, open
 * MainActivity, wait until a shop is stored, then follow the toolbar's navigation icon. rows() and
 * row() lay the settings list out so its rows exist as child views and can be found by title. Each
 * test then follows one row and checks the screen or dialog it produces. appVersion() rewrites the
 * installed versionName the update check compares with the server's offer of 1.1.0: the default
 * 1.0.1 gets a cancelable offer, 0.9.0 a forced one, and 1.1.0 only a toast.
 */
package com.evrano.mami;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.view.MenuItem;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evrano.mami.activity.EarningCardActivity;
import com.evrano.mami.activity.FeedbackActivity;
import com.evrano.mami.activity.InviteActivity;
import com.evrano.mami.activity.MYWebViewActivity;
import com.evrano.mami.activity.MainActivity;
import com.evrano.mami.activity.ResetPwdActivity;
import com.evrano.mami.activity.SimpleTextActivity;
import com.evrano.mami.activity.UserCenterActivity;
import com.evrano.mami.model.MMVersion;
import com.evrano.mami.ormlite.InviteDao;
import com.evrano.mami.ormlite.ShopDao;
import com.evrano.mami.util.StaticExtraName;
import com.evrano.mami.util.UiNavigation;
import com.evrano.mami.util.UpdateManager;
import com.evrano.share.ShareBlock;
import com.evrano.share.wechat.WechatLoginManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J33 the invite code, J34 the user center, J35 the update check, J36 feedback, J37 about, web and text pages. */
public class UserCenterTest extends AppTestBase {

    /** Logs in, opens home and, from the toolbar's navigation icon, the user center. */
    private static UserCenterActivity center() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The navigation icon is clicked only after MainActivity's loading has stored a shop in
        // ShopDao, so the screen is settled first.
        waitFor(() -> ShopDao.getSingleton().getShop() != null);
        navigationButton(main).performClick();
        return startedActivity(main, UserCenterActivity.class);
    }

    /**
     * A RecyclerView creates child views only when it is laid out, and row() scans children, so
     * every lookup goes through this layout pass first.
     */
    private static RecyclerView rows(UserCenterActivity center) {
        RecyclerView list = (RecyclerView) center.findViewById(R.id.recyclerview);
        // The adapter fills asynchronously; laying out before it has items would create no rows.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // A spec of 0 is UNSPECIFIED with size 0, so the list measures without a limit before
        // being laid out below.
        list.measure(0, 0);
        // 4000 px tall keeps every settings row inside the laid-out area; a row below that height
        // would not be created and row() would not find it.
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /** The settings row with this title. */
    private static View row(UserCenterActivity center, int title) {
        // The list is laid out again on each call, so rows are found afresh after earlier clicks.
        RecyclerView list = rows(center);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children without a title view, such as the header, give null here and are skipped.
            TextView t = (TextView) list.getChildAt(i).findViewById(R.id.title);
            // The first child whose title equals the string resource wins.
            if (t != null && t.getText().toString().equals(center.getString(title))) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + center.getString(title));
    }

    private static MaterialDialog dialog() {
        // Both conditions are needed: the latest dialog may be an earlier one of another kind or
        // one already dismissed.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static void appVersion(String name) {
        // Robolectric's package info is mutable, so the app's later read of its own versionName
        // sees this value; set it before the update row is clicked.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = name;
    }

    @Test
    public void j34UserCenterShowsTheSellerAndEachRowOpensItsScreen() {
        UserCenterActivity center = center();
        assertEquals(center.getString(R.string.user_center_title), text(center.getActionBarToolbar(), R.id.title));
        // Child 0 is the header with the seller's name and phone, not a settings row.
        View header = rows(center).getChildAt(0);
        assertEquals("lily_mami", text(header, R.id.user_name));
        assertEquals(PHONE, text(header, R.id.tv_mobile));
        // The update row shows the installed versionName, by default 1.0.1, after "V ".
        assertEquals("V 1.0.1", text(row(center, R.string.about_check_update), R.id.value_tv));

        int[] titles = {R.string.user_center_modify_password, R.string.user_center_my_card, R.string.user_center_share_friends,
                R.string.user_cetner_feedback_title, R.string.user_center_about};
        Class<?>[] screens = {ResetPwdActivity.class, EarningCardActivity.class, InviteActivity.class, FeedbackActivity.class,
                MYWebViewActivity.class};
        // titles[i] pairs with screens[i]; getNextStartedActivity removes each intent, so every
        // pass sees only the one its own click started.
        for (int i = 0; i < titles.length; i++) {
            row(center, titles[i]).performClick();
            Intent next = shadowOf(center).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void j33InviteCodeShowsAndSharesToWechat() {
        UserCenterActivity center = center();
        row(center, R.string.user_center_share_friends).performClick();
        InviteActivity invite = startedActivity(center, InviteActivity.class);
        assertEquals(invite.getString(R.string.invite_title), text(invite.getActionBarToolbar(), R.id.title));
        waitFor(() -> "MM8K2Q".equals(text(invite.findViewById(R.id.content), R.id.invite_code)));
        // The use count stored with the fetched code is read from InviteDao.
        assertEquals(3, InviteDao.getSingleton().getInviteCode().getUseCount());

        // without WeChat the share only says to install it; with it the share carries the invite page and the logo
        ShareBlock.getShares().clear();
        // The share list was cleared just above, so the isEmpty and get(0) checks below see only
        // this test's shares.
        shareToWechat(invite);
        waitFor(() -> invite.getString(R.string.share_install_wechat_tips).equals(lastToast()));
        assertTrue(ShareBlock.getShares().isEmpty());
        HashMap<String, Object> account = new HashMap<>();
        account.put("openid", "o-lily");
        // With a WeChat account set, the share reaches ShareBlock; the finally clears it so later
        // tests run without WeChat again.
        WechatLoginManager.setTestAccount(account);
        try {
            shareToWechat(invite);
            waitFor(() -> !ShareBlock.getShares().isEmpty());
        } finally {
            WechatLoginManager.setTestAccount(null);
        }
        ShareBlock.Shared shared = ShareBlock.getShares().get(0);
        assertEquals("wechat", shared.platform);
        assertEquals(0, shared.shareType);
        // The shared link is the server's invite page with the code from the screen appended.
        assertEquals(server.getBaseUrl() + "/h5/invite/MM8K2Q", shared.content.getURL());
        // The image is a local file that must be non-empty.
        assertTrue(new File(shared.content.getImageUrl()).length() > 0);
    }

    /** The share menu, then the share board's WeChat item. */
    private static void shareToWechat(InviteActivity invite) {
        // The share item opens a bottom sheet dialog whose grid lists the platforms as menu items.
        shadowOf(invite).clickMenuItem(R.id.action_share);
        GridView grid = (GridView) ShadowDialog.getLatestDialog().findViewById(com.cocosw.bottomsheet.R.id.bottom_sheet_gridview);
        // Every item is scanned, and the WeChat one is clicked with a null view, its position and
        // its id.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((MenuItem) grid.getAdapter().getItem(i)).getItemId() == R.id.share_platform_wechat) {
                grid.performItemClick(null, i, R.id.share_platform_wechat);
            }
        }
    }

    @Test
    public void j35NewerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        UserCenterActivity center = center();
        row(center, R.string.about_check_update).performClick();
        MaterialDialog offer = dialog();
        assertEquals("Version 1.1.0", offer.getTitleView().getText().toString());
        assertEquals("Faster order lists and a new earnings chart.", offer.getContentView().getText().toString());
        // At the default installed 1.0.1 the offer can be dismissed; the forced-update test shows
        // 0.9.0 cannot.
        assertTrue(shadowOf(offer).isCancelable());

        offer.getActionButton(DialogAction.POSITIVE).performClick();
        // The download runs in the background, so the test waits until the install intent is
        // queued.
        waitFor(() -> shadowOf(center).peekNextStartedActivity() != null);
        Intent install = shadowOf(center).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        byte[] served;
        // The same file is fetched straight from the server to compare with what was saved at the
        // intent's path.
        try (InputStream in = new URL(server.getBaseUrl() + "/download/mami-1.1.0.apk").openStream()) {
            served = in.readAllBytes();
        }
        // Equal bytes give equal strings, so this compares the saved file with the served one.
        assertEquals(new String(served), new String(Files.readAllBytes(new File(install.getData().getPath()).toPath())));

        // a package the server doesn't have: nothing is kept or handed to the installer
        MMVersion gone = new MMVersion();
        // The server has no file at this path.
        gone.setUrl(server.getBaseUrl() + "/files/mami-9.9.9.apk");
        UpdateManager update = new UpdateManager(center, gone);
        update.execute();
        waitFor(() -> update.getStatus() == AsyncTask.Status.FINISHED);
        assertNull(shadowOf(center).getNextStartedActivity());
        // After a failed download nothing remains at the download path.
        assertFalse(new File(update.getDownloadPath()).exists());
    }

    @Test
    public void forcedUpdateCannotBeDismissedAndCancelLeaves() {
        UserCenterActivity center = center();
        // The version is changed before the click, so the check compares 0.9.0 with the offer.
        appVersion("0.9.0");
        row(center, R.string.about_check_update).performClick();
        MaterialDialog offer = dialog();
        assertFalse(shadowOf(offer).isCancelable());
        // Back on a dialog that cannot be cancelled leaves it showing.
        offer.onBackPressed();
        assertTrue(offer.isShowing());
        offer.getActionButton(DialogAction.NEGATIVE).performClick();
        // Refusing a forced update finishes the user center.
        assertTrue(center.isFinishing());
    }

    @Test
    public void latestVersionSaysSo() {
        UserCenterActivity center = center();
        appVersion("1.1.0");
        // The latest dialog is noted before the click; assertSame then proves the check showed no
        // new one, which holds even if this is null.
        Dialog before = ShadowDialog.getLatestDialog();
        row(center, R.string.about_check_update).performClick();
        waitFor(() -> center.getString(R.string.version_is_latest).equals(lastToast()));
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void j36FeedbackIsKeptInTheConversationWhenTheScreenOpensAgain() {
        UserCenterActivity center = center();
        row(center, R.string.user_cetner_feedback_title).performClick();
        FeedbackActivity feedback = startedActivity(center, FeedbackActivity.class);
        EditText content = (EditText) feedback.findViewById(R.id.feedback_content);
        ListView sent = (ListView) feedback.findViewById(R.id.feedback_list);

        // Whitespace-only input counts as empty: a toast and nothing added to the list.
        content.setText("  ");
        feedback.findViewById(R.id.feedback_send).performClick();
        assertEquals(feedback.getString(R.string.feedback_empty), lastToast());
        assertEquals(0, sent.getAdapter().getCount());

        content.setText("Please add a dark mode");
        feedback.findViewById(R.id.feedback_send).performClick();
        content.setText("And a bigger font");
        feedback.findViewById(R.id.feedback_send).performClick();
        // Each send clears the input field.
        assertEquals("", content.getText().toString());
        assertEquals(2, sent.getAdapter().getCount());
        feedback.onBackPressed();
        assertTrue(feedback.isFinishing());

        // a new agent opens the screen again: the app's one conversation lists both
        row(center, R.string.user_cetner_feedback_title).performClick();
        // The reopened screen lists both messages in the order sent, so they are kept beyond the
        // first activity.
        ListView again = (ListView) startedActivity(center, FeedbackActivity.class).findViewById(R.id.feedback_list);
        assertEquals(2, again.getAdapter().getCount());
        assertEquals("Please add a dark mode", again.getAdapter().getItem(0));
        assertEquals("And a bigger font", again.getAdapter().getItem(1));
    }

    private static WebView web(MYWebViewActivity page) {
        // The WebView is found as the first child of the content container, not by an id.
        return (WebView) ((ViewGroup) page.findViewById(R.id.content)).getChildAt(0);
    }

    @Test
    public void j37AboutPageAndLinksOfOtherSchemesGoToTheSystem() {
        UserCenterActivity center = center();
        row(center, R.string.user_center_about).performClick();
        MYWebViewActivity about = startedActivity(center, MYWebViewActivity.class);
        assertEquals(about.getString(R.string.about_mami), text(about.getActionBarToolbar(), R.id.title));
        assertEquals("file:///android_res/raw/about.html", shadowOf(web(about)).getLastLoadedUrl());
        // With the delimiter set to the start of input, next() returns the whole page at once.
        Scanner page = new Scanner(about.getResources().openRawResource(R.raw.about), "UTF-8").useDelimiter("\\A");
        assertTrue(page.next().contains("<title>" + about.getString(R.string.about_mami) + "</title>"));

        // false lets the WebView load http itself; true below means the app handled the tel: link
        // by starting an ACTION_VIEW intent.
        assertFalse(shadowOf(web(about)).getWebViewClient().shouldOverrideUrlLoading(web(about), "http://example.com/a"));
        assertTrue(shadowOf(web(about)).getWebViewClient().shouldOverrideUrlLoading(web(about), "tel:4008001234"));
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
    }

    @Test
    public void httpLinksOpenInTheAppAndTextPagesShowTheirText() {
        login();
        String url = server.getBaseUrl() + "/h5/return/create?order_code=C1005";
        // The leading spaces are dropped: the loaded URL below equals url without them.
        UiNavigation.startActivityWithUri(RuntimeEnvironment.getApplication(), "  " + url, "Return");
        // The start went through the application context, so the intent is read from the
        // application's shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MYWebViewActivity page = Robolectric.buildActivity(MYWebViewActivity.class, next).setup().get();
        assertEquals("Return", text(page.getActionBarToolbar(), R.id.title));
        assertEquals(url, shadowOf(web(page)).getLastLoadedUrl());

        // The text keeps its newline from start to display.
        UiNavigation.startSimpleTextActivity(page, "Line one\nLine two", "Notes");
        SimpleTextActivity text = startedActivity(page, SimpleTextActivity.class);
        assertEquals("Notes", text(text.getActionBarToolbar(), R.id.title));
        assertEquals("Line one\nLine two", text(text.findViewById(R.id.content), R.id.simple_text_content));
    }
}
