/*
 * Wraps one private SharedPreferences file in a single cached object tied to the application
 * context. The put and get methods read and write string values in that file.
 */
package com.garderio.repairclient.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings kept in SharedPreferences (e.g. "guide_enter").
 */
public class SPUtils {

    private static final String SP_NAME = "repair_config";
    private static SPUtils instance;
    private final Context mContext;
    private final SharedPreferences mPreferences;

    private SPUtils(Context context) {
        mContext = context;
        mPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * One instance per application context.
     */
    public static synchronized SPUtils getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // A new instance is made only when none exists or the application context differs, and
        // only the application context is ever stored, never an activity.
        if (instance == null || instance.mContext != appContext) {
            instance = new SPUtils(appContext);
        }
        return instance;
    }

    public void putStringData(String key, String value) {
        // apply writes to disk in the background, but an immediate getStringData already sees the
        // new value from memory.
        mPreferences.edit().putString(key, value).apply();
    }

    public String getStringData(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }
}
