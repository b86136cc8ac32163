/*
 * Shows the pictures attached to a comment, one picture per RecyclerView row. Each item's
 * reduce_path is put after a fixed host prefix to make the image URL, and Glide loads that URL
 * into the row's ImageView. A placeholder mipmap is shown when the path is blank or the load
 * fails.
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

public class CommentPicAdapterZ extends BaseLoadRecyclerAdapter<CommentListBean.CpicsAdditional> {

	    public CommentPicAdapterZ(Context context) {
	        super(context);
	    }

	    @Override
	    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
	        return new CommentHolder(mInflater.inflate(R.layout.activity_user_order_comment_item_pic, parent, false));
	    }

	    @Override
	    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, CommentListBean.CpicsAdditional content, int position) {
	        CommentHolder commentHolder = (CommentHolder) holder;
	        // The URL is built before the blank check, so an empty path gives only the host
	        // prefix, but that URL is used only when the path is non-blank.
	        String imageUrl = "http://www.service-host.example" + content.getReduce_path();
	        if (!StringUtils.isBlank(content.getReduce_path())) {
	            Glide.with(mContext).load(imageUrl).error(R.mipmap.pinglun_wutuping).centerCrop().into(commentHolder.img_comment);
	        } else {
	            // The placeholder is set here because holders are recycled, and without this call
	            // a reused row would keep the previous item's picture.
	            commentHolder.img_comment.setImageResource(R.mipmap.pinglun_wutuping);
	        }

	    }

	    /**
	     * Looks up the ImageView once per inflated row so that binding does not repeat
	     * findViewById.
	     */
	    private class CommentHolder extends RecyclerView.ViewHolder {
	        ImageView img_comment;

	        private CommentHolder(View itemView) {
	            super(itemView);
	            img_comment = (ImageView) itemView.findViewById(R.id.img_comment);
	        }
	    }
	}
