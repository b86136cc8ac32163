/*
 * Lists coupons in a timed sale and styles each row's buy button from one sale-wide status string
 * given at construction, compared below against "red", "gray" and "finish". Rows show the coupon's
 * threshold and value, its scope, its validity days and its remaining count. Pressing the button
 * reports the row position to the caller's OnClickLisenter. It does so only while the status is
 * "red" and the row is not in its already-taken state.
 */
package com.garderio.repairclient.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.repairclient.R;
import com.garderio.repairclient.base.BaseRecyclerAdapter;
import com.garderio.repairclient.bean.TimeLimitBean;
import com.garderio.repairclient.utils.StringUtils;

public class TimeLimitAdapter extends BaseRecyclerAdapter<TimeLimitBean.TicsBean> {
    /**
     * Fixed for the adapter's life, since the class has no setter, so a new status needs a new
     * adapter.
     */
    private String kaiQiangStatus;
    private OnClickLisenter onClickLisenter;
    public TimeLimitAdapter(Context context, OnClickLisenter onClickLisenter, String kaiQiangStatus) {
        super(context, 0);
        this.onClickLisenter = onClickLisenter;
        this.kaiQiangStatus = kaiQiangStatus;
    }

    public interface OnClickLisenter {
        /**
         * Receives the adapter position of the row whose button was pressed.
         */
        void kaiQiang(int position);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new TimeLimitHolder(mInflater.inflate(R.layout.activity_time_limit_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, TimeLimitBean.TicsBean coupon, int position) {
        TimeLimitHolder timeHolder = (TimeLimitHolder) holder;

        // A condition of 100 and a worth of 20 give the text 满100元减20元, with a trailing space.
        timeHolder.tv_money.setText("满"+coupon.getCondition()+"元减"+coupon.getWorth()+"元 ");

        // A preferential_type of 1 picks the site-wide label. Any other value shows type_name
        // followed by a suffix.
        if (coupon.getPreferential_type() == 1){
            timeHolder.tv_type.setText("全场通用券");
        }else {
            String type="";
            if (!StringUtils.isBlank(coupon.getType_name()+"")){
                type = coupon.getType_name()+"专用券";
            }
            timeHolder.tv_type.setText(type);
        }
        String time = "";
        if (!StringUtils.isBlank(coupon.getDays() + "")){
            time = "有效期："+coupon.getDays()+"天";
        }
        timeHolder.tv_time.setText(time);
        // The remaining count is the total minus those already taken, so a num of 50 and an
        // aready_num of 12 show 38.
        int num = coupon.getNum() - coupon.getAready_num();
        timeHolder.tv_num.setText("仅剩 "+num+"张");

        // The grey taken style applies only when is_record reads "1" while the status is "red".
        // The other statuses ignore is_record.
        String isOrNot = coupon.getIs_record()+"";
        if ("red".equals(kaiQiangStatus)){
            if (isOrNot.equals("1")){
                timeHolder.btn_buy.setBackgroundResource(R.drawable.shape_gray_bg);
                timeHolder.btn_buy.setText("已抢过");
            }else {
                timeHolder.btn_buy.setBackgroundResource(R.drawable.shape_red_bg);
                timeHolder.btn_buy.setText("立即开抢");
            }
        }else if ("gray".equals(kaiQiangStatus)){
            timeHolder.btn_buy.setBackgroundResource(R.drawable.shape_gray_bg);
            timeHolder.btn_buy.setText("等待开抢");
        }else if ("finish".equals(kaiQiangStatus)){
            timeHolder.btn_buy.setBackgroundResource(R.drawable.shape_gray_bg);
            timeHolder.btn_buy.setText("活动已结束");
        }

        // A status other than the three above leaves the button as the layout or an earlier bind
        // left it. The listener is replaced on every bind and re-checks the status and the
        // button's current text, so no callback is sent for a taken row or a closed sale. The
        // position passed is the one from this bind.
        timeHolder.btn_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickLisenter != null && "red".equals(kaiQiangStatus) && !timeHolder.btn_buy.getText().toString().equals("已抢过")){
                    onClickLisenter.kaiQiang(position);
                }
            }
        });
    }

    private class TimeLimitHolder extends RecyclerView.ViewHolder {
        TextView tv_money,tv_type,tv_time,tv_num;
        Button btn_buy;

        private TimeLimitHolder(View itemView) {
            super(itemView);
            btn_buy = itemView.findViewById(R.id.btn_buy);
            tv_money =itemView.findViewById(R.id.tv_money);
            tv_type =itemView.findViewById(R.id.tv_type);
            tv_time =itemView.findViewById(R.id.tv_time);
            tv_num =itemView.findViewById(R.id.tv_num);

        }
    }
}
