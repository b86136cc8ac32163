package com.garderio.repairclient.base;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.garderio.repairclient.R;
import com.garderio.repairclient.view.dialog.AlertHelper;

/**
 * Base of the screens: sets the layout, binds the views, then runs initView and initData.
 * Every screen finishes on the "action.exit" broadcast.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private static final String ACTION_EXIT = "action.exit";

    protected Context mContext;
    private ProgressDialog mWaitDialog;

    private final BroadcastReceiver mExitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        IntentFilter filter = new IntentFilter(ACTION_EXIT);
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mExitReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mExitReceiver, filter);
        }
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    /**
     * Runs after the views are bound.
     */
    protected void initView() {
    }

    /**
     * Runs after initView.
     */
    protected void initData() {
    }

    /**
     * Shows the title in the top bar (same_top_title), whose back control (ll_back) closes the screen.
     */
    protected void initTopBar(String title) {
        ((TextView) findViewById(R.id.same_top_title)).setText(title);
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Shows the wait dialog, which the back key closes (a touch outside does not); while it is open
     * a second call keeps the first message.
     */
    protected void showWaitDialog(String message) {
        if (mWaitDialog == null || !mWaitDialog.isShowing()) {
            mWaitDialog = AlertHelper.getProgressDialog(this, message, false);
            mWaitDialog.setCancelable(true);
        }
        mWaitDialog.show();
    }

    protected void hideWaitDialog() {
        if (mWaitDialog != null) {
            mWaitDialog.dismiss();
            mWaitDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mExitReceiver);
        hideWaitDialog();
        super.onDestroy();
    }
}
