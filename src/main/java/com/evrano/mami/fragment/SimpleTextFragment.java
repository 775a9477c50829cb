/*
 * Shows the string passed in the arguments under StaticExtraName.Common.CONTENT, or an empty text
 * if it is missing, and reports that it can scroll vertically.
 */
package com.evrano.mami.fragment;

import android.view.View;
import android.widget.TextView;

import com.evrano.mami.R;
import com.evrano.mami.util.StaticExtraName;

public class SimpleTextFragment extends BaseFragment {

	private TextView mSimpleTextContent;

	@Override
	public boolean canScrollVertically(int direction) {
		return true;
	}

	@Override
	public void findViews(View view) {
		mSimpleTextContent = (TextView) view
				.findViewById(R.id.simple_text_content);
		// getArguments must be non-null here.
		String content = getArguments().getString(
				StaticExtraName.Common.CONTENT, "");
		mSimpleTextContent.setText(content);
	}

	@Override
	public int getContentLayout() {
		return R.layout.fragment_simple_text;
	}

}
