/*
 * Monthly earnings chart that selects the 30-day range of EarningBaseDayFragment.
 */
package com.evrano.mami.fragment;

public class EarningMonthFragment extends EarningBaseDayFragment {
    @Override
    public PageType getPageType() {
        return PageType.MONTH;
    }
}
