/*
 * Shows one customer's header (mark name, mobile number, order totals) above a list of that
 * customer's orders, and lets the user edit the customer's mark. onCreate reads the customer from
 * the "customer" argument, and findViews binds the header views and the row dividers. OrderLoader
 * requests the orders by user name, OrderDelegate extracts the items, and refreshDone hands them
 * to the adapter. Tapping the name opens an edit dialog: MarkInputCallback calls
 * updateCustomerMark, which sends the mark. UpdateMarkDelegate then stores the mark on success and
 * redraws the header. Tapping the mobile number starts a call.
 */
package com.evrano.mami.fragment;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.VolleyError;
import com.evrano.mami.R;
import com.evrano.mami.adapter.Loader;
import com.evrano.mami.adapter.OrderAdapter;
import com.evrano.mami.api.CustomerApi;
import com.evrano.mami.api.HttpApiBase;
import com.evrano.mami.api.OrderApi;
import com.evrano.mami.dto.BaseDTO;
import com.evrano.mami.dto.OrderListDto;
import com.evrano.mami.model.MMCustomer;
import com.evrano.mami.uiwidget.MyAlertDialog;
import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import com.evrano.mami.util.CustomerUtil;
import com.evrano.mami.util.MMUtils;
import com.evrano.mami.util.MYDecimalFormat;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.orhanobut.logger.Logger;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder;

import java.util.ArrayList;

public class CustomerOrderFragment extends BaseListFragment implements View.OnClickListener {

    private ViewGroup mCustomerMarkVg;
    private TextView mCustomerMarkTv;
    private TextView mCustomerMobileTv;
    private TextView mCustomerTotalPayTv;
    private TextView mCustomerTotalCountTv;
    /**
     * A typed view of mAdapter, which getAdapter creates as an OrderAdapter; the loader sets
     * results through it.
     */
    OrderAdapter mOrderAdapter;
    /**
     * Set in onCreate before any view exists. The header, the loader and the mark update all read
     * it, and UpdateMarkDelegate changes its mark in place.
     */
    MMCustomer mCustomer;
    MyAlertDialog mProgressDialogWrapper;

