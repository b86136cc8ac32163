/*
 * Full-screen image pager that picks one of three adapters by the "type" extra and shows a
 * "current/total" counter. All three adapters get the list from the same "img_preview" extra, and
 * the start index comes from "img_position". The counter's total is that list's size. The activity
 * is each adapter's callback, and finshPage closes the screen.
 */
package com.garderio.repairclient.activity;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.garderio.repairclient.R;
import com.garderio.repairclient.adapter.ImagePreviewAdapter;
import com.garderio.repairclient.adapter.ImagePreviewAdapterUser;
import com.garderio.repairclient.adapter.ImagePreviewAdapterUserZ;
import com.garderio.repairclient.base.BaseActivity;

import java.util.List;

public class ImagePreviewActivity extends BaseActivity
  implements ImagePreviewAdapterUser.onClick, ImagePreviewAdapter.OnFinishClick, ImagePreviewAdapterUserZ.onClick {

  @BindView(R.id.preview_pager) ViewPager mPreviewPager;
  @BindView(R.id.tv_count) TextView tv_count;

  /**
   * "comment" selects ImagePreviewAdapterUser, "commentz" selects ImagePreviewAdapterUserZ, and
   * any other value, including null, selects ImagePreviewAdapter.
   */
  private String type;

  @Override protected int getLayoutId() {
    return R.layout.activity_image_preview;
  }

  @Override protected void initView() {
    super.initView();
  }

  @Override protected void initData() {
    super.initData();
    type = getIntent().getStringExtra("type");
    final int position = getIntent().getIntExtra("img_position", 0);
    // Raw list cast from the serializable extra; if the extra is absent this is null, and
    // picList.size() below throws a NullPointerException.
    final List picList = (List) getIntent().getSerializableExtra("img_preview");
    //评论
    final List commentList = (List) getIntent().getSerializableExtra("img_preview");
    final List commentZList = (List) getIntent().getSerializableExtra("img_preview");

    // Calling equals on the literal keeps a null type from throwing.
    if ("comment".equals(type)) {
      ImagePreviewAdapterUser imagePreviewAdapter = new ImagePreviewAdapterUser(this, commentList, this);
      mPreviewPager.setAdapter(imagePreviewAdapter);
    } else if ("commentz".equals(type)) {
      ImagePreviewAdapterUserZ imagePreviewAdapterZ = new ImagePreviewAdapterUserZ(this, commentZList, this);
      mPreviewPager.setAdapter(imagePreviewAdapterZ);
    } else {
      ImagePreviewAdapter imagePreviewAdapter = new ImagePreviewAdapter(this, picList, this);
      mPreviewPager.setAdapter(imagePreviewAdapter);
    }

    // position is zero-based, so the first of five images shows 1/5.
    tv_count.setText((position + 1) + "/" + picList.size());
    mPreviewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        super.onPageSelected(position);
        tv_count.setText((position + 1) + "/" + picList.size());
      }
    });
    // Set after the listener is added, so a non-zero start index fires onPageSelected and updates
    // the counter; for index 0 the text set above stays.
    mPreviewPager.setCurrentItem(position);
  }

  @Override public void finshPage() {
    finish();
  }
}
