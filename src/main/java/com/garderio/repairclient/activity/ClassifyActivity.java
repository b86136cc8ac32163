/*
 * Shows the service categories for the province and city given in the extras, as two linked lists.
 * initData builds the right-hand adapter first and hands it to the left-hand one together with the
 * starting position, so the two adapters are linked directly and not through this activity. It
 * then requests the category tree. The answer resets the left list and, when the starting position
 * is in range, puts that category's children into the three-column grid.
 */
package com.garderio.repairclient.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garderio.repairclient.R;
import com.garderio.repairclient.account.AccountHelper;
import com.garderio.repairclient.adapter.ClassifyLeftAdapter;
import com.garderio.repairclient.adapter.ClassifyRightAdapter;
import com.garderio.repairclient.api.APIClient;
import com.garderio.repairclient.base.BaseActivity;
import com.garderio.repairclient.base.BaseBean;
import com.garderio.repairclient.bean.AllType;
import com.garderio.repairclient.utils.ToastUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The category tree of the extras proCode/cityCode: categories on the left, starting highlighted at
 * classify_position, and the children of the highlighted one on the right.
 */
public class ClassifyActivity extends BaseActivity {

    private ClassifyLeftAdapter mLeftAdapter;
    private ClassifyRightAdapter mRightAdapter;
    /**
     * Starting highlight index, read from "classify_position" and 0 when the extra is absent. It
     * is used only once, after the answer arrives.
     */
    private int mPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classify;
    }

    @Override
    protected void initView() {
        super.initView();
        initTopBar("全部分类");
    }

    @Override
    protected void initData() {
        super.initData();
        mPosition = getIntent().getIntExtra("classify_position", 0);
        // Must be created before the left adapter, whose constructor takes it.
        mRightAdapter = new ClassifyRightAdapter(mContext);
        mLeftAdapter = new ClassifyLeftAdapter(mContext, mPosition, mRightAdapter);
        RecyclerView rvLeft = findViewById(R.id.rv_left);
        rvLeft.setLayoutManager(new LinearLayoutManager(mContext));
        rvLeft.setAdapter(mLeftAdapter);
        RecyclerView rvRight = findViewById(R.id.rv_right);
        // The child categories are laid out three to a row.
        rvRight.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvRight.setAdapter(mRightAdapter);
        // The extras are passed on as they are, even when the caller did not set them.
        getAllType(getIntent().getStringExtra("proCode"), getIntent().getStringExtra("cityCode"));
    }

    private void getAllType(String proCode, String cityCode) {
        APIClient.getInstance().getAPIService().getAllType(AccountHelper.getToken(mContext, ""), proCode, cityCode)
                .enqueue(new Callback<BaseBean<List<AllType>>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<List<AllType>>> call,
                                           @NonNull Response<BaseBean<List<AllType>>> response) {
                        BaseBean<List<AllType>> bean = response.body();
                        // A missing body, such as from a non-2xx HTTP answer, gets the generic
                        // error and leaves both lists empty.
                        if (bean == null) {
                            ToastUtils.showErrorMessage(mContext);
                            return;
                        }
                        if (!bean.isSuccess()) {
                            ToastUtils.showCustomToast(mContext, bean.getMessage());
                            return;
                        }
                        List<AllType> types = bean.getData();
                        // The left list gets every category whatever mPosition is.
                        mLeftAdapter.reset(types);
                        // A position past the last category highlights nothing and leaves the
                        // right side empty.
                        if (mPosition < types.size()) {
                            // Example: with five categories and classify_position 2, the third
                            // category's children fill the grid.
                            mRightAdapter.reset(types.get(mPosition).getChildren());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseBean<List<AllType>>> call, @NonNull Throwable t) {
                        // On a transport failure both lists stay empty.
                        ToastUtils.showErrorMessage(mContext);
                    }
                });
    }
}
