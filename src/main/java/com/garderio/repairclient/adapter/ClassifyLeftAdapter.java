/*
 * Drives the left column of a two-pane category screen by highlighting the selected top-level
 * category and refilling the given ClassifyRightAdapter on tap. The selection lives in
 * mCurrentPosition. Every bind compares it with the row position to choose the text colour, the
 * background and whether the marker line is visible. The constructor registers the adapter as its
 * own item click listener. An optional onLeftPosition listener is told the new position after the
 * right pane is reset.
 */
package com.garderio.repairclient.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garderio.repairclient.R;
import com.garderio.repairclient.base.BaseRecyclerAdapter;
import com.garderio.repairclient.bean.AllType;

public class ClassifyLeftAdapter extends BaseRecyclerAdapter<AllType>
        implements BaseRecyclerAdapter.onItemClickListener {

    private int mCurrentPosition;
    private ClassifyRightAdapter mRightAdapter;
    private onLeftPosition mListener;

    public ClassifyLeftAdapter(Context context, int position, ClassifyRightAdapter adapter) {
        super(context, 0);
        mCurrentPosition = position;
        mRightAdapter = adapter;
        setOnItemClickListener(this);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_classify_left, parent, false);
        return new LeftHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, AllType allType, int position) {
        LeftHolder leftHolder = (LeftHolder) holder;

        leftHolder.tvInfo.setTextColor(ContextCompat.getColor(mContext,
                mCurrentPosition == position ? R.color.theme_color : R.color.colorGrayText88));

        if (mCurrentPosition == position) {
            leftHolder.tvLine.setVisibility(View.VISIBLE);
        } else {
            leftHolder.tvLine.setVisibility(View.GONE);
        }
        leftHolder.tvInfo.setBackgroundResource(mCurrentPosition == position ? R.color.normal_bg : R.color.white);
        leftHolder.tvInfo.setText(allType.getType_name());
    }

    /**
     * Moves the highlight only; unlike a tap, it neither reloads the right adapter nor calls the
     * listener.
     */
    public void setCurrentPosition(int position) {
        mCurrentPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position, long id) {
        mCurrentPosition = position;
        notifyDataSetChanged();

        // Reads the clicked category from mDatas, so the position must lie inside the current data
        // list.
        mRightAdapter.reset(mDatas.get(position).getChildren());

        if (null != mListener) {
            mListener.onPosition(position);
        }
    }

    public void setOnLeftPositionListener(onLeftPosition listener) {
        mListener = listener;
    }

    public interface onLeftPosition {
        void onPosition(int position);
    }

    private class LeftHolder extends RecyclerView.ViewHolder {
        TextView tvInfo;
        TextView tvLine;

        private LeftHolder(View itemView) {
            super(itemView);
            tvInfo = itemView.findViewById(R.id.left_item_info);
            tvLine = itemView.findViewById(R.id.tv_line);
        }

    }
}
