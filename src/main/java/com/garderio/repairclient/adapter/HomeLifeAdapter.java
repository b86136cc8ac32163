/*
 * Binds the home "life tips" list on top of `BaseLoadRecyclerAdapter`. Each `HomeLifes` row shows
 * a title, a source name, a view count, a small source icon and a larger picture. Both images are
 * loaded from a fixed host with their own fallback images.
 */
package com.garderio.repairclient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garderio.repairclient.R;
import com.garderio.repairclient.base.BaseLoadRecyclerAdapter;
import com.garderio.repairclient.bean.HomeLifes;
import com.garderio.repairclient.utils.StringUtils;

public class HomeLifeAdapter extends BaseLoadRecyclerAdapter<HomeLifes> {

    public HomeLifeAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new HomeHolder(mInflater.inflate(R.layout.layout_home_life_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, HomeLifes item, int position) {
        HomeHolder lifeHolder = (HomeHolder) holder;
        lifeHolder.tvTitle.setText(TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        lifeHolder.tvFrom.setText(StringUtils.isBlank(item.getPname()) ? "" : item.getPname());
        // `getClick_num() + ""` is never empty, because concatenation always yields at least one
        // character, so the count is always shown with the 次 suffix. For example, 25 displays as
        // "25次".
        lifeHolder.tvLookNum.setText(!TextUtils.isEmpty(item.getClick_num() + "") ? item.getClick_num() + "次" : "");
        // The source icon and the main picture are loaded separately. Each has its own error
        // image, so one failing does not affect the other.
        String url1 = "http://www.api-host.example" + item.getSource_icon();
        Glide.with(mContext)
                .load(url1)
                .error(R.mipmap.user_shenghuoxiaochangshi)
                .into(lifeHolder.img);

        String url = "http://www.api-host.example" + item.getPic_path();
        Glide.with(mContext)
                .load(url)
                .error(R.mipmap.seatpic_home_shhxchsh)
                .into(lifeHolder.ivIcon);
    }

    private class HomeHolder extends RecyclerView.ViewHolder {

        ImageView img;
        ImageView ivIcon;
        TextView tvTitle;
        TextView tvFrom;
        TextView tvLookNum;

        private HomeHolder(View v) {
            super(v);
            img = v.findViewById(R.id.img);
            ivIcon = v.findViewById(R.id.home_item_icon);
            tvTitle = v.findViewById(R.id.home_item_title);
            tvFrom = v.findViewById(R.id.home_item_from);
            tvLookNum = v.findViewById(R.id.home_item_look_num);
        }
    }
}
