/*
 * Shows a list of plain strings, one per row, each as the name text of an inflated order-type row.
 * Only the name view gets a value when a row is bound. The holder finds both of its views once,
 * when the row is created.
 */
package com.garderio.repairclient.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.repairclient.R;
import com.garderio.repairclient.base.BaseRecyclerAdapter;

public class OrderTypeAdapter extends BaseRecyclerAdapter<String> {

    public OrderTypeAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new OrderTypeHolder(mInflater.inflate(R.layout.layout_order_type_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, String model, int position) {
        OrderTypeHolder orderTypeHolder = (OrderTypeHolder) holder;
        // The string is shown as given, with no blank check, so the row's text is replaced on
        // every bind.
        orderTypeHolder.tvName.setText(model);
    }

    private class OrderTypeHolder extends RecyclerView.ViewHolder {
        TextView tvName,tvMoney;

        private OrderTypeHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.order_type_name);
            tvMoney = itemView.findViewById(R.id.order_type_money);
        }
    }
}
