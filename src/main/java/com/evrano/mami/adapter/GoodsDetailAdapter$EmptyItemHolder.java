package com.evrano.mami.adapter;

import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evrano.mami.R;
import com.evrano.mami.fragment.GoodsDetailFragment;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.BaseItemHolder;

public class GoodsDetailAdapter$EmptyItemHolder extends MyRecyclerAdapter.BaseItemHolder {

    private TextView mTitleTv;
    private Button mRefreshBtn;
    final GoodsDetailAdapter mAdapter;


    public GoodsDetailAdapter$EmptyItemHolder(GoodsDetailAdapter adapter, View view) {
        super(adapter, view);
        mAdapter = adapter;
        // Views are looked up once here and reused on every bind.
        mTitleTv = (TextView)view.findViewById(2131689656);
        mRefreshBtn = (Button)view.findViewById(R.id.refresh_btn);
    }

    @Override
    public void onBindViewHolder(int position) {
        mTitleTv.setText(2131231105);
        // The refresh button is always hidden on this row.
        mRefreshBtn.setVisibility(View.GONE);
        // The fragment must be a GoodsDetailFragment, or this cast throws. The row takes the
        // footer height.
        int height =  ((GoodsDetailFragment)mAdapter.mFragment).getFooterHeight();

        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        params.height = height;
        itemView.setLayoutParams(params);
    }
}
