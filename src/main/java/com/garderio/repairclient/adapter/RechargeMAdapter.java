/*
 * Shows recharge options as selectable cards, each with a total amount and a selling price. An
 * option's selected flag switches both texts and the card border to the highlight style. Selection
 * is read from the bean on each bind, so a change of selection shows only after the affected rows
 * are rebound.
 */
package com.garderio.repairclient.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.repairclient.R;
import com.garderio.repairclient.base.BaseRecyclerAdapter;
import com.garderio.repairclient.bean.RechargeBean;
import com.garderio.repairclient.utils.StringUtils;

public class RechargeMAdapter extends BaseRecyclerAdapter<RechargeBean.BalanceBean> {

    public RechargeMAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new RechargeHolder(mInflater.inflate(R.layout.activity_recharge_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, RechargeBean.BalanceBean rechargeBean, int position) {
        RechargeHolder rechargeHolder = (RechargeHolder) holder;
        String balance = "";
        if (!StringUtils.isBlank(rechargeBean.getTotal_money() + "")){
            // A total_money of 100 shows as "100元", with the unit appended after the number as
            // plain text.
            balance = rechargeBean.getTotal_money() + "元";
        }
        rechargeHolder.tv_moneyall.setText(balance);
        String balancesj = "";
        if (!StringUtils.isBlank(rechargeBean.getIn_money() + "")){
            // The selling price gets a text prefix before the same unit, so an in_money of 98
            // becomes the prefix, then 98, then the unit.
            balancesj = "售价" + rechargeBean.getIn_money() + "元";
        }
        rechargeHolder.tv_moneypay.setText(balancesj);
        // Both colors and the background are set on every bind, in both states, so a recycled card
        // never keeps another option's highlight.
        rechargeHolder.tv_moneyall.setTextColor(rechargeBean.isSelected() ? mContext.getResources().getColor(R.color.mostColor) : mContext.getResources().getColor(R.color.hint_color));
        rechargeHolder.tv_moneypay.setTextColor(rechargeBean.isSelected() ? mContext.getResources().getColor(R.color.mostColor) : mContext.getResources().getColor(R.color.hint_color));
        rechargeHolder.ll.setBackgroundResource(rechargeBean.isSelected()? R.drawable.bg_red_hollow_rectangle: R.drawable.bg_gray_hollow_rectangle4);
    }

    private class RechargeHolder extends RecyclerView.ViewHolder {
        TextView tv_moneyall,tv_moneypay;
        LinearLayout ll;

        private RechargeHolder(View itemView) {
            super(itemView);
           ll = itemView.findViewById(R.id.ll);
            tv_moneyall =itemView.findViewById(R.id.tv_moneyall);
            tv_moneypay = itemView.findViewById(R.id.tv_moneypay);
        }
    }



}
