/*
 * Collects the old and the new password, validates both and sends them with UserApi. The right
 * title starts modifyPassword. A progress dialog covers the request and is dismissed in
 * onRequestFinish. On success, the login flag is cleared and control passes to the dialog's
 * re-login flow. A failed check returns before any request is made.
 */
package com.evrano.mami.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evrano.mami.R;
import com.evrano.mami.api.HttpApiBase;
import com.evrano.mami.api.UserApi;
import com.evrano.mami.dto.BaseDTO;
import com.evrano.mami.pref.UserPref;
import com.evrano.mami.uiwidget.MyAlertDialog;
import com.evrano.mami.util.UIUtils;
import com.evrano.mami.util.validator.RangeValidator;

/**
 * Change the password: old and new one, then the user must log in again with the new one.
 */
public class ModifyPwdActivity extends BaseActivity {
    private EditText mOldPwdEt;
    private EditText mNewPwdEt;
    /**
     * A single dialog serves both the progress indicator and the re-login prompt.
     */
    private MyAlertDialog mDialog;

    @Override public int getContentLayout() {
        return R.layout.activity_container;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.user_center_modify_password);
        getLayoutInflater().inflate(R.layout.activity_modify_pwd, (ViewGroup) findViewById(R.id.content));
        mOldPwdEt = (EditText) findViewById(R.id.old_pwd_et);
        mNewPwdEt = (EditText) findViewById(R.id.new_pwd_et);
        mDialog = new MyAlertDialog(this);
        setRightTitle(getString(R.string.submit));
        setRightOnclick(new View.OnClickListener() {
            @Override public void onClick(View v) {
                modifyPassword();
            }
        });
    }

    final void modifyPassword() {
        // both passwords 4-16 characters, as at registration
        RangeValidator validator = new RangeValidator(getString(R.string.dlg_pwd_format), 4, 16);
        // Short-circuit: the new password is checked only once the old one passes. Example: an old
        // password "abc" has 3 characters, fails the 4–16 range and stops here.
        if (!UIUtils.checkInput(mOldPwdEt, validator, getString(R.string.err_pwd_empty))
                || !UIUtils.checkInput(mNewPwdEt, validator, getString(R.string.f_signup_login_empty_pwd))) {
            return;
        }
        // Shown only after both checks pass.
        mDialog.showProgress(R.string.message_requesting);
        // Sends the raw field text, without trimming.
        UserApi.requestModifyPassword(mOldPwdEt.getText().toString(), mNewPwdEt.getText().toString(),
                new HttpApiBase.ApiBaseDelegate<BaseDTO>() {
                    @Override public void onRequestFinish() {
                        // Dismisses the progress shown before the request.
                        mDialog.dismissProgress();
                    }

                    @Override public void onRequestSuccess(BaseDTO result) {
                        // the old login is over: the dialog logs out and opens the login home
                        UserPref.setLogin(false);
                        mDialog.reLoginByModifyPwd();
                    }
                });
    }
}
