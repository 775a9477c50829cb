package com.evrano.mami.fragment;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrano.mami.R;
import com.evrano.mami.adapter.OrderAdapter;
import com.evrano.mami.api.CustomerApi;
import com.evrano.mami.model.MMCustomer;
import com.evrano.mami.uiwidget.MyAlertDialog;
import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import com.evrano.mami.util.MMUtils;
import com.evrano.mami.util.MYDecimalFormat;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.orhanobut.logger.Logger;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder;

/**
 * Shows one customer's header (name, mobile, order totals) above that customer's orders. Tapping
 * the name edits the mark, and tapping the mobile number dials it.
 */
public class CustomerOrderFragment extends BaseListFragment implements View.OnClickListener {

    private ViewGroup mCustomerMarkVg;
    private TextView mCustomerMarkTv;
    private TextView mCustomerMobileTv;
    private TextView mCustomerTotalPayTv;
    private TextView mCustomerTotalCountTv;
    OrderAdapter mOrderAdapter;
    MMCustomer mCustomer;
    MyAlertDialog mProgressDialogWrapper;

    @Override
    public void findViews(View view) {
        super.findViews(view);
        mOrderAdapter = (OrderAdapter) mAdapter;
        // Colour, size, visibility and margin of each divider all come from the adapter, so it
        // decides the dividers row by row.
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
        // Only pulling from the top is allowed. The order loader acts only on REFRESH, so a bottom
        // pull would change nothing.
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
        return new CustomerOrderFragment$OrderLoader(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // updateCustomerMark uses this dialog, so it must exist before any mark edit.
        mProgressDialogWrapper = new MyAlertDialog(getActivity());
        // Needs mCustomer from onCreate and the views from findViews, both set before this point.
        refreshView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.customer_name_vg){
            showUpdateMark();
        }else if (v.getId() == R.id.customer_mobile_tv){
            MMUtils.callMoblie(getActivity(), mCustomer.getMobile());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, which runs before onActivityCreated calls refreshView.
        mCustomer = (MMCustomer)getArguments().getSerializable("customer");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Logger.d("setUserVisibleHint:" + isVisibleToUser + " resumed:" + isResumed());
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Package-private so CustomerOrderFragment$2 can redraw the header after a mark update.
     */
    final void refreshView(){
        if (null != mCustomer) {
            String markName = mCustomer.getUserMark();
            // Name fallback order: the user mark, then a contact matched by mobile number, then
            // the default label.
            if (TextUtils.isEmpty(markName)){
                markName = MMUtils.getContactNameByPhoneNumber(getActivity(), mCustomer.getMobile());
                if (TextUtils.isEmpty(markName)){
                    markName = getString(R.string.customer_name_default);
                }
            }

            mCustomerMarkTv.setText(markName);
            mCustomerMobileTv.setText(mCustomer.getMobile());
            // The fee label and the formatted price are joined first, then placed into the sum-fee
            // format string.
            String strFee = getString(R.string.order_buy_sum_fee) + MYDecimalFormat.formatPrice(mCustomer.getTotalOrderPay());
            mCustomerTotalPayTv.setText(getString(R.string.customer_order_sum_fee, strFee));
            mCustomerTotalCountTv.setText(getString(R.string.customer_order_count, mCustomer.getOrderCount()));
        }
    }

    private void showUpdateMark(){
        // The dialog opens with the current mark filled in, and CustomerOrderFragment$1 receives
        // the input.
        new MyAlertDialog(getActivity()).showEditDialog(
                getString(R.string.customer_name_dialog_title),
                null,
                getString(R.string.hint_customer_name),
                mCustomer.getUserMark(),
                new CustomerOrderFragment$1(this)
        );
    }

    /**
     * The progress stays up until CustomerOrderFragment$2 dismisses it in onRequestFinish. The
     * mark is applied only on success.
     */
    final void updateCustomerMark(final String mark){
        mProgressDialogWrapper.showProgress(R.string.common_label_loading);
        CustomerApi.updateCustomerMark(mCustomer.getUserId(), mark, new CustomerOrderFragment$2(this, mark));
    }
}
