/*
 * Converts dp to pixels with the display density, rounding to nearest: 10 dp at density 2.75 gives
 * 28.
 */
package com.garderio.repairclient.utils;

import android.content.Context;

/**
 * dp to px, rounded.
 */
public class DensityUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
