/*
 * Lists the signed-in user's addresses. initData reads the token and user id once and builds
 * AddressAdapter with this activity, the context, those values, a true flag and the shared API
 * service. It then loads the list, so the adapter and this screen work with one service and one
 * set of credentials. Coming back from a screen started with request code 4 loads the list again.
 */
package com.garderio.repairclient.activity;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garderio.repairclient.R;
import com.garderio.repairclient.account.AccountHelper;
import com.garderio.repairclient.adapter.AddressAdapter;
import com.garderio.repairclient.api.APIClient;
import com.garderio.repairclient.api.APIService;
import com.garderio.repairclient.base.BaseActivity;
import com.garderio.repairclient.base.BaseBean;
import com.garderio.repairclient.bean.AddressInfo;
import com.garderio.repairclient.utils.ToastUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's addresses through AddressAdapter (delete, default, edit); the list reloads when the
 * edit screen, started for request code 4, returns.
 */
public class DefaultAddressActivity extends BaseActivity {

    /**
     * The token and user id below are read once in initData; they are "" and -1 when nothing is
     * saved. A login change while this screen is open is not seen here.
     */
    private AddressAdapter mAdapter;
    private APIService apiService;
    private String userToken;
    private int userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_default_address;
    }

    @Override
    protected void initView() {
        super.initView();
        initTopBar("收货地址");
    }

    @Override
    protected void initData() {
        super.initData();
        apiService = APIClient.getInstance().getAPIService();
        userToken = AccountHelper.getToken(mContext, "");
        userId = AccountHelper.getUserId(mContext, -1);
        mAdapter = new AddressAdapter(this, mContext, userToken, userId, true, apiService);
        RecyclerView recyclerView = findViewById(R.id.rv_address);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        getAddressList();
    }

    private void getAddressList() {
        apiService.getAddressList(userToken, userId).enqueue(new Callback<BaseBean<List<AddressInfo>>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<List<AddressInfo>>> call,
                                   @NonNull Response<BaseBean<List<AddressInfo>>> response) {
                BaseBean<List<AddressInfo>> bean = response.body();
                if (bean == null) {
                    ToastUtils.showErrorMessage(mContext);
                    return;
                }
                if (bean.isSuccess()) {
                    // The stored default may have changed on the edit screen.
                    mAdapter.notifyAddress();
                    // Replaces all rows with the fresh list from the server.
                    mAdapter.reset(bean.getData());
                } else {
                    // On a failed envelope the previous rows stay on screen.
                    ToastUtils.showCustomToast(mContext, bean.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<List<AddressInfo>>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(mContext);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are not checked, so any return from request 4, back or cancel
        // included, reloads the list.
        if (requestCode == 4) {
            getAddressList();
        }
    }
}
