/*
 * Shows the user's bound bank card, or just a bind button when none is bound. findViews requests
 * the bound cards, and Delegate either leaves the button visible or fills the card panel from the
 * first card and relabels the button for rebinding. The button opens the binding screen. An OK
 * result under REQUEST_BIND_CARD repeats the request, so a newly bound card appears.
 */
package com.evrano.mami.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evrano.mami.R;
import com.evrano.mami.api.CommissionApi;
import com.evrano.mami.api.HttpApiBase.ApiBaseDelegate;
import com.evrano.mami.dto.BankCardDto;
import com.evrano.mami.dto.BaseDTO;
import com.evrano.mami.model.MMBankCard;
import com.evrano.mami.util.UiNavigation;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class EarningCardInfoFragment extends BaseFragment implements
        View.OnClickListener {

    /**
     * Number of trailing account characters shown; for example, an account ending in 6789 is shown
     * through earning_tips_cardinfo as 6789 only.
     */
    private static final int APPEAR_CARD_NUMBER_SIZE = 4;

    Button mBindCardButton;

    private View mCardInfo;

    private View mRootView;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_earning_card_info;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return false;
    }

    @Override
    public void findViews(View rootView) {
        this.mRootView = rootView;
        mCardInfo = rootView.findViewById(R.id.earning_show_card);
        mBindCardButton = (Button) rootView
                .findViewById(R.id.earning_bind_button);
        mBindCardButton.setOnClickListener(this);
        CommissionApi.requestHasBindedCards(new Delegate());
        mBindCardButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == UiNavigation.REQUEST_BIND_CARD && resultCode == Activity.RESULT_OK) {
            CommissionApi.requestHasBindedCards(new Delegate());

        }
    }

    @Override
    public void onClick(View v) {

        // Passes true here, where EarningFragment passes false for its account row.
        UiNavigation.startEarningCardActivity(this, getString(R.string.earning_bind_button), true);
    }


    /**
     * Looks views up from mRootView on each call, so findViews must have run first. It reveals the
     * card panel and switches the button label to rebinding.
     */
    final void initBankCard(MMBankCard card) {
        mCardInfo.setVisibility(View.VISIBLE);
        mBindCardButton.setText(R.string.earning_reset_bind_button);

        TextView bankName = (TextView) mRootView
                .findViewById(R.id.show_card_bank);
        TextView bankNum = (TextView) mRootView
                .findViewById(R.id.show_card_number);

        ImageView bankIcon = (ImageView) mRootView
                .findViewById(R.id.show_card_icon);

        TextView cardName = (TextView) mRootView
                .findViewById(R.id.show_card_name);

        bankName.setText(card.getOpenBank());

        // show only the last digits of the account
        String account = card.getOpenAccount();
        // If the account is shorter than four characters, substring throws, the error is logged
        // and the account is shown whole.
        try {
            account = account.substring(
                    account.length() - APPEAR_CARD_NUMBER_SIZE,
                    account.length());
        } catch (Exception err) {
            Logger.e("Format open account error:" + err);
        }

        bankNum.setText(getString(R.string.earning_tips_cardinfo, account));

        cardName.setText(card.getPayeeName());

        // Glide ties the icon load to this fragment's lifecycle.
        Glide.with(this).load(card.getIcon()).crossFade().into(bankIcon);

    }

    class Delegate extends ApiBaseDelegate<BankCardDto> {

        @Override
        public void onRequestSuccess(BaseDTO data) {
            super.onRequestSuccess(data);
            // The user may have left the screen before the answer came.
            if (!isAdded()) {
                return;
            }
            BankCardDto wrapDto = (BankCardDto) data;

            ArrayList<MMBankCard> bankCards = wrapDto.bankCardWrapper.bankCards;

            // A null or empty list keeps the bind button visible and leaves the card panel
            // untouched.
            if (bankCards == null || bankCards.isEmpty()) {
                mBindCardButton.setVisibility(View.VISIBLE);
            } else {
                // Only the first card is shown, whatever the length of the list.
                MMBankCard card = bankCards.get(0);

                initBankCard(card);
            }

        }
    }
}
