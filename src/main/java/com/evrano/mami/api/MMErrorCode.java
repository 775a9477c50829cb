/*
 * Defines the server's result codes, maps each one to a localized message, and keeps the list of
 * codes whose message the default error handler does not toast. getErrorInfo reads its strings
 * through the MyApplication instance, so that instance must exist before any message is looked up.
 */
package com.evrano.mami.api;

import android.content.Context;

import com.evrano.mami.MyApplication;
import com.evrano.mami.R;

import java.util.ArrayList;

public class MMErrorCode {

    public static final int DATA_IS_EMPTY = 20100;
    public static final int DB_ERROR = 20000;
    public static final int FILE_MD5_INVALID = 20016;
    public static final int INVITE_CODE_EMPTY = 20014;
    public static final int INVITE_CODE_INVALID = 20015;
    public static final int PARAM_ERROR = 20002;
    public static final int PWD_ENCODE_ERROR = 20011;
    public static final int PWD_ERROR = 20006;
    public static final int SESSION_TIMEOUT = 20007;
    public static final int SHOP_IS_EXIST = 20008;
    public static final int SHOP_NO_EXIST = 20010;
    public static final int SHOP_NO_PERMISSION = 20009;
    public static final int SIGN_ERROR = 20001;
    public static final int SUCCESS = 0;
    public static final int SYSTEM_ERROR = 23000;
    public static final int USER_IS_EXIST = 20004;
    public static final int USER_IS_UNLOGIN = 20017;
    public static final int USER_NAME_EXIST = 20013;
    public static final int USER_NOT_EXIST = 20005;
    public static final int VERIFAY_CODE_FAIL = 20003;
    public static final int WEIXIN_ALREADY_BIND = 20012;
    /**
     * Filled once in the static block below. A code on this list is never toasted by
     * ApiBaseDelegate.onRequestError, although getErrorInfo still has text for it. PWD_ERROR and
     * SESSION_TIMEOUT are not listed, so their messages are toasted.
     */
    private static ArrayList<Integer> needProcessErrorList = new ArrayList<>();

    static {
        needProcessErrorList.add(DB_ERROR);
        needProcessErrorList.add(SIGN_ERROR);
        needProcessErrorList.add(PARAM_ERROR);
        needProcessErrorList.add(USER_IS_EXIST);
        needProcessErrorList.add(USER_NOT_EXIST);
        needProcessErrorList.add(SHOP_IS_EXIST);
        needProcessErrorList.add(SHOP_NO_PERMISSION);
        needProcessErrorList.add(SHOP_NO_EXIST);
        needProcessErrorList.add(PWD_ENCODE_ERROR);
        needProcessErrorList.add(USER_IS_UNLOGIN);
        needProcessErrorList.add(DATA_IS_EMPTY);
    }

    /**
     * Never returns null, since every case assigns a string and unknown codes get the default
     * message. SUCCESS maps to an empty string. So if onRequestSuccess throws and the result with
     * code 0 and no alert reaches onRequestError, nothing is toasted.
     */
    public static String getErrorInfo(int code) {
        String result = null;

        Context context = MyApplication.getInstance();

        switch (code) {
            case SUCCESS:
                result = "";
                break;

            case SIGN_ERROR:
                result = context.getString(R.string.error_signature);
                break;

            case PARAM_ERROR:
                result = context.getString(R.string.error_param);
                break;

            case FILE_MD5_INVALID:
                result = context.getString(R.string.error_file_md5);
                break;

            case VERIFAY_CODE_FAIL:
                result = context.getString(R.string.error_verification_code);
                break;

            case USER_IS_EXIST:
                result = context.getString(R.string.error_phone_number_already_register);
                break;

            case USER_NOT_EXIST:
                result = context.getString(R.string.error_phone_number_not_exist);
                break;

            case PWD_ERROR:
                result = context.getString(R.string.error_password);
                break;

            case SESSION_TIMEOUT:
                result = context.getString(R.string.error_login_expired);
                break;

            case SHOP_IS_EXIST:
                result = context.getString(R.string.error_shop_already_exist);
                break;

            case SHOP_NO_PERMISSION:
                result = context.getString(R.string.error_shop_not_permission);
                break;

            case SHOP_NO_EXIST:
                result = context.getString(R.string.error_shop_not_exist);
                break;

            case PWD_ENCODE_ERROR:
                result = context.getString(R.string.error_password_readme);
                break;

            case WEIXIN_ALREADY_BIND:
                result = context.getString(R.string.error_has_bind_weixin);
                break;

            case USER_IS_UNLOGIN:
                result = context.getString(R.string.error_not_login);
                break;

            case USER_NAME_EXIST:
                result = context.getString(R.string.error_shopname_already_exist);
                break;

            case DB_ERROR:
                result = context.getString(R.string.error_db);
                break;

            case SYSTEM_ERROR:
                result = context.getString(R.string.error_system);
                break;

            case DATA_IS_EMPTY:
                result = context.getString(R.string.error_email_not_exist);
                break;

            case INVITE_CODE_EMPTY:
                result = context.getString(R.string.error_inv_code_empty);
                break;

            case INVITE_CODE_INVALID:
                result = context.getString(R.string.error_inv_code_invalid);
                break;

            default:
                result = context.getString(R.string.error_default);
                break;
        }


        return result;
    }

    /**
     * Autoboxes the code and checks it against the list. It returns true for any code not listed,
     * unknown codes included: 20007 gives true and 20017 gives false.
     */
    public static boolean isShowToastError(int errorCode) {
        return !needProcessErrorList.contains(errorCode);
    }


}
