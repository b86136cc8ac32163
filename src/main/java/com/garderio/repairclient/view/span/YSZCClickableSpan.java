/*
 * Draws a clickable span of text in blue. Tapping it starts MySettingWebViewActivity with the
 * extra webType set to "yinsi", using the context given to the constructor.
 */
package com.garderio.repairclient.view.span;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.garderio.repairclient.activity.MySettingWebViewActivity;

public class YSZCClickableSpan extends ClickableSpan{

    String string;
    Context context;
    public YSZCClickableSpan(String string, Context context){
        this.string = string;
        this.context = context;
    }

    // 重写updateDrawState方法, 给文字设置颜色
    @Override
    public void updateDrawState(TextPaint ds){
        // Because super is not called, the span gets only this colour and none of ClickableSpan's
        // default underline.
        ds.setColor(Color.BLUE);
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(context, MySettingWebViewActivity.class);
        intent.putExtra("webType","yinsi");
        context.startActivity(intent);
    }
}
