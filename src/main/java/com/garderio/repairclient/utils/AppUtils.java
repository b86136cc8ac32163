package com.garderio.repairclient.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's version.
 */
public class AppUtils {

    /**
     * The manifest's versionName, or "" when the package cannot be found.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
