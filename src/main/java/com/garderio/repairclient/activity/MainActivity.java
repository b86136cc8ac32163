/*
 * Hosts HomeFragment in the fl_main container.
 */
package com.garderio.repairclient.activity;

import com.garderio.repairclient.R;
import com.garderio.repairclient.base.BaseActivity;
import com.garderio.repairclient.fragment.HomeFragment;

/**
 * 主页：承载首页 HomeFragment。
 */
public class MainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        super.initView();
        // After recreation, for example on rotation, the fragment manager restores the earlier
        // fragment itself. Checking first keeps a second HomeFragment from being stacked on top.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_main) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_main, new HomeFragment())
                    .commit();
        }
    }
}
