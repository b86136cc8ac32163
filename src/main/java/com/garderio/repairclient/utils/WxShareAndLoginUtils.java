package com.garderio.repairclient.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.InputStream;
import java.net.URL;

/**
 * 微信分享：网页链接分享给好友或朋友圈。
 */
public class WxShareAndLoginUtils {

    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * 微信好友
     */
    public static final int WECHAT_FRIEND = SendMessageToWX.Req.WXSceneSession;
    /**
     * 朋友圈
     */
    public static final int WECHAT_MOMENT = SendMessageToWX.Req.WXSceneTimeline;

    private static final int THUMB_SIZE = 150;

    /**
     * Shares webUrl with its title and description to the scene. The thumb is the given bitmap,
     * or, when there is none, the picture at imageUrl.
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
        if (thumb == null && !StringUtils.isBlank(imageUrl)) {
            thumb = loadBitmap(imageUrl);
        }
        if (thumb != null) {
            msg.setThumbImage(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    private static Bitmap loadBitmap(String imageUrl) {
        try (InputStream in = new URL(imageUrl).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
