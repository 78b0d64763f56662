/*
 * Binds study tasks to RecyclerView rows with an image, a name, a status, a score and a completion
 * count, showing no more than the first three tasks. Each row is bound exactly as in
 * AllTaskAdapter. The differences are the row layout, the three-row cap, and a setDatas that
 * always replaces the contents of the caller's list. The row position is kept as the view tag at
 * bind time and read back when this adapter, as the shared click listener, forwards a click to the
 * registered OnItemClickListener.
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
import com.ralbero.sdxf.main.learningTask.model.bean.StudyListBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class LearningTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private LayoutInflater mInflater;
    /**
     * This is the caller's list, which setDatas clears and refills in place.
     */
    private List<StudyListBean.StudyBean> mDatas;
    private Context mContext;

    public LearningTaskAdapter(Context context, List<StudyListBean.StudyBean> datas){
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mDatas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.learning_task_item, parent, false);
        // A single listener, this adapter, handles every row, so the clicked row is known only
        // from its tag.
        view.setOnClickListener(this);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // It is set on each bind since holders are recycled; onClick unboxes it to int.
        holder.itemView.setTag(position);

        // Shows the first image file of the task, or the default image when there is none.
        if (mDatas.get(position).getImageItems() != null && mDatas.get(position).getImageItems().getImageFile() != null
                && !mDatas.get(position).getImageItems().getImageFile().isEmpty()) {
            ImageLoader.withRoundAndHolder(mContext, mDatas.get(position).getImageItems().getImageFile().get(0).getUrl(), R.mipmap.item_list_default_img, itemViewHolder.properImage);
        } else {
            itemViewHolder.properImage.setImageResource(R.mipmap.item_list_default_img);
        }
        itemViewHolder.titleTv.setText(mDatas.get(position).getTaskName());
        // Status 1 shows the label and status 2 appends the percent, so 80 appears directly after
        // the text; status 3 hides the label. Each of these branches sets the label visibility for
        // recycled rows.
        if(mDatas.get(position).getStatus() == 1) {
            itemViewHolder.statusTv.setText("未开始");
            itemViewHolder.statusTv.setTextColor(mContext.getResources().getColor(R.color.un_leanring));
            itemViewHolder.labelImage.setVisibility(View.VISIBLE);
        }
        else if(mDatas.get(position).getStatus() == 2){
            itemViewHolder.statusTv.setText("已完成" + mDatas.get(position).getPercent());
            itemViewHolder.statusTv.setTextColor(mContext.getResources().getColor(R.color.base_un_leanring));
            itemViewHolder.labelImage.setVisibility(View.GONE);
        }
        else if(mDatas.get(position).getStatus() == 3){
            itemViewHolder.statusTv.setText("已学完");
            itemViewHolder.statusTv.setTextColor(mContext.getResources().getColor(R.color.base_un_leanring));
            itemViewHolder.labelImage.setVisibility(View.GONE);
        }

        // A total score of 2 shows as 2 followed by the unit text, and the completion count is
        // built the same way.
        itemViewHolder.scoreTv.setText(mDatas.get(position).getTotalScore() + "学分");
        itemViewHolder.numTv.setText(mDatas.get(position).getNumber() + "人已完成");
    }

    @Override
    public int getItemCount() {
        // At most three rows: 4 tasks give 3 rows, 1 task gives 1 row; the rest of the list is
        // kept but not shown.
        return mDatas.size() <=3? mDatas.size(): 3;
    }

    @Override
    public void onClick(View view) {
        // Without a registered listener the click does nothing.
        if(mOnItemClickListener != null){
            mOnItemClickListener.onItemClick(view, (int)view.getTag());
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView properImage;
        TextView titleTv;
        TextView statusTv;
        TextView scoreTv;
        TextView numTv;
        ImageView labelImage;

        public ItemViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            properImage = itemView.findViewById(R.id.learing_task_item_img);
            titleTv = itemView.findViewById(R.id.learing_task_item_title);
            statusTv = itemView.findViewById(R.id.learing_task_item_status);
            scoreTv = itemView.findViewById(R.id.learing_task_item_score);
            numTv = itemView.findViewById(R.id.learing_task_item_number);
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
     * pos indexes the whole list, including tasks beyond the three rows shown.
     */
    public StudyListBean.StudyBean getDataBean(int pos) {
        return mDatas.get(pos);
    }


    /**
     * Replaces the whole contents and redraws every row; there is no appending by page here.
     */
    public void setDatas(List<StudyListBean.StudyBean> items) {
        mDatas.clear();
        mDatas.addAll(items);
        notifyDataSetChanged();
    }
}
