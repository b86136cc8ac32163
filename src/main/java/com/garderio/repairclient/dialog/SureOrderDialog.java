/*
 * Centered notice dialog, four fifths of the screen width, that reports nothing back; the
 * constructor wires a single view with id ll so that tapping it dismisses the dialog.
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
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.garderio.repairclient.R;

public class SureOrderDialog extends Dialog implements View.OnClickListener {

    private final LinearLayout ll;

    public SureOrderDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_sure_order,null);
        setContentView(contentView);
        ll = contentView.findViewById(R.id.ll);
        ll.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Display d = getWindow().getWindowManager().getDefaultDisplay(); //获取屏幕宽、高用
        WindowManager.LayoutParams lp = getWindow().getAttributes(); //获取对话框当前的参数值

        lp.gravity = Gravity.CENTER;
        // Multiplication precedes integer division: a 720-pixel display gives 720*4=2880, then
        // 2880/5=576 pixels.
        lp.width = d.getWidth() * 4/5; //宽度设置为屏幕的0.8

        getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // The switch is keyed on the view id, though ll is the only view registered as a click
        // target.
        switch (v.getId()){
            case R.id.ll:
                dismiss();
                break;
        }
    }


}
