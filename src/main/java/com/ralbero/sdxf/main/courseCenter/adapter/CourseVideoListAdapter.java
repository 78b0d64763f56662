package com.ralbero.sdxf.main.courseCenter.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.common.image.GlideApp;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 党建电视 / 远教影院 column grid: poster and name, and for a series how many episodes are out;
 * CourseVideoListActivity opens a series or movie on a tap. setDatas appends page after page.
 */
public class CourseVideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<RelativeContentQueryBean.ContentListBean> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public CourseVideoListAdapter(Context context, List<RelativeContentQueryBean.ContentListBean> datas) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mDatas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_course_movie, parent, false);
        itemView.setOnClickListener(this);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        RelativeContentQueryBean.ContentListBean bean = mDatas.get(position);
        holder.itemView.setTag(position);
        GlideApp.with(mContext)
                .load(bean.getShowImage())
                .placeholder(R.drawable.p_352_494)
                .error(R.drawable.p_352_494)
                .into(itemViewHolder.posterImage);
        itemViewHolder.nameTv.setText(bean.getName());
        if ("Series".equals(bean.getType())) {
            itemViewHolder.updateTv.setVisibility(View.VISIBLE);
            itemViewHolder.updateTv.setText("更新至" + bean.getUpdateItems() + "集");
        } else {
            itemViewHolder.updateTv.setVisibility(View.GONE);
        }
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

    /**
     * 加载更多数据: page 1 replaces the items, later pages are appended.
     */
    public void setDatas(List<RelativeContentQueryBean.ContentListBean> items, int pageIndex) {
        if (pageIndex == 1) {
            mDatas.clear();
        }
        mDatas.addAll(items);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView posterImage;
        TextView nameTv;
        TextView updateTv;

        public ItemViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            posterImage = itemView.findViewById(R.id.course_movie_item_img);
            nameTv = itemView.findViewById(R.id.course_movie_item_name);
            updateTv = itemView.findViewById(R.id.course_movie_item_update);
        }
    }
}
