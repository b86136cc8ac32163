/*
 * Turns point records into rows for a list built on the loading base adapter. Each record's source
 * code picks a label and an icon, its score is shown with a sign, and its time is shown as given.
 * The holder caches the row's image and three text views once. Each bind sets all four, so nothing
 * carries over between recycled rows.
 */
package com.garderio.repairclient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.repairclient.R;
import com.garderio.repairclient.base.BaseLoadRecyclerAdapter;
import com.garderio.repairclient.bean.PointList;

public class PointListlAdapter extends BaseLoadRecyclerAdapter<PointList> {

    public PointListlAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new RecordHolder(mInflater.inflate(R.layout.point_list_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, PointList pointList, int position) {
        RecordHolder recordHolder = (RecordHolder) holder;
        // from_type is a code from "1" to "9", and each code picks one fixed label and one icon.
        // Any other value, null or empty included, clears both, so a recycled row shows no other
        // entry's source.
        String fromType = TextUtils.isEmpty(pointList.getFrom_type()) ? "" : pointList.getFrom_type();
        if (TextUtils.equals(fromType,"1")){
            recordHolder.tvName.setText("订单奖励");
            recordHolder.img.setImageResource(R.mipmap.jifen_icon_dingdanjiangli);
        }else if(TextUtils.equals(fromType,"2")){
            recordHolder.tvName.setText("推荐奖励");
            recordHolder.img.setImageResource(R.mipmap.jifen_icon_tuijianjiangli);
        }else if(TextUtils.equals(fromType,"3")){
            recordHolder.tvName.setText("被推荐新人奖");
            recordHolder.img.setImageResource(R.mipmap.jifen_icon_xinrenjiang);
        }else if(TextUtils.equals(fromType,"4")){
            recordHolder.tvName.setText("管理员赠送");
            recordHolder.img.setImageResource(R.mipmap.jifen_icon_guanliyuanzengsong);
        }else if(TextUtils.equals(fromType,"5")){
            recordHolder.tvName.setText("兑吧");
            recordHolder.img.setImageResource(R.mipmap.jifen_icon_duiba);
        }else if(TextUtils.equals(fromType,"6")){
            recordHolder.tvName.setText("签到");
            recordHolder.img.setImageResource(R.mipmap.jifen_icon_qiandao);
        }else if(TextUtils.equals(fromType,"7")){
            recordHolder.tvName.setText("补签");
            recordHolder.img.setImageResource(R.mipmap.jifen_icon_buqian);
        }else if(TextUtils.equals(fromType,"8")){
            recordHolder.tvName.setText("秒杀");
            recordHolder.img.setImageResource(R.mipmap.jifen_icon_miaosha);
        }else if(TextUtils.equals(fromType,"9")){
            recordHolder.tvName.setText("分享奖励");
            recordHolder.img.setImageResource(R.mipmap.jifen_icon_fenxiangjl);
        }else {
            recordHolder.tvName.setText("");
            recordHolder.img.setImageDrawable(null);
        }
        // Zero and positive scores get a plus sign, so 5 shows as "+5" and 0 as "+0". A negative
        // score already carries its minus, so -3 shows as "-3".
        int point = pointList.getScore();
        if (point>=0){
            recordHolder.tvPoint.setText("+" + point);
        }else {
            recordHolder.tvPoint.setText(""+point);
        }
        // A null or empty add_time leaves the time view blank instead of keeping an earlier row's
        // time.
        String timStr = "";
        if (!TextUtils.isEmpty(pointList.getAdd_time())){
            timStr = pointList.getAdd_time();
        }
        recordHolder.tvTime.setText(timStr);
    }


    /**
     * Holds the row's icon, label, point and time views, found once for each inflated row and
     * reused on every bind.
     */
    private class RecordHolder extends RecyclerView.ViewHolder {
        TextView tvName,tvPoint,tvTime;
        ImageView img;

        private RecordHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPoint = itemView.findViewById(R.id.tv_point);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
