/*
 * Gathers static helpers that build an Intent for each screen of the app and start it, so callers
 * pass only the data that screen needs. Helpers that take a Fragment start the screen for a result
 * under one of the REQUEST_ constants below, and the fragment matches that code when the result
 * comes back. Helpers that take a Context start the screen with no result, and many add
 * FLAG_ACTIVITY_NEW_TASK so they also work from a non-Activity context. Link helpers trim the
 * string, open http links in an in-app web view and hand any other scheme to the system through
 * ACTION_VIEW. Shop data comes from the ShopDao singleton wherever a shop id or embed URL is
 * needed.
 */
package com.evrano.mami.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Toast;

import com.evrano.mami.MyApplication;
import com.evrano.mami.R;
import com.evrano.mami.activity.AddrActivity;
import com.evrano.mami.activity.BankActivity;
import com.evrano.mami.activity.CustomerOrderActivity;
import com.evrano.mami.activity.CustomerSearchActivity;
import com.evrano.mami.activity.EarningActivity;
import com.evrano.mami.activity.EarningCardActivity;
import com.evrano.mami.activity.ExpressActivity;
import com.evrano.mami.activity.FeedbackActivity;
import com.evrano.mami.activity.GoodsDetailActivity;
import com.evrano.mami.activity.GoodsPictureActivity;
import com.evrano.mami.activity.IntroActivity;
import com.evrano.mami.activity.InviteActivity;
import com.evrano.mami.activity.LoginActivity;
import com.evrano.mami.activity.LoginHomeActivity;
import com.evrano.mami.activity.MYWebViewActivity;
import com.evrano.mami.activity.MainActivity;
import com.evrano.mami.activity.MallListDetailActivity;
import com.evrano.mami.activity.MallMainActivity;
import com.evrano.mami.activity.MallProductActivity;
import com.evrano.mami.activity.MallSearchResultActivity;
import com.evrano.mami.activity.MallWebDetailActivity;
import com.evrano.mami.activity.MessageActivity;
import com.evrano.mami.activity.ModifyPwdActivity;
import com.evrano.mami.activity.OrderDetailActivity;
import com.evrano.mami.activity.OrderSearchActivity;
import com.evrano.mami.activity.QRShareActivity;
import com.evrano.mami.activity.RegisterActivity;
import com.evrano.mami.activity.ResetPwdActivity;
import com.evrano.mami.activity.SchoolActivity;
import com.evrano.mami.activity.ShopCreateActivity;
import com.evrano.mami.activity.ShopDetailActivity;
import com.evrano.mami.activity.ShopEditActivity;
import com.evrano.mami.activity.ShopH5Activity;
import com.evrano.mami.activity.SimpleTextActivity;
import com.evrano.mami.activity.UserCenterActivity;
import com.evrano.mami.model.MMCustomer;
import com.evrano.mami.model.MMProductInfo;
import com.evrano.mami.model.QRShare;
import com.evrano.mami.model.SocialAccount;
import com.evrano.mami.ormlite.ShopDao;
import com.evrano.multi_image_selector.MultiImageSelectorActivity;
import com.umeng.fb.FeedbackAgent;

import java.io.File;

/**
 * Holds no state; every field is a static final request code and every method is static, so
 * nothing needs constructing or ordering between calls.
 */
public class UiNavigation {
	/**
	 * Request codes given to startActivityForResult; the caller's result callback compares the
	 * returned requestCode against these to learn which screen finished.
	 */
	public static final int REQUEST_USERCENTER = 10011;
	public static final int REQUEST_CAMERA = 10008;
	public static final int REQUEST_LOGIN = 10004;
	public static final int REQUEST_RESET_PWD = 10005;
	public static final int REQUEST_SHOP_DETAIL = 10007;
	public static final int REQUEST_REGISTER = 10013;
	public static final int REQUEST_ADDR = 10013;
	public static final int REQUEST_CROP_PHOTO = 10010;
	public static final int REQUEST_PICK_PHOTO = 10009;
	public static final int REQUEST_BIND_CARD = 10012;
	public static final int REQUEST_BANK = 10014;

	/**
	 * Builds the query parameter from the shop that ShopDao holds, so shop id 42 gives
	 * "shop_id=42". The result of getShop() is used without a null check, so a shop must already
	 * be stored before this is called.
	 */
	public static String appendShopIdParam() {
		return "shop_id=" + ShopDao.getSingleton().getShop().getShopId();
	}

