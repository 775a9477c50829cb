package com.evrano.mami.fragment;

import com.evrano.mami.adapter.Loader;
import android.widget.Toast;

import com.evrano.mami.adapter.Loader.ArrayLoadStyle;
import com.evrano.mami.adapter.Loader.LoaderListener;
import com.evrano.mami.api.MallApi;

import java.util.ArrayList;

public class HomeFragment$HomeCategoryLoader extends BaseListFragment.ListLoader {
    final HomeFragment homeFragment;

    public HomeFragment$HomeCategoryLoader(HomeFragment homeFragment) {
        homeFragment.super(homeFragment);
        this.homeFragment = homeFragment;
    }

    /**
     * On REFRESH the list is rebuilt from a fresh fixed block plus the first page, so the fixed
     * rows appear exactly once. On LOAD_MORE, a null or empty page shows a toast instead of
     * appending.
     */
    protected void refreshDone(Loader.ArrayLoadStyle example, ArrayList list) {
        super.refreshDone(example, list);
        if (example == Loader.ArrayLoadStyle.REFRESH) {
            ArrayList baseModules = homeFragment.getBaseModules();
            baseModules.addAll(list);
            homeFragment.mHomeAdapter.setItems(baseModules);
        } else if (example == Loader.ArrayLoadStyle.LOAD_MORE) {
            if (list == null || list.size() == 0) {
                Toast.makeText(homeFragment.getActivity(), 2131231104, Toast.LENGTH_LONG).show();
            } else {
                homeFragment.mHomeAdapter.addItems(list);
            }
        }
    }

    public void requestRefresh(Loader.LoaderListener listener) {
        // Requests the promotion page at getPageIndex(). The delegate turns the response into the
        // list that refreshDone receives.
        MallApi.requestPromotion(getPageIndex(), new HomeFragment$PromotionDelegate(homeFragment, listener));
    }
}
