/*
 * Commission and bank card calls. Each method packs its arguments under the ParamName keys and
 * goes through BaseApi.sendRequest, naming the DTO class the answer is parsed into. Callers get
 * results through the delegate they pass in. The exception is requestCommissionInfo, which builds
 * its own delegate and publishes the result instead.
 */
package com.evrano.mami.api;

import com.evrano.mami.dto.BankCardDto;
import com.evrano.mami.dto.BankDto;
import com.evrano.mami.dto.BaseDTO;
import com.evrano.mami.dto.CommissionByDayDto;
import com.evrano.mami.dto.CommissionDto;
import com.evrano.mami.model.MMCommission;
import com.evrano.mami.ormlite.CommissionDao;
import com.evrano.mami.util.StaticConfig;

import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;

public class CommissionApi extends BaseApi {

    /**
     * 佣金信息: stored with CommissionDao and posted on EventBus (HomeFragment rebinds its rows).
     * Errors stay silent.
     */
    public static void requestCommissionInfo() {
        // Built here rather than passed in, so there is no caller to notify; the result travels
        // through the DAO and EventBus instead.
        HttpApiBase.ApiBaseDelegate<CommissionDto> delegate = new HttpApiBase.ApiBaseDelegate<CommissionDto>() {

            @Override
            protected boolean needShowError() {
                return false;
            }

            @Override
            public void onRequestSuccess(BaseDTO result) {
                super.onRequestSuccess(result);
                MMCommission commission = ((CommissionDto) result).commission;
                // An answer without a commission leaves both the stored value and the subscribers
                // untouched.
                if (commission != null) {
                    // Saved before the post, so a subscriber that reads CommissionDao when the
                    // event arrives finds the new value.
                    CommissionDao.getSingleton().saveOrUpdate(commission);
                    EventBus.getDefault().post(commission);
                }
            }
        };

        // No params, so the body carries only auth_session and sign, with no params field.
        sendRequest(StaticConfig.MAMI_COMMISSION_INFO, CommissionDto.class, delegate, null);
    }

    /**
     * 每日佣金: dates as yyyy-MM-dd, both included.
     */
    public static void requestCommissionReport(String startDate, String endDate, HttpApiBase.ApiBaseDelegate<CommissionByDayDto> delegate) {
        Map<String, Object> params = new HashMap<String, Object>();
        // Both dates are sent exactly as given, so the caller must supply the format and the
        // order.
        params.put(ParamName.START_DATE, startDate);
        params.put(ParamName.END_DATE, endDate);

        sendRequest(StaticConfig.MAMI_COMMISSION_REPORT, CommissionByDayDto.class, delegate, params);
    }

    /**
     * 已绑定的银行卡
     */
    public static void requestHasBindedCards(HttpApiBase.ApiBaseDelegate<BankCardDto> delegate) {
        sendRequest(StaticConfig.MAMI_COMMISSION_HAS_BINDED_CARD, BankCardDto.class, delegate, null);
    }

    /**
     * 可绑定的银行
     */
    public static void requestSupportBank(HttpApiBase.ApiBaseDelegate<BankDto> delegate) {
        sendRequest(StaticConfig.MAMI_COMMISSION_SUPPORT_BANK, BankDto.class, delegate, null);
    }

    /**
     * 绑定银行卡
     */
    public static void requestBindCard(String province, String city, String bankCode, String bankName, String branchName,
                                       String cardNumber, String cardName, String accountType, HttpApiBase.ApiBaseDelegate<BaseDTO> delegate) {
        Map<String, Object> params = new HashMap<String, Object>();
        {
            params.put(ParamName.PROVINCE_NAME, province);
            params.put(ParamName.CITY_NAME, city);
            params.put(ParamName.BANK_CODE, bankCode);
            params.put(ParamName.BANK_NAME, bankName);
            params.put(ParamName.BRANCH_NAME, branchName);
            params.put(ParamName.CARD_NUMBER, cardNumber);
            // cardName is sent under the payee_name key.
            params.put(ParamName.PAYEE_NAME, cardName);
            // accountType is passed through as a string, and its allowed values aren't set here.
            params.put(ParamName.ACCOUNT_TYPE, accountType);
        }

        sendRequest(StaticConfig.MAMI_COMMISSION_BIND_CARD, BaseDTO.class, delegate, params);
    }

    /**
     * Adds the commission keys to those inherited from ParamBase. Although it is an inner class,
     * it holds only constants, reached as CommissionApi.ParamName.
     */
    public class ParamName extends ParamBase {

        public static final String START_DATE = "start_date";
        public static final String END_DATE = "end_date";
        public static final String PROVINCE_NAME = "province_name";
        public static final String CITY_NAME = "city_name";
        public static final String BANK_CODE = "bank_code";
        public static final String BANK_NAME = "bank_name";
        public static final String BRANCH_NAME = "branch_name";
        public static final String CARD_NUMBER = "card_number";
        public static final String PAYEE_NAME = "payee_name";
        public static final String ACCOUNT_TYPE = "account_type";
    }
}
