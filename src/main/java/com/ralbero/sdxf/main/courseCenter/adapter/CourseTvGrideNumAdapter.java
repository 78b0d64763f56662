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
 * 选集 row under the player: one number per episode (1, 2, 3 ...), the playing one highlighted.
 * A tap reports the episode's index; CourseVideoActivity then asks for its play url.
 */
public class CourseTvGrideNumAdapter extends RecyclerView.Adapter<CourseTvGrideNumAdapter.ItemViewHolder> implements View.OnClickListener {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<ContentQueryBean.ContentItemsBean.ContentItemBean> mDatas;
    private OnItemClickListener mOnItemClickListener;
    private int choosePos = -1;//选中的集

    public CourseTvGrideNumAdapter(Context context, List<ContentQueryBean.ContentItemsBean.ContentItemBean> datas) {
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
        holder.itemView.setTag(position);
        holder.numTv.setText(String.valueOf(position + 1));
        holder.numTv.setTextColor(position == choosePos
                ? mContext.getResources().getColor(R.color.tv_selected) : 0xFF333333);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public ContentQueryBean.ContentItemsBean.ContentItemBean getDataBean(int position) {
        return mDatas.get(position);
    }

    /**
     * 标记正在播放的集
     */
    public void setChooseData(int position) {
        choosePos = position;
        notifyDataSetChanged();
    }

    /**
     * 批量刷新数据
     */
    public void setDatas(List<ContentQueryBean.ContentItemsBean.ContentItemBean> items) {
        mDatas.clear();
        mDatas.addAll(items);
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
