package com.evrano.mami.fragment;

import com.evrano.mami.adapter.Loader;
import com.evrano.mami.api.HttpApiBase;
import com.evrano.mami.adapter.Loader.LoaderListener;
import com.evrano.mami.api.HttpApiBase.ArrayDelegate;
import com.evrano.mami.dto.BankDto;

import java.util.ArrayList;

class BankFragment$BankNameDelegate extends HttpApiBase.ArrayDelegate<BankDto> {
    final BankFragment owner;

    public BankFragment$BankNameDelegate(BankFragment owner, Loader.LoaderListener listener) {
        super(listener);
        this.owner = owner;
    }

    /**
     * The delegate shows no error message for this request.
     */
    protected boolean needShowError() {
        return false;
    }

    protected ArrayList getArray(BankDto dto) {
        // A null anywhere along dto.bankWrapper.banks gives an empty list, never null.
        return dto != null && dto.bankWrapper != null && dto.bankWrapper.banks != null?dto.bankWrapper.banks:new ArrayList();
    }
}
