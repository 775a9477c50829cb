/*
 * Shared sending path for the API classes: sendRequest builds a POST GsonRequest for the given DTO
 * class, wires in the delegate's listeners and puts the request on the Volley queue.
 */
package com.evrano.mami.api;

import com.android.volley.Request;
import com.evrano.mami.dto.BaseDTO;
import com.evrano.mami.util.JSonUtil;

import java.util.Map;

public class BaseApi extends HttpApiBase {

    /**
     * Queues the request on the app's Volley queue (MYVolley.init must have run).
     */
    protected static void addRequest(Request<?> request) {
        MYVolley.getRequestQueue().add(request);
    }

    /**
     * POSTs params as the JSON "params" field (none when params is null) and hands the parsed
     * answer to the delegate.
     */
    protected static <T extends BaseDTO> void sendRequest(String url, Class<T> clazz, HttpApiBase.ApiBaseDelegate<T> delegate, Map<String, Object> params) {
        // Always a POST. The delegate supplies both the success and the error listener, so answers
        // and failures reach the same object.
        GsonRequest<T> request = new GsonRequest<T>(Request.Method.POST, url, clazz,
                delegate.getListener(), delegate.getErrorListener());
        if (params != null) {
            request.addParams(JSonUtil.createJson(params));
        }
        addRequest(request);
    }
}
