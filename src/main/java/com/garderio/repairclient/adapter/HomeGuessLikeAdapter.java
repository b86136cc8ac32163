/*
 * Binds the "guess you like" cards in a RecyclerView: each `GuessLikeBean` supplies a type label,
 * a parent name and an image path. The image path is loaded with Glide from a fixed host. The
 * first four positions get corner-specific background images that together form a 2×2 block.
 */
package com.garderio.repairclient.adapter;

import android.content.Context;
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
import com.garderio.repairclient.bean.GuessLikeBean;
import com.garderio.repairclient.utils.StringUtils;

public class HomeGuessLikeAdapter extends BaseRecyclerAdapter<GuessLikeBean> {

    public HomeGuessLikeAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new HomeHolder(mInflater.inflate(R.layout.layout_home_guesslike_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, GuessLikeBean item, int position) {
        HomeHolder homeHolder = (HomeHolder) holder;
        // Only positions 0 to 3 get a background here, in the order top-left, top-right,
        // bottom-left, bottom-right. Other positions leave the holder's background unchanged.
        if (position==0){
            homeHolder.ll.setBackgroundResource(R.mipmap.home_cnxhbg_leftshang);
        }else if (position==1){
            homeHolder.ll.setBackgroundResource(R.mipmap.home_cnxhbg_rightshang);
        }else if (position==2){
            homeHolder.ll.setBackgroundResource(R.mipmap.home_cnxhbg_leftxia);
        }else if (position==3){
            homeHolder.ll.setBackgroundResource(R.mipmap.home_cnxhbg_rightxia);
        }

        // A blank or missing top name shows as an empty label rather than as the text "null".
        homeHolder.tvType.setText(StringUtils.isBlank(item.getTouch_top_name()) ? "" : "" + item.getTouch_top_name());
        homeHolder.tvName.setText(!TextUtils.isEmpty(item.getTouch_parent_name()) ? "" + item.getTouch_parent_name() : "");
        // The bean holds a relative image path, so the fixed host is prefixed before loading.
        String url = "http://www.api-host.example" + item.getTouch_type_img();
        Glide.with(mContext)
                .load(url)
                .into(homeHolder.ivIcon);
    }

    private class HomeHolder extends RecyclerView.ViewHolder {

        LinearLayout ll;
        ImageView ivIcon;
        TextView tvType;
        TextView tvName;

        private HomeHolder(View v) {
            super(v);
            ll = v.findViewById(R.id.ll);
            ivIcon = v.findViewById(R.id.img_icon);
            tvType = v.findViewById(R.id.tv_type);
            tvName = v.findViewById(R.id.tv_name);

        }
    }
}
