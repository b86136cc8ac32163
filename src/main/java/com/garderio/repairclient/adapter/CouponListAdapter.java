/*
 * Renders CouponList items in the default coupon layout, using the same four binding steps as the
 * other coupon adapter: type styling, face value, validity and usage scope. It has no layout
 * variant and no use label. Worth and condition are cleared only when their concatenated text is
 * empty. preferential_type is compared as a number, and the scope shows the type name with no
 * suffix.
 */
package com.garderio.repairclient.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.repairclient.R;
import com.garderio.repairclient.base.BaseRecyclerAdapter;
import com.garderio.repairclient.bean.CouponList;
import com.garderio.repairclient.utils.StringUtils;

public class CouponListAdapter extends BaseRecyclerAdapter<CouponList> {

	public CouponListAdapter(Context context) {
		super(context, 0);
	}

	@Override
	protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
		return new CouponHolder(mInflater.inflate(R.layout.layout_coupon_list_item, parent, false));
	}

	@Override
	protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, CouponList content, int position) {
		CouponHolder couponHolder = (CouponHolder) holder;

		//判断优惠券类型
		String tic_type = content.getTic_type();
		// tic_type must be non-null. Codes 1 to 3 set the background, the colour shared by money
		// and condition, and the label, and any other code leaves these views unchanged.
		if (tic_type.equals("1")) {
			couponHolder.ll_type.setBackgroundResource(R.mipmap.coupon_bg_shangcheng);
			couponHolder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.coupon2));
			couponHolder.tvCondition.setTextColor(mContext.getResources().getColor(R.color.coupon2));
			couponHolder.tvType.setText("商城");

		}else if (tic_type.equals("2")){
			couponHolder.ll_type.setBackgroundResource(R.mipmap.coupon_bg_huodongzs);
			couponHolder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.coupon3));
			couponHolder.tvCondition.setTextColor(mContext.getResources().getColor(R.color.coupon3));
			couponHolder.tvType.setText("活动赠送");

		}else if (tic_type.equals("3")){
			couponHolder.ll_type.setBackgroundResource(R.mipmap.coupon_bg_shoucidl);
			couponHolder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.coupon1));
			couponHolder.tvCondition.setTextColor(mContext.getResources().getColor(R.color.coupon1));
			couponHolder.tvType.setText("首次登录");
		}

		//判断优惠券面值
		String price = "";
		String condition = "";
		// is_percent "1" shows the percent with 折 and the no-minimum text. Otherwise the row shows
		// ￥worth with a spend threshold, so worth 10 and condition 50 give "￥10" and "满50元可用".
		if (!StringUtils.isBlank(content.getIs_percent())) {
			//折扣券
			if (content.getIs_percent().equals("1")) {
				price = content.getPercent() + " <font><small>折</small></font>";
				if (StringUtils.isBlank("" + content.getPercent())) {
					price = "";
				}
				couponHolder.tvMoney.setText(Html.fromHtml(price));
				couponHolder.tvCondition.setText("无门槛使用");

			}else {
				price = "<font><small>￥</small></font>" + content.getWorth();
				// Only an empty-text worth clears the price, so a worth of 0 still shows as "￥0".
				if (("" + content.getWorth()).equals("")) {
					price = "";
				}
				couponHolder.tvMoney.setText(Html.fromHtml(price));
				condition= "满" + content.getCondition() + "元可用";
				if (("" + content.getCondition()).equals("")) {
					condition = "";
				}
				couponHolder.tvCondition.setText(condition);

			}
		}else {
			// Gives the same output as the non-percent branch, but for a blank is_percent.
			price = "<font><small>￥</small></font>" + content.getWorth();
			if (("" + content.getWorth()).equals("")) {
				price = "";
			}
			couponHolder.tvMoney.setText(Html.fromHtml(price));
			condition= "满" + content.getCondition() + "元可用";
			if (("" + content.getCondition()).equals("")) {
				condition = "";
			}
			couponHolder.tvCondition.setText(condition);
		}


		//有效期
		String start = "";
		String end = "";
		// Both time fields must be non-null, and an empty one leaves its side of the 至 blank.
		if (!content.getAdd_time().equals("")) {
			start = StringUtils.getMyDate(content.getAdd_time());
		}
		if (!content.getEndTime().equals("")) {
			end = StringUtils.getMyDate(content.getEndTime());
		}
		String invalidtime = start + "至" + end;
		couponHolder.tvTime.setText(invalidtime);


		//使用范围
		if (!StringUtils.isBlank("" + content.getPreferential_type())) {
			if (content.getPreferential_type()==1) {
				couponHolder.tvUseType.setText("全部通用");
			}else {
				String sampleName = "";
				if (content.getType_name() != null) {
					sampleName = "" + content.getType_name();
				}
				couponHolder.tvUseType.setText(sampleName);
			}
		}
	}

	/**
	 * Looks up the six row views once per inflated row.
	 */
	private class CouponHolder extends RecyclerView.ViewHolder {

		LinearLayout ll_type;
		TextView tvType;
		TextView tvMoney;
		TextView tvCondition;
		TextView tvTime;
		TextView tvUseType;
		private CouponHolder(View itemView) {
			super(itemView);
			ll_type=(LinearLayout) itemView.findViewById(R.id.ll_type);
			tvType = (TextView) itemView.findViewById(R.id.tv_type);
			tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
			tvCondition = (TextView) itemView.findViewById(R.id.tv_condition);
			tvTime = (TextView) itemView.findViewById(R.id.tv_time);
			tvUseType = (TextView) itemView.findViewById(R.id.tv_use_type);
		}
	}
}
