/*
 * Binds MessageInfo items into item_service_msg rows. The single listener passed to the
 * constructor is shared by every row that has a jump. It tells rows apart by the JumpInfo stored
 * as the row view's tag.
 */
package com.brivivia.sdk.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.MessageInfo;

/**
 * Service messages: title, time and content. A message with a jump shows "查看详情" and its row,
 * tagged with the JumpInfo, goes to the click listener.
 */
public class ServiceMsgAdapter extends BaseRecyclerAdapter<MessageInfo, ServiceMsgAdapter.MsgViewHolder> {

    public final View.OnClickListener jumpListener;

    public ServiceMsgAdapter(View.OnClickListener jumpListener) {
        this.jumpListener = jumpListener;
    }

    @NonNull
    @Override
    public MsgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MsgViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MsgViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MessageInfo info = getItem(position);
        if (info == null) {
            return;
        }
        holder.titleText.setText(info.getTitle());
        holder.timeText.setText(info.getTime());
        holder.contentText.setText(info.getContent());
        JumpInfo jumpInfo = info.getJumpInfo();
        // The tag is rewritten on every bind, including with null, so a recycled row never carries
        // another message's jump.
        holder.itemView.setTag(jumpInfo);
        holder.detailText.setVisibility(jumpInfo != null ? View.VISIBLE : View.GONE);
        // Passing null is needed because holders are reused. Otherwise a row without a jump would
        // keep the listener from its last message.
        holder.itemView.setOnClickListener(jumpInfo != null ? jumpListener : null);
        // setOnClickListener(null) does not clear clickability set by an earlier listener, so it
        // is reset here explicitly.
        holder.itemView.setClickable(jumpInfo != null);
    }

    public static class MsgViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText, timeText, contentText, detailText;

        public MsgViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_msg_title);
            timeText = itemView.findViewById(R.id.tv_msg_time);
            contentText = itemView.findViewById(R.id.tv_msg_content);
            detailText = itemView.findViewById(R.id.tv_msg_detail);
        }
    }
}
