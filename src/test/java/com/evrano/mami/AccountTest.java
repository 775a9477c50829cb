/*
 * Drives the account screens end to end under Robolectric against the backend that AppTestBase
 * starts. Each test builds an activity, types into its fields by view id, clicks buttons and
 * presses dialog buttons, then polls with waitFor until the network answer has been handled on the
 * main looper. Screens started by another screen are taken from the starter's shadow with
 * startedActivity. Results of finished screens are handed back with giveResult, since nothing else
 * delivers them here. Assertions check toasts, the login flag in UserPref, the current user in
 * UserDao, and what the server answers to later direct API calls.
 */
package com.evrano.mami;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evrano.mami.activity.InviteActivity;
import com.evrano.mami.activity.LoginActivity;
import com.evrano.mami.activity.LoginHomeActivity;
import com.evrano.mami.activity.MYWebViewActivity;
import com.evrano.mami.activity.MainActivity;
import com.evrano.mami.activity.ModifyPwdActivity;
import com.evrano.mami.activity.RegisterActivity;
import com.evrano.mami.activity.ResetPwdActivity;
import com.evrano.mami.activity.ShopCreateActivity;
import com.evrano.mami.activity.UserCenterActivity;
import com.evrano.mami.api.HttpApiBase;
import com.evrano.mami.api.InviteApi;
import com.evrano.mami.api.UserApi;
import com.evrano.mami.dto.BaseDTO;
import com.evrano.mami.dto.InviteCodeDto;
import com.evrano.mami.dto.UserInfoDto;
import com.evrano.mami.ormlite.UserDao;
import com.evrano.mami.pref.UserPref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Random;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3 login, J5 register, J6 reset password, J7 change password, J8 session loss, J9 logout. */
public class AccountTest extends AppTestBase {

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * performClick runs the click listener at once on the test thread; anything it posts to the
     * main looper waits for the next waitFor or idle.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Presses the positive button of the dialog on show. */
    private static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    /**
     * Fails the test unless the login button started LoginActivity, and returns that screen
     * created and resumed.
     */
    private static LoginActivity loginScreen(LoginHomeActivity home) {
        click(home, R.id.login_btn);
        return startedActivity(home, LoginActivity.class);
    }

