package com.garderio.repairclient.activity;

import android.view.View;
import android.widget.TextView;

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
        ((TextView) findViewById(R.id.same_top_title)).setText("活动详情");
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Loads the page when the window attaches, as HelpCenterActivity does.
     */
    @Override
    public void onAttachedToWindow() {
        loadUrl(getIntent().getStringExtra("active_url"));
    }
}
