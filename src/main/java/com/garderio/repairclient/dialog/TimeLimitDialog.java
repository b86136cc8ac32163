/*
 * Centered status dialog, three quarters of the screen width, showing an image, a status title, a
 * message and an optional confirm button beside a close icon. Callers set these through the
 * setters, register a callback and show it; the confirm button reports onSure and then dismisses,
 * while the close icon dismisses without any callback.
 */
package com.garderio.repairclient.dialog;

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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garderio.repairclient.R;

public class TimeLimitDialog extends Dialog implements View.OnClickListener {

    private OrderCallback mListener;
    private final TextView tv_status;
    private final ImageView img_status;
    private final TextView tvTip;
    private Button btSure;
    private Context mContext;

    public TimeLimitDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_timelimit,null);
        setContentView(contentView);
        img_status = contentView.findViewById(R.id.img_status);
        tv_status = contentView.findViewById(R.id.tv_status);
        tvTip = contentView.findViewById(R.id.dialog_tip);
        btSure = contentView.findViewById(R.id.dialog_sure);
        ImageView img_close = contentView.findViewById(R.id.img_close);
        img_close.setOnClickListener(this);
        btSure.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Display d = getWindow().getWindowManager().getDefaultDisplay(); //获取屏幕宽、高用
        WindowManager.LayoutParams lp = getWindow().getAttributes(); //获取对话框当前的参数值

        lp.gravity = Gravity.CENTER;
        lp.width = d.getWidth() * 3/4; //宽度设置为屏幕的0.75

        getWindow().setAttributes(lp);
    }
    /**
     * Expects a drawable resource id, which replaces the status image.
     */
    public void setImaStatus(int img){
        img_status.setImageResource(img);
    }
    /**
     * Writes to the status text view rather than the window title; as a String overload it is
     * picked over Dialog's CharSequence setTitle, and null or empty input is ignored.
     */
    public void setTitle(String title){
        if (!TextUtils.isEmpty(title)) {
            tv_status.setText(title);
        }
    }
    public void setTip(String tip){
        if (!TextUtils.isEmpty(tip)) {
            tvTip.setText(tip);
        }
    }
    /**
     * Shows or hides only the confirm button, taking a View visibility constant such as View.GONE.
     */
    public void setVisibility(int visibility){
        btSure.setVisibility(visibility);
    }
    public void setCallback(OrderCallback callbackListener){
        this.mListener=callbackListener;
    }

    @Override
    public void onClick(View v) {
        // The close icon has no case here, so its click skips the callback and goes straight to
        // dismiss.
        switch (v.getId()){
            case R.id.dialog_sure:
                if (mListener!=null){
                    mListener.onSure();
                }
                break;
        }
        dismiss();
    }

    public interface OrderCallback {

        /**
         * 确定
         */
        void onSure();

    }

}
