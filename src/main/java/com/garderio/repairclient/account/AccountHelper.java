/*
 * Stores the signed-in user's session token, id, account value, default address id and a few
 * profile and device values, each under its own key in one private SharedPreferences file named
 * "account". Every getter takes the value to return when its key is absent. Every saver writes
 * with apply, so readers see the new value at once while the disk write happens in the background.
 * A getter and saver for the same value share one key string, so renaming a key in one place loses
 * values saved under the old name.
 */
package com.garderio.repairclient.account;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in account and a few device settings, kept in the app's SharedPreferences.
 */
public class AccountHelper {

    /**
     * Every accessor opens this one file, so changing the name leaves all values saved under the
     * old name unreachable.
     */
    private static final String PREFS = "account";

    /**
     * Looked up on each call; the platform keeps one SharedPreferences instance per name in the
     * process, so repeated lookups reuse it. MODE_PRIVATE keeps the file readable by this app
     * alone.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    private static String getString(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    public static String getToken(Context context, String def) {
        return getString(context, "token", def);
    }

    public static void saveToken(Context context, String token) {
        putString(context, "token", token);
    }

    /**
     * Stored as an int, not a string. The screens here pass -1 as the default, so -1 stands for no
     * saved id.
     */
    public static int getUserId(Context context, int def) {
        return prefs(context).getInt("user_id", def);
    }

    public static void saveUserId(Context context, int userId) {
        prefs(context).edit().putInt("user_id", userId).apply();
    }

    public static String getAccount(Context context, String def) {
        return getString(context, "account", def);
    }

    public static void saveAccount(Context context, String phone) {
        putString(context, "account", phone);
    }

    public static String getAddressId(Context context, String def) {
        return getString(context, "address_id", def);
    }

    public static void saveAddressId(Context context, String addressId) {
        putString(context, "address_id", addressId);
    }

    public static String getTmp(Context context, String def) {
        return getString(context, "tmp", def);
    }

    public static void saveTmp(Context context, String tmp) {
        putString(context, "tmp", tmp);
    }

    public static void saveUserNick(Context context, String nick) {
        putString(context, "user_nick", nick);
    }

    public static void saveUserHead(Context context, String head) {
        putString(context, "user_head", head);
    }

    public static void saveScore(Context context, int score) {
        prefs(context).edit().putInt("score", score).apply();
    }

    public static void saveYSXYStatus(Context context, int status) {
        prefs(context).edit().putInt("ysxy_status", status).apply();
    }

    public static String getPhoneBrand(Context context, String def) {
        return getString(context, "phone_brand", def);
    }

    public static String getPushMark(Context context, String def) {
        return getString(context, "push_mark", def);
    }

    public static void saveFXIcon(Context context, String url) {
        putString(context, "fx_icon", url);
    }
}
