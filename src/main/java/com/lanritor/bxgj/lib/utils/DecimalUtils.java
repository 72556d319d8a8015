package com.lanritor.bxgj.lib.utils;

import java.text.DecimalFormat;

/**
 * Number formats for prices and sizes.
 */
public class DecimalUtils {

    /** Two decimals, e.g. 12.5 gives "12.50". */
    public static String decimalFormat(double value) {
        return new DecimalFormat("0.00").format(value);
    }

    /** At most two decimals, e.g. 80.0 gives "80" and 80.456 gives "80.46". */
    public static String decimalFormatt(double value) {
        return new DecimalFormat("0.##").format(value);
    }
}
