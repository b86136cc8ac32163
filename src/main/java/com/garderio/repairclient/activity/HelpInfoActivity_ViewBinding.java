/*
 * Butter Knife binding for HelpInfoActivity. It stores the title view in the activity and sends
 * clicks on the back icon to the activity's onClick through a debouncing listener. unbind nulls
 * the field and detaches the listener, and it may be called only once.
 */
package com.garderio.repairclient.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.repairclient.R;

public class HelpInfoActivity_ViewBinding implements Unbinder {
  private HelpInfoActivity target;

  /**
   * Kept only so unbind can detach the listener from the back icon.
   */
  private View view7f090124;

  @UiThread
  public HelpInfoActivity_ViewBinding(HelpInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpInfoActivity_ViewBinding(final HelpInfoActivity target, View source) {
    this.target = target;

    View view;
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    // Throws if the layout has no iv_back, and the message names the onClick method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f090124 = view;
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
    HelpInfoActivity target = this.target;
    // Guards against a second unbind, since target is set to null right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;

    view7f090124.setOnClickListener(null);
    view7f090124 = null;
  }
}
