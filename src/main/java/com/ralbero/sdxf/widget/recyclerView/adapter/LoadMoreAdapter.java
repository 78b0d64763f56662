/*
 * Wraps another RecyclerView adapter and appends one footer row. The footer shows a looping
 * running animation while loading, an end-of-list view when nothing more is left, or nothing at
 * all. Every position before the footer delegates its view type, holder creation and binding to
 * the wrapped adapter, so positions line up in both adapters. Callers switch the footer with
 * setLoadState, which rebinds the whole list, and in grid layouts the footer spans a full row.
 */
package com.ralbero.sdxf.widget.recyclerView.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralbero.sdxf.R;

public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private RecyclerView.Adapter adapter;
    private final int TYPE_ITEM = 1;
    private final int TYPE_FOOTER = 2;
    private Context mContext;

    /**
     * Starts at LOADING_COMPLETE, so the footer is bound with both of its views hidden until a
     * caller changes the state.
     */
    private int loadState = 2;//1正在加载 2加载完成 3加载到底
    public final int LOADING = 1;
    public final int LOADING_COMPLETE = 2;
    public final int LOADING_END = 3;

    public LoadMoreAdapter(RecyclerView.Adapter adapter, Context mContext) {
        this.adapter = adapter;
        this.mContext = mContext;

    }

    /**
     * With needObserver set, a full data change on the wrapped adapter triggers
     * notifyDataSetChanged here. Only onChanged is forwarded, so range notifications such as item
     * inserts are not. Without the observer, callers must notify this adapter themselves.
     */
    public LoadMoreAdapter(RecyclerView.Adapter adapter, Context context, boolean needObserver) {
        this.adapter = adapter;
        this.mContext = context;
        if (needObserver) {
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    notifyDataSetChanged();
                }
            });
        }
    }

    public int getItemViewType(int position) {
        // The last position is the footer: with 10 wrapped items the count is 11, and position 10
        // gets TYPE_FOOTER. The wrapped adapter's own view types must not equal 2, or
        // onCreateViewHolder would build footers for them.
        return (position + 1 == getItemCount()) ? TYPE_FOOTER : adapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_refresh_footer, parent, false);
            holder = new FootViewHolder(view);
        } else {
            holder = adapter.onCreateViewHolder(parent, viewType);
        }

        return holder;
    }

    private class FootViewHolder extends RecyclerView.ViewHolder {
        ImageView pbLoading;
        LinearLayout llEnd;

        FootViewHolder(View itemView) {
            super(itemView);
            pbLoading = (ImageView) itemView.findViewById(R.id.pb_loading);
            llEnd = (LinearLayout) itemView.findViewById(R.id.ll_end);

            final AnimationDrawable anim = new AnimationDrawable();
            // Nine frames of 50 ms each give a 450 ms cycle, which repeats because setOneShot is
            // false.
            anim.addFrame(mContext.getResources().getDrawable(R.mipmap.run00), 50);
            anim.addFrame(mContext.getResources().getDrawable(R.mipmap.run01), 50);
            anim.addFrame(mContext.getResources().getDrawable(R.mipmap.run06), 50);
            anim.addFrame(mContext.getResources().getDrawable(R.mipmap.run07), 50);
            anim.addFrame(mContext.getResources().getDrawable(R.mipmap.run11), 50);
            anim.addFrame(mContext.getResources().getDrawable(R.mipmap.run12), 50);
            anim.addFrame(mContext.getResources().getDrawable(R.mipmap.run13), 50);
            anim.addFrame(mContext.getResources().getDrawable(R.mipmap.run14), 50);
            anim.addFrame(mContext.getResources().getDrawable(R.mipmap.run15), 50);
            anim.setOneShot(false);
            // Stored as the ImageView background, because onBindViewHolder reads it back from
            // there and casts it to AnimationDrawable.
            pbLoading.setBackgroundDrawable(anim);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;

            AnimationDrawable anim = (AnimationDrawable) footViewHolder.pbLoading.getBackground();
            // Any value other than the three constants leaves the footer views as they were.
            switch (loadState) {
                case LOADING:
                    footViewHolder.pbLoading.setVisibility(View.VISIBLE);
                    anim.start();
                    footViewHolder.llEnd.setVisibility(View.GONE);
                    break;
                case LOADING_COMPLETE:
                    footViewHolder.pbLoading.setVisibility(View.GONE);
                    footViewHolder.llEnd.setVisibility(View.GONE);
                    if (anim != null && anim.isRunning())
                        anim.stop();
                    break;
                case LOADING_END:
                    footViewHolder.pbLoading.setVisibility(View.GONE);
                    footViewHolder.llEnd.setVisibility(View.VISIBLE);
                    AnimationDrawable anim2 = (AnimationDrawable) footViewHolder.pbLoading.getBackground();
                    if (anim2 != null && anim2.isRunning())
                        anim2.stop();
                    break;
            }
        } else {
            // The same position is passed on unchanged, which is valid because the footer comes
            // after every wrapped item.
            adapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount() + 1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The layout manager must already be set on the RecyclerView when this adapter is
        // attached, or no span lookup is installed. With a span count of 4, the footer takes all 4
        // spans and every other item takes 1. This replaces any lookup set earlier.
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_FOOTER ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // Rebinds every row, not just the footer, so the new state appears on the next layout.
        notifyDataSetChanged();
    }

    public int getLoadState() {
        return loadState;
    }
}