	/**
	 * Opens the multi-image picker with the camera tile shown and at most 9 picks, passing
	 * selectMode through for the picker to read. The result goes back to the fragment under
	 * REQUEST_PICK_PHOTO. The application context is enough to build the Intent because the
	 * fragment starts it.
	 */
	public static void pickImage(Fragment fragment, int selectMode) {
		Intent intent = new Intent(MyApplication.getInstance(),
				MultiImageSelectorActivity.class);
		intent.putExtra("show_camera", true);
		intent.putExtra("max_select_count", 9);
		intent.putExtra("select_count_mode", selectMode);
		fragment.startActivityForResult(intent, REQUEST_PICK_PHOTO);
	}

	public static void showCameraAction(Fragment fragment, File file) {
		// create Intent to take a picture and return control to the calling
		// application
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// resolveActivity returns null when no installed app handles image capture, so the check
		// avoids ActivityNotFoundException and shows a toast instead.
		if (intent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
			// With EXTRA_OUTPUT the camera app writes the full image into this file instead of
			// returning a thumbnail in the result, so after REQUEST_CAMERA the caller reads the
			// photo from the file it passed in.
			Uri outputFileUri = Uri.fromFile(file);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
			fragment.startActivityForResult(intent, REQUEST_CAMERA);
		} else {
			Toast.makeText(fragment.getActivity(), R.string.msg_no_camera,
					Toast.LENGTH_SHORT).show();
		}
	}

