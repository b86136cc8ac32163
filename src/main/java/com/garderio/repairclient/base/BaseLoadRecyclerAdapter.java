/*
 * Adds a load-more footer to the list adapter built on BaseRecyclerAdapter. The footer holder is
 * made from layout_load_more and bound from the current state in mState. Callers change the state
 * with setState, passing true to rebind the last adapter position so the footer text or visibility
 * changes at once. The state starts as STATE_HIDE, so the footer stays gone until another state is
 * set.
 */
package com.garderio.repairclient.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.repairclient.R;

/**
 * list加载更多，继承自 @see BaseRecyclerAdapter
 * （1）上拉加载更多的底部显示（加载中，加载失败，没有更多数据了，隐藏）；
 * （2）提供BaseRecyclerAdapter的底部视图实现；
 */
public abstract class BaseLoadRecyclerAdapter<T> extends BaseRecyclerAdapter<T> {

    /**
     * 加载中
     */
     public static final int STATE_LOADING = 0;
    /**
     * 没有更多数据
     */
     public static final int STATE_NO_MORE = 1;
    /**
     * 加载失败
     */
     public static final int STATE_ERROR = 2;
    /**
     * 隐藏显示
     */
     public static final int STATE_HIDE = 3;


    /**
     * Read on every footer bind; only the four STATE_ constants have a case, so any other value
     * leaves the footer visible with whatever text the reused view already held.
     */
    protected int mState = STATE_HIDE;

    private static class LoadHolder extends RecyclerView.ViewHolder {
        FrameLayout flItem;
        TextView tvInfo;

        private LoadHolder(View itemView) {
            super(itemView);
            flItem = (FrameLayout) itemView.findViewById(R.id.load_more_item);
            tvInfo = (TextView) itemView.findViewById(R.id.load_more_info);
        }
    }

    public BaseLoadRecyclerAdapter(Context context) {
        super(context, 2);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateBottomViewHolder(ViewGroup parent) {
        return new LoadHolder(mInflater.inflate(R.layout.layout_load_more, parent, false));
    }

    @Override
    protected void onBindBottomViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindBottomViewHolder(holder, position);

        // The cast relies on the bottom holder having been created by onCreateBottomViewHolder,
        // which returns a LoadHolder.
        LoadHolder bHolder = (LoadHolder) holder;
        // Reset to visible first because a recycled holder may still be GONE from an earlier
        // STATE_HIDE bind.
        bHolder.flItem.setVisibility(View.VISIBLE);
        switch (mState) {
            case STATE_LOADING:
                bHolder.tvInfo.setText("加载中...");
                bHolder.flItem.setVisibility(View.VISIBLE);
                break;
            case STATE_ERROR:
                bHolder.tvInfo.setText("加载失败");
                break;
            case STATE_NO_MORE:
                bHolder.tvInfo.setText("没有更多数据咯");
                break;
            case STATE_HIDE:
                bHolder.flItem.setVisibility(View.GONE);
                break;
        }
    }

    public int getState() {
        return mState;
    }

    public void setState(int state, boolean isUpdate) {
        mState = state;
        if (isUpdate) {
            // Rebinds only the last position, where the footer is expected to sit; with isUpdate
            // false the new state shows only at the next bind of that position.
            updateItem(getItemCount() - 1);
        }
    }
}
