package com.garderio.repairclient.activity;

import com.garderio.repairclient.R;
import com.garderio.repairclient.base.BaseActivity;

/**
 * Follow-up review screen; its work lies outside this code, so it shows its title and a back control.
 */
public class AddEvaluateActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    protected void initView() {
        super.initView();
        initTopBar("追加评价");
    }
}
