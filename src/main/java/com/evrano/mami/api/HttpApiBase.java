/*
 * Turns Volley's success and error callbacks into a small set of outcome hooks that callers
 * override: success, request error, network failure, session failure and finish. ApiBaseDelegate
 * hands out a Response.Listener and a Response.ErrorListener. The success listener sorts each
 * parsed answer by its result code, and the error listener sorts each transport error by its type.
 * Both call onRequestFinish in a finally block, so it ends every answer. ArrayDelegate forwards
 * the same hooks to a LoaderListener and passes it the list that a subclass takes out of a
 * successful result.
 */
package com.evrano.mami.api;

import android.text.TextUtils;

import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evrano.mami.MyApplication;
import com.evrano.mami.R;
import com.evrano.mami.adapter.Loader.ArrayLoadStyle;
import com.evrano.mami.adapter.Loader.LoaderListener;
import com.evrano.mami.dto.BaseDTO;
import com.evrano.mami.pref.UserPref;
import com.evrano.mami.util.MMUtils;
import com.evrano.mami.util.UiNavigation;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class HttpApiBase {

    /**
     * Hooks called by a delegate's listeners; onRequestFinish is called last on every answer,
     * after whichever outcome hook ran.
     */
    static interface RequestCallback {

        void onNetworkFailure(VolleyError e);

        void onRequestError(BaseDTO result);

        void onRequestFinish();

        void onRequestSuccess(BaseDTO result);

        void onSessionFailure();
    }

    public static class ApiBaseDelegate<T extends BaseDTO> implements RequestCallback {

        /**
         * Each call builds a new listener; an exception thrown by a hook is printed and swallowed
         * so that onRequestFinish still runs.
         */
        public Response.ErrorListener getErrorListener() {
            return new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError e) {
                    try {

                        if (e != null) {
                            Logger.e(e, "Loader error.");
                        }

                        // A ParseError is an answer that can't be read: it goes to onRequestError
                        // with a null result, as an answer with no result does.
                        if (e instanceof ParseError) {
                            // parse errors are not reported as network failures
                            onRequestError(null);
                        } else if (e instanceof NetworkError) {
                            // Network errors and every other VolleyError, such as timeouts or
                            // server errors, end up in onNetworkFailure.
                            onNetworkFailure(e);
                        } else {
                            onNetworkFailure(e);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        onRequestFinish();
                    }
                }
            };
        }

        public Response.Listener<T> getListener() {
            return new Response.Listener<T>() {

                @Override
                public void onResponse(T result) {
                    try {
                        // Code 0 counts as success. On a session code, onRequestError runs first,
                        // then the login flag is cleared, then onSessionFailure runs. With the
                        // default hooks, SESSION_TIMEOUT (20007) shows the expired-login toast,
                        // while USER_IS_UNLOGIN (20017) is on MMErrorCode's list of codes that are
                        // not toasted, so it goes to relogin silently.
                        if (result != null && result.code == MMErrorCode.SUCCESS) {
                            onRequestSuccess(result);
                        } else if (result != null && (result.code == MMErrorCode.SESSION_TIMEOUT || result.code == MMErrorCode.USER_IS_UNLOGIN)) {
                            onRequestError(result);
                            UserPref.setLogin(false);
                            onSessionFailure();
                        } else {
                            onRequestError(result);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If a hook throws, including onRequestSuccess, the same result is passed
                        // to onRequestError, so a failed success handler is treated as an error.
                        onRequestError(result);
                    } finally {
                        onRequestFinish();
                    }
                }
            };
        }

        /**
         * Subclasses return false to silence the toasts from both default failure hooks; the
         * session and relogin handling is not affected.
         */
        protected boolean needShowError() {
            return true;
        }

        public void onRequestSuccess(BaseDTO result) {
        }

        @Override
        public void onNetworkFailure(VolleyError e) {
            if (needShowError()) {
                showNetworkErrorToast();
            }
        }

        @Override
        public void onRequestError(BaseDTO result) {
            // A null result, such as an unreadable answer, shows nothing. The server's alert text
            // wins; otherwise the text comes from the code table. For example, code 20006 with an
            // empty alert gets the password-error string and is toasted.
            if (result != null) {
                String alert = result.alert;

                if (TextUtils.isEmpty(alert)) {
                    alert = MMErrorCode.getErrorInfo(result.code);
                }

                if (!TextUtils.isEmpty(alert) && needShowError() && MMErrorCode.isShowToastError(result.code)) {
                    MMUtils.showToastMessage(alert);
                }
            }
        }

        @Override
        public void onRequestFinish() {
        }

        @Override
        public void onSessionFailure() {
            UiNavigation.startRelogin(MyApplication.getInstance());
        }

        public void showNetworkErrorToast() {
            MMUtils.showToastMessage(R.string.network_connection_error);
        }

        /**
         * Shows the network toast only when the flag is true, whatever needShowError says.
         */
        public void showNetworkErrorToast(boolean customVisible) {
            if (customVisible) {
                showNetworkErrorToast();
            }
        }
    }

    /**
     * Adapts the delegate hooks to a LoaderListener. A network failure passes its VolleyError and
     * a request error passes null, so the listener can tell the two apart. The style is null when
     * the one-argument constructor is used, and then isLoadMore and isRefresh both return false.
     */
    public static abstract class ArrayDelegate<T extends BaseDTO> extends ApiBaseDelegate<T> {

        private final LoaderListener mListener;
        private final ArrayLoadStyle mStyle;

        public ArrayDelegate(LoaderListener listener) {
            this(null, listener);
        }

        public ArrayDelegate(ArrayLoadStyle style, LoaderListener listener) {
            mStyle = style;
            mListener = listener;
        }

        protected abstract ArrayList getArray(T result);

        protected boolean isLoadMore() {
            return mStyle == ArrayLoadStyle.LOAD_MORE;
        }

        protected boolean isRefresh() {
            return mStyle == ArrayLoadStyle.REFRESH;
        }

        /**
         * Final, so a subclass cannot stop failures, finishes or successes from reaching the
         * listener. onRequestError stays overridable.
         */
        @Override
        public final void onNetworkFailure(VolleyError e) {
            mListener.onFailure(e);
        }

        @Override
        public void onRequestError(BaseDTO result) {
            mListener.onFailure(null);
        }

        @Override
        public final void onRequestFinish() {
            mListener.onFinish();
        }

        @Override
        public final void onRequestSuccess(BaseDTO result) {
            // Casts the result to T before getArray takes the list out, so the result must be of
            // the delegate's own DTO type.
            mListener.onLoadComplete(getArray((T) result));
        }
    }
}
