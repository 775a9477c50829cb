/*
 * On each change notification, onChange queries the SMS provider for the newest inbox message and
 * closes the cursor. It passes the message to the listener when getCode finds a code in it and its
 * id differs from the last one reported. The observer has to be registered on the SMS content URI
 * to receive changes; the handler given to the constructor sets the thread that onChange and the
 * listener run on.
 */
package com.evrano.mami.util;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Watches the SMS provider; on a change it reads the newest received SMS and reports it once when
 * it carries a verification code.
 */
public class SMSObserver extends ContentObserver {

    /**
     * A run of 4 to 8 digits with no digit on either side: in "code 123456, valid 5 minutes" it
     * finds 123456 and skips 5. A 9-digit run gives no match at all, not its first 8 digits.
     */
    private static final Pattern CODE_PATTERN = Pattern.compile("(?<!\\d)\\d{4,8}(?!\\d)");

    private final ContentResolver mResolver;
    private final OnMessageChangedListener mListener;
    /**
     * Id of the last reported message; it starts at -1 so the first message with a code passes the
     * id check.
     */
    private long mLastId = -1;

    public SMSObserver(ContentResolver resolver, Handler handler, OnMessageChangedListener listener) {
        super(handler);
        mResolver = resolver;
        mListener = listener;
    }

    /**
     * 从短信内容中取出验证码(第一组 4 到 8 位数字)，没有时返回空串
     */
    public static String getCode(String smsBody) {
        if (smsBody == null) {
            return "";
        }
        Matcher matcher = CODE_PATTERN.matcher(smsBody);
        return matcher.find() ? matcher.group() : "";
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        MessageItem item = null;
        Cursor cursor = null;
        try {
            cursor = mResolver.query(SMS.CONTENT_URI, new String[]{SMS._ID, SMS.BODY},
                    SMS.TYPE + " = ?", new String[]{String.valueOf(SMS.MESSAGE_TYPE_INBOX)}, SMS.DATE + " DESC");
            if (cursor != null && cursor.moveToFirst()) {
                item = new MessageItem(cursor.getLong(0), cursor.getString(1));
            }
        } catch (Exception e) {
            // 没有读短信权限时忽略
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Further notifications for the same message find the same id and are not reported again;
        // a newest message without a code is never reported and does not move mLastId.
        if (item != null && item.id != mLastId && getCode(item.body).length() > 0) {
            mLastId = item.id;
            mListener.OnMessageChanged(item);
        }
    }

    public interface OnMessageChangedListener {
        void OnMessageChanged(MessageItem item);
    }

    public static class MessageItem {
        private final long id;
        private final String body;

        MessageItem(long id, String body) {
            this.id = id;
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }

    /**
     * 短信表
     */
    public static class SMS {
        public static final Uri CONTENT_URI = Uri.parse("content://sms");
        public static final String _ID = "_id";
        public static final String TYPE = "type";
        public static final String BODY = "body";
        public static final String DATE = "date";
        /**
         * Value of the type column for received messages.
         */
        public static final int MESSAGE_TYPE_INBOX = 1;
    }
}