    /** Hands the result of the finished activity back to the one that started it. */
    private static void giveResult(Activity from, Activity finished) {
        // The finished activity's own intent identifies which startActivityForResult call this
        // answers, so `from` must have started `finished` for a result with that same intent.
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The text of the dialog on show. */
    private static String dialogText() {
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Gives an empty string when no dialog has been shown or the latest one is dismissed, so
        // waitFor can poll on it before the dialog appears.
        return d == null || !d.isShowing() ? "" : d.getContentView().getText().toString();
    }

    @Test
    public void j3LoginWithPhoneAndPassword() {
        LoginHomeActivity home = Robolectric.buildActivity(LoginHomeActivity.class).setup().get();
        LoginActivity login = loginScreen(home);
        // The first two checks happen on the device: an empty phone and then a malformed one are
        // refused with a toast, and the user stays logged out.
        type(login, R.id.pwd_et, PASSWORD);
        click(login, R.id.next_btn);
        assertEquals(str(R.string.err_phone_numb_empty), lastToast());
        // Ten digits, one fewer than PHONE, to reach the invalid-number check rather than the
        // empty one.
        type(login, R.id.mobile_et, "1380013800");
        click(login, R.id.next_btn);
        assertEquals(str(R.string.err_phone_numb_invalid), lastToast());
        assertFalse(UserPref.isLogin());

        type(login, R.id.mobile_et, PHONE);
        type(login, R.id.pwd_et, "wrong1");
        click(login, R.id.next_btn);
        // A wrong password does reach the server; its message comes back as a toast and the screen
        // stays open.
        waitFor(() -> "Wrong password".equals(lastToast()));
        assertFalse(login.isFinishing());

        type(login, R.id.pwd_et, PASSWORD);
        click(login, R.id.next_btn);
        // On success the screen stores the login flag and the user, then finishes with RESULT_OK.
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(UserPref.isLogin());
        assertEquals(PHONE, UserDao.getSingleton().getCurrentUser().getMobile());
        // The home screen starts MainActivity and closes itself only once it receives that result.
        giveResult(home, login);
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void j5RegisterWithSmsCode() {
        LoginHomeActivity home = Robolectric.buildActivity(LoginHomeActivity.class).setup().get();
        click(home, R.id.register_btn);
        RegisterActivity reg = startedActivity(home, RegisterActivity.class);
        // "137" plus a number from 10000000 to 99999999 gives eleven digits, random so that
        // repeated registrations against the same server in one JVM rarely pick a phone already in
        // use.
        String phone = "137" + (10000000 + new Random().nextInt(90000000));
        type(reg, R.id.edt_mobile_number, phone);
        click(reg, R.id.btn_re_sent_vcode);
        // Sending the code first asks for confirmation; the send button is disabled once the
        // request has gone out, which is what the wait below detects.
        confirm();
        waitFor(() -> !reg.findViewById(R.id.btn_re_sent_vcode).isEnabled());
        String code = server.lastVerifyCode(phone);
        assertNotNull(code);

        type(reg, R.id.edt_password, "abc123");
        // Any six digits other than the real code: 000000, or 111111 when the real code happens to
        // be 000000.
        type(reg, R.id.edt_verification_code, code.equals("000000") ? "111111" : "000000");
        click(reg, R.id.rightTitle);
        waitFor(() -> "Wrong verification code".equals(lastToast()));
        type(reg, R.id.edt_verification_code, code);
        // Even with the right code, an unknown invite code is refused and no login is stored.
        type(reg, R.id.edt_invite_code, "NOSUCH");
        click(reg, R.id.rightTitle);
        waitFor(() -> "Invalid invite code".equals(lastToast()));
        assertFalse(UserPref.isLogin());

        // An empty invite code counts as none and lets registration go through.
        type(reg, R.id.edt_invite_code, "");
        click(reg, R.id.rightTitle);
        waitFor(reg::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
        assertTrue(UserPref.isLogin());
        assertEquals(phone, UserDao.getSingleton().getCurrentUser().getMobile());
        // Besides returning RESULT_OK, a successful registration goes on to shop creation.
        assertNotNull(startedActivity(reg, ShopCreateActivity.class));

        // the user agreement opens in the app's web page
        TextView agree = (TextView) reg.findViewById(R.id.tv_agree);
        ((Spanned) agree.getText()).getSpans(0, agree.length(), ClickableSpan.class)[0].onClick(agree);
        // Clicking the first clickable span in the agreement text starts the web view activity
        // with its page in the url extra.
        Intent web = shadowOf(reg).getNextStartedActivity();
        assertEquals(MYWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").startsWith("http://mp.weixin.qq.com/"));
    }

    @Test
    public void j6ResetPasswordBySmsThenLogin() {
        String phone = newSeller();
        // newSeller leaves the new account logged in, so the flag is cleared to make the login
        // screen behave as for a logged-out user.
        UserPref.setLogin(false);
        LoginActivity login = loginScreen(Robolectric.buildActivity(LoginHomeActivity.class).setup().get());
        type(login, R.id.mobile_et, phone);
        type(login, R.id.pwd_et, PASSWORD);
        // The forgotten-password link starts the reset screen for a result, which giveResult hands
        // back further down.
        click(login, R.id.pwdforget_tv);
        ResetPwdActivity reset = startedActivity(login, ResetPwdActivity.class);
        // The reset screen asks for the phone first; after the send dialog is confirmed, the group
        // for the code and the new password becomes visible.
        type(reset, R.id.mobile_label, phone);
        click(reset, R.id.rightTitle);
        confirm();
        waitFor(() -> reset.findViewById(R.id.verify_vg).getVisibility() == View.VISIBLE);
        type(reset, R.id.verify_label, server.lastVerifyCode(phone));
        type(reset, R.id.pwd_label, "new456");
        click(reset, R.id.rightTitle);
        // On the logged-out path, success is reported in a dialog asking the user to log in again,
        // and confirming it finishes the screen.
        waitFor(() -> str(R.string.f_reset_pwd_success_relogin_msg).equals(dialogText()));
        confirm();
        assertTrue(reset.isFinishing());

        giveResult(login, reset);
        // Receiving the reset result clears the old password on the login screen, so the new one
        // has to be typed.
        assertEquals("", text(login.getWindow().getDecorView(), R.id.pwd_et));
        type(login, R.id.pwd_et, "new456");
        click(login, R.id.next_btn);
        waitFor(login::isFinishing);
        assertTrue(UserPref.isLogin());
    }

    @Test
    public void j6ToolbarBackStepsFromTheCodeToThePhoneThenCloses() {
        String phone = newSeller();
        UserPref.setLogin(false);
        LoginActivity login = loginScreen(Robolectric.buildActivity(LoginHomeActivity.class).setup().get());
        click(login, R.id.pwdforget_tv);
        ResetPwdActivity reset = startedActivity(login, ResetPwdActivity.class);
        type(reset, R.id.mobile_label, phone);
        click(reset, R.id.rightTitle);
        confirm();
        waitFor(() -> reset.findViewById(R.id.verify_vg).isShown());

        // Back from the code step returns to the phone step without closing; a second back press
        // then closes the screen.
        navigationButton(reset).performClick();
        assertTrue(reset.findViewById(R.id.mobile_label).isShown());
        assertFalse(reset.findViewById(R.id.verify_vg).isShown());
        assertFalse(reset.isFinishing());
        navigationButton(reset).performClick();
        assertTrue(reset.isFinishing());
    }

    @Test
    public void j6ResetPasswordFromUserCenterWhenLoggedIn() {
        String phone = newSeller();
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        // Lets the user center's list bind and lay out its rows before they are read as children.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) center.findViewById(R.id.recyclerview);
        // Only rows currently laid out are children, so the entry must be among them; every row
        // whose title matches is clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.title) instanceof TextView
                    && str(R.string.user_center_modify_password).equals(text(row, R.id.title))) row.performClick();
        }
        ResetPwdActivity reset = startedActivity(center, ResetPwdActivity.class);
        type(reset, R.id.mobile_label, phone);
        click(reset, R.id.rightTitle);
        confirm();
        // Waits until the server holds a code for this phone and the code step is shown.
        waitFor(() -> server.lastVerifyCode(phone) != null && reset.findViewById(R.id.verify_vg).isShown());
        type(reset, R.id.verify_label, server.lastVerifyCode(phone));
        type(reset, R.id.pwd_label, "new456");
        click(reset, R.id.rightTitle);
        waitFor(reset::isFinishing);
        // When logged in, success ends with a toast and closes the screen, instead of the relogin
        // dialog seen on the login path.
        assertEquals(str(R.string.f_reset_pwd_success_msg), lastToast());
        // Code 0 from a direct login with the new password shows the server stored it.
        assertEquals(0, AppTestBase.<UserInfoDto>call(d -> UserApi.requestUserLogin(phone, "new456", d)).code);
    }

    @Test
    public void j7ChangePasswordWithOldOne() {
        String phone = newSeller();
        ModifyPwdActivity modify = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        type(modify, R.id.old_pwd_et, "wrong1");
        type(modify, R.id.new_pwd_et, "new789");
        click(modify, R.id.rightTitle);
        // A wrong old password is refused by the server and leaves the session in place.
        waitFor(() -> "Wrong old password".equals(lastToast()));
        assertTrue(UserPref.isLogin());

        type(modify, R.id.old_pwd_et, PASSWORD);
        click(modify, R.id.rightTitle);
        // A successful change logs the user out; confirming the dialog that follows starts the
        // login home.
        waitFor(() -> !UserPref.isLogin());
        confirm();
        assertEquals(LoginHomeActivity.class.getName(), shadowOf(modify).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, AppTestBase.<UserInfoDto>call(d -> UserApi.requestUserLogin(phone, "new789", d)).code);
        // The old password no longer logs in, and the server answers 20006.
        assertEquals(20006, AppTestBase.<UserInfoDto>call(d -> UserApi.requestUserLogin(phone, PASSWORD, d)).code);
    }

    @Test
    public void j8SessionLossClearsLoginAndOpensLoginHome() {
        login();
        // Ends the session on the server only, so the app's own flag still says logged in.
        call(UserApi::requestLoginOut);
        assertTrue(UserPref.isLogin());
        // The invite screen requests from the server at start; its answer for the lost session
        // clears the login and starts the login home from the application, with both flags set.
        Robolectric.buildActivity(InviteActivity.class).setup();
        waitFor(() -> !UserPref.isLogin());
        Intent relogin = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginHomeActivity.class.getName(), relogin.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, relogin.getFlags());
    }

    @Test
    public void j9LogoutFromUserCenter() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The toolbar's navigation button opens the user center from the main screen.
        navigationButton(main).performClick();
        UserCenterActivity center = startedActivity(main, UserCenterActivity.class);
        click(center, R.id.user_center_logout);
        confirm();
        waitFor(center::isFinishing);
        assertFalse(UserPref.isLogin());
        assertEquals(Activity.RESULT_OK, shadowOf(center).getResultCode());
        // Logout also ends the session on the server, which now answers an invite code request
        // with 20007.
        assertEquals(20007, AppTestBase.<InviteCodeDto>call(InviteApi::requestInviteCode).code);
        // The main screen closes itself once it receives the user center's OK result.
        giveResult(main, center);
        assertTrue(main.isFinishing());
    }
}
