package com.evrano.mami.fragment;

import com.evrano.mami.adapter.Loader;
import com.evrano.mami.adapter.Loader.ArrayLoadStyle;
import com.evrano.mami.adapter.Loader.LoaderListener;
import com.evrano.mami.api.CommissionApi;

import java.util.ArrayList;

public class BankFragment$BankLoader extends BaseListFragment.ListLoader {
    final BankFragment owner;

    public BankFragment$BankLoader(BankFragment owner) {
        owner.super(owner);
        this.owner = owner;
    }

    public void requestRefresh(Loader.LoaderListener listener) {
        // The request is asynchronous; the delegate reports back to the listener.
        CommissionApi.requestSupportBank(new BankFragment$BankNameDelegate(this.owner, listener));
    }

    protected void refreshDone(Loader.ArrayLoadStyle loadStyle, ArrayList datas) {
        super.refreshDone(loadStyle, datas);
        if(loadStyle == Loader.ArrayLoadStyle.REFRESH) {
            // Only a full refresh replaces the items; other load styles leave the adapter
            // unchanged.
            this.owner.mBankAdatper.setItems(datas);
        }

    }
}
