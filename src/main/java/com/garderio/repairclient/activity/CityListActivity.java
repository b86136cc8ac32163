/*
 * Lists the cities the server reports as open and lets the user pick one. initData wires an
 * ArrayAdapter of names to the list view and then requests the cities. The answer fills mCities
 * and the adapter in the same order, so a tapped row's position indexes straight into mCities. A
 * tap writes that city's province code, city code and name into the RepairApplication singleton
 * and finishes the screen.
 */
package com.garderio.repairclient.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garderio.repairclient.R;
import com.garderio.repairclient.RepairApplication;
import com.garderio.repairclient.account.AccountHelper;
import com.garderio.repairclient.api.APIClient;
import com.garderio.repairclient.base.BaseActivity;
import com.garderio.repairclient.base.BaseBean;
import com.garderio.repairclient.bean.CityInfo;
import com.garderio.repairclient.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * City picker: shows the current city (extra "city") and the open cities; a tap stores the city in
 * RepairApplication and closes, so the home page reloads for it.
 */
public class CityListActivity extends BaseActivity {

    /**
     * Runs parallel to the adapter's rows, so index i here is row i of the list. It is kept so a
     * tap can reach the codes and not only the displayed name.
     */
    private final List<CityInfo> mCities = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_list;
    }

    @Override
    protected void initView() {
        super.initView();
        initTopBar("选择城市");
        ((TextView) findViewById(R.id.tv_current_city)).setText("当前城市：" + getIntent().getStringExtra("city"));
    }

    @Override
    protected void initData() {
        super.initData();
        // Given a fresh ArrayList because ArrayAdapter's clear and add change the backing list in
        // place. A fixed-size list such as Arrays.asList would throw on add.
        mAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView listView = findViewById(R.id.lv_city);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Until the answer arrives the list has no rows, so no tap can index past mCities.
                CityInfo city = mCities.get(position);
                // No result intent is set; the choice reaches other screens only through the
                // RepairApplication singleton.
                RepairApplication.getInstance().setCity(city.getProvince_code(), city.getCity_code(), city.getCity_name());
                finish();
            }
        });
        getOpenCity();
    }

    private void getOpenCity() {
        // Sent with the stored token, or with an empty one when none is saved.
        APIClient.getInstance().getAPIService().getOpenCity(AccountHelper.getToken(mContext, ""))
                .enqueue(new Callback<BaseBean<List<CityInfo>>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<List<CityInfo>>> call,
                                           @NonNull Response<BaseBean<List<CityInfo>>> response) {
                        BaseBean<List<CityInfo>> bean = response.body();
                        // Retrofit leaves body() null for a non-2xx HTTP answer, so that case
                        // shows the generic error as well.
                        if (bean == null) {
                            ToastUtils.showErrorMessage(mContext);
                            return;
                        }
                        if (!bean.isSuccess()) {
                            ToastUtils.showCustomToast(mContext, bean.getMessage());
                            return;
                        }
                        // Both lists are rebuilt together so that row i is the same city in each.
                        // If two cities share a name, each row still maps to its own entry.
                        mCities.clear();
                        mCities.addAll(bean.getData());
                        mAdapter.clear();
                        for (CityInfo city : mCities) {
                            mAdapter.add(city.getCity_name());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseBean<List<CityInfo>>> call, @NonNull Throwable t) {
                        // Covers transport failures such as no network or a timeout; the list
                        // stays as it was.
                        ToastUtils.showErrorMessage(mContext);
                    }
                });
    }
}
