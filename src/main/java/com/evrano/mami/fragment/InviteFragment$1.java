package com.evrano.mami.fragment;

import com.evrano.mami.api.HttpApiBase;
import com.evrano.mami.api.HttpApiBase.ApiBaseDelegate;
import com.evrano.mami.dto.BaseDTO;
import com.evrano.mami.dto.InviteCodeDto;

class InviteFragment$1 extends HttpApiBase.ApiBaseDelegate<InviteCodeDto> {
    final InviteFragment inviteFragment;

    InviteFragment$1(InviteFragment inviteFragment) {
        super();
        this.inviteFragment = inviteFragment;
    }

    /**
     * Only a non-null, succeeded response replaces the code. It is saved through the DAO so the
     * next start shows it, then the text is refreshed. Any failure leaves the cached code showing.
     */
    public void onRequestSuccess(BaseDTO data) {
        super.onRequestSuccess(data);
        if (data != null) {
            InviteCodeDto dto = (InviteCodeDto) data;
            if (dto.isSucceeded()) {
                inviteFragment.mInviteCode = dto.content;
                inviteFragment.mInviteDao.saveOrUpdate(inviteFragment.mInviteCode);
                inviteFragment.refreshInviteText();
            }
        }
    }
}
