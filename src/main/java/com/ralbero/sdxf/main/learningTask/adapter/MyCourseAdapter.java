/*
 * Shows a list of course beans in a RecyclerView, one inflated card per bean with its first image,
 * its name and a study status. onBindViewHolder stores each card's position as the view's tag, and
 * the shared onClick reads it back to notify the listener set through setOnItemClickListener.
 * setDatas either replaces or extends the backing list for paged loading, then redraws everything.
 */
package com.ralbero.sdxf.main.learningTask.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.common.image.ImageLoader;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyCourseListBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MyCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * This is the same list object the constructor received; setDatas clears and fills it in
     * place, so the caller's list changes too.
     */
    private List<StudyCourseListBean.CourseBean> mDatas;
    /**
     * Typed with AllTaskAdapter's listener interface, so callers register an implementation of
     * that interface here.
     */
    private AllTaskAdapter.OnItemClickListener mOnItemClickListener;

    public MyCourseAdapter(Context context, List<StudyCourseListBean.CourseBean> datas) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.learning_class_item, parent, false);
        // The adapter itself handles every card's click and identifies the card by the tag written
        // in onBindViewHolder.
        view.setOnClickListener(this);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder mHolder = (ItemViewHolder) holder;
        // Rewritten on every bind because a recycled view may now show another position, and
        // onClick depends on this tag.
        holder.itemView.setTag(position);
        // Reads the first entry of the image list, so each bean needs at least one image file; the
        // mipmap is the placeholder passed to the loader.
        ImageLoader.withRoundAndHolder(mContext, mDatas.get(position).getImgItems().getImageFile().get(0).getUrl(), R.mipmap.item_list_default_img, mHolder.properImage);
        mHolder.titleTv.setText(mDatas.get(position).getCourseName());

        // Only status 1 shows the label image; statuses 2 and 3 hide it and share one text colour.
        // Any other status leaves the text, colour and label as a recycled holder last had them.
        if (mDatas.get(position).getStatus() == 1) {
            mHolder.statusTv.setText("未学习");
            mHolder.statusTv.setTextColor(mContext.getResources().getColor(R.color.un_leanring));
            mHolder.labelImage.setVisibility(View.VISIBLE);
        } else if (mDatas.get(position).getStatus() == 2) {
            mHolder.statusTv.setText("学习中");
            mHolder.statusTv.setTextColor(mContext.getResources().getColor(R.color.base_un_leanring));
            mHolder.labelImage.setVisibility(View.GONE);
        } else if (mDatas.get(position).getStatus() == 3) { // 已学完
            mHolder.statusTv.setText("已学完");
            mHolder.statusTv.setTextColor(mContext.getResources().getColor(R.color.base_un_leanring));
            mHolder.labelImage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // Unboxes the Integer tag set in onBindViewHolder into the item position.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }

    public StudyCourseListBean.CourseBean getDataBean(int pos) {
        return mDatas.get(pos);
    }

    /*PageIndex默认从1开始*/
    public void setDatas(List<StudyCourseListBean.CourseBean> array, int PageIndex) {
        // Page 1 replaces the list and any other page appends. For example, loading page 2 with 10
        // items after page 1's 10 items gives 20 rows.
        if (PageIndex == 1) mDatas.clear();
        mDatas.addAll(array);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AllTaskAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView properImage;
        TextView titleTv;
        TextView statusTv;
        ImageView labelImage;

        public ItemViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);

            properImage = itemView.findViewById(R.id.learing_class_item_img);
            titleTv = itemView.findViewById(R.id.learing_class_item_title);
            statusTv = itemView.findViewById(R.id.learing_class_item_status);
            labelImage = itemView.findViewById(R.id.learning_un_leanring_label);

        }
    }
}
