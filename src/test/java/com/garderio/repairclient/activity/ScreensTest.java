/*
 * Exercises the app's other activities against the stub server. Most tests log in the demo account
 * and fetch the expected data straight from the server through APIService. Each then starts the
 * screen with start() and waits with TestSupport.idleUntil until its adapter reflects that data.
 * Rows are read with ListHost.row, and icons are compared as resource ids through icon(). The
 * tests cover the address list and its edit round-trip, the classify screen's two lists, messages,
 * the city list, web pages, plain titled screens and the phone bind flow.
 */
package com.garderio.repairclient.activity;

import static com.garderio.repairclient.adapter.ListHost.resId;
import static com.garderio.repairclient.adapter.ListHost.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garderio.repairclient.R;
import com.garderio.repairclient.RepairApplication;
import com.garderio.repairclient.TestSupport;
import com.garderio.repairclient.account.AccountHelper;
import com.garderio.repairclient.adapter.AddressAdapter;
import com.garderio.repairclient.adapter.ClassifyRightAdapter;
import com.garderio.repairclient.adapter.MessageAdapter;
import com.garderio.repairclient.api.APIClient;
import com.garderio.repairclient.api.APIService;
import com.garderio.repairclient.base.BaseLoadRecyclerAdapter;
import com.garderio.repairclient.bean.AddressInfo;
import com.garderio.repairclient.bean.AllType;
import com.garderio.repairclient.bean.CityInfo;
import com.garderio.repairclient.bean.GYBindShareBean;
import com.garderio.repairclient.bean.MessageInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The app's other screens, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private Context context;
    private APIService api;

    @Before
    public void setUp() {
        TestSupport.startServer();
        context = RuntimeEnvironment.getApplication();
        api = APIClient.getInstance().getAPIService();
    }

    private String token() {
        // Returns an empty string when no token is stored.
        return AccountHelper.getToken(context, "");
    }

    /**
     * A null intent is allowed; the plain screens and the address list are started that way.
     */
    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static int icon(View row, int id) {
        // Maps the drawable shown in the ImageView back to its resource id via ListHost.resId, so
        // assertions can compare against R.mipmap ids.
        return resId(((ImageView) row.findViewById(id)).getDrawable());
    }

    @Test
    public void addressesMarkDefaultMoveItAndDelete() throws Exception {
        TestSupport.loginDemo(context);
        DefaultAddressActivity activity = start(DefaultAddressActivity.class, null);
        RecyclerView rv = activity.findViewById(R.id.rv_address);
        AddressAdapter adapter = (AddressAdapter) rv.getAdapter();
        // execute() runs the call synchronously on the test thread, so the expected list is known
        // before waiting on the adapter.
        List<AddressInfo> server = api.getAddressList(token(), AccountHelper.getUserId(context, -1)).execute().body().getData();
        TestSupport.idleUntil(() -> adapter.getItemCount() == server.size());
        // At least two addresses are needed, so that one row besides the default exists.
        assertTrue(server.size() >= 2);

        // The stored default is marked, the other row is not; tapping the other row's default area moves the mark.
        int other = String.valueOf(adapter.getItem(0).getId()).equals(AccountHelper.getAddressId(context, "")) ? 1 : 0;
        // other is the non-default row of the first two: if item 0's id equals the stored default
        // id, other is 1 and the default is row 0; otherwise other is 0. This assumes the default
        // is row 0 or 1.
        assertEquals(R.mipmap.my_morendizhi_select, icon(row(rv, 1 - other), R.id.address_default_set));
        assertEquals(R.mipmap.my_morendizhi_nor, icon(row(rv, other), R.id.address_default_set));
        String otherId = String.valueOf(adapter.getItem(other).getId());
        row(rv, other).findViewById(R.id.ll_address_default_set).performClick();
        // Setting the default is asynchronous; the wait ends once the stored address id has
        // switched to the tapped row.
        TestSupport.idleUntil(() -> otherId.equals(AccountHelper.getAddressId(context, "")));
        assertEquals(R.mipmap.my_morendizhi_select, icon(row(rv, other), R.id.address_default_set));
        assertEquals(R.mipmap.my_morendizhi_nor, icon(row(rv, 1 - other), R.id.address_default_set));

        // Delete removes the row after the server's answer.
        AddressInfo gone = adapter.getItem(1 - other);
        // Deletes the row that has just lost the default mark.
        row(rv, 1 - other).findViewById(R.id.address_delete).performClick();
        TestSupport.idleUntil(() -> adapter.getItemCount() == server.size() - 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // A fresh server query confirms the deleted id is really gone, not only hidden in the
        // adapter.
        for (AddressInfo a : api.getAddressList(token(), AccountHelper.getUserId(context, -1)).execute().body().getData()) {
            assertNotEquals(gone.getId(), a.getId());
        }
    }

    @Test
    public void addressEditOpensForResultAndListReloads() throws Exception {
        TestSupport.loginDemo(context);
        DefaultAddressActivity activity = start(DefaultAddressActivity.class, null);
        RecyclerView rv = activity.findViewById(R.id.rv_address);
        AddressAdapter adapter = (AddressAdapter) rv.getAdapter();
        // More than one address is required, so one can be deleted and the reload still shows a
        // shorter, non-empty list.
        TestSupport.idleUntil(() -> adapter.getItemCount() > 1);
        int count = adapter.getItemCount();

        row(rv, 0).findViewById(R.id.address_edit).performClick();
        // Edit opens AddAddressActivity for result with request code 4, "from" set to "edit", and
        // the row's AddressInfo as a serializable extra.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AddAddressActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(4, started.requestCode);
        assertEquals("edit", started.intent.getStringExtra("from"));
        assertEquals(adapter.getItem(0).getId(), ((AddressInfo) started.intent.getSerializableExtra("addressInfo")).getId());

        // The address changes on the server while the edit screen is open; its result reloads the list.
        assertEquals("删除成功", api.deleteAddress(token(), adapter.getItem(0).getId()).execute().body().getMessage());
        // Delivering RESULT_OK makes the screen reload from the server. Because one address was
        // deleted directly, the reloaded count is one less than before.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        TestSupport.idleUntil(() -> adapter.getItemCount() == count - 1);
    }

    @Test
    public void classifyHighlightsStartRowAndLeftTapRefillsRight() throws Exception {
        TestSupport.loginDemo(context);
        // Queried with the same province and city codes later passed to the activity, so both see
        // the same type tree.
        List<AllType> types = api.getAllType(token(), "460000", "1894").execute().body().getData();
        assertTrue(types.size() >= 2);
        // classify_position 1 makes the second left row the starting selection.
        ClassifyActivity activity = start(ClassifyActivity.class, new Intent(context, ClassifyActivity.class)
                .putExtra("classify_position", 1).putExtra("proCode", "460000").putExtra("cityCode", "1894"));
        RecyclerView left = activity.findViewById(R.id.rv_left);
        RecyclerView right = activity.findViewById(R.id.rv_right);
        ClassifyRightAdapter rightAdapter = (ClassifyRightAdapter) right.getAdapter();
        // Waits for the left list to fill, since types arrive from the server asynchronously.
        TestSupport.idleUntil(() -> left.getAdapter().getItemCount() == types.size());
        assertHighlighted(left, 1, 0);
        assertRight(rightAdapter, types.get(1));

        row(left, 0).performClick();
        // Idling lets the left tap's refresh of both lists finish before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertHighlighted(left, 0, 1);
        assertRight(rightAdapter, types.get(0));
    }

    /**
     * A highlighted row has the theme colour on its label and a visible tv_line; only the one
     * given unhighlighted row is checked for a hidden line.
     */
    private void assertHighlighted(RecyclerView left, int on, int off) {
        TextView onText = row(left, on).findViewById(R.id.left_item_info);
        assertEquals(ContextCompat.getColor(context, R.color.theme_color), onText.getCurrentTextColor());
        assertEquals(View.VISIBLE, row(left, on).findViewById(R.id.tv_line).getVisibility());
        assertEquals(View.GONE, row(left, off).findViewById(R.id.tv_line).getVisibility());
    }

    /**
     * The right list must hold exactly the chosen type's children, in the same order, matched by
     * type_name.
     */
    private static void assertRight(ClassifyRightAdapter adapter, AllType type) {
        assertEquals(type.getChildren().size(), adapter.getItemCount());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            assertEquals(type.getChildren().get(i).getType_name(), adapter.getItem(i).getType_name());
        }
    }

    @Test
    public void messagesShowOrderAndNoticeRows() throws Exception {
        TestSupport.loginDemo(context);
        List<MessageInfo> server = api.getMessageList(token(), AccountHelper.getUserId(context, -1)).execute().body().getData();
        MessageListActivity activity = start(MessageListActivity.class, null);
        RecyclerView rv = activity.findViewById(R.id.rv_message);
        MessageAdapter adapter = (MessageAdapter) rv.getAdapter();
        // The adapter holds one item beyond the server's messages; all are loaded once the state
        // is STATE_NO_MORE.
        TestSupport.idleUntil(() -> adapter.getItemCount() == server.size() + 1);
        assertEquals(BaseLoadRecyclerAdapter.STATE_NO_MORE, adapter.getState());
        boolean order = false;
        boolean notice = false;
        for (int i = 0; i < server.size(); i++) {
            View row = row(rv, i);
            // Notice type "1" is an order message; any other value, including null, is shown as a
            // platform message.
            boolean isOrder = "1".equals(server.get(i).getNotice_type());
            order |= isOrder;
            notice |= !isOrder;
            assertEquals(isOrder ? "订单消息" : "平台消息", ((TextView) row.findViewById(R.id.message_type)).getText().toString());
            assertEquals(isOrder ? R.mipmap.message_list_icon_order : R.mipmap.message_list_icon_notice, icon(row, R.id.img_icon));
            assertEquals(server.get(i).getNotice(), ((TextView) row.findViewById(R.id.message_info)).getText().toString());
        }
        // The server data must contain both kinds, or one branch would go unchecked.
        assertTrue(order && notice);
    }

    @Test
    public void cityListTapStoresCityAndCloses() throws Exception {
        TestSupport.loginDemo(context);
        List<CityInfo> open = api.getOpenCity(token()).execute().body().getData();
        CityListActivity activity = start(CityListActivity.class,
                new Intent(context, CityListActivity.class).putExtra("city", "琼海市"));
        // The current city shown comes from the "city" extra.
        assertTrue(((TextView) activity.findViewById(R.id.tv_current_city)).getText().toString().contains("琼海市"));
        ListView list = activity.findViewById(R.id.lv_city);
        TestSupport.idleUntil(() -> list.getAdapter().getCount() == open.size());
        // Takes index 1 when the first open city has code "1894", otherwise index 0, so the tapped
        // city never carries that code.
        int pick = "1894".equals(open.get(0).getCity_code()) ? 1 : 0;
        CityInfo city = open.get(pick);
        // The adapter's items are the city names themselves.
        assertEquals(city.getCity_name(), list.getAdapter().getItem(pick));

        // performItemClick with a null view is enough to reach the item listener.
        list.performItemClick(null, pick, pick);
        RepairApplication app = RepairApplication.getInstance();
        // The tap stores the city's province code, city code and name on the application, then
        // closes the screen.
        assertEquals(city.getProvince_code(), app.getProCode());
        assertEquals(city.getCity_code(), app.getCityCode());
        assertEquals(city.getCity_name(), app.getCityName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webPagesLoadTheirUrls() {
        // Both agreement pages must start with this prefix and load different URLs.
        String help = "http://www.service-site.example/guanyu/kehuapp_h5/";
        String xieyi = loaded(start(MySettingWebViewActivity.class,
                new Intent(context, MySettingWebViewActivity.class).putExtra("webType", "xieyi")));
        String yinsi = loaded(start(MySettingWebViewActivity.class,
                new Intent(context, MySettingWebViewActivity.class).putExtra("webType", "yinsi")));
        assertTrue(xieyi, xieyi.startsWith(help));
        assertTrue(yinsi, yinsi.startsWith(help));
        assertNotEquals(xieyi, yinsi);

        // The "sign_in" type also sets the screen's title.
        PointMallActivity mall = start(PointMallActivity.class, new Intent(context, PointMallActivity.class)
                .putExtra("url", "http://127.0.0.1:8090/mall?a=1").putExtra("type", "sign_in"));
        assertEquals("http://127.0.0.1:8090/mall?a=1", loaded(mall));
        assertEquals("每日签到", ((TextView) mall.findViewById(R.id.same_top_title)).getText().toString());
        // With "is_splash" set to "no", the activity loads active_url as given.
        assertEquals("http://127.0.0.1:8090/active", loaded(start(ActiveActivity.class,
                new Intent(context, ActiveActivity.class).putExtra("is_splash", "no").putExtra("active_url", "http://127.0.0.1:8090/active"))));
    }

    /**
     * Reads the last URL handed to the screen's WebView, as recorded by Robolectric's shadow.
     */
    private static String loaded(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void plainScreensShowTitleAndBackFinishes() {
        // Each screen is started with no intent and must still show a non-empty title and finish
        // on back.
        Class<?>[] screens = {UserOrderActivity.class, UserOrderTCActivity.class, SearchActivity.class,
                RecommendActivity.class, PayActivity.class, OrderInfoActivity.class, EvaluateActivity.class,
                AddEvaluateActivity.class, AddAddressActivity.class};
        for (Class<?> cls : screens) {
            // The cast is needed because start() requires a Class of an Activity subtype.
            @SuppressWarnings("unchecked")
            Activity activity = start((Class<Activity>) cls, null);
            assertFalse(cls.getSimpleName(), ((TextView) activity.findViewById(R.id.same_top_title)).getText().toString().isEmpty());
            activity.findViewById(R.id.ll_back).performClick();
            assertTrue(cls.getSimpleName(), activity.isFinishing());
        }
    }

    @Test
    public void gyMiaoShaBlankPhoneBoundAndUnbound() throws Exception {
        TestSupport.loginDemo(context);
        GYMiaoShaActivity activity = start(GYMiaoShaActivity.class, null);
        View sure = activity.findViewById(R.id.tv_sure);

        // A blank phone only toasts: had it been sent, the server's refusal would be a further toast.
        activity.edit_phone.setText("  ");
        sure.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Idling lets the blank-phone click complete before the next one, and confirms no request
        // went out.
        shadowOf(Looper.getMainLooper()).idle();

        // The server is asked first, so the expected toast text and unbound state come from the
        // same data the screen gets.
        GYBindShareBean unbound = api.gyBindPhone(token(), "13700000000").execute().body().getData();
        assertFalse(unbound.isIsBind());
        activity.edit_phone.setText("13700000000");
        sure.performClick();
        // The unbound answer shows the server's message as the second toast and starts no screen.
        TestSupport.idleUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(unbound.getMessege(), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        GYBindShareBean bound = api.gyBindPhone(token(), "13900000000").execute().body().getData();
        assertTrue(bound.isIsBind());
        activity.edit_phone.setText("13900000000");
        sure.performClick();
        // peek leaves the intent queued, so the following get returns it.
        TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActiveActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(bound.getGotoUrl(), next.getStringExtra("active_url"));
        // The count stays at 2, so the bound branch opened ActiveActivity with gotoUrl and showed
        // no toast.
        assertEquals(2, ShadowToast.shownToastCount());

        // Back on this screen finishes it.
        activity.findViewById(R.id.ll_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
