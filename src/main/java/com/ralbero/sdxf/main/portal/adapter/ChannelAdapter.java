/*
 * Shows a vertical list of channel sections. Each row has an optional header, a nested vertical
 * list of the channel's items drawn by ChannelBeanAdapter, and a "more" view. Tapping "more" opens
 * one of two activities, depending on channel.isPioneer(). datas may be null, in which case no
 * rows are shown.
 */
package com.ralbero.sdxf.main.portal.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.main.portal.model.bean.Channel;
import com.ralbero.sdxf.main.portal.view.TitleRecyclerViewActivity;
import com.ralbero.sdxf.main.portal.view.TitleTabRecyclerViewActivity;
import com.ralbero.sdxf.widget.recyclerView.divider.LearningRecycleViewDivider;

import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ItemViewHolder> {

    private Context context;
    private List<Channel> datas;
    private LayoutInflater mLayoutInflater;

    public ChannelAdapter(Context context, List<Channel> datas) {
        this.context = context;
        this.datas = datas;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ChannelAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(mLayoutInflater.inflate(R.layout.layout_home_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelAdapter.ItemViewHolder holder, int position) {
        Channel channel = datas.get(position);
        // TextUtils.isEmpty treats null and "" alike, so a channel with no show name has its
        // header hidden. The old title text is left in place but not visible.
        if (TextUtils.isEmpty(channel.getShowName())) {
            holder.headContainer.setVisibility(View.GONE);
        } else {
            holder.title.setText(channel.getShowName());
            holder.headContainer.setVisibility(View.VISIBLE);
        }

        // A fresh layout manager is set on each bind, so the inner list always lays out
        // vertically.
        LinearLayoutManager layoutmanager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        holder.recyclerView.setLayoutManager(layoutmanager);
        // The divider is added only once per row, so a recycled row keeps a single decoration.
        if (holder.divider == null) {
            // Created once per holder and remembered in holder.divider, which the null check above
            // relies on.
            LearningRecycleViewDivider divider = new LearningRecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 2, "#EBEBEB");
            holder.divider = divider;
            holder.recyclerView.addItemDecoration(divider);
        }

        // Nested scrolling is turned off so the inner list does not scroll on its own and the
        // outer list handles the gesture.
        holder.recyclerView.setNestedScrollingEnabled(false);
        // Each bind builds a new inner adapter from this channel's code and data, so a recycled
        // row never shows the previous channel's items.
        ChannelBeanAdapter adapter = new ChannelBeanAdapter(context, channel.getCode(), channel.getData());
        holder.recyclerView.setAdapter(adapter);

        // The "more" listener is replaced on every bind, so a recycled row always points at its
        // current channel.
        if (channel.isPioneer()) {
            holder.moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TitleTabRecyclerViewActivity.class);
                    context.startActivity(intent);
                }
            });
        } else {
            holder.moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The intent carries this channel's name and code.
                    Intent intent = TitleRecyclerViewActivity.newInstance(context, channel.getName(),
                            channel.getCode());
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return (datas == null) ? 0 : datas.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        View headContainer;
        TextView title;
        RecyclerView recyclerView;
        View moreView;
        /**
         * Null until the first bind adds a decoration to this row's inner list.
         */
        LearningRecycleViewDivider divider;

        public ItemViewHolder(View itemView) {
            super(itemView);
            headContainer = itemView.findViewById(R.id.header_container);
            title = (TextView) itemView.findViewById(R.id.title);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            moreView = itemView.findViewById(R.id.more);
        }
    }
}
