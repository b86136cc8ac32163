/*
 * Shows score exchange records in a loading list. Each row has the pay time, the coupon size with
 * a type label, the score balance as a whole number and the score spent with a minus sign.
 */
package com.garderio.repairclient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.repairclient.R;
import com.garderio.repairclient.base.BaseLoadRecyclerAdapter;
import com.garderio.repairclient.bean.ExchangeRecord;
import com.garderio.repairclient.utils.StringUtils;

public class TotalRecordAdapter extends BaseLoadRecyclerAdapter<ExchangeRecord> {

    public TotalRecordAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new RecordHolder(mInflater.inflate(R.layout.layout_record_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ExchangeRecord exchangeRecord, int position) {
        RecordHolder recordHolder = (RecordHolder) holder;
        recordHolder.tvTime.setText(exchangeRecord.getPay_time());
        String sizeStr = exchangeRecord.getTic_size() + "";
        // A tic_type of "0" gets the first label. Any other value, null included, gets the second,
        // so a tic_size of 10 gives "10" followed by the chosen label.
        if (TextUtils.equals(exchangeRecord.getTic_type(),"0")){
            sizeStr = sizeStr + "元优惠券";
        }else {
            sizeStr = sizeStr + "元现金券";
        }
        recordHolder.tvSize.setText(sizeStr);
        // The score's text is cut at the first dot, so 120.0 shows as "120" and 12.75 as "12":
        // digits are truncated, not rounded. The other branch yields the same text the line above
        // built.
        String balance = exchangeRecord.getScore() + "";
       if (balance.contains(".")){
           balance = balance.substring(0,balance.indexOf("."));
       }else {
           balance = exchangeRecord.getScore()+"";
       }
        recordHolder.tvBalance.setText(balance);
        // The spent score is formatted by StringUtils.subPointData and prefixed with a minus sign
        // and a space.
        recordHolder.tvReduce.setText("- " + StringUtils.subPointData(exchangeRecord.getNeed_score()));
    }

    private class RecordHolder extends RecyclerView.ViewHolder {
        TextView tvSize,tvReduce,tvBalance,tvTime;

        private RecordHolder(View itemView) {
            super(itemView);
            tvSize = itemView.findViewById(R.id.total_sale_size);
            tvReduce = itemView.findViewById(R.id.total_reduce_size);
            tvBalance = itemView.findViewById(R.id.integral_balance);
            tvTime = itemView.findViewById(R.id.total_time);
        }
    }
}
