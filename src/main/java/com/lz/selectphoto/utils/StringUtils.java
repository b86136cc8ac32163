/*
 * Looks up a string resource by its id through the context's Resources.
 */
package com.lz.selectphoto.utils;

import android.content.Context;

import androidx.annotation.StringRes;

public class StringUtils {
    public static String showResValue(Context context,@StringRes int res){
        return context.getResources().getString(res);
    }
}
