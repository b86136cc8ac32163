/*
 * Renders home-area service cards for HomeTypesArea2 items. Each card shows a title, the current
 * price per visit, the original price struck through, a description, and an icon loaded through
 * Glide. Every text field falls back to an empty string, so a recycled row never keeps the
 * previous item's text. It inflates the same layout as HomeArea2Adapter.
 */
package com.garderio.repairclient.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garderio.repairclient.R;
import com.garderio.repairclient.base.BaseRecyclerAdapter;
import com.garderio.repairclient.bean.HomeData;

public class HomeArea1Adapter extends BaseRecyclerAdapter<HomeData.HomeTypesArea2> {

	public HomeArea1Adapter(Context context) {
		super(context, 0);
	}

	@Override
	protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
		return new HomeHolder(mInflater.inflate(R.layout.layout_home_area_item, parent, false));
	}

	@Override
	protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, HomeData.HomeTypesArea2 content, int position) {
		HomeHolder homeHolder = (HomeHolder) holder;

		// A null or empty name gives an empty title.
		String sampleName = TextUtils.isEmpty(content.getType_name()) ? "" : content.getType_name();
		homeHolder.tvTitle.setText(sampleName);

		String price = "";
		// The null check must come first, because "" + null yields the text "null", which is not
		// empty.
		if (content.getPrice() != null && !TextUtils.isEmpty("" + content.getPrice())) {
			price = "" + content.getPrice();
		}
		// The ￥ sign is always present, so a missing price shows only ￥ and /次. A price of 99
		// gives "￥99/次", with /次 drawn two sizes smaller.
		String sample_price = "￥" + price + "<font><small><small>/次</small></small></font>";
		homeHolder.tvNowPrice.setText(Html.fromHtml(sample_price));

		String obprice = "";
		// A null or empty original price gives blank text, and otherwise a value of 128 gives
		// "128元".
		if (content.getOriginal_price() == null || TextUtils.isEmpty("" + content.getOriginal_price())) {
			obprice = "";
		}else {
			obprice = content.getOriginal_price() + "元";
		}
		homeHolder.tvBeforePrice.setText(obprice);
		//添加中横线
		homeHolder.tvBeforePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

		String introduce = "";
		// A null introduce is caught before concatenation, so the description never shows "null".
		if (content.getIntroduce() != null && !TextUtils.isEmpty("" + content.getIntroduce())) {
			introduce = "" + content.getIntroduce();
		}
		homeHolder.tvDescribed.setText(introduce);

		// There is no blank check on maintype_img, so a failed load shows the product-type
		// placeholder.
		String imageUrl = "http://www.service-host.example" + content.getMaintype_img();
		Glide.with(mContext).load(imageUrl).error(R.mipmap.seatpic_producttype).into(homeHolder.ivIcon);
	}

	/**
	 * Looks up the five card views once per inflated row.
	 */
	private class HomeHolder extends RecyclerView.ViewHolder {

		ImageView ivIcon;
		TextView tvTitle;
		TextView tvNowPrice;
		TextView tvBeforePrice;
		TextView tvDescribed;

		private HomeHolder(View itemView) {
			super(itemView);

			ivIcon = (ImageView) itemView.findViewById(R.id.home_item_icon);
			tvTitle = (TextView) itemView.findViewById(R.id.home_item_title);
			tvNowPrice = (TextView) itemView.findViewById(R.id.home_item_now_price);
			tvBeforePrice = (TextView) itemView.findViewById(R.id.home_item_before_price);
			tvDescribed = (TextView) itemView.findViewById(R.id.home_item_described);
		}
	}
}
