package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;

/**
 * Stand-in for the Meiqia customer-service SDK (com.meiqia.meiqiasdk), which no registry serves:
 * builds the Intent that opens the chat screen.
 */
public class MQIntentBuilder {

    private final Context context;

    public MQIntentBuilder(Context context) {
        this.context = context;
    }

    public Intent build() {
        return new Intent(context, MQConversationActivity.class);
    }
}
