package com.evrano.mami.adapter;

import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrano.mami.R;
import com.evrano.mami.model.Modules;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.BaseItemHolder;
import com.evrano.mami.util.MessageUtil;

public class HomeAdapter$ModulesItemHolder extends MyRecyclerAdapter.BaseItemHolder {
    final HomeAdapter adapter;
    public View mView;
    public TextView mTitleView;
    public ImageView mIconView;

    public HomeAdapter$ModulesItemHolder(HomeAdapter adapter, View view) {
        super(adapter, view);
        this.adapter = adapter;
        mView = view;
        mTitleView = (TextView) mView.findViewById(R.id.title_tv);
        mIconView = (ImageView) mView.findViewById(R.id.icon_iv);
    }

    @Override
    public void onBindViewHolder(int position) {
        // The cast relies on getItemViewType having matched Modules at this position.
        Modules module = (Modules) adapter.items.get(position);
        // The row view carries its Modules object as its tag.
        mView.setTag(module);
        mTitleView.setText(module.getName());
        mIconView.setImageResource(module.getResId());
        // Goes through the MessageUtil singleton on every modules bind. None of this holder's
        // views are passed to it.
        MessageUtil messageUtil = MessageUtil.getInstance();
        messageUtil.showSchoolBadgeView(messageUtil.isHasNewSchoolMessage());
    }
}
