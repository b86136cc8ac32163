/*
 * Shows the same two-button confirmation dialog as OrderDialog, loaded from the refund layout. It
 * is centred at three quarters of the display width, and its tip text can be replaced with setTip.
 * The sure button calls the registered OrderCallback before the dialog dismisses.
 */
package com.garderio.repairclient.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garderio.repairclient.R;

public class OrderRefundDialog extends Dialog implements View.OnClickListener{

    private final TextView tvTip;
    private Context mContext;
    private OrderCallback mListener;

    public OrderRefundDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_refund_order, null);
        setContentView(view);
        tvTip = (TextView) view.findViewById(R.id.dialog_tip);
        Button cancel = (Button) view.findViewById(R.id.dialog_cancel);
        Button sure = (Button) view.findViewById(R.id.dialog_sure);
        cancel.setOnClickListener(this);
        sure.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager manager = getWindow().getWindowManager();
        Display d = manager.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.gravity = Gravity.CENTER;
        // For example, a display 720 px wide gives a dialog 540 px wide.
        p.width = d.getWidth() * 3 / 4;
        getWindow().setAttributes(p);
    }
    public void setTip(String msg){
        // Null or empty text leaves the tip from the layout unchanged.
        if (!TextUtils.isEmpty(msg)){
            tvTip.setText(msg);
        }
    }
    /**
     * Passing null clears the listener, and the sure button then only dismisses.
     */
    public void setCallback(OrderCallback callback){
        this.mListener=callback;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dialog_cancel:

                break;
            case R.id.dialog_sure:
                if(mListener!=null){
                    mListener.onSure();
                }
                break;
        }
        // Every button press closes the dialog, after onSure when the sure button was tapped.
        this.dismiss();
    }

    /**
     * This is its own nested type, distinct from OrderDialog.OrderCallback, so a listener written
     * for one cannot be registered on the other.
     */
    public interface OrderCallback{
        void onSure();
    }
}
