/*
 * Feeds a RecyclerView from the list mDatas: subclasses create and bind the item holders, while
 * this base adds the optional footer, routes each position to the item or footer path and wires
 * row clicks. Any mode value other than 2 behaves like mode 0. The add, clear, reset and remove
 * methods change mDatas and then notify the view.
 */
package com.garderio.repairclient.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter base. Mode 0 shows the items only; mode 2 adds one bottom (footer) item after
 * them. A click on an item row reaches the listener set with setOnItemClickListener.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ONLY_FOOTER = 2;

    private static final int VIEW_TYPE_NORMAL = 0;
    /**
     * getItemViewType only ever returns these two types, so onCreateDefaultViewHolder receives 0
     * unless a subclass overrides getItemViewType.
     */
    private static final int VIEW_TYPE_FOOTER = -2;

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mDatas;
    private final int mMode;
    private onItemClickListener mOnItemClickListener;

    public BaseRecyclerAdapter(Context context, int mode) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDatas = new ArrayList<>();
        mMode = mode;
    }

    protected abstract RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, T item, int position);

    /**
     * The footer of mode 2; the base one is an empty view.
     */
    protected RecyclerView.ViewHolder onCreateBottomViewHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(new View(mContext)) {
        };
    }

    /**
     * The base footer holds nothing to bind.
     */
    protected void onBindBottomViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items in mode 2 the count is 4: positions 0 to 2 are items and position 3 is the
        // footer. With no items the footer is the only row.
        if (mMode == ONLY_FOOTER && position == getItemCount() - 1) {
            return VIEW_TYPE_FOOTER;
        }
        return VIEW_TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_FOOTER) {
            return onCreateBottomViewHolder(parent);
        }
        final RecyclerView.ViewHolder holder = onCreateDefaultViewHolder(parent, viewType);
        // The listener is set once per holder, when it is created; footer holders get none.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not bind time, so it stays right after rows
                // above were removed; NO_POSITION, a holder whose position is not known, is
                // ignored.
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    // getItemId returns RecyclerView's NO_ID (-1) unless a subclass overrides it.
                    mOnItemClickListener.onItemClick(position, getItemId(position));
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer is checked first because its position equals mDatas.size(), where mDatas.get
        // would throw.
        if (getItemViewType(position) == VIEW_TYPE_FOOTER) {
            onBindBottomViewHolder(holder, position);
        } else {
            onBindDefaultViewHolder(holder, mDatas.get(position), position);
        }
    }

    /**
     * The items plus the footer in mode 2.
     */
    @Override
    public int getItemCount() {
        return mMode == ONLY_FOOTER ? mDatas.size() + 1 : mDatas.size();
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    /**
     * A null list adds nothing.
     */
    public void addAll(List<T> items) {
        if (items != null) {
            mDatas.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the items with the given ones.
     */
    public void reset(List<T> items) {
        mDatas.clear();
        if (items != null) {
            mDatas.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void removeItem(T item) {
        // indexOf matches by equals and only the first match is removed; an item not in the list
        // changes nothing.
        int position = mDatas.indexOf(item);
        if (position >= 0) {
            mDatas.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void updateItem(int position) {
        // The position is not checked against the count.
        notifyItemChanged(position);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(int position, long itemId);
    }
}
