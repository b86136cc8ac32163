package com.garderio.repairclient.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short toasts: plain, centred, and the network error message.
 */
public class ToastUtils {

    public static void showTextToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shown in the middle of the screen.
     */
    public static void showCustomToast(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showErrorMessage(Context context) {
        showCustomToast(context, "网络异常，请稍后重试");
    }
}
