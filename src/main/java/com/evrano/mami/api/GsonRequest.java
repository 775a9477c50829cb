/*
 * Volley request that carries form fields and turns the answer into a Gson-parsed object.
 * addParams stores the JSON once. getParams builds the fields to send fresh each time, adding the
 * session and the signature. parseNetworkResponse decodes the answer off the main thread, and
 * deliverResponse hands the object to the listener.
 */
package com.evrano.mami.api;

import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.evrano.mami.ormlite.UserDao;
import com.evrano.mami.util.MMUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends the form fields "params" (JSON), "auth_session" (when logged in) and "sign", and parses
 * the JSON answer with Gson into clazz.
 */
public class GsonRequest<T> extends Request<T> {

    /**
     * A single shared instance; Gson is thread-safe, so parses on different network threads can
     * use it together.
     */
    private static final Gson GSON = new Gson();

    private final Class<T> mClazz;

    private final Response.Listener<T> mListener;

    private final Map<String, String> mParams = new HashMap<String, String>();

    public GsonRequest(int method, String url, Class<T> clazz, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mClazz = clazz;
        mListener = listener;
        // As MultiPartRequest: one try within 30 s, so a call that changes data is never sent
        // twice. Answers are not cached.
        setRetryPolicy(new DefaultRetryPolicy(MultiPartRequest.DEFAULT_TIMEOUT_MS,
                MultiPartRequest.DEFAULT_MAX_RETRIES, MultiPartRequest.DEFAULT_BACKOFF_MULT));
        setShouldCache(false);
    }

    /**
     * The JSON goes under "params"; a second call replaces the first.
     */
    public void addParams(String params) {
        mParams.put(ParamBase.PARAMS, params);
    }

    /**
     * A fresh copy on each call: the current session is added, then every field is signed.
     */
    @Override
    protected Map<String, String> getParams() {
        // Copied so that the session and sign never land in mParams. Every call therefore starts
        // from the same fields and picks up the session that is current at that time.
        Map<String, String> params = new HashMap<String, String>(mParams);
        String session = UserDao.getSingleton().getAuthSession();
        if (!TextUtils.isEmpty(session)) {
            params.put(ParamBase.AUTH_SESSION, session);
        }
        // Signed last, after auth_session is added, so the sign covers the session but not itself.
        // For example, with a session present, both params and auth_session feed getSignStr before
        // sign is put.
        params.put(ParamBase.SIGN, MMUtils.md5(MMUtils.getSignStr(params) + "YOUR_SIGN_KEY"));
        return params;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, with HttpHeaderParser's default when
            // none is given.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            return Response.success(GSON.fromJson(json, mClazz),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Parse failures reach the error listener as a ParseError instead of being thrown.
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        // Volley calls this on its delivery thread, the main thread by default, and only after a
        // successful parse.
        mListener.onResponse(response);
    }
}
