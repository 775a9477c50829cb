/*
 * Supplies only the page type; fetching and drawing stay in EarningBaseDayFragment.
 */
package com.evrano.mami.fragment;

/**
 * 7-day variant. Both the request range and the zero-filled placeholder follow PageType.WEEK.
 */
public class EarningWeekFragment extends EarningBaseDayFragment {
    @Override
    public PageType getPageType() {
        return PageType.WEEK;
    }
}
