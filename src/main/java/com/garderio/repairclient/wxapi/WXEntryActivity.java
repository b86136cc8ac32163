/*
 * Receives callbacks from the WeChat open SDK: onCreate, onNewIntent and onActivityResult hand an
 * intent to an IWXAPI, which calls back onReq or onResp on this activity. onResp turns the result
 * code into a ShareEvent posted on the default EventBus ("success" or "cancel") and closes the
 * activity. The activity registers itself with that bus in onCreate and unregisters in onDestroy.
 * Only onCreate sets api, so the later intent handlers rely on it having run first.
 */
package com.garderio.repairclient.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.garderio.repairclient.view.eventbus.ShareEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BusShare(ShareEvent shareEvent) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration pairs with the unregister in onDestroy. EventBus rejects a subscriber
        // that has no @Subscribe method, and BusShare provides one.
        EventBus.getDefault().register(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        try {
            // A false return means the SDK did not accept the intent, so the activity closes at
            // once.
            if (!api.handleIntent(getIntent(), this)) {
                Log.i("share>>>", "参数不合法，未被SDK处理，退出");
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result intent goes through the same SDK dispatch as the launch intent, so onReq or
        // onResp can also fire from here.
        api.handleIntent(data, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent consistent with the intent now being handled.
        this.setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        Log.i("share>>>", "onReq:" + req);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.i("share>>>", "baseResp:" + baseResp);
        // Every branch calls finish except ERR_OK with a response type other than
        // COMMAND_SENDMESSAGE_TO_WX. In that case the activity stays open.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // only message-send responses report success here
                if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    EventBus.getDefault().post(new ShareEvent("share", "success"));
                    finish();
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                EventBus.getDefault().post(new ShareEvent("share", "cancel"));
                finish();
                break;
            default:
                finish();
                break;
        }
    }

}
