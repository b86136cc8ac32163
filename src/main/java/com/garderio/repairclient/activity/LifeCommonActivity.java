/*
 * Tabbed news screen. initView requests category data through APIClient with the account token. On
 * success the response supplies the screen title (from ptype) and the list of child categories
 * (ctypes). initViewPager then builds one tab title and one NewsListFragment per child category,
 * in list order, passing the category id, the app's city and province codes and the "life" tag.
 * Tabs and pager share the title list through FragmentAdapter, so tab i shows fragment i.
 */
package com.garderio.repairclient.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.garderio.repairclient.R;
import com.garderio.repairclient.RepairApplication;
import com.garderio.repairclient.account.AccountHelper;
import com.garderio.repairclient.adapter.FragmentAdapter;
import com.garderio.repairclient.api.APIClient;
import com.garderio.repairclient.base.BaseActivity;
import com.garderio.repairclient.base.BaseBean;
import com.garderio.repairclient.bean.HomeLifesTitle;
import com.garderio.repairclient.fragment.NewsListFragment;
import com.garderio.repairclient.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LifeCommonActivity extends BaseActivity {

  @BindView(R.id.ll_back)
  LinearLayout ll_back;
  @BindView(R.id.same_top_title)
  TextView sameTopTitle;
  @BindView(R.id.vp_view)
  ViewPager mViewPager;
  @BindView(R.id.tabs)
  TabLayout mTabLayout;
  /**
   * Built in initViewPager; index i pairs with fragments.get(i) and lifesTitleNames.get(i).
   */
  private List<String> listTitles;
  private List<Fragment> fragments;


  /**
   * Null until the request succeeds; initViewPager reads it, so it must not run before this is
   * set.
   */
  private List<HomeLifesTitle.CtypesBean> lifesTitleNames;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_life_common;
  }

  @Override
  protected void initView() {
    super.initView();
    ll_back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    // The tabs stay empty until this asynchronous call returns; nothing is built synchronously
    // here.
    getInfolish();
  }

  private void initViewPager() {

    listTitles = new ArrayList<>();
    fragments = new ArrayList<>();

    for (int i = 0; i < lifesTitleNames.size(); i++) {
      listTitles.add(lifesTitleNames.get(i).getName());
    }


    for (int i = 0; i < listTitles.size(); i++) {

      // Concatenating the id with "" turns it into the string the factory takes; city and province
      // codes are read from the application when the fragments are built.
      NewsListFragment newsListFragment = NewsListFragment.newInstance(lifesTitleNames.get(i).getId() + "",
        RepairApplication.getInstance().getCityCode(), RepairApplication.getInstance().getProCode(), "life");

      fragments.add(newsListFragment);
    }

    for (int i = 0; i < listTitles.size(); i++) {

      // setupWithViewPager below clears these tabs and recreates them from the adapter, so the
      // final tab text depends on FragmentAdapter's page titles.
      mTabLayout.addTab(mTabLayout.newTab().setText(listTitles.get(i)));
    }

    FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, listTitles);
    mViewPager.setAdapter(fragmentAdapter);
    mTabLayout.setupWithViewPager(mViewPager);


  }


  private void getInfolish() {

    APIClient.getInstance().getAPIService().getHomeLifeTitle(AccountHelper.getToken(mContext, ""))
      .enqueue(new Callback<BaseBean<HomeLifesTitle>>() {
        @Override
        public void onResponse(@NonNull Call<BaseBean<HomeLifesTitle>> call, @NonNull Response<BaseBean<HomeLifesTitle>> response) {


          BaseBean<HomeLifesTitle> body = response.body();
          // A null body, as Retrofit gives for a non-2xx response, ends here silently with no
          // toast and no tabs.
          if (body == null) {
            return;
          }
          if (body.isSuccess()) {

            // The title and the categories come from the same data object; initViewPager runs only
            // after lifesTitleNames is set.
            lifesTitleNames = body.getData().getCtypes();

            sameTopTitle.setText(body.getData().getPtype().getName());

            initViewPager();


          } else {
            // A server-reported failure shows the server's message; a network failure shows a
            // generic error below.
            ToastUtils.showTextToast(mContext, body.getMessage());
          }
        }

        @Override
        public void onFailure(@NonNull Call<BaseBean<HomeLifesTitle>> call, @NonNull Throwable t) {
          // Called for transport failures such as no connection; the pager stays empty.
          ToastUtils.showErrorMessage(mContext);
        }
      });
  }


}
