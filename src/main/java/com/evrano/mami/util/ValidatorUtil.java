/*
 * Static checks for form input: whether text fully matches the platform phone pattern, and whether
 * it parses as a number within inclusive bounds. The EditText overloads read the field's current
 * text and pass it on.
 */
package com.evrano.mami.util;

import android.util.Patterns;
import android.widget.EditText;

import java.util.regex.Pattern;

public class ValidatorUtil {
    private static final Pattern PHONE_PATTERN = Patterns.PHONE;

    public static boolean isValidPhone(EditText editText) {
        return isValidPhone(editText.getText().toString());
    }

    public static boolean isValidPhone(String phone) {
        return PHONE_PATTERN.matcher(phone).matches();
    }

    public static boolean isValidRange(EditText editText, int min, int max) {
        return isValidRange(editText.getText().toString(), min, max);
    }

    public static boolean isValidRange(String str, int min, int max) {
        boolean flag = false;
        if (str != null && str.length() > 0) {
            try {
                double value = Double.parseDouble(str);
                // Bounds are inclusive and compared as doubles: with min 1 and max 10, "10.0" and
                // "1.5" pass but "10.01" fails.
                if (value >= min && value <= max)
                    flag = true;
            } catch (NumberFormatException e) {
                // not a number: not in the range
            }
        }
        return flag;
    }
}
