/*
 * Builds the chat screen in code with fixed Chinese labels. A send only adds the trimmed,
 * non-empty text to the transcript on screen, whereas the Meiqia SDK's activity sends messages to
 * its service.
 */
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the Meiqia customer-service SDK (com.meiqia.meiqiasdk), which no registry serves:
 * a plain chat screen. A back control closes it; what the user sends is added to the
 * conversation shown on screen (no agent answers here).
 */
public class MQConversationActivity extends Activity {

    private TextView conversation;
    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout top = new LinearLayout(this);
        top.setGravity(Gravity.CENTER_VERTICAL);
        TextView back = new TextView(this);
        back.setText("返回");
        back.setPadding(24, 24, 24, 24);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        top.addView(back);
        TextView title = new TextView(this);
        title.setText("在线客服");
        top.addView(title);
        root.addView(top);

        conversation = new TextView(this);
        conversation.setText("您好，请问有什么可以帮您？");
        conversation.setPadding(24, 24, 24, 24);
        root.addView(conversation, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bottom = new LinearLayout(this);
        input = new EditText(this);
        bottom.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (text.length() > 0) {
                    conversation.append("\n我：" + text);
                    input.setText("");
                }
            }
        });
        bottom.addView(send);
        root.addView(bottom);
        setContentView(root);
    }
}
