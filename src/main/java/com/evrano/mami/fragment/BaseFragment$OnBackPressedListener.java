package com.evrano.mami.fragment;

public interface BaseFragment$OnBackPressedListener {
    /**
     * Returning true means the press was handled here.
     */
    boolean onBackPressed();
}
