/*
 * Builds the app's home screen. It picks a province and city code from the app-wide choice, from
 * the device location or from a fixed default, then loads the home sections, the tabbed life lists
 * and the "guess you like" items from the API service and fills the banner, paged category grid
 * and horizontal lists from them. initData creates the adapters and lists before any load starts,
 * because initUI clears and refills those same objects. onResume repeats the location-driven load.
 * Each successful home response is saved as JSON in the cache directory, and that copy is shown
 * first when the app's temp flag is not "0".
 */
package com.garderio.repairclient.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.garderio.repairclient.R;
import com.garderio.repairclient.RepairApplication;
import com.garderio.repairclient.account.AccountHelper;
import com.garderio.repairclient.activity.ActiveActivity;
import com.garderio.repairclient.activity.CityListActivity;
import com.garderio.repairclient.activity.LifeCommonActivity;
import com.garderio.repairclient.activity.MessageListActivity;
import com.garderio.repairclient.activity.PointMallActivity;
import com.garderio.repairclient.activity.RecommendActivity;
import com.garderio.repairclient.activity.SearchActivity;
import com.garderio.repairclient.activity.UserOrderActivity;
import com.garderio.repairclient.activity.UserOrderTCActivity;
import com.garderio.repairclient.adapter.FragmentAdapter;
import com.garderio.repairclient.adapter.HomeAdapter;
import com.garderio.repairclient.adapter.HomeArea1Adapter;
import com.garderio.repairclient.adapter.HomeArea2Adapter;
import com.garderio.repairclient.adapter.HomeBtPagerAdapter;
import com.garderio.repairclient.adapter.HomeGuessLikeAdapter;
import com.garderio.repairclient.adapter.HomeHot1Adapter;
import com.garderio.repairclient.adapter.HomeHot2Adapter;
import com.garderio.repairclient.api.APIClient;
import com.garderio.repairclient.api.APIService;
import com.garderio.repairclient.base.BaseBean;
import com.garderio.repairclient.base.BaseOrderFragment;
import com.garderio.repairclient.base.BaseRecyclerAdapter;
import com.garderio.repairclient.bean.GuessLikeBean;
import com.garderio.repairclient.bean.HomeData;
import com.garderio.repairclient.bean.HomeLifes;
import com.garderio.repairclient.bean.HomeLifesTitle;
import com.garderio.repairclient.utils.DensityUtils;
import com.garderio.repairclient.utils.EncryptUtils;
import com.garderio.repairclient.utils.GlideImageLoader;
import com.garderio.repairclient.utils.ScreenUtils;
import com.garderio.repairclient.utils.SelfMapUtils;
import com.garderio.repairclient.utils.StringUtils;
import com.garderio.repairclient.utils.ToastUtils;
import com.garderio.repairclient.view.ObservableScrollView;
import com.garderio.repairclient.view.SearchView;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 首页
 */

public class HomeFragment extends BaseOrderFragment implements EasyPermissions.PermissionCallbacks, ObservableScrollView.ScrollViewListener {

    /**
     * Rotating header banner. It shows only banners whose pic_type is "0", and the same order is
     * kept in homeBanners so that click positions map back to them.
     */
    @BindView(R.id.mBanner)
    Banner mBanner;
    @BindView(R.id.vpHomeHead)
    ViewPager vpHomeHead;
    @BindView(R.id.llHomeHeadPoint)
    LinearLayout llHomeHeadPoint;
    @BindView(R.id.ll_homeHead)
    LinearLayout ll_homeHead;
    @BindView(R.id.radioGroup_tabs)
    RadioGroup radioGroup_tabs;

    @BindView(R.id.ll_youhui)
    LinearLayout ll_youhui;
    @BindView(R.id.rvHomeDiscount)
    RecyclerView rvHomeDiscount;
    @BindView(R.id.ll_taocan)
    LinearLayout ll_taocan;
    @BindView(R.id.rvHomePackage)
    RecyclerView rvHomePackage;
    @BindView(R.id.ll_rementj)
    LinearLayout ll_rementj;
    @BindView(R.id.rvHomeHot1)
    RecyclerView rvHomeHot1;
    @BindView(R.id.rvHomeHot2)
    RecyclerView rvHomeHot2;
    @BindView(R.id.rvHomeLike)
    RecyclerView rvHomeLike;
    @BindView(R.id.ll_like)
    LinearLayout ll_like;

