/*
 * Shows a user's orders as list rows, each with a status label, a price summary and up to two
 * action buttons, and turns taps on those buttons into confirm dialogs, server calls or other
 * screens. onBindDefaultViewHolder picks the row's text and styling from the order_status string,
 * with status, category and server_clean refining it. Each button's listener passes the same
 * OrderInfo and bind position to cancelLeftEvent or cancelRightEvent, which switch on the same
 * status codes. Server replies change the OrderInfo in place and rebind its current index, or
 * remove it from the list. The token, user id, API service, the two shared dialogs and the wait
 * dialog serve every row.
 */
package com.garderio.repairclient.adapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garderio.repairclient.R;
import com.garderio.repairclient.account.AccountHelper;
import com.garderio.repairclient.activity.AddEvaluateActivity;
import com.garderio.repairclient.activity.EvaluateActivity;
import com.garderio.repairclient.activity.OrderInfoActivity;
import com.garderio.repairclient.activity.PayActivity;
import com.garderio.repairclient.api.APIClient;
import com.garderio.repairclient.api.APIService;
import com.garderio.repairclient.base.BaseBean;
import com.garderio.repairclient.base.BaseLoadRecyclerAdapter;
import com.garderio.repairclient.bean.AffirmData;
import com.garderio.repairclient.bean.UserOrder;
import com.garderio.repairclient.utils.StringUtils;
import com.garderio.repairclient.utils.ToastUtils;
import com.garderio.repairclient.view.dialog.AlertHelper;
import com.garderio.repairclient.view.dialog.OrderDialog;
import com.garderio.repairclient.view.dialog.OrderRefundDialog;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Rows are typed by UserOrder.OrderInfo and hold no state of their own beyond the holder views.
 * Only the status codes named in the switches get labels, styles or actions. Every category check
 * calls equals on getCategory(), so each order is expected to carry a non-null category.
 */
public class OrderAdapter extends BaseLoadRecyclerAdapter<UserOrder.OrderInfo> {

    /**
     * One confirm dialog serves every row. Each use calls setTip, then show, then setCallback, and
     * that replaces the earlier callback. Confirming therefore runs only the action of the row
     * tapped last.
     */
    private final OrderDialog orderDialog;
    private final APIService apiService;

    /**
     * Read once when the adapter is built and sent with every request. A login change after
     * construction is not seen by this instance. The second argument to AccountHelper is the value
     * passed for a missing entry.
     */
    private final String userToken;
    /**
     * Read with -1 passed as the fallback value. Like the token, it is sent as the second argument
     * of every API call in this adapter.
     */
    private final int userId;
    /**
     * Used only by refundOrder. With 0, the refunded row stays and shows status "5" or "7". With
     * any other value, the row is removed whatever the server answered.
     */
    private int mOrderType;
    /**
     * May be null. Every share path checks it before calling, so a missing listener makes the
     * share buttons do nothing.
     */
    private ShareOnclcikListener shareOnclcikListener;
    /**
     * Created lazily by showWaitDialog and set back to null by hideWaitDialog. A show after a hide
     * therefore builds a new dialog. A show while one still exists reuses it and keeps its old
     * message.
     */
    private ProgressDialog mDialog;

    /**
     * The first step of the refund flow. refund() sets its tip, shows it, and installs the
     * callback that opens the reason dialog.
     */
    private final OrderRefundDialog orderRefundDialog;

    /**
     * The amount handed to PayActivity as a string extra. It is shared across rows but reset to 0
     * and recomputed right before each use, in cancelRightEvent for status "0" and in refund() for
     * the paid visit path.
     */
    private double inFactMoney;

    /**
     * Raised for the share buttons of statuses "2", "3" and "10". It receives the row's bind-time
     * position, not the order, so the receiver must look the order up itself.
     */
    public interface ShareOnclcikListener {
        void shareWechat(int position);
    }

