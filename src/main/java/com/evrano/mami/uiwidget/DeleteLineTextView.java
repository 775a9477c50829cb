/*
 * TextView that strikes through its text from a settable start index to the end.
 */
package com.evrano.mami.uiwidget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class DeleteLineTextView extends TextView {
    /**
     * Index where the strike begins; 0 strikes the whole text. It only affects text set
     * afterwards, because the span is applied in setText.
     */
    private int mStartPosition = 0;

    public DeleteLineTextView(Context context) {
        this(context, null);
    }

    public DeleteLineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeleteLineTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setStartPosition(int startPosition) {
        mStartPosition = startPosition;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null text is ignored, leaving the previous text shown.
        if (text == null) {
            return;
        }

        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        SpannableString spannableString = new SpannableString(text);

        int length = text.length();
        // The start is clamped to the length: with "12.50" and start 9 the span runs from 5 to 5
        // and nothing is struck.
        spannableString.setSpan(strikethroughSpan, Math.min(length, mStartPosition), length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        super.setText(spannableString, type);
    }

}
