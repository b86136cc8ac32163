package com.garderio.repairclient.utils;

import android.os.Build;

/**
 * Device facts sent with the login.
 */
public class SystemUtil {

    /**
     * The phone model, e.g. "Pixel 6".
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }
}
