package com.evrano.mami.fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.MaterialDialog.InputCallback;

class CustomerOrderFragment$1 implements MaterialDialog.InputCallback {
    final CustomerOrderFragment fragment;

    CustomerOrderFragment$1(CustomerOrderFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Passes the text exactly as entered, empty text included, as the new mark.
     */
    public void onInput(MaterialDialog materialDialog, CharSequence mark) {
        this.fragment.updateCustomerMark(mark.toString());
    }
}
