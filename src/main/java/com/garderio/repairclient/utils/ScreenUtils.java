/*
 * Gives the screen width in pixels, read from the display metrics of the context's resources.
 */
package com.garderio.repairclient.utils;

import android.content.Context;

/**
 * Screen size.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
