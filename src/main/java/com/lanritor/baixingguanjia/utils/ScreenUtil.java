package com.lanritor.baixingguanjia.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The screen's size in pixels.
 */
public class ScreenUtil {

    private final DisplayMetrics metrics;

    public ScreenUtil(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    /** "width" or "height" of the screen, in pixels. */
    public int getScreenSize(String which) {
        return "width".equals(which) ? metrics.widthPixels : metrics.heightPixels;
    }
}
