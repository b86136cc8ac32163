/*
 * Lets the user submit a phone number for a flash-sale binding. ButterKnife binds the title and
 * the phone field and sends taps on back and confirm to onClick. Confirm trims the input, stops a
 * blank value locally, and otherwise posts it with the stored token. A successful answer whose
 * data reports a binding opens ActiveActivity with the returned URL. An unbound answer shows the
 * data's own message, and other failures show the envelope's message or a generic error.
 */
package com.garderio.repairclient.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.garderio.repairclient.R;
import com.garderio.repairclient.account.AccountHelper;
import com.garderio.repairclient.api.APIClient;
import com.garderio.repairclient.base.BaseActivity;
import com.garderio.repairclient.base.BaseBean;
import com.garderio.repairclient.bean.GYBindShareBean;
import com.garderio.repairclient.utils.StringUtils;
import com.garderio.repairclient.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Flash-sale phone binding: submits a phone number; a bound phone opens the answer's page in
 * ActiveActivity, otherwise the server's text is shown.
 */
public class GYMiaoShaActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Package-private, not private, because ButterKnife's generated binding class assigns it from
     * the same package.
     */
    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.edit_phone)
    EditText edit_phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gy_miaosha;
    }

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("秒杀活动");
    }

    @OnClick({R.id.ll_back, R.id.tv_sure})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_sure:
                // Trimmed first, so input of only spaces becomes empty and gets the prompt, and no
                // request goes out.
                String phone = edit_phone.getText().toString().trim();
                if (StringUtils.isBlank(phone)) {
                    ToastUtils.showTextToast(mContext, "请输入手机号");
                    return;
                }
                bindPhone(phone);
                break;
        }
    }

    private void bindPhone(String phone) {
        APIClient.getInstance().getAPIService().gyBindPhone(AccountHelper.getToken(mContext, ""), phone)
                .enqueue(new Callback<BaseBean<GYBindShareBean>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<GYBindShareBean>> call,
                                           @NonNull Response<BaseBean<GYBindShareBean>> response) {
                        BaseBean<GYBindShareBean> bean = response.body();
                        if (bean == null) {
                            ToastUtils.showErrorMessage(mContext);
                            return;
                        }
                        if (!bean.isSuccess()) {
                            ToastUtils.showCustomToast(mContext, bean.getMessage());
                            return;
                        }
                        GYBindShareBean bind = bean.getData();
                        // This case opens the page without finishing this screen, so back returns
                        // to the form.
                        if (bind.isIsBind()) {
                            Intent intent = new Intent(mContext, ActiveActivity.class);
                            intent.putExtra("active_url", bind.getGotoUrl());
                            startActivity(intent);
                        } else {
                            // The text comes from the data object's own message field, not from
                            // the envelope's getMessage.
                            ToastUtils.showCustomToast(mContext, bind.getMessege());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseBean<GYBindShareBean>> call, @NonNull Throwable t) {
                        ToastUtils.showErrorMessage(mContext);
                    }
                });
    }
}
