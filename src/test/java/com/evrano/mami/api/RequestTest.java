/*
 * Checks the request layer the account flows use: a signed body the server accepts or refuses, the
 * session added to every request after login, and the way HttpApiBase delegates route each answer
 * to its hooks and toasts. recorder() makes delegates that append each hook name to the shared
 * buffer and then call the base behavior where it has one. hooksWhenDone() waits for "finish",
 * returns the trace and empties the buffer, so one test can check several calls in turn.
 */
package com.evrano.mami.api;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.evrano.mami.AccountTest;
import com.evrano.mami.AppTestBase;
import com.evrano.mami.R;
import com.evrano.mami.activity.LoginHomeActivity;
import com.evrano.mami.dto.BaseDTO;
import com.evrano.mami.dto.InviteCodeDto;
import com.evrano.mami.dto.UserInfoDto;
import com.evrano.mami.ormlite.UserDao;
import com.evrano.mami.pref.UserPref;
import com.evrano.mami.util.BaseEncryption;
import com.evrano.mami.util.JSonUtil;
import com.evrano.mami.util.StaticConfig;
import com.evrano.mami.model.MMCustomer;
import com.evrano.mami.model.MMImage;
import com.evrano.mami.model.MMOrderInfos;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The request rules the account jobs rest on: the sign, the session, HttpApiBase's dispatch of the answers, reading them. */
public class RequestTest extends AppTestBase {

    /**
     * Holds hook names separated by spaces, ending in "finish", for example "error 20017 session
     * finish".
     */
    private final StringBuilder hooks = new StringBuilder();

    /** A delegate that notes which hooks run, then does what the base delegate does. */
    private <T extends BaseDTO> HttpApiBase.ApiBaseDelegate<T> recorder() {
        return new HttpApiBase.ApiBaseDelegate<T>() {
            // The success and finish hooks only record; they do not call the base delegate.
            @Override public void onRequestSuccess(BaseDTO result) {
                hooks.append("success ");
            }

            @Override public void onRequestError(BaseDTO result) {
                // A null result prints as "null", giving "error null finish" for an answer that
                // could not be read.
                hooks.append("error ").append(result == null ? null : result.code).append(' ');
                // The base error handling is what shows the toasts checked below.
                super.onRequestError(result);
            }

            @Override public void onNetworkFailure(VolleyError e) {
                hooks.append("network ");
                super.onNetworkFailure(e);
            }

            @Override public void onSessionFailure() {
                hooks.append("session ");
                super.onSessionFailure();
            }

            @Override public void onRequestFinish() {
                hooks.append("finish");
            }
        };
    }

    private String hooksWhenDone() {
        waitFor(() -> hooks.toString().endsWith("finish"));
        String done = hooks.toString();
        hooks.setLength(0);
        return done;
    }