    /**
     * The context goes to the base class, which supplies mContext and mInflater. Those are then
     * used to read the stored account values and to inflate rows. Both dialogs are supplied by the
     * caller and shared by all rows.
     */
    public OrderAdapter(Context context, OrderDialog orderDialog, OrderRefundDialog orderRefundDialog, int mOrderType, ShareOnclcikListener shareOnclcikListener) {
        super(context);
        this.orderDialog = orderDialog;
        this.orderRefundDialog = orderRefundDialog;
        this.mOrderType = mOrderType;
        this.shareOnclcikListener = shareOnclcikListener;
        userToken = AccountHelper.getToken(mContext, "");
        userId = AccountHelper.getUserId(mContext, -1);
        apiService = APIClient.getInstance().getAPIService();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching to parent, which RecyclerView requires. OrderHolder looks up
        // the eight child views once per holder.
        return new OrderHolder(mInflater.inflate(R.layout.layout_order_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, UserOrder.OrderInfo orderInfo, int position) {
        OrderHolder orderHolder = (OrderHolder) holder;

        // Every row starts with the order number. The lines below then undo styling left by an
        // earlier binding.
        orderHolder.tvNumber.setText("订单号：" + orderInfo.getOrder_no());
        // Holders are recycled, and cases "2" and "3" give btLeft the solid background and its
        // colour. Both backgrounds and the state and btLeft colours are reset before the switch so
        // that styling does not carry over to another status.
        orderHolder.btLeft.setBackgroundResource(R.drawable.shape_hollow_rectangle_black);
        orderHolder.btLeft.setTextColor(ContextCompat.getColor(mContext,R.color.text_dark));
        orderHolder.tvState.setTextColor(ContextCompat.getColor(mContext,R.color.text_dark));
        orderHolder.btRight.setBackgroundResource(R.drawable.shape_hollow_rectangle);
        // Status "0" is awaiting payment, with cancel on the left and pay on the right. Both
        // buttons are made visible here because other statuses may have hidden them on this
        // holder.
        switch (orderInfo.getOrder_status()) {

            case "0":
                orderHolder.tvState.setText("待支付");
                orderHolder.tvState.setTextColor(ContextCompat.getColor(mContext,R.color.pay_already));
                orderHolder.btLeft.setVisibility(View.VISIBLE);
                orderHolder.btRight.setVisibility(View.VISIBLE);
                orderHolder.btLeft.setText("取消");
                orderHolder.btRight.setText("支付");
                break;

            // Status "1" splits on the sub-status: "1" is in service, "0" is waiting to be
            // accepted, and any other value falls through to merchant-finished. In the first two,
            // the right button reads "申请退单" for category "3" or server_clean "1", and "申请退款"
            // otherwise. The breaks inside the if blocks leave the switch.
            case "1":
                orderHolder.tvState.setTextColor(ContextCompat.getColor(mContext,R.color.pay_already));
                if (TextUtils.equals(orderInfo.getStatus(),"1")){
                    orderHolder.tvState.setText("服务中");
                    orderHolder.btRight.setVisibility(View.VISIBLE);
                    orderHolder.btLeft.setVisibility(View.GONE);
                    if (orderInfo.getCategory().equals("3")){
                        orderHolder.btRight.setText("申请退单");
                    }else {
                        // isBlank runs before equals, so a null server_clean never reaches equals
                        // and simply picks the refund wording.
                        if (!StringUtils.isBlank(orderInfo.getServer_clean()) && orderInfo.getServer_clean().equals("1")){
                            orderHolder.btRight.setText("申请退单");
                        }else {
                            orderHolder.btRight.setText("申请退款");
                        }
                    }

                    break;
                }else if (TextUtils.equals(orderInfo.getStatus(),"0")){
                    orderHolder.tvState.setText("待接单");
                    orderHolder.btLeft.setVisibility(View.GONE);
                    orderHolder.btRight.setVisibility(View.VISIBLE);
                    if (orderInfo.getCategory().equals("3")){
                        orderHolder.btRight.setText("申请退单");
                    }else {
                        if (!StringUtils.isBlank(orderInfo.getServer_clean()) && orderInfo.getServer_clean().equals("1")){
                            orderHolder.btRight.setText("申请退单");
                        }else {
                            orderHolder.btRight.setText("申请退款");
                        }
                    }
                    break;
                }
                // Reached only when status is neither "0" nor "1". The single right button leads
                // to the completion paths in cancelRightEvent.
                orderHolder.tvState.setText("商家已完成");
                orderHolder.btRight.setVisibility(View.VISIBLE);
                orderHolder.btLeft.setVisibility(View.GONE);
                orderHolder.btRight.setText("完成");
                break;

            // Status "2" awaits a review. The left share button switches to the solid style and
            // login colour, and the right button opens the review screen.
            case "2":
                orderHolder.tvState.setText("待评价");
                orderHolder.tvState.setTextColor(ContextCompat.getColor(mContext,R.color.pay_already));
                orderHolder.btLeft.setBackgroundResource(R.drawable.shape_hollow_rectangle);
                orderHolder.btLeft.setTextColor(ContextCompat.getColor(mContext,R.color.login));
                orderHolder.btLeft.setVisibility(View.VISIBLE);
                orderHolder.btRight.setVisibility(View.VISIBLE);
                orderHolder.btLeft.setText("分享领红包");
                orderHolder.btRight.setText("评价");

                break;

            // Status "3" is completed with a review already given. Share stays on the left and the
            // right button opens the add-review screen.
            case "3":
                orderHolder.tvState.setText("订单已完成");
                orderHolder.tvState.setTextColor(ContextCompat.getColor(mContext,R.color.pay_already));
                orderHolder.btLeft.setBackgroundResource(R.drawable.shape_hollow_rectangle);
                orderHolder.btLeft.setTextColor(ContextCompat.getColor(mContext,R.color.login));
                orderHolder.btLeft.setVisibility(View.VISIBLE);
                orderHolder.btRight.setVisibility(View.VISIBLE);
                orderHolder.btLeft.setText("分享领红包");
                orderHolder.btRight.setText("追加评论");

                break;

            // Status "4" is cancelled, which is the value cancelOrder sets after a successful
            // cancel. Only the delete button remains.
            case "4":
                orderHolder.tvState.setText("已取消");
                orderHolder.btLeft.setVisibility(View.GONE);
                orderHolder.btRight.setVisibility(View.VISIBLE);
                orderHolder.btRight.setText("删除");

                break;
            // Status "5" is a pending refund or cancellation request, and it is the value
            // refundOrder sets on success. The wording follows the same category/server_clean rule
            // as status "1". Both buttons are hidden, so the row offers no action while it waits.
            case "5":
                if (orderInfo.getCategory().equals("3")){
                    orderHolder.tvState.setText("退单中");
                }else {
                    if (!StringUtils.isBlank(orderInfo.getServer_clean()) && orderInfo.getServer_clean().equals("1")){
                        orderHolder.tvState.setText("退单中");
                    }else {
                        orderHolder.tvState.setText("退款中");
                    }
                }

                orderHolder.btLeft.setVisibility(View.GONE);
                orderHolder.btRight.setVisibility(View.GONE);

                break;
            // Status "6" shows the success wording and no buttons. Status "8" below displays the
            // same way.
            case "6":
                if (orderInfo.getCategory().equals("3")){
                    orderHolder.tvState.setText("退单成功");
                }else {
                    if (!StringUtils.isBlank(orderInfo.getServer_clean()) && orderInfo.getServer_clean().equals("1")){
                        orderHolder.tvState.setText("退单成功");
                    }else {
                        orderHolder.tvState.setText("退款成功");
                    }
                }
                orderHolder.btLeft.setVisibility(View.GONE);
                orderHolder.btRight.setVisibility(View.GONE);
                break;
            // Status "7" is a failed refund, which refundOrder sets on an unsuccessful reply when
            // mOrderType is 0. Delete is the only action offered.
            case "7":

                if (orderInfo.getCategory().equals("3")){
                    orderHolder.tvState.setText("退单失败");
                }else {
                    if (!StringUtils.isBlank(orderInfo.getServer_clean()) && orderInfo.getServer_clean().equals("1")){
                        orderHolder.tvState.setText("退单失败");
                    }else {
                        orderHolder.tvState.setText("退款失败");
                    }
                }
                orderHolder.btLeft.setVisibility(View.GONE);
                orderHolder.btRight.setVisibility(View.VISIBLE);
                orderHolder.btRight.setText("删除");

                break;
            // Status "8" is the value refundOrderServerNodoor writes after a successful cancel
            // without a visit. It shows success wording and no buttons.
            case "8":

                if (orderInfo.getCategory().equals("3")){
                    orderHolder.tvState.setText("退单成功");
                }else {
                    if (!StringUtils.isBlank(orderInfo.getServer_clean()) && orderInfo.getServer_clean().equals("1")){
                        orderHolder.tvState.setText("退单成功");
                    }else {
                        orderHolder.tvState.setText("退款成功");
                    }
                }
                orderHolder.btLeft.setVisibility(View.GONE);
                orderHolder.btRight.setVisibility(View.GONE);

                break;
            // Status "10" is also shown as completed. Here sharing sits on the right button, and
            // the left is hidden.
            case "10":
                orderHolder.tvState.setText("订单已完成");
                orderHolder.tvState.setTextColor(ContextCompat.getColor(mContext,R.color.pay_already));
                orderHolder.btLeft.setVisibility(View.GONE);
                orderHolder.btRight.setVisibility(View.VISIBLE);
                orderHolder.btRight.setText("分享领红包");
                break;
        }

        // These two lines are set the same way for every status, from the order's type name and
        // creation time.
        orderHolder.tvType.setText("订单类型：" + orderInfo.getType_name());
        orderHolder.tvTime.setText("下单时间：" + orderInfo.getAdd_time());

        double time_price = orderInfo.getTime_price();
        double material_price = orderInfo.getMaterial_price();
        // Category "3" orders never show an amount. Both lines say the final price is the one
        // agreed after the technician's on-site check.
        if (orderInfo.getCategory().equals("3")){
            orderHolder.tvPrice.setText("订单总额："+"实际费用以师傅上门检测后,您与师傅上门的最终价格为准");
            orderHolder.tvRealPrice.setText("实付金额："+"实际费用以师傅上门检测后,您与师傅上门的最终价格为准");
            orderHolder.tvRealPrice.setVisibility(View.VISIBLE);
        }else{
                   // With no server_clean, only the order's order_price is shown and the
                   // paid-amount line is hidden.
                   if (StringUtils.isBlank(orderInfo.getServer_clean())){
                       orderHolder.tvPrice.setText("订单总额：¥ " + orderInfo.getOrder_price());
                       orderHolder.tvRealPrice.setVisibility(View.GONE);
                   }else {
                       orderHolder.tvRealPrice.setVisibility(View.VISIBLE);
                       // The total is the sum of the two parts. For example, time_price 50 and
                       // material_price 20 print "订单总额：¥ 70.0", because Java prints a double with
                       // a decimal point.
                       orderHolder.tvPrice.setText("订单总额：¥ " + (time_price + material_price));
                       // For server_clean "1", zero time and material prices replace both lines
                       // with the on-site pricing notice. Otherwise real_price is shown alone.
                       if (orderInfo.getServer_clean().equals("1")){
                           if (time_price == 0 && material_price == 0){
                               orderHolder.tvPrice.setText("订单总额："+"实际费用以师傅上门检测后,您与师傅上门的最终价格为准");
                               orderHolder.tvRealPrice.setText("实付金额："+"实际费用以师傅上门检测后,您与师傅上门的最终价格为准");
                           }else {
                               orderHolder.tvRealPrice.setText("实付金额：¥ " + orderInfo.getReal_price());
                           }
                       }else {
                           // For any other non-blank server_clean, material is added to
                           // real_price. For example, real_price 40 and material_price 20 print
                           // "实付金额：¥ 60.0".
                           orderHolder.tvRealPrice.setText("实付金额：¥ " + (orderInfo.getReal_price() + material_price));
                       }

                   }
        }

        // The order and position are captured per bind. The handlers read order_status again at
        // tap time, so a status changed in place by a server reply is honoured even before the row
        // is rebound.
        orderHolder.btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelLeftEvent(orderInfo, position);
            }
        });

