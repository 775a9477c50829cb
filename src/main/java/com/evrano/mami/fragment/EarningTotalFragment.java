/*
 * Shows the seller's commission totals in two text views. findViews draws the figures stored by
 * CommissionDao at once, and onActivityCreated asks CommissionApi for new ones. The EventBus
 * subscription then delivers those to bindCommission on the main thread. The subscription lasts
 * from onActivityCreated until onDestroy.
 */
package com.evrano.mami.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.evrano.mami.R;
import com.evrano.mami.api.CommissionApi;
import com.evrano.mami.model.MMCommission;
import com.evrano.mami.ormlite.CommissionDao;
import com.evrano.mami.util.MYDecimalFormat;

import de.greenrobot.event.EventBus;

/**
 * Total earnings: the stored commission figures at once, shown again when the fresh ones arrive
 * (CommissionApi posts them as an MMCommission event).
 */
public class EarningTotalFragment extends BaseFragment {
    private TextView mTotalTv;
    private TextView mDetailTv;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_earning_total;
    }

    @Override
    public void findViews(View view) {
        mTotalTv = (TextView) view.findViewById(R.id.earning_total_tv);
        mDetailTv = (TextView) view.findViewById(R.id.earning_detail_tv);
        // Drawn before any request is made, so the page never starts blank; a null result shows
        // zeros.
        bindCommission(CommissionDao.getSingleton().getCommission());
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // The page reports that it can scroll in neither direction.
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroy.
        // A view made again while the fragment stays runs this again: register only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        CommissionApi.requestCommissionInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls methods of this name on the main thread for each posted MMCommission, so the
     * views can be set here without switching threads.
     */
    public void onEventMainThread(MMCommission commission) {
        bindCommission(commission);
    }

    /**
     * No stored figures (no user id) show as zeros.
     */
    private void bindCommission(MMCommission commission) {
        if (commission == null) {
            commission = new MMCommission();
        }
        mTotalTv.setText(MYDecimalFormat.formatPrice(commission.getTotal()));
        // Six formatted amounts, in the order the earning_total_detail placeholders expect: today,
        // month, confirmed, pending, reward, withdrawn.
        mDetailTv.setText(getString(R.string.earning_total_detail,
                MYDecimalFormat.formatPrice(commission.getToday()),
                MYDecimalFormat.formatPrice(commission.getMonth()),
                MYDecimalFormat.formatPrice(commission.getConfirm()),
                MYDecimalFormat.formatPrice(commission.getPending()),
                MYDecimalFormat.formatPrice(commission.getReward()),
                MYDecimalFormat.formatPrice(commission.getWithDraw())));
    }
}
