/*
 * Shows one image per hot main-type item in a RecyclerView, loading `maintype_img` from a fixed
 * host with Glide. A placeholder image is shown when the load fails.
 */
package com.garderio.repairclient.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garderio.repairclient.R;
import com.garderio.repairclient.base.BaseRecyclerAdapter;
import com.garderio.repairclient.bean.HomeData;

public class HomeHot1Adapter extends BaseRecyclerAdapter<HomeData.HomeTypesHot1> {

    public HomeHot1Adapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new HomeHolder(mInflater.inflate(R.layout.layout_home_hot_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, HomeData.HomeTypesHot1 item, int position) {
        HomeHolder homeHolder = (HomeHolder) holder;
        // The relative image path is appended to the host. If the load errors, Glide falls back to
        // the product-type placeholder.
        String url = "http://www.api-host.example" + item.getMaintype_img();
        Glide.with(mContext)
                .load(url)
                .error(R.mipmap.seatpic_home_producttype)
                .into(homeHolder.ivIcon);
    }

    private class HomeHolder extends RecyclerView.ViewHolder {

        ImageView ivIcon;

        private HomeHolder(View v) {
            super(v);
            ivIcon = v.findViewById(R.id.home_item_icon);
        }
    }
}
