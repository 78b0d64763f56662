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
 * 选集 grid of the episode popup. It shows one collection of at most 50 episode numbers (the
 * first one until setCollectionPos picks another), the playing episode highlighted; in full
 * screen the numbers are light on the dark popup. A tap reports the episode's index in the whole
 * list, so the caller can look the episode up in its full list.
 */
public class CourseTvNumAdapter extends RecyclerView.Adapter<CourseTvNumAdapter.ItemViewHolder> implements View.OnClickListener {
    public static final int COLLECTION_SIZE = 50;//每个合集的集数

    private Context mContext;
    private LayoutInflater mInflater;
    private List<ContentQueryBean.ContentItemsBean.ContentItemBean> mDatas;
    private boolean isFullScreen;
    private OnItemClickListener mOnItemClickListener;
    private int choosePos = -1;//选中的集
    private int start;//当前合集第一集的下标

    public CourseTvNumAdapter(Context context, List<ContentQueryBean.ContentItemsBean.ContentItemBean> datas, boolean isFullScreen) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mDatas = datas;
        this.isFullScreen = isFullScreen;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_course_tv_num, parent, false);
        if (isFullScreen) {
            itemView.setBackgroundColor(0x33FFFFFF);
        }
        itemView.setOnClickListener(this);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        int index = start + position;
        holder.itemView.setTag(index);
        holder.numTv.setText(String.valueOf(index + 1));
        if (index == choosePos) {
            holder.numTv.setTextColor(mContext.getResources().getColor(R.color.tv_selected));
        } else {
            holder.numTv.setTextColor(isFullScreen ? 0xFFFFFFFF : 0xFF333333);
        }
    }

    @Override
    public int getItemCount() {
        return Math.min(COLLECTION_SIZE, mDatas.size() - start);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * 标记正在播放的集 (index in the whole list)
     */
    public void setChooseData(int position) {
        choosePos = position;
        notifyDataSetChanged();
    }

    /**
     * 切换合集: shows the episodes of collection position of datas, e.g. 1 gives 51-100.
     */
    public void setCollectionPos(int position, List<ContentQueryBean.ContentItemsBean.ContentItemBean> datas) {
        mDatas = datas;
        start = position * COLLECTION_SIZE;
        notifyDataSetChanged();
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
