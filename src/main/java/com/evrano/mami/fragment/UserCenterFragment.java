/*
 * Shows the user's settings as a fixed list plus a logout button. UserInfoLoader builds the
 * setting rows, each tagged with one of the SETTING_ ids. onItemClick maps the id to a screen or
 * action. The logout button opens a confirmation dialog. On OK, the logout request runs behind a
 * progress dialog, and on success the login flag is cleared and the host activity finishes with
 * RESULT_OK.
 */
package com.evrano.mami.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evrano.mami.R;
import com.evrano.mami.adapter.Loader.ArrayLoadStyle;
import com.evrano.mami.adapter.Loader.LoaderListener;
import com.evrano.mami.adapter.UserCenterAdapter;
import com.evrano.mami.api.HttpApiBase;
import com.evrano.mami.api.PlatformApis;
import com.evrano.mami.api.UserApi;
import com.evrano.mami.dto.BaseDTO;
import com.evrano.mami.model.Divider;
import com.evrano.mami.pref.UserPref;
import com.evrano.mami.uiwidget.MyAlertDialog;
import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import com.evrano.mami.util.MMUtils;
import com.evrano.mami.util.UiNavigation;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;

public class UserCenterFragment extends BaseListFragment implements
		View.OnClickListener, MyRecyclerAdapter.OnItemClickListener {

	/**
	 * Each id travels in a UISetting row built by requestRefresh and is matched in onItemClick, so
	 * the values only need to be distinct.
	 */
	public static final int SETTING_MYCARD = 0;
	public static final int SETTING_PASSWORD = 1;
	public static final int SETTING_NOTIFY = 2;
	public static final int SETTING_INVITE = 3;
	public static final int SETTING_UPDATE = 4;
	public static final int SETTING_ABOUT = 5;
	public static final int SETTING_SCHOOL = 6;
	public static final int SETTING_FEEDBACK = 7;

	private Button mLogoutBtn;

	UserCenterAdapter mUserCenterAdapter;

	/**
	 * Created in onActivityCreated; logout shows it and onRequestFinish dismisses it.
	 */
	MyAlertDialog mProgressDialogWrapper;

	@Override
	public boolean canScrollVertically(int direction) {
		return false;
	}

	@Override
	public void findViews(View view) {
		super.findViews(view);
		// The cast holds because getAdapter returns a UserCenterAdapter.
		mUserCenterAdapter = (UserCenterAdapter) mAdapter;
		addItemDecoration();
		mSwipeRefreshLayoutView.setDirection(SwipyRefreshLayoutDirection.TOP);
		mUserCenterAdapter.setOnItemClickListener(this);
		// The logout button is part of the layout, outside the list.
		mLogoutBtn = (Button) view.findViewById(R.id.user_center_logout);
		mLogoutBtn.setOnClickListener(this);

	}

	@Override
	public MyRecyclerAdapter getAdapter() {
		return new UserCenterAdapter();
	}

	@Override
	public int getContentLayout() {
		return R.layout.fragment_user_center;
	}

	@Override
	public ListLoader getLoader() {
		return new UserInfoLoader();
	}

	public void logout() {
		// Shown before the request starts; it is dismissed in onRequestFinish.
		mProgressDialogWrapper.showProgress(R.string.logouting);
		UserApi.requestLoginOut(new HttpApiBase.ApiBaseDelegate<BaseDTO>() {
			@Override
			public void onRequestFinish() {
				super.onRequestFinish();
				mProgressDialogWrapper.dismissProgress();
			}

			@Override
			public void onRequestSuccess(BaseDTO dto) {
				super.onRequestSuccess(dto);
				// The flag is cleared before the isAdded check, so logout is recorded even when
				// the screen is gone.
				UserPref.setLogin(false);
				// a screen the user already left is not touched
				if (isAdded()) {
					UserCenterFragment.this.getActivity().setResult(
							Activity.RESULT_OK);
					UserCenterFragment.this.getActivity().finish();
				}
			}
		});
	}

	public void logoutComfirm() {
		MaterialDialog.Builder builder = MyAlertDialog.getBuilder(getActivity());
		// Only the positive button calls logout; cancel simply closes the dialog.
		builder.title(R.string.user_center_logout_dialog_title)
				.content(R.string.user_center_logout_dialog_content)
				.positiveText(android.R.string.ok)
				.negativeText(android.R.string.cancel)
				.callback(new MaterialDialog.ButtonCallback() {

					@Override
					public void onPositive(MaterialDialog dialog) {
						logout();
					}
				}).show();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mProgressDialogWrapper = new MyAlertDialog(getActivity());
	}

	@Override
	public void onClick(View v) {
		// Only the logout button is wired to this listener in findViews.
		if (v.getId() == R.id.user_center_logout) {
			logoutComfirm();
		}
	}

	@Override
	public void onItemClick(View view, int position) {
		UserCenterAdapter adapter = (UserCenterAdapter) mAdapter;
		Object o = adapter.getItem(position);
		// Header rows have no action. Divider rows match neither branch.
		if (o instanceof UserCenterAdapter.UIHeader) {

		} else if (o instanceof UserCenterAdapter.UISetting) {
			int id = ((UserCenterAdapter.UISetting) o).id;
			// SETTING_NOTIFY and any unmatched id do nothing.
			switch (id) {
			case SETTING_ABOUT:
				UiNavigation.startAboutActivity(getActivity());
				break;
			case SETTING_FEEDBACK:
				UiNavigation.startFeedbackActivity(getActivity());
				break;
			case SETTING_INVITE:
				UiNavigation.startInviteActivity(getActivity());
				break;
			case SETTING_MYCARD:
				UiNavigation.startEarningCardActivity(this,
						getString(R.string.user_center_my_card), false);
				break;
			case SETTING_PASSWORD:
				UiNavigation.startResetpwdActivity(this);
				break;
			case SETTING_NOTIFY:
				break;
			case SETTING_UPDATE:
				PlatformApis.checkVersion(getActivity(), true);
				break;
			default:
				break;
			}
		}
	}

	public class UserInfoLoader extends ListLoader {

		@Override
		protected void refreshDone(ArrayLoadStyle loadStyle, ArrayList result) {
			// Same pattern as the shop list: REFRESH replaces all rows, and LOAD_MORE appends rows
			// or shows the end-of-list toast.
			super.refreshDone(loadStyle, result);
			if (loadStyle == ArrayLoadStyle.REFRESH) {
				mUserCenterAdapter.setItems(result);
			} else if (loadStyle == ArrayLoadStyle.LOAD_MORE) {
				if (result == null || result.size() == 0) {
					Toast.makeText(UserCenterFragment.this.getActivity(),
							R.string.list_load_end, Toast.LENGTH_LONG).show();
				} else {
					mUserCenterAdapter.addItems(result);
				}
			}
		}

		@Override
		public void requestRefresh(LoaderListener listener) {

			getPageIndex();

			// The rows are built locally and delivered synchronously, in this order: divider,
			// password, card, divider, invite, divider, update with the app version as a second
			// text, feedback, about.
			ArrayList data = new ArrayList();
			data.add(new Divider());
			data.add(new UserCenterAdapter.UISetting(UserCenterFragment.SETTING_PASSWORD, UserCenterFragment.this.getString(R.string.user_center_modify_password)));
			data.add(new UserCenterAdapter.UISetting(UserCenterFragment.SETTING_MYCARD, UserCenterFragment.this.getString(R.string.user_center_my_card)));

			data.add(new Divider());

			data.add(new UserCenterAdapter.UISetting(UserCenterFragment.SETTING_INVITE, UserCenterFragment.this.getString(R.string.user_center_share_friends)));

			data.add(new Divider());

			data.add(new UserCenterAdapter.UISetting(
					UserCenterFragment.SETTING_UPDATE,
					UserCenterFragment.this.getString(R.string.about_check_update), "V "
							+ MMUtils.getAppVersion()));
			data.add(new UserCenterAdapter.UISetting(
					UserCenterFragment.SETTING_FEEDBACK,
					UserCenterFragment.this.getString(R.string.user_cetner_feedback_title)));
			data.add(new UserCenterAdapter.UISetting(
					UserCenterFragment.SETTING_ABOUT,
					UserCenterFragment.this.getString(R.string.user_center_about)));
			listener.onLoadComplete(data);
		}
	}
}
