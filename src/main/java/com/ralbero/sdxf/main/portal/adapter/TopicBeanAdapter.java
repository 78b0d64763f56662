/*
 * Binds topic content items to RecyclerView rows, each showing a title, a publish time, a count
 * with a unit suffix and the item's first image. The list, the folder code and the topic code are
 * fixed at construction. The two codes are handed unchanged to JumpUtil.jump when a row is tapped,
 * so the opened screen knows which folder and topic the item came from. Every row uses one layout,
 * and its views are looked up once per holder and filled again on each bind.
 */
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
import com.ralbero.sdxf.main.portal.model.JumpUtil;
import com.ralbero.sdxf.main.portal.model.bean.TopicalQueryBean;

import java.util.List;

public class TopicBeanAdapter extends RecyclerView.Adapter<TopicBeanAdapter.ItemViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied, so later changes by the caller show only once the adapter is
     * notified.
     */
    private List<TopicalQueryBean.ContentItemsBean.ContentItemBean> datas;
    /**
     * Created once from the constructor context and reused for every new holder.
     */
    private LayoutInflater mLayoutInflater;
    private String foldCode;
    private String topicCode;

    public TopicBeanAdapter(Context context, List<TopicalQueryBean.ContentItemsBean.ContentItemBean> datas,String foldCode,String topicCode) {
        this.context = context;
        this.datas = datas;
        this.foldCode = foldCode;
        this.topicCode = topicCode;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params resolve against it.
        return new ItemViewHolder(mLayoutInflater.inflate(R.layout.item_topic_title_small_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
        final TopicalQueryBean.ContentItemsBean.ContentItemBean bean = datas.get(position);
        holder.tvTitle.setText(bean.getItemName());
        holder.tvTime.setText(bean.getPublishTime());
        // Whatever getCount returns is concatenated with the suffix and no formatting, e.g. a
        // count of 12 shows as "12万次".
        holder.tvNum.setText(bean.getCount() + "万次");
        // Only the first image is used; a missing wrapper, a missing list and an empty list all
        // fall back to the placeholder drawable.
        if (bean.getImageFiles() != null && bean.getImageFiles().getImageFile() != null && bean.getImageFiles().getImageFile().size() != 0) {
            // The same drawable serves as the placeholder while loading and as the image after a
            // failed load.
            GlideApp.with(context).load(bean.getImageFiles().getImageFile().get(0).getUrl())
                    .placeholder(R.drawable.p_378_224).error(R.drawable.p_378_224).into(holder.ivMain);
        } else {
            // Set directly so the row shows the placeholder rather than the image left from its
            // earlier item.
            holder.ivMain.setImageResource(R.drawable.p_378_224);
        }
        // A new listener replaces the old one on each bind and captures this bind's bean, so a tap
        // opens the item now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.jump(context, bean.getType(), bean.getItemName(), bean.getItemCode(),foldCode,topicCode);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return datas == null ? 0 : datas.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView ivMain;
        TextView tvTitle, tvTime, tvNum;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.tvTitle = itemView.findViewById(R.id.tv_title);
            this.ivMain = itemView.findViewById(R.id.iv_main);
            this.tvTime = itemView.findViewById(R.id.tv_time);
            this.tvNum = itemView.findViewById(R.id.tv_num);
        }
    }
}
