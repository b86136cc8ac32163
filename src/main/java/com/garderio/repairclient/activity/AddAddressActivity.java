package com.garderio.repairclient.activity;

import com.garderio.repairclient.R;
import com.garderio.repairclient.base.BaseActivity;

/**
 * Address edit screen; its work lies outside this code, so it shows its title and a back control.
 */
public class AddAddressActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    protected void initView() {
        super.initView();
        initTopBar("收货地址");
    }
}
