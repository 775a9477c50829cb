/*
 * Registration screen that collects a mobile number, an SMS verification code, an optional invite
 * code and a password, which is hidden when a social account is passed in. The toolbar's right
 * button validates the phone, the password and then the code, and then sends the registration
 * through UserApi. On success it saves the user, marks the session as logged in, opens shop
 * creation and finishes with RESULT_OK. The resend button asks for confirmation, requests a code
 * and starts a countdown driven by mHandle messages. An SMS content observer fills in the code
 * automatically; both the observer and pending countdown messages are cleared in onDestroy.
 */
package com.evrano.mami.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.VolleyError;
import com.evrano.mami.R;
import com.evrano.mami.api.HttpApiBase;
import com.evrano.mami.api.MMErrorCode;
import com.evrano.mami.api.UserApi;
import com.evrano.mami.dto.BaseDTO;
import com.evrano.mami.dto.UserInfoDto;
import com.evrano.mami.model.SocialAccount;
import com.evrano.mami.ormlite.UserDao;
import com.evrano.mami.pref.UserPref;
import com.evrano.mami.uiwidget.MyAlertDialog;
import com.evrano.mami.util.MMUtils;
import com.evrano.mami.util.SMSObserver;
import com.evrano.mami.util.UIUtils;
import com.evrano.mami.util.UiNavigation;
import com.evrano.mami.util.WebViewURLSpan;
import com.evrano.mami.util.validator.EmptyValidator;
import com.evrano.mami.util.validator.PhoneValidator;
import com.evrano.mami.util.validator.RangeValidator;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * 注册
 */

