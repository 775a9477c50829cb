/*
 * Fetches an invite code with a POST. The no-argument form stores the code in user preferences on
 * success and turns off error toasts; the overload sends the same request with a caller's
 * delegate.
 */
package com.evrano.mami.api;

import com.android.volley.Request;
import com.evrano.mami.dto.BaseDTO;
import com.evrano.mami.dto.InviteCodeDto;
import com.evrano.mami.pref.UserPref;
import com.evrano.mami.util.StaticConfig;

public class InviteApi extends BaseApi {

    public static void requestInviteCode() {
        // Only needShowError and onRequestSuccess are overridden, so a session code still clears
        // the login flag and starts relogin.
        HttpApiBase.ApiBaseDelegate<InviteCodeDto> apiDelegate = new HttpApiBase.ApiBaseDelegate<InviteCodeDto>() {

            @Override
            protected boolean needShowError() {
                return false;
            }

            @Override
            public void onRequestSuccess(BaseDTO result) {
                super.onRequestSuccess(result);
                if (result != null) {
                    InviteCodeDto dto = (InviteCodeDto) result;

                    // The stored code is taken from the DTO's content only when the DTO itself
                    // reports success.
                    if (dto.isSucceeded()) {
                        UserPref.setVerifyCode(dto.content.getIcode());
                    }
                }
            }
        };

        requestInviteCode(apiDelegate);
    }

    public static void requestInviteCode(HttpApiBase.ApiBaseDelegate<InviteCodeDto> delegate) {

        GsonRequest<InviteCodeDto> request = new GsonRequest<InviteCodeDto>(Request.Method.POST, StaticConfig.MAMI_ICODE_GET,
                InviteCodeDto.class,
                delegate.getListener(),
                delegate.getErrorListener());
        addRequest(request);
    }
}
