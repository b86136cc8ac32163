/*
 * Centered, three-quarter-width dialog showing a title, a styled message and a confirm button,
 * with a close icon beside them. Callers fill it through setTitle, setTip and setVisibility,
 * register a callback, then show it; a click on either wired view reports onSure and then
 * dismisses.
 */
package com.garderio.repairclient.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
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

public class RewardMDialog extends Dialog implements View.OnClickListener {

    private OrderCallback mListener;
    private final TextView tv_title;
    private final TextView tvTip;
    private Button btSure;
    private Context mContext;

    public RewardMDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_rewardmoney,null);
        setContentView(contentView);
        tv_title = contentView.findViewById(R.id.tv_title);
        tvTip = contentView.findViewById(R.id.tv_money);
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
        // Integer arithmetic multiplies first: a 1080-pixel display gives 1080*3=3240, then
        // 3240/4=810 pixels.
        lp.width = d.getWidth() * 3/4; //宽度设置为屏幕的0.75

        getWindow().setAttributes(lp);
    }
    /**
     * Overloads rather than overrides Dialog's CharSequence setTitle, so a String argument sets
     * the layout's title view; null or empty input leaves the layout text in place.
     */
    public void setTitle(String title){
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
    }
    /**
     * Takes a Spanned so styled text keeps its spans; null or empty input keeps the current text.
     */
    public void setTip(Spanned tip){
        if (!TextUtils.isEmpty(tip)) {
            tvTip.setText(tip);
        }
    }
    public void setVisibility(int visibility){
        btSure.setVisibility(visibility);
    }
    public void setCallback(OrderCallback callbackListener){
        this.mListener=callbackListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dialog_sure:
                if (mListener!=null){
                    mListener.onSure();
                }
                break;
            // The close icon reports onSure just like the confirm button, so callers cannot tell
            // the two apart.
            case R.id.img_close:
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
