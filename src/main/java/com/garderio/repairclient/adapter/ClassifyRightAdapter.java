/*
 * Shows the child categories of the selected left-pane entry as a name plus an icon;
 * ClassifyLeftAdapter fills it by calling reset with a category's children.
 */
package com.garderio.repairclient.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garderio.repairclient.R;
import com.garderio.repairclient.base.BaseRecyclerAdapter;
import com.garderio.repairclient.bean.ChildrenType;

public class ClassifyRightAdapter extends BaseRecyclerAdapter<ChildrenType> {

    public ClassifyRightAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_classify_right, parent, false);
        return new RightHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ChildrenType childrenType, int position) {
        RightHolder rightHolder = (RightHolder) holder;

        rightHolder.tvTitle.setText(childrenType.getType_name());
        // The stored image path is relative, so it is appended to a fixed image host prefix; if
        // Glide fails to load it, the default product type picture is shown.
        String url = "http://www.img-host.example" + childrenType.getType_img();
        Glide.with(mContext)
                .load(url)
                .error(R.mipmap.seatpic_home_producttype)
                .into(rightHolder.ivIcon);

    }

    /**
     * Holds the icon and title views found once per inflated row.
     */
    private class RightHolder extends RecyclerView.ViewHolder {

        ImageView ivIcon;
        TextView tvTitle;

        private RightHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.classify_right_icon);
            tvTitle = itemView.findViewById(R.id.classify_right_title);
        }
    }


}
