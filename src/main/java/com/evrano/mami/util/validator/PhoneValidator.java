/*
 * Matches the whole text, so spaces, dashes or a leading +86 make it invalid; e.g. 12345678901
 * passes, while ten digits fail.
 */
package com.evrano.mami.util.validator;

import com.rengwuxian.materialedittext.validation.METValidator;

import java.util.regex.Pattern;

/**
 * 手机号码：以 1 开头的 11 位数字
 */
public class PhoneValidator extends METValidator {

    private static final Pattern MOBILE_PATTERN = Pattern.compile("^1[0-9]{10}$");

    public PhoneValidator(String errorMessage) {
        super(errorMessage);
    }

    @Override
    public boolean isValid(CharSequence text, boolean isEmpty) {
        return !isEmpty && text != null && MOBILE_PATTERN.matcher(text).matches();
    }
}
