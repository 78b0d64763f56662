/*
 * Shows messages, each with a type label, a title, content and a publish time, and lets the user
 * delete one through a two-step confirm inside the row. Listeners set once in ItemViewHolder
 * switch the row between showing the delete button and showing confirm and cancel.
 * onBindViewHolder resets that state and wires the confirm button to the bean at that position.
 * The only call out of the adapter is the confirm tap, sent through OnItemDeleteListener; this
 * adapter never removes items from the list itself.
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
import com.ralbero.sdxf.main.personalCenter.modal.bean.MessageListBean;

import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.ItemViewHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    private OnItemDeleteListener mOnItemDeleteListener;
    /**
     * The caller's list, kept by reference. getItemCount reads its size on each call.
     */
    private List<MessageListBean.MessageBean> mDatas;

    public NoticeAdapter(Context context, List<MessageListBean.MessageBean> datas) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_notice, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        final MessageListBean.MessageBean bean = mDatas.get(position);
        // The raw message type is converted by MessageTypeEnum.valueOf. The resulting constant
        // drives both the short label below and the title text.
        MessageTypeEnum messageTypeEnum = MessageTypeEnum.valueOf(bean.getMsgType());
        //标签
        switch (messageTypeEnum) {
            case meet:
                holder.tvLabel.setText("会议");
                break;
            case activity:
                holder.tvLabel.setText("活动");
                break;
            case partyNotice:
                holder.tvLabel.setText("通告");
                break;
            default:
                break;
        }
        //标题
        holder.tvTitle.setText(messageTypeEnum.getDesc());
        // The title view shows the enum's description, while the content view shows the message's
        // own title field.
        holder.tvContent.setText(bean.getMsgTitle());
        holder.tvTime.setText(bean.getPublishTime());

        // Example: the user taps delete on row 3, scrolls away, and row 3's holder is reused for
        // row 10. These three calls hide confirm and cancel again before row 10 is shown.
        holder.btnDeleteConfirm.setVisibility(View.GONE);
        holder.btnDeleteCancel.setVisibility(View.GONE);
        holder.btnDelete.setVisibility(View.VISIBLE);

        // Replaced on every bind so that it captures the current bean. It calls
        // mOnItemDeleteListener without a null check, so setOnItemDeleteListener has to be called
        // before a user can reach the confirm button.
        holder.btnDeleteConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemDeleteListener.onItemDelete(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        mOnItemDeleteListener = onItemDeleteListener;
    }


    /**
     * Static, so it holds no reference to the adapter. Its delete and cancel listeners only swap
     * visibilities within the row and need no bean, which is why they are set once here and not in
     * bind.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvLabel, tvTitle, tvContent, tvTime;
        View btnDelete, btnDeleteCancel, btnDeleteConfirm;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tvLabel = itemView.findViewById(R.id.tvLabel);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvTime = itemView.findViewById(R.id.tvTime);

            btnDelete = itemView.findViewById(R.id.btnDelete);
            btnDeleteCancel = itemView.findViewById(R.id.btnDeleteCancel);
            btnDeleteConfirm = itemView.findViewById(R.id.btnDeleteConfirm);

            // Bind resets these visibilities, so a recycled row starts with only delete shown.
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnDeleteConfirm.setVisibility(View.VISIBLE);
                    btnDeleteCancel.setVisibility(View.VISIBLE);
                    btnDelete.setVisibility(View.GONE);
                }
            });
            btnDeleteCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnDeleteConfirm.setVisibility(View.GONE);
                    btnDeleteCancel.setVisibility(View.GONE);
                    btnDelete.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Receives the bean whose confirm button was tapped.
     */
    public interface OnItemDeleteListener {
        void onItemDelete(MessageListBean.MessageBean bean);
    }
}
