package com.garderio.repairclient.activity;

import android.view.View;
import android.widget.TextView;

import com.garderio.repairclient.R;
import com.garderio.repairclient.base.BaseActivity;

/**
 * Payment screen; its work lies outside this code, so it shows its title and a back control.
 */
public class PayActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.same_top_title)).setText("支付订单");
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
