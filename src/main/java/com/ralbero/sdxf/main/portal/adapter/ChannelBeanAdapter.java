/*
 * Shows the items of one channel. Each item's type picks one of three row layouts: 10 for the big
 * image layout, 20 for the small image layout, and any other value for the text-only layout. Every
 * bind fills title, publish time, source and show count from the item's wrapped ContentListBean.
 * It also sets a click listener that passes that bean to JumpUtil.jump. The two image layouts also
 * load the show image through Glide, each with its own placeholder drawable.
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
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;
import com.ralbero.sdxf.main.portal.model.JumpUtil;
import com.ralbero.sdxf.main.portal.model.bean.ChannelBean;

import java.util.List;

public class ChannelBeanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ChannelBean> datas;
    private LayoutInflater mLayoutInflater;
    private String folderCode;

    public ChannelBeanAdapter(Context context, String folderCode, List<ChannelBean> datas) {
        this.context = context;
        this.datas = datas;
        this.folderCode = folderCode;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type becomes the RecyclerView view type that onCreateViewHolder switches
        // on. A null list yields 0, which maps to the text-only layout.
        return (datas == null) ? 0 : datas.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Example: type 20 gives an Item2ViewHolder with the small image layout. Types 0, 5 or 30
        // all fall through to Item3ViewHolder.
        if (viewType == 10) {
            return new Item1ViewHolder(mLayoutInflater.inflate(R.layout.item_channel_data_title_big_image, parent, false));
        } else if (viewType == 20) {
            return new Item2ViewHolder(mLayoutInflater.inflate(R.layout.item_channel_data_title_small_image, parent, false));
        } else {
            return new Item3ViewHolder(mLayoutInflater.inflate(R.layout.item_channel_data_title, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Declared final so the click listener below can capture it.
        final RelativeContentQueryBean.ContentListBean bean = datas.get(position).getBean();

        // 设置点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.jump(context, bean);
            }
        });

        // The instanceof checks follow the holder class chosen in onCreateViewHolder, so each
        // branch only touches views that its layout has.
        if (holder instanceof Item1ViewHolder) {
            Item1ViewHolder item1ViewHolder = (Item1ViewHolder) holder;
            item1ViewHolder.tvTitle.setText(bean.getName());
            item1ViewHolder.tvTime.setText(bean.getPublishTime());
            item1ViewHolder.tvSource.setText(bean.getSource());
            item1ViewHolder.tvNum.setText(bean.getShowCount());

            // The same drawable serves as placeholder while loading and as fallback on error.
            // Starting a new load into the ImageView replaces any earlier Glide request on it, so
            // a recycled row does not show a stale image.
            GlideApp.with(context).load(bean.getShowImage()).placeholder(R.drawable.p_940_558).error(R.drawable.p_940_558).into(item1ViewHolder.ivMain);
        } else if (holder instanceof Item2ViewHolder) {
            Item2ViewHolder item2ViewHolder = (Item2ViewHolder) holder;
            item2ViewHolder.tvTitle.setText(bean.getName());
            item2ViewHolder.tvTime.setText(bean.getPublishTime());
            item2ViewHolder.tvSource.setText(bean.getSource());
            item2ViewHolder.tvNum.setText(bean.getShowCount());

            // Same loading rules as the big image row, with a smaller drawable sized for this
            // layout.
            GlideApp.with(context).load(bean.getShowImage()).placeholder(R.drawable.p_258_153).error(R.drawable.p_258_153).into(item2ViewHolder.ivMain);
        } else if (holder instanceof Item3ViewHolder) {
            Item3ViewHolder item3ViewHolder = (Item3ViewHolder) holder;
            item3ViewHolder.tvTitle.setText(bean.getName());
            item3ViewHolder.tvTime.setText(bean.getPublishTime());
            item3ViewHolder.tvSource.setText(bean.getSource());
            item3ViewHolder.tvNum.setText(bean.getShowCount());
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return (datas == null) ? 0 : datas.size();
    }

    /**
     * Holder for the big image layout. Item2ViewHolder holds the same view ids but is inflated
     * from the small image layout.
     */
    public static class Item1ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ImageView ivMain;
        TextView tvTime;
        TextView tvSource;
        TextView tvNum;

        public Item1ViewHolder(View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tv_title);
            ivMain = (ImageView) itemView.findViewById(R.id.iv_main);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvSource = (TextView) itemView.findViewById(R.id.tv_source);
            tvNum = (TextView) itemView.findViewById(R.id.tv_num);
        }
    }

    public static class Item2ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ImageView ivMain;
        TextView tvTime;
        TextView tvSource;
        TextView tvNum;

        public Item2ViewHolder(View itemView) {
            super(itemView);

            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            ivMain = (ImageView) itemView.findViewById(R.id.iv_main);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvSource = (TextView) itemView.findViewById(R.id.tv_source);
            tvNum = (TextView) itemView.findViewById(R.id.tv_num);
        }
    }

    /**
     * Holder for the text-only layout. It has no ImageView.
     */
    public static class Item3ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvSource;
        TextView tvNum;

        public Item3ViewHolder(View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvSource = (TextView) itemView.findViewById(R.id.tv_source);
            tvNum = (TextView) itemView.findViewById(R.id.tv_num);
        }
    }
}
