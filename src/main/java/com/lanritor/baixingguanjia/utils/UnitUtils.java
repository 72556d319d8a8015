/*
 * Turns dp into whole pixels with the screen density, rounding to the nearest pixel: 6 dp at
 * density 2.75 is 16.5+0.5, which gives 17.
 */
package com.lanritor.baixingguanjia.utils;

import android.content.Context;

/**
 * Unit conversions.
 */
public class UnitUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
