package com.garderio.repairclient.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's version.
 */
public class AppUtils {

    /**
     * The manifest's versionName, or "" when it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
