package com.garderio.repairclient.activity;

import android.view.View;
import android.widget.TextView;

import com.garderio.repairclient.R;
import com.garderio.repairclient.base.BaseActivity;

/**
 * Review screen; its work lies outside this code, so it shows its title and a back control.
 */
public class EvaluateActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.same_top_title)).setText("评价");
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
