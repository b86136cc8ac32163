/*
 * Loads the user's messages in one request and shows them through MessageAdapter, using the footer
 * states of BaseLoadRecyclerAdapter. The footer is set to loading before the call is queued.
 * Success replaces the rows and sets no-more. A null body, a failed envelope or a transport
 * failure each set the error state and show a toast. initData issues the request once, so nothing
 * here asks again after an error.
 */
package com.garderio.repairclient.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garderio.repairclient.R;
import com.garderio.repairclient.account.AccountHelper;
import com.garderio.repairclient.adapter.MessageAdapter;
import com.garderio.repairclient.api.APIClient;
import com.garderio.repairclient.base.BaseActivity;
import com.garderio.repairclient.base.BaseBean;
import com.garderio.repairclient.base.BaseLoadRecyclerAdapter;
import com.garderio.repairclient.bean.MessageInfo;
import com.garderio.repairclient.utils.ToastUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's order and platform messages through MessageAdapter; the whole list comes in one
 * answer, so the footer then says there is no more.
 */
public class MessageListActivity extends BaseActivity {

    private MessageAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void initView() {
        super.initView();
        initTopBar("消息中心");
    }

    @Override
    protected void initData() {
        super.initData();
        mAdapter = new MessageAdapter(mContext);
        RecyclerView recyclerView = findViewById(R.id.rv_message);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        getMessageList();
    }

    private void getMessageList() {
        // Set before the request is queued, so the footer shows loading while the call is out.
        mAdapter.setState(BaseLoadRecyclerAdapter.STATE_LOADING, true);
        APIClient.getInstance().getAPIService()
                .getMessageList(AccountHelper.getToken(mContext, ""), AccountHelper.getUserId(mContext, -1))
                .enqueue(new Callback<BaseBean<List<MessageInfo>>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<List<MessageInfo>>> call,
                                           @NonNull Response<BaseBean<List<MessageInfo>>> response) {
                        BaseBean<List<MessageInfo>> bean = response.body();
                        // The null check comes first, so isSuccess is never called on a missing
                        // body.
                        if (bean != null && bean.isSuccess()) {
                            mAdapter.reset(bean.getData());
                            // An empty list also ends in the no-more state, not in error.
                            mAdapter.setState(BaseLoadRecyclerAdapter.STATE_NO_MORE, true);
                            return;
                        }
                        // The error state is set in both failure branches; only the toast text
                        // differs, generic for a missing body and the server's text otherwise.
                        mAdapter.setState(BaseLoadRecyclerAdapter.STATE_ERROR, true);
                        if (bean == null) {
                            ToastUtils.showErrorMessage(mContext);
                        } else {
                            ToastUtils.showCustomToast(mContext, bean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseBean<List<MessageInfo>>> call, @NonNull Throwable t) {
                        // A transport failure leaves any earlier rows in place and only switches
                        // the footer to error.
                        mAdapter.setState(BaseLoadRecyclerAdapter.STATE_ERROR, true);
                        ToastUtils.showErrorMessage(mContext);
                    }
                });
    }
}
