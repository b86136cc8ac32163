package com.garderio.repairclient.activity;

import com.garderio.repairclient.R;
import com.garderio.repairclient.base.BaseActivity;

/**
 * Ordering screen for a package; its work lies outside this code, so it shows its title and a back control.
 */
public class UserOrderTCActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    protected void initView() {
        super.initView();
        initTopBar("套餐预约");
    }
}
