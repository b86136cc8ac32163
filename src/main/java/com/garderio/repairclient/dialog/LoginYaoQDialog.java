/*
 * Centered dialog that collects an invitation code: the constructor inflates the layout and wires
 * the close icon and confirm button to this class, onCreate sizes the window, and onClick either
 * dismisses or hands the trimmed code to the callback set through setCallback. Confirming does not
 * dismiss the dialog, so closing it after a good code is left to the caller.
 */
package com.garderio.repairclient.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.garderio.repairclient.R;
import com.garderio.repairclient.utils.StringUtils;
import com.garderio.repairclient.utils.ToastUtils;

public class LoginYaoQDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private OrderCallback mListener;
    private final ImageView img_close;
    private final EditText edit_code;
    private Button btSure;

    public LoginYaoQDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.mContext=context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_yaoqing,null);
        setContentView(contentView);
        img_close = contentView.findViewById(R.id.img_close);
        edit_code = contentView.findViewById(R.id.edit_code);
        btSure = contentView.findViewById(R.id.dialog_sure);
        img_close.setOnClickListener(this);
        btSure.setOnClickListener(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Display d = getWindow().getWindowManager().getDefaultDisplay(); //获取屏幕宽、高用
        WindowManager.LayoutParams lp = getWindow().getAttributes(); //获取对话框当前的参数值

        lp.gravity = Gravity.CENTER;
        // Multiplication runs before integer division, so a 1080-pixel-wide display gives
        // 1080*4=4320, then 4320/5=864 pixels.
        lp.width = d.getWidth() * 4/5; //宽度设置为屏幕的0.8

        getWindow().setAttributes(lp);
    }

    public void setCallback(OrderCallback callbackListener){
        this.mListener=callbackListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dialog_sure:
                // Without a registered callback the confirm tap does nothing, not even the
                // empty-code toast.
                if (mListener!=null) {
                    // Trimmed input that is blank shows a toast instead of calling back; otherwise
                    // the code is passed on with surrounding whitespace removed.
                    if (StringUtils.isBlank(edit_code.getText().toString().trim())) {
                        ToastUtils.showTextToast(mContext, "邀请码不能为空");
                    } else {
                        mListener.onSure(edit_code.getText().toString().trim());
                    }
                }
                break;
            case R.id.img_close:
                dismiss();
                break;
        }
    }

    public interface OrderCallback {

        void onSure(String code);
    }

}
