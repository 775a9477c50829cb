/*
 * Adapters extend this to get two shared behaviours: BaseItemHolder rows forward taps to the
 * adapter's single click listener, and the base onBindViewHolder syncs each row's checked look
 * with the selection support set by setItemSelectionSupport. Subclasses that override
 * onBindViewHolder have to call super to keep that checked look.
 */
package com.evrano.mami.uiwidget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Checkable;

import org.lucasr.twowayview.ItemSelectionSupport;

/**
 * Base of the list adapters: row clicks go to the OnItemClickListener, and the rows show the
 * checked state of the optional ItemSelectionSupport.
 */
public abstract class MyRecyclerAdapter extends RecyclerView.Adapter<MyRecyclerAdapter.MyViewHolder> {
    /**
     * Set by the fragment that switches its MyRecyclerView into a choice mode; null before that.
     */
    protected ItemSelectionSupport mItemSelectionSupport;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setItemSelectionSupport(ItemSelectionSupport support) {
        mItemSelectionSupport = support;
    }

    /**
     * The shared bind step: a recycled row takes the checked state of its new position, as the
     * selection support marks the rows on screen (Checkable rows are checked, others activated).
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Without a selection support every row is unchecked, so a recycled row never carries over
        // a check from its old position.
        boolean checked = mItemSelectionSupport != null && mItemSelectionSupport.isItemChecked(position);
        if (holder.itemView instanceof Checkable) {
            ((Checkable) holder.itemView).setChecked(checked);
        } else {
            holder.itemView.setActivated(checked);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holders whose rows bind themselves through onBindViewHolder(int); only the two-argument
     * constructor wires up tap handling.
     */
    public static abstract class BaseItemHolder extends MyViewHolder {

        /**
         * A holder made without its adapter takes no row clicks.
         */
        public BaseItemHolder(View itemView) {
            super(itemView);
        }

        /**
         * A tap on the row is handed to the adapter's listener, if one is set at tap time, with
         * the row's current adapter position.
         */
        public BaseItemHolder(final MyRecyclerAdapter adapter, View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time, not at bind time, so inserts and removals since binding
                    // are respected; NO_POSITION, which occurs while the row is being removed or a
                    // data change is not yet laid out, is dropped.
                    int position = getAdapterPosition();
                    // The listener is read from the adapter on each tap, so setting it after the
                    // holders exist still works.
                    if (adapter.mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        adapter.mOnItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }

        public abstract void onBindViewHolder(int position);
    }

    /**
     * Row of a model.Divider item: a plain spacer that takes no clicks.
     */
    public static class DividerItemHolder extends BaseItemHolder {

        /**
         * Passes only the view to super, so the adapter is ignored and no click listener is set.
         */
        public DividerItemHolder(MyRecyclerAdapter adapter, View itemView) {
            super(itemView);
        }

        public DividerItemHolder(View itemView) {
            super(itemView);
        }

        /**
         * A divider has no data to bind.
         */
        @Override
        public void onBindViewHolder(int position) {
        }
    }
}
