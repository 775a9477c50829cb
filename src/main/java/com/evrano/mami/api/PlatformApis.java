/*
 * Two platform calls: a version check that reacts in the UI, and a short-link request that waits
 * for its answer. checkVersion goes through BaseApi.sendRequest with an anonymous delegate.
 * requestBlockShortUrl builds its own GsonRequest around a Volley RequestFuture and queues it with
 * addRequest.
 */
package com.evrano.mami.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.RequestFuture;
import com.evrano.mami.R;
import com.evrano.mami.dto.BaseDTO;
import com.evrano.mami.dto.ShortUrlDto;
import com.evrano.mami.dto.VersionInfoDto;
import com.evrano.mami.model.MMVersion;
import com.evrano.mami.uiwidget.MyAlertDialog;
import com.evrano.mami.util.JSonUtil;
import com.evrano.mami.util.MMUtils;
import com.evrano.mami.util.StaticConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PlatformApis extends BaseApi {

    /**
     * 检查更新: a newer version opens the update dialog; otherwise, with showLatestTip, a toast
     * says this one is the latest.
     */
    public static void checkVersion(final Context context, final boolean showLatestTip) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(ParamName.VERSION, MMUtils.getVersionForServer());

        sendRequest(StaticConfig.MAMI_INDEX_CHECKVERSION, VersionInfoDto.class, new HttpApiBase.ApiBaseDelegate<VersionInfoDto>() {

            @Override
            public void onRequestSuccess(BaseDTO result) {
                // The base handling runs first. The cast after it holds because the request was
                // made with VersionInfoDto.class.
                super.onRequestSuccess(result);
                MMVersion version = ((VersionInfoDto) result).getVersion();
                // A missing version object counts as no update, so with showLatestTip the toast
                // still shows.
                if (version != null && version.hasUpdate()) {
                    // The dialog is built on the context captured at call time, which must still
                    // be able to show a window when the answer comes.
                    new MyAlertDialog(context).updateVersion(version);
                } else if (showLatestTip) {
                    MMUtils.showToastMessage(R.string.version_is_latest);
                }
            }
        }, params);
    }

    /**
     * 长链接转短链接. Blocks until the answer comes (at most the request's 30 s), so never call it
     * on the main thread. Null when the request fails.
     */
    public static ShortUrlDto requestBlockShortUrl(String longUrl) {
        // The future is both the success and the error listener, so get() either returns the
        // parsed DTO or throws with the Volley error inside.
        RequestFuture<ShortUrlDto> future = RequestFuture.newFuture();
        GsonRequest<ShortUrlDto> request = new GsonRequest<ShortUrlDto>(Request.Method.POST,
                StaticConfig.MAMI_SHORT_URL, ShortUrlDto.class, future, future);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(ParamName.URL, longUrl);
        // Unlike sendRequest, this call takes a String map, which is turned into JSON here before
        // queueing.
        request.addParams(JSonUtil.createJson(params));
        addRequest(request);
        try {
            // A timeout, an interruption or a failed request all end in the catch, so callers see
            // only null.
            return future.get(MultiPartRequest.DEFAULT_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public class ParamName extends ParamBase {

        public static final String URL = "url";
        public static final String VERSION = "version";
    }
}
