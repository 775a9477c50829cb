/*
 * Product calls for a shop: listing, detail parts, shelf changes, deletion and price. Single-item
 * calls start from itemParams and multi-item calls from itemsParams, so shop_id is always sent.
 * Each call then goes through BaseApi.sendRequest with the DTO class for its answer. ImageType
 * sets the image size that the detail and image calls ask for.
 */
package com.evrano.mami.api;

import com.evrano.mami.dto.BaseDTO;
import com.evrano.mami.dto.ProductBaseDto;
import com.evrano.mami.dto.ProductFullDto;
import com.evrano.mami.dto.ProductImagesDto;
import com.evrano.mami.dto.ProductParamsDto;
import com.evrano.mami.util.StaticConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class GoodsApi extends BaseApi {

    /**
     * 店铺商品: saleState 1 on sale or 3 off the shelf, StaticConfig.PAGE_COUNT a page.
     */
    public static void requestGoods(String shopId, int saleState, int pageNum, HttpApiBase.ApiBaseDelegate<ProductBaseDto> delegate) {
        Map<String, Object> params = new HashMap<String, Object>();
        {
            params.put(ParamName.SHOP_ID, shopId);
            params.put(ParamName.STATE, saleState);
            params.put(ParamName.PAGE_NUM, pageNum);
            // The page size is fixed by StaticConfig, so callers choose only the page number.
            params.put(ParamName.PAGE_COUNT, StaticConfig.PAGE_COUNT);
        }

        sendRequest(StaticConfig.MAMI_GOODS_ITEMS, ProductBaseDto.class, delegate, params);
    }

    /**
     * 商品全部信息: info, pictures (of the given size), stock, attributes and related items.
     */
    public static void requestGoodsAllDetail(String shopId, String itemId, ImageType type, HttpApiBase.ApiBaseDelegate<ProductFullDto> delegate) {
        // Everything comes back in one call, and the image size still applies to its pictures.
        sendRequest(StaticConfig.MAMI_GOODS_ITEM_ALL_DETAIL, ProductFullDto.class, delegate, itemParams(shopId, itemId, type));
    }

    /**
     * 商品属性
     */
    public static void requestGoodsAttrs(String shopId, String itemId, HttpApiBase.ApiBaseDelegate<ProductParamsDto> delegate) {
        // Passing a null type leaves image_type out, since attributes carry no images.
        sendRequest(StaticConfig.MAMI_GOODS_ITEM_ATTRS, ProductParamsDto.class, delegate, itemParams(shopId, itemId, null));
    }

    /**
     * 商品图文
     */
    public static void requestGoodsImages(String shopId, String itemId, ImageType type, HttpApiBase.ApiBaseDelegate<ProductImagesDto> delegate) {
        sendRequest(StaticConfig.MAMI_ITEM_IMAGES, ProductImagesDto.class, delegate, itemParams(shopId, itemId, type));
    }

    /**
     * 商品上架
     */
    public static void requestGoodsPutOn(String shopId, ArrayList<String> itemIds, HttpApiBase.ApiBaseDelegate<BaseDTO> delegate) {
        // Put-on, pull-off and delete share one body shape and differ only in the URL.
        sendRequest(StaticConfig.MAMI_GOODS_PUTON, BaseDTO.class, delegate, itemsParams(shopId, itemIds));
    }

    /**
     * 商品下架
     */
    public static void requestGoodsPullOff(String shopId, ArrayList<String> itemIds, HttpApiBase.ApiBaseDelegate<BaseDTO> delegate) {
        sendRequest(StaticConfig.MAMI_GOODS_PULLOFF, BaseDTO.class, delegate, itemsParams(shopId, itemIds));
    }

    /**
     * 商品删除
     */
    public static void requestGoodsDelete(String shopId, ArrayList<String> itemIds, HttpApiBase.ApiBaseDelegate<BaseDTO> delegate) {
        sendRequest(StaticConfig.MAMI_GOODS_DELETE, BaseDTO.class, delegate, itemsParams(shopId, itemIds));
    }

    /**
     * 修改价格
     */
    public static void requestGoodsUpdatePrice(String shopId, String itemId, double price, HttpApiBase.ApiBaseDelegate<BaseDTO> delegate) {
        Map<String, Object> params = itemParams(shopId, itemId, null);
        // Added after itemParams, which has no image_type here. The price is sent as a double, for
        // example 19.9.
        params.put(ParamName.PRICE, price);

        sendRequest(StaticConfig.MAMI_GOODS_UPDATE_PRICE, BaseDTO.class, delegate, params);
    }

    /**
     * shop_id and item_id, plus image_type when type is not null.
     */
    private static Map<String, Object> itemParams(String shopId, String itemId, ImageType type) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(ParamName.SHOP_ID, shopId);
        params.put(ParamName.ITEM_ID, itemId);
        if (type != null) {
            // Locale.US keeps the lower-casing fixed: under a Turkish locale ORIGINAL would become
            // "orıgınal", with a dotless i. NULL is sent as the text "null", not as a JSON null.
            params.put(ParamName.IMAGE_TYPE, type.name().toLowerCase(Locale.US));
        }
        return params;
    }

    /**
     * shop_id and item_ids, the ids as a JSON array.
     */
    private static Map<String, Object> itemsParams(String shopId, ArrayList<String> itemIds) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(ParamName.SHOP_ID, shopId);
        // An empty list is sent as is; nothing here requires at least one id.
        params.put(ParamName.ITEM_IDS, itemIds);
        return params;
    }

    /**
     * Image size the server returns, sent in lower case as image_type: ORIGINAL the full images,
     * NULL the plain ones (off Wi-Fi).
     */
    public static enum ImageType {
        ORIGINAL,
        /**
         * The trailing comma before the semicolon is legal Java and adds no constant.
         */
        NULL,;
    }

    /**
     * ITEM_ID, SHOP_ID, PAGE_NUM and PAGE_COUNT are inherited from ParamBase.
     */
    public class ParamName extends ParamBase {

        public static final String IMAGE_TYPE = "image_type";
        public static final String ITEM_IDS = "item_ids";
        public static final String PRICE = "price";
        public static final String STATE = "state";
    }
}
