/*
 * Shows topic collections as rows of an image and a name, taken from RelativeContentQueryBean
 * content entries. Tapping a row builds an intent with TopicalActivity.newInstance from the
 * entry's code and the folder code given at construction, then starts it from the adapter's
 * context. Every row shares that one folder code.
 */
package com.ralbero.sdxf.main.portal.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.ralbero.sdxf.main.portal.view.TopicalActivity;

import java.util.List;

/**
 * 专题集合展示适配器
 */
public class TopicalsAdapter extends RecyclerView.Adapter<TopicalsAdapter.ItemViewHolder> {

    private Context context;
    private List<RelativeContentQueryBean.ContentListBean> datas;
    private LayoutInflater mLayoutInflater;
    /**
     * The folder that every listed topic belongs to; it is passed to each topic screen opened from
     * this list.
     */
    private String folderCode;

    public TopicalsAdapter(Context context, String folderCode, List<RelativeContentQueryBean.ContentListBean> datas) {
        this.context = context;
        this.datas = datas;
        this.folderCode = folderCode;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = mLayoutInflater.inflate(R.layout.item_tip_mem_study_topical, parent, false);
        return new ItemViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        final RelativeContentQueryBean.ContentListBean bean = datas.get(position);
        // Replaced on every bind and bound to this position's bean, so a recycled row opens the
        // topic it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = TopicalActivity.newInstance(context, bean.getCode(),folderCode);
                // startActivity is called on the context given to the constructor, not on the
                // row's view.
                context.startActivity(intent);
            }
        });
        holder.tvTitle.setText(bean.getName());
        // The image URL goes straight to Glide; one drawable covers both the loading state and a
        // failed load.
        GlideApp.with(context).load(bean.getShowImage())
                .placeholder(R.drawable.p_1080_540).error(R.drawable.p_1080_540).into(holder.ivMain);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Caches the image and title views once per inflated row, so binding does not search the view
     * tree again.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView ivMain;
        TextView tvTitle;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ivMain = itemView.findViewById(R.id.iv_main);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
