/*
 * Lists coupons the user can claim inside a CouponDialog, with each coupon's face value, use rule,
 * validity, source and scope, plus a claim button. Claims live only in the adapter's claimed set.
 * Each bind reads that set to style the button, and a tap adds the coupon to it and shows a toast.
 */
package com.garderio.repairclient.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.repairclient.R;
import com.garderio.repairclient.base.BaseRecyclerAdapter;
import com.garderio.repairclient.bean.CouponList;
import com.garderio.repairclient.utils.StringUtils;
import com.garderio.repairclient.utils.ToastUtils;
import com.garderio.repairclient.view.dialog.CouponDialog;

import java.util.HashSet;
import java.util.Set;

public class UnReadTicAdapter extends BaseRecyclerAdapter<CouponList> {

    private CouponDialog couponDialog;
    /**
     * Holds every coupon tapped since this adapter was made, and nothing here removes entries.
     * Lookups rely on CouponList's equals and hashCode.
     */
    private final Set<CouponList> claimed = new HashSet<>();

    public UnReadTicAdapter(Context context,CouponDialog couponDialog) {
        super(context, 0);
        this.couponDialog = couponDialog;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new UnReadHolder(mInflater.inflate(R.layout.coupon_info_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, CouponList coupon, int position) {
        UnReadHolder unReadHolder = (UnReadHolder) holder;
        // An is_percent of "1" gives the percent layout: the percent value with a small unit and a
        // no-threshold note. Any other non-blank value, and a blank one, fall to the fixed-amount
        // layout.
        if (!StringUtils.isBlank(coupon.getIs_percent())){
            if (coupon.getIs_percent().equals("1")){
                String money = "";
                if (!StringUtils.isBlank(coupon.getPercent() + "")){
                    // The three nested small tags shrink the unit next to the number, and
                    // Html.fromHtml turns them into spans.
                    money = coupon.getPercent() + "<font><small><small><small>折</small></small></small></font>";
                }
                unReadHolder.tvMoney.setText(Html.fromHtml(money));
                unReadHolder.tvInfo.setText("无门槛使用");
            }else {
                double condition = coupon.getCondition();
                // A condition of zero or less counts as no threshold. A condition of 100 with a
                // worth of 20 shows the threshold from StringUtils.formatZero, then 20 and the
                // unit.
                if (condition <= 0) {
                    unReadHolder.tvInfo.setText("全场通用");
                }else {
                    unReadHolder.tvInfo.setText("满" + StringUtils.formatZero(condition)+ "减" + coupon.getWorth() + "元");
                }

                String money = "";
                money = "<font><small><small><small>¥</small></small></small></font>" + coupon.getWorth();
               unReadHolder.tvMoney.setText(Html.fromHtml(money));
            }
        }else {
            // Gives the same fixed-amount rendering as the non-percent branch above, here for a
            // blank is_percent.
            double condition = coupon.getCondition();
            if (condition <= 0) {
                unReadHolder.tvInfo.setText("全场通用");
            }else {
                unReadHolder.tvInfo.setText("满" + StringUtils.formatZero(condition) + "减" + coupon.getWorth() + "元");
            }

            String money = "";
            money = "<font><small><small><small>¥</small></small></small></font>" + coupon.getWorth();
            unReadHolder.tvMoney.setText(Html.fromHtml(money));
        }

        unReadHolder.tvDays.setText("有效期："+coupon.getDays()+"天");
        // Cleared first, so a recycled row shows no source when tic_type is none of "1", "2" or
        // "3".
        unReadHolder.tv_type.setText("");
        if (coupon.getTic_type().equals("1")){
            unReadHolder.tv_type.setText("商城");
        }else if(coupon.getTic_type().equals("2")){
            unReadHolder.tv_type.setText("活动赠送");
        }else if(coupon.getTic_type().equals("3")){
            unReadHolder.tv_type.setText("首次登录");
        }
        String coupType="";
        // A preferential_type of 1 gives the all-usable scope. Any other value shows type_name
        // followed by a suffix.
        if (!StringUtils.isBlank(coupon.getPreferential_type() +"")){
            if (coupon.getPreferential_type() == 1){
                coupType = "全部通用";
                unReadHolder.coupon_type.setText(coupType);
            }else {
                coupType = coupon.getType_name()+"可用";
                unReadHolder.coupon_type.setText(coupType);
            }
        }
        // Claiming only shows a toast, notes the coupon and restyles the pressed button. The
        // coupon object is not changed here. Each bind styles the button from that note, so a
        // recycled row shows its own coupon's state.
        boolean got = claimed.contains(coupon);
        unReadHolder.btGet.setBackgroundResource(got ? R.drawable.shape_gray_color : R.drawable.shape_red_bg);
        unReadHolder.btGet.setText(got ? "已领取" : "领取");
        // The listener is replaced on each bind and restyles the pressed view directly rather than
        // rebinding the row. Tapping the same coupon again leaves the set unchanged.
        unReadHolder.btGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                claimed.add(coupon);
                ToastUtils.showTextToast(mContext, "领取成功\n请在我的抵扣券中查看");
                v.setBackgroundResource(R.drawable.shape_gray_color);
                ((Button)v).setText("已领取");
                ((Button)v).setTextColor(mContext.getResources().getColor(R.color.white));
            }
        });

    }

    private class UnReadHolder extends RecyclerView.ViewHolder {
        TextView tvMoney,tvInfo,tvDays,tv_type,coupon_type;
        Button btGet;

        private UnReadHolder(View itemView) {
            super(itemView);
            tvMoney =itemView.findViewById(R.id.coupon_money);
            tvInfo =itemView.findViewById(R.id.coupon_info);
            tvDays =itemView.findViewById(R.id.useful_day);
            coupon_type =itemView.findViewById(R.id.coupon_type);
            btGet =itemView.findViewById(R.id.get_coupon);
            tv_type = itemView.findViewById(R.id.tv_type);
        }
    }
}
