package com.evrano.mami.fragment;

import com.evrano.mami.api.HttpApiBase;
import com.android.volley.VolleyError;
import com.evrano.mami.api.HttpApiBase.ApiBaseDelegate;
import com.evrano.mami.dto.BaseDTO;
import com.evrano.mami.util.CustomerUtil;
import com.evrano.mami.util.MMUtils;

class CustomerOrderFragment$2 extends HttpApiBase.ApiBaseDelegate {
    final CustomerOrderFragment fragment;
    final String mark;

    CustomerOrderFragment$2(CustomerOrderFragment fragment, String mark) {
        this.fragment = fragment;
        this.mark = mark;
    }

    /**
     * On failure only a message is shown, and the local mark stays as it was.
     */
    public void onNetworkFailure(VolleyError error) {
        MMUtils.showToastMessage(2131230741);
    }

    public void onRequestFinish() {
        this.fragment.mProgressDialogWrapper.dismissProgress();
    }

    /**
     * The local customer changes only after the server accepts the mark. The header is then
     * redrawn from it.
     */
    public void onRequestSuccess(BaseDTO response) {
        this.fragment.mCustomer.setUserMark(this.mark);
        CustomerUtil.updateItemState(this.fragment.mCustomer);
        this.fragment.refreshView();
    }
}