    @BindView(R.id.scrollview)
    ObservableScrollView scrollView;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.tvHomeCity)
    TextView tvHomeCity;
    /**
     * 轮播图地址
     */
    private List<String> bannerUrls;
    /**
     * Banners with pic_type "0", rebuilt on each initUI. The banner's image URLs are built from
     * this list in the same order, so a banner click position indexes it directly.
     */
    private List<HomeData.HomeBanner> homeBanners;
    @BindView(R.id.viewTop)
    View viewTop;
    @BindView(R.id.fl_sing_in)
    FrameLayout fl_sing_in;
    @BindView(R.id.edit_search)
    SearchView edit_search;

    /**
     * One numbered dot per page of the category pager, rebuilt by initViewPagerHead.
     * setImageBackground walks this array, so it must be rebuilt whenever the page count changes.
     */
    private RadioButton[] ivPoints;
    /**
     * Category types split into pages of at most eight. HomeBtPagerAdapter is built on this list,
     * and its size sets how many dots are made.
     */
    private List<List<HomeData.HomeType>> lists;
    private List<HomeLifes> homeLifes;

    private List<HomeData.HomeTypesHot1> homeTypeHot1;
    private List<HomeData.HomeTypesHot2> homeTypeHot2;
    private List<HomeData.HomeTypesArea2> homeTypesArea2;
    private List<HomeData.HomeTypesArea3> homeTypesArea3;

    private HomeAdapter mHomeAdapter;

    private HomeHot1Adapter mHomeHot1Adapter;
    private HomeHot2Adapter mHomeHot2Adapter;
    private HomeGuessLikeAdapter mHomeGuessLikeAdapter;
    private HomeArea1Adapter mHomeArea1Adapter;
    private HomeArea2Adapter mHomeArea2Adapter;

    /**
     * Banner height in pixels, measured after the first layout. onScrollChanged uses it as the
     * scroll distance over which the title bar fades in.
     */
    private int imageHeight;
    private Context mContext;

    Unbinder unbinder;
    /**
     * Province code sent with home requests and passed to order screens. It is filled from app
     * state, from the location's area code with its last four digits zeroed, from the province
     * lookup, or from the default.
     */
    private String proCode;
    /**
     * Banners with pic_type "1". They are collected here and are not shown in the header banner.
     */
    private List<HomeData.HomeBanner> mActiveList;

    private String cityName;
    private String userToken;
    private int userId;
    private APIService apiService;

    private List<String> listTitles;
    private List<Fragment> fragments;
    private List<HomeLifesTitle.CtypesBean> lifesTitleNames;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.vp_view)
    ViewPager mViewPager;
    @BindView(R.id.tv_news_name)
    TextView tv_news_name;

    public static final int LOCAL_REQUEST = 0;      //定位
    public final int READ_REQUEST = 0;
    /**
     * Starts at the same default city code that the fallback paths assign, so requests have a code
     * before any location result arrives.
     */
    private String cityCode = "1894";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        mContext = getContext();
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage;
    }

    /**
     * Gets the API service and account values, creates every list and adapter, sets the list
     * layouts, and then loads data either fresh or from the cached JSON. Adapters must exist first
     * because initUI and the callbacks clear and fill them.
     */
    @Override
    protected void initData() {
        super.initData();
        apiService = APIClient.getInstance().getAPIService();
        userToken = AccountHelper.getToken(mContext, "");
        userId = AccountHelper.getUserId(mContext, -1);
        bannerUrls = new ArrayList<>();
        homeBanners = new ArrayList<>();
        mActiveList = new ArrayList<>();
        lists = new ArrayList<>();
        homeTypeHot1 = new ArrayList<>();
        homeTypeHot2 = new ArrayList<>();
        homeTypesArea2 = new ArrayList<>();
        homeTypesArea3 = new ArrayList<>();
        homeLifes = new ArrayList<>();

        // Starts the pager on the still empty page list. initUI later replaces the adapter once
        // the types are paged.
        HomeBtPagerAdapter pagerAdapter = new HomeBtPagerAdapter(mContext, lists);
        vpHomeHead.setAdapter(pagerAdapter);
        vpHomeHead.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the checked dot on the page that is now shown.
                setImageBackground(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // The grid manager set next replaces this horizontal one, so this list lays out in two
        // columns. The same happens for rvHomeHot2 with four columns and for rvHomeLike with two.
        setHorizontalLayoutManager(rvHomeHot1);
        rvHomeHot1.addItemDecoration(new SpacesItemDecoration(9));
        rvHomeHot1.setLayoutManager(new GridLayoutManager(mContext, 2));
        mHomeHot1Adapter = new HomeHot1Adapter(mContext);

        setHorizontalLayoutManager(rvHomeHot2);
        rvHomeHot2.addItemDecoration(new SpacesItemDecoration(5));
        rvHomeHot2.setLayoutManager(new GridLayoutManager(mContext, 4));
        mHomeHot2Adapter = new HomeHot2Adapter(mContext);

        // The discount and package lists keep the horizontal layout, since no grid manager follows
        // for them.
        setHorizontalLayoutManager(rvHomeDiscount);
        rvHomeDiscount.addItemDecoration(new SpacesItemDecoration(7));
        mHomeArea1Adapter = new HomeArea1Adapter(mContext);

        setHorizontalLayoutManager(rvHomePackage);
        rvHomePackage.addItemDecoration(new SpacesItemDecoration(7));
        mHomeArea2Adapter = new HomeArea2Adapter(mContext);

        setHorizontalLayoutManager(rvHomeLike);
        rvHomeLike.addItemDecoration(new SpacesItemDecoration(9));
        rvHomeLike.setLayoutManager(new GridLayoutManager(mContext, 2));
        mHomeGuessLikeAdapter = new HomeGuessLikeAdapter(mContext);
        rvHomeLike.setAdapter(mHomeGuessLikeAdapter);

        // When the temp flag is "0" the data is fetched by location. Otherwise the last cached
        // home JSON is shown; if nothing can be read, getDataFromLocal returns null and initUI is
        // skipped.
        if (AccountHelper.getTmp(mContext, "").equals("0")) {
            resetDataBylocation();
        } else {
            String homeData = getDataFromLocal("indexAdmin");
            if (homeData != null) {
                HomeData h = new Gson().fromJson(homeData, HomeData.class);
                initUI(h);
            }
        }

        mBanner.setFocusable(true);
        mBanner.setFocusableInTouchMode(true);
        mBanner.requestFocus();

        initListeners();

        // Opens an order screen for the tapped suggestion and logs an analytics event named with
        // the 1-based position. For example, the third item logs the suffix "3".
        mHomeGuessLikeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                // Category "2" goes to the package order screen (UserOrderTCActivity) and every
                // other category goes to UserOrderActivity. Both receive the current codes and the
                // item's top and parent ids.
                if (mHomeGuessLikeAdapter.getItem(position).getCategory().equals("2")) {
                    mContext.startActivity(new Intent(mContext, UserOrderTCActivity.class)
                            .putExtra("proCode", proCode)
                            .putExtra("cityCode", cityCode)
                            .putExtra("parent_id", mHomeGuessLikeAdapter.getItem(position).getTouch_top_id())
                            .putExtra("child_id", mHomeGuessLikeAdapter.getItem(position).getTouch_parent_id()));
                } else {
                    mContext.startActivity(new Intent(mContext, UserOrderActivity.class)
                            .putExtra("proCode", proCode)
                            .putExtra("cityCode", cityCode)
                            .putExtra("parent_id", mHomeGuessLikeAdapter.getItem(position).getTouch_top_id())
                            .putExtra("child_id", mHomeGuessLikeAdapter.getItem(position).getTouch_parent_id()));
                }
                //友盟统计
                MobclickAgent.onEvent(mContext, "jswx_home_guess_like" + (position + 1), "Onclick");
            }
        });
    }

    /**
     * Gives the list a horizontal LinearLayoutManager. Callers that then set a grid manager
     * replace it.
     */
    private void setHorizontalLayoutManager(RecyclerView rv) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(linearLayoutManager);
    }

    /**
     * Defers the scroll listener until the banner has a measured height.
     */
    private void initListeners() {
        mBanner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself so that the height is read once and not on every later layout.
                // Registering the scroll listener only afterwards means onScrollChanged never runs
                // while imageHeight is still 0, which would make it divide by zero.
                mBanner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = mBanner.getHeight();
                scrollView.setScrollViewListener(HomeFragment.this);
            }
        });
    }

    /**
     * Fades the title bar and top strip in as the page scrolls. At the top they are fully
     * transparent, inside the banner's height they get a growing alpha, and past it they switch to
     * the tab_bg image.
     */
    @Override
    public void onScrollChanged(ObservableScrollView observableScrollView, int x, int y, int oldX, int oldY) {
        if (y <= 0) {
            // 设置透明度为0
            rl_title.setBackgroundColor(Color.argb(0, 227, 29, 26));
            viewTop.setBackgroundColor(Color.argb(0, 227, 29, 26));
        } else if (y > 0 && y <= imageHeight) {
            // The alpha rises in proportion to how far the banner has scrolled. For example, with
            // imageHeight 400 and y 100, the scale is 0.25, 255 × 0.25 = 63.75, and the cast gives
            // an alpha of 63.
            float scale = (float) y / imageHeight;
            float alpha = (255 * scale);
            int color = (int) alpha;
            // 设置透明度为渐变
            rl_title.setBackgroundColor(Color.argb(color, 255, 127, 90));
            viewTop.setBackgroundColor(Color.argb(color, 255, 127, 90));
        } else {
            // 设置透明度为 不透明
            rl_title.setBackgroundResource(R.mipmap.tab_bg);
            viewTop.setBackgroundResource(R.mipmap.tab_bg);
        }
    }

    /**
     * Sizes the category pager and rebuilds one numbered dot per page. It must run after lists is
     * filled, because the dot array length comes from lists.size().
     */
    private void initViewPagerHead() {
        // 小圆点
        radioGroup_tabs.removeAllViews();
        ivPoints = new RadioButton[lists.size()];
        List<ImageView> views = new ArrayList<>();
        // The pager is the screen width minus 32dp wide and 0.56 of that high. For example, on a
        // 1080px screen at density 3, 1080 − 96 = 984 and 984 × 0.56 = 551.04, which gives 551px.
        int width = ScreenUtils.getScreenWidth(mContext) - DensityUtils.dip2px(mContext, 32);
        int height = (int) (width * 0.56);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        vpHomeHead.setLayoutParams(params);
        for (int i = 0; i < lists.size(); i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(params);
            Glide.with(mContext).load("http://www.repair-server.example").error(R.drawable.sharp_theme_point).into(imageView);
            views.add(imageView);

            RadioButton iv = new RadioButton(mContext);
            // Only the first dot starts checked, to match page 0 being shown after a new adapter
            // is set.
            if (i == 0) {
                iv.setChecked(true);
            }
            // 设置小圆点布局参数
            LinearLayout.LayoutParams llparams = new RadioGroup.LayoutParams(DensityUtils.dip2px(mContext, 12), DensityUtils.dip2px(mContext, 12));
            // Each dot is 12dp square with an 8dp gap on its right. It shows its 1-based page
            // number in 8sp text.
            llparams.setMargins(0, 0, DensityUtils.dip2px(mContext, 8), 0);
            iv.setLayoutParams(llparams);
            iv.setClickable(false);
            iv.setTextSize(8);
            iv.setText(String.valueOf(i + 1));
            iv.setTextColor(ContextCompat.getColor(mContext, R.color.point_txt));
            // Removing the radio button drawable leaves bg_radiobutton as the whole dot, so its
            // checked state is what shows the current page.
            iv.setButtonDrawable(null);
            iv.setGravity(Gravity.CENTER);
            iv.setBackgroundResource(R.drawable.bg_radiobutton);
            ivPoints[i] = iv;
            radioGroup_tabs.addView(iv);
        }
    }

    /**
     * Checks only the dot at the given page and unchecks all others. The position must be below
     * ivPoints.length, which holds when the dots were rebuilt for the current page list.
     */
    private void setImageBackground(int position) {
        for (int i = 0; i < ivPoints.length; i++) {
            if (i == position) {
                ivPoints[i].setChecked(true);
            } else {
                ivPoints[i].setChecked(false);
            }
        }
    }

    /**
     * Handles taps on the header icons, the sign-in badge, the search box and the city picker. The
     * spare ids are bound but fall to the default branch.
     */
    @OnClick({R.id.imgHomeLifeMore, R.id.ivHomeNews, R.id.ivHomeCustomerSer,
            R.id.fl_sing_in, R.id.img_sing_in
            , R.id.edit_search, R.id.llHomeCity, R.id.tv_home_spare1, R.id.tv_home_spare2})
    public void onClick(View view) {
        // This one Intent is filled only by the branches that use setClass, which are sign-in and
        // city.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.imgHomeLifeMore:
                startActivity(new Intent(mContext, LifeCommonActivity.class));
                //友盟统计
                MobclickAgent.onEvent(mContext, "jswx_home_lifemore", "Onclick");
                break;
            case R.id.ivHomeNews:
                startActivity(new Intent(mContext, MessageListActivity.class));
                break;
            case R.id.ivHomeCustomerSer:
                startActivity(new MQIntentBuilder(mContext).build());
                break;

            case R.id.fl_sing_in:
                intent.setClass(mContext, PointMallActivity.class);
                // The points-mall page is opened with the current user id in its query. It is -1
                // when no user id is stored.
                intent.putExtra("url", "http://www.repair-server.example/ServerOnline/app/duiba/index?cus_id=" + userId
                        + "&redirect=https%3A%2F%2Factivity.m.duiba.com.cn%2Fsignactivity%2Findex%3Fid%3D90%26dpm%3D44120.41.1.0%26dcm%3D216.90.51.0%26appKey%3DDUIBA_APP_KEY%26open4share%3Dtongdun\n");
                intent.putExtra("type", "sign_in");
                startActivity(intent);
                break;

            // Closing the badge only hides the sign-in frame until the view is rebuilt.
            case R.id.img_sing_in:
                fl_sing_in.setVisibility(View.GONE);
                break;
            case R.id.edit_search:
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
            case R.id.llHomeCity:
                intent.setClass(mContext, CityListActivity.class);
                // Sends the city now shown, so the list can mark the current choice.
                intent.putExtra("city", tvHomeCity.getText().toString());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Releases the ButterKnife bindings after the base teardown. Async callbacks test getView()
     * for null so they do not touch views once this has run.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 重新定位请求数据
     */
    public void resetDataBylocation() {
        // Uses the city already stored on the application when one exists. It then loads the home
        // sections, life tabs and guesses directly, without asking for location.
        String procode = RepairApplication.getInstance().getProCode();
        if (!StringUtils.isBlank(procode)) {
            proCode = RepairApplication.getInstance().getProCode();
            cityCode = RepairApplication.getInstance().getCityCode();
            cityName = RepairApplication.getInstance().getCityName();
            tvHomeCity.setText(cityName);
            getHomeData();
            getInfolish(cityCode, proCode);
            getGuessLove();
        } else {
            // No stored province, so the location permission path decides the city.
            requestLocPer();
        }
    }

    /**
     * EasyPermissions calls this method again after request code LOCAL_REQUEST is granted, so a
     * later grant leads on to initLocation.
     */
    @AfterPermissionGranted(LOCAL_REQUEST)
    private void requestLocPer() {

        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(mContext, perms)) {

            //  权限请求成功
            initLocation();
        } else {

            // While the permission prompt is open, the default province and city are stored and
            // loaded, so the page is not left empty when the user denies.
            EasyPermissions.requestPermissions(this, "请打开定位权限",
                    LOCAL_REQUEST, perms);
            tvHomeCity.setText("琼海市");
            cityName = "琼海市";
            proCode = "460000";
            cityCode = "1894";
            savePro();
            getHomeData();
            getInfolish(cityCode, proCode);
            getGuessLove();
        }
    }

    /**
     * 定位成功后请求数据
     */
    private void initLocation() {

        // Starts a location fix whose result arrives as the msg.obj of a Handler message. The
        // handler picks the city and then requests data.
        SelfMapUtils.getInstance(mContext).startLocation(new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The fragment's view may already be destroyed when the fix arrives, and the code
                // below writes to views.
                if (getView() == null) {
                    return;
                }
                AMapLocation mAMapLocation = (AMapLocation) msg.obj;
                // A missing location or a zero latitude or longitude counts as failure, and the
                // default city is used instead.
                if (mAMapLocation == null || mAMapLocation.getLatitude() == 0 || mAMapLocation.getLongitude() == 0) {

                    tvHomeCity.setText("琼海市");
                    cityName = "琼海市";
                    proCode = "460000";
                    cityCode = "1894";
                    savePro();
                    getHomeData();
                    getInfolish(cityCode, proCode);
                } else {

                    tvHomeCity.setText(mAMapLocation.getCity());
                    cityName = mAMapLocation.getCity();
                    // The province code is the first two digits of the area code followed by
                    // "0000". For example, an area code of 330106 becomes 330000.
                    proCode = mAMapLocation.getAdCode().substring(0, 2);
                    proCode = proCode + "0000";
                    cityCode = mAMapLocation.getCityCode();
                    savePro();
                    // The server's province lookup then refines proCode before the home data and
                    // life tabs are fetched.
                    getProvinceCode();
                }
                // Runs in both branches with the cityCode chosen just above.
                getGuessLove();

            }
        });


    }

    /**
     * Stores the current province, city code and name on the application, so the next
     * resetDataBylocation can skip location.
     */
    private void savePro() {
        RepairApplication.getInstance().setCity(proCode, cityCode, cityName);

    }

    /**
     * Each time the page comes back into view, the stored or located city is used again and every
     * section is reloaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        resetDataBylocation();
    }

    /**
     * Asks the server for the province code of cityCode. On success it replaces proCode and stores
     * it again. Success, a bad body and a network failure all go on to load the home data and life
     * tabs, so the page still fills with the code taken from location.
     */
    private void getProvinceCode() {
        apiService.getProvinceCode(cityCode).enqueue(new retrofit2.Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> bean = response.body();
                if (bean != null && bean.isSuccess()) {
                    proCode = bean.getMessage();
                    RepairApplication.getInstance().setCity(proCode, cityCode, cityName);

                }
                getHomeData();
                getInfolish(cityCode, proCode);
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                getHomeData();
                getInfolish(cityCode, proCode);
            }
        });
    }

    /**
     * 请求首页数据列表
     */
    private void getHomeData() {
        // Loads the home sections for the current codes. A usable result is drawn and cached, and
        // an error is shown as a toast.
        apiService.getHomeData(userToken, userId, "0", proCode, cityCode).enqueue(new retrofit2.Callback<BaseBean<HomeData>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<HomeData>> call,
                                   @NonNull Response<BaseBean<HomeData>> response) {
                // The page's views are gone when it was left before the answer came.
                if (getView() == null) {
                    // Leaves when the view is gone, before any view is touched.
                    return;
                }
                BaseBean<HomeData> bean = response.body();
                if (bean != null) {
                    // When the message equals the fixed unsupported-city text, the code switches
                    // to the default province and city, stores them and requests again with them.
                    if (bean.getMessage() != null && bean.getMessage().equals("该城市还没有开通闪速服务")) {
                        proCode = "460000";
                        cityCode = "1894";
                        tvHomeCity.setText("琼海市");
                        cityName = "琼海市";
                        savePro();
                        getHomeData();
                    } else {
                        // An error value of -1 shows the server's message. Any other value is
                        // treated as data.
                        if (bean.getError() == -1) {
                            ToastUtils.showCustomToast(mContext, bean.getMessage());
                        } else {
                            initUI(bean.getData());
                            // The data is serialized back to JSON and saved under the same key
                            // that initData reads, so the next cached start shows these sections.
                            String homeData = new Gson().toJson(bean.getData());
                            writeDataToLocal(homeData, "indexAdmin");
                        }
                    }

                } else {
                    ToastUtils.showErrorMessage(mContext);
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<HomeData>> call,
                                  @NonNull Throwable t) {
                ToastUtils.showErrorMessage(mContext);
            }
        });
    }

    /**
     * 你可能喜欢
     */
    private void getGuessLove() {
        // Loads the "guess you like" items for the current city. The section is hidden when
        // nothing comes back or the call fails.
        apiService.getGuessLove(userToken, userId, cityCode).enqueue(new retrofit2.Callback<BaseBean<List<GuessLikeBean>>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<List<GuessLikeBean>>> call, @NonNull Response<BaseBean<List<GuessLikeBean>>> response) {
                if (getView() == null) {
                    return;
                }
                BaseBean<List<GuessLikeBean>> bean = response.body();
                if (bean != null) {

                    if (bean.isSuccess()) {
                        List<GuessLikeBean> guessLikeBeans = bean.getData();
                        // An empty or null list hides the section. The adapter is still cleared,
                        // so old items do not stay behind.
                        if (guessLikeBeans != null && guessLikeBeans.size() > 0) {
                            ll_like.setVisibility(View.VISIBLE);
                        } else {
                            ll_like.setVisibility(View.GONE);
                        }
                        // Clearing first means a repeated load from onResume replaces the items
                        // and does not append to them.
                        mHomeGuessLikeAdapter.clear();
                        mHomeGuessLikeAdapter.addAll(guessLikeBeans);
                    }
                } else {
                    ll_like.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<List<GuessLikeBean>>> call, @NonNull Throwable t) {
                if (getView() == null) {
                    return;
                }
                ll_like.setVisibility(View.GONE);
                ToastUtils.showErrorMessage(mContext);
            }
        });
    }

    /**
     * 请求首页生活le列表
     */
    private void getInfolish(final String city_code, final String pro_code) {
        // Fetches the tab types for the life section and, on success, builds its tabs and pages
        // for the given city and province codes. These codes are passed in, not read later, so
        // each page gets the codes in force when the request was made.
        apiService.getHomeLifeTitle(userToken).enqueue(new retrofit2.Callback<BaseBean<HomeLifesTitle>>() {
            @Override
            public void onResponse(@NonNull retrofit2.Call<BaseBean<HomeLifesTitle>> call, @NonNull Response<BaseBean<HomeLifesTitle>> response) {
                BaseBean<HomeLifesTitle> bean = response.body();
                // Stops when the body is missing or the view is already gone.
                if (bean == null || getView() == null) {
                    return;
                }
                if (bean.isSuccess()) {
                    lifesTitleNames = bean.getData().getCtypes();
                    HomeLifesTitle.PtypeBean funcBean = bean.getData().getPtype();
                    if (funcBean != null) {
                        String name = funcBean.getName();
                        if (!StringUtils.isBlank(name)) {
                            tv_news_name.setText(name);
                        }
                    }
                    // The codes captured when the request started are passed on to every tab page.
                    initViewPagerLife(city_code, pro_code);
                }
            }

            @Override
            public void onFailure(@NonNull retrofit2.Call<BaseBean<HomeLifesTitle>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(mContext);
            }
        });
    }

    /**
     * Creates one NewsListFragment per tab type, with the type's id as a string plus the city and
     * province codes, and binds the pages to the TabLayout. Every call replaces the title and
     * fragment lists, and a new adapter is set on the pager.
     */
    private void initViewPagerLife(String city_code, String pro_code) {
        listTitles = new ArrayList<>();
        fragments = new ArrayList<>();

        for (int i = 0; i < lifesTitleNames.size(); i++) {
            listTitles.add(lifesTitleNames.get(i).getName());
        }


        // Fragments are created in the same order as the titles, so tab i and page i share type i.
        for (int i = 0; i < listTitles.size(); i++) {
            NewsListFragment mBusinessFragment =
                    NewsListFragment.newInstance("" + lifesTitleNames.get(i).getId(), city_code, pro_code, "homelife");
            fragments.add(mBusinessFragment);
        }
        for (int i = 0; i < listTitles.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(listTitles.get(i)));
        }
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(),
                fragments, listTitles);

        mViewPager.setAdapter(fragmentAdapter);
        // Links the tabs and pager so that choosing a tab and swiping pages stay in step.
        mTabLayout.setupWithViewPager(mViewPager);
    }


    /**
     * 初始化相关数据
     */
    private void initUI(HomeData homeData) {
        // Rebuilds every home section from one response or cached copy. Each section's list is
        // cleared and refilled and is hidden when empty. A null homeData hides the discount,
        // package and hot sections and leaves the rest as they are.
        if (homeData != null) {
            List<HomeData.HomeType> homeTypes = new ArrayList<>();
            lists.clear();
            // The pager is detached before lists is refilled, so the old adapter never reads the
            // list while it is being changed.
            vpHomeHead.setAdapter(null);
            //轮播图下功能分类，每页8个
            if (homeData.getTypes() != null && homeData.getTypes().size() > 0) {
                ll_homeHead.setVisibility(View.VISIBLE);
                for (HomeData.HomeType type : homeData.getTypes()) {
                    homeTypes.add(type);
                }

                if (homeTypes.size() > 0) {
                    // The page count is rounded up, with eight types per page. For example, 19
                    // types give 19 / 8 = 2 with 3 left over, so there are 3 pages holding 8, 8
                    // and 3 types.
                    int size = homeTypes.size() / 8;
                    if (homeTypes.size() % 8 > 0) {
                        size += 1;
                    }
                    for (int j = 0; j < size; j++) {
                        List<HomeData.HomeType> list = new ArrayList<>();
                        for (int i = 0; i < 8; i++) {
                            int index = j * 8 + i;
                            if (index < homeTypes.size()) {
                                list.add(homeTypes.get(index));
                            }
                        }
                        lists.add(list);
                    }
                    // A new adapter on the refilled lists, followed by the dots, keeps the page
                    // count and the dot count equal.
                    HomeBtPagerAdapter pagerAdapter = new HomeBtPagerAdapter(mContext, lists);
                    vpHomeHead.setAdapter(pagerAdapter);
                    pagerAdapter.notifyDataSetChanged();
                    initViewPagerHead();
                }
            } else {
                ll_homeHead.setVisibility(View.GONE);
                // With no types, the pager gets an adapter over the now empty lists and the header
                // row is hidden. The dots are not rebuilt here.
                HomeBtPagerAdapter pagerAdapter = new HomeBtPagerAdapter(mContext, lists);
                vpHomeHead.setAdapter(pagerAdapter);
                pagerAdapter.notifyDataSetChanged();
            }

            //头部banner
            mActiveList.clear();
            // Both banner lists are cleared before sorting, so a reload does not duplicate
            // entries.
            homeBanners.clear();
            if (homeData.getBanners() != null && homeData.getBanners().size() > 0) {
                // The first banner's play time, in seconds, sets the interval for every slide. It
                // is multiplied by 1000 because initBanner takes milliseconds.
                int playTime = homeData.getBanners().get(0).getPlay_time();
                initBanner(playTime * 1000);
                for (HomeData.HomeBanner banner : homeData.getBanners()) {
                    // Banners whose pic_type is neither "1" nor "0" are dropped.
                    if (TextUtils.equals(banner.getPic_type(), "1")) {
                        mActiveList.add(banner);
                    } else if (TextUtils.equals(banner.getPic_type(), "0")) {
                        homeBanners.add(banner);
                    }
                }
                List<String> imgUrls = new ArrayList<>();
                for (int i = 0; i < homeBanners.size(); i++) {
                    // Image URLs follow homeBanners' order, which keeps slide positions and list
                    // indices aligned for the click handler.
                    imgUrls.add("http://www.repair-server.example" + homeBanners.get(i).getPath());
                }
                mBanner.update(imgUrls);
            }
            //人气热门
            homeTypeHot1.clear();
            mHomeHot1Adapter.clear();
            // The response lists are iterated with no null check, so these sections expect the
            // server to send empty lists rather than omit them.
            for (HomeData.HomeTypesHot1 type : homeData.getTypesHot1()) {
                homeTypeHot1.add(type);
            }
            if (homeTypeHot1.size() > 0) {
                rvHomeHot1.setVisibility(View.VISIBLE);
            } else {
                rvHomeHot1.setVisibility(View.GONE);
            }
            mHomeHot1Adapter.addAll(homeTypeHot1);
            // The click handler reads homeTypeHot1 by position. That list holds the same items, in
            // the same order, as the adapter.
            rvHomeHot1.setAdapter(mHomeHot1Adapter);
            mHomeHot1Adapter.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
                @Override
                public void onItemClick(int position, long itemId) {
                    mContext.startActivity(new Intent(mContext, UserOrderActivity.class)
                            .putExtra("proCode", proCode)
                            .putExtra("cityCode", cityCode)
                            .putExtra("parent_id", homeTypeHot1.get(position).getParent_id())
                            .putExtra("child_id", homeTypeHot1.get(position).getId()));
                    //友盟统计
                    MobclickAgent.onEvent(mContext, "jswx_home_hot1_" + (position + 1), "Onclick");
                }
            });
            //推荐热门---不同热门
            homeTypeHot2.clear();
            mHomeHot2Adapter.clear();
            for (HomeData.HomeTypesHot2 type : homeData.getTypesHot2()) {
                homeTypeHot2.add(type);
            }
            if (homeTypeHot2.size() > 0) {
                rvHomeHot2.setVisibility(View.VISIBLE);
            } else {
                rvHomeHot2.setVisibility(View.GONE);
            }
            mHomeHot2Adapter.addAll(homeTypeHot2);
            rvHomeHot2.setAdapter(mHomeHot2Adapter);
            mHomeHot2Adapter.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
                @Override
                public void onItemClick(int position, long itemId) {
                    mContext.startActivity(new Intent(mContext, UserOrderActivity.class)
                            .putExtra("proCode", proCode)
                            .putExtra("cityCode", cityCode)
                            .putExtra("parent_id", homeTypeHot2.get(position).getParent_id())
                            .putExtra("child_id", homeTypeHot2.get(position).getId()));
                    //友盟统计
                    MobclickAgent.onEvent(mContext, "jswx_home_hot2_" + (position + 1), "Onclick");
                }
            });
            // The hot heading stays visible as long as either hot list has items.
            if (homeTypeHot1.size() > 0 || homeTypeHot2.size() > 0) {
                ll_rementj.setVisibility(View.VISIBLE);
            } else {
                ll_rementj.setVisibility(View.GONE);
            }
            //优惠商家
            homeTypesArea2.clear();
            mHomeArea1Adapter.clear();
            // Fills the discount section, whose clicks read homeTypesArea2 by position in the same
            // way.
            for (HomeData.HomeTypesArea2 type : homeData.getTypesArea2()) {
                homeTypesArea2.add(type);
            }
            if (homeTypesArea2.size() > 0) {
                ll_youhui.setVisibility(View.VISIBLE);
            } else {
                ll_youhui.setVisibility(View.GONE);
            }
            mHomeArea1Adapter.addAll(homeTypesArea2);
            rvHomeDiscount.setAdapter(mHomeArea1Adapter);
            mHomeArea1Adapter.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
                @Override
                public void onItemClick(int position, long itemId) {
                    mContext.startActivity(new Intent(mContext, UserOrderActivity.class)
                            .putExtra("proCode", proCode)
                            .putExtra("cityCode", cityCode)
                            .putExtra("parent_id", homeTypesArea2.get(position).getParent_id())
                            .putExtra("child_id", homeTypesArea2.get(position).getId()));
                    //友盟统计
                    MobclickAgent.onEvent(mContext, "jswx_home_area1_" + (position + 1), "Onclick");
                }
            });
            //推荐套餐
            homeTypesArea3.clear();
            mHomeArea2Adapter.clear();
            for (HomeData.HomeTypesArea3 type : homeData.getTypesArea3()) {
                homeTypesArea3.add(type);
            }
            if (homeTypesArea3.size() > 0) {
                ll_taocan.setVisibility(View.VISIBLE);
            } else {
                ll_taocan.setVisibility(View.GONE);
            }
            mHomeArea2Adapter.addAll(homeTypesArea3);
            rvHomePackage.setAdapter(mHomeArea2Adapter);
            mHomeArea2Adapter.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
                @Override
                public void onItemClick(int position, long itemId) {
                    // Here the category is compared as a number: 2 opens the package order screen
                    // and any other value opens the normal order screen.
                    if (mHomeArea2Adapter.getItem(position).getCategory() == 2) {
                        mContext.startActivity(new Intent(mContext, UserOrderTCActivity.class)
                                .putExtra("proCode", proCode)
                                .putExtra("cityCode", cityCode)
                                .putExtra("parent_id", mHomeArea2Adapter.getItem(position).getParent_id())
                                .putExtra("child_id", mHomeArea2Adapter.getItem(position).getId()));
                    } else {
                        mContext.startActivity(new Intent(mContext, UserOrderActivity.class)
                                .putExtra("proCode", proCode)
                                .putExtra("cityCode", cityCode)
                                .putExtra("parent_id", homeTypesArea3.get(position).getParent_id())
                                .putExtra("child_id", homeTypesArea3.get(position).getId()));
                    }

                    //友盟统计
                    MobclickAgent.onEvent(mContext, "jswx_home_area2_" + (position + 1), "Onclick");
                }
            });
        } else {
            // Without data only these three sections are hidden. The header pager, banner and
            // other lists keep their last contents.
            ll_youhui.setVisibility(View.GONE);
            ll_taocan.setVisibility(View.GONE);
            ll_rementj.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化banner
     */
    private void initBanner(int playTime) {
        //设置banner样式
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.Default);
        // Slides advance on their own every playTime milliseconds, the value initUI derives from
        // the first banner's seconds.
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(playTime);
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        // The images start empty. initUI then calls update with the URLs it built, which replaces
        // them.
        mBanner.setImages(bannerUrls);
        // Routes a banner tap by its jump_type. An empty URL or a null jump_type does nothing.
        // Type 0 opens a web activity, 1 a normal order, 2 the recommend screen, 3 the points mall
        // and 5 a package order. Type 4 starts nothing but is still logged.
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent();
                // The position indexes homeBanners directly, since the slides were built from that
                // list in order.
                if (!TextUtils.isEmpty(homeBanners.get(position).getUrl())
                        && homeBanners.get(position).getJump_type() != null) {
                    if (homeBanners.get(position).getJump_type().equals("0")) {
                        intent.setClass(mContext, ActiveActivity.class);
                        intent.putExtra("is_splash", "no");
                        intent.putExtra("active_url", homeBanners.get(position).getUrl());
                        mContext.startActivity(intent);
                    } else if (homeBanners.get(position).getJump_type().equals("1")) {
                        // Taking the position modulo the list size maps a tap back into range. For
                        // example, position 5 with 4 banners gives index 1.
                        mContext.startActivity(new Intent(mContext, UserOrderActivity.class)
                                .putExtra("proCode", proCode)
                                .putExtra("cityCode", cityCode)
                                .putExtra("parent_id", homeBanners.get(position % homeBanners.size()).getParent_id())
                                .putExtra("child_id", homeBanners.get(position % homeBanners.size()).getChild_id()));
                    } else if (homeBanners.get(position).getJump_type().equals("2")) {
                        intent.setClass(mContext, RecommendActivity.class);
                        mContext.startActivity(intent);
                    } else if (homeBanners.get(position).getJump_type().equals("3")) {
                        intent.setClass(mContext, PointMallActivity.class);
                        intent.putExtra("url", "https://www.repair-server.example/ServerOnline/app/duiba/index?token=" +
                                userToken + "&cus_id=" + AccountHelper.getUserId(mContext, -1));
                        intent.putExtra("type", "shoppig_mall");
                        startActivity(intent);
                    } else if (homeBanners.get(position).getJump_type().equals("4")) {
                    } else if (homeBanners.get(position).getJump_type().equals("5")) {
                        // Package-type banners pass their parent and child ids to the package
                        // order screen.
                        mContext.startActivity(new Intent(mContext, UserOrderTCActivity.class)
                                .putExtra("proCode", proCode)
                                .putExtra("cityCode", cityCode)
                                .putExtra("parent_id", homeBanners.get(position % homeBanners.size()).getParent_id())
                                .putExtra("child_id", homeBanners.get(position % homeBanners.size()).getChild_id()));
                    }
                    //友盟统计
                    MobclickAgent.onEvent(mContext, "jswx_home_banner" + ((position % homeBanners.size()) + 1), "Onclick");
                }

            }
        });
        //开始轮播

        mBanner.start();
    }

    /**
     * Passes the system's permission result to EasyPermissions. EasyPermissions then calls the
     * annotated requestLocPer on a grant and calls the callbacks below.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //将结果转发
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Nothing is done here, because the grant is handled by requestLocPer running again through
     * its annotation.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * A denial needs no work, since requestLocPer already loaded the default city when it asked.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    /**
     * 缓存数据至本地
     */
    private void writeDataToLocal(String data, String key) {
        // Saves data as the whole content of a cache file named by the MD5 of key. Any old file is
        // deleted and recreated first, so the new text replaces the old. IO errors are printed,
        // and the call returns without writing.
        BufferedWriter bw = null;
        File targetFile = mContext.getCacheDir();

        File localLogFile = null;
        try {
            // Hashing the key gives a file name that depends only on the key, so getDataFromLocal
            // finds the same file for the same key.
            localLogFile = new File(targetFile, EncryptUtils.MD5(key));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!localLogFile.exists()) {
            try {
                localLogFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // Deleting and then recreating the file clears the previous content before the write.
            localLogFile.delete();
            try {
                localLogFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            // The writer is closed in finally, so the file handle is released even when the write
            // fails.
            bw = new BufferedWriter(new FileWriter(
                    localLogFile.getAbsolutePath()));
            bw.write(data);
            bw.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 读取本地记录
     */
    private String getDataFromLocal(String key) {
        // Reads back the file that writeDataToLocal made for key. It returns null when the file
        // cannot be opened or read.
        BufferedReader br = null;
        String result = null;
        File targetFile = mContext.getCacheDir();
        File localLogFile = null;
        try {
            // Uses the same MD5 name as writeDataToLocal, so the two methods meet on one file.
            localLogFile = new File(targetFile, EncryptUtils.MD5(key));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A file that does not exist makes this throw. The catch below then leaves result
            // null, which tells initData to skip initUI.
            br = new BufferedReader(new FileReader(
                    localLogFile.getAbsolutePath()));

            StringBuilder sb = new StringBuilder();
            String line;
            // Lines are joined without their line breaks. The JSON saved by Gson's toJson has
            // none, so the text parses the same.
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            result = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Adds the same spacing, in raw pixels, on every side of each item in a list. For example, a
     * value of 9 gives 9px on the left, right, top and bottom.
     */
    class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Left, right and bottom always get the full space.
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;

            // Both branches set the same top value, so the first item is spaced like every other
            // item.
            if (parent.getChildPosition(view) == 0) {
                outRect.top = space;
            } else {
                outRect.top = space;
            }
        }
    }
}
