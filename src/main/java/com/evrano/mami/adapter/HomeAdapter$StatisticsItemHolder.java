package com.evrano.mami.adapter;

import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import android.view.View;
import android.widget.TextView;

import com.evrano.mami.R;
import com.evrano.mami.model.MMCommission;
import com.evrano.mami.model.Statistics;
import com.evrano.mami.ormlite.CommissionDao;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.BaseItemHolder;
import com.evrano.mami.util.DataUtil;
import com.evrano.mami.util.MYDecimalFormat;

public class HomeAdapter$StatisticsItemHolder extends MyRecyclerAdapter.BaseItemHolder {
    final HomeAdapter adapter;
    public TextView mTitleTv;
    public TextView mCountTv;

    public HomeAdapter$StatisticsItemHolder(HomeAdapter adapter, View itemView) {
        super(adapter, itemView);
        this.adapter = adapter;
        mTitleTv = (TextView) itemView.findViewById(R.id.title_tv);
        mCountTv = (TextView) itemView.findViewById(R.id.count_tv);
    }

    @Override
    public void onBindViewHolder(int position) {
        Statistics statistics = (Statistics) adapter.items.get(position);
        mTitleTv.setText(statistics.getName());
        double commission = 0;
        // Only type 0 shows a commission. Every other type, and a missing commission record, shows
        // 0.
        if (statistics.getType() == 0) {
            MMCommission commissionObj = CommissionDao.getSingleton().getCommission();
            if (commissionObj != null) {
                double confirm = commissionObj.getConfirm();
                double reward = commissionObj.getReward();
                // Reward plus confirmed amount, passed through DataUtil.getScaleDouble. For
                // example, a confirmed amount of 12.5 and a reward of 3.25 give 15.75 before
                // scaling.
                commission = DataUtil.getScaleDouble(reward + confirm);
            }
        }
        mCountTv.setText(MYDecimalFormat.formatPrice(commission));
    }
}
