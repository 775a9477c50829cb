/*
 * Draws a line chart of daily commission and team reward over the last 7 or 30 days, with the
 * range chosen by the subclass through getPageType. findViews looks up the chart and starts the
 * report request, and every Delegate callback ends in initChart, which configures the chart and
 * then calls setData. setData places both series on shared x slots taken from the sorted keys of
 * the day map. A null or empty answer is replaced by zero points from fillChartWithEmptyData,
 * which are built from the same map.
 */
package com.evrano.mami.fragment;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.android.volley.VolleyError;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.Legend.LegendForm;
import com.github.mikephil.charting.components.Legend.LegendPosition;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.XAxis.XAxisPosition;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Highlight;
import com.evrano.mami.R;
import com.evrano.mami.api.CommissionApi;
import com.evrano.mami.api.HttpApiBase.ApiBaseDelegate;
import com.evrano.mami.dto.BaseDTO;
import com.evrano.mami.dto.CommissionByDayDto;
import com.evrano.mami.model.MMCommissionByDay;
import com.evrano.mami.uiwidget.MyMarkerView;
import com.evrano.mami.util.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;

public abstract class EarningBaseDayFragment extends BaseFragment implements
        OnChartGestureListener, OnChartValueSelectedListener {

    public enum PageType {
        WEEK, MONTH
    }

    /**
     * Supplied by each subclass: WEEK selects the 7-day window and MONTH the 30-day window, both
     * for the request and for the chart's x slots.
     */
    public abstract PageType getPageType();

    /**
     * Set in findViews before the request starts, so it is already present when a Delegate
     * callback reaches initChart.
     */
    private LineChart mChart;


    @Override
    public int getContentLayout() {
        return R.layout.fragment_earning_day;
    }

    @Override
    public void findViews(View rootView) {
        mChart = (LineChart)rootView.findViewById(R.id.earning_chart);
        // The report runs from the day given by get7DaysBefore or get30DaysBefore up to today, and
        // the answer arrives later through Delegate.
        if (getPageType() == PageType.WEEK) {

            CommissionApi.requestCommissionReport(
                    DateUtil.get7DaysBefore(),
                    DateUtil.getToday(),
                    new Delegate());

        } else if (getPageType() == PageType.MONTH) {
            CommissionApi.requestCommissionReport(
                    DateUtil.get30DaysBefore(),
                    DateUtil.getToday(),
                    new Delegate());
        }


    }

    @Override
    public boolean canScrollVertically(int i) {
        return false;
    }

    /**
     * Sets up the chart and loads the data. On a network or request error this is called with
     * null, and setData then uses a zero-filled series so the axes still appear. An answer that
     * comes after the user left the screen draws nothing.
     */
    final void initChart(ArrayList<MMCommissionByDay> dataPoints) {
        // getActivity() and getResources() below need an attached fragment, so a late answer must
        // stop here.
        if (!isAdded()) {
            return;
        }

        mChart.setOnChartGestureListener(this);
        mChart.setOnChartValueSelectedListener(this);

        mChart.setDescription("");
        mChart.setNoDataText("");
        mChart.setNoDataTextDescription(getActivity().getString(R.string.chart_no_data));

        mChart.setHighlightEnabled(true);
        mChart.setTouchEnabled(true);

        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);

        mChart.setPinchZoom(true);

        mChart.setDrawGridBackground(false);

        mChart.setBackgroundColor(getResources().getColor(R.color.main_bg_theme));

        // create a custom MarkerView (extend MarkerView) and specify the layout
        // to use for it
        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view);

        // set the marker to the chart
        mChart.setMarkerView(mv);

        mChart.setHighlightIndicatorEnabled(false);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines

        // Together with setStartAtZero this pins the left axis floor at 0, so the zero-filled
        // fallback lies on the bottom edge.
        leftAxis.setAxisMinValue(0f);

        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        // limit lines are drawn behind data (and not on top)
        leftAxis.setDrawLimitLinesBehindData(true);

        leftAxis.setStartAtZero(true);

        // Only the left axis carries values.
        mChart.getAxisRight().setEnabled(false);

        XAxis xAxis = mChart.getXAxis();
        // A spacing of 0 keeps every x slot, and setData blanks most of the labels anyway.
        xAxis.setSpaceBetweenLabels(0);
        xAxis.setAvoidFirstLastClipping(true);
        //X轴显示位置在底部
        xAxis.setPosition(XAxisPosition.BOTTOM);

        // Must run before animateX, which animates the data already attached to the chart.
        setData(dataPoints);

        mChart.animateX(1000, Easing.EasingOption.EaseInOutQuart);

        Legend l = mChart.getLegend();
        l.setForm(LegendForm.LINE);
        l.setTextSize(11f);
        l.setTextColor(getResources().getColor(R.color.form_check_text));
        l.setPosition(LegendPosition.BELOW_CHART_LEFT);

    }

    /**
     * Builds two series on one x axis whose slots are the sorted day keys of the 7- or 30-day map.
     * Each point goes to the index of its day string in that list, so points may arrive in any
     * order. A day the map lacks gets index -1 and a null date.
     */
    private void setData(ArrayList<MMCommissionByDay> dataPoints) {
        // A null answer (failure) and an empty one (no earnings) both fall back to a zero entry
        // for each day, so the axes are still drawn.
        if (dataPoints == null || dataPoints.isEmpty()) {
            dataPoints = fillChartWithEmptyData();
        }

        HashMap<String, Date> maps = null;
        if (getPageType() == PageType.WEEK) {
            maps = DateUtil.get7DaysMap();
        } else if (getPageType() == PageType.MONTH) {
            maps = DateUtil.get30DaysMap();
        }

        ArrayList<String> days = new ArrayList<String>();
        for (String temp : maps.keySet()) {
            days.add(temp);
        }

        // Sorted with String.compareTo, so the slot order is the string order of the keys.
        Collections.sort(days, new MyComparator());
        ArrayList<String> xVals = new ArrayList<String>();

        // only the first and the last day get a label
        for (int i = 0; i < days.size(); i++) {
            String temp = days.get(i);

            // For example, with 7 keys xVals becomes [first, "", "", "", "", "", last], where
            // first and last are the dates formatted by getNoYearStr.
            if (i == 0 || i == days.size() - 1) {
                xVals.add(DateUtil.getNoYearStr(maps.get(temp)));
            } else {
                xVals.add("");
            }
        }

        ArrayList<Entry> vals = new ArrayList<Entry>();
        ArrayList<Entry> vals2 = new ArrayList<Entry>();
        for (int i = 0; i < dataPoints.size(); i++) {
            MMCommissionByDay temp = dataPoints.get(i);
            String tempDay = temp.getDay();

            int tempindex = days.indexOf(tempDay);

            Date date = maps.get(tempDay);

            // Both entries share the x index and carry the Date as their data object; vals holds
            // commission and vals2 team reward.
            vals.add(new Entry(temp.getCommission(), tempindex, date));
            vals2.add(new Entry(temp.getTeamreward(), tempindex, date));

        }

        // The label string becomes the legend text, and orange versus green tells the two series
        // apart.
        LineDataSet set1 = new LineDataSet(vals, getString(R.string.earning_commssion));

        set1.setColor(getResources().getColor(R.color.orange));
        set1.setCircleColor(getResources().getColor(R.color.orange_bold));

        set1.setLineWidth(2f);

        // point size
        set1.setCircleSize(3f);
        //设置转折线显示圆心
        set1.setDrawCircleHole(true);
        //设置相邻的转折线是否为曲折线
        set1.setDrawCubic(true);

        set1.setValueTextSize(9f);
        set1.setFillAlpha(65);
        set1.setFillColor(Color.BLACK);

        // Values are not printed on the line; a highlighted point is shown through the
        // MyMarkerView set in initChart.
        set1.setDrawValues(false);

        LineDataSet set2 = new LineDataSet(vals2, getString(R.string.earning_reward));

        set2.setColor(getResources().getColor(R.color.green));
        set2.setCircleColor(getResources().getColor(R.color.green_bold));

        set2.setLineWidth(2f);

        // point size
        set2.setCircleSize(3f);
        set2.setDrawCircleHole(true);
        set2.setDrawCubic(true);

        set2.setValueTextSize(9f);
        set2.setFillAlpha(65);
        set2.setFillColor(Color.BLACK);

        set2.setDrawValues(false);

        ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
        dataSets.add(set1); // add the datasets
        dataSets.add(set2); // add the datasets

        // create a data object with the datasets
        LineData data = new LineData(xVals, dataSets);

        // set data
        mChart.setData(data);
    }

    /**
     * Builds one placeholder per day for the fallback: count is 7 or 30 by page type. The days
     * come from the same map in the same order as in setData, so each placeholder lands exactly on
     * its slot. Only commission is set to 0, and the map must hold at least count keys.
     */
    public ArrayList<MMCommissionByDay> fillChartWithEmptyData() {
        ArrayList<MMCommissionByDay> dataPoints = new ArrayList<>();

        HashMap<String, Date> maps = null;
        int count = 0;
        if (getPageType() == PageType.WEEK) {
            maps = DateUtil.get7DaysMap();
            count = 7;
        } else if (getPageType() == PageType.MONTH) {
            maps = DateUtil.get30DaysMap();
            count = 30;
        }

        ArrayList<String> days = new ArrayList<String>();
        for (String temp : maps.keySet()) {
            days.add(temp);
        }

        // Same string order as MyComparator, which keeps the fallback days aligned with the x
        // slots.
        Collections.sort(days, new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                return lhs.compareTo(rhs);
            }
        });

        for (int i = 0; i < count; i++) {
            MMCommissionByDay temp = new MMCommissionByDay();
            temp.setDay(days.get(i));
            temp.setCommission(0);
            dataPoints.add(temp);
        }
        return dataPoints;
    }

    /**
     * The two listener interfaces require these gesture and selection callbacks; none of them
     * acts.
     */
    @Override
    public void onChartLongPressed(MotionEvent me) {
    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {
    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX,
            float velocityY) {
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
    }

    @Override
    public void onNothingSelected() {
    }

    @Override
    public void onValueSelected(Entry entry, int dataSetIndex, Highlight highlight) {
    }

    /**
     * Each outcome calls initChart, with null on failure, so the chart is built once per request
     * whichever way it ends.
     */
    class Delegate extends ApiBaseDelegate<CommissionByDayDto> {

        @Override
        public void onNetworkFailure(VolleyError e) {
            // The base handler runs first, then the chart falls back to the zero series.
            super.onNetworkFailure(e);
            initChart(null);
        }

        @Override
        public void onRequestError(BaseDTO data) {
            super.onRequestError(data);
            initChart(null);
        }

        @Override
        public void onRequestSuccess(BaseDTO data) {
            super.onRequestSuccess(data);
            CommissionByDayDto dto = (CommissionByDayDto) data;

            // commissions may be null or empty, in which case setData uses the zero-filled series.
            initChart(dto.commissions);
        }
    }

    /**
     * Plain string order for the day keys, used by setData.
     */
    class MyComparator implements Comparator<String> {

        @Override
        public int compare(String lhs, String rhs) {
            return lhs.compareTo(rhs);
        }
    }
}
