/*
 * Shows hot search keywords as text rows with a vertical divider and passes a tapped keyword to an
 * optional listener. It works like SearchHistoryAdapter apart from the layout and the divider.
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

public class SearchHotAdapter extends RecyclerView.Adapter<SearchHotAdapter.ItemViewHolder> {
    private LayoutInflater mLayoutInflater;
    private Context context;
    private List<String> datas;

    /**
     * Read at tap time, so it can be set after the adapter is attached. While it is null, taps do
     * nothing.
     */
    private OnItemClickLister onItemClickLister;

    public void setOnItemClickLister(OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    public interface OnItemClickLister{
        void onItemClick(String keyWord);
    }

    public SearchHotAdapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_search_hot, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        final String keyword = datas.get(position);
        holder.tvSearchHot.setText(keyword);
        // Integer division makes position/2 zero only for positions 0 and 1. Only the first two
        // rows show the vertical line, and every later row hides it with GONE, e.g. position 3
        // gives 1.
        holder.verticalLine.setVisibility(position/2==0?View.VISIBLE:View.GONE);
        // Rebound on each bind so the captured keyword is the one this recycled row now shows.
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
        return datas==null?0:datas.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder{
        TextView tvSearchHot;
        View verticalLine;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tvSearchHot = itemView.findViewById(R.id.tv_search_hot);
            verticalLine = itemView.findViewById(R.id.vertical_line);
        }
    }
}
