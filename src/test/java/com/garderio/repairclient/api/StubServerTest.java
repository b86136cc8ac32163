/*
 * Checks the login flow through LoginActivity and the server rules the app relies on. It calls
 * APIService from APIClient directly and runs each call synchronously with execute. setUp starts
 * the server before any call. A failure comes back as a BaseBean with error -1 and a message,
 * which assertFailure checks together.
 */
package com.garderio.repairclient.api;

import static com.garderio.repairclient.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.garderio.repairclient.R;
import com.garderio.repairclient.TestSupport;
import com.garderio.repairclient.account.AccountHelper;
import com.garderio.repairclient.activity.LoginActivity;
import com.garderio.repairclient.activity.MainActivity;
import com.garderio.repairclient.base.BaseBean;
import com.garderio.repairclient.utils.AesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import server.StubServer;

/**
 * Login against the stub server, and the server rules the app rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class StubServerTest {

    /**
     * The message the server returns for a city where the service is not open.
     */
    private static final String NOT_OPEN = "该城市还没有开通闪速服务";
    private final Application app = RuntimeEnvironment.getApplication();
    private APIService api;

    @Before
    public void setUp() {
        TestSupport.startServer();
        api = APIClient.getInstance().getAPIService();
    }

    @Test
    public void loginThroughLoginActivityOpensMainAndSavesToken() {
        String phone = "13700000001";
        // Granted up front, so only the permissions requested at login are left to answer.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_number)).setText(phone);
        Button getCode = login.findViewById(R.id.btn_getcode);
        getCode.performClick();
        // Waits until the server has issued a code for this phone and the button has been
        // disabled.
        idleUntil(() -> StubServer.lastCode(phone) != null && !getCode.isEnabled());

        ((EditText) login.findViewById(R.id.user_code)).setText(StubServer.lastCode(phone));
        // The checkbox is ticked before login is tapped; idling the main looper runs the work it
        // posts.
        login.findViewById(R.id.checkbox).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.user_login).performClick();
        // The system asks for the permissions; location is never granted here.
        String[] asked = shadowOf(login).getLastRequestedPermission().requestedPermissions;
        int[] results = new int[asked.length];
        for (int i = 0; i < asked.length; i++) {
            // 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED, so only fine location is
            // refused.
            results[i] = asked[i].equals(Manifest.permission.ACCESS_FINE_LOCATION) ? -1 : 0;
        }
        // Feeds the answers back under request code 100, as the system would.
        login.onRequestPermissionsResult(100, asked, results);
        // Declining the settings dialog goes on to location (no fix: city 1894) and login.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // Login ends with the activity finishing; by then it must have started MainActivity and
        // stored the token and the phone as account.
        idleUntil(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(AccountHelper.getToken(app, "").isEmpty());
        assertEquals(phone, AccountHelper.getAccount(app, ""));
    }

    @Test
    public void loginNeedsThePhonesOwnFreshCode() throws Exception {
        // The code request body is JSON encrypted with AesUtil under APIClient.PASS.
        String data = AesUtil.encrypt("{phone:13800000000,login_type:0,mark:1}", APIClient.PASS);
        assertTrue(api.getLoginCode(data).execute().body().isSuccess());
        String code = StubServer.lastCode("13800000000");
        // Picks a six-digit code certain to differ from the one issued.
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertFailure("验证码错误", login("13800000000", wrong));
        // A code is bound to the phone it was sent to.
        assertFailure("验证码错误", login("13900000000", code));
        assertTrue(login("13800000000", code).isSuccess());
        // A code works once; reusing it after a successful login fails.
        assertFailure("验证码错误", login("13800000000", code));
        // A body that is not valid encrypted data is rejected as bad request data.
        assertFailure("请求数据有误", api.getLoginCode("not-aes").execute().body());
    }

    @Test
    public void inviteCodeMustBeAnotherUsers() throws IOException {
        // Rejects a user's own invite code and an unknown one, and accepts another user's.
        assertFailure("不能填写自己的邀请码", api.valRecPhone("DEMO01", "13800000000").execute().body());
        assertFailure("邀请码不存在", api.valRecPhone("NOPE99", "13800000000").execute().body());
        assertTrue(api.valRecPhone("DEMO02", "13800000000").execute().body().isSuccess());
    }

    @Test
    public void unopenedCityHasNoCatalogue() throws IOException {
        TestSupport.loginDemo(app);
        String token = AccountHelper.getToken(app, "");
        // The province code for an area code comes back in the message field.
        assertEquals("460000", api.getProvinceCode("0899").execute().body().getMessage());
        // For that unopened area the catalogue calls fail, while the open-city list still has two
        // entries.
        assertFailure(NOT_OPEN, api.getHomeData(token, 1, "0", "460000", "0899").execute().body());
        assertFailure(NOT_OPEN, api.getAllType(token, "460000", "0899").execute().body());
        assertEquals(2, api.getOpenCity(token).execute().body().getData().size());
    }

    @Test
    public void orderActionsCheckOwnerAndState() throws IOException {
        TestSupport.loginDemo(app);
        String token = AccountHelper.getToken(app, "");
        // SS20240321 is the other demo user's unpaid order.
        assertFailure("订单不存在", api.cancelOrder(token, 1, "SS20240321").execute().body());
        // An unpaid order cannot be confirmed or deleted; cancelled, it can be deleted, not cancelled again.
        assertFailure("订单当前状态不能进行此操作", api.confirmOrder(token, 1, "SS20240301", "0").execute().body());
        assertFailure("订单当前状态不能进行此操作", api.deleteOrder(token, 1, "SS20240301", "0").execute().body());
        // Cancelling works once; a second cancel fails on state, and a second delete fails as not
        // found.
        assertTrue(api.cancelOrder(token, 1, "SS20240301").execute().body().isSuccess());
        assertFailure("订单当前状态不能进行此操作", api.cancelOrder(token, 1, "SS20240301").execute().body());
        assertTrue(api.deleteOrder(token, 1, "SS20240301", "0").execute().body().isSuccess());
        assertFailure("订单不存在", api.deleteOrder(token, 1, "SS20240301", "0").execute().body());
        // A cleaning order in service is refunded without a visit, not through refundOrder.
        assertFailure("订单当前状态不能进行此操作", api.refundOrder(token, 1, 3, "不需要了").execute().body());
        assertTrue(api.refundOrderServerNodoor(token, 1, 3, "0").execute().body().isSuccess());
        // A category-3 order is confirmed only through its own call.
        assertFailure("订单当前状态不能进行此操作", api.confirmOrder(token, 1, "SS20240305", "0").execute().body());
        assertTrue(api.confirmWorkUserAppCategory3(token, 1, "SS20240305", "0").execute().body().isSuccess());
    }

    @Test
    public void userCallsNeedTokenAndParameters() throws IOException {
        // With no token the server names the missing parameter; an unknown token reads as an
        // expired login.
        assertFailure("缺少参数 token", api.getAddressList(null, 1).execute().body());
        assertFailure("登录已失效，请重新登录", api.getAddressList("bad-token", 1).execute().body());
        TestSupport.loginDemo(app);
        String token = AccountHelper.getToken(app, "");
        // A valid token paired with another user id is refused as mismatched user information.
        assertFailure("用户信息不符", api.getAddressList(token, 2).execute().body());
        assertFailure("缺少参数 order_no", api.cancelOrder(token, 1, null).execute().body());
        assertFailure("地址不存在", api.deleteAddress(token, 201).execute().body());
    }

    private BaseBean<?> login(String phone, String code) throws IOException {
        // Every argument except phone and code is fixed.
        return api.userFirstLogin(phone, "0", "test", "1.0", "", "", "test", "1", "2", "1894", code, null).execute().body();
    }

    /**
     * Requires a body that carries error -1 and exactly the expected message.
     */
    private static void assertFailure(String message, BaseBean<?> bean) {
        assertNotNull(bean);
        assertEquals(-1, bean.getError());
        assertEquals(message, bean.getMessage());
    }
}
