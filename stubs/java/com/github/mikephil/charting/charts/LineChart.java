// Stand-in for the MPAndroidChart library (not served by Maven Central): only the members the app calls.
// Draws the left y axis with its grid, the x labels, each data set's line and circles, the legend and the marker
// of the tapped entry. Drag, scale and pinch-zoom settings are kept only: this stand-in does not zoom or pan.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Highlight;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LineChart extends View {
    private static final int Y_LABELS = 6;

    private final YAxis mAxisLeft = new YAxis();
    /**
     * The right axis only stores its settings in this stub and is never drawn, unlike
     * MPAndroidChart, which draws a right y axis unless it is disabled.
     */
    private final YAxis mAxisRight = new YAxis();
    private final XAxis mXAxis = new XAxis();
    private final Legend mLegend = new Legend();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mContent = new RectF();
    private LineData mData;
    private String mDescription = "";
    private String mNoDataText = "No chart data available.";
    private String mNoDataTextDescription;
    private boolean mHighlightEnabled = true;
    private boolean mHighlightIndicatorEnabled = true;
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom;
    private boolean mDrawGridBackground = true;
    private MarkerView mMarkerView;
    private OnChartGestureListener mGestureListener;
    private OnChartValueSelectedListener mSelectionListener;
    private Highlight mHighlight;
    private float mPhaseX = 1f;
    private float mYMin;
    private float mYMax;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public XAxis getXAxis() { return mXAxis; }
    public Legend getLegend() { return mLegend; }

    public void setOnChartGestureListener(OnChartGestureListener l) { mGestureListener = l; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { mSelectionListener = l; }
    public void setDescription(String desc) { mDescription = desc; }
    public void setNoDataText(String text) { mNoDataText = text; }
    public void setNoDataTextDescription(String text) { mNoDataTextDescription = text; }
    public void setHighlightEnabled(boolean enabled) { mHighlightEnabled = enabled; }
    public void setHighlightIndicatorEnabled(boolean enabled) { mHighlightIndicatorEnabled = enabled; }
    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }
    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { mPinchZoom = enabled; }
    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }
    public void setMarkerView(MarkerView v) { mMarkerView = v; }

    /** Reveals the lines from left to right over the given time (ease in-out, quartic). */
    public void animateX(int durationMillis, Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.setInterpolator(t -> t < 0.5f ? 8 * t * t * t * t : 1 - 8 * (t - 1) * (t - 1) * (t - 1) * (t - 1));
        animator.addUpdateListener(a -> {
            mPhaseX = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    private int xCount() {
        return Math.max(1, mData.getXVals().size());
    }

    private float xPos(int index) {
        return xCount() == 1 ? mContent.centerX() : mContent.left + index * mContent.width() / (xCount() - 1);
    }

    private float yPos(float val) {
        return mContent.bottom - (val - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    /** The entries with an x index on the axis, in x order. */
    private static List<Entry> shown(LineDataSet set) {
        List<Entry> entries = new ArrayList<>();
        for (Entry e : set.getYVals()) {
            if (e.getXIndex() >= 0) {
                entries.add(e);
            }
        }
        Collections.sort(entries, new Comparator<Entry>() {
            @Override
            public int compare(Entry a, Entry b) {
                return a.getXIndex() - b.getXIndex();
            }
        });
        return entries;
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        mPaint.reset();
        mPaint.setAntiAlias(true);
        boolean empty = mData == null || mData.getDataSets().isEmpty();
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (int i = 0; !empty && i < mData.getDataSets().size(); i++) {
            for (Entry e : shown(mData.getDataSets().get(i))) {
                min = Math.min(min, e.getVal());
                max = Math.max(max, e.getVal());
            }
        }
        if (empty || min > max) {
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextSize(dp(12));
            mPaint.setTextAlign(Paint.Align.CENTER);
            c.drawText(mNoDataText == null ? "" : mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            if (mNoDataTextDescription != null) {
                c.drawText(mNoDataTextDescription, getWidth() / 2f, getHeight() / 2f + dp(18), mPaint);
            }
            return;
        }
        if (!Float.isNaN(mAxisLeft.getAxisMinValue())) {
            min = mAxisLeft.getAxisMinValue();
        } else if (mAxisLeft.isStartAtZeroEnabled()) {
            min = Math.min(0f, min);
        }
        max += (max - min) * 0.1f;
        mYMin = min;
        mYMax = max > min ? max : min + 1;
        // label step: 1, 2 or 5 times a power of ten, giving at most Y_LABELS labels
        float raw = (mYMax - mYMin) / (Y_LABELS - 1);
        float mag = (float) Math.pow(10, Math.floor(Math.log10(raw)));
        float step = (raw <= mag ? 1 : raw <= 2 * mag ? 2 : raw <= 5 * mag ? 5 : 10) * mag;
        int digits = step >= 1 ? 0 : (int) Math.ceil(-Math.log10(step));

        // content area: room for the y labels on the left, the x labels and the legend below
        mPaint.setTextSize(dp(10));
        float labelWidth = mAxisLeft.isEnabled() ? mPaint.measureText(Utils.formatNumber(mYMax, digits, true)) + dp(8) : 0;
        float legendHeight = dp(mLegend.getTextSize()) + dp(10);
        mContent.set(dp(10) + labelWidth, dp(15), getWidth() - dp(15), getHeight() - dp(10) - dp(14) - legendHeight);
        if (mDrawGridBackground) {
            mPaint.setColor(Color.rgb(240, 240, 240));
            c.drawRect(mContent, mPaint);
        }

        // left y axis: grid lines and labels
        mPaint.setStrokeWidth(dp(1));
        if (mAxisLeft.isEnabled()) {
            float[] dash = mAxisLeft.getGridDash();
            mPaint.setTextAlign(Paint.Align.RIGHT);
            for (long k = (long) Math.ceil(mYMin / step); k * step <= mYMax + step / 1000; k++) {
                float v = k * step, y = yPos(v);
                mPaint.setColor(Color.GRAY);
                mPaint.setPathEffect(dash == null ? null : new DashPathEffect(new float[] {dash[0], dash[1]}, dash[2]));
                c.drawLine(mContent.left, y, mContent.right, y, mPaint);
                mPaint.setPathEffect(null);
                mPaint.setColor(Color.BLACK);
                c.drawText(Utils.formatNumber(v, digits, true), mContent.left - dp(4), y + dp(3), mPaint);
            }
            mPaint.setColor(Color.GRAY);
            c.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mPaint);
        }

        // x axis at the bottom with its labels
        mPaint.setColor(Color.GRAY);
        c.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mPaint);
        mPaint.setColor(Color.BLACK);
        mPaint.setTextAlign(Paint.Align.CENTER);
        List<String> xVals = mData.getXVals();
        for (int i = 0; i < xVals.size(); i++) {
            String label = xVals.get(i);
            if (label == null || label.isEmpty() || i % (mXAxis.getSpaceBetweenLabels() + 1) != 0) {
                continue;
            }
            float x = xPos(i), half = mPaint.measureText(label) / 2;
            if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                x = Math.max(half, Math.min(getWidth() - half, x));
            }
            c.drawText(label, x, mContent.bottom + dp(14), mPaint);
        }

        // the lines, revealed up to the animation phase
        float limit = mPhaseX * (xCount() - 1);
        for (LineDataSet set : mData.getDataSets()) {
            Path path = new Path();
            List<Entry> entries = shown(set);
            float lastX = 0, lastY = 0;
            int drawn = 0;
            for (Entry e : entries) {
                if (e.getXIndex() > limit) {
                    break;
                }
                float x = xPos(e.getXIndex()), y = yPos(e.getVal());
                if (drawn == 0) {
                    path.moveTo(x, y);
                } else if (set.isDrawCubicEnabled()) {
                    path.cubicTo((lastX + x) / 2, lastY, (lastX + x) / 2, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
                lastX = x;
                lastY = y;
                drawn++;
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor());
            c.drawPath(path, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < drawn; i++) {
                Entry e = entries.get(i);
                float x = xPos(e.getXIndex()), y = yPos(e.getVal()), r = dp(set.getCircleSize());
                mPaint.setColor(set.getCircleColor());
                c.drawCircle(x, y, r, mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(Color.WHITE);
                    c.drawCircle(x, y, r / 2, mPaint);
                }
                if (set.isDrawValuesEnabled()) {
                    mPaint.setColor(Color.BLACK);
                    mPaint.setTextSize(dp(set.getValueTextSize()));
                    c.drawText(Utils.formatNumber(e.getVal(), digits, true), x, y - r - dp(3), mPaint);
                }
            }
        }

        // legend below the chart, at the left
        mPaint.setTextSize(dp(mLegend.getTextSize()));
        mPaint.setTextAlign(Paint.Align.LEFT);
        float lx = dp(10), ly = getHeight() - dp(10), form = dp(8);
        for (LineDataSet set : mData.getDataSets()) {
            mPaint.setColor(set.getColor());
            if (mLegend.getForm() == Legend.LegendForm.LINE) {
                mPaint.setStrokeWidth(dp(3));
                c.drawLine(lx, ly - form / 2, lx + form, ly - form / 2, mPaint);
            } else {
                c.drawRect(lx, ly - form, lx + form, ly, mPaint);
            }
            mPaint.setColor(mLegend.getTextColor());
            String label = set.getLabel() == null ? "" : set.getLabel();
            c.drawText(label, lx + form + dp(5), ly, mPaint);
            lx += form + dp(5) + mPaint.measureText(label) + dp(10);
        }
        if (mDescription != null && !mDescription.isEmpty()) {
            mPaint.setColor(Color.BLACK);
            mPaint.setTextSize(dp(9));
            mPaint.setTextAlign(Paint.Align.RIGHT);
            c.drawText(mDescription, getWidth() - dp(10), getHeight() - dp(10), mPaint);
        }

        // the selected entry: indicator line and marker
        Entry selected = mHighlight == null ? null : entryAt(mHighlight.getDataSetIndex(), mHighlight.getXIndex());
        if (selected != null && mHighlight.getXIndex() <= limit) {
            float x = xPos(selected.getXIndex()), y = yPos(selected.getVal());
            if (mHighlightIndicatorEnabled) {
                mPaint.setColor(Color.rgb(255, 187, 115));
                mPaint.setStrokeWidth(dp(1));
                c.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            }
            if (mMarkerView != null) {
                mMarkerView.refreshContent(selected, mHighlight.getDataSetIndex());
                mMarkerView.draw(c, x, y);
            }
        }
    }

    private Entry entryAt(int dataSetIndex, int xIndex) {
        for (Entry e : mData.getDataSets().get(dataSetIndex).getYVals()) {
            if (e.getXIndex() == xIndex) {
                return e;
            }
        }
        return null;
    }

    /** A tap selects the entry nearest to it (tapping the selected one again clears the selection). */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null || mContent.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (mGestureListener != null) {
                mGestureListener.onChartSingleTapped(event);
            }
            if (mHighlightEnabled) {
                int xIndex = xCount() == 1 ? 0 : Math.round((event.getX() - mContent.left) / mContent.width() * (xCount() - 1));
                Highlight found = null;
                float best = Float.MAX_VALUE;
                for (int i = 0; i < mData.getDataSets().size(); i++) {
                    Entry e = entryAt(i, xIndex);
                    if (e != null && Math.abs(yPos(e.getVal()) - event.getY()) < best) {
                        best = Math.abs(yPos(e.getVal()) - event.getY());
                        found = new Highlight(xIndex, i);
                    }
                }
                if (found != null && mHighlight != null && found.getXIndex() == mHighlight.getXIndex()
                        && found.getDataSetIndex() == mHighlight.getDataSetIndex()) {
                    found = null;
                }
                mHighlight = found;
                if (mSelectionListener != null) {
                    if (found == null) {
                        mSelectionListener.onNothingSelected();
                    } else {
                        mSelectionListener.onValueSelected(entryAt(found.getDataSetIndex(), xIndex), found.getDataSetIndex(), found);
                    }
                }
                invalidate();
            }
            performClick();
        }
        return true;
    }
}
