/*
 * Binds the message list: each `MessageInfo` is labelled as an order message or a platform message
 * with a matching icon, followed by its text and time. An edit mode controls whether a per-row
 * selection icon is visible and whether it shows the selected or normal state from
 * `item.isSelect()`. `setEditMode` switches the mode and rebinds every row.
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
import com.garderio.repairclient.bean.MessageInfo;

public class MessageAdapter extends BaseLoadRecyclerAdapter<MessageInfo> {

    /**
     * Mode value meaning "no selection UI". Any other value passed to `setEditMode` turns the
     * selection icons on.
     */
    private static final int MYLIVE_MODE_CHECK = 0;

    int mEditMode = MYLIVE_MODE_CHECK;

    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new MessageHolder(mInflater.inflate(R.layout.layout_message_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, MessageInfo item, int position) {
        MessageHolder messageHolder = (MessageHolder) holder;
        // Only a notice type of exactly "1" counts as an order message. Null, empty or any other
        // value falls through to the platform label.
        if ("1".equals(TextUtils.isEmpty(item.getNotice_type()) ? "" : item.getNotice_type())) {
            messageHolder.tvType.setText("订单消息");
            messageHolder.imgIcon.setImageResource(R.mipmap.message_list_icon_order);
        } else {
            messageHolder.tvType.setText("平台消息");
            messageHolder.imgIcon.setImageResource(R.mipmap.message_list_icon_notice);
        }
        messageHolder.tvInfo.setText(TextUtils.isEmpty(item.getNotice()) ? "" : item.getNotice());
        messageHolder.tvTime.setText(!TextUtils.isEmpty(item.getAdd_time()) ? item.getAdd_time() : "");

        // The check icon is hidden in the default mode. Otherwise it reflects each item's own
        // selected flag, so toggling a row requires updating the item and rebinding it.
        if (mEditMode == MYLIVE_MODE_CHECK) {
            messageHolder.mCheckBox.setVisibility(View.GONE);
        } else {
            messageHolder.mCheckBox.setVisibility(View.VISIBLE);
            if (item.isSelect()) {
                messageHolder.mCheckBox.setImageResource(R.mipmap.message_dele_icon_selected);
            } else {
                messageHolder.mCheckBox.setImageResource(R.mipmap.message_dele_icon_normal);
            }
        }
    }

    /**
     * 设置当前的模式
     */
    public void setEditMode(int mode) {
        // A full refresh is needed because the mode affects every visible row, not just one.
        mEditMode = mode;
        notifyDataSetChanged();
    }

    private class MessageHolder extends RecyclerView.ViewHolder {

        ImageView mCheckBox;
        ImageView imgIcon;
        TextView tvType;
        TextView tvInfo;
        TextView tvTime;

        private MessageHolder(View v) {
            super(v);
            mCheckBox = v.findViewById(R.id.check_box);
            imgIcon = v.findViewById(R.id.img_icon);
            tvType = v.findViewById(R.id.message_type);
            tvInfo = v.findViewById(R.id.message_info);
            tvTime = v.findViewById(R.id.message_time);
        }
    }
}
