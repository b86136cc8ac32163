/*
 * Connects the activity's views after the base bindings: it fills the title and icon fields and
 * gives the icon and the back row debouncing click listeners that call the activity's onClick.
 * unbind reverses this, and the view references are kept so it can detach the listeners.
 */
package com.garderio.repairclient.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.repairclient.R;
import com.garderio.repairclient.base.WebViewActivity_ViewBinding;

public class LifeCommonDetailActivity_ViewBinding extends WebViewActivity_ViewBinding {
  private LifeCommonDetailActivity target;

  private View view7f09020f;

  private View view7f090146;

  @UiThread
  public LifeCommonDetailActivity_ViewBinding(LifeCommonDetailActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LifeCommonDetailActivity_ViewBinding(final LifeCommonDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.sameTopTitle = Utils.findRequiredViewAsType(source, R.id.same_top_title, "field 'sameTopTitle'", TextView.class);
    View view;
    // A missing view or one of the wrong type fails here, and the message names the field.
    target.sameTopIcon = Utils.castView(view = Utils.findRequiredView(source, R.id.same_top_icon, "field 'sameTopIcon' and method 'onClick'"), R.id.same_top_icon, "field 'sameTopIcon'", ImageView.class);
    view7f09020f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    LifeCommonDetailActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sameTopTitle = null;
    target.sameTopIcon = null;

    view7f09020f.setOnClickListener(null);
    view7f09020f = null;
    view7f090146.setOnClickListener(null);
    view7f090146 = null;

    // Releases the base class bindings last, after this class's own fields are cleared.
    super.unbind();
  }
}
