/*
 * Shows a web page for one life-tip item and lets the user share it to WeChat or QQ. The intent
 * extras are read in initView, and initData then starts an async fetch that fills intro and
 * headUrl and asks for storage permission. The page URL is loaded once the window is attached. The
 * share icon opens a bottom sheet whose buttons route back into onClick, and the share methods
 * read the title, intro, shareUrl and headUrl fields. A wait dialog shown by the share methods is
 * hidden by the QQ listener or by onPause.
 */
package com.garderio.repairclient.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.garderio.repairclient.R;
import com.garderio.repairclient.account.AccountHelper;
import com.garderio.repairclient.api.APIClient;
import com.garderio.repairclient.base.BaseBean;
import com.garderio.repairclient.base.WebViewActivity;
import com.garderio.repairclient.bean.LifeCommonInfoBean;
import com.garderio.repairclient.utils.ToastUtils;
import com.garderio.repairclient.utils.WxShareAndLoginUtils;
import com.garderio.repairclient.view.dialog.AlertHelper;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener for the bound views and the share sheet, and as the
 * EasyPermissions callback target for the storage request.
 */
public class LifeCommonDetailActivity extends WebViewActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    private String lifeId;
    private String shareUrl;
    /**
     * Share image URL, set only after a successful info fetch; until then it is null.
     */
    private String headUrl;
    /**
     * Share summary; a null or empty server intro becomes "", and it stays null until a successful
     * fetch.
     */
    private String intro;
    private String title;
    private String url;
    private String userToken;

    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.same_top_icon)
    ImageView sameTopIcon;

    public static final int LOCAL_REQUEST = 0;
    private static final String QQ_API_KEY = "YOUR_QQ_APP_ID";
    /**
     * Replaced by a new dialog each time the share icon is tapped.
     */
    Dialog bottomDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets a permit-all thread policy on every API level above 9, so StrictMode does not flag
        // disk or network work on the main thread.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_life_common_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        // Falls back to "" when no token is stored.
        userToken = AccountHelper.getToken(this, "");
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        shareUrl = getIntent().getStringExtra("shareUrl");
        lifeId = getIntent().getStringExtra("lifeId");
        // The title is kept to one line and cut with an ellipsis at the end when too long.
        sameTopTitle.setText(title);
        sameTopTitle.setSingleLine();
        sameTopTitle.setEllipsize(TextUtils.TruncateAt.END);
        sameTopIcon.setVisibility(View.VISIBLE);
        sameTopIcon.setImageResource(R.mipmap.share_shenhuoxiaochangshi);
    }

    @Override
    protected void initData() {
        super.initData();
        // The fetch is asynchronous, so a share started before it returns sends null intro and
        // headUrl.
        getLifeCommonInfo(userToken, lifeId);
        requestExternalStorage();
    }

    /**
     * Loads the page only once the window exists.
     */
    @Override
    public void onAttachedToWindow() {
        //加载你的url
        loadUrl(url);
    }


    /**
     * This handler serves both bound header views and the share-sheet buttons, which
     * showShareDialog wires to this listener. WeChat flag 0 is friend and 1 is moments; QQ flag 1
     * is Qzone and 0 is friend.
     */
    @Override
    @OnClick({R.id.ll_back, R.id.same_top_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.same_top_icon:
                showShareDialog();
                break;
            case R.id.share_wchat_friend:
                WeChatShare(0);
                // Each share button also logs the same "recommend" analytics event after starting
                // its share.
                MobclickAgent.onEvent(LifeCommonDetailActivity.this, "recommend");
                break;
            case R.id.share_wchat_circle:
                WeChatShare(1);
                MobclickAgent.onEvent(LifeCommonDetailActivity.this, "recommend");
                break;
            case R.id.share_qq_circle:
                QQShare(1);
                MobclickAgent.onEvent(LifeCommonDetailActivity.this, "recommend");
                break;
            case R.id.share_qq_friend:
                QQShare(0);
                MobclickAgent.onEvent(LifeCommonDetailActivity.this, "recommend");
                break;
            default:
                break;
        }
    }

    /**
     * Builds a full-width sheet pinned to the bottom of the screen; tapping outside it cancels it.
     */
    private void showShareDialog() {
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.share_layout, null);
        contentView.findViewById(R.id.share_wchat_friend).setOnClickListener(this);
        contentView.findViewById(R.id.share_wchat_circle).setOnClickListener(this);
        contentView.findViewById(R.id.share_qq_friend).setOnClickListener(this);
        contentView.findViewById(R.id.share_qq_circle).setOnClickListener(this);
        bottomDialog.setContentView(contentView);
        // Read only after setContentView, because a view inflated with a null parent has no layout
        // params until it is added.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.show();
    }

    private void getLifeCommonInfo(String userToken, final String messageId) {
        // Retrofit delivers onResponse and onFailure later through the enqueue callback.
        Call<BaseBean<LifeCommonInfoBean>> task = APIClient.getInstance().getAPIService().getLifeCommonInfo(userToken, messageId);
        task.enqueue(new Callback<BaseBean<LifeCommonInfoBean>>() {
            @Override
            public void onResponse(Call<BaseBean<LifeCommonInfoBean>> call, Response<BaseBean<LifeCommonInfoBean>> response) {
                BaseBean<LifeCommonInfoBean> data = response.body();
                // A non-2xx reply or an empty body leaves body() null, which is reported the same
                // way as a network failure.
                if (data == null) {
                    ToastUtils.showErrorMessage(LifeCommonDetailActivity.this);
                    return;
                }
                data.getMessage();
                if (data.isSuccess()) {
                    // Normalises the intro, so a null or "" from the server is stored as "".
                    if (data.getData().getIntro() != null && !"".equals(data.getData().getIntro())) {
                        intro = data.getData().getIntro();
                    } else {
                        intro = "";
                    }
                    // The server's picture path is appended to a fixed host prefix; for example, a
                    // path "/p/1.png" gives the prefix followed by "/p/1.png".
                    headUrl = "http://www.server.example" + data.getData().getPic_path();
                    AccountHelper.saveFXIcon(LifeCommonDetailActivity.this, headUrl);
                }
            }

            @Override
            public void onFailure(Call<BaseBean<LifeCommonInfoBean>> call, Throwable t) {
                // Network or conversion failures only show the error toast, leaving intro and
                // headUrl unchanged.
                ToastUtils.showErrorMessage(LifeCommonDetailActivity.this);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving for WeChat or QQ pauses this activity, which clears the "launching" wait dialog;
        // the WeChat path has no other place here that hides it.
        hideWaitDialog();
    }

    /**
     * EasyPermissions calls this method again after LOCAL_REQUEST is granted; by then
     * hasPermissions is true, so nothing further happens.
     */
    @AfterPermissionGranted(LOCAL_REQUEST)
    private void requestExternalStorage() {
        //检查读写手机存储的权限
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            // 没有权限，进行权限请求
            EasyPermissions.requestPermissions(this, "请打开读写手机存储权限", LOCAL_REQUEST, perms);
            // This toast appears as soon as the request starts, whatever the user later chooses.
            ToastUtils.showCustomToast(LifeCommonDetailActivity.this, "你可能无法操作某些功能");
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Left empty because a grant is handled by re-running requestExternalStorage.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == LOCAL_REQUEST) {
            // On denial a dialog offers the app's settings page; its cancel button only shows a
            // warning toast.
            AlertHelper.getMessageDialog(this, "", "没有权限, " +
                            "你需要去设置中开启读取手机存储权限.", "去设置", "取消", false, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // This app's own details page, where the permission is granted.
                            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.parse("package:" + getPackageName())));
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ToastUtils.showCustomToast(mContext, "你不开启储存权限，分享功能可能会手影响，请您悉知");
                        }
                    }).show();
        }

    }


    /**
     * 微信分享
     */
    private void WeChatShare(int flag) {
        // Flag 0 shares to a WeChat friend and any other value goes to moments, so flag 1 gives
        // WECHAT_MOMENT. The bundled logo bitmap is passed along with headUrl.
        showWaitDialog("启动微信中...");
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.app_share_logo);
        WxShareAndLoginUtils.WxUrlShare(mContext, shareUrl, title, intro, bitmap, headUrl, flag == 0 ? WxShareAndLoginUtils.WECHAT_FRIEND : WxShareAndLoginUtils.WECHAT_MOMENT);
    }

    /**
     * QQ分享
     */
    private void QQShare(int flag) {
        showWaitDialog("启动QQ中...");

        // A new Tencent instance is created for every share, using QQ_API_KEY.
        Tencent tencent = Tencent.createInstance(QQ_API_KEY, this);

        Bundle bundle = new Bundle();
        if (flag == 1) {
            // 自动打开QQ空间
            bundle.putInt("cflag", 1);
        } else {
            // Any flag other than 1 sets req_type to 1 instead, so the bundle carries only one of
            // these two keys.
            bundle.putInt("req_type", 1);
        }

        bundle.putString("title", title);
        bundle.putString("summary", intro);
        bundle.putString("targetUrl", shareUrl);
        bundle.putString("imageUrl", headUrl);
        // Uses the same fields as the WeChat path, so both shares send identical title, summary,
        // link and image.
        tencent.shareToQQ(this, bundle, new MyTencentListener());
    }

    /**
     * Every outcome, whether completed, failed or cancelled, only hides the wait dialog; the
     * result object and error are ignored.
     */
    private class MyTencentListener implements IUiListener {
        @Override
        public void onComplete(Object object) {
            hideWaitDialog();
        }

        @Override
        public void onError(UiError uiError) {
            hideWaitDialog();
        }

        @Override
        public void onCancel() {
            hideWaitDialog();
        }
    }

}
