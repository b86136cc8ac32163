/*
 * Runs a single high-accuracy AMap location request and reports the result through a Handler.
 * getInstance keeps one object bound to the application context, and its constructor passes the
 * SDK's privacy calls. startLocation creates a fresh client on every call and starts it. The
 * listener stops and destroys that client before posting the fix, or null, to the handler. A
 * client that cannot be created is reported as null straight away.
 */
package com.garderio.repairclient.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * One-shot AMap location. The result goes to the given Handler as Message.obj: the AMapLocation
 * of a fix, or null when the SDK fails or finds no fix.
 */
public class SelfMapUtils {

    private static SelfMapUtils instance;
    private final Context mContext;

    private SelfMapUtils(Context context) {
        mContext = context;
        // AMap answers no location request before these two calls.
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, true);
    }

    /**
     * One instance per application context.
     */
    public static synchronized SelfMapUtils getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // Rebuilt only when the application context changes, so the privacy calls run once per
        // context.
        if (instance == null || instance.mContext != appContext) {
            instance = new SelfMapUtils(appContext);
        }
        return instance;
    }

    /**
     * Each call builds its own client, so overlapping calls do not share state and each reports
     * through the handler it was given.
     */
    public void startLocation(final Handler handler) {
        final AMapLocationClient client;
        try {
            client = new AMapLocationClient(mContext);
        } catch (Exception e) {
            e.printStackTrace();
            sendResult(handler, null);
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Once-location mode ends the request after its first result, and the address option adds
        // address details to the fix.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // The client is released inside its own callback, because this method returns
                // before any result and keeps no reference to it.
                client.stopLocation();
                client.onDestroy();
                // A null result or any error code other than LOCATION_SUCCESS is reported as null,
                // so receivers need only a null check.
                if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    sendResult(handler, aMapLocation);
                } else {
                    sendResult(handler, null);
                }
            }
        });
        client.startLocation();
    }

    private void sendResult(Handler handler, AMapLocation location) {
        // obtainMessage takes a recycled Message already targeted at this handler, and obj carries
        // the location or null.
        Message message = handler.obtainMessage();
        message.obj = location;
        handler.sendMessage(message);
    }
}
