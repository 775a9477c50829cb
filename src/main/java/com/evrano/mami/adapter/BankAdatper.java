/*
 * Plain list adapter for the bank picker. setItems swaps in the loaded list, and each row inflates
 * the platform's one-line layout and shows the MMBank name at its position. Callers read the
 * picked bank back through getItem.
 */
package com.evrano.mami.adapter;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrano.mami.model.MMBank;
import com.evrano.mami.uiwidget.MyRecyclerAdapter;

import java.util.ArrayList;

/**
 * One-line rows of the bank picker: the name of each bank the server supports for a bank card.
 */
public class BankAdatper extends MyRecyclerAdapter {
    Fragment mFragment;
    /**
     * Raw list, so every element must be an MMBank: binding casts it, and any other type fails
     * there with ClassCastException.
     */
    private ArrayList items = new ArrayList();

    public BankAdatper(Fragment fragment) {
        mFragment = fragment;
    }

    /**
     * Replaces the rows with a freshly loaded bank list.
     */
    public void setItems(ArrayList items) {
        // The elements are copied into the adapter's own list, so later changes to the caller's
        // list don't reach the rows. A null argument throws at addAll.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0..size-1.
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new BankItemHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ((BaseItemHolder) holder).onBindViewHolder(position);
    }

    public class BankItemHolder extends BaseItemHolder {
        public TextView mNameTv;

        public BankItemHolder(View itemView) {
            super(BankAdatper.this, itemView);
            mNameTv = (TextView) itemView.findViewById(android.R.id.text1);
        }

        @Override
        public void onBindViewHolder(int position) {
            mNameTv.setText(((MMBank) BankAdatper.this.items.get(position)).getName());
        }
    }
}
