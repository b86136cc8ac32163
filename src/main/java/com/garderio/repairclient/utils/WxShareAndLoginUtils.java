/*
 * Shares a web link to WeChat through its Open SDK. It registers the app id, wraps the URL, title,
 * description and a scaled thumbnail in a webpage message, and sends it to the chosen scene.
 */
package com.garderio.repairclient.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享：网页链接分享给好友或朋友圈。
 */
public class WxShareAndLoginUtils {

    /**
     * Passed both when creating the API object and when registering it.
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * 微信好友
     */
    public static final int WECHAT_FRIEND = SendMessageToWX.Req.WXSceneSession;
    /**
     * 朋友圈
     */
    public static final int WECHAT_MOMENT = SendMessageToWX.Req.WXSceneTimeline;

    /**
     * Side length in pixels of the square thumbnail.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * Shares webUrl with its title and description to the scene, with the given bitmap as the thumb.
     * imageUrl is not used.
     */
    public static void WxUrlShare(Context context, String webUrl, String title, String description,
                                  Bitmap thumb, String imageUrl, int scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // createScaledBitmap stretches the thumb to 150 by 150, so a non-square image is
        // distorted, and a null thumb throws here.
        msg.setThumbImage(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tags the request so a later SDK response can be matched to it, and the timestamp keeps
        // successive shares distinct.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Expected to be WECHAT_FRIEND or WECHAT_MOMENT.
        req.scene = scene;
        api.sendReq(req);
    }
}
