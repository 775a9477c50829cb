package com.evrano.mami.fragment;

import com.evrano.mami.adapter.Loader;
import com.evrano.mami.adapter.Loader.ArrayLoadStyle;
import com.evrano.mami.adapter.Loader.LoaderListener;

import java.util.ArrayList;

public class AddrFragment$AddrLoader extends BaseListFragment.ListLoader {
    final AddrFragment owner;

    public AddrFragment$AddrLoader(AddrFragment owner) {
        owner.super(owner);
        this.owner = owner;
    }

    /**
     * Reads the local cache synchronously. Each level below province is filtered by the id of the
     * pick one level up, passed as a string. A level outside 0..3 never calls the listener.
     */
    public void requestRefresh(Loader.LoaderListener listener) {
        if(owner.mCurrentType == 0) {
            listener.onLoadComplete(owner.mAddrDBCache.provinceDAL.select());
        } else if(owner.mCurrentType == 1) {
            // mProvice is set by onItemClick before it moves to level 1. The same holds for mCity
            // at level 2 and mArea at level 3.
            listener.onLoadComplete(owner.mAddrDBCache.cityDAL.select(new StringBuilder().append(owner.mProvice.getId()).append("").toString()));
        } else if(owner.mCurrentType == 2) {
            listener.onLoadComplete(owner.mAddrDBCache.areaDAL.select(new StringBuilder().append(owner.mCity.getId()).append("").toString()));
        } else if(owner.mCurrentType == 3) {
            listener.onLoadComplete(owner.mAddrDBCache.townDAL.select(new StringBuilder().append(owner.mArea.getId()).append("").toString()));
        }

    }

    protected void refreshDone(Loader.ArrayLoadStyle loadStyle, ArrayList datas) {
        super.refreshDone(loadStyle, datas);
        if(loadStyle == Loader.ArrayLoadStyle.REFRESH) {
            // Only a full refresh replaces the adapter items.
            owner.mAddrAdatper.setItems(datas);
        }

    }
}
