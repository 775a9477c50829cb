/*
 * Shop calls. Reading and changing the shop record go through BaseApi.sendRequest, and a logo file
 * is uploaded through a MultiPartRequest queued with addRequest. A logo change takes two steps:
 * uploadShopLogo returns an UploadDto, then updateShopLogo sets the url. Nothing here chains the
 * two.
 */
package com.evrano.mami.api;

import android.text.TextUtils;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.evrano.mami.dto.ShopInfoDto;
import com.evrano.mami.dto.UploadDto;
import com.evrano.mami.ormlite.UserDao;
import com.evrano.mami.util.StaticConfig;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ShopApi extends BaseApi {

    /**
     * 店铺信息
     */
    public static void requestShopInfo(String shopId, HttpApiBase.ApiBaseDelegate<ShopInfoDto> delegate) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(ParamName.SHOP_ID, shopId);

        sendRequest(StaticConfig.MAMI_SHOP_DETAIL, ShopInfoDto.class, delegate, params);
    }

    /**
     * 修改店铺信息: keyValues holds any of name, description, s_weixin_id, logo.
     */
    public static void updateShopInfo(String shopId, HashMap<String, String> keyValues, HttpApiBase.ApiBaseDelegate<ShopInfoDto> delegate) {
        // The caller's map is copied and shop_id goes in last, so a shop_id inside keyValues is
        // replaced by the shopId argument.
        Map<String, Object> params = new HashMap<String, Object>(keyValues);
        params.put(ParamName.SHOP_ID, shopId);

        sendRequest(StaticConfig.MAMI_SHOP_UPDATE, ShopInfoDto.class, delegate, params);
    }

    /**
     * 修改店铺logo (of the current user's shop) to an uploaded image's url.
     */
    public static void updateShopLogo(String logoUrl, HttpApiBase.ApiBaseDelegate<ShopInfoDto> delegate) {
        HashMap<String, String> keyValues = new HashMap<String, String>();
        keyValues.put(ParamName.LOGO, logoUrl);
        // Needs a logged-in user, because the shop id is read from UserDao's current user at call
        // time.
        updateShopInfo(UserDao.getSingleton().getCurrentUser().getShopId(), keyValues, delegate);
    }

    /**
     * 上传店铺logo: the file goes as part "file"; the JSON answer is read into an UploadDto.
     */
    public static void uploadShopLogo(File file, final HttpApiBase.ApiBaseDelegate<UploadDto> delegate) {
        // Taken from the delegate once, so the upload reports through the same listeners a
        // sendRequest call would use.
        final Response.ErrorListener errorListener = delegate.getErrorListener();
        final Response.Listener<UploadDto> listener = delegate.getListener();
        MultiPartRequest request = new MultiPartRequest(Request.Method.POST, StaticConfig.MAMI_UPLOADER_FILE, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        // The JSONObject is printed back to text and parsed by Gson, since
                        // MultiPartRequest answers with JSON rather than a DTO.
                        UploadDto dto;
                        try {
                            dto = new Gson().fromJson(response.toString(), UploadDto.class);
                        } catch (JsonSyntaxException e) {
                            // A body Gson cannot map becomes a ParseError, and the return keeps
                            // the success listener from also firing.
                            errorListener.onErrorResponse(new ParseError(e));
                            return;
                        }
                        listener.onResponse(dto);
                    }
                }, errorListener);
        // The file goes under the part name "file" with its own file name; no other fields are
        // added here.
        request.addFileUpload(ParamName.FILE, file);

        addRequest(request);
    }

    public class ParamName extends ParamBase {

        public static final String FILE = "file";
        public static final String LOGO = "logo";
    }
}
