/*
 * Two-button confirmation dialog whose message is either an agreement notice with clickable links
 * or plain text converted from HTML, chosen by the desc string passed to the constructor. The
 * constructor wires both buttons and stops taps outside the window from closing it; onCreate
 * centers the window at three quarters of the screen width. Callers set title, tip and button
 * labels, register a callback, then show it; each button reports onSure or onCancel and then the
 * dialog dismisses.
 */
package com.garderio.repairclient.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garderio.repairclient.R;
import com.garderio.repairclient.utils.StringUtils;
import com.garderio.repairclient.view.span.YHXYClickableSpan;
import com.garderio.repairclient.view.span.YSZCClickableSpan;

public class SplashDialog extends Dialog implements View.OnClickListener {

    private OrderCallback mListener;
    private final TextView tv_title;
    private final TextView tvTip;
    private final TextView btCancel;
    private final TextView btSure;
    private Context mContext;
    /**
     * Mode marker read by setTip; it must be non-null whenever setTip receives non-empty text,
     * because equals is called on it.
     */
    private String desc="";

    public SplashDialog(@NonNull Context context,String desc) {
        super(context, R.style.DialogStyle);
        this.mContext=context;
        this.desc=desc;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_two_btn,null);
        setContentView(contentView);
        tv_title = contentView.findViewById(R.id.tv_title);
        tvTip = contentView.findViewById(R.id.dialog_tip);
        btCancel = contentView.findViewById(R.id.dialog_cancel);
        btSure = contentView.findViewById(R.id.dialog_sure);
        btCancel.setOnClickListener(this);
        btSure.setOnClickListener(this);
        // Outside taps no longer close the dialog, so the user has to pick a button; other cancel
        // paths such as the back key are not switched off here.
        this.setCanceledOnTouchOutside(false);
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

    public void setTitle(String title){
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
    }
    public void setTip(String tip){
        if (!TextUtils.isEmpty(tip)) {
            // Only the exact value xieyi selects the agreement layout; any other value falls
            // through to HTML rendering.
            if (desc.equals("xieyi")){
                SpannableString yhxy = new SpannableString("《用户协议》");
                SpannableString yszc = new SpannableString("《隐私政策》");
                YHXYClickableSpan yhxyClickableSpan = new YHXYClickableSpan("《用户协议》",mContext);
                YSZCClickableSpan yszcClickableSpan = new YSZCClickableSpan("《隐私政策》",mContext);
                // Each span covers its whole bracketed label, from index 0 to the label's length.
                yhxy.setSpan(yhxyClickableSpan,0,yhxy.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                yszc.setSpan(yszcClickableSpan,0,yszc.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // Order matters: setText resets the view to the caller's tip, and the appends that
                // follow add the two linked labels, the joining word and the fixed closing
                // paragraph after it.
                tvTip.setText(tip);
                tvTip.append(yhxy);
                tvTip.append("及");
                tvTip.append(yszc);
                tvTip.append("了解我们对您使用我们APP制定的规则，您个人信息的处理以及申请权限的目的和使用范围。\n" +
                        "经您确认后，本用户协议和隐私权政策即在您和本应用之间产生法律效力。请您务必在注册之前认真阅读全部服务协议内容，如有任何疑问，可向本应用客服咨询。");
                // Without LinkMovementMethod the TextView would not pass taps on to the clickable
                // spans.
                tvTip.setMovementMethod(LinkMovementMethod.getInstance());
            }else {
                // Concatenating with an empty string turns the parsed HTML into a plain String, so
                // the markup is stripped and its styling is not kept.
                tvTip.setText(Html.fromHtml(tip)+"");
            }
        }
    }
    public void setLeftBtnTxt(String txt){
        if (!StringUtils.isBlank(txt)) {
            btCancel.setText(txt);
        }
    }
    public void setRightBtnTxt(String txt){
        if (!StringUtils.isBlank(txt)) {
            btSure.setText(txt);
        }
    }
    public void setCallback(OrderCallback callbackListener){
        this.mListener=callbackListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dialog_sure:
                if (mListener!=null)mListener.onSure();
                break;
            case R.id.dialog_cancel:
                if (mListener!=null)mListener.onCancel();
                break;
        }
        dismiss();
    }

    public interface OrderCallback {
        
        /**
         * 取消
         */
        void onCancel();

        /**
         * 确定
         */
        void onSure();

    }

}
