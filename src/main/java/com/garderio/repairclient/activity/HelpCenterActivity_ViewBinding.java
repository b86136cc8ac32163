/*
 * Butter Knife binding layered onto WebViewActivity_ViewBinding. The superclass constructor binds
 * the base class's views first, then this class binds the title view and routes back-bar clicks to
 * onClick. unbind clears this level's field and listener, then calls super.unbind last.
 */
package com.garderio.repairclient.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.repairclient.R;
import com.garderio.repairclient.base.WebViewActivity_ViewBinding;

public class HelpCenterActivity_ViewBinding extends WebViewActivity_ViewBinding {
  /**
   * Held separately from the superclass's own target reference, so each level clears its own
   * fields and detects repeat unbinds.
   */
  private HelpCenterActivity target;

  private View view7f090146;

  @UiThread
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
    // Must come first in the constructor; it binds the base activity's views from the same root.
    super(target, source);

    this.target = target;

    View view;
    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view7f090146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HelpCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;

    view7f090146.setOnClickListener(null);
    view7f090146 = null;

    // Runs after this level is cleared; a repeat unbind throws above before reaching here.
    super.unbind();
  }
}
