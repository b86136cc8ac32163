/*
 * Binds hot subtype cards: each item shows an alias title, an introduction text and a subtype
 * image loaded from a fixed host. Card backgrounds cycle through four pale colours based on
 * adapter position.
 */
package com.garderio.repairclient.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garderio.repairclient.R;
import com.garderio.repairclient.base.BaseRecyclerAdapter;
import com.garderio.repairclient.bean.HomeData;

public class HomeHot2Adapter extends BaseRecyclerAdapter<HomeData.HomeTypesHot2> {

    public HomeHot2Adapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new HomeHolder(mInflater.inflate(R.layout.layout_home_hot_item2, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, HomeData.HomeTypesHot2 item, int position) {
        HomeHolder homeHolder = (HomeHolder) holder;
        // A null or empty alias shows as an empty title.
        homeHolder.tvTitle.setText(TextUtils.isEmpty(item.getAlias_name()) ? "" : item.getAlias_name());
        // introduce is turned into text by string concatenation before display; null shows "".
        homeHolder.tvNickName.setText(item.getIntroduce() != null ? item.getIntroduce() + "" : "");
        // Relative image path joined to the host. A failed load shows the product-type
        // placeholder.
        String url = "http://www.api-host.example" + item.getSubtype_img();
        Glide.with(mContext)
                .load(url)
                .error(R.mipmap.seatpic_home_producttype)
                .into(homeHolder.ivIcon);

        // Colours repeat every four positions. For example, position 6 gives 6 % 4 = 2, so it
        // takes the third colour (#f8fcff), the same as position 2.
        if (position % 4 == 0) {
            homeHolder.ll.setBackgroundColor(Color.parseColor("#fefbf6"));
        } else if ((position - 1) % 4 == 0) {
            homeHolder.ll.setBackgroundColor(Color.parseColor("#fefafb"));
        } else if ((position - 2) % 4 == 0) {
            homeHolder.ll.setBackgroundColor(Color.parseColor("#f8fcff"));
        } else if ((position - 3) % 4 == 0) {
            homeHolder.ll.setBackgroundColor(Color.parseColor("#faf9ff"));
        }
    }

    private class HomeHolder extends RecyclerView.ViewHolder {

        ImageView ivIcon;
        TextView tvTitle;
        TextView tvNickName;
        LinearLayout ll;

        private HomeHolder(View v) {
            super(v);
            ivIcon = v.findViewById(R.id.home_item_icon);
            tvTitle = v.findViewById(R.id.home_item_title);
            tvNickName = v.findViewById(R.id.home_item_nick_name);
            ll = v.findViewById(R.id.ll);

        }
    }
}
