/*
 * Binds a list of study tasks to RecyclerView rows, each showing an image, a name, a status text,
 * a score and a completion count. The adapter keeps the caller's list and changes it in place, so
 * setDatas grows or resets the same list the constructor received. Each row's position is stored
 * as the row view's tag at bind time. The adapter itself is the click listener for every row, and
 * it turns a click into a call on the listener set through setOnItemClickListener.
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

public class AllTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
    private LayoutInflater mInflater;
    /**
     * This is the caller's list itself, not a copy, so the caller sees the clearing and appending
     * that setDatas does.
     */
    private List<StudyListBean.StudyBean> mDatas;
    private Context mContext;

    public AllTaskAdapter(Context context, List<StudyListBean.StudyBean> datas){
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mDatas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.all_task_item, parent, false);
        // One listener, this adapter, serves all rows; onClick tells the rows apart by the
        // position tag set in onBindViewHolder.
        view.setOnClickListener(this);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // The tag is refreshed on each bind because holders are recycled; onClick casts it back to
        // int, so it must stay an Integer.
        holder.itemView.setTag(position);

        // Shows the first image file of the task, or the default image when there is none.
        if (mDatas.get(position).getImageItems() != null && mDatas.get(position).getImageItems().getImageFile() != null
                && !mDatas.get(position).getImageItems().getImageFile().isEmpty()) {
            ImageLoader.withRoundAndHolder(mContext, mDatas.get(position).getImageItems().getImageFile().get(0).getUrl(), R.mipmap.item_list_default_img, itemViewHolder.properImage);
        } else {
            itemViewHolder.properImage.setImageResource(R.mipmap.item_list_default_img);
        }
        itemViewHolder.titleTv.setText(mDatas.get(position).getTaskName());

        // Status 1 shows the label image, 2 appends the percent to its text (a percent of 50 is
        // shown right after the text), and 3 hides the label; each branch sets the label
        // visibility so a recycled row does not keep the label of its earlier item.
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

        // Number and unit are joined as text, so a total score of 4 shows as 4 followed by the
        // unit.
        itemViewHolder.scoreTv.setText(mDatas.get(position).getTotalScore() + "学分");
        itemViewHolder.numTv.setText(mDatas.get(position).getNumber() + "人已完成");

    }

    @Override
    public int getItemCount() {
        // Every item in the list is shown; unlike LearningClassAdapter and LearningTaskAdapter
        // there is no three-row cap.
        return mDatas.size();
    }

    @Override
    public void onClick(View view) {
        // Clicks that come before a listener is set are dropped.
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
            properImage = itemView.findViewById(R.id.all_task_item_img);
            titleTv = itemView.findViewById(R.id.all_task_item_title);
            statusTv = itemView.findViewById(R.id.all_task_item_status);
            scoreTv = itemView.findViewById(R.id.all_task_item_score);
            numTv = itemView.findViewById(R.id.all_task_item_num);
            labelImage = itemView.findViewById(R.id.all_task_item_leanring_label);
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
     * pos is an adapter position, such as the one passed to onItemClick, and it indexes the same
     * list the rows show.
     */
    public StudyListBean.StudyBean getDataBean(int pos) {
        return mDatas.get(pos);
    }

    /**
     * Page 1 replaces the contents and any other page appends: loading page 1 with 10 items gives
     * 10 rows, then page 2 with 10 more gives 20. notifyDataSetChanged redraws every row because
     * no finer change is reported.
     */
    public void setDatas(List<StudyListBean.StudyBean> items, int pageIndex) {
        if(pageIndex == 1){
            mDatas.clear();
        }
        mDatas.addAll(items);
        notifyDataSetChanged();
    }
}
