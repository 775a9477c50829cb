/*
 * Loads one order's shipment record and draws it into a scrolling view. onActivityCreated requests
 * the record through OrderApi with the "code" argument. A successful reply reaches showExpress,
 * which fills the carrier and number lines and rebuilds the step rows.
 */
package com.evrano.mami.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evrano.mami.R;
import com.evrano.mami.api.HttpApiBase;
import com.evrano.mami.api.OrderApi;
import com.evrano.mami.dto.BaseDTO;
import com.evrano.mami.dto.ExpressInfoDto;
import com.evrano.mami.model.MMExpressInfo;
import com.evrano.mami.model.MMExpressItem;

/**
 * Shipment tracking of the order in the "code" argument: carrier and waybill number, then one row
 * per tracking step as the server lists them.
 */
public class ExpressFragment extends BaseFragment {
    private ScrollView mScrollView;
    private TextView mCompanyTv;
    private TextView mExpressNoTv;
    private ViewGroup mStepsVg;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_express;
    }

    @Override
    public void findViews(View view) {
        mScrollView = (ScrollView) view.findViewById(R.id.express_scroll);
        mCompanyTv = (TextView) view.findViewById(R.id.express_company_tv);
        mExpressNoTv = (TextView) view.findViewById(R.id.express_no_tv);
        mStepsVg = (ViewGroup) view.findViewById(R.id.express_steps);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Before findViews has run the scroll view is null, and the page counts as unable to
        // scroll.
        return mScrollView != null && mScrollView.canScrollVertically(direction);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        OrderApi.requestExpressDetail(getStringArgument("code"), new HttpApiBase.ApiBaseDelegate<ExpressInfoDto>() {
            @Override
            public void onRequestSuccess(BaseDTO result) {
                MMExpressInfo info = ((ExpressInfoDto) result).content;
                // A reply that arrives after the fragment has left its activity is dropped, since
                // getString and the views need an attached fragment. A null content shows nothing.
                if (info != null && isAdded()) {
                    showExpress(info);
                }
            }
        });
    }

    final void showExpress(MMExpressInfo info) {
        mCompanyTv.setText(getString(R.string.express_company, info.getExpressCompany()));
        mExpressNoTv.setText(getString(R.string.express_no, info.getExpressNo()));
        // Old rows are cleared first, so showing again does not double them. With no change list,
        // the header lines stay filled and the list stays empty.
        mStepsVg.removeAllViews();
        if (info.getExpressChangeList() == null) {
            return;
        }
        // Each step reuses the express row of the order detail, without its arrow.
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (MMExpressItem item : info.getExpressChangeList()) {
            // Inflated with the container for its layout params but not attached, then added in
            // list order.
            View row = inflater.inflate(R.layout.view_orderdetail_express, mStepsVg, false);
            ((TextView) row.findViewById(R.id.tv_express_remark)).setText(item.getRemark());
            ((TextView) row.findViewById(R.id.tv_express_time)).setText(item.getOpTime());
            row.findViewById(R.id.iv_arrow).setVisibility(View.GONE);
            mStepsVg.addView(row);
        }
    }
}
