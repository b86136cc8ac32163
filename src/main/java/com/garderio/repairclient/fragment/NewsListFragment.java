/*
 * Shows one paged list of life articles and opens a detail screen for a tapped item. newInstance
 * stores the type, city, province and source codes as arguments, and onCreate reads them back.
 * onCreateView builds the list and, the first time only, requests page 1. getLifeList posts a
 * request for the current page, and its callback appends items, advances page and sets the adapter
 * state. A scroll listener asks for the next page when the end of the list shows. isLoading and
 * STATE_NO_MORE keep the scroll listener from starting a request while one is pending or after a
 * short page.
 */
package com.garderio.repairclient.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garderio.repairclient.R;
import com.garderio.repairclient.account.AccountHelper;
import com.garderio.repairclient.activity.LifeCommonDetailActivity;
import com.garderio.repairclient.adapter.HomeLifeAdapter;
import com.garderio.repairclient.api.APIClient;
import com.garderio.repairclient.base.BaseBean;
import com.garderio.repairclient.base.BaseLoadRecyclerAdapter;
import com.garderio.repairclient.base.BaseRecyclerAdapter;
import com.garderio.repairclient.bean.HomeLifes;
import com.garderio.repairclient.utils.ToastUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 生活小常识列表：一个类型（及城市、省份）的文章，分页加载，点击打开详情。
 */
public class NewsListFragment extends Fragment {

    /**
     * A page shorter than this is taken as the last one. The value is not sent with the request,
     * so if the server's full page is smaller, loading stops after page 1.
     */
    private static final int PAGE_SIZE = 10;

    private RecyclerView rvNews;
    private HomeLifeAdapter mAdapter;
    private String ctypeId;
    private String cityCode;
    private String proCode;
    private String from;
    /**
     * Next page to request. It starts at 1 and advances only after a successful reply.
     */
    private int page;
    /**
     * True from the moment a request is posted until its callback runs, whether it succeeds or
     * fails.
     */
    private boolean isLoading;

    /**
     * Use this instead of the constructor. The values live in the arguments Bundle, so they
     * survive the system recreating the fragment, and any of them may be null.
     */
    public static NewsListFragment newInstance(String ctypeId, String cityCode, String proCode, String from) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putString("ctypeId", ctypeId);
        args.putString("cityCode", cityCode);
        args.putString("proCode", proCode);
        args.putString("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments set by newInstance. Without them getArguments() returns null and
        // this line throws.
        ctypeId = getArguments().getString("ctypeId");
        cityCode = getArguments().getString("cityCode");
        proCode = getArguments().getString("proCode");
        from = getArguments().getString("from");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_list, container, false);
        rvNews = view.findViewById(R.id.rv_news);
        rvNews.setLayoutManager(new LinearLayoutManager(getContext()));
        // 首页里列表在滚动视图中，由外层滚动
        rvNews.setNestedScrollingEnabled(!"homelife".equals(from));
        // 标签页重新挂上时视图重建：沿用已有列表和页码，不再从第一页重新加载
        if (mAdapter == null) {
            mAdapter = new HomeLifeAdapter(getContext());
            // Reset together with the adapter, so a fresh list always begins at page 1.
            page = 1;
            getLifeList();
        }
        rvNews.setAdapter(mAdapter);
        // Set again on every view creation. The click reads the item at the tapped position and
        // passes lifeId as a String extra, whatever type getId returns.
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                HomeLifes life = mAdapter.getItem(position);
                startActivity(new Intent(getContext(), LifeCommonDetailActivity.class)
                        .putExtra("title", life.getTitle())
                        .putExtra("url", life.getUrl())
                        .putExtra("shareUrl", life.getShare_url())
                        .putExtra("lifeId", "" + life.getId()));
            }
        });
        // Added on each view creation, but rvNews is a new view each time, so each RecyclerView
        // carries one listener.
        rvNews.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Requests more only when no call is pending, the end has not been reached, and
                // position getItemCount() - 1 is visible; with 11 items, showing position 10
                // triggers it. After STATE_ERROR the test passes again, so scrolling retries the
                // same page.
                if (!isLoading && mAdapter.getState() != BaseLoadRecyclerAdapter.STATE_NO_MORE
                        && manager.findLastVisibleItemPosition() >= mAdapter.getItemCount() - 1) {
                    getLifeList();
                }
            }
        });
        return view;
    }

    /**
     * 加载下一页
     */
    private void getLifeList() {
        // Set before the call is posted, so scroll events that arrive meanwhile do not start a
        // second request for the same page.
        isLoading = true;
        mAdapter.setState(BaseLoadRecyclerAdapter.STATE_LOADING, true);
        // Asks for the current page with the stored codes. On Android, Retrofit delivers the
        // callback on the main thread, so the adapter can be updated directly inside it.
        APIClient.getInstance().getAPIService()
                .getLifeList(AccountHelper.getToken(getContext(), ""), ctypeId, cityCode, proCode, page)
                .enqueue(new Callback<BaseBean<List<HomeLifes>>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<List<HomeLifes>>> call,
                                           @NonNull Response<BaseBean<List<HomeLifes>>> response) {
                        // Cleared on every outcome, including the early returns below, so a later
                        // scroll can retry.
                        isLoading = false;
                        BaseBean<List<HomeLifes>> bean = response.body();
                        // body() is null for a non-2xx status or an empty body. page is left
                        // unchanged, so a retry asks for the same page.
                        if (bean == null) {
                            mAdapter.setState(BaseLoadRecyclerAdapter.STATE_ERROR, true);
                            ToastUtils.showErrorMessage(getContext());
                            return;
                        }
                        // The reply parsed but the server flagged it as failed, so its message is
                        // shown in a centred toast.
                        if (!bean.isSuccess()) {
                            mAdapter.setState(BaseLoadRecyclerAdapter.STATE_ERROR, true);
                            ToastUtils.showCustomToast(getContext(), bean.getMessage());
                            return;
                        }
                        List<HomeLifes> lifes = bean.getData();
                        mAdapter.addAll(lifes);
                        // Advances on every successful reply, including an empty one.
                        page++;
                        // Example: 10 items keep loading on and allow the next page, while 7 items
                        // or a null list mark the end and stop the scroll listener.
                        if (lifes == null || lifes.size() < PAGE_SIZE) {
                            mAdapter.setState(BaseLoadRecyclerAdapter.STATE_NO_MORE, true);
                        } else {
                            mAdapter.setState(BaseLoadRecyclerAdapter.STATE_LOADING, true);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseBean<List<HomeLifes>>> call, @NonNull Throwable t) {
                        // Network failure or a body that could not be converted. page stays the
                        // same, so the next scroll to the end retries it.
                        isLoading = false;
                        mAdapter.setState(BaseLoadRecyclerAdapter.STATE_ERROR, true);
                        ToastUtils.showErrorMessage(getContext());
                    }
                });
    }
}
