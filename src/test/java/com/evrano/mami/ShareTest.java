/*
 * Exercises WeChat sign-in, the app's share sheets and the wallet screen under Robolectric,
 * watching WechatLoginManager and ShareBlock as the observable ends. A test turns WeChat on by
 * handing WechatLoginManager an account map; without one, the app reports that WeChat is not
 * installed. Every share the app sends is recorded in ShareBlock's list, and shared() consumes
 * that list from the front, so assertions follow the order the shares were made. The @After step
 * resets both the account and the recorded shares, so the tests do not depend on run order.
 */
package com.evrano.mami;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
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
import com.evrano.mami.activity.MallWebDetailActivity;
import com.evrano.mami.activity.RegisterActivity;
import com.evrano.mami.activity.ShopCreateActivity;
import com.evrano.mami.activity.ShopDetailActivity;
import com.evrano.mami.api.HttpApiBase;
import com.evrano.mami.api.ShopApi;
import com.evrano.mami.dto.BaseDTO;
import com.evrano.mami.dto.ShopInfoDto;
import com.evrano.mami.model.MMShop;
import com.evrano.mami.model.SocialAccount;
import com.evrano.mami.ormlite.ShopDao;
import com.evrano.mami.ormlite.SocialAccountDao;
import com.evrano.mami.ormlite.UserDao;
import com.evrano.mami.pref.UserPref;
import com.evrano.mami.util.UiNavigation;
import com.evrano.share.ShareBlock;
import com.evrano.share.model.ShareContent;
import com.evrano.share.wechat.WechatLoginManager;
import com.evrano.sharecommon.SocialCommon.PlatformType;
import com.evrano.sharecommon.SocialUtil;
import com.evrano.wallet.WalletActivity;
import com.evrano.wallet.WalletFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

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
        // A null account makes WeChat unavailable for whatever runs next, and the recorded shares
        // are emptied as well.
        WechatLoginManager.setTestAccount(null);
        ShareBlock.getShares().clear();
    }

    /** Hands the WeChat stand-in a signed-in user (the keys its sign-in answers with). */
    private static String wechat() {
        // A random open id below 2^30 makes each call a WeChat user the server has not seen, so
        // sign-in takes the register path.
        String openId = "wx" + new Random().nextInt(1 << 30);
        HashMap<String, Object> user = new HashMap<>();
        user.put("openid", openId);
        user.put("unionid", "union-" + openId);
        user.put("nickname", "Mia");
        // The avatar URL points at the test's server base URL, so any fetch of it is answered
        // there.
        user.put("headimgurl", server.getBaseUrl() + "/img/avatar.png");
        // Sex 2 is the value the register test expects to find on the saved social account.
        user.put("sex", 2);
        user.put("province", "Zhejiang");
        user.put("city", "Hangzhou");
        WechatLoginManager.setTestAccount(user);
        return openId;
    }

    private static LoginHomeActivity wechatLogin() {
        LoginHomeActivity home = Robolectric.buildActivity(LoginHomeActivity.class).setup().get();
        // The WeChat button starts sign-in with whatever account is set, or with none.
        home.findViewById(R.id.login_weixin_btn).performClick();
        return home;
    }

    @Test
    public void wechatLoginRegistersAnUnknownAccountThenLogsItIn() {
        String openId = wechat();
        LoginHomeActivity home = wechatLogin();
        ShadowActivity shadowHome = shadowOf(home);
        // Sign-in finishes asynchronously, so the test waits until the home screen has asked to
        // start something for a result. For an unknown account that is registration.
        waitFor(() -> shadowHome.peekNextStartedActivityForResult() != null);
        Intent toRegister = shadowHome.getNextStartedActivityForResult().intent;
        // Before any registering, the WeChat profile is already stored as the weixin social
        // account.
        SocialAccount account = SocialAccountDao.getSingleton().getSocialAccount(PlatformType.weixin);
        assertEquals(openId, account.getAppOpenId());
        assertEquals(2, account.getSex());

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
        // Registration reached from WeChat hides the password fields.
        assertEquals(View.GONE, register.findViewById(R.id.vg_register_pwd).getVisibility());
        // 137 plus a value from 10000000 to 99999998 always gives an 11-digit number, and the
        // random part keeps reruns from reusing one.
        String phone = "137" + (10000000 + new Random().nextInt(89999999));
        ((EditText) register.findViewById(R.id.edt_mobile_number)).setText(phone);
        register.findViewById(R.id.btn_re_sent_vcode).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The server records the code it sent for this number, and the test types it in once it
        // exists.
        waitFor(() -> server.lastVerifyCode(phone) != null);
        ((EditText) register.findViewById(R.id.edt_verification_code)).setText(server.lastVerifyCode(phone));
        // The title bar's right button submits the registration.
        register.findViewById(R.id.rightTitle).performClick();
        waitFor(register::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        // A registered user is sent on to create a shop, and the new current user carries the
        // typed phone.
        assertNotNull(startedActivity(register, ShopCreateActivity.class));
        assertEquals(phone, UserDao.getSingleton().getCurrentUser().getMobile());
        // Passing registration's result back makes the home screen finish and open the main
        // screen.
        shadowHome.receiveResult(toRegister, Activity.RESULT_OK, null);
        assertTrue(home.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowHome.getNextStartedActivity().getComponent().getClassName());

        // the account is known now: the next WeChat login goes straight home
        UserPref.setLogin(false);
        // Keeps the session from registration, to show that the second sign-in is given a new one.
        String registered = UserDao.getSingleton().getAuthSession();
        LoginHomeActivity again = wechatLogin();
        // A known open id skips registration: the home screen finishes on its own, and the user is
        // signed in again with the same phone.
        waitFor(again::isFinishing);
        assertTrue(UserPref.isLogin());
        assertEquals(phone, UserDao.getSingleton().getCurrentUser().getMobile());
        assertFalse(registered.equals(UserDao.getSingleton().getAuthSession()));
        assertNotNull(startedActivity(again, MainActivity.class));
    }

    @Test
    public void wechatLoginWithoutWechatSaysSo() {
        LoginHomeActivity home = wechatLogin();
        // Sign-in work is posted to the main looper; idling it runs that work before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(home.getString(R.string.share_install_wechat_tips), lastToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.isFinishing());
        // Without WeChat, no social account is stored.
        assertNull(SocialAccountDao.getSingleton().getSocialAccount(PlatformType.weixin));
    }

    /** Taps the item of the app's share sheet (a cocosw BottomSheet) that has the given id. */
    private static void sheetItem(int id) {
        // Reads the latest dialog, so it must run right after the sheet opens. Every item with a
        // matching id is clicked.
        GridView grid = (GridView) ShadowDialog.getLatestDialog().findViewById(
                com.cocosw.bottomsheet.R.id.bottom_sheet_gridview);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((MenuItem) grid.getAdapter().getItem(i)).getItemId() == id) {
                grid.performItemClick(null, i, id);
            }
        }
    }

    private static ShareContent shared(String platform, int shareType) {
        // The share may wait on an image download, so this polls until one is recorded. remove(0)
        // consumes it, so the next call sees the following share.
        waitFor(() -> !ShareBlock.getShares().isEmpty());
        ShareBlock.Shared shared = ShareBlock.getShares().remove(0);
        assertEquals(platform, shared.platform);
        assertEquals(shareType, shared.shareType);
        // the image was fetched to a local file first
        assertTrue(new File(shared.content.getImageUrl()).length() > 0);
        return shared.content;
    }

    @Test
    public void productDetailSharesTheProductToWechat() {
        login();
        wechat();
        // Product 1001 is one the test's server knows; its title and link are checked below.
        Intent intent = new Intent().putExtra("product_id", "1001");
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        // The share action only becomes visible once the product has loaded.
        waitFor(() -> detail.getActionBarToolbar().getMenu().findItem(R.id.detail_share).isVisible());
        shadowOf(detail).clickMenuItem(R.id.detail_share);
        sheetItem(R.id.share_platform_wechat);
        // The WeChat item records shareType 0, while the friends item used later records 1.
        ShareContent content = shared("wechat", 0);
        assertEquals("Alpha Alpha Formula 1", content.getTitle());
        assertEquals(detail.getString(R.string.share_goods_desc), content.getContent());
        // The link is the product page with shop_id=50001 appended as a query parameter.
        assertEquals(server.getBaseUrl() + "/h5/item/1001?shop_id=50001", content.getURL());
        // Choosing a platform dismisses the sheet.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shopAndPromotionShareTheirOwnTextAndLinkAndNeedWechat() {
        login();
        // The shop is fetched from the server and saved locally, so its description and URL are
        // stored before the detail screen is built.
        ShopApi.requestShopInfo("50001", new HttpApiBase.ApiBaseDelegate<ShopInfoDto>() {
            @Override
            public void onRequestSuccess(BaseDTO dto) {
                ShopDao.getSingleton().saveOrUpdate(((ShopInfoDto) dto).getShop());
            }
        });
        // A shop URL in ShopDao shows that the save has happened.
        waitFor(() -> ShopDao.getSingleton().getShop().getShopUrl() != null);
        MMShop shop = ShopDao.getSingleton().getShop();
        ShopDetailActivity detail = Robolectric.buildActivity(ShopDetailActivity.class).setup().get();
        // without WeChat the user is told so and nothing is shared
        shadowOf(detail).clickMenuItem(R.id.menu_share);
        sheetItem(R.id.share_platform_friends);
        // The missing-WeChat toast can follow asynchronous work, so it is polled; afterwards no
        // share must be recorded.
        waitFor(() -> detail.getString(R.string.share_install_wechat_tips).equals(lastToast()));
        assertTrue(ShareBlock.getShares().isEmpty());

        // With an account set, the same choice now goes through.
        wechat();
        shadowOf(detail).clickMenuItem(R.id.menu_share);
        sheetItem(R.id.share_platform_friends);
        // The friends item records shareType 1.
        ShareContent content = shared("wechat", 1);
        assertEquals(detail.getString(R.string.share_shop_title), content.getTitle());
        assertEquals(shop.getDescription(), content.getContent());
        assertEquals(shop.getShopUrl(), content.getURL());

        // a promotion opened from home carries the shop in its link
        UiNavigation.startPromotionDetailActivity(detail, "1", server.getBaseUrl() + "/h5/promotion/1", "Diaper Week",
                server.getBaseUrl() + "/img/promotion_1.png");
        // The promotion screen is the activity the navigation helper asked to start, built from
        // that intent.
        MallWebDetailActivity page = startedActivity(detail, MallWebDetailActivity.class);
        shadowOf(page).clickMenuItem(R.id.menu_share);
        sheetItem(R.id.share_platform_wechat);
        content = shared("wechat", 0);
        assertEquals("Diaper Week", content.getTitle());
        assertEquals(page.getString(R.string.share_promotion_desc), content.getContent());
        // The promotion link gains the shop's id as a shop_id query parameter.
        assertEquals(server.getBaseUrl() + "/h5/promotion/1?shop_id=50001", content.getURL());
    }

    @Test
    public void shareBoardSendsTheWebPageToTheChosenPlatform() {
        LoginHomeActivity activity = Robolectric.buildActivity(LoginHomeActivity.class).setup().get();
        // shareAll opens a popup share board instead of a bottom sheet, with the given texts and
        // URLs.
        new SocialUtil(activity).shareAll("Title", "Text", "http://img.example/a.png", "http://web.example/p");
        PopupWindow board = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(board.isShowing());
        // The QZone button records a qq share of type 1 and closes the board.
        board.getContentView().findViewById(com.evrano.sharecommon.R.id.qzone).performClick();
        assertFalse(board.isShowing());
        // No polling here: the share is recorded during the click, and the image URL stays the
        // remote one given rather than a local file.
        ShareBlock.Shared shared = ShareBlock.getShares().get(0);
        assertEquals("qq", shared.platform);
        assertEquals(1, shared.shareType);
        assertEquals("Title", shared.content.getTitle());
        assertEquals("Text", shared.content.getContent());
        assertEquals("http://web.example/p", shared.content.getURL());
        assertEquals("http://img.example/a.png", shared.content.getImageUrl());
    }

    @Test
    public void walletScreenShowsTheWalletPage() {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // The wallet activity hosts its fragment in the container with id fragment, and that
        // fragment's view must be on screen.
        Fragment page = wallet.getSupportFragmentManager().findFragmentById(com.evrano.wallet.R.id.fragment);
        assertTrue(page instanceof WalletFragment);
        assertTrue(page.getView().isShown());
    }
}
