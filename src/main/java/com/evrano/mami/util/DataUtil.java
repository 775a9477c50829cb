package com.evrano.mami.util;

import java.math.BigDecimal;

public class DataUtil {

    //round the double to two decimal places, half up
    public static double getScaleDouble(double data) {

        // For example 0.125 becomes 0.13, and 1.005 (just below in binary) becomes 1.01: the
        // double's shortest decimal form is rounded.
        BigDecimal bigDecimal = BigDecimal.valueOf(data);

        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
