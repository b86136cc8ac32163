package com.garderio.repairclient.activity;

import com.garderio.repairclient.R;
import com.garderio.repairclient.base.WebViewActivity;

/**
 * Points-mall web page (Duiba); loads the extra "url", titled after the extra "type".
 */
public class PointMallActivity extends WebViewActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_all_page;
    }

    @Override
    protected void initView() {
        super.initView();
        initTopBar("sign_in".equals(getIntent().getStringExtra("type")) ? "每日签到" : "积分商城");
    }

    /**
     * Loads the page when the window attaches, as HelpCenterActivity does.
     */
    @Override
    public void onAttachedToWindow() {
        loadUrl(getIntent().getStringExtra("url"));
    }
}
