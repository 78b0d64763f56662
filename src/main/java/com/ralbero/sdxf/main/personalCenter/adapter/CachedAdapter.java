/*
 * A RecyclerView adapter for finished cache entries, where each row shows a cover loaded with
 * Glide, a title and a formatted total size. It also runs a selection mode. While isCheck is
 * false, a row click goes to OnItemClickListener; while it is true, the click toggles the entry in
 * checkedInfoSet. startCheck, finishCheck, checkAll and each row toggle call
 * OnCheckListener.onChange so the host can update its controls, but clearCheckedIndex does not.
 * The caller's list is kept by reference.
 */
package com.ralbero.sdxf.main.personalCenter.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.erongdu.wireless.tools.utils.FileSizeUtil;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.main.personalCenter.modal.bean.CacheBean;

import java.util.HashSet;
import java.util.List;

/**
 * 已缓存适配器
 */
public class CachedAdapter extends RecyclerView.Adapter<CachedAdapter.ViewHolder> {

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

    public CachedAdapter(Context context, List<CacheBean> infoList) {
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
     * Entering the mode starts from an empty selection and rebinds every row so the check icons
     * appear.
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
     * Selects every entry in infoList; calling it again yields the same set.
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

    public HashSet<CacheBean> getCheckedInfoSet() {
        return checkedInfoSet;
    }

    /**
     * Empties the selection without rebinding rows or calling onChange, so the caller has to
     * refresh the rows and its own labels.
     */
    public void clearCheckedIndex() {
        checkedInfoSet.clear();
    }

    @NonNull
    @Override
    public CachedAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.item_cached, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        final CacheBean cacheBean = infoList.get(position);
        // The listener is set again on each bind so it acts on the bean this holder now shows.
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
        // Both branches set visibility because a recycled holder may come from the other mode.
        if (isCheck) {
            viewHolder.checkIV.setVisibility(View.VISIBLE);
            viewHolder.checkIV.setSelected(checkedInfoSet.contains(cacheBean));
        } else {
            viewHolder.checkIV.setVisibility(View.GONE);
        }
        viewHolder.tvTitle.setText(cacheBean.getTitle()); //缓存标题
        viewHolder.tvSize.setText(FileSizeUtil.formatFileSize(cacheBean.getTotalSize())); //缓存大小
        Glide.with(context).load(cacheBean.getImageUrl()).into(viewHolder.ivMain);
    }

    @Override
    public int getItemCount() {
        return infoList.size();
    }

    /**
     * Looks up the row's views once per inflated holder so binding reuses them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView checkIV;
        ImageView ivMain;
        TextView tvTitle;
        TextView tvState;
        TextView tvSize;

        public ViewHolder(View itemView) {
            super(itemView);
            checkIV = itemView.findViewById(R.id.checkIV);
            ivMain = itemView.findViewById(R.id.ivMain);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvState = itemView.findViewById(R.id.tvState);
            tvSize = itemView.findViewById(R.id.tvSize);
        }
    }

    public interface OnCheckListener {
        void onChange();
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);

    }

}
