/*
 * Static help-information screen on BaseActivity. It supplies its layout, sets the title once
 * views are bound, and closes when the back icon is tapped; initData adds nothing to the base
 * behaviour.
 */
package com.garderio.repairclient.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garderio.repairclient.R;
import com.garderio.repairclient.base.BaseActivity;

public class HelpInfoActivity extends BaseActivity implements View.OnClickListener {

  @BindView(R.id.same_top_title) TextView sameTopTitle;

  @Override protected int getLayoutId() {
    return R.layout.activity_help_info;
  }

  @Override protected void initView() {
    super.initView();
    sameTopTitle.setText("帮助中心");
  }

  @Override protected void initData() {
    super.initData();
  }

  /**
   * Only iv_back is bound to this handler, so the switch has one case and other ids do nothing.
   */
  @OnClick({ R.id.iv_back }) @Override public void onClick(View v) {
    switch (v.getId()) {

      case R.id.iv_back:
        finish();
        break;
    }
  }
}
