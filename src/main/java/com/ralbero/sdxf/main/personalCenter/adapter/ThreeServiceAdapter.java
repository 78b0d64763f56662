/*
 * Lists news items with their title and publish time. Above the time, a label reads as a scheduled
 * publish time when the item's publish value is 2 and as a plain published-at label otherwise,
 * each with its own color. Each row has a delete button and a hidden confirmation panel with a
 * cancel button, and the view holder toggles between the two. Confirming delete in a bound row hands
 * its bean to the OnItemClickListener if one is set.
 */
package com.ralbero.sdxf.main.personalCenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyNewsListBean;

import java.util.List;

public class ThreeServiceAdapter extends RecyclerView.Adapter<ThreeServiceAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<PartyNewsListBean.NewsBean> infoList;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public ThreeServiceAdapter(Context context, List<PartyNewsListBean.NewsBean> infoList) {
        this.context = context;
        this.infoList = infoList;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent so its layout params apply, but passes attachToRoot false
        // because RecyclerView attaches the row itself.
        View view = layoutInflater.inflate(R.layout.item_three_service, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final PartyNewsListBean.NewsBean bean = infoList.get(position);
        // Set on every bind so the callback receives the bean this recycled holder currently
        // shows.
        holder.btnDeleteConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(bean);
                }
            }
        });
        // Restores the idle state, with delete visible and the confirmation hidden, because a
        // recycled holder may still show the panel opened for another item.
        holder.btnDelete.setVisibility(View.VISIBLE);
        holder.deleteConfirm.setVisibility(View.INVISIBLE);

        holder.content.setText(bean.getTitle());
        holder.time.setText(bean.getPublishTime());

        // Publish value 2 selects the scheduled-time label and its color; any other value, such as
        // 1, selects the published-at label.
        if (bean.getPublish() == 2) {
            holder.timeTitle.setText("定时发布时间");
            holder.timeTitle.setTextColor(Color.parseColor("#ff773c"));
        } else {
            holder.timeTitle.setText("发布于");
            holder.timeTitle.setTextColor(Color.parseColor("#b2b2b2"));
        }
    }

    @Override
    public int getItemCount() {
        return infoList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView content, time, timeTitle;
        View btnDelete, btnDeleteCancel, btnDeleteConfirm, deleteConfirm, timeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.content);
            time = itemView.findViewById(R.id.time);
            timeTitle = itemView.findViewById(R.id.timeTitle);
            btnDelete = itemView.findViewById(R.id.btnDelete);
            btnDeleteCancel = itemView.findViewById(R.id.btnDeleteCancel);
            btnDeleteConfirm = itemView.findViewById(R.id.btnDeleteConfirm);
            deleteConfirm = itemView.findViewById(R.id.deleteConfirm);
            timeLayout = itemView.findViewById(R.id.timeLayout);

            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnDelete.setVisibility(View.INVISIBLE);
                    deleteConfirm.setVisibility(View.VISIBLE);

                }
            });

            // Cancel returns the row to the idle state. INVISIBLE keeps the hidden view's space,
            // so the row does not change size when toggling.
            btnDeleteCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnDelete.setVisibility(View.VISIBLE);
                    deleteConfirm.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    /**
     * Single callback that receives the bean of the row whose delete was confirmed.
     */
    public interface OnItemClickListener {
        void onItemClick(PartyNewsListBean.NewsBean bean);
    }
}
