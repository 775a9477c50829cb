/*
 * Builds and queues the account-related HTTP calls: registration, verification codes, password and
 * social login, shop and profile updates, account detail refresh, logout, password reset and
 * password change. Each public static method creates a POST GsonRequest to a StaticConfig URL,
 * typed to the DTO the response is parsed into, with the caller's ApiBaseDelegate supplying the
 * success and error listeners. Parameters are gathered in a HashMap keyed by ParamName constants,
 * serialized once by JSonUtil.createJson, attached with addParams and passed to
 * BaseApi.addRequest. Every password put into a map is first run through
 * BaseEncryption.encryptBASE64. queryUserInfo alone builds its own delegate, which writes the
 * returned user and social account into the local ORMLite DAOs instead of calling back.
 */
package com.evrano.mami.api;

import android.text.TextUtils;

import com.android.volley.Request.Method;
import com.evrano.mami.dto.BaseDTO;
import com.evrano.mami.dto.ShopInfoDto;
import com.evrano.mami.dto.SocialLoginDto;
import com.evrano.mami.dto.UserInfoDto;
import com.evrano.mami.model.MMUser;
import com.evrano.mami.model.SocialAccount;
import com.evrano.mami.ormlite.SocialAccountDao;
import com.evrano.mami.ormlite.UserDao;
import com.evrano.mami.util.BaseEncryption;
import com.evrano.mami.util.JSonUtil;
import com.evrano.mami.util.StaticConfig;

import java.util.HashMap;

public class UserApi extends BaseApi {

    /**
     * 注册
     * 
     * @param mobile
     * @param password
     * @param verifyCode
     * @param icodeString
     * @param delegate
     */
    public static void requestUserRgister(String mobile, String password, String verifyCode,
            String icodeString, SocialAccount socialAccount,
            ApiBaseDelegate<UserInfoDto> delegate) {
        // Without a social account the plain register endpoint is used; with one, the third-party
        // register endpoint is used, and the social fields below are added.
        String url = socialAccount == null ? StaticConfig.MAMI_REGISTER_URL
                : StaticConfig.MAMI_THREE_REGISTER;
        GsonRequest<UserInfoDto> request = new GsonRequest<UserInfoDto>(Method.POST, url,
                UserInfoDto.class, delegate.getListener(), delegate.getErrorListener());
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(ParamName.MOBILE, mobile);
        params.put(ParamName.VERIFY_CODE, verifyCode);
        // icode is optional: a null or empty string leaves the key out of the JSON rather than
        // sending an empty value.
        if (!TextUtils.isEmpty(icodeString)) {
            params.put(ParamName.ICODE, icodeString);
        }
        // The password is only sent when non-empty, so a social registration can go through
        // without one; when present it is encoded before being stored.
        if (!TextUtils.isEmpty(password)) {
            password = BaseEncryption.encryptBASE64(password);
            params.put(ParamName.PASSWORD, password);
        }

        if (socialAccount != null) {
            params.put(ParamName.APP_OPENID, socialAccount.getAppOpenId());
            params.put(ParamName.UNIONID, socialAccount.getUnionId());
            params.put(ParamName.NICK_NAME, socialAccount.getNickName());
            params.put(ParamName.TYPE, socialAccount.getPlatform());
            params.put(ParamName.ICON, socialAccount.getIcon());
            // Appending "" turns the getter values into strings, because the map holds only String
            // values.
            params.put(ParamName.SEX, socialAccount.getSex() + "");
            params.put(ParamName.PROVINCE, socialAccount.getProvince() + "");
            params.put(ParamName.CITY, socialAccount.getCity() + "");
        }
        // The map is serialized here, after every optional key has been decided; changes to the
        // map after this call would not reach the request.
        request.addParams(JSonUtil.createJson(params));
        addRequest(request);
    }

    /**
     * 请求验证码
     * 
     * @param phoneNo
     * @param delegate
     */
    public static void requestVerifyCode(String phoneNo, ApiBaseDelegate<BaseDTO> delegate) {
        GsonRequest<BaseDTO> request = new GsonRequest<BaseDTO>(Method.POST,
                StaticConfig.MAMI_VERIFY_CODE, BaseDTO.class, delegate.getListener(),
                delegate.getErrorListener());
        HashMap<String, String> params = new HashMap<String, String>();
        // business_line is fixed to "1" for every code request; only the phone number varies.
        params.put(ParamName.BUSINESS_LINE, "1");
        params.put(ParamName.PHONE, phoneNo);
        request.addParams(JSonUtil.createJson(params));
        addRequest(request);
    }

