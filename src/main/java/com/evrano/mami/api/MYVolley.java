/*
 * Holds a single shared Volley RequestQueue built on OkHttpStack. init must run first, or
 * getRequestQueue throws IllegalStateException.
 */
package com.evrano.mami.api;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class MYVolley {

    private static RequestQueue mRequestQueue;

    private MYVolley() {
    }

    public static RequestQueue getRequestQueue() {
        if (mRequestQueue != null)
            return mRequestQueue;
        else
            throw new IllegalStateException("RequestQueue not initialized");
    }

    public static void init(Context context) {
        mRequestQueue = Volley.newRequestQueue(context, new OkHttpStack());
    }

}
