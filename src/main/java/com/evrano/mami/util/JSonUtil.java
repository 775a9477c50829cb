/*
 * Turns request parameters into one JSON string, using a fresh Gson with default settings on each
 * call.
 */
package com.evrano.mami.util;

import com.google.gson.Gson;

import java.util.Map;

public class JSonUtil {

    /**
     * The map as one JSON object string, the "params" field of a request. Keys with a null value
     * are left out; numbers and lists keep their JSON types.
     */
    public static String createJson(Map<String, ?> params) {
        return new Gson().toJson(params);
    }
}
