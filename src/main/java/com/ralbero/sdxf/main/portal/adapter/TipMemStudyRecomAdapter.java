package com.ralbero.sdxf.main.portal.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.common.image.GlideApp;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;
import com.ralbero.sdxf.main.portal.model.JumpUtil;

import java.util.List;

/**
 * 会员学习推荐列表适配器: one row per content item with title, time, source, count and a small
 * image; a tap opens the item through JumpUtil.
 */
public class TipMemStudyRecomAdapter extends RecyclerView.Adapter<TipMemStudyRecomAdapter.ItemViewHolder> {
    private Context context;
    private List<RelativeContentQueryBean.ContentListBean> datas;
    private LayoutInflater mLayoutInflater;
    private String folderCode;

    public TipMemStudyRecomAdapter(Context context, List<RelativeContentQueryBean.ContentListBean> datas, String folderCode) {
        this.context = context;
        this.datas = datas;
        this.folderCode = folderCode;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(mLayoutInflater.inflate(R.layout.item_channel_data_title_small_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // As in ChannelBeanAdapter, folderCode is kept but the jump is decided by the bean alone.
        final RelativeContentQueryBean.ContentListBean bean = datas.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.jump(context, bean);
            }
        });
        holder.tvTitle.setText(bean.getName());
        holder.tvTime.setText(bean.getPublishTime());
        holder.tvSource.setText(bean.getSource());
        holder.tvNum.setText(bean.getShowCount());
        GlideApp.with(context).load(bean.getShowImage()).placeholder(R.drawable.p_258_153).error(R.drawable.p_258_153).into(holder.ivMain);
    }

    @Override
    public int getItemCount() {
        return (datas == null) ? 0 : datas.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ImageView ivMain;
        TextView tvTime;
        TextView tvSource;
        TextView tvNum;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ivMain = itemView.findViewById(R.id.iv_main);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvSource = itemView.findViewById(R.id.tv_source);
            tvNum = itemView.findViewById(R.id.tv_num);
        }
    }
}
