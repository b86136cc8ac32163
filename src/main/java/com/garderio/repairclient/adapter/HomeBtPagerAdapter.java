/*
 * Builds the paged grid of home-screen category icons: each ViewPager page inflates a RecyclerView
 * with a four-column grid and fills it from one inner list of `homeTypes`. Tapping an icon either
 * opens a WeChat mini program page or starts `ClassifyActivity` with an index derived from the
 * page and cell position. `notifyDataSetChanged` and `getItemPosition` share `mChildCount` so that
 * a data refresh forces every page to be rebuilt rather than reused.
 */
package com.garderio.repairclient.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.garderio.repairclient.R;
import com.garderio.repairclient.RepairApplication;
import com.garderio.repairclient.activity.ClassifyActivity;
import com.garderio.repairclient.base.BaseRecyclerAdapter;
import com.garderio.repairclient.bean.HomeData;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class HomeBtPagerAdapter extends PagerAdapter {

    private Context mContext;
    private String proCode;
    private String cityCode;
    /**
     * Countdown of pages still to be rebuilt after the last `notifyDataSetChanged`; zero means
     * pages are kept as they are.
     */
    private int mChildCount = 0;
    private List<List<HomeData.HomeType>> homeTypes;

    public HomeBtPagerAdapter(Context context, List<List<HomeData.HomeType>> lists) {
        this.mContext = context;
        this.homeTypes = lists;
    }

    @Override
    public int getCount() {
        return homeTypes.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The page is attached to the container before it is filled, and the same view is returned
        // as the page key that `isViewFromObject` compares against.
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_recycle, container, false);
        container.addView(view);

        RecyclerView mRecyclerView = view.findViewById(R.id.recycle_view);
        // Four columns, with 15 px added around every cell by `SpacesItemDecoration`.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(15));

        HomeAdapter homeAdapter = new HomeAdapter(mContext);
        mRecyclerView.setAdapter(homeAdapter);
        // Each page gets only its own inner list, so `position` selects the slice of icons shown
        // on that page.
        homeAdapter.addAll(homeTypes.get(position));
        homeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int holderPosition, long id) {
                // An icon type of "1" sends the user to a mini program, using the item's
                // `icon_url` as the page path; every other type opens the in-app category screen.
                if (homeTypes.get(position).get(holderPosition).getIcon_type().equals("1")) {
                    String appId = "YOUR_WECHAT_APP_ID"; // 移动应用的AppId
                    IWXAPI api = WXAPIFactory.createWXAPI(mContext, appId);
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
                    req.path = homeTypes.get(position).get(holderPosition).getIcon_url();
                    // 拉起小程序页面的路径
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                } else {
                    Intent intent = new Intent(mContext, ClassifyActivity.class);
                    // The flat index assumes 8 icons per page plus an offset of 2. For example,
                    // page 1, cell 3 gives 1*8+3+2 = 13, and the analytics event below gets the
                    // suffix 1*8+3+1 = 12.
                    intent.putExtra("classify_position", position * 8 + holderPosition + 2)
                            .putExtra("proCode", RepairApplication.getInstance().getProCode()).putExtra("cityCode", RepairApplication.getInstance().getCityCode());
                    MobclickAgent.onEvent(mContext, "jswx_home_type" + (position * 8 + holderPosition + 1), "Onclick");
                    mContext.startActivity(intent);
                }
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setProCode(String proCode) {
        this.proCode = proCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    @Override
    public void notifyDataSetChanged() {
        // Records how many pages exist at refresh time so that `getItemPosition` can invalidate
        // exactly that many pages.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }


    @Override
    public int getItemPosition(Object object) {
        // Returns `POSITION_NONE` once per counted page, which makes the ViewPager destroy and
        // re-instantiate each one with the new data. After the counter reaches zero, the default
        // from `PagerAdapter` applies and pages stay in place.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {

            this.space = space;

        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Both branches below set the same top value, so every cell gets equal spacing on all
            // four sides, including the first cell.
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;

            if (parent.getChildPosition(view) == 0) {
                outRect.top = space;
            } else {
                outRect.top = space;
            }
        }

    }
}
