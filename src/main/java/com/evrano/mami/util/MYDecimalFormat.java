/*
 * Formats money with exactly two decimals, a dot as separator and half-up rounding; the String
 * overload parses first and falls back to zero.
 */
package com.evrano.mami.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Money text with two decimals, e.g. 15.5 gives "15.50".
 */
public class MYDecimalFormat {

    public static String formatPrice(double price) {
        // Locale.US keeps a dot on devices whose locale uses a comma, so the text parses back with
        // Double.parseDouble, as PriceView does.
        DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        // HALF_UP turns 0.125 into 0.13 where the default half-even would give 0.12.
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(price);
    }

    /**
     * A price that is missing or not a number is shown as 0.00.
     */
    public static String formatPrice(String price) {
        try {
            return formatPrice(Double.parseDouble(price.trim()));
        } catch (NullPointerException | NumberFormatException e) {
            return formatPrice(0);
        }
    }
}
