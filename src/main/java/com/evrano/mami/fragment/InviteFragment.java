/*
 * Shows the user's invite code and shop logo and shares the code from the options menu. onCreate
 * builds the share helper, shop tool and InviteDao before onActivityCreated uses them. The code
 * stored in InviteDao is shown at once, then InviteApi is asked for a current one.
 * InviteCodeDelegate saves a successful reply to the DAO and updates the text.
 */
package com.evrano.mami.fragment;

import android.support.v4.app.ShareCompat;
import android.os.Bundle;
import android.support.v4.app.ShareCompat.IntentBuilder;
import android.support.v7.widget.ShareActionProvider;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrano.mami.R;
import com.evrano.mami.api.HttpApiBase;
import com.evrano.mami.api.InviteApi;
import com.evrano.mami.dto.BaseDTO;
import com.evrano.mami.dto.InviteCodeDto;
import com.evrano.mami.model.MMInviteCode;
import com.evrano.mami.ormlite.InviteDao;
import com.evrano.mami.util.ShareCommonUtil;
import com.evrano.mami.util.ShopEditTool;

public class InviteFragment extends BaseFragment {
    /**
     * Null until the DAO or the server supplies a code; the share action passes it on as it
     * stands.
     */
    MMInviteCode mInviteCode;
    private TextView mInviteCodeTv;
    private ImageView mShopLogoIv;
    private ShareCommonUtil mSocialUtil;
    private ShareActionProvider mShareActionProvider;
    private ShopEditTool mShopEditTool;
    InviteDao mInviteDao;

    private void onShareTextClick() {
        ShareCompat.IntentBuilder.from(getActivity())
                .setType("text/plain")
                .setText("I'm sharing!")
                .startChooser();
    }

    /**
     * Does nothing when there is no code, so the text view keeps its previous contents.
     */
    final void refreshInviteText() {
        if (mInviteCode != null) {
            mInviteCodeTv.setText(mInviteCode.getIcode());
        }
    }

    private void updateInviteCode() {
        InviteApi.requestInviteCode(new InviteCodeDelegate(this));
    }

    public boolean canScrollVertically(int direction) {
        return false;
    }

    public void findViews(View fragmentView) {
        mInviteCodeTv = (TextView) fragmentView.findViewById(R.id.invite_code);
        mShopLogoIv = (ImageView) fragmentView.findViewById(R.id.shop_logo);
    }

    public int getContentLayout() {
        return R.layout.fragment_invite;
    }

    /**
     * Shows the stored code before the network request so the screen is not blank while it runs.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mInviteCode = mInviteDao.getInviteCode();
        mShopEditTool.refreshShopLogo(mShopLogoIv);
        refreshInviteText();
        updateInviteCode();
        setHasOptionsMenu(true);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSocialUtil = new ShareCommonUtil(getActivity());
        mShopEditTool = new ShopEditTool(this);
        mInviteDao = InviteDao.getSingleton();
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_invite, menu);
    }

    /**
     * Consumes the share action; every other item goes to the base class.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;
        if (item.getItemId() == R.id.action_share) {
            mSocialUtil.share(mInviteCode);
            ret = true;
        } else {
            ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    static class InviteCodeDelegate extends HttpApiBase.ApiBaseDelegate<InviteCodeDto> {
        final InviteFragment inviteFragment;

        InviteCodeDelegate(InviteFragment inviteFragment) {
            super();
            this.inviteFragment = inviteFragment;
        }

        /**
         * Only a reply marked succeeded replaces the code; otherwise the stored code stays on
         * screen and in the DAO.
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
}
