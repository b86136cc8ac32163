/*
 * Fills a grid cell with one review picture thumbnail; CommentAdapter creates a fresh instance on
 * each bind for a review's first set of pictures and handles taps itself.
 */
package com.garderio.repairclient.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garderio.repairclient.R;
import com.garderio.repairclient.base.BaseLoadRecyclerAdapter;
import com.garderio.repairclient.bean.CommentListBean;
import com.garderio.repairclient.utils.StringUtils;

public class CommentPicAdapter extends BaseLoadRecyclerAdapter<CommentListBean.CpicsBean> {

    public CommentPicAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.activity_user_order_comment_item_pic, parent, false);
        return new CommentHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, CommentListBean.CpicsBean pic, int position) {
        CommentHolder commentHolder = (CommentHolder) holder;

        // A blank reduce_path skips Glide and shows the no-picture placeholder directly; otherwise
        // the path is appended to the image host prefix and center-cropped to the cell, with the
        // same placeholder if loading fails.
        String url = "http://www.img-host.example" + pic.getReduce_path();
        if (!StringUtils.isBlank(pic.getReduce_path())) {
            Glide.with(mContext)
                    .load(url)
                    .error(R.mipmap.pinglun_wutuping)
                    .centerCrop()
                    .into(commentHolder.img_comment);
        } else {
            commentHolder.img_comment.setImageResource(R.mipmap.pinglun_wutuping);
        }
    }

    /**
     * Keeps the single image view found once per inflated cell.
     */
    private class CommentHolder extends RecyclerView.ViewHolder {

        ImageView img_comment;

        private CommentHolder(View itemView) {
            super(itemView);
            img_comment = itemView.findViewById(R.id.img_comment);
        }
    }

}
