/*
 * Gathers small UI helpers on top of DeviceScreenUtils: toasts for network errors and input
 * checks, unit and size conversion, measuring views off-screen, saving and restoring a
 * RecyclerView's scroll position, and soft keyboard control. The position helpers work as a pair:
 * getPosition captures a ListViewPosition and restorePosition later scrolls back to it. checkInput
 * and the no-more-data helper report problems through MMUtils toasts and also return a boolean so
 * callers can stop early.
 */
package com.evrano.mami.util;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;

import com.evrano.mami.R;
import com.evrano.mami.model.ListViewPosition;
import com.rengwuxian.materialedittext.validation.METValidator;

public class UIUtils extends DeviceScreenUtils {

	public static void showNetworkErrorToast() {
		MMUtils.showToastMessage(R.string.network_error);
	}

	public static void showNoMoreDataToast() {
	}

	// 获取ActionBar的高度
	public static int getActionbarHeight(Context context) {
		TypedValue tv = new TypedValue();
		if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize,
				tv, true)) {
			// Converts the theme's actionBarSize dimension to pixels for the current screen; 0 is
			// returned when the theme does not define it.
			return TypedValue.complexToDimensionPixelSize(
					tv.data, context.getResources().getDisplayMetrics());
		}
		return 0;
	}

	/**
	 * dip to px
	 * 
	 * @param dp
	 *            dip
	 * @return px
	 */
	public static int dp2px(float dp) {
		float density = getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to the nearest pixel for positive values: 3dp at
		// density 1.5 is 4.5, plus 0.5 gives 5.0, so the result is 5.
		return (int) (dp * density + 0.5f);
	}

	/**
	 * get Color from Resource
	 * 
	 * @param resId
	 *            id
	 * @return color (hex)
	 */
	public static int getColor(int resId) {
		return getResources().getColor(resId);
	}

	/**
	 * 校验用户输入，并提示错误信息
	 * 
	 * @param editText
	 * @param validator
	 * @param errorMessage
	 * @return 输入是否合法
	 */
	public static boolean checkInput(EditText editText,
			METValidator validator, String errorMessage) {
		// The empty check runs first and shows the caller's message; only non-empty text reaches
		// the validator, which then shows its own message.
		if (TextUtils.isEmpty(editText.getText())) {
			MMUtils.showToastMessage(errorMessage);
			return false;
		} else {
			// false is passed as the library's emptiness flag, since empty input has already
			// returned above.
			if (!validator.isValid(editText.getText().toString(), false)) {
				MMUtils.showToastMessage(validator.getErrorMessage());
				return false;
			}
		}
		return true;
	}

	public static void setError(EditText editText, String errorMessage) {
		editText.setError(errorMessage);
	}

	/**
	 * 将view从其父布局中移除
	 * 
	 * @param view
	 */
	public static void removeParent(View view) {
		if (view != null && view.getParent() != null) {
			// The cast assumes the parent is a ViewGroup, which holds for any view placed in a
			// layout.
			ViewGroup parent = (ViewGroup) view.getParent();
			parent.removeView(view);
		}
	}

	/**
	 * 计算 view 的高度
	 */
	public static int getMeasureHeight(View view) {
		int height = 0;
		int width = getScreenWidth();
		// The exact screen width with an unspecified height gives the height the view wants when
		// stretched across the full screen width, for example before it is laid out.
		int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width,
				View.MeasureSpec.EXACTLY);
		int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		// Calling measure replaces the view's stored measured size, so a later layout pass will
		// measure it again.
		view.measure(widthMeasureSpec, heightMeasureSpec);
		height = view.getMeasuredHeight();
		return height;
	}

	public static int getMeasureWidth(View view) {
		int width = 0;
		// With both dimensions unspecified, the result is the view's natural width with no limit
		// applied.
		int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		view.measure(widthMeasureSpec, heightMeasureSpec);
		width = view.getMeasuredWidth();
		return width;
	}

	/**
	 * 记录列表当前位置
	 */
	public static ListViewPosition getPosition(LinearLayoutManager layoutManager) {
		// Returns null when the manager is null or has no attached children, and restorePosition
		// treats null as nothing to restore.
		if (layoutManager != null && layoutManager.getChildCount() > 0) {
			int position = layoutManager.findFirstVisibleItemPosition();
			int top = 0;
			// When no item is visible, findFirstVisibleItemPosition gives -1 and the saved offset
			// stays 0.
			if (position > -1) {
				top = layoutManager.getChildAt(0).getTop();
			}
			return new ListViewPosition(position, top);
		}

		return null;
	}

	/**
	 * 恢复列表位置
	 */
	public static void restorePosition(LinearLayoutManager layoutManager,
			ListViewPosition listPosition) {
		if (listPosition != null) {
			// The offset is the first child's top edge, so the list returns to the same pixel
			// position and not only to the same item; layoutManager must be non-null.
			layoutManager.scrollToPositionWithOffset(listPosition.getPosition(),
					listPosition.getTop());
		}
	}

	/**
	 * Tab 切换
	 * 
	 * @param tabLayout
	 * @param position
	 */
	public static void swithTab(TabLayout tabLayout, int position) {
		// getTabAt returns null for a position outside the tab range, so position must be a valid
		// tab index.
		tabLayout.getTabAt(position).select();
	}

	/**
	 * 隐藏软键盘
	 * 
	 * @param activity
	 */
	public static void hideInputMethod(Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		View focus = activity.getCurrentFocus();
		// Without a focused view there is no window token to hide the keyboard from, so nothing is
		// done.
		if (imm.isActive() && focus != null) {
			imm.hideSoftInputFromWindow(focus
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	public static boolean isInputMethodActive(Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		return imm.isActive();
	}

	/**
	 * adapter must be non-null; the toast is delegated to the no-argument overload.
	 */
	public static boolean showNoMoreDataToast(boolean hasMore, BaseAdapter adapter) {
		// Returns true only when hasMore is false and the adapter is not empty.
		if (!hasMore && !adapter.isEmpty()) {
			// 没有更多数据 Toast
			showNoMoreDataToast();
			return true;
		}

		return false;
	}
	
}
