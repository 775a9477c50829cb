package com.evrano.mami.uiwidget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.Utils;
import com.evrano.mami.R;
import com.evrano.mami.util.DateUtil;

import java.util.Date;

/**
 * Custom implementation of the MarkerView.
 */
public class MyMarkerView extends MarkerView {

	private TextView tvContent;

	public MyMarkerView(Context context, int layoutResource) {
		super(context, layoutResource);
		tvContent = (TextView) findViewById(R.id.tvContent);
	}

	// callbacks every time the MarkerView is redrawn, can be used to
	// update the
	// content (user-interface)
	@Override
	public void refreshContent(Entry e, int dataSetIndex) {
		if (e instanceof CandleEntry) {

			CandleEntry ce = (CandleEntry) e;

			tvContent.setText("" + Utils.formatNumber(ce.getHigh(), 0, true));
		} else {
			Object data = e.getData();
			if (data instanceof Date) {
				StringBuilder stringBuilder = new StringBuilder();
				String value = Utils.formatNumber(e.getVal(), 0, true) + getResources().getString(R.string.earning_rmb)
						+ "\n";
				stringBuilder.append(value);
				stringBuilder.append(DateUtil.getNoYearStr((Date) data));
				tvContent.setText(stringBuilder.toString());
			}
		}
	}

	@Override
	public int getXOffset() {
		// this will center the marker-view horizontally
		return -(getWidth() / 2);
	}

	@Override
	public int getYOffset() {
		// this will cause the marker-view to be above the selected value
		return -getHeight();
	}
}
