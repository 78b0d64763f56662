/*
 * Renders a list of meeting records as cards showing title, subject, time range, address and a
 * status badge. The status string picks the badge text, background and text color, and also which
 * of the edit, code and summary buttons show; delete is never hidden. Every button click is
 * passed, with that row's bean, to a single OnClickListener the host registers through
 * setOnClickListener. The list is kept as the reference the caller passed, so the caller edits it
 * and notifies the adapter itself.
 */
package com.ralbero.sdxf.main.personalCenter.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMeetListBean;

import java.util.List;

public class SHYKAdapter extends RecyclerView.Adapter<SHYKAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Optional. It may stay null or be set after rows are bound, because each click handler reads
     * the field at click time.
     */
    private OnClickListener onClickListener;
    private List<PartyMeetListBean.MeetBean> meetings;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public SHYKAdapter(Context context, List<PartyMeetListBean.MeetBean> meetings) {
        this.context = context;
        this.meetings = meetings;
        // The inflater is created once from the constructor's context and reused for every row.
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_shyk, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final PartyMeetListBean.MeetBean bean = meetings.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvTheme.setText(bean.getSubject());
        // Start and end are joined with two spaces, so "A" and "B" display as "A  B".
        holder.tvTime.setText(bean.getStartDate() + "  " + bean.getEndDate());
        holder.tvAddress.setText(bean.getAddress());

        // A switch on a String throws NullPointerException when the value is null, so every bean
        // needs a status. "0" means not started and "1" means in progress; "2" and any
        // unrecognised value fall through to the ended style.
        switch (bean.getStatus()) {
            case "0":
                holder.tvState.setText("未开始");
                holder.tvState.setBackground(context.getResources().getDrawable(R.drawable.theme_party_day_no_start_bg));
                holder.tvState.setTextColor(context.getResources().getColor(R.color.un_leanring));
                // All three optional buttons are set in every branch because a recycled holder
                // keeps the visibility from its previous item. When the meeting has not started,
                // only edit shows.
                holder.btnEdit.setVisibility(View.VISIBLE);
                holder.btnCode.setVisibility(View.GONE);
                holder.btnSummary.setVisibility(View.GONE);
                break;
            case "1":
                holder.tvState.setText("进行中");
                holder.tvState.setBackground(context.getResources().getDrawable(R.drawable.theme_party_day_status_bg));
                holder.tvState.setTextColor(context.getResources().getColor(R.color.meeting_starting));
                // In progress: edit and the code button both show.
                holder.btnEdit.setVisibility(View.VISIBLE);
                holder.btnCode.setVisibility(View.VISIBLE);
                holder.btnSummary.setVisibility(View.GONE);
                break;
            case "2":
            default:
                holder.tvState.setText("已结束");
                holder.tvState.setBackground(context.getResources().getDrawable(R.drawable.theme_party_day_end_status_bg));
                holder.tvState.setTextColor(context.getResources().getColor(R.color.base_un_leanring));
                // Ended: only the summary button shows, and its click goes to onUploadClick.
                holder.btnEdit.setVisibility(View.GONE);
                holder.btnCode.setVisibility(View.GONE);
                holder.btnSummary.setVisibility(View.VISIBLE);
                break;
        }

        // Handlers are replaced on every bind so they capture this position's bean rather than the
        // one a recycled holder showed before.
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onDeleteClick(bean);
                }
            }
        });
        holder.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onEditClick(bean);
                }
            }
        });
        holder.btnCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onGenClick(bean);
                }
            }
        });
        holder.btnSummary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onUploadClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return meetings.size();
    }

    /**
     * Looks up the row's views once at creation, so binding does not search the view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle, tvState, tvTheme, tvTime, tvAddress;
        View btnDelete, btnEdit, btnCode, btnSummary;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvState = itemView.findViewById(R.id.tvState);
            tvTheme = itemView.findViewById(R.id.tvTheme);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvAddress = itemView.findViewById(R.id.tvAddress);
            btnDelete = itemView.findViewById(R.id.btnDelete);
            btnEdit = itemView.findViewById(R.id.btnEdit);
            btnCode = itemView.findViewById(R.id.btnCode);
            btnSummary = itemView.findViewById(R.id.btnSummary);
        }
    }

    /**
     * Host callbacks, one per card button, each receiving the bean of the clicked row.
     */
    public interface OnClickListener {
        void onDeleteClick(PartyMeetListBean.MeetBean bean);

        void onEditClick(PartyMeetListBean.MeetBean bean);

        void onGenClick(PartyMeetListBean.MeetBean bean);

        void onUploadClick(PartyMeetListBean.MeetBean bean);
    }
}
