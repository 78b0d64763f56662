/*
 * Shows the attendees of a meeting in a RecyclerView as an avatar plus a status image for each
 * person. The adapter keeps the caller's list by reference, and setDatas replaces its contents and
 * rebinds every row. Clicks on a row reach the adapter, which passes the position saved in the
 * row's tag to the registered OnItemClickListener.
 */
package com.ralbero.sdxf.main.eBranch.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.common.image.ImageLoader;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMeetInfoBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MeetingDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Same object as the constructor argument, so setDatas also clears and refills the caller's
     * list.
     */
    private List<PartyMeetInfoBean.MeetOrdersBean.MeetOrderBean> mDatas;
    //声明一个接口成员变量
    private OnItemClickListener mOnItemClickListener;


    //构造方法
    public MeetingDetailAdapter(Context context, List<PartyMeetInfoBean.MeetOrdersBean.MeetOrderBean> datas) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mDatas = datas;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.meeting_detail_item, parent, false);
        // One adapter instance listens to every row, and the row is identified by its tag.
        view.setOnClickListener(this);    //设置监听
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        //将position保存在itemView的Tag中，以便点击时进行获取
        itemViewHolder.itemView.setTag(position);
        // The attendee's icon URL is loaded round, with head_86 shown as the placeholder.
        ImageLoader.withRoundAndHolder(mContext, mDatas.get(position).getUserIcon(), R.mipmap.head_86,itemViewHolder.headImage);
         // The status number picks the drawable loaded into the status view. For example, an
         // attendee with status 1 shows the yiqiandao01 image.
         if(mDatas.get(position).getStatus()==0){//未签到
            ImageLoader.with(mContext,R.mipmap.weiqiandao01, itemViewHolder.statusImage);
         }else if(mDatas.get(position).getStatus()==1){//已签到
             ImageLoader.with(mContext,R.mipmap.yiqiandao01, itemViewHolder.statusImage);
         }else if(mDatas.get(position).getStatus()==2){//请假
             ImageLoader.with(mContext,R.mipmap.qingjia01, itemViewHolder.statusImage);
         }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onClick(View view) {
        // Without a listener clicks are dropped. The stored Integer position is unboxed by the
        // cast.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    //自定义RecyclerView的Item视图
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView headImage;
        ImageView statusImage;
        public ItemViewHolder(View itemView) {
            super(itemView);
            // Scales the freshly inflated row through the autolayout library before its child
            // views are found.
            AutoUtils.autoSize(itemView);
            headImage = itemView.findViewById(R.id.meeting_detail_item_head);
            statusImage = itemView.findViewById(R.id.meeting_detail_item_status);
        }
    }


    public void getDataBean(int position) {
    }

    public void setDatas(List<PartyMeetInfoBean.MeetOrdersBean.MeetOrderBean>items) {
        // Always replaces the whole list, since there are no pages here.
        mDatas.clear();
        mDatas.addAll(items);
        notifyDataSetChanged();
    }


    // 声明一个Item点击的时间接口
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    /**
     * Setting null turns click reporting off.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

}
