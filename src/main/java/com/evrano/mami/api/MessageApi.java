/*
 * Requests seller-side message lists. Both methods send user_type 2 with the given message type
 * and pass the map to BaseApi.sendRequest with the message-list endpoint.
 * requestFirstSellerMessage always asks for page 1 with one item, and requestSellerMessages takes
 * a page number and asks for 20 items.
 */
package com.evrano.mami.api;

import com.evrano.mami.dto.MessageDto;
import com.evrano.mami.util.StaticConfig;

import java.util.HashMap;
import java.util.Map;

public class MessageApi extends BaseApi {

    /**
     * Page 1 with a size of 1, used by requestFirstSellerMessage to fetch a single message.
     */
    public static final int FIRST_MESSAGE_COUNT = 1;
    public static final int FIRST_MESSAGE_PAGE = 1;
    public static final int DEFAULT_PAGE_COUNT = 20;

    /**
     * Values for the user_type parameter; both requests here send the seller value.
     */
    public static final int USER_TYPE_BUYER = 1;
    public static final int USER_TYPE_SELLER = 2;

    public static void requestFirstSellerMessage(int messageType, HttpApiBase.ApiBaseDelegate<MessageDto> delegate) {
        Map<String, Object> params = new HashMap<String, Object>();
        {
            params.put(ParamName.USER_TYPE, USER_TYPE_SELLER);
            params.put(ParamName.TYPE, messageType);
            params.put("pn", FIRST_MESSAGE_PAGE);
            params.put("rn", FIRST_MESSAGE_COUNT);
        }

        sendRequest(StaticConfig.MAMI_MESSAGE_LIST, MessageDto.class, delegate, params);
    }

    public static void requestSellerMessages(int messageType, int pageNum, HttpApiBase.ApiBaseDelegate<MessageDto> delegate) {
        Map<String, Object> params = new HashMap<String, Object>();
        {
            params.put(ParamName.USER_TYPE, USER_TYPE_SELLER);
            params.put(ParamName.TYPE, messageType);
            params.put("pn", pageNum);
            params.put("rn", DEFAULT_PAGE_COUNT);
        }

        sendRequest(StaticConfig.MAMI_MESSAGE_LIST, MessageDto.class, delegate, params);
    }

    public class ParamName extends ParamBase {

        public static final String TYPE = "type";
        public static final String USER_TYPE = "user_type";
    }
}
