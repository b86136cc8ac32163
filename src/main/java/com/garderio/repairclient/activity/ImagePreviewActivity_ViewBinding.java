/*
 * Assigns the picture pager and the counter view of an ImagePreviewActivity by id, and clears them
 * again on unbind. The one-argument constructor searches the activity's whole window. unbind can
 * run once only: it drops the target first, so a second call fails the check.
 */
package com.garderio.repairclient.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.repairclient.R;

/**
 * Binds the picture pager and the "n/total" counter for ImagePreviewActivity.
 */
public class ImagePreviewActivity_ViewBinding implements Unbinder {
  private ImagePreviewActivity target;

  @UiThread
  public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target) {
    // Searches from the window's decor view, so the content view must already be set. Otherwise
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target, View source) {
    this.target = target;

    target.mPreviewPager = Utils.findRequiredViewAsType(source, R.id.preview_pager, "field 'mPreviewPager'", ViewPager.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind reaches the null check and throws.
    this.target = null;

    target.mPreviewPager = null;
    target.tv_count = null;
  }
}
