/*
 * Builds and shows styled MaterialDialog dialogs for one Context. getBuilder applies the shared
 * colors, centered title, light theme and positive-button selector, and every show method starts
 * from it. At most one progress dialog is tracked: showProgress dismisses the previous one before
 * storing the new one, and dismissProgress clears it. For a forced update, updateVersion casts the
 * Context to Activity, so it must be one.
 */
package com.evrano.mami.uiwidget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.evrano.mami.R;
import com.evrano.mami.api.HttpApiBase;
import com.evrano.mami.api.UserApi;
import com.evrano.mami.dto.BaseDTO;
import com.evrano.mami.model.MMVersion;
import com.evrano.mami.util.UiNavigation;
import com.evrano.mami.util.UpdateManager;

public class MyAlertDialog {
	Context mContext;
	private MaterialDialog mProgressDialog;

	public MyAlertDialog(@NonNull Context context) {
		mContext = context;
	}

	/**
	 * Static so callers can build a dialog with the house style without creating a MyAlertDialog.
	 */
	public static MaterialDialog.Builder getBuilder(@NonNull Context context) {
		return new MaterialDialog.Builder(context)
				.positiveColorRes(android.R.color.white)
				.negativeColorRes(R.color.theme_primary)
				.titleGravity(GravityEnum.CENTER)
				.titleColorRes(R.color.dialog_title_color)
				.contentColorRes(R.color.dialog_content_color)
				.backgroundColorRes(R.color.white)
				.dividerColorRes(R.color.theme_primary)
				.btnSelector(R.drawable.selector_dialog_btn_positive, DialogAction.POSITIVE)
				.theme(Theme.LIGHT);
	}

	/**
	 * Any exception from dismiss is swallowed, and the field is cleared anyway. A second call
	 * therefore does nothing.
	 */
	public void dismissProgress() {
		if (mProgressDialog != null) {
			try {
				mProgressDialog.dismiss();
			} catch (Exception e) {
			}
			mProgressDialog = null;
		}
	}

	/**
	 * Shows only a positive button. Pressing it sends the logout request and opens the login
	 * screen right away, without waiting for the request result.
	 */
	public void reLoginByModifyPwd() {
		getBuilder(mContext)
				.title(R.string.relogin)
				.content(R.string.relogin_content)
				.positiveText(R.string.relogin)
				.callback(new MaterialDialog.ButtonCallback() {
					@Override
					public void onPositive(MaterialDialog dialog) {
						UserApi.requestLoginOut(new HttpApiBase.ApiBaseDelegate<BaseDTO>() {
							@Override
							public void onRequestSuccess(BaseDTO dataBase) {
								super.onRequestSuccess(dataBase);
							}
						});
						UiNavigation.startLoginHomeActivity(mContext);
					}
				})
				.show();
	}

