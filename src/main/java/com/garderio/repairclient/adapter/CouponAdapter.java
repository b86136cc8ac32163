/*
 * Renders coupon rows in two variants chosen by the type string given at construction. "user"
 * selects the user layout and backgrounds and hides the use label, and any other value uses the
 * default layout and shows the label. Binding runs four steps per item: styling by tic_type, face
 * value text, validity period and usage scope. tic_type codes 1, 2 and 3 each set a background, a
 * text colour and a label, and any other code leaves those views as the recycled holder last had
 * them.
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
import com.garderio.repairclient.bean.SubmitInfo;
import com.garderio.repairclient.utils.StringUtils;

public class CouponAdapter extends BaseRecyclerAdapter<SubmitInfo.UserTic> {

	/**
	 * Layout variant selector, fixed for the adapter's lifetime and compared only against "user".
	 */
	private String type;

	public CouponAdapter(Context context,String type) {
		super(context, 0);
		this.type = type;
	}

	@Override
	protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
		// Calling "user".equals(type) rather than type.equals keeps a null type on the default
		// branch instead of throwing.
		if ("user".equals(type)) {
			return new CouponHolder(mInflater.inflate(R.layout.layout_coupon_list_item_user, parent, false));
		}else
			return new CouponHolder(mInflater.inflate(R.layout.layout_coupon_list_item, parent, false));
	}

	@Override
	protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, SubmitInfo.UserTic content, int position) {
		CouponHolder couponHolder = (CouponHolder) holder;

		if ("user".equals(type)) {
			couponHolder.tvUse.setVisibility(View.GONE);
		}else {
			couponHolder.tvUse.setVisibility(View.VISIBLE);
		}

		//判断优惠券类型
		String tic_type = content.getTic_type();
		// tic_type is dereferenced directly, so it must be non-null. Each code picks the variant's
		// background, one colour shared by price and condition, and a label (mall, activity gift,
		// first login).
		if (tic_type.equals("1")) {
			if ("user".equals(type)) {
				couponHolder.ll_type.setBackgroundResource(R.mipmap.couponyhxd_bg_shangcheng);
			}else {
				couponHolder.ll_type.setBackgroundResource(R.mipmap.coupon_bg_shangcheng);
			}
			couponHolder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.coupon2));
			couponHolder.tvCondition.setTextColor(mContext.getResources().getColor(R.color.coupon2));
			couponHolder.tvType.setText("商城");

		}else if (tic_type.equals("2")){
			if ("user".equals(type)) {
				couponHolder.ll_type.setBackgroundResource(R.mipmap.couponyhxd_bg_huodongzs);
			}else {
				couponHolder.ll_type.setBackgroundResource(R.mipmap.coupon_bg_huodongzs);
			}
			couponHolder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.coupon3));
			couponHolder.tvCondition.setTextColor(mContext.getResources().getColor(R.color.coupon3));
			couponHolder.tvType.setText("活动赠送");

		}else if (tic_type.equals("3")){
			if ("user".equals(type)) {
				couponHolder.ll_type.setBackgroundResource(R.mipmap.couponyhxd_bg_shoucidl);
			}else {
				couponHolder.ll_type.setBackgroundResource(R.mipmap.coupon_bg_shoucidl);
			}
			couponHolder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.coupon1));
			couponHolder.tvCondition.setTextColor(mContext.getResources().getColor(R.color.coupon1));
			couponHolder.tvType.setText("首次登录");
		}

		//判断优惠券面值
		String price = "";
		String condition = "";
		// is_percent "1" marks a discount coupon, shown as the percent followed by a small 折 and
		// the fixed text for no minimum spend. Any other value, including blank, shows ￥worth and
		// "满condition元可用". For example, worth 20 and condition 100 give "￥20" and "满100元可用".
		if (!StringUtils.isBlank(content.getIs_percent())) {
			//折扣券
			if (content.getIs_percent().equals("1")) {
				price = content.getPercent() + " <font><small>折</small></font>";
				if (StringUtils.isBlank("" + content.getPercent())) {
					price = "";
				}
				// Html.fromHtml parses the small-font markup so the unit draws smaller than the
				// number.
				couponHolder.tvPrice.setText(Html.fromHtml(price));
				couponHolder.tvCondition.setText("无门槛使用");

			}else {
				price = "<font><small>￥</small></font>" + content.getWorth();
				// The price is cleared when formatZero of the raw worth returns an empty string,
				// and the condition text is cleared the same way below.
				if (StringUtils.formatZero(content.getWorth()).equals("")) {
					price = "";
				}
				couponHolder.tvPrice.setText(Html.fromHtml(price));
				condition= "满" + content.getCondition() + "元可用";
				if (StringUtils.formatZero(content.getCondition()).equals("")) {
					condition = "";
				}
				couponHolder.tvCondition.setText(condition);

			}
		}else {
			// Gives the same output as the non-percent branch above, but for a blank is_percent.
			price = "<font><small>￥</small></font>" + content.getWorth();
			if (StringUtils.formatZero(content.getWorth()).equals("")) {
				price = "";
			}
			couponHolder.tvPrice.setText(Html.fromHtml(price));
			condition= "满" + content.getCondition() + "元可用";
			if (StringUtils.formatZero(content.getCondition()).equals("")) {
				condition = "";
			}
			couponHolder.tvCondition.setText(condition);
		}


		//有效期
		String start = "";
		String end = "";
		// add_time and endTime must be non-null. Each non-empty value is formatted by getMyDate,
		// and an empty value leaves its side blank.
		if (!content.getAdd_time().equals("")) {
			start = StringUtils.getMyDate(content.getAdd_time());
		}
		if (!content.getEndTime().equals("")) {
			end = StringUtils.getMyDate(content.getEndTime());
		}
		// The result is always start + 至 + end, so with both dates empty the row shows only 至.
		String invalidtime = start + "至" + end;
		couponHolder.tvTime.setText(invalidtime);


		//使用范围
		if (content.getPreferential_type() != null) {
			if (content.getPreferential_type().equals("1")) {
				couponHolder.tvUseType.setText("全部通用");
			}else {
				String sampleName = "";
				if (content.getType_name() != null) {
					sampleName = content.getType_name() +"可用";
				}
				couponHolder.tvUseType.setText(sampleName);
			}
		}
	}

	/**
	 * Looks up all seven row views once per inflated row. Binding assumes each id resolves in
	 * whichever of the two layouts was inflated.
	 */
	private class CouponHolder extends RecyclerView.ViewHolder {

		LinearLayout ll_type;
		TextView tvType;
		TextView tvPrice;
		TextView tvTime;
		TextView tvCondition;
		TextView tvUseType;
		TextView tvUse;
		private CouponHolder(View itemView) {
			super(itemView);
			ll_type=(LinearLayout) itemView.findViewById(R.id.ll_type);
			tvType = (TextView) itemView.findViewById(R.id.tv_type);
			tvPrice = (TextView) itemView.findViewById(R.id.tv_money);
			tvTime = (TextView) itemView.findViewById(R.id.tv_time);
			tvCondition = (TextView) itemView.findViewById(R.id.tv_condition);
			tvUseType = (TextView) itemView.findViewById(R.id.tv_use_type);
			tvUse = (TextView) itemView.findViewById(R.id.tv_use);
		}
	}
}
