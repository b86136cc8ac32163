/*
 * Runs a phone-number login screen: the user enters a number, requests an SMS code, types it and
 * logs in once the agreement checkbox has been ticked. Text watchers keep the phone field and the
 * enabled state of the two buttons in step with the inputs. Tapping login runs a chain:
 * initPermission, then either the system permission prompt and onRequestPermissionsResult or
 * straight to initLocation, whose location callback sets cityCode and calls userFirstLogin. An
 * optional invite-code dialog stores yaoqingCode and asks the server to check it, and that code is
 * sent with the login request. A successful login saves the returned account data through
 * AccountHelper and opens MainActivity.
 */
package com.garderio.repairclient.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.garderio.repairclient.R;
import com.garderio.repairclient.account.AccountHelper;
import com.garderio.repairclient.account.UserInfo;
import com.garderio.repairclient.api.APIClient;
import com.garderio.repairclient.base.BaseActivity;
import com.garderio.repairclient.base.BaseBean;
import com.garderio.repairclient.dialog.LoginYaoQDialog;
import com.garderio.repairclient.utils.AesUtil;
import com.garderio.repairclient.utils.AppInfoUtils;
import com.garderio.repairclient.utils.AppUtils;
import com.garderio.repairclient.utils.SelfMapUtils;
import com.garderio.repairclient.utils.StringUtils;
import com.garderio.repairclient.utils.SystemUtil;
import com.garderio.repairclient.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * ClassName:LoginActivity
 * Description:登录界面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "LoginActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.user_number)
    EditText mUserNumber;
    @BindView(R.id.user_code)
    EditText mUserCode;
    @BindView(R.id.user_login)
    Button btn_Login;

    @BindView(R.id.btn_getcode)
    Button btn_getcode;
    /**
     * Current phone number; editPhoneClick writes it on every edit as raw, untrimmed text, and the
     * invite click writes a trimmed copy. getLoginCode and the location callback read it.
     */
    private String phone;
    /**
     * Invite code from the dialog; it stays null until the user confirms one, and it is passed as
     * the last argument of userFirstLogin either way.
     */
    private String yaoqingCode;

    private LoginYaoQDialog loginYaoQDialog;
    /**
     * Snapshot of the code field taken only in initData; userFirstLogin reads the field again
     * itself.
     */
    private String code;
    @BindView(R.id.tv_yaoqing)
    TextView tv_yaoqing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 权限相关
     */
    private String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Holds those entries of permissions that are not yet granted, refilled on each initPermission
     * call.
     */
    private List<String> mPermissionList = new ArrayList<>();
    /**
     * Compared in onRequestPermissionsResult; results carrying any other request code are treated
     * as having no denial.
     */
    private final int mRequestCode = 100;
    /**
     * City code sent with the login request; the location callback replaces it with the located
     * city, or restores this default when there is no fix.
     */
    private String cityCode = "1894";

    @Override
    protected void initView() {
        super.initView();
        // Resource 0 clears the image, so the back icon shows nothing on this screen.
        ivBack.setImageResource(0);

        // Dims the activity window to half opacity while the invite dialog is showing and restores
        // full opacity on dismiss, by changing the window's alpha attribute.
        loginYaoQDialog = new LoginYaoQDialog(this);
        loginYaoQDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        loginYaoQDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.5f;
                getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        super.initData();
        // Prefills the last saved account number; the button states below are worked out by hand
        // from this value because the watchers are not attached yet.
        String number = AccountHelper.getAccount(this, "");
        mUserNumber.setText(number);
        tv_yaoqing.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        phone = mUserNumber.getText().toString();
        code = mUserCode.getText().toString();
        if (phone.length() > 0) {
            btn_getcode.setEnabled(true);
            btn_getcode.setBackgroundResource(R.drawable.sharp_theme_login_bg);
        } else {
            btn_getcode.setEnabled(false);
            btn_getcode.setBackgroundResource(R.drawable.sharp_gray_login_bg);
        }

        if (!StringUtils.isBlank(code)) {
            btn_Login.setEnabled(true);
            btn_Login.setBackgroundResource(R.drawable.sharp_theme_login_bg);
        } else {
            btn_Login.setEnabled(false);
            btn_Login.setBackgroundResource(R.drawable.sharp_gray_login_bg);
        }
        // Attached after the setText above, so that call does not run the watchers; from here on
        // each edit updates phone and the button states.
        mUserNumber.addTextChangedListener(editPhoneClick);
        mUserCode.addTextChangedListener(editCodeClick);

    }

    /**
     * Enables the code button for any non-empty text, including text made only of spaces.
     */
    TextWatcher editPhoneClick = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {
            phone = s.toString();
            if (s.length() > 0) {
                btn_getcode.setEnabled(true);
                btn_getcode.setBackgroundResource(R.drawable.sharp_theme_login_bg);
            } else {
                btn_getcode.setEnabled(false);
                btn_getcode.setBackgroundResource(R.drawable.sharp_gray_login_bg);
            }


        }
    };

    /**
     * Enables login only while the code field holds non-blank text, as judged by
     * StringUtils.isBlank.
     */
    TextWatcher editCodeClick = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!StringUtils.isBlank(s.toString())) {
                btn_Login.setEnabled(true);
                btn_Login.setBackgroundResource(R.drawable.sharp_theme_login_bg);
            } else {
                btn_Login.setEnabled(false);
                btn_Login.setBackgroundResource(R.drawable.sharp_gray_login_bg);
            }

        }
    };

    /**
     * 按钮点击事件
     *
     * @param view
     */
    @Override
    @OnClick({R.id.user_login, R.id.btn_getcode, R.id.tv_yaoqing,R.id.checkbox,R.id.tvYHXY, R.id.tvYSSM})
    public void onClick(View view) {
        // LoginActivity_ViewBinding routes each id below to this method through a debouncing
        // listener.
        switch (view.getId()) {
            case R.id.btn_getcode:
                // Exceptions thrown while encrypting the request are only printed, so the button
                // and timer stay as they were.
                try {
                    getLoginCode();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.tv_yaoqing:
                // Trimmed here, unlike the watcher's copy; onSure refuses to validate an invite
                // code while this value is blank.
                phone = mUserNumber.getText().toString().trim();
                loginYaoQDialog.show();
                loginYaoQDialog.setCallback(new LoginYaoQDialog.OrderCallback() {
                    @Override
                    public void onSure(String code) {
                        if (StringUtils.isBlank(phone)) {
                            ToastUtils.showTextToast(LoginActivity.this, "请在注册页面填写手机号信息");
                            return;
                        } else {
                            // The code is stored before the server has checked it, so
                            // userFirstLogin sends it even when valRecPhone reports failure.
                            yaoqingCode = code;
                            valRecPhone(yaoqingCode, phone);
                        }
                    }
                });

                break;
            case R.id.user_login:
                StringUtils.hideKeyboard(mUserCode);
                // isChecked starts false and only the checkbox case changes it, so login needs a
                // tick made on this screen instance.
                if (!isChecked) {
                    ToastUtils.showCustomToast(this, "请先同意闪速服务用户协议以及隐私声明");
                    return;
                }
                // Continues through permissions and location; userFirstLogin is called only from
                // the location callback.
                initPermission();
                break;
            case R.id.checkbox:
                // Toggles the local flag and saves 1 when accepted, 0 when not.
                if (!isChecked) {
                    isChecked = true;
                    AccountHelper.saveYSXYStatus(mContext, 1);
                } else {
                    isChecked = false;
                    AccountHelper.saveYSXYStatus(mContext, 0);
                }
                break;
            case R.id.tvYHXY:
                jumpAct(0);
                break;
            case R.id.tvYSSM:
                jumpAct(1);

                break;
        }
    }

    /**
     * Opens the same web view activity for both texts: type 0 passes webType "xieyi", type 1
     * passes "yinsi", and any other value starts nothing.
     */
    private void jumpAct(int type) {
        Intent intent = new Intent();
        switch (type) {
            case 0:
                intent.setClass(this, MySettingWebViewActivity.class);
                intent.putExtra("webType", "xieyi");
                startActivity(intent);
                break;
            case 1:
                intent.setClass(this, MySettingWebViewActivity.class);
                intent.putExtra("webType", "yinsi");
                startActivity(intent);
                break;
        }
    }


    /**
     * 获得城市后登录
     */
    private void initLocation() {
        // The result arrives as an AMapLocation in msg.obj, and login goes ahead whether or not a
        // fix was obtained.
        SelfMapUtils.getInstance(mContext).startLocation(
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        AMapLocation aMapLocation = (AMapLocation) msg.obj;
                        // A null result or a zero latitude or longitude counts as no fix; for
                        // example, latitude 0 with longitude 116.4 falls back to the default city
                        // code.
                        if (aMapLocation != null && aMapLocation.getLatitude() != 0 && aMapLocation.getLongitude() != 0) {
                            cityCode = aMapLocation.getCityCode();
                            userFirstLogin(phone);
                        } else {
                            cityCode = "1894";
                            userFirstLogin(phone);
                        }
                    }
                }
        );
    }

    /**
     * 获取登录验证码
     */
    private void getLoginCode() throws Exception {
        // Builds the request as brace-delimited text with unquoted keys, then encrypts it with
        // AesUtil and APIClient.PASS; phone is concatenated as-is, so a null phone becomes the
        // text null.
        String data = AesUtil.encrypt("{phone:" + phone + ",login_type:0,mark:1}", APIClient.PASS);

        APIClient.getInstance().getAPIService().getLoginCode(data).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                BaseBean<String> baseBean = response.body();
                if (baseBean == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(LoginActivity.this);
                    return;
                }
                String message = baseBean.getMessage();
                // Success needs both the flag and a non-empty message; a success with an empty
                // message shows that empty message and does not start the timer.
                if (baseBean.isSuccess() && !TextUtils.isEmpty(message)) {
                    ToastUtils.showCustomToast(mContext, "获取成功，请注意查收");
                    // Starts the 60-second countdown and disables the button until onFinish
                    // re-enables it; editing the phone field during the countdown also re-enables
                    // it through editPhoneClick.
                    countDownTimer.start();
                    btn_getcode.setEnabled(false);
                    btn_getcode.setBackgroundResource(R.drawable.sharp_gray_login_bg);

                } else {
                    ToastUtils.showCustomToast(mContext, message);
                }
                hideWaitDialog();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                Log.d(TAG, t.toString());
                ToastUtils.showErrorMessage(LoginActivity.this);
                hideWaitDialog();
            }
        });

    }

    /**
     * 首次登陆
     */
    private void userFirstLogin(final String phone) {
        // Checks run in order, phone first and then code; the first one that fails shows a toast
        // and nothing is sent.
        if (StringUtils.isBlank(phone)) {
            ToastUtils.showCustomToast(this, "手机号码不能为空");
            return;
        }
        if (phone.length() < 1) {
            ToastUtils.showCustomToast(this, "请填写完整的手机号码");
            return;
        }
        // The code is read from the field at call time and trimmed.
        String newCode = mUserCode.getText().toString().trim();

        if (StringUtils.isBlank(newCode)) {
            ToastUtils.showCustomToast(this, "验证码不能为空");
            return;
        }

        TelephonyManager TelephonyMgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

        // The wait dialog is shown only after the checks pass; every callback path below hides it.
        showWaitDialog("登录中...");

        // Arguments follow the order of the API service method; apart from phone, cityCode,
        // newCode and yaoqingCode, the values are fixed text or come from AccountHelper, AppUtils
        // and SystemUtil.
        APIClient.getInstance().getAPIService().userFirstLogin(
                phone,
                "0",
                "TelephonyMgr.getDeviceId()",
                AppUtils.getVersionName(mContext),
                AccountHelper.getPhoneBrand(this, ""),
                AccountHelper.getPushMark(this, ""),
                SystemUtil.getSystemModel(),
                "1",
                "2",
                cityCode,
                newCode,
                yaoqingCode)
                .enqueue(new Callback<BaseBean<UserInfo>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<UserInfo>> call, @NonNull Response<BaseBean<UserInfo>> response) {
                        BaseBean<UserInfo> baseBean = response.body();
                        if (baseBean == null) {
                            hideWaitDialog();
                            ToastUtils.showErrorMessage(LoginActivity.this);
                            return;
                        }
                        String message = baseBean.getMessage();
                        if (baseBean.isSuccess()) {
                            UserInfo userInfo = baseBean.getData();
                            // Account data is saved only when a token is present; a success
                            // without a token leaves the user on this screen with no message.
                            if (!TextUtils.isEmpty(userInfo.getToken())) {
                                AccountHelper.saveAccount(LoginActivity.this, phone);
                                AccountHelper.saveToken(LoginActivity.this, userInfo.getToken());
                                // getLoginCus and getCusScore are dereferenced directly, so the
                                // response must carry both objects whenever it carries a token.
                                AccountHelper.saveUserId(LoginActivity.this, userInfo.getLoginCus().getId());
                                AccountHelper.saveUserNick(LoginActivity.this, userInfo.getLoginCus().getNick_name());
                                AccountHelper.saveUserHead(LoginActivity.this, userInfo.getLoginCus().getHead());
                                AccountHelper.saveAddressId(LoginActivity.this, userInfo.getLoginCus().getDef_addr_id());
                                AccountHelper.saveScore(LoginActivity.this, userInfo.getCusScore().getScore());
                                AccountHelper.saveTmp(LoginActivity.this, userInfo.getLoginCus().getTmp());
                                hideWaitDialog();
                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                startActivity(intent);
                                // finish removes this screen, so Back from MainActivity does not
                                // return to it.
                                finish();
                            }
                        } else {
                            ToastUtils.showCustomToast(LoginActivity.this, message);
                        }
                        hideWaitDialog();
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseBean<UserInfo>> call, @NonNull Throwable t) {
                        Log.d(TAG, t.toString());
                        ToastUtils.showErrorMessage(LoginActivity.this);
                        hideWaitDialog();
                    }
                });
    }

    /**
     * Asks the server to check an invite code against the phone; the dialog closes only on
     * success, so after a failure it stays open for another try.
     */
    private void valRecPhone(final String code, final String yaoqingPhone) {
        APIClient.getInstance().getAPIService().valRecPhone(code, yaoqingPhone).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                BaseBean<String> baseBean = response.body();
                if (baseBean == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(LoginActivity.this);
                    return;
                }
                String message = baseBean.getMessage();
                if (baseBean.isSuccess()) {
                    ToastUtils.showCustomToast(LoginActivity.this, message);
                    loginYaoQDialog.dismiss();

                } else {
                    ToastUtils.showCustomToast(LoginActivity.this, message);
                }
                hideWaitDialog();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                Log.d(TAG, t.toString());
                ToastUtils.showErrorMessage(LoginActivity.this);
                hideWaitDialog();
            }
        });
    }

    /**
     * Agreement state for this screen instance; this class never reads it back from AccountHelper.
     */
    private boolean isChecked = false;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent("action.exit");
        sendBroadcast(intent);
    }

    /**
     * Counts down 60 s, ticking every second; a tick with 59,980 ms left shows 59 through integer
     * division, and onFinish restores the button's text, colour, background and enabled state.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            btn_getcode.setText((millisUntilFinished / 1000) + "s后重新获取 ");
        }

        @Override
        public void onFinish() {
            btn_getcode.setEnabled(true);
            btn_getcode.setText("重新获取");
            btn_getcode.setTextColor(Color.parseColor("#FFFFFF"));
            btn_getcode.setBackgroundResource(R.drawable.sharp_theme_login_bg);
        }
    };


    /**
     * 用来检查授权
     */
    private void initPermission() {
        // Collects only the missing permissions, but the request below asks for the whole
        // permissions array; when none are missing, location starts at once.
        mPermissionList.clear();//清空没有通过的权限
        //逐个判断你要的权限是否已经通过
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);//添加还未授予的权限到mPermissionList中
            }
        }
        if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
            // The answer arrives in onRequestPermissionsResult carrying mRequestCode.
            ActivityCompat.requestPermissions(this, permissions, mRequestCode);
        } else {
            initLocation();
        }
    }

    /**
     * 用来检查授权申请结果
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for mRequestCode are scanned; for any other code the flag stays false and
        // location starts.
        boolean hasPermissionDismiss = false;//有权限没有通过
        if (mRequestCode == requestCode) {
            for (int i = 0; i < grantResults.length; ++i) {
                // An empty grantResults, as from a cancelled request, counts as all granted.
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    hasPermissionDismiss = true;
                    break;
                }
            }
        }

        // A single denial is enough to show the settings prompt instead of starting location.
        if (hasPermissionDismiss) {//如果有没有被允许的权限
            showPermissionDialog();
        } else {
            //权限已被允许
            initLocation();
        }

    }

    /**
     * Built the first time it is needed and reused for later denials.
     */
    AlertDialog mPermissionDialog;

    /**
     * 提示手动授予权限
     */
    private void showPermissionDialog() {
        if (mPermissionDialog == null) {
            mPermissionDialog = new AlertDialog.Builder(this)
                    .setMessage("您当前已禁用手机存储和定位权限，为了正常使用闪速服务新版功能，请手动授予")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Opens this app's system settings page; this button does not resume
                            // login, so the user must tap login again after coming back.
                            cancelPermissionDialog();
                            Uri packageURI = Uri.parse("package:" + AppInfoUtils.getAppPakageName(mContext));
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancelling goes on to location and login without the denied
                            // permissions.
                            cancelPermissionDialog();
                            initLocation();
                        }
                    })
                    .create();
        }
        mPermissionDialog.show();
    }

    //关闭窗口
    private void cancelPermissionDialog() {
        // Expects the dialog to exist; both callers are its own buttons, so it has been created by
        // then.
        mPermissionDialog.cancel();
    }
}
