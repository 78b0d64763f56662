/*
 * An adapter for the user's favorites, where each row shows a title, a cover via GlideApp with a
 * fallback image, and how much of the item was watched. Series rows add episode details to the
 * title. Outside selection mode a click opens the item through JumpUtil.jump with its type, name
 * and code. In selection mode a click toggles the bean in checkedInfoSet and redraws. startCheck,
 * finishCheck, checkAll, clearCheckSet and each toggle call OnCheckListener.onChange.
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
import com.ralbero.sdxf.main.personalCenter.modal.bean.FavorListBean;
import com.ralbero.sdxf.main.portal.model.JumpUtil;

import java.util.HashSet;
import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.ViewHolder> {

    private LayoutInflater layoutInflater;
    private OnCheckListener mOnCheckListener;
    private Context context;
    /**
     * The caller's list, held by reference; its size is the item count.
     */
    private List<FavorListBean.ContentFavorBean> infoList;
    private boolean isCheck = false;
    /**
     * Membership follows ContentFavorBean's equals and hashCode, so entries that compare equal
     * count once.
     */
    private HashSet<FavorListBean.ContentFavorBean> checkedInfoSet = new HashSet<>();

    public CollectionAdapter(Context context, List<FavorListBean.ContentFavorBean> infoList) {
        this.context = context;
        this.infoList = infoList;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        mOnCheckListener = onCheckListener;
    }

    /**
     * Starts selection empty and rebinds all rows so the check icons appear.
     */
    public void startCheck() {
        isCheck = true;
        checkedInfoSet.clear();
        notifyDataSetChanged();
        if (mOnCheckListener != null) {
            mOnCheckListener.onChange();
        }
    }

    public void finishCheck() {
        isCheck = false;
        checkedInfoSet.clear();
        notifyDataSetChanged();
        if (mOnCheckListener != null) {
            mOnCheckListener.onChange();
        }
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Replaces the selection with every entry of infoList.
     */
    public void checkAll() {
        checkedInfoSet.clear();
        checkedInfoSet.addAll(infoList);
        notifyDataSetChanged();
        if (mOnCheckListener != null) {
            mOnCheckListener.onChange();
        }
    }

    /**
     * Notifies the listener but does not rebind rows, so the caller redraws if the icons must
     * change.
     */
    public void clearCheckSet() {
        checkedInfoSet.clear();
        if (mOnCheckListener != null) {
            mOnCheckListener.onChange();
        }
    }

    public HashSet<FavorListBean.ContentFavorBean> getCheckedSet() {
        return checkedInfoSet;
    }

    @NonNull
    @Override
    public CollectionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.item_collection, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        final FavorListBean.ContentFavorBean bean = infoList.get(position);

        // A series named X at episode 5 with 10 of 20 released shows "X 第5集" and "更新至10集/全20集";
        // other types blank tvDesc because holders are reused.
        if ("Series".equals(bean.getType())) {
            viewHolder.tvTitle.setText(bean.getName() + " 第" + bean.getEpisodeNum() + "集");
            viewHolder.tvDesc.setText("更新至" + bean.getUpdateItems() + "集/全" + bean.getItems() + "集");
        } else {
            viewHolder.tvTitle.setText(bean.getName());
            viewHolder.tvDesc.setText("");
        }

        // With no images, any earlier Glide request on this recycled view is cleared first so it
        // cannot replace the placeholder later.
        if (bean.getImageItems()==null||bean.getImageItems().size() == 0) {
            GlideApp.with(context).clear(viewHolder.ivMain);
            viewHolder.ivMain.setImageResource(R.drawable.p_258_153);
        } else {
            // Loads only the first image; the same drawable is shown while loading and on failure.
            GlideApp.with(context)
                    .load(bean.getImageItems().get(0).getUrl())
                    .placeholder(R.drawable.p_258_153)
                    .error(R.drawable.p_258_153)
                    .into(viewHolder.ivMain);

        }

        // The watched share as an integer percent: a duration of 90 of 600 gives 15, and 3 of 600
        // gives 0.5, cast down to 0.
        int progress = (int) (bean.getDuration() * 100.0F / bean.getTimeLong());
        viewHolder.progressBar.setProgress(progress);

        // Only exact equality counts as finished; after that, a percent of 0 shows 观看不足1% and
        // anything else shows 观看至N%.
        if (bean.getDuration() == bean.getTimeLong()) {
            viewHolder.tvProgress.setText("已看完");
        } else if (progress < 1) {
            viewHolder.tvProgress.setText("观看不足1%");
        } else {
            viewHolder.tvProgress.setText("观看至" + progress + "%");
        }

        // Both branches set visibility because a recycled holder may come from the other mode.
        if (isCheck) {
            viewHolder.checkIV.setVisibility(View.VISIBLE);
            viewHolder.checkIV.setSelected(checkedInfoSet.contains(bean));
        } else {
            viewHolder.checkIV.setVisibility(View.GONE);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isCheck) {
                    if (checkedInfoSet.contains(bean)) {
                        checkedInfoSet.remove(bean);
                    } else {
                        checkedInfoSet.add(bean);
                    }
                    // Rebinds the whole list after a toggle, not just this row.
                    notifyDataSetChanged();
                    if (mOnCheckListener != null) {
                        mOnCheckListener.onChange();
                    }
                } else {

                    // Opens the item from its type, name and code, with the last two arguments
                    // passed as empty strings.
                    JumpUtil.jump(context, bean.getType(), bean.getName(), bean.getCode(), "", "");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return infoList.size();
    }

    /**
     * Looks up the row's views once per inflated holder, including the watch progress bar and its
     * text.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView checkIV;
        ImageView ivMain;
        TextView tvTitle;
        TextView tvDesc;
        TextView tvProgress;
        ProgressBar progressBar;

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
