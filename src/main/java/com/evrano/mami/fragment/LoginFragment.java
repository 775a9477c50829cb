/*
 * Phone-and-password sign-in screen. Clicking the next button validates the phone field and then
 * the password field. Only when both pass does it send a login request through UserApi, with a
 * progress dialog showing. A successful reply stores the returned user through UserDao, records
 * the login and user id in UserPref, posts the user on the EventBus and closes the host activity
 * with RESULT_OK. The forgot-password link opens the reset screen, and coming back from it clears
 * the password field. The progress dialog is created in onActivityCreated, so a login can only
 * start after that callback.
 */
package com.evrano.mami.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.evrano.mami.R;
import com.evrano.mami.api.HttpApiBase;
import com.evrano.mami.api.UserApi;
import com.evrano.mami.dto.BaseDTO;
import com.evrano.mami.dto.UserInfoDto;
import com.evrano.mami.model.MMUser;
import com.evrano.mami.ormlite.UserDao;
import com.evrano.mami.pref.UserPref;
import com.evrano.mami.uiwidget.MyAlertDialog;
import com.evrano.mami.util.MMUtils;
import com.evrano.mami.util.UIUtils;
import com.evrano.mami.util.UiNavigation;
import com.evrano.mami.util.validator.PhoneValidator;
import com.evrano.mami.util.validator.RangeValidator;
import com.rengwuxian.materialedittext.MaterialEditText;

import de.greenrobot.event.EventBus;

public class LoginFragment extends BaseFragment implements View.OnClickListener {
    private MaterialEditText mMobileLabel;
    private MaterialEditText mPwdLabel;
    private TextView mPwdforgetTv;
    private Button mNextBtn;

    public LoginFragment() {

    }

    @Override
    public boolean canScrollVertically(int direction) {
        return false;
    }

    @Override
    public void findViews(View view) {
        mMobileLabel = (MaterialEditText) view.findViewById(R.id.mobile_et);
        mPwdLabel = (MaterialEditText) view.findViewById(R.id.pwd_et);
        mNextBtn = (Button) view.findViewById(R.id.next_btn);
        mNextBtn.setOnClickListener(this);
        mPwdforgetTv = (TextView) view.findViewById(R.id.pwdforget_tv);
        mPwdforgetTv.setOnClickListener(this);

        // Fills the mobile field with whatever MMUtils.getPhoneNumber returns for the host
        // activity; the field stays editable.
        mMobileLabel.setText(MMUtils.getPhoneNumber(getActivity()));
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_login;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.next_btn) {
            if (checkInput()) {
                doLogin();
            }
        } else if (v.getId() == R.id.pwdforget_tv) {
            UiNavigation.startResetpwdActivity(this);
        }
    }

    /**
     * check the input is valid
     * @return if true check passed
     */
    private boolean checkInput() {
        // Validation short-circuits: the password check never runs while the phone check fails, so
        // at most one failing check runs per click.
        boolean allPass = true;
        allPass = checkPhoneInput();
        if (allPass) {
            allPass = checkPwdInput();
        }
        return allPass;
    }

    private boolean checkPhoneInput() {
        //validate the phone
        PhoneValidator phoneValidator = new PhoneValidator(getString(R.string.err_phone_numb_invalid));
        // UIUtils.checkInput gets one message for an invalid number, carried by the validator, and
        // a separate one for an empty field.
        return UIUtils.checkInput(mMobileLabel, phoneValidator, getString(R.string.err_phone_numb_empty));
    }

    private boolean checkPwdInput() {
        // The password goes through a RangeValidator with bounds 4 and 16, and has its own
        // empty-field message.
        RangeValidator pwdValidator = new RangeValidator(getString(R.string.err_length_of_verify_code), 4, 16);
        return UIUtils.checkInput(mPwdLabel, pwdValidator, getString(R.string.err_pwd_empty));
    }

    private void doLogin() {
        // Reads both fields exactly as typed at the moment of the click, with no trimming.
        doLogin(mMobileLabel.getText().toString(), mPwdLabel.getText().toString());
    }

    private void doLogin(String mobile, String password) {
        // The dialog shown here is closed in onRequestFinish, not in the success or failure
        // callbacks.
        mProgressDialogWrapper.showProgress(R.string.progress_login);
        UserApi.requestUserLogin(mobile, password, new HttpApiBase.ApiBaseDelegate<UserInfoDto>() {
            @Override
            public void onRequestSuccess(BaseDTO dto) {
                UserInfoDto userInfoDto = (UserInfoDto) dto;
                // A null reply, or one whose isSucceeded is false, leaves the screen open and
                // gives no message from this callback.
                if (userInfoDto != null && userInfoDto.isSucceeded()) {
                    MMUser user = userInfoDto.user;
                    // The user record and both UserPref values are written before the EventBus
                    // post, so subscribers receive the user only after they are stored.
                    UserDao.getSingleton().saveOrUpdate(user);

                    UserPref.setLogin(true);
                    UserPref.setUserId(user.getUserId());

                    EventBus.getDefault().post(user);

                    // Hands the activity's own launch intent back as result data, so the caller
                    // gets RESULT_OK, unless the user already left the screen.
                    if (isAdded()) {
                        getActivity().setResult(Activity.RESULT_OK, getActivity().getIntent());
                        getActivity().finish();
                    }

                }
            }

            @Override
            public void onNetworkFailure(VolleyError error) {
                // A network failure only shows a toast; both fields keep their contents so the
                // user can retry.
                MMUtils.showToastMessage(R.string.err_network_failure);
            }

            @Override
            public void onRequestFinish() {
                mProgressDialogWrapper.dismissProgress();
            }
        });
    }

    /**
     * Assigned in onActivityCreated and null before then; doLogin depends on it.
     */
    MyAlertDialog mProgressDialogWrapper;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mProgressDialogWrapper = new MyAlertDialog(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UiNavigation.REQUEST_RESET_PWD) {
            // Clears the password whenever the reset screen returns, whatever its result code.
            mPwdLabel.setText("");
        }
    }
}