public class RegisterFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Countdown length in ticks; ticks are posted one second apart, so the resend button stays
     * disabled for about this many seconds.
     */
    private static final int RESET_TIME = 60;
    /**
     * The only message type mHandle handles; each such message is one countdown tick.
     */
    private static final int HANDLER_COUNT_DOWN = 0x0;

    /**
     * Set only from the launching intent; when non-null the password group is hidden and
     * checkPwdInput passes without checking.
     */
    private SocialAccount mSocialAccount;

    private ViewGroup mPwdVg;
    private TextView mAgreeTv;


    MaterialEditText mVerifyLabel;
    private MaterialEditText mMobileLabel;
    private MaterialEditText mInviteLabel;
    private MaterialEditText mPwdLabel;
    private Button mResentBtn;

    MyAlertDialog mProgressDialogWrapper;
    /**
     * Remaining countdown ticks, reset by startResentCountTime and read by updateResentView to
     * choose between the disabled count text and the enabled resend text.
     */
    int mTimeCount = RESET_TIME;

    @Override
    public void findViews(View rootView) {
        mPwdVg = (ViewGroup) rootView.findViewById(R.id.vg_register_pwd);
        mMobileLabel = (MaterialEditText) rootView.findViewById(R.id.edt_mobile_number);
        mVerifyLabel = (MaterialEditText) rootView.findViewById(R.id.edt_verification_code);
        mInviteLabel = (MaterialEditText) rootView.findViewById(R.id.edt_invite_code);
        mPwdLabel = (MaterialEditText) rootView.findViewById(R.id.edt_password);
        mResentBtn = (Button) rootView.findViewById(R.id.btn_re_sent_vcode);

        mResentBtn.setOnClickListener(this);

        mAgreeTv = (TextView) rootView.findViewById(R.id.tv_agree);

        // The link covers exactly the part of the agreement text that equals the linked phrase,
        // found with indexOf; for example, a phrase at index 5 with length 4 gives a span over [5,
        // 9).
        SpannableString spannable = new SpannableString(getString(R.string.string_agree));
        String signup_agree = getString(R.string.string_agree);
        String kaituoxinli = getString(R.string.string_kaituoxinli);
        int start = signup_agree.indexOf(kaituoxinli);
        int end = start + kaituoxinli.length();
        spannable.setSpan(new WebViewURLSpan("http://mp.weixin.qq.com/s?__biz=MzA3MjUwMjM2MQ==&mid=207596989&idx=1&sn=3d94aba4aa5a64b5925b4c7f5cdf95cc#rd", kaituoxinli), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mAgreeTv.setText(spannable);
        // Without a LinkMovementMethod the TextView would not pass taps on to the span.
        mAgreeTv.setMovementMethod(new LinkMovementMethod());

        // Prefills the mobile field from MMUtils.getPhoneNumber; the user can still edit it before
        // validation.
        mMobileLabel.setText(MMUtils.getPhoneNumber(getActivity()));

    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_register;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A SocialAccount extra under "social_account" switches to social sign-up, in which no
        // password is entered.
        Intent intent = getActivity().getIntent();
        if (intent != null)
            mSocialAccount = (SocialAccount) intent.getSerializableExtra("social_account");

        if (mSocialAccount != null) {
            mPwdVg.setVisibility(View.GONE);
        }

        mProgressDialogWrapper = new MyAlertDialog(getActivity());
        // The back arrow closes the hosting activity instead of popping a fragment.
        getActionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        updateRightBtn();

        // Registered here and paired with removeSMSObserver in onDestroy.
        addSMSObserver();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When a shop-detail or login screen launched from here returns RESULT_OK, registration
        // counts as done and the result is passed on to this activity's caller.
        if ((requestCode == UiNavigation.REQUEST_SHOP_DETAIL || requestCode == UiNavigation.REQUEST_LOGIN) && resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping pending countdown messages keeps the handler from touching mResentBtn after the
        // fragment is destroyed.
        mHandle.removeCallbacksAndMessages(null);
        removeSMSObserver();
    }

    final boolean checkPhoneInput() {
        //检查手机号码
        PhoneValidator phoneValidator = new PhoneValidator(getString(R.string.dlg_phone_format));
        return UIUtils.checkInput(mMobileLabel, phoneValidator, getString(R.string.error_invalid_phone));
    }

    /**
     * Otherwise the password must pass a RangeValidator built with bounds 4 and 16.
     */
    final boolean checkPwdInput() {
        //检查密码
        if (mSocialAccount != null)
            return true;

        RangeValidator passValidator = new RangeValidator(getString(R.string.dlg_pwd_format), 4, 16);
        return UIUtils.checkInput(mPwdLabel, passValidator, getString(R.string.error_invalid_pass));
    }

    final boolean checkVerifyInput() {
        //检查验证码
        EmptyValidator codeValidator = new EmptyValidator(getString(R.string.dlg_verification_code_format));
        // The same format string serves as both the validator message and the error text.
        return UIUtils.checkInput(mVerifyLabel, codeValidator, getString(R.string.dlg_verification_code_format));
    }

    final void doRegister() {
        //注册
        String mobile = mMobileLabel.getText().toString();
        String inviteCode = mInviteLabel.getText().toString();
        String code = mVerifyLabel.getText().toString();
        // The password field is read even when it is hidden for social sign-up, and its text is
        // sent as it is.
        doRegister(mobile, mPwdLabel.getText().toString(), code, inviteCode);
    }

    private void doRegister(String mobile, String pwd, String code, String inviteCode) {
        //注册
        mProgressDialogWrapper.showProgress(R.string.str_registering);
        // mSocialAccount is null for plain phone registration and non-null for social sign-up.
        UserApi.requestUserRgister(mobile, pwd, code, inviteCode, mSocialAccount, new HttpApiBase.ApiBaseDelegate<UserInfoDto>() {
            @Override
            public void onNetworkFailure(VolleyError error) {
                // Network failures only show a toast; the progress dialog is dismissed separately
                // in onRequestFinish.
                MMUtils.showToastMessage(R.string.error_common_network_fail);
            }

            @Override
            public void onRequestError(BaseDTO dto) {
                super.onRequestError(dto);
                // errorMessg reacts only to USER_IS_EXIST; other codes get nothing here beyond
                // what the superclass does.
                errorMessg(dto.code);
            }

            @Override
            public void onRequestFinish() {
                mProgressDialogWrapper.dismissProgress();
            }

            @Override
            public void onRequestSuccess(BaseDTO orgDto) {
                UserInfoDto dto = (UserInfoDto) orgDto;
                // Only a successful result stores the user, marks the session as logged in, opens
                // shop creation and closes this screen with RESULT_OK (unless the user already
                // left it).
                if (dto != null && dto.isSucceeded()) {
                    UserDao.getSingleton().saveOrUpdate(dto.user);
                    UserPref.setLogin(true);
                    UserPref.setUserId(dto.user.getUserId());
                    if (isAdded()) {
                        UiNavigation.startShopCreateActivity(RegisterFragment.this);
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                }
            }
        });
    }

    /**
     * The number is captured once, so the code is requested for the value shown in the dialog even
     * if the field changes afterwards; nothing is sent unless the positive button is pressed.
     */
    private void doRequestVerifyCode() {

        final String mobile = mMobileLabel.getText().toString();
        new MyAlertDialog(getActivity()).showVerifyCode(mobile, new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                doRequestVerifyCode(mobile);
            }
        });
    }

    final void doRequestVerifyCode(String mobile) {
        //发送验证码
        mProgressDialogWrapper.showProgress(R.string.dlg_sending_vcode);
        // No onRequestError override here, so server errors go to the base delegate, and the
        // countdown starts only on success.
        UserApi.requestVerifyCode(mobile, new HttpApiBase.ApiBaseDelegate<BaseDTO>() {
            @Override
            public void onNetworkFailure(VolleyError error) {
                MMUtils.showToastMessage(R.string.error_common_network_fail);
            }

            @Override
            public void onRequestFinish() {
                mProgressDialogWrapper.dismissProgress();
            }

            @Override
            public void onRequestSuccess(BaseDTO dto) {
                startResentCountTime();
            }
        });
    }

    /**
     * Only USER_IS_EXIST is handled; its positive button starts login from this fragment, so a
     * successful login can come back through onActivityResult.
     */
    final void errorMessg(int errorcode) {
        if (errorcode == MMErrorCode.USER_IS_EXIST) {
            //该手机号已注册过，请直接登录就可以
            new MyAlertDialog(getActivity()).showNormalDialog(getString(R.string.str_exist_phone), new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    super.onPositive(dialog);
                    UiNavigation.startLoginActivity(RegisterFragment.this);
                }
            });
        }
    }

    /**
     * Example: the first message lowers the count to 59 and disables the button; after 59 more
     * messages at one-second intervals it reaches 0, re-enables the button and stops.
     */
    final void startResentCountTime() {
        mTimeCount = RESET_TIME;
        mHandle.sendEmptyMessage(HANDLER_COUNT_DOWN);
    }

    /**
     * Created without a Looper argument, so it is bound to the looper of the thread that
     * constructs the fragment; returning false also lets the Handler's own handleMessage run.
     */
    public Handler mHandle = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_COUNT_DOWN:
                    mTimeCount--;
                    updateResentView();

                    // No new message is posted once the count reaches zero, so the chain of
                    // delayed messages ends by itself.
                    if (mTimeCount > 0)
                        mHandle.sendEmptyMessageDelayed(HANDLER_COUNT_DOWN, 1000);
                    break;
            }
            return false;
        }
    });

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.btn_re_sent_vcode) {
            doRequestVerifyCode();
        }
    }

    /**
     * Runs on every tick; while the count is positive, the remaining seconds are formatted into
     * the button text.
     */
    final void updateResentView() {
        if (mTimeCount > 0) {
            mResentBtn.setEnabled(false);
            mResentBtn.setText(getString(R.string.str_vcode_resend_count_down_fmt, mTimeCount));
        } else {
            mResentBtn.setEnabled(true);
            mResentBtn.setText(R.string.str_vcode_resend);
        }
    }

    private void updateRightBtn() {
        setRightTitle(getString(R.string.str_register_btn));
        setRightOnclick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The checks run in the order phone, password, code and stop at the first failure,
                // so later fields are not checked in that pass.
                if (!checkPhoneInput())
                    return;
                if (!checkPwdInput())
                    return;
                if (!checkVerifyInput())
                    return;

                doRegister();
            }
        });
    }

    /**
     * Kept so that removeSMSObserver unregisters the same instance that addSMSObserver registered.
     */
    private ContentObserver mObserver;

    public void addSMSObserver() {

        ContentResolver resolver = getActivity().getContentResolver();
        mObserver = new SMSObserver(resolver, new Handler(),
                new SMSObserver.OnMessageChangedListener() {
                    @Override
                    public void OnMessageChanged(SMSObserver.MessageItem messageItem) {
                        // The code extracted from the message body by SMSObserver.getCode replaces
                        // whatever the user has typed.
                        mVerifyLabel.setText(SMSObserver.getCode(messageItem.getBody()));
                    }
                });
        //第二个参数是true，可以监听派生出来的URI改变情况，例如：content://sms 任意字串的改变
        resolver.registerContentObserver(SMSObserver.SMS.CONTENT_URI, true, mObserver);
    }

    public void removeSMSObserver() {
        getActivity().getContentResolver().unregisterContentObserver(mObserver);
    }
}
