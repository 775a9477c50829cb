/*
 * Entry screen with three paths: a weixin sign-in, the phone login screen and the registration
 * screen. When the login or register screen reports back under its request code with RESULT_OK,
 * the home activity is started and this one finished. Social sign-in runs in two stages. First,
 * SocialUtil authenticates with the platform and the result is saved through SocialAccountDao.
 * Then the stored account is sent to UserApi.requestThreeLogin. A returned user is saved as the
 * current login and leads to the home screen, while a USER_NOT_EXIST error opens registration with
 * the social account. The isSocialAuth flag lets onResume close a progress dialog left from the
 * platform step.
 */
package com.evrano.mami.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import com.android.volley.VolleyError;
import com.evrano.mami.R;
import com.evrano.mami.api.HttpApiBase;
import com.evrano.mami.api.MMErrorCode;
import com.evrano.mami.api.UserApi;
import com.evrano.mami.dto.BaseDTO;
import com.evrano.mami.dto.SocialLoginDto;
import com.evrano.mami.model.MMUser;
import com.evrano.mami.model.SocialAccount;
import com.evrano.mami.ormlite.SocialAccountDao;
import com.evrano.mami.ormlite.UserDao;
import com.evrano.mami.pref.UserPref;
import com.evrano.mami.uiwidget.MyAlertDialog;
import com.evrano.mami.util.MMUtils;
import com.evrano.mami.util.UiNavigation;
import com.evrano.share.model.PlatformActionListener;
import com.evrano.sharecommon.SocialCommon.PlatformType;
import com.evrano.sharecommon.SocialUtil;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

import de.greenrobot.event.EventBus;

public class LoginHomeFragment extends BaseFragment implements View.OnClickListener {
    private Button mLoginBtn;
    private Button mRegisterBtn;
    private Button mLoginWeixinBtn;

    public LoginHomeFragment() {

    }

    @Override
    public boolean canScrollVertically(int direction) {
        return false;
    }

    @Override
    public void findViews(View view) {
        mLoginWeixinBtn = (Button) view.findViewById(R.id.login_weixin_btn);
        mLoginWeixinBtn.setOnClickListener(this);

        mLoginBtn = (Button) view.findViewById(R.id.login_btn);
        mLoginBtn.setOnClickListener(this);
        mRegisterBtn = (Button) view.findViewById(R.id.register_btn);
        mRegisterBtn.setOnClickListener(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_login_home;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.login_weixin_btn) {
            // Only the weixin platform is wired to a button here.
            doSocialLogin(PlatformType.weixin);
        } else if (v.getId() == R.id.login_btn) {
            UiNavigation.startLoginActivity(this);
        } else if (v.getId() == R.id.register_btn) {
            UiNavigation.startRegisterActivity(this);
        }
    }

    private SocialUtil mSocialLoginUtil;
    MyAlertDialog mProgressDialogWrapper;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both helpers need the activity, so they are built here; the click handlers and callbacks
        // rely on both being set.
        mSocialLoginUtil = new SocialUtil(getActivity());
        mProgressDialogWrapper = new MyAlertDialog(getActivity());
        // Hides the toolbar returned by getActionBarToolbar for this screen.
        getActionBarToolbar().setVisibility(View.GONE);
    }

    /**
     * Set when a platform sign-in starts. onResume clears it after closing the progress dialog, so
     * that dismissal happens once per attempt.
     */
    private boolean isSocialAuth = false;
    private void doSocialLogin(final PlatformType type) {
        mProgressDialogWrapper.showProgress(R.string.progress_socialcial_auth);
        // Raised before SocialUtil.login is called, so it is already true if the fragment resumes
        // during or after the platform step.
        isSocialAuth = true;
        mSocialLoginUtil.login(type, new PlatformActionListener() {
            @Override
            public void onComplete(HashMap<String, Object> result) {
                Logger.d("onComplete");
                // The result is stored first and then read back through the DAO. If no account
                // comes back, no server login is made; else the login's own progress replaces
                // this one.
                SocialAccountDao.getSingleton().save(type, result);

                //login or register
                SocialAccount socialAccount = SocialAccountDao.getSingleton().getSocialAccount(type);
                if (socialAccount != null) {
                    socialLogin(socialAccount);
                } else {
                    mProgressDialogWrapper.dismissProgress();
                }
            }

            @Override
            public void onError() {
                // Errors and cancellation only close the dialog; isSocialAuth stays set until the
                // next onResume.
                mProgressDialogWrapper.dismissProgress();
            }

            @Override
            public void onCancel() {
                mProgressDialogWrapper.dismissProgress();
            }

            @Override
            public void onStart() {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes are handled the same way. Any other result code, such as a cancel,
        // leaves this screen in place.
        if ((requestCode == UiNavigation.REQUEST_LOGIN || requestCode == UiNavigation.REQUEST_REGISTER) && resultCode == Activity.RESULT_OK) {
            UiNavigation.startHomeActivity(getActivity());
            getActivity().finish();
        }
    }

    /**
     * social login
     * if the social account is not bound to any mami account, to start RegisterActivity
     * else do the login
     * @param socialAccount
     */
    final void socialLogin(final SocialAccount socialAccount) {
        mProgressDialogWrapper.showProgress(R.string.progress_auth);
        UserApi.requestThreeLogin(socialAccount, new HttpApiBase.ApiBaseDelegate<SocialLoginDto>() {
            @Override
            public void onRequestSuccess(BaseDTO dto) {
                SocialLoginDto socialLoginDto = (SocialLoginDto) dto;
                // A reply without a user does nothing further here; only the delayed dismiss in
                // onRequestFinish follows.
                if (socialLoginDto != null && socialLoginDto.user != null) {
                    MMUser currentUser = socialLoginDto.user;
                    // Same order as the phone login: store the user, set the login flag and id,
                    // then post the event.
                    UserDao.getSingleton().saveOrUpdate(currentUser);
                    UserPref.setLogin(true);
                    UserPref.setUserId(currentUser.getUserId());
                    // send notification
                    EventBus.getDefault().post(currentUser);
                    // go to home page, unless the user already left this screen
                    if (isAdded()) {
                        UiNavigation.startHomeActivity(getActivity());
                        getActivity().finish();
                    }
                }
            }

            @Override
            public void onNetworkFailure(VolleyError error) {
                MMUtils.showToastMessage(R.string.err_network_failure);
            }

            @Override
            public void onRequestError(BaseDTO dto) {
                super.onRequestError(dto);
                // Only USER_NOT_EXIST gets extra handling after super.onRequestError. The register
                // screen is opened with the same socialAccount that was just sent, so it receives
                // the platform account.
                if (dto.code == MMErrorCode.USER_NOT_EXIST) {
                    UiNavigation.startRegisterActivity(LoginHomeFragment.this, socialAccount);
                }
            }

            @Override
            public void onRequestFinish() {
                // dismiss the progress dialog after a short delay
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mProgressDialogWrapper.dismissProgress();
                    }
                }, 500);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume but acts only while a platform sign-in is flagged.
        if (isSocialAuth) {
            mProgressDialogWrapper.dismissProgress();
            isSocialAuth = false;
        }
    }
}
