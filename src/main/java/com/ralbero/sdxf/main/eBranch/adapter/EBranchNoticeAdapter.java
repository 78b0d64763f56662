/*
 * Shows user notice messages in a RecyclerView with a type label, a type title, a message title
 * and a publish time. The adapter keeps the caller's list by reference. setDatas either clears it
 * for page 1 or appends later pages, then rebinds every row. Each row forwards clicks to the
 * adapter, which reports the position stored in the row's tag to the registered
 * OnItemClickListener.
 */
package com.ralbero.sdxf.main.eBranch.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.main.eBranch.model.bean.UserMsgListBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class EBranchNoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * This is the caller's list object itself, changed in place by setDatas.
     */
    private List<UserMsgListBean.MsgBean> mDatas;
    //声明一个接口成员变量
    private OnItemClickListener mOnItemClickListener;


    //构造方法
    public EBranchNoticeAdapter(Context context, List<UserMsgListBean.MsgBean> datas) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mDatas = datas;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.ebranch_notice_item, parent, false);
        // The adapter is the single click listener for every row.
        view.setOnClickListener(this);    //设置监听
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        holder.itemView.setTag(position);//将position保存在itemView的Tag中，以便点击时进行获取
        // The message title and publish time are copied straight from the item.
        itemHolder.msgTitle.setText(mDatas.get(position).getMsgTitle());
        itemHolder.msgTime.setText(mDatas.get(position).getPublishTime());
        // Only the codes "4", "5" and "6" set the labels. Other codes, null or empty leave both
        // label views empty.
        itemHolder.msgTypeLabeTv.setText("");
        itemHolder.msgTypetV.setText("");
        // The two label views were blanked just above, so a recycled row never keeps a previous
        // message's type.
        if(mDatas.get(position).getMsgType()!=null && !TextUtils.isEmpty(mDatas.get(position).getMsgType())){
            // The three checks are separate ifs, but the codes differ, so at most one sets the
            // text. For example, code "5" sets the label to 活动 (activity) and the title to 活动通知
            // (activity notice).
            if(mDatas.get(position).getMsgType().equals("4")){//会议
                itemHolder.msgTypeLabeTv.setText("会议");
                itemHolder.msgTypetV.setText("会议通知");
            }
            if(mDatas.get(position).getMsgType().equals("5")){//活动
                itemHolder.msgTypeLabeTv.setText("活动");
                itemHolder.msgTypetV.setText("活动通知");
            }
            if(mDatas.get(position).getMsgType().equals("6")){//公告
                itemHolder.msgTypeLabeTv.setText("公告");
                itemHolder.msgTypetV.setText("通知公告");
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored without a listener, and the Integer tag is unboxed by the cast.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    //自定义RecyclerView的Item视图
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Two views show the message type, one as a short label and one as a longer title, next to
         * the message title and time.
         */
        TextView msgTypeLabeTv,
                msgTypetV,
        msgTitle,
        msgTime;

        public ItemViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            msgTypeLabeTv = itemView.findViewById(R.id.ebrance_notice_item_msgType_label);
            msgTypetV = itemView.findViewById(R.id.ebrance_notice_item_msgType_title);
            msgTitle = itemView.findViewById(R.id.ebrance_notice_item_title);
            msgTime = itemView.findViewById(R.id.ebrance_notice_item_time);
        }
    }


    public void getDataBean(int position) {
    }

    public void setDatas(List<UserMsgListBean.MsgBean> items,int pageIndex) {
        // Page 1 clears the old messages, and any other page is appended. Page 1 with 20 items
        // then page 2 with 3 gives 23 rows.
        if(pageIndex==1){
            mDatas.clear();
        }
        mDatas.addAll(items);
        // A full rebind refreshes every row, including its position tag.
        notifyDataSetChanged();
    }

    // 声明一个Item点击的时间接口
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    /**
     * Passing null stops click reporting.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

}
