/*
 * Lists the user's messages: type label, title, publish time and a dot while unread (isRead 0).
 * Tapping a row opens MessageDetailActivity for its id. The list is held by reference; the host
 * changes it and notifies.
 */
package com.ralbero.sdxf.main.personalCenter.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.enums.MessageTypeEnum;
import com.ralbero.sdxf.main.personalCenter.MessageDetailActivity;
import com.ralbero.sdxf.main.personalCenter.modal.bean.MessageListBean;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ItemViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<MessageListBean.MessageBean> mDatas;

    public MessageAdapter(Context context, List<MessageListBean.MessageBean> datas) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_message, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        final MessageListBean.MessageBean bean = mDatas.get(position);
        holder.tvType.setText(MessageTypeEnum.valueOf(bean.getMsgType()).getDesc());
        holder.tvTitle.setText(bean.getMsgTitle());
        holder.tvTime.setText(bean.getPublishTime());
        holder.vUnread.setVisibility(bean.getIsRead() == 0 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // msgId arrives as text; the detail screen takes it as an int.
                mContext.startActivity(MessageDetailActivity.newInstance(mContext, Integer.parseInt(bean.getMsgId())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvType, tvTitle, tvTime;
        View vUnread;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tvType = itemView.findViewById(R.id.tvType);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvTime = itemView.findViewById(R.id.tvTime);
            vUnread = itemView.findViewById(R.id.vUnread);
        }
    }
}
