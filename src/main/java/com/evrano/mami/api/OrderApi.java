/*
 * Static calls for the order screens. Each call fills a HashMap with its keys and passes it to
 * BaseApi.sendRequest, together with a URL from StaticConfig and the DTO class to parse into; the
 * answer comes back through the delegate. The status and result-type constants are the codes the
 * requests and replies carry, and the two lookup methods turn them into string resources for
 * display. ParamName adds order keys to the shared ones in ParamBase, so callers use one class for
 * every key.
 */
package com.evrano.mami.api;

import com.evrano.mami.R;
import com.evrano.mami.dto.ExpressInfoDto;
import com.evrano.mami.dto.OrderDetailDto;
import com.evrano.mami.dto.OrderListDto;
import com.evrano.mami.dto.ReturnListDto;
import com.evrano.mami.util.StaticConfig;

import java.util.HashMap;
import java.util.Map;

public class OrderApi extends BaseApi {

    /**
     * Order status codes (status key and MMOrderChildInfos.status). STATUS_ALL only as a filter.
     */
    public static final int STATUS_CANCELED = -1;
    public static final int STATUS_UNPAID = 0;
    public static final int STATUS_UNSHIPPED = 1;
    public static final int STATUS_SHIPPED = 2;
    public static final int STATUS_FINISHED = 3;
    public static final int STATUS_RECEIVED = 4;
    /**
     * Only sent as a filter; getOrderStatusName(5) falls to the default and gives the unknown
     * label.
     */
    public static final int STATUS_ALL = 5;

    /**
     * Return result types (MMReturnItem.result_type); 0 while the return is not yet handled.
     */
    public static final int RETURN_REFUND_GOODS = 1;
    public static final int RETURN_EXCHANGE = 2;
    public static final int RETURN_REFUND_ONLY = 3;

    /**
     * 订单列表
     */
    public static void requestOrderList(int pageNum, int pageCount, int orderStatus, HttpApiBase.ApiBaseDelegate<OrderListDto> delegate) {
        // Passes a null user name, so the map still holds the user_name key, with a null value.
        requestCustomerOrderList(null, pageNum, pageCount, orderStatus, delegate);
    }

    /**
     * 某个客户的订单; a null userName lists the orders of every customer.
     */
    public static void requestCustomerOrderList(String userName, int pageNum, int pageCount, int orderStatus, HttpApiBase.ApiBaseDelegate<OrderListDto> delegate) {
        Map<String, Object> params = new HashMap<String, Object>();
        {
            // The inner braces only limit scope, and since this is a HashMap the keys carry no
            // order.
            params.put(ParamName.STATUS, orderStatus);
            params.put(ParamName.USER_NAME, userName);
            params.put(ParamName.PAGE_NUM, pageNum);
            params.put(ParamName.PAGE_COUNT, pageCount);
        }

        sendRequest(StaticConfig.MAMI_ORDER_LISTS, OrderListDto.class, delegate, params);
    }

    /**
     * 订单搜索
     */
    public static void requestOrderSearch(int pageNum, int pageCount, int orderStatus, String query, HttpApiBase.ApiBaseDelegate<OrderListDto> delegate) {
        Map<String, Object> params = new HashMap<String, Object>();
        {
            // The same status filter as the list, plus the free-text query.
            params.put(ParamName.STATUS, orderStatus);
            params.put(ParamName.QUERY, query);
            params.put(ParamName.PAGE_NUM, pageNum);
            params.put(ParamName.PAGE_COUNT, pageCount);
        }

        sendRequest(StaticConfig.MAMI_ORDER_SEARCH, OrderListDto.class, delegate, params);
    }

    /**
     * 订单详情
     */
    public static void requestOrderDetail(String orderCode, HttpApiBase.ApiBaseDelegate<OrderDetailDto> delegate) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(ParamName.ORDER_CODE, orderCode);

        sendRequest(StaticConfig.MAMI_ORDER_DETAIL, OrderDetailDto.class, delegate, params);
    }

    /**
     * 订单物流
     */
    public static void requestExpressDetail(String orderCode, HttpApiBase.ApiBaseDelegate<ExpressInfoDto> delegate) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(ParamName.ORDER_CODE, orderCode);

        sendRequest(StaticConfig.MAMI_ORDER_EXPRESS, ExpressInfoDto.class, delegate, params);
    }

    /**
     * 退货列表
     */
    public static void requestReturnList(int pageNum, int pageCount, HttpApiBase.ApiBaseDelegate<ReturnListDto> delegate) {
        // No status here: the return list is paged only.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(ParamName.PAGE_NUM, pageNum);
        params.put(ParamName.PAGE_COUNT, pageCount);

        sendRequest(StaticConfig.MAMI_RETURN_LISTS, ReturnListDto.class, delegate, params);
    }

    /**
     * The label of an order status code.
     */
    public static int getOrderStatusName(int status) {
        // Any code outside -1..4 reaches the default. For example, STATUS_ALL (5) or -2 both show
        // order_status_unknown.
        switch (status) {
            case STATUS_CANCELED:
                return R.string.order_status_canceled;
            case STATUS_UNPAID:
                return R.string.order_status_unpaid;
            case STATUS_UNSHIPPED:
                return R.string.order_status_unshipped;
            case STATUS_SHIPPED:
                return R.string.order_status_shipped;
            case STATUS_FINISHED:
                return R.string.order_status_finished;
            case STATUS_RECEIVED:
                return R.string.order_status_received;
            default:
                return R.string.order_status_unknown;
        }
    }

    /**
     * The label of a return's result type.
     */
    public static int getReturnTypeName(int resultType) {
        // An unhandled return has result type 0, which hits the default and reads as pending; so
        // does any code above 3.
        switch (resultType) {
            case RETURN_REFUND_GOODS:
                return R.string.return_type_refund_goods;
            case RETURN_EXCHANGE:
                return R.string.return_type_exchange;
            case RETURN_REFUND_ONLY:
                return R.string.return_type_refund_only;
            default:
                return R.string.return_type_pending;
        }
    }

    /**
     * A non-static inner class, but its constants are compile-time strings, so
     * OrderApi.ParamName.STATUS needs no instance. PAGE_NUM and PAGE_COUNT are inherited from
     * ParamBase.
     */
    public class ParamName extends ParamBase {

        public static final String ORDER_CODE = "order_code";
        public static final String QUERY = "query";
        public static final String STATUS = "status";
        public static final String USER_NAME = "user_name";
    }
}
