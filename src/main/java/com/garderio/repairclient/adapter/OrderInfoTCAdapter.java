/*
 * Binds each order detail line into one list row with an image and three text views, filling in
 * the name, the subtotal and the count and loading the line's picture. The holder looks up the
 * four views once when a row is inflated, so each bind only sets values on views it already has.
 */
package com.garderio.repairclient.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garderio.repairclient.R;
import com.garderio.repairclient.base.BaseRecyclerAdapter;
import com.garderio.repairclient.bean.OrderInfo;
import com.garderio.repairclient.utils.StringUtils;

public class OrderInfoTCAdapter extends BaseRecyclerAdapter<OrderInfo.Details> {

    public OrderInfoTCAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new UserOrderTCHolder(mInflater.inflate(R.layout.activity_user_ordertc_item1, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, OrderInfo.Details detail, int position) {
        UserOrderTCHolder userOrderHolder = (UserOrderTCHolder) holder;

        // Each text starts empty and is replaced only when the field is not blank, so a recycled
        // row never keeps another detail's name.
        String title = "";
        if (!StringUtils.isBlank(detail.getType_name())) {
            title = detail.getType_name();
        }
        userOrderHolder.tv_title.setText(title);

        String price = "";
        if (!StringUtils.isBlank(detail.getSubTotal() + "")) {
            price = StringUtils.doubleToString(detail.getSubTotal());
        }
        // The grey prefix is HTML rendered through Html.fromHtml. The price from
        // StringUtils.doubleToString follows it in the view's own text color.
        userOrderHolder.tv_price.setText(Html.fromHtml("<font color='#999999'>小计：￥</font>" + price));

        String num = "";
        if (!StringUtils.isBlank(detail.getDetail_count() + "")) {
            // A count of 2 shows as "X 2".
            num ="X "+detail.getDetail_count();
        }
        userOrderHolder.tv_num.setText(num);

        // type_img is appended to a fixed host prefix, so the field is used as a path under that
        // host. Glide loads the result asynchronously into the recycled image view.
        String imgUrl = "http://www.repairservice.example"+detail.getType_img();
        Glide.with(mContext)
                .load(imgUrl)
                .into(userOrderHolder.img);

    }

    private class UserOrderTCHolder extends RecyclerView.ViewHolder {

        TextView tv_title,tv_price,tv_num;
        ImageView img;

        private UserOrderTCHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_num = itemView.findViewById(R.id.tv_num);
        }
    }
}
