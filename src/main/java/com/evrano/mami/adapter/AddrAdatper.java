/*
 * Plain list adapter for the address picker. setItems swaps in the current level's list, and each
 * row inflates the platform's one-line layout and shows the MMAddrInfo name at its position.
 * Callers read the picked entry back through getItem.
 */
package com.evrano.mami.adapter;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrano.mami.model.MMAddrInfo;
import com.evrano.mami.uiwidget.MyRecyclerAdapter;

import java.util.ArrayList;

/**
 * One-line rows of the address picker: the name of each province, city, area or town of the
 * level being picked.
 */
public class AddrAdatper extends MyRecyclerAdapter {
    Fragment mFragment;
    /**
     * Raw list, so every element must be an MMAddrInfo: binding casts it, and any other type fails
     * there with ClassCastException.
     */
    private ArrayList items = new ArrayList();

    public AddrAdatper(Fragment fragment) {
        mFragment = fragment;
    }

    /**
     * Replaces the rows, since each level shows a new list.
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
        return new AddrItemHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ((BaseItemHolder) holder).onBindViewHolder(position);
    }

    public class AddrItemHolder extends BaseItemHolder {
        public TextView mNameTv;

        public AddrItemHolder(View itemView) {
            super(AddrAdatper.this, itemView);
            mNameTv = (TextView) itemView.findViewById(android.R.id.text1);
        }

        @Override
        public void onBindViewHolder(int position) {
            mNameTv.setText(((MMAddrInfo) AddrAdatper.this.items.get(position)).getName());
        }
    }
}
