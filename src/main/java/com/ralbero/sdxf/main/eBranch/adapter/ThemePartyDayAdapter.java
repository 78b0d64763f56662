/*
 * Shows theme party day meetings as rows of the theme_party_day_item layout, with title, a status
 * badge, a sign-in icon, subject, start and end time, and address. Each inflated row gets the
 * adapter itself as its click listener. onBindViewHolder stores the row's position in the view
 * tag, and onClick reads that tag back to pass the position to the registered OnItemClickListener.
 * The caller can then use getDataBean with that position to fetch the bean. setDatas changes the
 * list given to the constructor in place: page 1 replaces its contents and later pages append to
 * it.
 */
package com.ralbero.sdxf.main.eBranch.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.common.image.ImageLoader;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMeetListBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 主题党日列表简单适配器
 */
public class ThemePartyDayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    //成员变量
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The constructor keeps this reference, so setDatas clears and appends to the caller's own
     * list object.
     */
    private List<PartyMeetListBean.MeetBean> mDatas;
    private OnItemClickListener mOnItemClickListener;

    //构造函数
    public ThemePartyDayAdapter(Context context, List<PartyMeetListBean.MeetBean> datas) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mDatas = datas;
    }

    //创建itemView并构造Item布局的控件对象
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.theme_party_day_item, parent, false);
        // Every row shares one listener, the adapter. The position is not captured here because a
        // recycled row is rebound to other positions; it is read from the tag that
        // onBindViewHolder sets.
        itemView.setOnClickListener(this);
        return new ItemViewHolder(itemView);
    }

    //绑定控件和实例，以便在成员功能函数中使用
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // The tag is rewritten on every bind, so a recycled row reports its current position.
        // onClick later casts it back to int.
        holder.itemView.setTag(position);
        itemViewHolder.titleTv.setText(mDatas.get(position).getTitle());
        // Status "0", "1" and "2" pick the text, background and colour for not started, in
        // progress and ended. Any other value sets nothing, so a recycled row keeps the badge from
        // its previous bind. getStatus() must not be null because equals is called on it.
        if (mDatas.get(position).getStatus().equals("0")) {
            itemViewHolder.statusTv.setText("未开始");
            itemViewHolder.statusTv.setBackground(mContext.getResources().getDrawable(R.drawable.theme_party_day_no_start_bg));
            itemViewHolder.statusTv.setTextColor(mContext.getResources().getColor(R.color.un_leanring));
        } else if (mDatas.get(position).getStatus().equals("1")) {
            itemViewHolder.statusTv.setText("进行中");
            itemViewHolder.statusTv.setBackground(mContext.getResources().getDrawable(R.drawable.theme_party_day_status_bg));
            itemViewHolder.statusTv.setTextColor(mContext.getResources().getColor(R.color.meeting_starting));
        } else if (mDatas.get(position).getStatus().equals("2")) {
            itemViewHolder.statusTv.setText("已结束");
            itemViewHolder.statusTv.setBackground(mContext.getResources().getDrawable(R.drawable.theme_party_day_end_status_bg));
            itemViewHolder.statusTv.setTextColor(mContext.getResources().getColor(R.color.base_un_leanring));
        }
        // Sign "0", "1" and "2" each load one of three mipmap icons. As with status, any other
        // value loads nothing, and a null value fails on equals.
        if (mDatas.get(position).getSign().equals("0")) {
            ImageLoader.with(mContext, R.mipmap.daidingzhong, itemViewHolder.signImage);
        } else if (mDatas.get(position).getSign().equals("1")) {
            ImageLoader.with(mContext, R.mipmap.yiqiandao, itemViewHolder.signImage);
        } else if (mDatas.get(position).getSign().equals("2")) {
            ImageLoader.with(mContext, R.mipmap.yiqingjia, itemViewHolder.signImage);
        }
        itemViewHolder.themeTv.setText(mDatas.get(position).getSubject());
        // The start and end values are joined by two spaces, for example "09:00" and "11:00"
        // become "09:00  11:00".
        itemViewHolder.timeTv.setText(mDatas.get(position).getStartDate() + "  " + mDatas.get(position).getEndDate());
        itemViewHolder.addressTv.setText(mDatas.get(position).getAddress());
    }

    //内部类处理item控件
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv;
        TextView statusTv;
        TextView themeTv;
        TextView timeTv;
        TextView addressTv;
        ImageView signImage;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // The row is scaled by AutoUtils before its child views are looked up and stored
            // below.
            AutoUtils.autoSize(itemView);
            titleTv = itemView.findViewById(R.id.theme_party_day_item_title);
            statusTv = itemView.findViewById(R.id.theme_party_day_item_status);
            themeTv = itemView.findViewById(R.id.theme_party_day_item_theme);
            timeTv = itemView.findViewById(R.id.theme_party_day_item_time);
            addressTv = itemView.findViewById(R.id.theme_party_day_item_address);
            signImage = itemView.findViewById(R.id.theme_party_day_item_sign);
        }
    }

    //获取数据的条目
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    //为每一项添加点击事件
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // No tag is read when no listener is set. Otherwise the position is the one from the
            // row's most recent bind.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    //获取当前位置的实体类信息
    public PartyMeetListBean.MeetBean getDataBean(int position) {
        return mDatas.get(position);
    }

    //加载更多数据
    public void setDatas(List<PartyMeetListBean.MeetBean> items, int pageIndex) {
        // Page 1 means a refresh, so the old items are dropped first. For example, page 1 with 10
        // items leaves 10, and page 2 with 10 more leaves 20. notifyDataSetChanged then rebinds
        // every visible row.
        if (pageIndex == 1) {
            mDatas.clear();
        }
        this.mDatas.addAll(items);
        notifyDataSetChanged();
    }

    //Adapter对外接口
    public interface OnItemClickListener {
        public void onItemClick(View v, int position);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
