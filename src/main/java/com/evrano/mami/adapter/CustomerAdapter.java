/*
 * Lists a shop's customers and opens a customer's orders on tap. Pages arrive through setItems,
 * which clears the list first, or through addItems for later pages. Both go through the same merge
 * and then hand the full list to CustomerUtil. The adapter registers itself as its own click
 * listener, and binding picks a display name through three fallbacks.
 */
package com.evrano.mami.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrano.mami.R;
import com.evrano.mami.model.MMCustomer;
import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import com.evrano.mami.util.CustomerUtil;
import com.evrano.mami.util.MMUtils;
import com.evrano.mami.util.MYDecimalFormat;
import com.evrano.mami.util.UiNavigation;

import java.util.ArrayList;
import java.util.List;

/**
 * Customer rows: name, mobile, order count, total paid and last order time. A tap opens that
 * customer's orders.
 */
public class CustomerAdapter extends MyRecyclerAdapter implements MyRecyclerAdapter.OnItemClickListener {
    /**
     * Package-visible and shared by binding, clicks and CustomerUtil; positions index straight
     * into it.
     */
    List<MMCustomer> items = new ArrayList<>();

    public CustomerAdapter() {
        // Registers the adapter itself, so a tap on a row reaches onItemClick below.
        setOnItemClickListener(this);
    }

    public void setItems(List<MMCustomer> items) {
        // Cleared first, so addItems then merges into an empty list and the call becomes a full
        // replace.
        this.items.clear();
        addItems(items);
    }

    /**
     * Merges the page in and hands the whole list to CustomerUtil, which keeps it for later
     * updates of single customers and refreshes the rows.
     */
    public void addItems(List<MMCustomer> items) {
        MMUtils.mergeList(this.items, items);
        // Passes the adapter's own list rather than the page, so CustomerUtil always receives
        // every loaded customer.
        CustomerUtil.addTo(this, this.items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer, parent, false);
        return new CustomerItemHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ((BaseItemHolder) holder).onBindViewHolder(position);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Reads the list as it stands at tap time; MyRecyclerAdapter supplies the position.
        UiNavigation.startCustomerOrderActivity(view.getContext(), items.get(position));
    }

    public class CustomerItemHolder extends BaseItemHolder {
        public TextView mNameTv, mMobileTv, mCountTv, mPayTv, mTimeTv;

        public CustomerItemHolder(View itemView) {
            super(CustomerAdapter.this, itemView);
            mNameTv = (TextView) itemView.findViewById(R.id.customer_name);
            mMobileTv = (TextView) itemView.findViewById(R.id.customer_mobile);
            mCountTv = (TextView) itemView.findViewById(R.id.customer_total_count);
            mPayTv = (TextView) itemView.findViewById(R.id.customer_total_pay);
            mTimeTv = (TextView) itemView.findViewById(R.id.last_order_time);
        }

        /**
         * The name falls back as in the customer's order screen: the seller's mark, then the
         * phone contact with the customer's mobile, then the default label.
         */
        @Override
        public void onBindViewHolder(int position) {
            Context context = itemView.getContext();
            MMCustomer customer = CustomerAdapter.this.items.get(position);
            String name = customer.getUserMark();
            if (TextUtils.isEmpty(name)) {
                // Tried only when the mark is empty; the contact lookup runs again on every bind
                // of the row.
                name = MMUtils.getContactNameByPhoneNumber(context, customer.getMobile());
                if (TextUtils.isEmpty(name)) {
                    name = context.getString(R.string.customer_name_default);
                }
            }
            mNameTv.setText(name);
            mMobileTv.setText(customer.getMobile());
            mCountTv.setText(context.getString(R.string.customer_order_count, customer.getOrderCount()));
            mPayTv.setText(context.getString(R.string.order_buy_sum_fee)
                    + MYDecimalFormat.formatPrice(customer.getTotalOrderPay()));
            // The order time is shown as the server sent it, with no formatting here.
            mTimeTv.setText(customer.getOrderTime());
        }
    }
}
