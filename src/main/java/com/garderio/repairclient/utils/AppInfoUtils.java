/*
 * Returns the application's package name as reported by the given context.
 */
package com.garderio.repairclient.utils;

import android.content.Context;

/**
 * Facts about this app.
 */
public class AppInfoUtils {

    public static String getAppPakageName(Context context) {
        return context.getPackageName();
    }
}