    /**
     * Wraps a single field name and value into a one-entry map and delegates to the map overload,
     * so name must be a key the shop update endpoint accepts.
     */
    public static void updateUserInfo(String name, String value,
            ApiBaseDelegate<ShopInfoDto> delegate) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(name, value);
        updateUserInfo(params, delegate);
    }

    /**
     * 更新商家信息
     * 
     * @param params
     * @param delegate
     */
    public static void updateUserInfo(HashMap<String, String> params,
            ApiBaseDelegate<ShopInfoDto> delegate) {
        // The map is sent as given, with no keys added here, and the response is parsed as
        // ShopInfoDto.
        GsonRequest<ShopInfoDto> request = new GsonRequest<ShopInfoDto>(Method.POST,
                StaticConfig.MAMI_SHOP_UPDATE, ShopInfoDto.class, delegate.getListener(),
                delegate.getErrorListener());
        request.addParams(JSonUtil.createJson(params));
        addRequest(request);
    }

    /**
     * 通过密码登陆
     * 
     * @param mobile
     * @param password
     * @param delegate
     */
    public static void requestUserLogin(String mobile, String password,
            ApiBaseDelegate<UserInfoDto> delegate) {
        GsonRequest<UserInfoDto> request = new GsonRequest<UserInfoDto>(Method.POST,
                StaticConfig.MAMI_LOGIN_URL, UserInfoDto.class, delegate.getListener(),
                delegate.getErrorListener());
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(ParamName.MOBILE, mobile);
        // Unlike registration, the password is encoded and sent unconditionally.
        password = BaseEncryption.encryptBASE64(password);
        params.put(ParamName.PASSWORD, password);
        request.addParams(JSonUtil.createJson(params));
        addRequest(request);
    }

    /**
     * 三方登陆
     * 
     * @param socialAcccount
     * @param delegate
     */
    public static void requestThreeLogin(final SocialAccount socialAcccount,
            ApiBaseDelegate<SocialLoginDto> delegate) {
        GsonRequest<SocialLoginDto> request = new GsonRequest<SocialLoginDto>(Method.POST,
                StaticConfig.MAMI_ACCOUNT_THREELOGIN, SocialLoginDto.class, delegate.getListener(),
                delegate.getErrorListener());
        HashMap<String, String> params = new HashMap<String, String>();
        // A null account still sends a request, with an empty JSON object as its body.
        if (socialAcccount != null) {
            params.put(ParamName.APP_OPENID, socialAcccount.getAppOpenId());
            params.put(ParamName.UNIONID, socialAcccount.getUnionId());
            params.put(ParamName.NICK_NAME, socialAcccount.getNickName());
            params.put(ParamName.TYPE, socialAcccount.getPlatform());
            params.put(ParamName.ICON, socialAcccount.getIcon());
            params.put(ParamName.SEX, socialAcccount.getSex() + "");
            params.put(ParamName.PROVINCE, socialAcccount.getProvince() + "");
            params.put(ParamName.CITY, socialAcccount.getCity() + "");
        }
        request.addParams(JSonUtil.createJson(params));
        addRequest(request);
    }

    /**
     * 查询账户信息
     */
    public static void queryUserInfo() {
        // This delegate replaces a caller's, so nothing outside this method is notified; the
        // result only lands in the local database.
        ApiBaseDelegate<UserInfoDto> delegate = new ApiBaseDelegate<UserInfoDto>() {
            @Override
            protected boolean needShowError() {
                // Failures of this background refresh are not shown to the user.
                return false;
            };

            @Override
            public void onRequestSuccess(BaseDTO baseDTO) {
                // The base handling runs before the local save.
                super.onRequestSuccess(baseDTO);
                if (baseDTO != null) {

                    // The cast matches the UserInfoDto class given to the request below.
                    MMUser user = ((UserInfoDto) baseDTO).user;
                    SocialAccount socialAccount = user.getWeixinInfo();
                    // The account returned by getWeixinInfo is saved before the user, and only
                    // when present.
                    if (socialAccount != null) {
                        SocialAccountDao.getSingleton().saveOrUpdate(socialAccount);
                    }
                    UserDao.getSingleton().saveOrUpdate(user);
                }
            }
        };
        GsonRequest<UserInfoDto> request = new GsonRequest<UserInfoDto>(Method.POST,
                StaticConfig.MAMI_ACCOUNT_DETAIL, UserInfoDto.class, delegate.getListener(),
                delegate.getErrorListener());
        // Unlike the calls that send data, nothing is passed to addParams here.
        addRequest(request);
    }

    /**
     * 安全退出
     */
    public static void requestLoginOut(ApiBaseDelegate<BaseDTO> delegate) {
        GsonRequest<BaseDTO> request = new GsonRequest<BaseDTO>(Method.POST,
                StaticConfig.MAMI_LOGIN_OUT, BaseDTO.class, delegate.getListener(),
                delegate.getErrorListener());
        addRequest(request);
    }

    /**
     * 找回密码
     * 
     * @param mobile
     * @param password
     * @param verifyCode
     * @param delegate
     */
    public static void requestResetPwd(String mobile, String password, String verifyCode,
            ApiBaseDelegate<BaseDTO> delegate) {
        GsonRequest<BaseDTO> request = new GsonRequest<BaseDTO>(Method.POST,
                StaticConfig.MAMI_ACCOUNT_RESETPASSWORD, BaseDTO.class, delegate.getListener(),
                delegate.getErrorListener());
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(ParamName.MOBILE, mobile);
        params.put(ParamName.VERIFY_CODE, verifyCode);
        // Only the new password is encoded; mobile and verification code go as plain strings.
        password = BaseEncryption.encryptBASE64(password);
        params.put(ParamName.PASSWORD, password);
        request.addParams(JSonUtil.createJson(params));
        addRequest(request);
    }

    /**
     * 修改密码
     * 
     * @param oldPassword
     * @param newPassword
     * @param delegate
     */
    public static void requestModifyPassword(String oldPassword, String newPassword,
            ApiBaseDelegate<BaseDTO> delegate) {
        GsonRequest<BaseDTO> request = new GsonRequest<BaseDTO>(Method.POST,
                StaticConfig.MAMI_ACCOUNT_UPDAEPASSWORD, BaseDTO.class, delegate.getListener(),
                delegate.getErrorListener());
        HashMap<String, String> params = new HashMap<String, String>();

        // Both passwords are encoded; the old one goes under "password" and the new one under
        // "newpassword", so the server tells them apart by key.
        oldPassword = BaseEncryption.encryptBASE64(oldPassword);

        newPassword = BaseEncryption.encryptBASE64(newPassword);
        params.put(ParamName.PASSWORD, oldPassword);
        params.put(ParamName.NEWPASSWORD, newPassword);
        request.addParams(JSonUtil.createJson(params));
        addRequest(request);
    }

    /**
     * 验证验证码
     * 
     * @param mobile
     * @param verifyCode
     * @param delegate
     */
    public static void requestCheckVerifyCode(String mobile, String verifyCode,
            ApiBaseDelegate<BaseDTO> delegate) {
        // Checks a code against a mobile number only; no password is involved.
        GsonRequest<BaseDTO> request = new GsonRequest<BaseDTO>(Method.POST,
                StaticConfig.MAMI_VERIFY_CHECK, BaseDTO.class, delegate.getListener(),
                delegate.getErrorListener());
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(ParamName.MOBILE, mobile);
        params.put(ParamName.VERIFY_CODE, verifyCode);
        request.addParams(JSonUtil.createJson(params));
        addRequest(request);
    }

    /**
     * JSON key names used by the requests above. Only the static constants are read, so no
     * instance of this non-static inner class is ever needed.
     */
    public class ParamName extends ParamBase {
        public static final String MOBILE = "mobile";

        public static final String PASSWORD = "password";

        public static final String NEWPASSWORD = "newpassword";

        public static final String VERIFY_CODE = "verify_code";

        public static final String BUSINESS_LINE = "business_line";

        public static final String PHONE = "phone";
        public static final String APP_OPENID = "app_openid";

        public static final String UNIONID = "unionid";

        public static final String NICK_NAME = "nick_name";

        public static final String TYPE = "type";

        public static final String ICON = "icon";

        public static final String SEX = "sex";

        public static final String PROVINCE = "province";

        public static final String CITY = "city";

        public static final String ICODE = "icode";
        
    }
}
