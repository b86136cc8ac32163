/*
 * Shows a list of coupons in a modal dialog. The constructor inflates the layout, wires the close
 * and claim buttons to onClick, and attaches an UnReadTicAdapter to the recycler. Callers then
 * pass the coupons to setAdapter, which sizes the recycler before handing the list to the adapter.
 * Either button dismisses the dialog.
 */
package com.garderio.repairclient.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garderio.repairclient.R;
import com.garderio.repairclient.adapter.UnReadTicAdapter;
import com.garderio.repairclient.bean.CouponList;
import com.garderio.repairclient.utils.FullyLinearLayoutManager;
import com.lz.selectphoto.utils.TDevice;
import com.garderio.repairclient.utils.ToastUtils;

import java.util.List;

public class CouponDialog extends Dialog implements View.OnClickListener{
    private Context mContext;
    private final UnReadTicAdapter unReadTicAdapter;
    private RecyclerView unreadRecycler;

    public CouponDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.mContext=context;
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_coupon_info, null);
        setContentView(view);
        view.findViewById(R.id.coupon_close).setOnClickListener(this);
        unreadRecycler = (RecyclerView)view. findViewById(R.id.unread_recycler);
        unreadRecycler.setLayoutManager(new FullyLinearLayoutManager(context));
        unreadRecycler.setHasFixedSize(false);
        // The adapter receives this dialog as well as the context.
        unReadTicAdapter = new UnReadTicAdapter(context,this);
        unreadRecycler.setAdapter(unReadTicAdapter);
        view.findViewById(R.id.but_dia).setOnClickListener(this);

        // Touching outside does not cancel, so the dialog closes only through its buttons or the
        // back key.
        setCanceledOnTouchOutside(false);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * More than two coupons fix the recycler at 208dp, so three coupons scroll inside that height,
     * while two or fewer wrap their content. A null list skips the resizing but is still passed to
     * addAll.
     */
    public void setAdapter(List<CouponList> coupon){
        if (coupon!=null){
            // The cast requires the recycler's parent to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) unreadRecycler.getLayoutParams();
            if (coupon.size()>2){
                layoutParams.height= (int) TDevice.dp2px(mContext,208);
            }else {
                layoutParams.height=LinearLayout.LayoutParams.WRAP_CONTENT;
            }
            unreadRecycler.setLayoutParams(layoutParams);
        }
        unReadTicAdapter.addAll(coupon);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.coupon_close:
                dismiss();
                break;
            // The claim button only shows a toast and closes; no other work is done here.
            case R.id.but_dia:
                ToastUtils.showTextToast(mContext,"领取成功\n请在我的优惠券中查看");
                this.dismiss();
                break;

        }
    }
}
