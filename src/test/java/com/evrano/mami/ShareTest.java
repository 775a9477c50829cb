package com.evrano.mami;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evrano.mami.activity.GoodsDetailActivity;
import com.evrano.mami.activity.LoginHomeActivity;
import com.evrano.mami.activity.MainActivity;
import com.evrano.mami.activity.RegisterActivity;
import com.evrano.mami.activity.ShopCreateActivity;
import com.evrano.mami.model.SocialAccount;
import com.evrano.mami.ormlite.SocialAccountDao;
import com.evrano.mami.ormlite.UserDao;
import com.evrano.mami.pref.UserPref;
import com.evrano.share.ShareBlock;
import com.evrano.share.model.ShareContent;
import com.evrano.share.wechat.WechatLoginManager;
import com.evrano.sharecommon.SocialCommon.PlatformType;
import com.evrano.sharecommon.SocialUtil;
import com.evrano.wallet.WalletActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupWindow;

import java.io.File;
import java.util.HashMap;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J4 WeChat login, J38 sharing, J40 the wallet screen. */
public class ShareTest extends AppTestBase {

    @After
    public void noWechat() {
        WechatLoginManager.setTestAccount(null);
        ShareBlock.getShares().clear();
    }

    /** Hands the WeChat stand-in a signed-in user (the keys its sign-in answers with). */
    private static String wechat() {
        String openId = "wx" + new Random().nextInt(1 << 30);
        HashMap<String, Object> user = new HashMap<>();
        user.put("openid", openId);
        user.put("unionid", "union-" + openId);
        user.put("nickname", "Mia");
        user.put("headimgurl", server.getBaseUrl() + "/img/avatar.png");
        user.put("sex", 2);
        user.put("province", "Zhejiang");
        user.put("city", "Hangzhou");
        WechatLoginManager.setTestAccount(user);
        return openId;
    }

    private static LoginHomeActivity wechatLogin() {
        LoginHomeActivity home = Robolectric.buildActivity(LoginHomeActivity.class).setup().get();
        home.findViewById(R.id.login_weixin_btn).performClick();
        return home;
    }

    @Test
    public void wechatLoginRegistersAnUnknownAccountThenLogsItIn() {
        String openId = wechat();
        LoginHomeActivity home = wechatLogin();
        ShadowActivity shadowHome = shadowOf(home);
        waitFor(() -> shadowHome.peekNextStartedActivityForResult() != null);
        Intent toRegister = shadowHome.getNextStartedActivityForResult().intent;
        SocialAccount account = SocialAccountDao.getSingleton().getSocialAccount(PlatformType.weixin);
        assertEquals(openId, account.getAppOpenId());
        assertEquals(2, account.getSex());

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
        assertEquals(View.GONE, register.findViewById(R.id.vg_register_pwd).getVisibility());
        String phone = "137" + (10000000 + new Random().nextInt(89999999));
        ((EditText) register.findViewById(R.id.edt_mobile_number)).setText(phone);
        register.findViewById(R.id.btn_re_sent_vcode).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> server.lastVerifyCode(phone) != null);
        ((EditText) register.findViewById(R.id.edt_verification_code)).setText(server.lastVerifyCode(phone));
        register.findViewById(R.id.rightTitle).performClick();
        waitFor(register::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        assertNotNull(startedActivity(register, ShopCreateActivity.class));
        assertEquals(phone, UserDao.getSingleton().getCurrentUser().getMobile());
        shadowHome.receiveResult(toRegister, Activity.RESULT_OK, null);
        assertTrue(home.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowHome.getNextStartedActivity().getComponent().getClassName());

        // the account is known now: the next WeChat login goes straight home
        UserPref.setLogin(false);
        LoginHomeActivity again = wechatLogin();
        waitFor(again::isFinishing);
        assertTrue(UserPref.isLogin());
        assertEquals(phone, UserDao.getSingleton().getCurrentUser().getMobile());
        assertNotNull(startedActivity(again, MainActivity.class));
    }

    @Test
    public void wechatLoginWithoutWechatSaysSo() {
        LoginHomeActivity home = wechatLogin();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(home.getString(R.string.share_install_wechat_tips), lastToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.isFinishing());
        assertNull(SocialAccountDao.getSingleton().getSocialAccount(PlatformType.weixin));
    }
}
