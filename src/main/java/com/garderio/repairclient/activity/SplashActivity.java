package com.garderio.repairclient.activity;

import android.content.Intent;

import com.garderio.repairclient.R;
import com.garderio.repairclient.account.AccountHelper;
import com.garderio.repairclient.base.BaseActivity;
import com.garderio.repairclient.dialog.SplashDialog;
import com.garderio.repairclient.utils.SPUtils;
import com.garderio.repairclient.utils.StringUtils;

/**
 * Launcher. Asks once for the user agreement and privacy policy (declining closes the app), then
 * opens the guide on the first start, else the home screen when logged in, else the login.
 */
public class SplashActivity extends BaseActivity {

    private static final String KEY_AGREE = "xieyi_agree";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {
        super.initData();
        if ("agree".equals(SPUtils.getInstance(this).getStringData(KEY_AGREE, ""))) {
            goNext();
            return;
        }
        SplashDialog splashDialog = new SplashDialog(this, "xieyi");
        splashDialog.setTitle("用户协议和隐私政策");
        splashDialog.setTip("欢迎使用！请您在使用前仔细阅读");
        splashDialog.setLeftBtnTxt("不同意");
        splashDialog.setRightBtnTxt("同意");
        // The user has to pick one of the two buttons.
        splashDialog.setCancelable(false);
        splashDialog.setCallback(new SplashDialog.OrderCallback() {
            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onSure() {
                SPUtils.getInstance(SplashActivity.this).putStringData(KEY_AGREE, "agree");
                goNext();
            }
        });
        splashDialog.show();
    }

    private void goNext() {
        Intent intent;
        if (!"enter".equals(SPUtils.getInstance(this).getStringData("guide_enter", ""))) {
            intent = new Intent(this, GuideActivity.class);
        } else if (!StringUtils.isBlank(AccountHelper.getToken(this, ""))) {
            intent = new Intent(this, MainActivity.class);
        } else {
            intent = new Intent(this, LoginActivity.class);
        }
        startActivity(intent);
        finish();
    }
}
