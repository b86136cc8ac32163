/*
 * First-launch guide: a ViewPager shows one image per entry of mGuideIcons, loaded with Glide as
 * each page is created. Reaching the last page reveals a next view, and reaching index 3 shows a
 * skip button and starts a four-second countdown. The guide closes by three paths: tapping next,
 * tapping skip, or the countdown finishing. Each writes the same "guide_enter" flag through
 * SPUtils, opens LoginActivity and finishes this activity.
 */
package com.garderio.repairclient.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.garderio.repairclient.R;
import com.garderio.repairclient.utils.SPUtils;

/**
 * Describe： 第一次引导页
 */
public class GuideActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

  /**
   * Page order and page count both come from this array; getCount returns its length.
   */
  private static int[] mGuideIcons = {
    R.mipmap.guide_01, R.mipmap.guide_02, R.mipmap.guide_03, R.mipmap.guide_04
  };

  private Button  btEnter;
  private View    viewNext;
  /**
   * Set in onCreate; not read again in this class.
   */
  private Context mContext;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_guide);
    mContext = this;

    if (getSupportActionBar() != null) {
      getSupportActionBar().hide();
    }

    viewNext = findViewById(R.id.viewNext);
    btEnter = findViewById(R.id.bt_guide);

    ViewPager vpGuide = findViewById(R.id.vp_guide);
    vpGuide.setAdapter(new GuideAdapter());
    vpGuide.addOnPageChangeListener(this);

    viewNext.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        SPUtils.getInstance(GuideActivity.this).putStringData("guide_enter", "enter");
        startActivity(new Intent(GuideActivity.this, LoginActivity.class));
        finish();
      }
    });

    btEnter.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Cancelled first so onFinish cannot also start LoginActivity after this click has done
        // so.
        countDownTimer.cancel();
        SPUtils.getInstance(GuideActivity.this).putStringData("guide_enter", "enter");
        startActivity(new Intent(GuideActivity.this, LoginActivity.class));
        finish();
      }
    });
  }

  /**
   * Runs for 4000 ms with a tick every 1000 ms; it is started from onPageSelected, not from
   * onCreate.
   */
  CountDownTimer countDownTimer = new CountDownTimer(4000, 1000) {

    @Override public void onTick(long millisUntilFinished) {
      // Integer division gives whole seconds, e.g. 3999 ms left shows 3.
      btEnter.setText("跳过 ( " + millisUntilFinished / 1000 + " )");
    }

    // Same exit as the two click handlers: store the flag, open login, close the guide.
    @Override public void onFinish() {
      SPUtils.getInstance(GuideActivity.this).putStringData("guide_enter", "enter");
      startActivity(new Intent(GuideActivity.this, LoginActivity.class));
      finish();
    }
  };

  @Override public void onPageScrolled(int i, float v, int i1) {

  }

  @Override public void onPageSelected(int position) {
    // With four icons the last index is 3, so the next view appears only on the final page and is
    // hidden again if the user swipes back.
    if (position == mGuideIcons.length - 1) {
      viewNext.setVisibility(View.VISIBLE);
    } else {
      viewNext.setVisibility(View.GONE);
    }

    // The skip button is shown and the countdown begins once page index 3 is selected; nothing
    // hides the button again.
    if (position == 3) {
      btEnter.setVisibility(View.VISIBLE);
      countDownTimer.start();
    }
  }

  @Override public void onPageScrollStateChanged(int i) {
  }

  /**
   * Inflates one item layout per page and adds it to the container itself, so the inflated view is
   * also the key object that isViewFromObject compares.
   */
  class GuideAdapter extends PagerAdapter {

    @Override public int getCount() {
      return mGuideIcons.length;
    }

    @Override public Object instantiateItem(ViewGroup container, int pos) {
      View view =
        LayoutInflater.from(GuideActivity.this).inflate(R.layout.layout_guide_item, container,
          false);
      ImageView ivGuide = view.findViewById(R.id.iv_guide);
      // pos indexes mGuideIcons directly; the pager only asks for positions below getCount.
      Glide.with(GuideActivity.this).load(mGuideIcons[pos]).into(ivGuide);
      container.addView(view);
      return view;
    }

    @Override public void destroyItem(ViewGroup container, int pos, Object object) {
      // Removes the view that instantiateItem returned for this page.
      container.removeView((View) object);
    }

    @Override public boolean isViewFromObject(View view, Object object) {
      return view == object;
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Stops pending ticks and onFinish so they cannot start LoginActivity after this activity is
    // destroyed.
    countDownTimer.cancel();
  }
}
