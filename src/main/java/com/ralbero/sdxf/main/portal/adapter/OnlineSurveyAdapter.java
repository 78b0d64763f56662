/*
 * Shows survey entries. Each row gets title, publish time, description text and count from a
 * ContentListBean. The bean's activity flag switches the row between a going state and a finished
 * state, which controls which status view is visible and the start button's text and enabled
 * state.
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
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;

import java.util.List;

public class OnlineSurveyAdapter extends RecyclerView.Adapter<OnlineSurveyAdapter.ItemViewHolder> {
    private Context context;
    private List<RelativeContentQueryBean.ContentListBean> datas;
    private LayoutInflater mLayoutInflater;

    /**
     * Holds whatever listener was last passed to setOnItemClickListener; it starts as null.
     */
    private OnItemClickListener mOnItemClickListener;

//    定义接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        mOnItemClickListener = onItemClickListener;
    }

    public OnlineSurveyAdapter(Context context, List<RelativeContentQueryBean.ContentListBean> datas) {
        this.context = context;
        this.datas = datas;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public OnlineSurveyAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.layout_online_survey, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OnlineSurveyAdapter.ItemViewHolder holder, int position) {
        final RelativeContentQueryBean.ContentListBean bean = datas.get(position);

        holder.tvTitle.setText(bean.getName());
        holder.tvTime.setText(bean.getPublishTime());
        holder.tvDesc.setText(bean.getName());
        // String.valueOf is needed because TextView.setText(int) would treat the count as a string
        // resource id.
        holder.tvNum.setText(String.valueOf(bean.getCount()));

        // Only the value 1 counts as in progress; 0 or any other value shows the finished state.
        // Both branches set both status views and the button, so a recycled row never keeps the
        // previous entry's state.
        if (bean.getActivity() == 1) {
            holder.viewGoing.setVisibility(View.VISIBLE);
            holder.viewFinish.setVisibility(View.GONE);
            holder.btnStart.setText("立即开始");
            holder.btnStart.setEnabled(true);
        } else {
            holder.viewFinish.setVisibility(View.VISIBLE);
            holder.viewGoing.setVisibility(View.GONE);
            holder.btnStart.setText("已结束");
            holder.btnStart.setEnabled(false);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return (datas == null) ? 0 : datas.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        View viewGoing;
        View viewFinish;
        TextView tvDesc;
        TextView tvNum;
        /**
         * Typed as TextView, so setText and setEnabled are the only button behavior used here.
         */
        TextView btnStart;

        public ItemViewHolder(View itemView) {
            super(itemView);

            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            viewGoing = itemView.findViewById(R.id.view_going);
            viewFinish = itemView.findViewById(R.id.view_finish);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            tvNum = (TextView) itemView.findViewById(R.id.tv_num);
            btnStart = (TextView) itemView.findViewById(R.id.btn_start);
        }
    }
}
