/*
 * Butter Knife binding for GYMiaoShaActivity. The constructor finds the title and phone-entry
 * views in the given root and stores them in the activity's fields. It then sends clicks on the
 * back and confirm views to the activity's onClick through debouncing listeners. unbind undoes
 * this by nulling the fields and detaching the listeners, and it may run only once per binding.
 */
package com.garderio.repairclient.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.repairclient.R;

public class GYMiaoShaActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; unbind sets it to null, which is how a second
   * call is detected.
   */
  private GYMiaoShaActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the back view.
   */
  private View view7f090146;

  /**
   * Kept only so unbind can remove the click listener set on the confirm view.
   */
  private View view7f0902c9;

  @UiThread
  public GYMiaoShaActivity_ViewBinding(GYMiaoShaActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GYMiaoShaActivity_ViewBinding(final GYMiaoShaActivity target, View source) {
    this.target = target;

    View view;
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    // findRequiredView throws if the id is missing, and the message names the onClick method.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view7f090146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    view7f0902c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GYMiaoShaActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;
    target.edit_phone = null;

    view7f090146.setOnClickListener(null);
    view7f090146 = null;
    view7f0902c9.setOnClickListener(null);
    view7f0902c9 = null;
  }
}
