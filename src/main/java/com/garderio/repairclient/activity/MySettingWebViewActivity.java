package com.garderio.repairclient.activity;

import com.garderio.repairclient.R;
import com.garderio.repairclient.base.WebViewActivity;

/**
 * The user agreement (webType "xieyi") or the privacy policy (webType "yinsi"), on the same site as
 * the help page.
 */
public class MySettingWebViewActivity extends WebViewActivity {

    private static final String XIEYI_URL = "http://www.service-site.example/guanyu/kehuapp_h5/xieyi/index.html";
    private static final String YINSI_URL = "http://www.service-site.example/guanyu/kehuapp_h5/yinsi/index.html";

    private boolean isYinsi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_all_page;
    }

    @Override
    protected void initView() {
        super.initView();
        isYinsi = "yinsi".equals(getIntent().getStringExtra("webType"));
        initTopBar(isYinsi ? "隐私政策" : "用户协议");
    }

    /**
     * Loads the page when the window attaches, as HelpCenterActivity does.
     */
    @Override
    public void onAttachedToWindow() {
        loadUrl(isYinsi ? YINSI_URL : XIEYI_URL);
    }
}