    @Override
    public void findViews(View view) {
        super.findViews(view);
        mOrderAdapter = (OrderAdapter) mAdapter;
        // OrderAdapter supplies color, size, visibility and margin for the dividers, so each row's
        // divider is decided by the adapter.
        mRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getActivity())
                        .colorProvider(mOrderAdapter)
                        .sizeProvider(mOrderAdapter)
                        .visibilityProvider(mOrderAdapter)
                        .marginProvider(mOrderAdapter)
                        .build()
        );
        mCustomerMarkVg = (ViewGroup)view.findViewById(R.id.customer_name_vg);
        mCustomerMarkVg.setOnClickListener(this);

        mCustomerMarkTv = (TextView) view.findViewById(R.id.customer_name_tv);
        mCustomerMobileTv = (TextView)view.findViewById(R.id.customer_mobile_tv);
        mCustomerMobileTv.setOnClickListener(this);
        mCustomerTotalCountTv = (TextView)view.findViewById(R.id.customer_total_order_count_tv);
        mCustomerTotalPayTv = (TextView)view.findViewById(R.id.customer_total_order_pay_tv);
        // Only a pull from the top is allowed, which fits refreshDone applying only REFRESH
        // results.
        mSwipeRefreshLayoutView.setDirection(SwipyRefreshLayoutDirection.TOP);
    }

    @Override
    public MyRecyclerAdapter getAdapter() {
        return new OrderAdapter(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_customer_order;
    }

    @Override
    public BaseListFragment.ListLoader<MMCustomer> getLoader() {
        return new OrderLoader(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created once the activity exists. updateCustomerMark shows it and UpdateMarkDelegate
        // dismisses it.
        mProgressDialogWrapper = new MyAlertDialog(getActivity());
        // Fills the header once the views are bound; mCustomer was already read in onCreate.
        refreshView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.customer_name_vg){
            showUpdateMark();
        }else if (v.getId() == R.id.customer_mobile_tv){
            // Uses the number held in the model, which the header's mobile text also shows.
            MMUtils.callMoblie(getActivity(), mCustomer.getMobile());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs a Serializable "customer" argument, because refreshView, the loader and the mark
        // update all read mCustomer.
        mCustomer = (MMCustomer)getArguments().getSerializable("customer");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Logger.d("setUserVisibleHint:" + isVisibleToUser + " resumed:" + isResumed());
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Package-private so UpdateMarkDelegate can redraw the header after a mark update.
     */
    final void refreshView(){
        // With no customer the header views keep their layout defaults.
        if (null != mCustomer) {
            String markName = mCustomer.getUserMark();
            // Name fallback: the stored mark first, then the phone-book contact name for the
            // mobile number, then a default string. For example, an empty mark and a number with
            // no contact shows customer_name_default.
            if (TextUtils.isEmpty(markName)){
                markName = MMUtils.getContactNameByPhoneNumber(getActivity(), mCustomer.getMobile());
                if (TextUtils.isEmpty(markName)){
                    markName = getString(R.string.customer_name_default);
                }
            }

            mCustomerMarkTv.setText(markName);
            mCustomerMobileTv.setText(mCustomer.getMobile());
            // The price label is joined to the formatted total first, and the result fills the
            // customer_order_sum_fee format.
            String strFee = getString(R.string.order_buy_sum_fee) + MYDecimalFormat.formatPrice(mCustomer.getTotalOrderPay());
            mCustomerTotalPayTv.setText(getString(R.string.customer_order_sum_fee, strFee));
            mCustomerTotalCountTv.setText(getString(R.string.customer_order_count, mCustomer.getOrderCount()));
        }
    }

    private void showUpdateMark(){
        // The dialog opens with the current mark filled in, and MarkInputCallback receives
        // the input.
        new MyAlertDialog(getActivity()).showEditDialog(
                getString(R.string.customer_name_dialog_title),
                null,
                getString(R.string.hint_customer_name),
                mCustomer.getUserMark(),
                new MarkInputCallback(this)
        );
    }

    /**
     * The progress stays up until UpdateMarkDelegate dismisses it in onRequestFinish. The
     * mark is applied only on success.
     */
    final void updateCustomerMark(final String mark){
        mProgressDialogWrapper.showProgress(R.string.common_label_loading);
        // The delegate keeps the same mark, so on success it stores exactly the value that was
        // sent.
        CustomerApi.updateCustomerMark(mCustomer.getUserId(), mark, new UpdateMarkDelegate(this, mark));
    }

    public static class OrderLoader extends BaseListFragment.ListLoader {
        final CustomerOrderFragment fragment;

        public OrderLoader(CustomerOrderFragment fragment) {
            fragment.super(fragment);
            this.fragment = fragment;
        }

        protected void refreshDone(Loader.ArrayLoadStyle loadSytle, ArrayList data) {
            super.refreshDone(loadSytle, data);
            // Only REFRESH results replace the adapter items; other load styles pass through super
            // and leave the list unchanged.
            if(loadSytle == Loader.ArrayLoadStyle.REFRESH) {
                this.fragment.mOrderAdapter.setItems(data);
            }

        }

        public void requestRefresh(Loader.LoaderListener loaderListener) {
            int pageIndex = this.getPageIndex();
            // Orders are requested by the customer's user name, 10 per page, in any status.
            OrderApi.requestCustomerOrderList(this.fragment.mCustomer.getUserName(), pageIndex, 10, OrderApi.STATUS_ALL, new OrderDelegate(this.fragment, loaderListener));
        }
    }

    static class OrderDelegate extends HttpApiBase.ArrayDelegate<OrderListDto> {
        final CustomerOrderFragment fragment;

        public OrderDelegate(CustomerOrderFragment fragment, Loader.LoaderListener loaderListener) {
            super(loaderListener);
            this.fragment = fragment;
        }

        protected ArrayList getArray(OrderListDto obj) {
            // The response's item list is returned as is; a missing response, content or items
            // gives an empty list instead.
            return null != obj && obj.content != null && obj.content.items != null?obj.content.items:new ArrayList();
        }

        protected boolean needShowError() {
            return false;
        }
    }

    static class MarkInputCallback implements MaterialDialog.InputCallback {
        final CustomerOrderFragment fragment;

        MarkInputCallback(CustomerOrderFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * The text is passed on without trimming or an emptiness check, so an empty input sends an
         * empty mark.
         */
        public void onInput(MaterialDialog materialDialog, CharSequence mark) {
            this.fragment.updateCustomerMark(mark.toString());
        }
    }

    static class UpdateMarkDelegate extends HttpApiBase.ApiBaseDelegate {
        final CustomerOrderFragment fragment;
        final String mark;

        UpdateMarkDelegate(CustomerOrderFragment fragment, String mark) {
            this.fragment = fragment;
            this.mark = mark;
        }

        /**
         * On network failure only a toast is shown, and the customer's mark stays unchanged.
         */
        public void onNetworkFailure(VolleyError error) {
            MMUtils.showToastMessage(R.string.error_network);
        }

        public void onRequestFinish() {
            this.fragment.mProgressDialogWrapper.dismissProgress();
        }

        public void onRequestSuccess(BaseDTO response) {
            // The local model gets the new mark, CustomerUtil receives the updated customer, and
            // the header is redrawn. Without refreshView the header would keep the old name.
            this.fragment.mCustomer.setUserMark(this.mark);
            CustomerUtil.updateItemState(this.fragment.mCustomer);
            this.fragment.refreshView();
        }
    }
}
