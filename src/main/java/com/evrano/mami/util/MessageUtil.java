/*
 * Tracks whether the newest server message of each type (1 system, 2 user, 3 school) is newer than
 * the one stored locally, and shows or hides badges to match. An init call records the activity,
 * waits 200 ms, looks up the badge host view and requests the latest message; MessageDelegate
 * keeps that message and calls compareMessageTime, which loads the stored message from MessageDao,
 * compares times, sets the matching flag and updates the badge. saveNewMessage later stores the
 * kept message as the local reference. The one instance from getInstance holds the views, flags
 * and fetched messages for all types.
 */
package com.evrano.mami.util;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.evrano.mami.R;
import com.evrano.mami.activity.BaseActivity;
import com.evrano.mami.api.HttpApiBase.ApiBaseDelegate;
import com.evrano.mami.api.MessageApi;
import com.evrano.mami.dto.BaseDTO;
import com.evrano.mami.dto.MessageDto;
import com.evrano.mami.model.Message;
import com.evrano.mami.model.Modules;
import com.evrano.mami.ormlite.MessageDao;
import com.evrano.mami.uiwidget.BadgeView;
import com.evrano.mami.uiwidget.BadgeView.BadgeMode;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MessageUtil {

	/**
	 * Created lazily by getInstance without synchronization.
	 */
	private static MessageUtil mMessageUtil;

	private static final int DEFAULT_DELAY_TIME = 200;

	private boolean mHasNewSystemMessage;
	private boolean mHasNewUserMessage;
	private boolean mHasNewSchoolMessage;

	/**
	 * Latest message received per type; saveNewMessage persists them.
	 */
	Message mNewSystemMessage;
	Message mNewUserMessage;
	Message mNewSchoolMessage;

	Activity mActivity;

	/**
	 * Toolbar action view that both type 1 and type 2 badges attach to.
	 */
	View mMessageActionView;

	/**
	 * List whose module rows get the school badge.
	 */
	ViewGroup mSchoolRootView;

	private MessageUtil() {

	}

	// messageType: 1 系统消息, 2 用户消息, 其他为学堂消息
	final void compareMessageTime(int messageType, String createTime) {
		boolean res = false;
		Message message = null;
		if (messageType == 1) {
			message = MessageDao.getSingleton().getFirstSystemMessage();
		} else if (messageType == 2) {
			message = MessageDao.getSingleton().getFirstUserMessage();
		} else {
			message = MessageDao.getSingleton().getFirstSchoolMessage();
		}
		// Times are parsed to the minute, so a server message in the same minute as the stored one
		// is not new; an unparsable server time becomes now and so counts as newer than any
		// earlier stored time.
		String dateFormat = "yyyy-MM-dd HH:mm";
		SimpleDateFormat sf = new SimpleDateFormat(dateFormat);
		Date date1;
		try {
			date1 = sf.parse(createTime);
		} catch (ParseException e) {
			date1 = new Date();
		}
		Date date2;
		// With nothing stored, message is null and getCreateTime throws inside this try, so date2
		// falls back to the epoch; the null check below then marks the message new.
		try {
			date2 = sf.parse(message.getCreateTime());
		} catch (Exception e) {
			date2 = new Date(0);
		}
		if (message == null) {
			res = true;
		} else if (date1.getTime() > date2.getTime()) {
			res = true;
		}
		// Types 1 and 2 share the toolbar badge, so whichever result arrives last decides its
		// state.
		if (messageType == 1) {
			showMessageBadge(res, mMessageActionView);
			mHasNewSystemMessage = res;
		} else if (messageType == 2) {
			showMessageBadge(res, mMessageActionView);
			mHasNewUserMessage = res;
		} else {
			showSchoolBadgeView(res);
			mHasNewSchoolMessage = res;
		}
	}

	public static MessageUtil getInstance() {
		if (mMessageUtil == null) {
			mMessageUtil = new MessageUtil();
		}
		return mMessageUtil;
	}

	final void showModuleBadge(View v, boolean showBadge) {
		Modules module = (Modules) v.getTag();
		View badgeView = v.findViewById(R.id.tv_content);
		// Only a module of type 4 can show the badge; all other modules have theirs hidden. The
		// view's tag must be a Modules.
		if (module.getType() == 4) {
			showMessageBadge(showBadge, badgeView);
		} else {
			showMessageBadge(false, badgeView);
		}

	}

	public void initMessageActionBadge(final Activity activity) {
		// new Handler() binds to the calling thread's Looper, so this must run on a Looper thread
		// such as the main thread.
		mActivity = activity;
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				// The view is looked up inside the delayed runnable rather than immediately, in the
				// activity of this call (another call may have set mActivity since). The activity
				// must be a BaseActivity.
				mMessageActionView = ((BaseActivity) activity).getActionBarToolbar().findViewById(R.id.action_message);
				MessageApi.requestFirstSellerMessage(1, new MessageDelegate(1));
			}
		}, DEFAULT_DELAY_TIME);

	}

	public void initMessageSchoolBadge(final Activity activity) {
		mActivity = activity;
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				// If the activity has no such view, mSchoolRootView is null and
				// showSchoolBadgeView does nothing.
				mSchoolRootView = (ViewGroup) activity.findViewById(R.id.recyclerview);
				MessageApi.requestFirstSellerMessage(3, new MessageDelegate(3));
			}
		}, DEFAULT_DELAY_TIME);
	}

	public boolean isHasNewPersonalMessage() {
		return mHasNewUserMessage;
	}

	public boolean isHasNewSchoolMessage() {
		return mHasNewSchoolMessage;
	}

	public boolean isHasNewSystemMessage() {
		return mHasNewSystemMessage;
	}

	public void saveNewMessage(int messageType) {
		// Only types 1, 2 and 3 are saved, and only after a message of that type has been
		// received.
		if (messageType == 1) {
			if (mNewSystemMessage != null) {
				MessageDao.getSingleton().saveFirstMessage(mNewSystemMessage);
			}
		} else if (messageType == 2) {
			if (mNewUserMessage != null) {
				MessageDao.getSingleton().saveFirstMessage(mNewUserMessage);
			}
		} else if (messageType == 3) {
			if (mNewSchoolMessage != null) {
				MessageDao.getSingleton().saveFirstMessage(mNewSchoolMessage);
			}
		}
	}

	public void showMessageBadge(boolean show, View v) {
		// Looks for a badge with this fixed id in v, then in v's parent. Showing reveals an
		// existing badge or creates a no-text one with that id and attaches it to v; hiding sets
		// it GONE without removing it.
		BadgeView badge = (BadgeView) v.findViewById(R.id.action_mymessage_count);
		if (badge == null) {
			View parent = (View) v.getParent();
			badge = (BadgeView) parent.findViewById(R.id.action_mymessage_count);
		}
		if (show) {
			if (badge == null) {
				badge = new BadgeView(v.getContext());
				badge.setId(R.id.action_mymessage_count);
				badge.setBadgeMode(BadgeMode.NO_TEXT);
				badge.setTargetView(v);
				View parent2 = (View) v.getParent().getParent();
				// A zero margin is used when v's grandparent is tagged with a Modules, as module
				// rows in the school list are.
				if (parent2 != null && parent2.getTag() != null && parent2.getTag() instanceof Modules) {
					badge.setBadgeMargin(0);
				}
			} else {
				badge.setVisibility(View.VISIBLE);
			}
		} else {
			if (badge != null) {
				badge.setVisibility(View.GONE);
			}
		}
	}

	public void showSchoolBadgeView(final boolean showBadge) {
		// Walks the list's children 100 ms later, so only rows present at that moment get a badge;
		// rows bound afterwards are not updated.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				if (mSchoolRootView != null) {
					int count = mSchoolRootView.getChildCount();
					for (int i = 0; i < count; i++) {
						View v = mSchoolRootView.getChildAt(i);
						Object tag = v.getTag();
						if (tag != null && tag instanceof Modules) {
							showModuleBadge(v, showBadge);
						}
					}
				}
			}
		}, 100);
	}

	class MessageDelegate extends ApiBaseDelegate<MessageDto> {

		private int messageType;

		public MessageDelegate(int messageType) {
			this.messageType = messageType;
		}

		@Override
		public void onRequestError(BaseDTO error) {
			super.onRequestError(error);
		}

		@Override
		public void onRequestSuccess(BaseDTO result) {
			super.onRequestSuccess(result);
			MessageDto dto = (MessageDto) result;
			// Only the first message in the list is used; a missing or empty list changes no
			// message, flag or badge.
			if (dto.messages != null && dto.messages.messages != null && !dto.messages.messages.isEmpty()) {
				Message message = dto.messages.messages.get(0);
				if (messageType == 1) {
					mNewSystemMessage = message;
				} else if (messageType == 2) {
					mNewUserMessage = message;
				} else {
					mNewSchoolMessage = message;
				}
				String createTime = message.getCreateTime();
				compareMessageTime(messageType, createTime);
			}
		}
	}
}
