/*
 * Lists past search keywords as single text rows and reports a tapped keyword to an optional
 * listener, leaving what happens next to the caller.
 */
package com.ralbero.sdxf.main.portal.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralbero.sdxf.R;

import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.ItemViewHolder>{
    private LayoutInflater mLayoutInflater;
    private Context context;
    private List<String> datas;

    /**
     * May be null, or set after the adapter is attached. It is read at tap time, and taps are
     * ignored while it is null.
     */
    private OnItemClickLister onItemClickLister;

    public void setOnItemClickLister(OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    public interface OnItemClickLister{
        void onItemClick(String keyWord);
    }

    public SearchHistoryAdapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_search_history, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // The keyword is captured on each bind, so a recycled row reports the keyword it now
        // shows, not an earlier one.
        final String keyword = datas.get(position);
        holder.tvSearchHistory.setText(keyword);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickLister!=null){
                    onItemClickLister.onItemClick(keyword);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing in onBindViewHolder.
        return datas==null?0:datas.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder{
        TextView tvSearchHistory;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tvSearchHistory = itemView.findViewById(R.id.tv_search_history);
        }
    }
}
