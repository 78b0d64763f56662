/*
 * Binds study courses to RecyclerView rows that show an image, the course name and a status, and
 * it shows at most the first three courses. It keeps the caller's list and replaces that list's
 * contents in setDatas. Each row is tagged with its position at bind time. Row clicks go through
 * the adapter itself, as the shared click listener, to the listener set by setOnItemClickListener,
 * with that tagged position.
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

public class LearningClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private LayoutInflater mInflater;
    /**
     * This is the caller's list and is not copied, so setDatas clears and refills the caller's own
     * list.
     */
    private List<StudyCourseListBean.CourseBean> mDatas;
    private Context mContext;

    public LearningClassAdapter(Context context, List<StudyCourseListBean.CourseBean> datas){
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mDatas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.learning_class_item, parent, false);
        // All rows share this adapter as their click listener; the row is identified later by its
        // view tag.
        view.setOnClickListener(this);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // The tag is rewritten on every bind so a recycled view reports its current position when
        // clicked.
        holder.itemView.setTag(position);

        // A positive count from getItems() selects the first image file's URL, loaded rounded with
        // the default image as placeholder. Otherwise the default image is itself loaded rounded,
        // whereas the task adapters set it without rounding.
        if(mDatas.get(position).getImgItems() != null && mDatas.get(position).getImgItems().getItems() > 0) {
            ImageLoader.withRoundAndHolder(mContext, mDatas.get(position).getImgItems().getImageFile().get(0).getUrl(), R.mipmap.item_list_default_img, itemViewHolder.properImage);
        }else{
            ImageLoader.withRound(mContext, R.mipmap.item_list_default_img, itemViewHolder.properImage);
        }
        itemViewHolder.titleTv.setText(mDatas.get(position).getCourseName());
        // Status 1, 2 and 3 set text, colour and label.
        if(mDatas.get(position).getStatus() == 1) {
            itemViewHolder.statusTv.setText("未学习");
            itemViewHolder.statusTv.setTextColor(mContext.getResources().getColor(R.color.un_leanring));
            itemViewHolder.labelImage.setVisibility(View.VISIBLE);
        }
        else if(mDatas.get(position).getStatus() == 2){
            itemViewHolder.statusTv.setText("学习中");
            itemViewHolder.statusTv.setTextColor(mContext.getResources().getColor(R.color.base_un_leanring));
            itemViewHolder.labelImage.setVisibility(View.GONE);
        }
        else if(mDatas.get(position).getStatus() == 3){
            itemViewHolder.statusTv.setText("已学完");
            itemViewHolder.statusTv.setTextColor(mContext.getResources().getColor(R.color.base_un_leanring));
            itemViewHolder.labelImage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Caps the rows at three: 5 courses give 3 rows, 2 give 2 and an empty list gives 0. Items
        // past the third stay in the list and can still be read with getDataBean.
        return mDatas.size() <=3? mDatas.size(): 3;
    }

    @Override
    public void onClick(View view) {
        if(mOnItemClickListener != null){
            // The position comes from the tag set at bind time, so it matches the item last bound
            // into that view.
            mOnItemClickListener.onItemClick(view, (int)view.getTag());
        }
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

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(OnItemClickListener _OnItemClickListener) {
        mOnItemClickListener = _OnItemClickListener;
    }

    /**
     * pos indexes the full list, which can hold more courses than the three rows shown.
     */
    public StudyCourseListBean.CourseBean getDataBean(int pos) {
        return mDatas.get(pos);
    }


    /**
     * Always replaces the contents, with no page handling as there is in AllTaskAdapter.setDatas;
     * every row is then redrawn.
     */
    public void setDatas(List<StudyCourseListBean.CourseBean> items) {
        mDatas.clear();
        mDatas.addAll(items);
        notifyDataSetChanged();
    }
}
