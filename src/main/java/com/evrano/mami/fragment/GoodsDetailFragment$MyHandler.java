package com.evrano.mami.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * Applies the debounced tab switches posted by switchTab(int). It is built in onCreate, so it
 * handles messages on the looper of the thread that created it.
 */
class GoodsDetailFragment$MyHandler extends Handler {

	public static final int MSG_SWITCH = 0;

	final GoodsDetailFragment fragment;

	GoodsDetailFragment$MyHandler(GoodsDetailFragment goodsdetailfragment) {
		super();
		this.fragment = goodsdetailfragment;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case MSG_SWITCH:
			// arg1 carries the tab chosen when the message was posted.
			fragment.mCurrentTab = message.arg1;
			fragment.switchTab();
			break;
		}
	}
}
