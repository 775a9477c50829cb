/*
 * Customer list, search and remark calls. Each packs its arguments under ParamName keys and sends
 * them through BaseApi.sendRequest. List and search both parse into CustomerListDto.
 */
package com.evrano.mami.api;

import com.evrano.mami.dto.BaseDTO;
import com.evrano.mami.dto.CustomerListDto;
import com.evrano.mami.util.StaticConfig;

import java.util.HashMap;
import java.util.Map;

public class CustomerApi extends BaseApi {

    /**
     * 客户列表
     */
    public static void requestCustomerList(String shopId, int pageNum, int pageCount, HttpApiBase.ApiBaseDelegate<CustomerListDto> delegate) {
        Map<String, Object> params = new HashMap<String, Object>();
        {
            params.put(ParamName.SHOP_ID, shopId);
            // pageNum and pageCount are sent as numbers. The caller picks the page size here,
            // unlike GoodsApi.requestGoods, which fixes it.
            params.put(ParamName.PAGE_NUM, pageNum);
            params.put(ParamName.PAGE_COUNT, pageCount);
        }

        sendRequest(StaticConfig.MAMI_CUSTOMER_LISTS, CustomerListDto.class, delegate, params);
    }

    /**
     * 客户搜索
     */
    public static void requestCustomerSearch(String shopId, String query, int pageNum, int pageCount, HttpApiBase.ApiBaseDelegate<CustomerListDto> delegate) {
        Map<String, Object> params = new HashMap<String, Object>();
        {
            params.put(ParamName.SHOP_ID, shopId);
            // The same fields as the list call plus the keyword, so paging works the same way.
            params.put(ParamName.KEYWORD, query);
            params.put(ParamName.PAGE_NUM, pageNum);
            params.put(ParamName.PAGE_COUNT, pageCount);
        }

        sendRequest(StaticConfig.MAMI_CUSTOMER_SEARCH, CustomerListDto.class, delegate, params);
    }

    /**
     * 修改客户备注
     */
    public static void updateCustomerMark(String userId, String mark, HttpApiBase.ApiBaseDelegate<BaseDTO> delegate) {
        Map<String, Object> params = new HashMap<String, Object>();
        // Keyed by the customer's user id rather than the shop, unlike list and search.
        params.put(ParamName.USER_ID, userId);
        params.put(ParamName.MARK, mark);

        sendRequest(StaticConfig.MAMI_CUSTOMER_MARK, BaseDTO.class, delegate, params);
    }

    /**
     * SHOP_ID, PAGE_NUM and PAGE_COUNT come from ParamBase; only the keys new here are declared.
     */
    public class ParamName extends ParamBase {

        public static final String KEYWORD = "keyword";
        public static final String MARK = "mark";
        public static final String USER_ID = "user_id";
    }
}
