/*
 * A RecyclerView adapter for cache entries still downloading or done, where each row shows a
 * cover, a title and size text. A finished entry shows only its size; an unfinished one shows
 * completed/total size, speed and a progress bar. Selection mode uses isCheck and checkedInfoSet.
 * A click toggles an entry while the mode is on and goes to OnItemClickListener otherwise.
 * startCheck, finishCheck, checkAll and row toggles call OnCheckListener.onChange, and
 * clearCheckSet only empties the set.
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

import com.bumptech.glide.Glide;
import com.erongdu.wireless.tools.utils.FileSizeUtil;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.main.personalCenter.modal.bean.CacheBean;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class CachingAdapter extends RecyclerView.Adapter<CachingAdapter.ViewHolder> {

    private LayoutInflater layoutInflater;
    private OnItemClickListener mOnItemClickListener;
    private OnCheckListener mOnCheckListener;
    private Context context;
    /**
     * The caller's list, held by reference; getData returns this same list.
     */
    private List<CacheBean> infoList;
    private boolean isCheck = false;
    /**
     * Membership follows CacheBean's equals and hashCode, so entries that compare equal count
     * once.
     */
    private HashSet<CacheBean> checkedInfoSet = new HashSet<>();

    public CachingAdapter(Context context, List<CacheBean> infoList) {
        this.context = context;
        this.infoList = infoList;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        mOnCheckListener = onCheckListener;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Starts the mode with an empty selection and rebinds all rows so their check icons show.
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

    public List getData() {
        return infoList;
    }

    public HashSet<CacheBean> getCheckedSet() {
        return checkedInfoSet;
    }

    /**
     * Empties the selection without rebinding or calling onChange; the caller must redraw and
     * update its labels.
     */
    public void clearCheckSet() {
        checkedInfoSet.clear();
    }

    @NonNull
    @Override
    public CachingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.item_caching, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        final CacheBean cacheBean = infoList.get(position);
        // The listener is set again on each bind so it refers to the bean now shown in this
        // holder.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isCheck) {
                    if (checkedInfoSet.contains(cacheBean)) {
                        checkedInfoSet.remove(cacheBean);
                    } else {
                        checkedInfoSet.add(cacheBean);
                    }
                    // Only this row is rebound to flip its check icon.
                    notifyItemChanged(position);
                    if (mOnCheckListener != null) {
                        mOnCheckListener.onChange();
                    }
                } else {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, position);
                    }
                }
            }
        });
        // Both branches set visibility because holders are recycled between modes.
        if (isCheck) {
            viewHolder.checkIV.setVisibility(View.VISIBLE);
            viewHolder.checkIV.setSelected(checkedInfoSet.contains(cacheBean));
        } else {
            viewHolder.checkIV.setVisibility(View.GONE);
        }
        viewHolder.tvTitle.setText(cacheBean.getTitle());
        Glide.with(context).load(cacheBean.getImageUrl()).into(viewHolder.ivMain);
        // Equal completed and total sizes mark a finished download, so only one size is shown and
        // the speed and bar are hidden.
        if (cacheBean.getCompleteSize() == cacheBean.getTotalSize()) {
            viewHolder.tvSize.setText(FileSizeUtil.formatFileSize(cacheBean.getCompleteSize()));
            viewHolder.tvSpeed.setVisibility(View.GONE);
            viewHolder.progressBar.setVisibility(View.GONE);
        } else {
            // Joins the two formatted sizes as "<done> / <total>" in the default locale.
            viewHolder.tvSize.setText(String.format(Locale.getDefault(), "%s / %s", FileSizeUtil.formatFileSize(cacheBean.getCompleteSize()), FileSizeUtil.formatFileSize(cacheBean.getTotalSize())));
            // Speed and bar are made visible again because a recycled holder may have hidden them
            // for a finished row.
            viewHolder.tvSpeed.setVisibility(View.VISIBLE);
            viewHolder.progressBar.setVisibility(View.VISIBLE);
            viewHolder.tvSpeed.setText(cacheBean.getSpeed());
            // The float multiply comes before the division so the percent is not lost to integer
            // division; 30 of 40 gives 75, and 1 of 3 gives 33.33, cast down to 33.
            viewHolder.progressBar.setProgress((int) (100.0F * cacheBean.getCompleteSize() / cacheBean.getTotalSize()));
        }
    }

    @Override
    public int getItemCount() {
        return infoList.size();
    }

    /**
     * Looks up the row's views once per inflated holder, including the speed text and the progress
     * bar.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView checkIV;
        ImageView ivMain;
        TextView tvTitle;
        TextView tvSpeed;
        TextView tvSize;
        ProgressBar progressBar;

        public ViewHolder(View itemView) {
            super(itemView);
            checkIV = itemView.findViewById(R.id.checkIV);
            ivMain = itemView.findViewById(R.id.ivMain);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvSpeed = itemView.findViewById(R.id.tvSpeed);
            tvSize = itemView.findViewById(R.id.tvSize);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }

    public interface OnCheckListener {
        void onChange();
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);

    }

}