    /**
     * Sends the body over HttpURLConnection rather than Volley, so the server sees exactly these
     * bytes; HttpURLConnection's getInputStream throws on an error status.
     */
    private static JsonObject post(String url, String body, String type) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", type);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static GsonRequest<UserInfoDto> loginRequest() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(UserApi.ParamName.MOBILE, PHONE);
        // The password is sent Base64-encoded through BaseEncryption.
        params.put(UserApi.ParamName.PASSWORD, BaseEncryption.encryptBASE64(PASSWORD));
        // The listeners are null because this request is only read for its body and params, never
        // queued.
        GsonRequest<UserInfoDto> request = new GsonRequest<UserInfoDto>(Request.Method.POST, StaticConfig.MAMI_LOGIN_URL,
                UserInfoDto.class, null, null);
        request.addParams(JSonUtil.createJson(params));
        return request;
    }

    @Test
    public void theSignedRequestIsAcceptedAndAChangedFieldRefused() throws Exception {
        GsonRequest<UserInfoDto> request = loginRequest();
        // The body carries a sign built from the fields, so it can be replayed below.
        String body = new String(request.getBody(), StandardCharsets.UTF_8), type = request.getBodyContentType();
        assertTrue(body.contains("sign="));
        assertEquals(0, post(request.getUrl(), body, type).get("code").getAsInt());
        // Swapping the phone after signing leaves the sign unchanged, and the server answers
        // 20001.
        assertEquals(20001, post(request.getUrl(), body.replace(PHONE, "13800138001"), type).get("code").getAsInt());
    }

    @Test
    public void theSessionGoesWithEachCallAfterLogin() {
        assertFalse(loginRequest().getParams().containsKey(ParamBase.AUTH_SESSION));
        // Before login the invite call is refused with 20007.
        assertEquals(20007, AppTestBase.<InviteCodeDto>call(InviteApi::requestInviteCode).code);
        login();
        String session = UserDao.getSingleton().getAuthSession();
        assertFalse(session.isEmpty());
        // A request built after login picks up the session that UserDao holds.
        assertEquals(session, loginRequest().getParams().get(ParamBase.AUTH_SESSION));
        assertEquals(0, AppTestBase.<InviteCodeDto>call(InviteApi::requestInviteCode).code);
    }

    @Test
    public void answersGoToTheirHooksWithTheRightToast() {
        UserApi.requestUserLogin(PHONE, PASSWORD, this.<UserInfoDto>recorder());
        assertEquals("success finish", hooksWhenDone());
        // a code the callers handle themselves: no toast
        UserApi.requestUserLogin("13800138009", PASSWORD, this.<UserInfoDto>recorder());
        // 20005 for an unknown phone is left to the caller, so no toast is shown.
        assertEquals("error 20005 finish", hooksWhenDone());
        assertNull(lastToast());
        // the server's alert, else the code's own text
        UserApi.requestUserLogin(PHONE, "wrong1", this.<UserInfoDto>recorder());
        assertEquals("error 20006 finish", hooksWhenDone());
        assertEquals("Wrong password", lastToast());
        BaseDTO noAlert = new BaseDTO();
        noAlert.code = MMErrorCode.VERIFAY_CODE_FAIL;
        // Feeding the listener a DTO with no alert falls back to the string resource for that
        // code.
        this.<BaseDTO>recorder().getListener().onResponse(noAlert);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_verification_code), lastToast());
    }

    @Test
    public void aSessionFailureLogsOutAndOpensLoginHome() {
        login();
        BaseDTO answer = new BaseDTO();
        answer.code = MMErrorCode.USER_IS_UNLOGIN;
        // 20017 runs the error hook and then the session hook, whose base handling logs out and
        // starts LoginHomeActivity from the application context.
        this.<BaseDTO>recorder().getListener().onResponse(answer);
        assertEquals("error 20017 session finish", hooksWhenDone());
        assertFalse(UserPref.isLogin());
        assertEquals(LoginHomeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNetworkFailureToastsAndAnUnreadableAnswerIsAQuietError() {
        HttpApiBase.ApiBaseDelegate<BaseDTO> delegate = recorder();
        // Nothing listens on port 1 of the loopback address, so Volley reports a network failure.
        BaseApi.addRequest(new GsonRequest<BaseDTO>(Request.Method.POST, "http://127.0.0.1:1/user/xseller/mlogin",
                BaseDTO.class, delegate.getListener(), delegate.getErrorListener()));
        assertEquals("network finish", hooksWhenDone());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.network_connection_error), lastToast());
        // Resetting the toasts makes the next lastToast reflect only the second request.
        ShadowToast.reset();
        BaseApi.addRequest(new GsonRequest<BaseDTO>(Request.Method.POST, server.getBaseUrl() + "/h5/page",
                BaseDTO.class, delegate.getListener(), delegate.getErrorListener()));
        // An answer Gson cannot read as BaseDTO reaches the error hook with a null result and
        // shows no toast.
        assertEquals("error null finish", hooksWhenDone());
        assertNull(lastToast());
    }

    @Test
    public void answersWithoutOptionalKeysAreReadAndCompared() {
        Gson gson = new Gson();
        // a parent order without its child orders is not split
        assertFalse(gson.fromJson("{\"commission\":1}", MMOrderInfos.class).isSplit());
        // a customer without a name, an image without a URL: equal only to themselves
        MMCustomer nameless = gson.fromJson("{\"user_id\":\"30009\"}", MMCustomer.class);
        // contains() uses equals, so a customer with only a name does not match one with only an
        // id.
        assertFalse(Arrays.asList(nameless).contains(gson.fromJson("{\"user_name\":\"amy_w\"}", MMCustomer.class)));
        assertTrue(Arrays.asList(nameless).contains(nameless));
        // An image without a URL is not equal to one that has a URL.
        assertFalse(Arrays.asList(new MMImage()).contains(new MMImage("http://127.0.0.1/img/a.png")));
    }
}
