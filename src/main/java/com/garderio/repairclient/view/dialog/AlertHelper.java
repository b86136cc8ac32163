/*
 * Creates two kinds of dialog from plain strings: a two-button message dialog handed back as an
 * unbuilt AlertDialog.Builder, and a ProgressDialog handed back unshown. Both take their
 * cancelable flag from the caller.
 */
package com.garderio.repairclient.view.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds the app's plain dialogs: a message dialog with two buttons and a progress dialog.
 */
public class AlertHelper {

    /**
     * An empty title shows the message alone.
     */
    public static AlertDialog.Builder getMessageDialog(Context context, String title, String message,
                                                       String positiveText, String negativeText, boolean cancelable,
                                                       DialogInterface.OnClickListener positiveListener,
                                                       DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // TextUtils.isEmpty treats null and an empty string alike, so either one leaves the title
        // out.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setCancelable(cancelable);
        builder.setPositiveButton(positiveText, positiveListener);
        builder.setNegativeButton(negativeText, negativeListener);
        // The caller still has to call create() or show(), and can add more settings until then.
        return builder;
    }

    public static ProgressDialog getProgressDialog(Context context, String message, boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        // One flag governs both the back key and touches outside, so a non-cancelable progress
        // dialog can only be closed from code.
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }
}
