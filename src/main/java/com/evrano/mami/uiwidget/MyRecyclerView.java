/*
 * Wraps one ItemSelectionSupport attached at construction and forwards choice queries to it.
 * setChoiceMode hands the support out so the adapter can read checked states. The calls that
 * change state notify the adapter, so an adapter must be set before setItemChecked or
 * cancelMultiSelectMode.
 */
package com.evrano.mami.uiwidget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;

import org.lucasr.twowayview.ItemSelectionSupport;
import org.lucasr.twowayview.ItemSelectionSupport.ChoiceMode;

/**
 * RecyclerView with list-style item choice (none, single, multiple) kept by an
 * ItemSelectionSupport. Starts in ChoiceMode.NONE, where taps check nothing.
 */
public class MyRecyclerView extends RecyclerView {
    /**
     * ItemSelectionSupport.addTo attaches the support to this view once; the field is final, so
     * the same support lasts as long as the view.
     */
    private final ItemSelectionSupport mItemSelectionSupport = ItemSelectionSupport.addTo(this);

    public MyRecyclerView(Context context) {
        this(context, null);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns the selection support, so the adapter can show the checked state of its rows.
     */
    public ItemSelectionSupport setChoiceMode(ChoiceMode mode) {
        mItemSelectionSupport.setChoiceMode(mode);
        return mItemSelectionSupport;
    }

    public ChoiceMode getChoiceMode() {
        return mItemSelectionSupport.getChoiceMode();
    }

    public int getCheckedItemCount() {
        return mItemSelectionSupport.getCheckedItemCount();
    }

    public SparseBooleanArray getCheckedItemPositions() {
        return mItemSelectionSupport.getCheckedItemPositions();
    }

    public boolean isItemChecked(int position) {
        return mItemSelectionSupport.isItemChecked(position);
    }

    /**
     * Also rebinds the row, so a row that draws its own check box shows the new state.
     */
    public void setItemChecked(int position, boolean checked) {
        // Only this position is rebound; MyRecyclerAdapter's bind step then reads the new checked
        // state.
        mItemSelectionSupport.setItemChecked(position, checked);
        getAdapter().notifyItemChanged(position);
    }

    /**
     * Unchecks everything, goes back to ChoiceMode.NONE and rebinds the rows.
     */
    public void cancelMultiSelectMode() {
        // Choices are cleared before the mode switch, and the full rebind resets the checked look
        // of every visible row.
        mItemSelectionSupport.clearChoices();
        mItemSelectionSupport.setChoiceMode(ChoiceMode.NONE);
        getAdapter().notifyDataSetChanged();
    }
}
