/*
 * Bank picker: the list is filled from CommissionApi.requestSupportBank, and tapping a row returns
 * that MMBank to the calling activity and finishes it. BankLoader starts the request with a
 * BankNameDelegate that carries the loader's listener. The delegate turns the response DTO into a
 * list, and refreshDone puts that list into the adapter on a full refresh. Only top swipes are
 * enabled, so only refresh is ever triggered by swiping.
 */
package com.evrano.mami.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evrano.mami.R;
import com.evrano.mami.adapter.BankAdatper;
import com.evrano.mami.adapter.Loader;
import com.evrano.mami.api.CommissionApi;
import com.evrano.mami.api.HttpApiBase;
import com.evrano.mami.dto.BankDto;
import com.evrano.mami.model.MMBank;
import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.OnItemClickListener;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;

public class BankFragment extends BaseListFragment implements MyRecyclerAdapter.OnItemClickListener{

    BankAdatper mBankAdatper;

    @Override
    public void findViews(View rootView) {
        super.findViews(rootView);

        // mAdapter is built by the base findViews through getAdapter, so the cast always holds
        // here.
        mBankAdatper = (BankAdatper) mAdapter;
        mBankAdatper.setOnItemClickListener(this);

        addItemDecoration();

        mSwipeRefreshLayoutView.setDirection(SwipyRefreshLayoutDirection.TOP);
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_bank;
    }

    @Override
    public MyRecyclerAdapter getAdapter() {
        return new BankAdatper(this);
    }

    @Override
    public BaseListFragment.ListLoader getLoader() {
        return new BankLoader(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        setResult((MMBank)mBankAdatper.getItem(position));
    }

    /**
     * Puts the bank under the "bank" extra, sets RESULT_OK and ends the host activity.
     */
    private void setResult(MMBank bank) {
        Intent data = new Intent();
        data.putExtra("bank", bank);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    public static class BankLoader extends BaseListFragment.ListLoader {
        final BankFragment owner;

        public BankLoader(BankFragment owner) {
            // Makes the fragment both the enclosing instance of the inner ListLoader and its
            // owner.
            owner.super(owner);
            this.owner = owner;
        }

        /**
         * Network call. The result comes back to listener through the delegate rather than from
         * this method.
         */
        public void requestRefresh(Loader.LoaderListener listener) {
            CommissionApi.requestSupportBank(new BankNameDelegate(this.owner, listener));
        }

        /**
         * Runs the base state handling first, then replaces the adapter rows only for a full
         * refresh.
         */
        protected void refreshDone(Loader.ArrayLoadStyle loadStyle, ArrayList datas) {
            super.refreshDone(loadStyle, datas);
            if(loadStyle == Loader.ArrayLoadStyle.REFRESH) {
                this.owner.mBankAdatper.setItems(datas);
            }

        }
    }

    static class BankNameDelegate extends HttpApiBase.ArrayDelegate<BankDto> {
        final BankFragment owner;

        public BankNameDelegate(BankFragment owner, Loader.LoaderListener listener) {
            super(listener);
            this.owner = owner;
        }

        /**
         * Returns false, so this delegate does not ask for its errors to be shown.
         */
        protected boolean needShowError() {
            return false;
        }

        /**
         * Null-guards each level of the response: a missing dto, bankWrapper or banks list gives
         * an empty list instead of null.
         */
        protected ArrayList getArray(BankDto dto) {
            return dto != null && dto.bankWrapper != null && dto.bankWrapper.banks != null?dto.bankWrapper.banks:new ArrayList();
        }
    }
}
