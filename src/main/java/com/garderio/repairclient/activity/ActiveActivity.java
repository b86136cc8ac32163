package com.garderio.repairclient.activity;

import com.garderio.repairclient.R;
import com.garderio.repairclient.base.WebViewActivity;

/**
 * Activity web page; loads the extra "active_url".
 */
public class ActiveActivity extends WebViewActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_all_page;
    }

    @Override
    protected void initView() {
        super.initView();
        initTopBar("活动详情");
    }

    /**
     * Loads the page when the window attaches, as HelpCenterActivity does.
     */
    @Override
    public void onAttachedToWindow() {
        loadUrl(getIntent().getStringExtra("active_url"));
    }
}
