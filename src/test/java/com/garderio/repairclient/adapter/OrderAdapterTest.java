/*
 * Drives OrderAdapter's row buttons against the server that TestSupport starts. setUp logs in the
 * demo user, creates the two dialogs the adapter opens, adds each seed order with cus_id 1 in file
 * order, and hosts the list. Tests click a row's left or right button, check and confirm a
 * dialog's tip, and wait for the resulting toast. They then check the row's state label, the item
 * count or the started intent. Some tests swap the rows with reset for orders the server refuses.
 */
package com.garderio.repairclient.adapter;

import static com.garderio.repairclient.adapter.ListHost.row;
import static com.garderio.repairclient.adapter.ListHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garderio.repairclient.R;
import com.garderio.repairclient.TestSupport;
import com.garderio.repairclient.activity.AddEvaluateActivity;
import com.garderio.repairclient.activity.EvaluateActivity;
import com.garderio.repairclient.activity.OrderInfoActivity;
import com.garderio.repairclient.activity.PayActivity;
import com.garderio.repairclient.bean.UserOrder;
import com.garderio.repairclient.view.dialog.OrderDialog;
import com.garderio.repairclient.view.dialog.OrderRefundDialog;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** OrderAdapter over the demo user's seeded orders (position = id - 1) against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class OrderAdapterTest {

    private AppCompatActivity activity;
    private OrderDialog orderDialog;
    private OrderRefundDialog refundDialog;
    private OrderAdapter adapter;
    private RecyclerView rv;
    /**
     * Collects the position of each row whose share button is clicked.
     */
    private final List<Integer> shared = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        activity = ListHost.activity();
        TestSupport.loginDemo(activity);
        orderDialog = new OrderDialog(activity);
        refundDialog = new OrderRefundDialog(activity);
        adapter = new OrderAdapter(activity, orderDialog, refundDialog, 0, shared::add);
        // The path is relative to the working directory the tests run in.
        String seed = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
        for (JsonElement e : JsonParser.parseString(seed).getAsJsonObject().getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("cus_id").getAsInt() == 1) {
                // Adding orders one at a time keeps seed order, so a row's position follows the
                // order's place among the demo user's seeded orders.
                adapter.addAll(Collections.singletonList(new Gson().fromJson(e, UserOrder.OrderInfo.class)));
            }
        }
        rv = ListHost.host(activity, adapter);
    }

    private String state(int position) {
        return text(row(rv, position), R.id.order_state);
    }

    private void click(int position, boolean left) {
        row(rv, position).findViewById(left ? R.id.bt_handle_left : R.id.bt_handle_right).performClick();
    }

    /**
     * getNextStartedActivity takes the intent off the queue, so successive calls see successive
     * starts.
     */
    private Intent started(Class<?> cls) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void sure(Dialog dialog, String tip) {
        // Checks the tip before confirming, so the wrong dialog fails here rather than later.
        assertEquals(tip, ((TextView) dialog.findViewById(R.id.dialog_tip)).getText().toString());
        dialog.findViewById(R.id.dialog_sure).performClick();
    }

    /** Confirms the refund dialog; types the reason into the reason dialog it opens. */
    private AlertDialog reason(int position, String tip, String reason) {
        // The right button opens refundDialog; confirming it brings up an AlertDialog with a
        // reason field.
        click(position, false);
        sure(refundDialog, tip);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText(reason);
        return dialog;
    }

    private void waitToast(String message) {
        // Server replies arrive asynchronously, so the test keeps idling until the latest toast
        // matches.
        TestSupport.idleUntil(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void statusLabelButtonsAndPricesFollowStateAndCategory() {
        String[] rows = {"0 待支付 取消 支付", "1 待接单 - 申请退款", "2 服务中 - 申请退单", "3 商家已完成 - 完成",
                "6 待评价 分享领红包 评价", "7 订单已完成 分享领红包 追加评论", "8 已取消 - 删除", "9 退款中 - -",
                "10 退单失败 - 删除", "11 订单已完成 - 分享领红包"}; // position, state, left, right ("-": hidden)
        for (String line : rows) {
            // Splits on single spaces; no expected label contains one.
            String[] r = line.split(" ");
            View v = row(rv, Integer.parseInt(r[0]));
            assertEquals(r[1], text(v, R.id.order_state));
            int[] ids = {R.id.bt_handle_left, R.id.bt_handle_right};
            for (int i = 0; i < 2; i++) {
                boolean shown = v.findViewById(ids[i]).getVisibility() == View.VISIBLE;
                // A hidden button maps to "-" so it compares with the table.
                assertEquals(r[2 + i], shown ? text(v, ids[i]) : "-");
            }
        }
        // Position 0 shows the order total; position 5 shows the amount actually paid.
        assertEquals("订单总额：¥ 80.0", text(row(rv, 0), R.id.order_price));
        assertEquals("实付金额：¥ 180.0", text(row(rv, 5), R.id.order_real_price));
        // Position 4, a category-3 order, shows a note that the cost follows the technician's
        // inspection instead of a sum.
        assertTrue(text(row(rv, 4), R.id.order_price).contains("实际费用以师傅上门检测后"));
    }

    @Test
    public void cancelThenDeleteReachTheServer() {
        // An unpaid order's left button cancels it; after that its right button deletes it.
        click(0, true);
        sure(orderDialog, "确认取消订单？");
        waitToast("取消成功");
        assertEquals("已取消", state(0));
        click(0, false);
        sure(orderDialog, "确认删除订单？");
        waitToast("删除成功");
        assertEquals(12, adapter.getItemCount()); // 11 orders + footer
        // Deleting removes the row, so the next seeded order moves up to position 0.
        assertEquals("订单号：SS20240302", text(row(rv, 0), R.id.order_number));
    }

    @Test
    public void refundNeedsTypedReasonThenReachesTheServer() {
        AlertDialog dialog = reason(1, "订单已生成，是否确认申请退款", " ");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A blank reason is rejected with a toast and the dialog stays open, so whitespace alone
        // does not count as a reason.
        assertEquals("请输入退款原因", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.editText)).setText("时间冲突");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitToast("退款申请已提交");
        // Only after the server accepts does the dialog close and the row switch to the refunding
        // label.
        assertFalse(dialog.isShowing());
        assertEquals("退款中", state(1));
    }

    @Test
    public void refusedRefundMarksTheRowFailed() {
        // order 21 belongs to the second user: the server refuses it
        adapter.reset(Collections.singletonList(new Gson().fromJson("{id:21,order_no:'SS20240321',order_status:'1',"
                + "status:'0',category:'1',server_clean:''}", UserOrder.OrderInfo.class)));
        reason(0, "订单已生成，是否确认申请退款", "不需要了").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitToast("订单不存在");
        // A refused refund is not left looking pending: the row shows the refund-failed label.
        assertEquals("退款失败", state(0));
    }

    @Test
    public void refusedCancelAndDeleteKeepTheRow() {
        // orders 21 and 22 belong to the second user: the server refuses both
        adapter.reset(Arrays.asList(new Gson().fromJson("{id:21,order_no:'SS20240321',order_status:'0',category:'1'}",
                UserOrder.OrderInfo.class), new Gson().fromJson("{id:22,order_no:'SS20240322',order_status:'4',"
                + "category:'1'}", UserOrder.OrderInfo.class)));
        click(0, true);
        sure(orderDialog, "确认取消订单？");
        waitToast("订单不存在");
        // A refused cancel leaves the unpaid label unchanged.
        assertEquals("待支付", state(0));
        // Clears the last toast so the next wait sees only the delete reply.
        ShadowToast.reset();
        click(1, false);
        sure(orderDialog, "确认删除订单？");
        waitToast("订单不存在");
        assertEquals(3, adapter.getItemCount()); // 2 orders + footer
    }

    @Test
    public void payAmountIsTheTappedOrdersOwn() {
        // The three orders carry different amounts, so each started intent shows whose amount it
        // used.
        adapter.reset(Arrays.asList(new Gson().fromJson("{id:31,order_status:'0',category:'1',real_price:50,"
                + "material_price:15}", UserOrder.OrderInfo.class), new Gson().fromJson("{id:32,order_status:'0',"
                + "category:'1',server_clean:'1',real_price:30}", UserOrder.OrderInfo.class), new Gson().fromJson(
                "{id:33,order_status:'1',status:'1',category:'1',server_clean:'1',real_price:30}", UserOrder.OrderInfo.class)));
        click(0, false); // no server_clean at all
        // Without server_clean the amount is real_price plus material_price: 50 + 15 = 65.0.
        assertEquals("65.0", started(PayActivity.class).getStringExtra("inFactMoney"));
        click(1, false); // cleaning order not priced yet: not the amount of the order before
        assertEquals("0.0", started(PayActivity.class).getStringExtra("inFactMoney"));
        // Tapping order 31 again makes 65 the last amount before the visited-refund path of order
        // 33, which must still pass 0.0.
        click(0, false);
        started(PayActivity.class);
        reason(2, "订单已生成，是否确认申请退单", "已上门").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("0.0", started(PayActivity.class).getStringExtra("inFactMoney"));
    }

    @Test
    public void cleaningOrderInServiceRefundsWithoutVisitOrPaysWhenVisited() {
        // Position 2 is a cleaning order in service; its reason dialog asks whether the technician
        // came.
        AlertDialog dialog = reason(2, "订单已生成，是否确认申请退单", "已上门看过");
        assertEquals("已上门", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the visit opens PayActivity with order type wx_tk, the typed reason and the
        // amount 120.0, instead of refunding directly.
        Intent pay = started(PayActivity.class);
        assertEquals("wx_tk", pay.getStringExtra("order_type"));
        assertEquals("已上门看过", pay.getStringExtra("refund_reason"));
        assertEquals("120.0", pay.getStringExtra("inFactMoney"));

        // The negative button refunds at once without payment, and the row then shows the
        // refund-done label.
        reason(2, "订单已生成，是否确认申请退单", "师傅未上门").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitToast("退单成功");
        assertEquals("退单成功", state(2));
    }

    @Test
    public void finishedOrdersConfirmByTheirKind() {
        // A merchant-finished order asks for confirmation; once the server accepts, the row turns
        // to awaiting review and EvaluateActivity opens for its order number.
        click(3, false);
        sure(orderDialog, "确认完成？");
        TestSupport.idleUntil(() -> "待评价".equals(state(3)));
        Intent evaluate = started(EvaluateActivity.class);
        assertEquals("SS20240304", evaluate.getStringExtra("order_no"));

        click(4, false); // category 3: confirmed at once, no dialog
        TestSupport.idleUntil(() -> "待评价".equals(state(4)));
        assertEquals("SS20240305", started(EvaluateActivity.class).getStringExtra("order_no"));

        click(5, false); // cleaning order: its details screen
        Intent info = started(OrderInfoActivity.class);
        assertEquals("SS20240306", info.getStringExtra("order_number"));
        // Id 6 at position 5 matches position = id - 1.
        assertEquals(6, info.getIntExtra("order_id", 0));
        assertEquals("1", info.getStringExtra("category"));
    }

    @Test
    public void payReviewAndShareOpenTheirTargets() {
        click(0, false);
        Intent pay = started(PayActivity.class);
        // An unpaid order pays its 80.0 total with an empty order type.
        assertEquals("80.0", pay.getStringExtra("inFactMoney"));
        assertEquals("", pay.getStringExtra("order_type"));
        click(6, false);
        assertEquals("SS20240307", started(EvaluateActivity.class).getStringExtra("order_no"));
        click(7, false);
        assertEquals("热水器维修", started(AddEvaluateActivity.class).getStringExtra("title"));
        // Share buttons start no activity; they only report their row's position to the callback.
        click(6, true);
        click(11, false);
        assertEquals(Arrays.asList(6, 11), shared);
    }
}
