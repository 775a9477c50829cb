package com.velletro.intents;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Contacts;
import android.provider.Telephony;
import android.text.TextUtils;

/**
 * Intents to perform phone call operations.
 */
public class PhoneIntents {

    /**
     * @return whether the API to use for contacts support is contacts2 or not
     */
    private static boolean isContacts2ApiSupported() {
        // SDK 5 is Android 2.0, the first level with the ContactsContract provider.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR;
    }

    /**
     * @param phoneNumber the phone number to dial
     * @return an intent to call the given phone number
     */
    public static Intent newCallNumberIntent(String phoneNumber) {
        // A blank or null number gives a bare "tel:" URI. Spaces are stripped, so "06 12 34"
        // becomes "tel:061234". ACTION_CALL places the call without confirmation and needs the
        // CALL_PHONE permission.
        if (phoneNumber != null && phoneNumber.trim().length() > 0) {
            phoneNumber = "tel:" + phoneNumber.replace(" ", "");
            return new Intent(Intent.ACTION_CALL, Uri.parse(phoneNumber));
        } else {
            return new Intent(Intent.ACTION_CALL, Uri.parse("tel:"));
        }
    }

    /**
     * @param phoneNumber the phone number to dial
     * @return an intent to dial the given phone number
     */
    public static Intent newDialNumberIntent(String phoneNumber) {
        // Same normalisation as newCallNumberIntent. ACTION_DIAL only pre-fills the dialer, so no
        // call permission is needed.
        if (phoneNumber != null && phoneNumber.trim().length() > 0) {
            phoneNumber = "tel:" + phoneNumber.replace(" ", "");
            return new Intent(Intent.ACTION_DIAL, Uri.parse(phoneNumber));
        } else {
            return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"));
        }
    }

    /**
     * @param context to be used to distinguish the user's default SMS client
     * @return an intent to create an SMS with no number and empty body
     */
    public static Intent newEmptySmsIntent(Context context) {
        return newSmsIntent(context, null, (String[])null);
    }

    /**
     * @param context to be used to distinguish the user's default SMS client
     * @param address the address of the recipient
     * @return an intent to create an SMS with the given number and empty body
     */
    public static Intent newEmptySmsIntent(Context context, String address) {
        return newSmsIntent(context, null, address);
    }

    /**
     * @param context to be used to distinguish the user's default SMS client
     * @param addresses the addresses of the recipients
     * @return an intent to create an SMS with the given numbers and empty body
     */
    public static Intent newEmptySmsIntent(Context context, String[] addresses) {
        return newSmsIntent(context, null, addresses);
    }

    /**
     * @return a new intent to pick a contact
     */
    public static Intent newPickContactIntent() {
        return newPickContactIntent(null);
    }

    /**
     * @return a new intent to pick a contact and filter by mime type
     */
    public static Intent newPickContactIntent(String mimeType) {
        Intent i;

        // The old Contacts.People URI is only used below API 5.
        if (isContacts2ApiSupported()) {
            i = new Intent(Intent.ACTION_PICK, Uri.parse("content://com.android.contacts/contacts"));
        } else {
            i = new Intent(Intent.ACTION_PICK, Contacts.People.CONTENT_URI);
        }

        // Intent.setType also clears the data URI set above, so a filtered pick intent carries
        // only the MIME type.
        if (!TextUtils.isEmpty(mimeType)) {
            i.setType(mimeType);
        }

        return i;
    }

    /**
     * @return a new intent to pick a contact that has a phone number
     */
    public static Intent newPickContactWithPhoneIntent() {
        // The MIME type matches the contacts API that newPickContactIntent picks for the running
        // SDK.
        if (isContacts2ApiSupported()) {
            return newPickContactIntent("vnd.android.cursor.dir/phone_v2");
        } else {
            return newPickContactIntent("vnd.android.cursor.dir/phone");
        }

    }

    /**
     * @param context to be used to distinguish the user's default SMS client
     * @param message the message body
     * @return an intent to create an SMS with the given message but no number
     */
    public static Intent newSmsIntent(Context context, String message) {
        return newSmsIntent(context, message, (String[]) null);
    }

    /**
     * @param context to be used to distinguish the user's default SMS client
     * @param message the message body
     * @param address the address of the recipient
     * @return an intent to create an SMS with the given message and number
     */
    public static Intent newSmsIntent(Context context, String message, String address) {
        // A single address is wrapped in a one-element array, so it never takes the "no
        // recipients" branch.
        return newSmsIntent(context, message, new String[] {address});
    }

    /**
     * @param context to be used to distinguish the user's default SMS client
     * @param message the message body
     * @param addresses the addresses of the recipients
     * @return an intent to create an SMS with the given message and numbers
     */
    public static Intent newSmsIntent(Context context, String message, String[] addresses) {
        Intent intent;
        Uri uri;

        // Recipients are comma-joined and then URI-encoded. For example, {"123","456"} gives
        // "smsto:123%2C456".
        if (addresses == null || addresses.length == 0) {
            uri = Uri.parse("smsto:");
        } else {
            uri = Uri.parse("smsto:" + Uri.encode(TextUtils.join(",", addresses)));
        }

        // From KitKat on, only the default SMS app may write messages, so the intent is pinned to
        // that package. The context is used only on this path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent = new Intent(Intent.ACTION_SENDTO, uri);
            intent.setPackage(Telephony.Sms.getDefaultSmsPackage(context));
        } else {
            intent = new Intent(Intent.ACTION_VIEW, uri);
        }
        // "sms_body" is the extra that SMS apps read to pre-fill the text. It is omitted when the
        // message is null.
        if (message != null) {
            intent.putExtra("sms_body", message);
        }
        return intent;
    }

}
