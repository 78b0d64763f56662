/*
 * Shows watch history with a title, a cover, a progress bar and a text telling how much was
 * watched, and adds a selection mode. While isCheck is false a tap opens the content through
 * JumpUtil. startCheck turns on check icons and makes taps toggle the bean in checkedInfoSet, and
 * finishCheck switches back. Every change to the mode or the selection calls the optional
 * OnCheckListener, so a host can read getCheckedSet and react.
 */
package com.ralbero.sdxf.main.personalCenter.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.common.image.GlideApp;
import com.ralbero.sdxf.main.personalCenter.modal.bean.UserPlayListBean;
import com.ralbero.sdxf.main.portal.model.JumpUtil;

import java.util.HashSet;
import java.util.List;

public class WatchHistoryListAdapter extends RecyclerView.Adapter<WatchHistoryListAdapter.ViewHolder> {

    private Context context;
    private boolean isCheck = false;
    private OnCheckListener mOnCheckListener;
    /**
     * Holds the selected beans themselves, so membership depends on the bean's equals and
     * hashCode. It is emptied whenever check mode starts or finishes.
     */
    private HashSet<UserPlayListBean.UserPlayBean> checkedInfoSet;
    private List<UserPlayListBean.UserPlayBean> infoList;
    private LayoutInflater layoutInflater;

    public WatchHistoryListAdapter(Context context, List<UserPlayListBean.UserPlayBean> infoList) {
        this.checkedInfoSet = new HashSet<>();
        this.context = context;
        this.infoList = infoList;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.mOnCheckListener = onCheckListener;
    }

    /**
     * 开始选择：设置isCheck标志为true并清空已选集合，刷新后条目显示选择框，
     * 此时点击条目切换选中状态而不跳转；调用finishCheck方法将标志还原
     */
    public void startCheck() {
        this.isCheck = true;
        checkedInfoSet.clear();
        notifyDataSetChanged();
        // Called after the set is cleared, so the listener sees an empty selection.
        if (mOnCheckListener != null) {
            mOnCheckListener.onChange();
        }
    }

    public void finishCheck() {
        this.isCheck = false;
        checkedInfoSet.clear();
        notifyDataSetChanged();
        if (mOnCheckListener != null) {
            mOnCheckListener.onChange();
        }
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void checkAll() {
        checkedInfoSet.clear();
        // Selects every bean currently in infoList, replacing any earlier selection; it does not
        // itself turn on check mode.
        checkedInfoSet.addAll(infoList);
        notifyDataSetChanged();
        if (mOnCheckListener != null) {
            mOnCheckListener.onChange();
        }
    }

    /**
     * Empties the selection and notifies the listener without calling notifyDataSetChanged, so
     * check marks on screen change only when rows are next bound.
     */
    public void clearCheckSet() {
        checkedInfoSet.clear();
        if (mOnCheckListener != null) {
            mOnCheckListener.onChange();
        }
    }

    /**
     * Returns the adapter's own set, not a copy, so changes the caller makes alter the selection.
     */
    public HashSet<UserPlayListBean.UserPlayBean> getCheckedSet() {
        return checkedInfoSet;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_watch_history_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final UserPlayListBean.UserPlayBean bean = infoList.get(position);
        // Series entries get the episode number appended to the name; other types show the name
        // alone.
        if ("Series".equals(bean.getType())) {
            holder.tvTitle.setText(bean.getName() + " 第" + bean.getEpisodeNum() + "集");
        } else {
            holder.tvTitle.setText(bean.getName());
        }
        if (bean.getImageItems() != null && bean.getImageItems().size() != 0) {
            GlideApp.with(context)
                    .load(bean.getImageItems().get(0).getUrl())
                    .placeholder(R.drawable.p_258_153)
                    .error(R.drawable.p_258_153)
                    .into(holder.ivMain);
        } else {
            GlideApp.with(context).clear(holder.ivMain);
            holder.ivMain.setImageResource(R.drawable.p_258_153);
        }

        // The percentage is computed in float and truncated by the int cast. For example, 30 of
        // 120 gives 25, and 119 of 120 gives 99.17, which truncates to 99.
        int progress = (int) (bean.getDuation() * 100.0F / bean.getTimeLong());
        holder.progressBar.setProgress(progress);

        // Finished is reported only when the watched amount equals the total exactly. Below that,
        // a value under 1% gets its own text: 1 of 200 gives 0.5, which truncates to 0. Every
        // other value shows its percentage.
        if (bean.getDuation() == bean.getTimeLong()) {
            holder.tvProgress.setText("已看完");
        } else if (progress < 1) {
            holder.tvProgress.setText("观看不足1%");
        } else {
            holder.tvProgress.setText("观看至" + progress + "%");
        }

        // The icon's selected state mirrors set membership, and the icon is hidden outside check
        // mode.
        if (isCheck) {
            holder.checkIV.setVisibility(View.VISIBLE);
            holder.checkIV.setSelected(checkedInfoSet.contains(bean));
        } else {
            holder.checkIV.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A toggle redraws all rows so the icon updates, then tells the listener the
                // selection changed.
                if (isCheck) {
                    if (checkedInfoSet.contains(bean)) {
                        checkedInfoSet.remove(bean);
                    } else {
                        checkedInfoSet.add(bean);
                    }
                    notifyDataSetChanged();
                    if (mOnCheckListener != null) {
                        mOnCheckListener.onChange();
                    }
                } else {
                    JumpUtil.jump(context, bean.getType(), bean.getName(), bean.getCode(), "", "");
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return infoList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView checkIV, ivMain;
        ProgressBar progressBar;
        TextView tvTitle, tvDesc, tvProgress;

        public ViewHolder(View itemView) {
            super(itemView);
            checkIV = itemView.findViewById(R.id.checkIV);
            progressBar = itemView.findViewById(R.id.view_progress);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            tvProgress = itemView.findViewById(R.id.tv_progress);
            ivMain = itemView.findViewById(R.id.iv_main);
        }
    }

    public interface OnCheckListener {
        void onChange();
    }
}
