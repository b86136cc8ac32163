/*
 * Lists the user's saved addresses and lets each row edit, delete or mark the address as the
 * default. The default is kept as a string id in mAddressId. It is read from AccountHelper at
 * construction and in notifyAddress, then compared with each row's id at bind time to pick the
 * selected or normal icon. Edit launches AddAddressActivity through the host activity. Setting the
 * default and deleting enqueue Retrofit calls whose callbacks update AccountHelper, the cached id
 * and the list.
 */
package com.garderio.repairclient.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garderio.repairclient.R;
import com.garderio.repairclient.account.AccountHelper;
import com.garderio.repairclient.activity.AddAddressActivity;
import com.garderio.repairclient.activity.DefaultAddressActivity;
import com.garderio.repairclient.api.APIService;
import com.garderio.repairclient.base.BaseBean;
import com.garderio.repairclient.base.BaseRecyclerAdapter;
import com.garderio.repairclient.bean.AddressInfo;
import com.garderio.repairclient.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressAdapter extends BaseRecyclerAdapter<AddressInfo> {

    /**
     * Current default address id as text, compared against String.valueOf(addressInfo.getId()); an
     * empty value matches no row, so every row shows the normal icon.
     */
    private String mAddressId;
    /**
     * Host screen used to start the edit activity, so the result comes back to it with request
     * code 4.
     */
    private DefaultAddressActivity mActivity;
    /**
     * Used only for the modifyUserInfo call that changes the default; deletion reads its token
     * from AccountHelper instead.
     */
    private String userToken;
    private int userId;
    /**
     * When false, tapping delete only shows a prompt toast and sends no request.
     */
    private boolean isDelete;
    private APIService apiService;

    public AddressAdapter(DefaultAddressActivity mActivity, Context context, String userToken, int userId, boolean isDelete, APIService apiService) {
        super(context, 0);
        this.mActivity = mActivity;
        mAddressId = AccountHelper.getAddressId(mContext, "");
        this.userToken = userToken;
        this.userId = userId;
        this.isDelete = isDelete;
        this.apiService = apiService;
    }

    /**
     * Reloads the stored default id into the cache without refreshing any views; rows reflect it
     * the next time they are bound.
     */
    public void notifyAddress() {
        mAddressId = AccountHelper.getAddressId(mContext, "");
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.layout_address_item, parent, false);
        return new AddressHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, AddressInfo addressInfo, int position) {

        AddressHolder addressHolder = (AddressHolder) holder;

        addressHolder.tvName.setText(addressInfo.getReal_name());
        addressHolder.tvPhone.setText(addressInfo.getPhone());
        String street = addressInfo.getStreet();
        String doorplate = addressInfo.getDoorplate();
        // Street and doorplate are joined with no separator, e.g. street "Main St" and doorplate
        // "5" display as "Main St5".
        String address = street + doorplate;
        addressHolder.tvAddress.setText(address);
        // 显示已选择的地址
        addressHolder.ivDefault.setImageResource(TextUtils.equals(String.valueOf(addressInfo.getId()), mAddressId) ?
                R.mipmap.my_morendizhi_select : R.mipmap.my_morendizhi_nor);

        // Listeners are reattached on every bind so each one captures this row's AddressInfo
        // rather than whatever the holder showed before.
        cancelClickEvent(addressHolder, addressInfo);

    }

    //不同的点击事件
    private void cancelClickEvent(AddressHolder addressHolder, AddressInfo addressInfo) {

        addressHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDelete) {
                    deleteAddress(addressInfo);
                } else {
                    ToastUtils.showTextToast(mContext, "请选择地址");//选择地址
                }
            }
        });
        addressHolder.llDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDefaultAddress(addressInfo);
            }

        });
        addressHolder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editAddress(addressInfo);
            }
        });
    }

    private void editAddress(AddressInfo addressInfo) {
        Intent intent = new Intent(mContext, AddAddressActivity.class);
        intent.putExtra("from", "edit");
        intent.putExtra("addressInfo", addressInfo);
        mActivity.startActivityForResult(intent, 4);
    }

    /**
     * Returns without a request when the tapped row is already the default, e.g. row id 17 while
     * mAddressId is "17".
     */
    private void setDefaultAddress(AddressInfo addressInfo) {
        if (TextUtils.equals(String.valueOf(addressInfo.getId()), mAddressId)) {
            return;
        }
        saveDefaultAddress(addressInfo.getId());
    }

    private void saveDefaultAddress(int id) {

        // Only the fifth argument, the new id as text, is filled; the other profile fields are
        // passed as null.
        Call<BaseBean<String>> baseBeanCall = apiService.modifyUserInfo(userToken, userId, null, null, null, String.valueOf(id), null);

        baseBeanCall.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                BaseBean<String> baseBean = response.body();
                if (baseBean == null) {
                    ToastUtils.showErrorMessage(mContext);
                    return;
                }
                // On success the id is persisted and cached together, then every row is redrawn
                // because both the old and new default icons change; an unsuccessful body gives no
                // feedback.
                if(baseBean.isSuccess()){
                    AccountHelper.saveAddressId(mContext, String.valueOf(id));
                    mAddressId = String.valueOf(id);
                    notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(mContext);
            }
        });

    }

    private void deleteAddress(AddressInfo addressInfo) {
        String token = AccountHelper.getToken(mContext, "");

        Call<BaseBean<String>> baseBeanCall = apiService.deleteAddress(token, addressInfo.getId());
        baseBeanCall.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                BaseBean<String> baseBean = response.body();
                if (baseBean == null) {
                    ToastUtils.showErrorMessage(mContext);
                    return;
                }
                String msg = baseBean.getMessage();
                // Removal needs both the success flag and a message exactly equal to the deletion
                // text; any other message is still toasted below but leaves the list unchanged.
                if (baseBean.isSuccess() && TextUtils.equals(msg, "删除成功")) {
                    // If the deleted row was the default, the stored default id is emptied so it
                    // no longer points at the removed address.
                    if (TextUtils.equals(String.valueOf(addressInfo.getId()), mAddressId)) {
                        //删除的是默认地址
                        //清空地址id
                        AccountHelper.saveAddressId(mContext, "");
                    }
                    removeItem(addressInfo);
                }
                ToastUtils.showCustomToast(mContext, msg);
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(mContext);
            }
        });

    }

    /**
     * Looks up the row's views once per inflated layout; llDefault is the tap target for setting
     * the default and ivDefault shows its state.
     */
    private class AddressHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvPhone;
        TextView tvAddress;
        ImageView ivDefault;
        LinearLayout llDefault;
        TextView tvEdit;
        TextView tvDelete;

        private AddressHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.address_name);
            tvPhone = itemView.findViewById(R.id.address_phone);
            tvAddress = itemView.findViewById(R.id.address_info);
            ivDefault = itemView.findViewById(R.id.address_default_set);
            llDefault = itemView.findViewById(R.id.ll_address_default_set);
            tvEdit = itemView.findViewById(R.id.address_edit);
            tvDelete = itemView.findViewById(R.id.address_delete);
        }
    }

}
