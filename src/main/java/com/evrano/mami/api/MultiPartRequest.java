/*
 * A Volley JsonRequest for uploads whose answer is parsed into a JSONObject. Callers fill the file
 * parts, string parts and headers through the add and set methods. The class only stores these
 * maps and exposes them through getters; it does not build a body itself. getParams supplies the
 * form parameters: the auth session, any "params" value, and a "sign" hash computed over the map
 * at that moment.
 */
package com.evrano.mami.api;

import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.evrano.mami.ormlite.UserDao;
import com.evrano.mami.util.MMUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MultiPartRequest extends JsonRequest<JSONObject> {

    /**
     * Used with DefaultRetryPolicy to give a single attempt with a 30 second timeout; with zero
     * retries the backoff multiplier never comes into play.
     */
    public static final float DEFAULT_BACKOFF_MULT = 1.0f;

    public static final int DEFAULT_MAX_RETRIES = 0;

    public static final int DEFAULT_TIMEOUT_MS = 30000;

    private Map<String, File> fileUploads = new HashMap<String, File>();

    private Map<String, String> headers = new HashMap<String, String>();

    private Map<String, String> mParams;

    private Map<String, String> stringUploads = new HashMap<String, String>();

    public MultiPartRequest(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener,
                            Response.ErrorListener errorListener) {
        // The JSON object is sent as the body string; a null object means no body.
        super(method, url, (jsonRequest == null) ? null : jsonRequest.toString(), listener, errorListener);
        setRetryPolicy(new DefaultRetryPolicy(DEFAULT_TIMEOUT_MS,
                DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULT));
    }

    public MultiPartRequest(String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener,
                            Response.ErrorListener errorListener) {
        // Uses GET when there is no JSON body and POST when there is one.
        this(jsonRequest == null ? Method.GET : Method.POST, url, jsonRequest, listener,
                errorListener);
    }

    /**
     * Replaces mParams with a new map, so it is only called while mParams is null, and earlier
     * entries are kept. auth_session is added only when the stored session is non-empty.
     */
    private void addBaseParams() {
        mParams = new HashMap<>();
        String session = UserDao.getSingleton().getAuthSession();
        if (!TextUtils.isEmpty(session)) {
            mParams.put("auth_session", session);
        }
    }

    /**
     * Takes MMUtils.getSignStr of the current map, appends a fixed suffix, and stores its MD5
     * under "sign". The hash covers only what is in the map at that moment, so every other
     * parameter must be in place before this runs.
     */
    private void signParams() {
        String signStr = MMUtils.getSignStr(mParams);
        String realStr = signStr + "YOUR_SIGN_KEY";

        String md5Str = MMUtils.md5(realStr);
        mParams.put("sign", md5Str);
    }

    public void addFileUpload(String param, File file) {
        fileUploads.put(param, file);
    }

    /**
     * Creates the base map on first use; a later call overwrites the earlier "params" value.
     */
    public void addParams(String params) {
        if (mParams == null) {
            addBaseParams();
        }

        mParams.put("params", params);
    }

    public void addStringUpload(String param, String content) {
        stringUploads.put(param, content);
    }

    public Map<String, File> getFileUploads() {
        return fileUploads;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * Signs the map again on every call, after making sure the base parameters exist.
     */
    protected Map<String, String> getParams() {

        if (mParams == null) {
            addBaseParams();
        }

        signParams();

        return mParams;
    }

    public Map<String, String> getStringUploads() {
        return stringUploads;
    }

    /**
     * The charset comes from the response headers. A charset that can't be read, or text that is
     * not a JSON object, becomes a ParseError. On success the cache entry is built from the
     * response headers.
     */
    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            return Response.success(new JSONObject(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }

    public void setHeader(String name, String value) {
        headers.put(name, value);
    }
}
