package com.ralbero.sdxf.main.courseCenter.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.main.courseCenter.model.bean.ContentQueryBean;

import java.util.List;

/**
 * 合集 strip of the episode popup: the episodes in blocks of 50, shown as ranges ("1-50",
 * "51-100", "101-120"), the picked one highlighted. A tap reports the block's position; the
 * caller shows that block in its CourseTvNumAdapter.
 */
public class CourseTvCollectionNumAdapter extends RecyclerView.Adapter<CourseTvCollectionNumAdapter.ItemViewHolder> implements View.OnClickListener {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<ContentQueryBean.ContentItemsBean.ContentItemBean> mDatas;
    private OnItemClickListener mOnItemClickListener;
    private int choosePos = 0;//选中的合集

    public CourseTvCollectionNumAdapter(Context context, List<ContentQueryBean.ContentItemsBean.ContentItemBean> datas) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mDatas = datas;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_course_tv_num, parent, false);
        itemView.setOnClickListener(this);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        int size = CourseTvNumAdapter.COLLECTION_SIZE;
        int first = position * size + 1;
        int last = Math.min((position + 1) * size, mDatas.size());
        holder.itemView.setTag(position);
        holder.numTv.setText(first + "-" + last);
        holder.numTv.setTextColor(position == choosePos
                ? mContext.getResources().getColor(R.color.tv_selected) : 0xFF333333);
    }

    @Override
    public int getItemCount() {
        return (mDatas.size() + CourseTvNumAdapter.COLLECTION_SIZE - 1) / CourseTvNumAdapter.COLLECTION_SIZE;
    }

    @Override
    public void onClick(View v) {
        choosePos = (int) v.getTag();
        notifyDataSetChanged();
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, choosePos);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView numTv;

        public ItemViewHolder(View itemView) {
            super(itemView);
            numTv = itemView.findViewById(R.id.course_tv_num_tv);
        }
    }
}
