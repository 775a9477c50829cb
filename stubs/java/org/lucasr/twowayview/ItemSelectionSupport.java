// Stand-in for TwoWayView's ItemSelectionSupport (not served by Maven Central): only the members the app calls.
// As in the library, a tap on an item toggles its checked state (before the item's click listener runs).
package org.lucasr.twowayview;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;

public class ItemSelectionSupport {
    public enum ChoiceMode {
        NONE, SINGLE, MULTIPLE
    }

    private final RecyclerView mRecyclerView;
    private final SparseBooleanArray mCheckedStates = new SparseBooleanArray();
    private ChoiceMode mChoiceMode = ChoiceMode.NONE;

    private ItemSelectionSupport(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        final GestureDetector detector = new GestureDetector(recyclerView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        View child = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
                        if (child != null && mChoiceMode != ChoiceMode.NONE) {
                            int position = mRecyclerView.getChildAdapterPosition(child);
                            setItemChecked(position, !isItemChecked(position));
                        }
                        return false;
                    }
                });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                detector.onTouchEvent(e);
                return false;
            }
        });
    }

    /** The support attached to this RecyclerView (kept as its tag), attached now if it has none. */
    public static ItemSelectionSupport addTo(RecyclerView recyclerView) {
        ItemSelectionSupport support = from(recyclerView);
        if (support == null) {
            support = new ItemSelectionSupport(recyclerView);
            // This stub stores the support as the RecyclerView's plain tag, so it replaces any tag
            // the view already had, unlike the library, which keeps it under its own tag key.
            recyclerView.setTag(support);
        }
        return support;
    }

    public static ItemSelectionSupport from(RecyclerView recyclerView) {
        Object tag = recyclerView == null ? null : recyclerView.getTag();
        return tag instanceof ItemSelectionSupport ? (ItemSelectionSupport) tag : null;
    }

    public ChoiceMode getChoiceMode() {
        return mChoiceMode;
    }

    public void setChoiceMode(ChoiceMode choiceMode) {
        mChoiceMode = choiceMode;
    }

    public boolean isItemChecked(int position) {
        return mChoiceMode != ChoiceMode.NONE && mCheckedStates.get(position);
    }

    /** Ignored in NONE mode; in SINGLE mode checking an item unchecks the others. */
    public void setItemChecked(int position, boolean checked) {
        if (mChoiceMode == ChoiceMode.NONE || position < 0) {
            return;
        }
        if (mChoiceMode == ChoiceMode.SINGLE && checked) {
            mCheckedStates.clear();
        }
        mCheckedStates.put(position, checked);
        updateOnScreenCheckedViews();
    }

    public int getCheckedItemCount() {
        int count = 0;
        for (int i = 0; i < mCheckedStates.size(); i++) {
            if (mCheckedStates.valueAt(i)) count++;
        }
        return count;
    }

    /** The positions set so far: a checked one maps to true, one unchecked again stays and maps to false. */
    public SparseBooleanArray getCheckedItemPositions() {
        return mCheckedStates;
    }

    public void clearChoices() {
        mCheckedStates.clear();
        updateOnScreenCheckedViews();
    }

    private void updateOnScreenCheckedViews() {
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View child = mRecyclerView.getChildAt(i);
            boolean checked = isItemChecked(mRecyclerView.getChildAdapterPosition(child));
            if (child instanceof Checkable) {
                ((Checkable) child).setChecked(checked);
            } else {
                child.setActivated(checked);
            }
        }
    }
}
