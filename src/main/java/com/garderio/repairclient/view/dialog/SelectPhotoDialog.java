/*
 * Presents three buttons, local, camera and cancel, in a full-width sheet pinned to the bottom of
 * the screen. The caller sets a target ImageView and an onPhotoSelect listener. The local and
 * camera buttons forward that ImageView to the matching listener method, and every button then
 * dismisses the dialog.
 */
package com.garderio.repairclient.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.garderio.repairclient.R;
import com.lz.selectphoto.utils.TDevice;

public class SelectPhotoDialog extends Dialog implements View.OnClickListener{

    private Context mContext;
    /**
     * Passed back unchanged to the listener, so it receives the view the caller chose; it is null
     * if setImageView was never called.
     */
    private ImageView mImageView;
    private onPhotoSelect mListener;

    public SelectPhotoDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        // Kept for onCreate, which needs a context to convert the sheet height from dp.
        this.mContext=context;
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_photo, null);
        setContentView(view);
        Button pByLocal = (Button) view.findViewById(R.id.photo_local);
        Button pByCamera = (Button) view.findViewById(R.id.photo_camera);
        Button cancel = (Button) view.findViewById(R.id.photo_cancel);
        pByLocal.setOnClickListener(this);
        pByCamera.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager manager = getWindow().getWindowManager();
        Display d = manager.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The sheet takes the full display width and a fixed 225dp height, anchored by BOTTOM
        // gravity.
        p.width = d.getWidth();
        p.gravity = Gravity.BOTTOM;
        p.height= (int) TDevice.dp2px(mContext,225);
        getWindow().setAttributes(p);
    }
    public void setImageView(ImageView iv){
        this.mImageView=iv;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.photo_local:
                if(mListener!=null){
                    mListener.onLocal(mImageView);
                }
                break;
            case R.id.photo_camera:
                if(mListener!=null){
                    mListener.onCamera(mImageView);
                }
                break;
            // Cancel calls no listener and falls through to the dismiss below.
            case R.id.photo_cancel:
                break;
        }
        // Dismisses after the listener method has returned, for all three buttons.
        this.dismiss();
    }

    public void setOnPhotoSelectListener(onPhotoSelect listener){
        this.mListener=listener;
    }

    public interface onPhotoSelect{
        void onLocal(ImageView iv);
        void onCamera(ImageView iv);
    }
}