        orderHolder.btRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelRightEvent(orderInfo, position);
            }
        });

    }

    /**
     * Handles the left button. Statuses "0", "2" and "3" are the only ones that make it visible.
     * "0" asks for confirmation before cancelOrder runs, while "2" and "3" go straight to the
     * share listener.
     */
    private void cancelLeftEvent(UserOrder.OrderInfo orderInfo, int position) {
        switch (orderInfo.getOrder_status()) {
            case "0":

                orderDialog.setTip("确认取消订单？");
                orderDialog.show();
                // The callback is installed after show, but onSure fires only on a later user tap,
                // so the order still takes effect.
                orderDialog.setCallback(new OrderDialog.OrderCallback() {
                    @Override
                    public void onSure() {
                        cancelOrder(orderInfo, position);
                    }
                });

                break;
            case "2":
                if (shareOnclcikListener != null) {
                    shareOnclcikListener.shareWechat(position);
                }

                break;
            case "3":
                if (shareOnclcikListener != null) {
                    shareOnclcikListener.shareWechat(position);
                }

                break;
        }
    }

    /**
     * Used by refund() for orders that are neither category "3" nor server_clean "1". It sends the
     * order id and the typed reason. No wait dialog is shown here, and the server's message is
     * toasted whatever the outcome.
     */
    private void refundOrder(UserOrder.OrderInfo orderInfo, int position, String refund_reason) {
        apiService.refundOrder(userToken, userId, orderInfo.getId(), refund_reason).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                BaseBean<String> resultData = response.body();
                if (resultData == null) {
                    ToastUtils.showErrorMessage(mContext);
                    return;
                }
                ToastUtils.showCustomToast(mContext, resultData.getMessage());
                // For example, with mOrderType 0 and a successful reply, the row becomes "5" and
                // rebinds as a pending refund with both buttons hidden.
                if (mOrderType == 0) {
                    if (resultData.isSuccess()) {
                        orderInfo.setOrder_status("5");
                    } else {
                        orderInfo.setOrder_status("7");
                    }
                    // The index is looked up again instead of using the bind position, because
                    // removals since binding may have shifted rows.
                    notifyItemChanged(mDatas.indexOf(orderInfo));
                } else {
                    removeItem(orderInfo);
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(mContext);
            }
        });
    }

    /**
     * Reached from the delete confirmation of statuses "4" and "7". It sends the order number with
     * a fixed "0" argument and keeps the wait dialog up until a reply or failure arrives.
     */
    private void deleteOrder(UserOrder.OrderInfo orderInfo) {
        // Uses the same message as cancelOrder. If a wait dialog is already showing, it is reused
        // with its current text.
        showWaitDialog("取消中...");
        apiService.deleteOrder(userToken, userId, orderInfo.getOrder_no(), "0").enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                BaseBean<String> resultData = response.body();
                if (resultData == null) {
                    ToastUtils.showErrorMessage(mContext);
                    hideWaitDialog();
                    return;
                }
                ToastUtils.showCustomToast(mContext, resultData.getMessage());
                hideWaitDialog();
                // The row is removed only when the server reports success.
                if (resultData.isSuccess()) {
                    removeItem(orderInfo);
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(mContext);
                hideWaitDialog();
            }
        });
    }

    /**
     * Reached only from the left button of a status "0" row, after the user confirms. The wait
     * dialog covers the request and is hidden on every reply path.
     */
    private void cancelOrder(UserOrder.OrderInfo orderInfo, int position) {
        showWaitDialog("取消中...");
        apiService.cancelOrder(userToken, userId, orderInfo.getOrder_no()).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                BaseBean<String> resultData = response.body();
                if (resultData == null) {
                    ToastUtils.showErrorMessage(mContext);
                    hideWaitDialog();
                    return;
                }
                ToastUtils.showCustomToast(mContext, resultData.getMessage());
                hideWaitDialog();
                MobclickAgent.onEvent(mContext,"order_cancel");
                // On success, a status "0" order stays in the list as "4" (cancelled) and is
                // rebound. Any other status removes the row. The analytics event fires for every
                // non-null response, whether isSuccess is true or not.
                if (!resultData.isSuccess()) {
                    return;
                }
                if (TextUtils.equals(orderInfo.getOrder_status(), "0")) {
                    orderInfo.setOrder_status("4");
                    notifyItemChanged(mDatas.indexOf(orderInfo));
                } else {
                    removeItem(orderInfo);
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(mContext);
                hideWaitDialog();
            }
        });
    }

    /**
     * Handles the right button for statuses "0", "1", "2", "3", "4", "7" and "10". Statuses "5",
     * "6" and "8" hide this button, so no case is needed for them.
     */
    private void cancelRightEvent(UserOrder.OrderInfo orderInfo, int position) {
        switch (orderInfo.getOrder_status()) {
            case "0":
                // This parcel carries the order number and price parts to PayActivity next to the
                // inFactMoney string.
                AffirmData affirmData = new AffirmData();
                affirmData.setOrder_no(orderInfo.getOrder_no());
                affirmData.setReal_price(orderInfo.getReal_price());
                // 物料费
                double material_price = orderInfo.getMaterial_price();
                //时间费
                double time_price = orderInfo.getTime_price();

                if (material_price == 0) {
                    affirmData.setMaterial_price(0);
                }else {
                    affirmData.setMaterial_price(material_price);
                }
                if (time_price == 0) {
                    affirmData.setTime_price(0);
                }else {
                    affirmData.setTime_price(time_price);
                }


                // A null server_clean takes the else branch. If it is "1" and both prices are 0,
                // inFactMoney stays 0, not an earlier order's amount.
                inFactMoney = 0;
                if (TextUtils.equals(orderInfo.getServer_clean(), "1")){
                    if (time_price != 0 || material_price != 0){
                        inFactMoney = orderInfo.getReal_price();
                    }
                }else {
                    // For example, a null server_clean with real_price 40 and material_price 20
                    // gives 60, sent as "60.0". With server_clean "1", time_price 30 and
                    // real_price 80, it gives 80.
                    inFactMoney = (orderInfo.getReal_price() + material_price);
                }

                Intent payIntent = new Intent(mContext, PayActivity.class);
                // A plain payment passes empty strings for order_type, cus_tic_id, refund_reason
                // and order_id. The paid-visit refund in refund() fills order_type with "wx_tk"
                // and supplies the reason and id.
                payIntent.putExtra("inFactMoney", "" + inFactMoney);
                payIntent.putExtra("affirm_data", affirmData);
                payIntent.putExtra("isAdapter_enter", true);
                payIntent.putExtra("order_type", "");
                payIntent.putExtra("cus_tic_id", "");
                payIntent.putExtra("refund_reason", "");
                payIntent.putExtra("order_id", "");
                mContext.startActivity(payIntent);
                break;

            // Sub-status "0" or "1" offers a refund or cancellation through refund(), with wording
            // and button labels chosen per case. Any other sub-status is the merchant-finished
            // row, whose completion path runs after this block.
            case "1":
                if (TextUtils.equals(orderInfo.getStatus(),"0")||TextUtils.equals(orderInfo.getStatus(),"1")){
                    if (orderInfo.getCategory().equals("3")){
                        refund(orderInfo, position, "订单已生成，是否确认申请退单", "退单原因", "确定", "取消", "请输入退单原因");
                    }else {
                        if (!StringUtils.isBlank(orderInfo.getServer_clean()) && orderInfo.getServer_clean().equals("1")){
                            if (TextUtils.equals(orderInfo.getStatus(),"0")){
                                refund(orderInfo, position, "订单已生成，是否确认申请退单", "退单原因", "确定", "取消", "请输入退单原因");
                            }else if (TextUtils.equals(orderInfo.getStatus(),"1")){
                                   // Only an in-service server_clean "1" order relabels the reason
                                   // dialog's buttons "已上门" and "未上门". In refund(), the positive
                                   // one leads to payment and the negative one to a cancellation
                                   // without a visit.
                                   refund(orderInfo, position, "订单已生成，是否确认申请退单", "退单原因", "已上门", "未上门", "请输入退单原因");
                            }
                        }else {
                            refund(orderInfo, position, "订单已生成，是否确认申请退款", "退款原因", "确定", "取消", "请输入退款原因");

                        }
                    }

                    break;
                }

                // Category "3" confirms completion at once, with no dialog. A blank server_clean
                // asks first and then calls confirmOrder. Any other server_clean opens the order
                // details screen with number, id, type name and category instead of confirming
                // here.
                if (orderInfo.getCategory().equals("3")){
                    confirmWorkUserAppCategory3(orderInfo, position);
                }else {
                    if (StringUtils.isBlank(orderInfo.getServer_clean())){
                        orderDialog.setTip("确认完成？");
                        orderDialog.show();
                        orderDialog.setCallback(new OrderDialog.OrderCallback() {
                            @Override
                            public void onSure() {
                                confirmOrder(orderInfo, position);
                            }
                        });
                    }else {
                        Intent orderServer = new Intent(mContext, OrderInfoActivity.class);
                        orderServer.putExtra("order_number", orderInfo.getOrder_no());
                        orderServer.putExtra("order_id", orderInfo.getId());
                        orderServer.putExtra("order_type_name", orderInfo.getType_name());
                        orderServer.putExtra("category", orderInfo.getCategory());
                        mContext.startActivity(orderServer);

                    }

                }

                break;
            // Both category branches open EvaluateActivity with the same two extras.
            case "2":
                if (orderInfo.getCategory().equals("3")){
                    Intent evaluate = new Intent(mContext, EvaluateActivity.class);
                    evaluate.putExtra("grand_type_id", orderInfo.getGrand_type_id());
                    evaluate.putExtra("order_no", orderInfo.getOrder_no());
                    mContext.startActivity(evaluate);
                }else {

                    Intent evaluate = new Intent(mContext, EvaluateActivity.class);
                    evaluate.putExtra("grand_type_id", orderInfo.getGrand_type_id());
                    evaluate.putExtra("order_no", orderInfo.getOrder_no());
                    mContext.startActivity(evaluate);
                }


                break;
            // The add-review screen also receives the type name as its title.
            case "3":
                Intent addEvaluate = new Intent(mContext, AddEvaluateActivity.class);
                addEvaluate.putExtra("grand_type_id", orderInfo.getGrand_type_id());
                addEvaluate.putExtra("order_no", orderInfo.getOrder_no());
                addEvaluate.putExtra("title",orderInfo.getType_name());
                mContext.startActivity(addEvaluate);
                break;
            // Statuses "4" and "7" share the same confirm-then-delete flow through deleteOrder.
            case "4":
                orderDialog.setTip("确认删除订单？");
                orderDialog.show();
                orderDialog.setCallback(new OrderDialog.OrderCallback() {
                    @Override
                    public void onSure() {
                        deleteOrder(orderInfo);
                    }
                });
                break;
            case "7":

                orderDialog.setTip("确认删除订单？");
                orderDialog.show();
                orderDialog.setCallback(new OrderDialog.OrderCallback() {
                    @Override
                    public void onSure() {
                        deleteOrder(orderInfo);
                    }
                });
                break;
            // Status "10" shares from the right button, since that is the only visible one for
            // this status.
            case "10":
                if (shareOnclcikListener != null) {
                    shareOnclcikListener.shareWechat(position);
                }
                break;

        }
    }

    /**
     * Opens the shared refund-confirm dialog. On confirm, it asks for a reason in a second dialog,
     * and emptyReasonToast is shown for an empty reason.
     */
    private void refund(UserOrder.OrderInfo orderInfo, int position, String tip, String reasonTitle, String positiveLabel, String negativeLabel, String emptyReasonToast) {
        // The tip text and button labels come from the caller. The reason dialog is built anew
        // each time the user confirms, so no text carries over between rows.
        orderRefundDialog.setTip(tip);
        orderRefundDialog.show();

        orderRefundDialog.setCallback(new OrderRefundDialog.OrderCallback() {
            @Override
            public void onSure() {
                // Inflated with a null root because the builder attaches the view as the dialog's
                // content.
                View view = LayoutInflater.from(mContext).inflate(R.layout.editbox_layout, null);
                final EditText editReason = (EditText) view.findViewById(R.id.editText);
                if (orderInfo.getCategory().equals("3")){
                    editReason.setHint("请您填写退单原因");
                }else{
                    if (!StringUtils.isBlank(orderInfo.getServer_clean()) && orderInfo.getServer_clean().equals("1")){
                        editReason.setHint("请您填写退单原因");
                    }else{
                        editReason.setHint("请您填写退款原因");
                    }
                }

                //利用AlertDialog.Builder的setPositiveButton和setNegativeButton方法来设置两个按钮 点击事件需要重新设置
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle(reasonTitle);
                builder.setView(view);
                // Null listeners let the buttons exist. Real listeners are installed after show,
                // when getButton returns them. A listener set this way replaces AlertDialog's
                // automatic dismiss, so each path must call dismiss itself, and the empty-reason
                // toast can leave the dialog open.
                builder.setPositiveButton(positiveLabel, null);
                builder.setNegativeButton(negativeLabel, null);
                final AlertDialog dialog = builder.create();
                dialog.show();

                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String reason = editReason.getText().toString().trim();
                        // An empty or whitespace-only reason shows emptyReasonToast and keeps the
                        // dialog open. Nothing is sent to the server.
                        if ("".equals(reason)){
                            ToastUtils.showTextToast(mContext, emptyReasonToast);
                        }else {
                            // Category "3" cancels without a visit and marks the row "8" on
                            // success. The reason is not sent on this path.
                            if (orderInfo.getCategory().equals("3")){
                                refundOrderServerNodoor(orderInfo, position, "8");//退单成功
                                dialog.dismiss();
                            }else {

                                // For server_clean "1", a not-yet-accepted order ("0") is
                                // cancelled the same way. An in-service order ("1") with the "已上门"
                                // button goes to PayActivity instead.
                                if (!StringUtils.isBlank(orderInfo.getServer_clean()) && orderInfo.getServer_clean().equals("1")){
                                    if (TextUtils.equals(orderInfo.getStatus(),"0")){
                                        refundOrderServerNodoor(orderInfo, position, "8");//退单成功
                                        dialog.dismiss();
                                    }else if (TextUtils.equals(orderInfo.getStatus(),"1")){
                                        AffirmData affirmData = new AffirmData();
                                        affirmData.setOrder_no(orderInfo.getOrder_no());
                                        // affirmData's real_price is the constant 30 here, while
                                        // inFactMoney below still uses the order's own real_price.
                                        affirmData.setReal_price(30);
                                        // 物料费
                                        double material_price = orderInfo.getMaterial_price();
                                        //时间费
                                        double time_price = orderInfo.getTime_price();

                                        if (material_price == 0) {
                                            affirmData.setMaterial_price(0);
                                        }else {
                                            affirmData.setMaterial_price(material_price);
                                        }
                                        if (time_price == 0) {
                                            affirmData.setTime_price(0);
                                        }else {
                                            affirmData.setTime_price(time_price);
                                        }
                                        // This runs inside the server_clean "1" branch.
                                        // inFactMoney is set to real_price only when at least one
                                        // of the prices is non-zero. Otherwise it stays 0.
                                        inFactMoney = 0;
                                        if (orderInfo.getServer_clean().equals("1")){
                                            if (time_price != 0 || material_price != 0){
                                                inFactMoney= orderInfo.getReal_price();
                                            }
                                        }else {
                                            inFactMoney = (orderInfo.getReal_price() + material_price);
                                        }

                                        Intent payIntent = new Intent(mContext, PayActivity.class);
                                        payIntent.putExtra("inFactMoney", "" + inFactMoney);
                                        payIntent.putExtra("affirm_data", affirmData);
                                        payIntent.putExtra("isAdapter_enter", true);
                                        payIntent.putExtra("order_type", "wx_tk");
                                        payIntent.putExtra("cus_tic_id", "");
                                        // The extra text is read again from the field and trimmed,
                                        // so it equals reason.
                                        payIntent.putExtra("refund_reason", editReason.getText().toString().trim());
                                        payIntent.putExtra("order_id", "" + orderInfo.getId());
                                        mContext.startActivity(payIntent);

                                        dialog.dismiss();
                                    }
                                }else {
                                    // All other orders send the reason to refundOrder, and its
                                    // reply sets "5", "7" or removes the row according to
                                    // mOrderType.
                                    refundOrder(orderInfo, position,editReason.getText().toString().trim() );
                                    dialog.dismiss();
                                }


                            }

                        }

                    }

                });

                // The negative button acts only for an in-service server_clean "1" order. There it
                // needs a non-empty reason, calls refundOrderServerNodoor with "8" and then
                // dismisses. Every other order just closes the dialog.
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (orderInfo.getCategory().equals("3")){

                        }else {

                            if (!StringUtils.isBlank(orderInfo.getServer_clean()) && orderInfo.getServer_clean().equals("1")){
                                if (TextUtils.equals(orderInfo.getStatus(),"0")){

                                }else if (TextUtils.equals(orderInfo.getStatus(),"1")){
                                    String reason = editReason.getText().toString().trim();
                                    if ("".equals(reason)){
                                        ToastUtils.showTextToast(mContext, emptyReasonToast);
                                        return;
                                    }else {
                                        refundOrderServerNodoor(orderInfo, position, "8");
                                    }

                                }
                            }
                        }

                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Reached after the confirm dialog for a merchant-finished order with no server_clean. It
     * sends the order number with a fixed "0".
     */
    private void confirmOrder(UserOrder.OrderInfo orderInfo, int position) {
        apiService.confirmOrder(userToken, userId, orderInfo.getOrder_no(), "0").enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                BaseBean<String> resultData = response.body();
                if (resultData == null) {
                    ToastUtils.showErrorMessage(mContext);
                    return;
                }
                ToastUtils.showCustomToast(mContext, resultData.getMessage());
                // A successful reply moves the row to "2" (awaiting review) and opens the review
                // screen. A refused or failed call changes nothing.
                if (!resultData.isSuccess()) {
                    return;
                }
                orderInfo.setOrder_status("2");
                notifyItemChanged(mDatas.indexOf(orderInfo));
                Intent evaluate = new Intent(mContext, EvaluateActivity.class);
                evaluate.putExtra("grand_type_id", orderInfo.getGrand_type_id());
                evaluate.putExtra("order_no", orderInfo.getOrder_no());
                mContext.startActivity(evaluate);
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(mContext);
            }
        });
    }

    /**
     * Uses the same reply handling as confirmOrder, with a different endpoint: on success the row
     * becomes "2" and the review screen opens.
     */
    private void confirmWorkAppUser(UserOrder.OrderInfo orderInfo, int position) {
        apiService.confirmWorkAppUser(userToken, userId, orderInfo.getOrder_no(), "0").enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                BaseBean<String> resultData = response.body();
                if (resultData == null) {
                    ToastUtils.showErrorMessage(mContext);
                    return;
                }
                ToastUtils.showCustomToast(mContext, resultData.getMessage());
                if (!resultData.isSuccess()) {
                    return;
                }
                orderInfo.setOrder_status("2");
                notifyItemChanged(mDatas.indexOf(orderInfo));
                Intent evaluate = new Intent(mContext, EvaluateActivity.class);
                evaluate.putExtra("grand_type_id", orderInfo.getGrand_type_id());
                evaluate.putExtra("order_no", orderInfo.getOrder_no());
                mContext.startActivity(evaluate);
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(mContext);
            }
        });
    }
    //退单 成功 失败
    private void refundOrderServerNodoor(UserOrder.OrderInfo orderInfo, int position, String newStatus) {
        // The reason and status sent to the server do not depend on newStatus. newStatus is only
        // written to the local row, and only when the server reports success.
        apiService.refundOrderServerNodoor(userToken, userId, orderInfo.getId(), "0").enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                BaseBean<String> resultData = response.body();
                if (resultData == null) {
                    ToastUtils.showErrorMessage(mContext);
                    return;
                }
                ToastUtils.showCustomToast(mContext, resultData.getMessage());
                hideWaitDialog();
                if (!resultData.isSuccess()) {
                    return;
                }
                // Callers pass "8", so on success the row rebinds with success wording and no
                // buttons.
                orderInfo.setOrder_status(newStatus);
                notifyItemChanged(mDatas.indexOf(orderInfo));
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(mContext);
            }
        });
    }

    /**
     * Called straight from the right button of a merchant-finished category "3" row, with no
     * confirm dialog first.
     */
    private void confirmWorkUserAppCategory3(UserOrder.OrderInfo orderInfo, int position) {
        apiService.confirmWorkUserAppCategory3(userToken, userId, orderInfo.getOrder_no(), "0").enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                BaseBean<String> resultData = response.body();
                if (resultData == null) {
                    ToastUtils.showErrorMessage(mContext);
                    return;
                }
                ToastUtils.showCustomToast(mContext, resultData.getMessage());
                // This matches confirmOrder for category "3": a successful reply sets status "2"
                // and opens the review screen.
                if (!resultData.isSuccess()) {
                    return;
                }
                orderInfo.setOrder_status("2");
                notifyItemChanged(mDatas.indexOf(orderInfo));
                Intent evaluate = new Intent(mContext, EvaluateActivity.class);
                evaluate.putExtra("grand_type_id", orderInfo.getGrand_type_id());
                evaluate.putExtra("order_no", orderInfo.getOrder_no());
                mContext.startActivity(evaluate);
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(mContext);
            }
        });
    }

    /**
     * The message is applied only when a dialog is created. The returned dialog is ignored by the
     * callers in this adapter.
     */
    private ProgressDialog showWaitDialog(String message) {
        if (mDialog == null) {
            mDialog = AlertHelper.getProgressDialog(mContext, message, false);
        }
        mDialog.show();
        return mDialog;
    }

    /**
     * The field is cleared before cancel, so a repeated call does nothing and the next show builds
     * a new dialog. An exception from cancel is caught and printed so that it does not escape the
     * network callback.
     */
    private void hideWaitDialog() {
        if (mDialog != null) {
            ProgressDialog dialog = mDialog;
            mDialog = null;
            try {
                dialog.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds the eight views each row binds, so lookups happen once per holder and not on every
     * bind.
     */
    private class OrderHolder extends RecyclerView.ViewHolder {

        TextView tvNumber, tvState, tvType, tvPrice, tvRealPrice,tvTime;
        Button btLeft, btRight;

        private OrderHolder(View itemView) {
            super(itemView);

            tvNumber = itemView.findViewById(R.id.order_number);
            tvState = itemView.findViewById(R.id.order_state);
            tvType = itemView.findViewById(R.id.order_name);
            tvPrice = itemView.findViewById(R.id.order_price);
            tvRealPrice = itemView.findViewById(R.id.order_real_price);
            tvTime = itemView.findViewById(R.id.order_time);
            btLeft = itemView.findViewById(R.id.bt_handle_left);
            btRight = itemView.findViewById(R.id.bt_handle_right);
        }
    }

}
