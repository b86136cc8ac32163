/*
 * Help-centre screen built on WebViewActivity. It supplies the shared web layout, sets the title
 * text after the base view setup, and loads a fixed help page once the window is attached. The
 * back bar closes the screen.
 */
package com.garderio.repairclient.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garderio.repairclient.R;
import com.garderio.repairclient.base.WebViewActivity;

public class HelpCenterActivity extends WebViewActivity implements View.OnClickListener {

  @BindView(R.id.same_top_title) TextView sameTopTitle;

  @Override protected int getLayoutId() {
    return R.layout.activity_web_all_page;
  }

  @Override protected void initView() {
    super.initView();
    sameTopTitle.setText("帮助中心");
  }

  @Override public void onAttachedToWindow() {
    // The page loads when the window is attached rather than in initView; the superclass's
    // onAttachedToWindow is not called here.
    loadUrl("http://www.service-site.example/guanyu/kehuapp_h5/bangzzx/help/index.html");
  }

  @OnClick({ R.id.ll_back }) @Override public void onClick(View v) {
    switch (v.getId()) {

      case R.id.ll_back:
        finish();
        break;
    }
  }
}
