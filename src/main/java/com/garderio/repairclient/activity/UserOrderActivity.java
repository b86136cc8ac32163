package com.garderio.repairclient.activity;

import com.garderio.repairclient.R;
import com.garderio.repairclient.base.BaseActivity;

/**
 * Ordering screen for a single service; its work lies outside this code, so it shows its title and a back control.
 */
public class UserOrderActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    protected void initView() {
        super.initView();
        initTopBar("预约服务");
    }
}
