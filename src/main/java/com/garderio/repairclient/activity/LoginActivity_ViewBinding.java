/*
 * Wires LoginActivity's views and clicks. The constructor looks up each required view in the
 * source tree, assigns the activity's view fields, and routes clicks from six views to
 * LoginActivity.onClick through debouncing listeners, keeping each of those views so unbind can
 * detach its listener. unbind clears the activity's view fields and the listeners, and can run
 * only once per binding.
 */
package com.garderio.repairclient.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.repairclient.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private LoginActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners; the checkbox and both
   * agreement texts have no matching field in the activity.
   */
  private View userLoginView;
  private View getCodeView;
  private View yaoqingView;
  private View checkboxView;
  private View yhxyView;
  private View yssmView;


  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root in which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the
    // description text names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.mUserNumber = Utils.findRequiredViewAsType(source, R.id.user_number, "field 'mUserNumber'", EditText.class);
    target.mUserCode = Utils.findRequiredViewAsType(source, R.id.user_code, "field 'mUserCode'", EditText.class);
    // Looked up once, then used both for the field and for the click listener.
    View view = Utils.findRequiredView(source, R.id.user_login, "field 'btn_Login' and method 'onClick'");
    target.btn_Login = Utils.castView(view, R.id.user_login, "field 'btn_Login'", Button.class);
    userLoginView=view;
    // DebouncingOnClickListener ignores repeated clicks that arrive immediately after an accepted
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btn_getcode' and method 'onClick'");
    target.btn_getcode = Utils.castView(view, R.id.btn_getcode, "field 'btn_getcode'", Button.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yaoqing, "field 'tv_yaoqing' and method 'onClick'");
    target.tv_yaoqing = Utils.castView(view, R.id.tv_yaoqing, "field 'tv_yaoqing'", TextView.class);
    yaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The checkbox is looked up only for its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.checkbox, "method 'onClick'");
    checkboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });

    view = Utils.findRequiredView(source, R.id.tvYHXY, "method 'onClick'");
    yhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });

    view = Utils.findRequiredView(source, R.id.tvYSSM, "method 'onClick'");
    yssmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.mUserNumber = null;
    target.mUserCode = null;
    target.btn_Login = null;
    target.btn_getcode = null;
    target.tv_yaoqing = null;



    // Removing the listeners stops later clicks from reaching the activity after unbinding.
    userLoginView.setOnClickListener(null);
    userLoginView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    yaoqingView.setOnClickListener(null);
    yaoqingView = null;
    checkboxView.setOnClickListener(null);
    checkboxView = null;
    yhxyView.setOnClickListener(null);
    yhxyView = null;
    yssmView.setOnClickListener(null);
    yssmView = null;
  }
}
