/*
 * Counts characters as given, with no trimming, and treats an empty or null text as length 0, so a
 * min of 0 accepts an empty field; e.g. with 6 to 16, "abc" fails.
 */
package com.evrano.mami.util.validator;

import com.rengwuxian.materialedittext.validation.METValidator;

/**
 * 输入长度在 [min, max] 之间
 */
public class RangeValidator extends METValidator {

    private final int mMin;
    private final int mMax;

    public RangeValidator(String errorMessage, int min, int max) {
        super(errorMessage);
        mMin = min;
        mMax = max;
    }

    @Override
    public boolean isValid(CharSequence text, boolean isEmpty) {
        int length = isEmpty || text == null ? 0 : text.length();
        return length >= mMin && length <= mMax;
    }
}