	public static void startAboutActivity(Context context) {
		Intent intent = new Intent(context, MYWebViewActivity.class);
		intent.putExtra(StaticExtraName.Common.TITLE,
				context.getString(R.string.about_mami));
		// The android_res scheme loads a page packaged in the app's res/raw folder, so no network
		// is needed.
		intent.putExtra(StaticExtraName.Common.URL, "file:///android_res/raw/about.html");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * Routes a link by its prefix after trimming. Anything starting with "http" (which also covers
	 * "https") opens in the in-app web view. Any other string goes to whichever app handles
	 * ACTION_VIEW for the parsed URI. Null, empty or all-space input does nothing, and an
	 * exception from either branch is caught, so the call returns without opening anything.
	 */
	public static void startActivityWithUri(Context context, String uri) {
		try {
			// The null test runs first so trim() is never called on null, and trimming inside the
			// test makes a string of only spaces count as empty.
			if (!TextUtils.isEmpty(uri != null ? uri.trim() : null)) {
				uri = uri.trim();
				if (uri.startsWith("http")) {
					startWebViewActivity(context, uri);
				} else {
					Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse(uri));
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Same routing as the two-argument form, with the title forwarded. The web view gets it as its
	 * title. The ACTION_VIEW Intent carries it under the Common TITLE key, which only a receiver
	 * that reads that key will use.
	 */
	public static void startActivityWithUri(Context context, String uri,
			String title) {
		try {
			if (!TextUtils.isEmpty(uri != null ? uri.trim() : null)) {
				uri = uri.trim();
				if (uri.startsWith("http")) {
					startWebViewActivity(context, uri, title);
				} else {
					Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse(uri));
					intent.putExtra(StaticExtraName.Common.TITLE, title);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Opens the address screen with addrType under "addr_type" and returns its result under
	 * REQUEST_ADDR.
	 */
	public static void startAddrActivity(Fragment fragment, int addrType) {
		Intent intent = new Intent(MyApplication.getInstance(),
				AddrActivity.class);
		intent.putExtra("addr_type", addrType);
		// SINGLE_TOP reuses the screen when it is already on top of the stack instead of stacking
		// a second copy.
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		fragment.startActivityForResult(intent, REQUEST_ADDR);
	}

	public static void startBankActivity(Fragment fragment) {
		Intent intent = new Intent(MyApplication.getInstance(),
				BankActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		fragment.startActivityForResult(intent, REQUEST_BANK);
	}

	/**
	 * The customer is put in a Bundle under "customer", the key CustomerOrderActivity has to read
	 * it back with.
	 */
	public static void startCustomerOrderActivity(Context context,
			MMCustomer customer) {
		Intent intent = new Intent(context, CustomerOrderActivity.class);
		Bundle b = new Bundle();
		b.putSerializable("customer", customer);
		intent.putExtras(b);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * Uses the Earning TITLE key, not the Common one, with text from a string resource. No
	 * NEW_TASK flag is added, so the call expects an Activity context.
	 */
	public static void startEarningActivity(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, EarningActivity.class);
		intent.putExtra(StaticExtraName.Earning.TITLE,
				context.getString(R.string.earning_about_mami));
		context.startActivity(intent);
	}

	/**
	 * The Intent is built on the fragment's host Activity, so the fragment must be attached.
	 * bindCard travels as "bind_card", and the result returns under REQUEST_BIND_CARD.
	 */
	public static void startEarningCardActivity(Fragment fragment, String title,
			boolean bindCard) {
		Intent intent = new Intent();
		intent.setClass(fragment.getActivity(), EarningCardActivity.class);
		intent.putExtra(StaticExtraName.Earning.TITLE, title);
		intent.putExtra("bind_card", bindCard);
		fragment.startActivityForResult(intent, REQUEST_BIND_CARD);
	}

	/**
	 * The order code travels under "code", the same key startOrderDetailActivity uses for its
	 * screen.
	 */
	public static void startExpressActivity(Context context, String code) {
		Intent intent = new Intent(context, ExpressActivity.class);
		Bundle b = new Bundle();
		b.putString("code", code);
		intent.putExtras(b);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * A new FeedbackAgent is made on each call, and the id of its default conversation is passed
	 * as "conversation_id" for the feedback screen.
	 */
	public static void startFeedbackActivity(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, FeedbackActivity.class);
		FeedbackAgent agent = new FeedbackAgent(context);
		String conversationId = agent.getDefaultConversation().getId();
		intent.putExtra("conversation_id", conversationId);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * Passes only the product id, while startGoodsPictureActivity below passes a whole
	 * MMProductInfo object.
	 */
	public static void startGoodsDetailActivity(Context context, String productId) {
		Intent intent = new Intent();
		intent.setClass(context, GoodsDetailActivity.class);
		intent.putExtra("product_id", productId);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
	public static void startGoodsPictureActivity(Context context, MMProductInfo product) {
		Intent intent = new Intent(context, GoodsPictureActivity.class);
		intent.putExtra("product", product);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void startHomeActivity(Context context) {
		startHomeActivity(context, 0);
	}

	/**
	 * setFlags replaces any earlier flags with CLEAR_TOP alone. That finishes the screens above an
	 * existing MainActivity in the task and brings it forward. The index is passed as "Tab", and
	 * the one-argument form uses 0.
	 */
	public static void startHomeActivity(Context context, int tabIndex) {
		Intent intent = new Intent();
		intent.setClass(context, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("Tab", tabIndex);
		context.startActivity(intent);
	}

	public static void startIntroActivity(Context context) {
		Intent intent = new Intent(context, IntroActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * No flags are added, so this expects an Activity context.
	 */
	public static void startInviteActivity(Context context) {
		Intent intent = new Intent(context, InviteActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Result returns under REQUEST_LOGIN, the same code startLoginHomeActivity uses when called
	 * from an Activity.
	 */
	public static void startLoginActivity(Fragment fragment) {
		Intent intent = new Intent(MyApplication.getInstance(),
				LoginActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		fragment.startActivityForResult(intent, REQUEST_LOGIN);
	}

	public static void startLoginHomeActivity(Context context) {
		Intent intent = new Intent(context, LoginHomeActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// Only an Activity can receive a result; from any other context the screen starts in a new
		// task with no result delivered.
		if (context instanceof Activity) {
			((Activity) context).startActivityForResult(intent, REQUEST_LOGIN);
		} else {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	/**
	 * The list id goes under the plain key "id" and the title under the Mall TITLE key, next to
	 * the is_promotion flag.
	 */
	public static void startMallListDetailActivity(Context context,
			String title, String listId, boolean isPromotion) {
		Intent intent = new Intent();
		intent.setClass(context, MallListDetailActivity.class);
		intent.putExtra("id", listId);
		intent.putExtra(StaticExtraName.Mall.TITLE, title);
		intent.putExtra("is_promotion", isPromotion);
		context.startActivity(intent);
	}

	public static void startMallMainActivity(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, MallMainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		context.startActivity(intent);
	}

	public static void startMallProductActivity(Context context,
			String subCategoryId, String title) {
		Intent intent = new Intent();
		intent.putExtra("sub_category_id", subCategoryId);
		intent.putExtra(StaticExtraName.Mall.TITLE, title);
		intent.setClass(context, MallProductActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Routes a mall topic link the same way startActivityWithUri routes a link. An http link opens
	 * MallWebDetailActivity as a non-promotion page. Any other scheme goes to ACTION_VIEW with the
	 * same id, title and image extras. Empty input and exceptions end the call silently. The
	 * ACTION_VIEW branch uses the Common TITLE key while the web branch uses the Mall one.
	 */
	public static void startMallTopicDetailActivity(Context context,
			String id, String url, String title, String imgUrl) {
		try {
			if (!TextUtils.isEmpty(url != null ? url.trim() : null)) {
				url = url.trim();
				if (url.startsWith("http")) {
					startMallWebDetailActivity(context, id,
							url, title, imgUrl, false);
				} else {
					Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse(url));
					intent.putExtra("id", id);
					intent.putExtra(StaticExtraName.Common.TITLE, title);
					intent.putExtra("is_promotion", false);
					intent.putExtra("img_url", imgUrl);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Shared target for topic and promotion links. isPromotion is false when called from
	 * startMallTopicDetailActivity and true from startPromotionDetailActivity.
	 */
	public static void startMallWebDetailActivity(Context context, String id,
			String url, String title, String imgUrl, boolean isPromotion) {
		Intent intent = new Intent();
		intent.setClass(context, MallWebDetailActivity.class);
		intent.putExtra("id", id);
		intent.putExtra(StaticExtraName.Mall.URL, url);
		intent.putExtra(StaticExtraName.Mall.TITLE, title);
		intent.putExtra("is_promotion", isPromotion);
		intent.putExtra("img_url", imgUrl);
		context.startActivity(intent);
	}

	public static void startMessageActivity(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, MessageActivity.class);
		context.startActivity(intent);
	}

	public static void startModifyPwdActivity(Context context) {
		Intent intent = new Intent(context, ModifyPwdActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void startOrderDetailActivity(Context context, String code) {
		Intent intent = new Intent(context, OrderDetailActivity.class);
		Bundle b = new Bundle();
		b.putString("code", code);
		intent.putExtras(b);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * Like the topic helper, but it marks the page as a promotion and, for http links only,
	 * appends the current shop id to the URL first.
	 */
	public static void startPromotionDetailActivity(Context context, String id,
			String url, String title, String imgUrl) {
		try {
			if (!TextUtils.isEmpty(url != null ? url.trim() : null)) {
				url = url.trim();
				if (url.startsWith("http")) {
					// Chooses the separator in front of the shop parameter. A URL with no "?" gets
					// "?". One already ending in "?" or "&" gets nothing. Any other URL gets "&".
					// For shop id 7, ".../p" becomes ".../p?shop_id=7" and ".../p?a=1" becomes
					// ".../p?a=1&shop_id=7".
					StringBuilder urlWithShopId = new StringBuilder(url);
					urlWithShopId.append(url.contains("?") ? (url.endsWith("&") || url
							.endsWith("?")) ? "" : "&" : "?").append(
							appendShopIdParam());
					startMallWebDetailActivity(context, id, urlWithShopId.toString(),
							title, imgUrl, true);
				} else {
					// Non-web links get no shop id appended; only the extras mark them as a
					// promotion.
					Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse(url));
					intent.putExtra("id", id);
					intent.putExtra(StaticExtraName.Mall.TITLE, title);
					intent.putExtra("is_promotion", true);
					intent.putExtra("img_url", imgUrl);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * The QR share object travels under "qr_share".
	 */
	public static void startQRCodeActivity(Context context, QRShare qrShare) {
		Intent intent = new Intent(context, QRShareActivity.class);
		intent.putExtra("qr_share", qrShare);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void startRegisterActivity(Fragment fragment) {
		Intent intent = new Intent(MyApplication.getInstance(),
				RegisterActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		fragment.startActivityForResult(intent, REQUEST_REGISTER);
	}

	/**
	 * Same as the plain register helper, but it also sends the social account under
	 * "social_account". Both return under REQUEST_REGISTER, so the caller handles them in one
	 * branch.
	 */
	public static void startRegisterActivity(Fragment fragment, SocialAccount socialAccount) {
		Intent intent = new Intent(MyApplication.getInstance(),
				RegisterActivity.class);
		Bundle b = new Bundle();
		b.putSerializable("social_account", socialAccount);
		intent.putExtras(b);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		fragment.startActivityForResult(intent, REQUEST_REGISTER);
	}

	/**
	 * NEW_TASK lets any context call this, and CLEAR_TOP finishes the screens above an existing
	 * login home screen in its task, so Back does not return to them.
	 */
	public static void startRelogin(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, LoginHomeActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	public static void startResetpwdActivity(Fragment fragment) {
		Intent intent = new Intent(MyApplication.getInstance(),
				ResetPwdActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		fragment.startActivityForResult(intent, REQUEST_RESET_PWD);
	}

	/**
	 * No flags are added, so this expects an Activity context.
	 */
	public static void startSchoolActivity(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, SchoolActivity.class);
		context.startActivity(intent);
	}

	/**
	 * "search_request" marks the launch as a search. setFlags with CLEAR_TOP returns to an
	 * existing search screen in the task and drops the screens above it.
	 */
	public static void startSearchCustomerActivity(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, CustomerSearchActivity.class);
		intent.putExtra("search_request", true);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	public static void startSearchMallActivity(Context context) {
		startSearchMallActivity(context, null);
	}

	public static void startSearchMallActivity(Context context, String userQuery) {
		Intent intent = new Intent();
		intent.setClass(context, MallSearchResultActivity.class);
		intent.putExtra("search_request", true);
		// A null or empty query leaves "user_query" out entirely, so the screen sees no key rather
		// than an empty string.
		if (!TextUtils.isEmpty(userQuery))
			intent.putExtra("user_query", userQuery);
		// Unlike the customer and order search helpers, this uses NEW_TASK instead of CLEAR_TOP.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void startSearchOrderActivity(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, OrderSearchActivity.class);
		intent.putExtra("search_request", true);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	/**
	 * The create, detail and edit shop screens all return under REQUEST_SHOP_DETAIL, so one branch
	 * of the caller's result handler covers them.
	 */
	public static void startShopCreateActivity(Fragment fragment) {
		Intent intent = new Intent(MyApplication.getInstance(),
				ShopCreateActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		fragment.startActivityForResult(intent, REQUEST_SHOP_DETAIL);
	}

	public static void startShopDetailActivity(Fragment fragment) {
		Intent intent = new Intent(MyApplication.getInstance(),
				ShopDetailActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		fragment.startActivityForResult(intent, REQUEST_SHOP_DETAIL);
	}

	/**
	 * This form has no caller to return to and uses the application context, so it needs NEW_TASK
	 * and no result comes back.
	 */
	public static void startShopDetailActivity() {
		Context context = MyApplication.getInstance();
		Intent intent = new Intent(MyApplication.getInstance(),
				ShopDetailActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void startShopEditActivity(Fragment fragment,
			int editType) {
		Intent intent = new Intent(MyApplication.getInstance(),
				ShopEditActivity.class);
		// editType travels as "edit_type" for ShopEditActivity to read.
		intent.putExtra("edit_type", editType);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		fragment.startActivityForResult(intent, REQUEST_SHOP_DETAIL);
	}

	public static void startShopH5Activity(Context context) {
		// Reads the embed URL of the stored shop; when it is null or empty, nothing opens.
		String url = ShopDao.getSingleton().getShop().getEmbedUrl();
		if (!TextUtils.isEmpty(url)) {
			Intent intent = new Intent(context, ShopH5Activity.class);
			intent.putExtra(StaticExtraName.Common.TITLE,
					context.getString(R.string.shop_h5_title));
			intent.putExtra(StaticExtraName.Common.URL, url);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	/**
	 * No flags are added, so this expects an Activity context. The text and title go under the
	 * Common keys.
	 */
	public static void startSimpleTextActivity(Context context, String content,
			String title) {
		Intent intent = new Intent();
		intent.setClass(context, SimpleTextActivity.class);
		intent.putExtra(StaticExtraName.Common.TITLE, title);
		intent.putExtra(StaticExtraName.Common.CONTENT, content);
		context.startActivity(intent);
	}

	public static void startUserCenterActivity(Fragment fragment) {
		Intent intent = new Intent(MyApplication.getInstance(),
				UserCenterActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		fragment.startActivityForResult(intent, REQUEST_USERCENTER);
	}

	/**
	 * Passes a null title, which the web view receives as the TITLE extra.
	 */
	public static void startWebViewActivity(Context context, String url) {
		startWebViewActivity(context, url, null);
	}

	/**
	 * This is where the http branches of startActivityWithUri end up. url and title are passed
	 * unchanged, and NEW_TASK makes it callable from any Context.
	 */
	public static void startWebViewActivity(Context context, String url,
			String title) {
		Intent intent = new Intent(context, MYWebViewActivity.class);
		intent.putExtra(StaticExtraName.Common.URL, url);
		intent.putExtra(StaticExtraName.Common.TITLE, title);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
