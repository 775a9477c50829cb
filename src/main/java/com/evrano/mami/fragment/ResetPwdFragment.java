/*
 * Runs a password reset as a two-step screen: the user enters a phone number and asks for an SMS
 * code, then enters that code and a new password. The step value mSetp decides which view group is
 * shown, what the toolbar's right button does and where the back arrow goes. A verify-code request
 * that succeeds moves the screen to the verify step and starts a Handler-driven countdown that
 * keeps the resend button disabled. An SMS content observer fills in the code field, and both the
 * observer and pending countdown ticks are cleared in onDestroy.
 */
package com.evrano.mami.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.VolleyError;
import com.evrano.mami.R;
import com.evrano.mami.api.HttpApiBase.ApiBaseDelegate;
import com.evrano.mami.api.UserApi;
import com.evrano.mami.dto.BaseDTO;
import com.evrano.mami.pref.UserPref;
import com.evrano.mami.uiwidget.MyAlertDialog;
import com.evrano.mami.util.MMUtils;
import com.evrano.mami.util.SMSObserver;
import com.evrano.mami.util.UIUtils;
import com.evrano.mami.util.validator.EmptyValidator;
import com.evrano.mami.util.validator.PhoneValidator;
import com.evrano.mami.util.validator.RangeValidator;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ResetPwdFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Message code for countdown ticks; it shares the value 0 with SETP_INFO, but the two are used
     * in separate places.
     */
    private static final int HANDLE_COUNT_DOWN = 0;
    private static final int SETP_INFO = 0;
    private static final int SETP_VERIFY = SETP_INFO + 1;
    private static final int SETP_FINISH = SETP_VERIFY + 1;

    /**
     * Starting value of the countdown, in ticks one second apart.
     */
    private static final int RESET_TIME = 60;


    MaterialEditText mMobileLabel;
    MaterialEditText mVerifyLabel;
    private MaterialEditText mPwdLabel;

    private ViewGroup mInfoVg;
    private ViewGroup mVerifyVg;
    private Button mResentBtn;

    /**
     * One progress dialog shared by the verify-code request and the reset request; each request's
     * onRequestFinish dismisses it.
     */
    MyAlertDialog mProgressDialogWrapper;


    /**
     * Current step, read by the back arrow, the right button and updateActiontLayout.
     */
    int mSetp = SETP_INFO;
    /**
     * Seconds left before resending is allowed; it is reset in startResentCountTime and lowered by
     * each handler tick.
     */
    int mTimeCount = RESET_TIME;

    /**
     * Kept so removeSMSObserver can unregister the same instance that addSMSObserver registered.
     */
    private ContentObserver mObserver;


    @Override
    public boolean canScrollVertically(int direction) {
        return false;
    }

    @Override
    public void findViews(View root) {
        mInfoVg = (ViewGroup) root.findViewById(R.id.info_vg);
        mVerifyVg = (ViewGroup) root.findViewById(R.id.verify_vg);
        mMobileLabel = (MaterialEditText) root.findViewById(R.id.mobile_label);
        mPwdLabel = (MaterialEditText) root.findViewById(R.id.pwd_label);
        mVerifyLabel = (MaterialEditText) root.findViewById(R.id.verify_label);
        mResentBtn = (Button) root.findViewById(R.id.resent_btn);
        mResentBtn.setOnClickListener(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_reset_pwd;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mProgressDialogWrapper = new MyAlertDialog(getActivity());

        getActionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back walks the steps in reverse, and only the first step closes the activity.
                // Going back does not stop a running countdown.
                if (mSetp == SETP_INFO) {
                    getActivity().finish();
                } else if (mSetp == SETP_VERIFY) {
                    mSetp = SETP_INFO;
                    updateActiontLayout();
                } else if (mSetp == SETP_FINISH) {
                    mSetp = SETP_VERIFY;
                    updateActiontLayout();
                }
            }
        });
        // The right button's listener reads mSetp each time it is clicked, so it is set up once
        // here and not again on step changes.
        updateRightBtn();
        updateActiontLayout();
        addSMSObserver();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.resent_btn) {
            // Resending takes the same confirm-then-request path as the first send, so a success
            // restarts the countdown from RESET_TIME.
            doRequestVerifyCode();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandle.removeCallbacksAndMessages(null);
        removeSMSObserver();
    }

    final boolean checkPhoneInput() {
        // The first string is the tip for a badly formed number and the second is the tip for an
        // empty field.
        PhoneValidator mobileValidate = new PhoneValidator(getString(R.string.f_signup_login_mobile_err_tip));
        return UIUtils.checkInput(mMobileLabel, mobileValidate, getString(R.string.f_signup_login_empty_mobile));
    }

    final boolean checkVerifyInput() {
        EmptyValidator validator = new EmptyValidator(
                getString(R.string.f_reset_pwd_verifycode_tip));
        // The same tip string is used for an invalid code and for an empty field.
        return UIUtils.checkInput(mVerifyLabel, validator, getString(R.string.f_reset_pwd_verifycode_tip));
    }

    final boolean checkPwdInput() {
        RangeValidator pwdValidate = new RangeValidator(
                getString(R.string.f_signup_login_pwd_range_err_tip), 4, 16);
        return UIUtils.checkInput(mPwdLabel, pwdValidate, getString(R.string.f_signup_login_empty_pwd));
    }

    final void doRequestVerifyCode() {
        // The number is read now and captured, so the request sends what was in the field when the
        // dialog opened.
        final String mobile = mMobileLabel.getText().toString();
        // The code is requested only when the user confirms the dialog that shows the number;
        // cancelling sends nothing.
        new MyAlertDialog(getActivity()).showVerifyCode(mobile, new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                doRequestVerifyCode(mobile);
            }
        });
    }

    final void doResetPwd() {
        String mobile = mMobileLabel.getText().toString();
        String password = mPwdLabel.getText().toString();
        String verifyCode = mVerifyLabel.getText().toString();
        doResetPwd(mobile, password, verifyCode);
    }

    /**
     * The progress dialog opened here is closed in onRequestFinish. A success continues in
     * doLogin, and errors only show a toast on network failure.
     */
    private void doResetPwd(String mobile, String password, String verifyCode) {
        mProgressDialogWrapper.showProgress(R.string.dialog_common_loading_data_tip);
        UserApi.requestResetPwd(mobile, password, verifyCode,
                new ApiBaseDelegate<BaseDTO>() {
                    @Override
                    public void onNetworkFailure(VolleyError error) {
                        super.onNetworkFailure(error);
                        MMUtils.showToastMessage(R.string.network_unavaluable);

                    }

                    @Override
                    public void onRequestError(BaseDTO response) {
                        super.onRequestError(response);
                    }

                    @Override
                    public void onRequestFinish() {
                        super.onRequestFinish();
                        mProgressDialogWrapper.dismissProgress();
                    }

                    @Override
                    public void onRequestSuccess(BaseDTO data) {
                        super.onRequestSuccess(data);
                        doLogin();
                    }
                });
    }

    /**
     * Despite its name, this does not log in. If a user is already logged in, it shows a success
     * toast and closes with RESULT_OK. Otherwise it shows a dialog asking the user to log in again
     * and closes only when its positive button is pressed.
     */
    final void doLogin() {
        if (UserPref.isLogin()) {
            int msgId = R.string.f_reset_pwd_success_msg;
            MMUtils.showToastMessage(msgId);
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else {
            String msg = getString(R.string.f_reset_pwd_success_relogin_msg);
            new MyAlertDialog(getActivity()).showNormalDialog(msg,
                    new MaterialDialog.ButtonCallback() {

                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    });
        }
    }


    final void doRequestVerifyCode(String mobile) {
        mProgressDialogWrapper.showProgress(R.string.dialog_common_sending_tip);
        UserApi.requestVerifyCode(mobile, new ApiBaseDelegate<BaseDTO>() {
            @Override
            public void onNetworkFailure(VolleyError error) {
                MMUtils.showToastMessage(R.string.network_unavaluable);
            }

            @Override
            public void onRequestError(BaseDTO response) {
                super.onRequestError(response);
            }

            @Override
            public void onRequestFinish() {
                mProgressDialogWrapper.dismissProgress();
            }

            @Override
            public void onRequestSuccess(BaseDTO data) {
                // Only a successful send moves to the verify step, so a failed send leaves the
                // user on the phone-number step.
                mSetp = SETP_VERIFY;
                updateActiontLayout();
                startResentCountTime();
            }
        });
    }

    final void startResentCountTime() {
        mTimeCount = RESET_TIME;
        // a tick still pending from an earlier count would run a second chain
        mHandle.removeMessages(HANDLE_COUNT_DOWN);
        // The first tick is sent with no delay, so the button shows 59 at once. Later ticks follow
        // every 1000 ms, and the button is enabled again on the tick that brings the count to 0,
        // about 59 seconds later.
        mHandle.sendEmptyMessage(HANDLE_COUNT_DOWN);
    }

    /**
     * Only the info and verify steps change visibility; any other step value leaves the views as
     * they were.
     */
    final void updateActiontLayout() {
        if (mSetp == SETP_INFO) {
            mMobileLabel.requestFocus();
            mInfoVg.setVisibility(View.VISIBLE);
            mVerifyVg.setVisibility(View.GONE);
        } else if (mSetp == SETP_VERIFY) {
            mVerifyLabel.requestFocus();
            mInfoVg.setVisibility(View.GONE);
            mVerifyVg.setVisibility(View.VISIBLE);
        }
    }

    final void updateResentView() {
        if (mTimeCount > 0) {
            mResentBtn.setEnabled(false);
            // The remaining seconds are formatted into the resent_time string, for example "…59…"
            // on the first tick.
            mResentBtn.setText(getString(R.string.resent_time, mTimeCount));
        } else {
            mResentBtn.setEnabled(true);
            mResentBtn.setText(R.string.btn_resent);
        }
    }

    private void updateRightBtn() {
        setRightTitle(getString(R.string.btn_next));
        setRightOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSetp == SETP_INFO) {
                    if (checkPhoneInput()) {
                        doRequestVerifyCode();
                    }
                } else if (mSetp == SETP_VERIFY) {
                    // The password is checked only after the code passes, so at most one of the
                    // two error tips appears per click.
                    if (checkVerifyInput() && checkPwdInput()) {
                        doResetPwd();
                    }
                }
            }
        });
    }

    /**
     * Made with Handler(Callback), so it is bound to the Looper of the thread that builds the
     * fragment. onDestroy removes all of its messages so no tick touches the button afterwards.
     */
    public Handler mHandle = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLE_COUNT_DOWN: {
                    mTimeCount--;
                    updateResentView();
                    if (mTimeCount > 0) {
                        // The next tick is scheduled only while time remains, which ends the chain
                        // at zero.
                        mHandle.sendEmptyMessageDelayed(HANDLE_COUNT_DOWN, 1000);
                    }
                    break;
                }
            }
            // Returning false passes the message on to the Handler's own handleMessage, which is
            // not overridden here.
            return false;
        }
    });

    public void addSMSObserver() {
        ContentResolver resolver = getActivity().getContentResolver();
        // The observer gets a new Handler on the calling thread, so its callbacks are delivered on
        // that thread's Looper.
        mObserver = new SMSObserver(resolver, new Handler(), new SMSObserver.OnMessageChangedListener() {
            @Override
            public void OnMessageChanged(SMSObserver.MessageItem item) {

                // The text from SMSObserver.getCode is put straight into the code field, replacing
                // anything the user typed.
                mVerifyLabel.setText(SMSObserver.getCode(item.getBody()));
            }
        });
        // The true flag also reports changes to URIs below the SMS content URI.
        resolver.registerContentObserver(SMSObserver.SMS.CONTENT_URI, true, mObserver);
    }


    public void removeSMSObserver() {
        getActivity().getContentResolver().unregisterContentObserver(mObserver);
    }
}
