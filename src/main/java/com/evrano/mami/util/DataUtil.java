package com.evrano.mami.util;

import java.math.BigDecimal;

public class DataUtil {

    //round the double to two decimal places, half up
    public static double getScaleDouble(double data) {

        // For example 0.125, which is exact in binary, becomes 0.13.
        BigDecimal bigDecimal = new BigDecimal(data);

        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
