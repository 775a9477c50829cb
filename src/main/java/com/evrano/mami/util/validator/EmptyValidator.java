/*
 * Checks the library's isEmpty flag first and then the text itself, so either source of emptiness
 * fails; e.g. "   " is invalid.
 */
package com.evrano.mami.util.validator;

import android.text.TextUtils;

import com.rengwuxian.materialedittext.validation.METValidator;

/**
 * 输入不能为空(只有空白也算空)
 */
public class EmptyValidator extends METValidator {

    public EmptyValidator(String errorMessage) {
        super(errorMessage);
    }

    @Override
    public boolean isValid(CharSequence text, boolean isEmpty) {
        return !isEmpty && !TextUtils.isEmpty(text) && text.toString().trim().length() > 0;
    }
}
