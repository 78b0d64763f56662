package com.ralbero.sdxf.main.courseCenter.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.common.image.GlideApp;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 栏目课程列表适配器: image, name, publish time and play count of each content of a column;
 * CourseListActivity routes a tap by the item's type. The activity fills the list it passed in.
 */
public class CourseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<RelativeContentQueryBean.ContentListBean> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public CourseListAdapter(Context context, List<RelativeContentQueryBean.ContentListBean> datas) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mDatas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.course_list_item, parent, false);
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
                .placeholder(R.mipmap.item_list_default_img)
                .error(R.mipmap.item_list_default_img)
                .into(itemViewHolder.properImage);
        itemViewHolder.nameTv.setText(bean.getName());
        itemViewHolder.timeTv.setText(bean.getPublishTime() + "  " + bean.getShowCount());
        itemViewHolder.watchll.setVisibility(View.GONE);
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

    public RelativeContentQueryBean.ContentListBean getDataBean(int position) {
        return mDatas.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView properImage;
        TextView nameTv;
        TextView timeTv;
        LinearLayout watchll;

        public ItemViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            properImage = itemView.findViewById(R.id.course_list_item_img);
            nameTv = itemView.findViewById(R.id.course_list_item_name);
            timeTv = itemView.findViewById(R.id.course_list_item_time);
            watchll = itemView.findViewById(R.id.course_list_item_watch_ll);
        }
    }
}
