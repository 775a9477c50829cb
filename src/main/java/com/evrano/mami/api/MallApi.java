/*
 * Builds paged mall requests for categories, products, promotions, topics, their detail pages and
 * product search. Each method fills a parameter map and passes it to BaseApi.sendRequest with an
 * endpoint and a DTO class, and the caller's delegate receives the outcome. Every request carries
 * "pn" for the page number and "rn" for the page size. List requests use 15 per page and the
 * promotion and topic detail requests use 100. Keys come from ParamName and the accepted order,
 * sort and category-type values from ParamValue.
 */
package com.evrano.mami.api;

import com.evrano.mami.dto.CategoriesDto;
import com.evrano.mami.dto.ProductBaseDto;
import com.evrano.mami.dto.PromotionDto;
import com.evrano.mami.dto.TopicDetailDto;
import com.evrano.mami.dto.TopicsDto;
import com.evrano.mami.util.StaticConfig;

import java.util.HashMap;
import java.util.Map;

public class MallApi extends BaseApi {

    public static final int DEFAULT_LARGE_PAGE_COUNT = 100;
    public static final int DEFAULT_PAGE_COUNT = 15;

    /**
     * SUB sends the parent id under p_id to the sub-category endpoint. TOP uses the top endpoint
     * and sends no parent id, so its null parentId is never put in the map.
     */
    private static void requestCategories(Type type, String parentId, int pageNum, HttpApiBase.ApiBaseDelegate<CategoriesDto> delegate) {
        int pageCount = DEFAULT_PAGE_COUNT;

        String url;
        Map<String, Object> params = new HashMap<String, Object>();

        if (type == Type.SUB) {
            url = StaticConfig.MAMI_MALL_SUB_CATEGORY;
            params.put(ParamName.P_ID, parentId);
        } else {
            url = StaticConfig.MAMI_MALL_TOP_CATEGORY;
        }
        params.put("pn", pageNum);
        params.put("rn", pageCount);

        sendRequest(url, CategoriesDto.class, delegate, params);
    }

    /**
     * All five filters are put as given, null included. order and sort take ParamValue constants
     * such as "price" with "desc", and each page holds 15 items.
     */
    public static void requestProducts(String shopId, String categoryId, String categoryType, String order, String sort, int pageNum, HttpApiBase.ApiBaseDelegate<ProductBaseDto> delegate) {
        int pageCount = DEFAULT_PAGE_COUNT;
        String url = StaticConfig.MAMI_MALL_PRODUCTS;

        Map<String, Object> params = new HashMap<String, Object>();
        {
            params.put(ParamName.SHOP_ID, shopId);
            params.put(ParamName.C_ID, categoryId);
            params.put(ParamName.C_TYPE, categoryType);
            params.put(ParamName.ORDER, order);
            params.put(ParamName.SORT, sort);
            params.put("pn", pageNum);
            params.put("rn", pageCount);
        }

        sendRequest(url, ProductBaseDto.class, delegate, params);
    }

    public static void requestPromotion(int pageNum, HttpApiBase.ApiBaseDelegate<PromotionDto> delegate) {

        String url = StaticConfig.MAMI_MALL_PROMOTION;
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pn", pageNum);
        params.put("rn", DEFAULT_PAGE_COUNT);

        sendRequest(url, PromotionDto.class, delegate, params);
    }

    /**
     * Uses the large page size: page 1 asks for up to 100 items, where the list endpoints ask for
     * 15.
     */
    public static void requestPromotionDetail(String shopId, String promotionId, int pageNum, HttpApiBase.ApiBaseDelegate<TopicDetailDto> delegate) {
        Map<String, Object> params = new HashMap<String, Object>();
        {
            params.put(ParamName.SHOP_ID, shopId);
            params.put(ParamName.PROMOTION_ID, promotionId);
            params.put("pn", pageNum);
            params.put("rn", DEFAULT_LARGE_PAGE_COUNT);
        }

        sendRequest(StaticConfig.MAMI_MALL_PROMOTION_DETAIL, TopicDetailDto.class, delegate, params);

    }

    public static void requestSubCategories(String parentId, int pageNum, HttpApiBase.ApiBaseDelegate<CategoriesDto> delegate) {
        requestCategories(Type.SUB, parentId, pageNum, delegate);
    }

    public static void requestTopCategories(int pageNum, HttpApiBase.ApiBaseDelegate<CategoriesDto> delegate) {
        requestCategories(Type.TOP, null, pageNum, delegate);
    }

    /**
     * Same shape as the promotion detail request, but keyed by topic_id and sent to the
     * topic-detail endpoint.
     */
    public static void requestTopicDetail(String shopId, String topicId, int pageNum, HttpApiBase.ApiBaseDelegate<TopicDetailDto> delegate) {
        Map<String, Object> params = new HashMap<String, Object>();
        {
            params.put(ParamName.SHOP_ID, shopId);
            params.put(ParamName.TOPIC_ID, topicId);
            params.put("pn", pageNum);
            params.put("rn", DEFAULT_LARGE_PAGE_COUNT);
        }

        sendRequest(StaticConfig.MAMI_MALL_TOPIC_DETAIL, TopicDetailDto.class, delegate, params);

    }

    public static void requestTopics(int pageNum, HttpApiBase.ApiBaseDelegate<TopicsDto> delegate) {

        Map<String, Object> params = new HashMap<String, Object>();
        {
            params.put("pn", pageNum);
            params.put("rn", DEFAULT_PAGE_COUNT);
        }

        sendRequest(StaticConfig.MAMI_MALL_TOPICS, TopicsDto.class, delegate, params);
    }

    public static void searchProducts(String shopId, String keyword, int pageNum, HttpApiBase.ApiBaseDelegate<ProductBaseDto> delegate) {

        Map<String, Object> params = new HashMap<String, Object>();
        {
            params.put(ParamName.SHOP_ID, shopId);
            params.put(ParamName.KEY_WORD, keyword);
            params.put("pn", pageNum);
            params.put("rn", DEFAULT_PAGE_COUNT);
        }

        sendRequest(StaticConfig.MAMI_MALL_SEARCH, ProductBaseDto.class, delegate, params);
    }

    /**
     * Selects the category endpoint and decides whether the parent id is sent.
     */
    public static enum Type {
        TOP,
        SUB,;
    }

    public class ParamName extends ParamBase {

        public static final String C_ID = "c_id";
        public static final String C_TYPE = "c_type";
        public static final String KEY_WORD = "keyword";
        public static final String ORDER = "order";
        public static final String PROMOTION_ID = "promotion_id";
        public static final String SHOP_ID = "shop_id";
        public static final String P_ID = "p_id";
        public static final String TOPIC_ID = "topic_id";
        public static final String SORT = "sort";
    }

    /**
     * Values for the C_TYPE, ORDER and SORT parameters of requestProducts.
     */
    public class ParamValue {

        public static final String C_TYPE = "category";
        public static final String ORDER_PRICE = "price";
        public static final String ORDER_SALES = "sales";
        public static final String ORDER_NORMAL = "normal";
        public static final String SORT_ASC = "asc";
        public static final String SORT_DESC = "desc";
    }
}
