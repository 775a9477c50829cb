/*
 * Collects a payee name, a province and city, a bank, a branch and a card number, then sends them
 * to bind a bank card. Province, city and bank come back from picker screens through
 * onActivityResult, are kept in fields, and their names are written into text views. The save
 * button in the title bar checks the five shown fields in order. When all are filled, it calls
 * requestBindCard with BindCardDelegate, which finishes the hosting activity with RESULT_OK on
 * success.
 */
package com.evrano.mami.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evrano.mami.R;
import com.evrano.mami.api.CommissionApi;
import com.evrano.mami.api.HttpApiBase.ApiBaseDelegate;
import com.evrano.mami.dto.BaseDTO;
import com.evrano.mami.model.MMAddrInfo;
import com.evrano.mami.model.MMBank;
import com.evrano.mami.util.UiNavigation;

public class EarningBindCardFragment extends BaseFragment implements
        View.OnClickListener {

    private EditText mCardName;

    private TextView mCardAddr;

    private EditText mCardNum;

    private TextView mBankName;

    private TextView mBankBranchName;

    /**
     * Set only from the address picker result; together with mCity it supplies the names sent in
     * the bind request.
     */
    private MMAddrInfo mProvice;

    private MMAddrInfo mCity;

    /**
     * Set from the bank picker; it supplies the code, name and account type for the request.
     */
    private MMBank mBank;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_earning_bind;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return false;
    }

    @Override
    public void findViews(View rootView) {
        mBankName = (TextView) rootView.findViewById(R.id.card_depart_name);
        mBankName.setOnClickListener(this);
        mCardName = (EditText) rootView.findViewById(R.id.card_name);
        mCardNum = (EditText) rootView.findViewById(R.id.card_number);
        mBankBranchName = (TextView) rootView
                .findViewById(R.id.card_depart_info);
        mCardAddr = (TextView) rootView.findViewById(R.id.card_addr);
        mCardAddr.setOnClickListener(this);

        // The title bar's right button acts as the save action and reaches onClick under the id
        // rightTitle.
        setRightTitle(getString(R.string.bind_card_save));
        setRightOnclick(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result changes state; a cancelled picker leaves the earlier choice and its
        // text as they were.
        if (requestCode == UiNavigation.REQUEST_ADDR && resultCode == Activity.RESULT_OK) {
            mProvice = data.getParcelableExtra("province");
            mCity = data.getParcelableExtra("city");
            refreshAddr();

        } else if (requestCode == UiNavigation.REQUEST_BANK && resultCode == Activity.RESULT_OK) {
            mBank = data.getParcelableExtra("bank");
            refreshBank();
        }
    }

    private void refreshAddr() {
        // Both parts must be present, or else the address text keeps its earlier value.
        if (mProvice != null && mCity != null) {
            mCardAddr.setText(mProvice.getName() + " " + mCity.getName());
        }
    }

    private void refreshBank() {
        if (mBank != null) {
            mBankName.setText(mBank.getName());
        }
    }

    private void showToast(int resId) {
        Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rightTitle) {

            // The checks stop at the first empty field, so each tap shows one toast: an empty name
            // and an empty number show only the name tip.
            if (mCardName.getText().length() == 0) {
                showToast(R.string.tips_card_name_empty);

            } else if (mCardAddr.getText().length() == 0) {
                showToast(R.string.tips_card_addr_empty);

            } else if (mCardNum.getText().length() == 0) {
                showToast(R.string.tips_card_num_empty);

            } else if (mBankName.getText().length() == 0) {
                showToast(R.string.tips_card_bank_empty);

            } else if (mBankBranchName.getText().length() == 0) {
                showToast(R.string.tips_bank_branch_name_empty);

            } else {
                // Province, city and the bank fields come from the picker results, while branch,
                // number and payee name come from the typed text.
                CommissionApi.requestBindCard(
                        mProvice.getName(),
                        mCity.getName(),
                        mBank.getCode(),
                        mBank.getName(),
                        mBankBranchName.getText().toString(),
                        mCardNum.getText().toString(),
                        mCardName.getText().toString(),
                        mBank.getAccountType(),
                        new BindCardDelegate());
            }
        } else if (v.getId() == R.id.card_addr) {

            // Opens the province and city picker, whose OK result is read in onActivityResult.
            UiNavigation.startAddrActivity(this, 1);
        } else if (v.getId() == R.id.card_depart_name) {


            // Opens the bank picker, whose result is read under REQUEST_BANK.
            UiNavigation.startBankActivity(this);
        }
    }

    class BindCardDelegate extends ApiBaseDelegate<BaseDTO> {

        @Override
        public void onRequestSuccess(BaseDTO data) {
            super.onRequestSuccess(data);
            // A caller checking for RESULT_OK, such as EarningCardInfoFragment, reloads its cards.
            // On failure this screen stays open, and a screen the user already left is not touched.
            if (isAdded()) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        }
    }
}
