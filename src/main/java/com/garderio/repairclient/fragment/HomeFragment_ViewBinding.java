/*
 * Fills the fragment's view fields from the inflated layout and hooks nine views to one shared
 * click handler. The constructor must run before the fragment reads any bound field. It looks up
 * each id, checks its type and stores the result in the fragment, attaching a debounced listener
 * where a view takes clicks. unbind reverses all of it exactly once: it clears the fragment's
 * fields, removes every listener and drops the view references this object held.
 */
package com.garderio.repairclient.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.repairclient.R;
import com.garderio.repairclient.view.ObservableScrollView;
import com.garderio.repairclient.view.SearchView;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

/**
 * Binds HomeFragment's views and routes its nine clickable ids (two of them literal) to onClick.
 * Each listener view is kept so unbind can detach it.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is set by the constructor and nulled by unbind, which treats null as
   * the sign that the bindings are already cleared.
   */
  private HomeFragment target;
  /**
   * Kept only so unbind can remove the listener. The seven listener views after edit_search have
   * no field on the fragment, so these fields are the binding's only reference to them.
   */
  private View viewFlSingIn;
  private View viewEditSearch;
  private View viewImgHomeLifeMore;
  private View viewIvHomeNews;
  private View viewIvHomeCustomerSer;
  private View viewImgSingIn;
  private View viewLlHomeCity;
  private View viewTvHomeSpare1;
  private View viewTvHomeSpare2;

  /**
   * Must run on the UI thread with source as the root to search. A missing id makes the find call
   * throw with the quoted description, and a view of the wrong class makes the typed find or
   * castView throw. Either way a layout mismatch fails here, while binding, instead of later
   * inside the fragment.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each id that gets a listener, whether or not it also fills a fragment field.
    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", Banner.class);
    target.vpHomeHead = Utils.findRequiredViewAsType(source, R.id.vpHomeHead, "field 'vpHomeHead'", ViewPager.class);
    target.llHomeHeadPoint = Utils.findRequiredViewAsType(source, R.id.llHomeHeadPoint, "field 'llHomeHeadPoint'", LinearLayout.class);
    target.ll_homeHead = Utils.findRequiredViewAsType(source, R.id.ll_homeHead, "field 'll_homeHead'", LinearLayout.class);
    target.radioGroup_tabs = Utils.findRequiredViewAsType(source, R.id.radioGroup_tabs, "field 'radioGroup_tabs'", RadioGroup.class);
    target.ll_youhui = Utils.findRequiredViewAsType(source, R.id.ll_youhui, "field 'll_youhui'", LinearLayout.class);
    target.rvHomeDiscount = Utils.findRequiredViewAsType(source, R.id.rvHomeDiscount, "field 'rvHomeDiscount'", RecyclerView.class);
    target.ll_taocan = Utils.findRequiredViewAsType(source, R.id.ll_taocan, "field 'll_taocan'", LinearLayout.class);
    target.rvHomePackage = Utils.findRequiredViewAsType(source, R.id.rvHomePackage, "field 'rvHomePackage'", RecyclerView.class);
    target.ll_rementj = Utils.findRequiredViewAsType(source, R.id.ll_rementj, "field 'll_rementj'", LinearLayout.class);
    target.rvHomeHot1 = Utils.findRequiredViewAsType(source, R.id.rvHomeHot1, "field 'rvHomeHot1'", RecyclerView.class);
    target.rvHomeHot2 = Utils.findRequiredViewAsType(source, R.id.rvHomeHot2, "field 'rvHomeHot2'", RecyclerView.class);
    target.rvHomeLike = Utils.findRequiredViewAsType(source, R.id.rvHomeLike, "field 'rvHomeLike'", RecyclerView.class);
    target.ll_like = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'll_like'", LinearLayout.class);
    // The id and the field are spelled differently here: R.id.scrollview fills the field
    // scrollView.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ObservableScrollView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.tvHomeCity = Utils.findRequiredViewAsType(source, R.id.tvHomeCity, "field 'tvHomeCity'", TextView.class);
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", View.class);
    // The description names both the field and the method, so a missing-view error says which
    // binding needs this id.
    view = Utils.findRequiredView(source, R.id.fl_sing_in, "field 'fl_sing_in' and method 'onClick'");
    // castView checks the already-found view's class. The untyped view is the one that receives
    // the listener and is kept for unbind.
    target.fl_sing_in = Utils.castView(view, R.id.fl_sing_in, "field 'fl_sing_in'", FrameLayout.class);
    viewFlSingIn = view;
    // The Butter Knife debouncer ignores clicks that arrive right after an accepted one, across
    // all debounced views, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the tapped view, so that view's id is the only
        // thing that distinguishes the source.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'edit_search' and method 'onClick'");
    target.edit_search = Utils.castView(view, R.id.edit_search, "field 'edit_search'", SearchView.class);
    viewEditSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Id and field names differ: R.id.tabs fills mTabLayout, and R.id.vp_view on the next line
    // fills mViewPager.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'mViewPager'", ViewPager.class);
    target.tv_news_name = Utils.findRequiredViewAsType(source, R.id.tv_news_name, "field 'tv_news_name'", TextView.class);
    // Listener-only binding. The description mentions only the method because no field receives
    // this view.
    view = Utils.findRequiredView(source, R.id.imgHomeLifeMore, "method 'onClick'");
    viewImgHomeLifeMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHomeNews, "method 'onClick'");
    viewIvHomeNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHomeCustomerSer, "method 'onClick'");
    viewIvHomeCustomerSer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sing_in, "method 'onClick'");
    viewImgSingIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHomeCity, "method 'onClick'");
    viewLlHomeCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two spare text views are bound like the others, and their ids reach the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_home_spare1, "method 'onClick'");
    viewTvHomeSpare1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_spare2, "method 'onClick'");
    viewTvHomeSpare2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears this.target first, so a second call hits the null check and throws instead of working
   * on references that are already gone. Then every fragment field set by the constructor is
   * nulled, and each listener view has its listener removed before its reference is dropped.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the fragment's fields below can still be
    // reached.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Covers every field the constructor set, including fl_sing_in and edit_search, which also
    // received listeners.
    target.mBanner = null;
    target.vpHomeHead = null;
    target.llHomeHeadPoint = null;
    target.ll_homeHead = null;
    target.radioGroup_tabs = null;
    target.ll_youhui = null;
    target.rvHomeDiscount = null;
    target.ll_taocan = null;
    target.rvHomePackage = null;
    target.ll_rementj = null;
    target.rvHomeHot1 = null;
    target.rvHomeHot2 = null;
    target.rvHomeLike = null;
    target.ll_like = null;
    target.scrollView = null;
    target.rl_title = null;
    target.tvHomeCity = null;
    target.viewTop = null;
    target.fl_sing_in = null;
    target.edit_search = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.tv_news_name = null;

    // Removing the listener drops the anonymous class that captured the fragment. Nulling the
    // reference alone would leave that link on the view.
    viewFlSingIn.setOnClickListener(null);
    viewFlSingIn = null;
    viewEditSearch.setOnClickListener(null);
    viewEditSearch = null;
    viewImgHomeLifeMore.setOnClickListener(null);
    viewImgHomeLifeMore = null;
    viewIvHomeNews.setOnClickListener(null);
    viewIvHomeNews = null;
    viewIvHomeCustomerSer.setOnClickListener(null);
    viewIvHomeCustomerSer = null;
    viewImgSingIn.setOnClickListener(null);
    viewImgSingIn = null;
    viewLlHomeCity.setOnClickListener(null);
    viewLlHomeCity = null;
    viewTvHomeSpare1.setOnClickListener(null);
    viewTvHomeSpare1 = null;
    viewTvHomeSpare2.setOnClickListener(null);
    viewTvHomeSpare2 = null;
  }
}
