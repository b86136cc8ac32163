/*
 * Shows home category tiles. Each tile has a title from type_name and an icon loaded with Glide
 * from a fixed host prefix plus type_img. A placeholder mipmap is shown when the load fails.
 */
package com.garderio.repairclient.adapter;

import android.content.Context;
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

public class HomeAdapter extends BaseRecyclerAdapter<HomeData.HomeType> {

	public HomeAdapter(Context context) {
		super(context, 0);
	}

	@Override
	protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
		return new HomeHolder(mInflater.inflate(R.layout.layout_home_item, parent, false));
	}

	@Override
	protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, HomeData.HomeType content, int position) {
		HomeHolder homeHolder = (HomeHolder) holder;

		// The title is set from type_name directly, with no fallback for a missing name.
		homeHolder.tvTitle.setText(content.getType_name());

		// Unlike the comment picture adapter, there is no blank check on the path, so any failed
		// load falls to the error placeholder.
		String imageUrl = "http://www.service-host.example" + content.getType_img();
		Glide.with(mContext).load(imageUrl).error(R.mipmap.seatpic_home_type).into(homeHolder.ivIcon);
	}

	private class HomeHolder extends RecyclerView.ViewHolder {
		LinearLayout ll_type;
		ImageView ivIcon;
		TextView tvTitle;

		/**
		 * Looks up the row views once per inflated row.
		 */
		private HomeHolder(View itemView) {
			super(itemView);

			ll_type=(LinearLayout) itemView.findViewById(R.id.ll_type);
			ivIcon = (ImageView) itemView.findViewById(R.id.home_item_icon);
			tvTitle = (TextView) itemView.findViewById(R.id.home_item_title);
		}
	}
}
