/*
 * Lays out consecutive episode numbers from start to end inclusive, one button each, enabling only
 * numbers up to valid and reporting a tapped number to an optional listener. All three bounds are
 * fixed at construction, so a different range needs a new adapter.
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

public class SeriesChooseAdapter extends RecyclerView.Adapter<SeriesChooseAdapter.ItemViewHolder> {
    private Context context;
    private int start = 0;
    private int end = 0;
    private int valid = 0;//有效的部分

    private OnItemClickLister onItemClickLister;

    public void setOnItemClickLister(OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    public interface OnItemClickLister{
        void onItemClick(int item);
    }

    public SeriesChooseAdapter(Context context, int start, int end, int valid) {
        this.context = context;
        this.start = start;
        this.end = end;
        this.valid = valid;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_series_choose, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Positions map straight to numbers: with start 21, position 0 shows 21 and position 9
        // shows 30.
        final int item = start + position;
        holder.btn.setText(String.valueOf(item));
        // Attached to every button, but a disabled view delivers no clicks, so only enabled
        // numbers reach the listener.
        holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickLister!=null){
                    onItemClickLister.onItemClick(item);
                }
            }
        });
        // Numbers up to valid are enabled; e.g. valid 25 in a 21 to 30 block enables 21 to 25 and
        // disables 26 to 30.
        if(item<=valid){
            holder.btn.setEnabled(true);
        }else{
            holder.btn.setEnabled(false);
        }
    }

    @Override
    public int getItemCount() {
        // Inclusive range: start 1 and end 10 give 10 rows. end must be at least start - 1, or the
        // count goes negative.
        return end-start+1;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder{
        TextView btn;

        public ItemViewHolder(View itemView) {
            super(itemView);
            btn = itemView.findViewById(R.id.btn);
        }
    }
}
