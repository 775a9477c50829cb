package com.evrano.mami.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evrano.mami.adapter.BankAdatper;
import com.evrano.mami.model.MMBank;
import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.OnItemClickListener;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

/**
 * Lists the supported banks from the server. Tapping one returns it under "bank" as the activity
 * result and closes the host activity.
 */
public class BankFragment extends BaseListFragment implements MyRecyclerAdapter.OnItemClickListener{

    BankAdatper mBankAdatper;

    @Override
    public void findViews(View rootView) {
        super.findViews(rootView);

        // mAdapter was set from getAdapter() inside super.findViews, so this cast holds.
        mBankAdatper = (BankAdatper) mAdapter;
        mBankAdatper.setOnItemClickListener(this);

        addItemDecoration();

        // Only pull-from-top refresh, so the bank list never loads more.
        mSwipeRefreshLayoutView.setDirection(SwipyRefreshLayoutDirection.TOP);
    }

    @Override
    public int getContentLayout() {
        return 2130968637;
    }

    @Override
    public MyRecyclerAdapter getAdapter() {
        return new BankAdatper(this);
    }

    @Override
    public BaseListFragment.ListLoader getLoader() {
        return new BankFragment$BankLoader(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        setResult((MMBank)mBankAdatper.getItem(position));
    }

    private void setResult(MMBank bank) {
        Intent data = new Intent();
        data.putExtra("bank", bank);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }
}