	/**
	 * An empty title is skipped, and the input shows hint while empty. The false argument
	 * disallows empty input.
	 */
	public void showEditDialog(String title, String content, String hint,
			CharSequence oldText, MaterialDialog.InputCallback inputCallback) {
		MaterialDialog.Builder builder = getBuilder(mContext);
		// Substitutes a no-op so input() always gets a non-null callback, even when the caller
		// does not need the text.
		if (inputCallback == null) {
			inputCallback = new MaterialDialog.InputCallback() {
				@Override
				public void onInput(MaterialDialog dialog, CharSequence input) {
				}
			};
		}

		if (!TextUtils.isEmpty(title)) builder.title(title);
		builder.content(content)
				.positiveText(android.R.string.ok)
				.negativeText(android.R.string.cancel)
				.inputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_PERSON_NAME
						| InputType.TYPE_TEXT_FLAG_CAP_WORDS)
				.input(hint, oldText, false, inputCallback)
				.show();
	}

	/**
	 * These overloads pass null for whatever is missing: a null title leaves the dialog untitled,
	 * and a null callback gets the default handling.
	 */
	public void showNormalDialog(String content) {
		showNormalDialog(null, content, null);
	}

	public void showNormalDialog(String content, MaterialDialog.ButtonCallback callback) {
		showNormalDialog(null, content, callback);
	}

	public void showNormalDialog(String title, String content) {
		showNormalDialog(title, content, null);
	}

	/**
	 * A null callback is replaced by one that only runs the default positive handling. An empty
	 * title is left out.
	 */
	public void showNormalDialog(String title, String content, MaterialDialog.ButtonCallback callback) {
		MaterialDialog.Builder builder = getBuilder(mContext);
		if (callback == null) {
			callback = new MaterialDialog.ButtonCallback() {
				@Override
				public void onPositive(MaterialDialog dialog) {
					super.onPositive(dialog);
				}
			};
		}

		if (!TextUtils.isEmpty(title)) builder.title(title);
		builder.content(content)
				.positiveText(android.R.string.ok)
				.negativeText(android.R.string.cancel)
				.callback(callback)
				.show();
	}


	/**
	 * 可define是否指定onCancelListener
	 */

	public void showProgress(int content) {
		// Title 0 means no title. The same 0 check applies to content in the full overload.
		showProgress(0, content, null);
	}

	/**
	 * Dismissing first keeps mProgressDialog pointing at the only open progress dialog.
	 */
	public void showProgress(int title, int content, DialogInterface.OnCancelListener cancelListener) {
		dismissProgress();
		MaterialDialog.Builder builder = getBuilder(mContext);
		if (title != 0) builder.title(title);
		if (content != 0) builder.content(content);
		if (cancelListener != null) builder.cancelListener(cancelListener);

		// Indeterminate spinner. Because cancelable(false) is set, the back key and outside taps
		// do not close it, so callers must call dismissProgress.
		mProgressDialog = builder.progress(true, 0)
				.cancelable(false)
				.show();

	}

	public void showProgress(int content, DialogInterface.OnCancelListener cancelListener) {
		showProgress(0, content, cancelListener);
	}

	/**
	 * The mobile number is formatted into the message resource as its argument. The caller's
	 * callback handles both buttons.
	 */
	public void showVerifyCode(String mobile, MaterialDialog.ButtonCallback buttonCallback) {
		getBuilder(mContext)
				.title(R.string.verify_code_title)
				.content(mContext.getString(R.string.verify_code_msg, mobile))
				.positiveText(android.R.string.ok)
				.negativeText(android.R.string.cancel)
				.callback(buttonCallback)
				.show();
	}

	/**
	 * Server-supplied notice title and content are used when non-empty. Otherwise the bundled
	 * version-update strings are shown.
	 */
	public void updateVersion(final MMVersion version) {
		MaterialDialog.Builder builder = getBuilder(mContext);
		String title = !TextUtils.isEmpty(version.getNoticeTitle()) ? version.getNoticeTitle()
				: mContext.getString(R.string.version_update_title);

		String content = !TextUtils.isEmpty(version.getNoticeContent()) ? version.getNoticeContent()
				: mContext.getString(R.string.version_update_content);
		builder.title(title)
				.content(content)
				.positiveText(android.R.string.ok)
				.negativeText(android.R.string.cancel)
				.callback(new MaterialDialog.ButtonCallback() {
					@Override
					public void onNegative(MaterialDialog dialog) {
						super.onNegative(dialog);
						// On a forced update, declining closes the host Activity. The cast throws
						// ClassCastException if mContext is not an Activity.
						if (version.isForceUpdate()) ((Activity) mContext).finish();
					}

					@Override
					public void onPositive(MaterialDialog dialog) {
						// The default positive handling is not called here. UpdateManager receives
						// the same version object to carry out the update.
						new UpdateManager(mContext, version).execute();
					}
				})
				.cancelable(!version.isForceUpdate())
				.show();

	}
}
