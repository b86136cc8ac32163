package com.garderio.repairclient;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.garderio.repairclient.account.AccountHelper;
import com.garderio.repairclient.account.UserInfo;
import com.garderio.repairclient.api.APIClient;
import com.garderio.repairclient.api.APIService;
import com.garderio.repairclient.base.BaseBean;
import com.garderio.repairclient.utils.AesUtil;

import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import server.StubServer;

/**
 * Shared test helpers: the stub server, idling the main looper, and a logged-in demo user.
 */
public class TestSupport {

    public static final String DEMO_PHONE = "13800000000";

    /** Starts the stub server once in this JVM and reseeds its state. */
    public static void startServer() {
        StubServer.start();
        StubServer.reseed();
    }

    /**
     * ButterKnife's click debounce is one static flag: a test that ended right after a bound click
     * leaves every bound click dead in the tests after it. This turns it back on.
     */
    public static void enableClicks() throws ReflectiveOperationException {
        java.lang.reflect.Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
    }

    /** Idles the main looper until done, for at most about 10 s; fails if it never is. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met within 10 s");
    }

    /** Logs the demo user in through the real API and saves the account as LoginActivity does. */
    public static void loginDemo(Context c) {
        try {
            APIService api = APIClient.getInstance().getAPIService();
            String data = AesUtil.encrypt("{phone:" + DEMO_PHONE + ",login_type:0,mark:1}", APIClient.PASS);
            assertTrue(api.getLoginCode(data).execute().body().isSuccess());
            BaseBean<UserInfo> bean = api.userFirstLogin(DEMO_PHONE, "0", "test", "1.0", "", "", "test", "1", "2",
                    "1894", StubServer.lastCode(DEMO_PHONE), null).execute().body();
            assertTrue(bean.getMessage(), bean.isSuccess());
            UserInfo info = bean.getData();
            AccountHelper.saveAccount(c, DEMO_PHONE);
            AccountHelper.saveToken(c, info.getToken());
            AccountHelper.saveUserId(c, info.getLoginCus().getId());
            AccountHelper.saveUserNick(c, info.getLoginCus().getNick_name());
            AccountHelper.saveUserHead(c, info.getLoginCus().getHead());
            AccountHelper.saveAddressId(c, info.getLoginCus().getDef_addr_id());
            AccountHelper.saveScore(c, info.getCusScore().getScore());
            AccountHelper.saveTmp(c, info.getLoginCus().getTmp());
        } catch (Exception e) {
            throw new AssertionError("demo login failed", e);
        }
    }
}
