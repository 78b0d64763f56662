/*
 * Lists the play URLs of one video as rows of a RecyclerView, one row per format, and highlights
 * the chosen row. A Boolean list kept index-aligned with the data holds the highlight state. The
 * constructor marks every row whose format equals the given rate. A click clears all flags, sets
 * the clicked row, redraws every row and then reports the position to the listener. The listener
 * must be set before rows are bound, because the click handler is attached only while binding.
 */
package com.ralbero.sdxf.main.courseCenter.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.main.courseCenter.model.bean.ContentUrlQueryBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoRateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private List<ContentUrlQueryBean.PlayUrlsBean.PlayUrlBean> mDatas;
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    /**
     * Same length and order as mDatas, so flag i belongs to row i. More than one flag can be true
     * after construction if several formats match the rate.
     */
    private List<Boolean>isClicks;//用了记录哪个选中

    public VideoRateAdapter(Context context, List<ContentUrlQueryBean.PlayUrlsBean.PlayUrlBean> beans,String rate) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mDatas = beans;
        isClicks = new ArrayList<>();
        // Each row gets a false flag, then any row whose format equals rate becomes true. For
        // example, rate "2" with formats ["1","2"] gives [false, true]. Every format must be
        // non-null, since equals is called on it.
        for (int i = 0; i < mDatas.size(); i++) {
            isClicks.add(false);
            if (mDatas.get(i).getFormat().equals(rate)) {
                isClicks.set(i, true);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.video_rate_item, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder( @NonNull RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // The tag holds the adapter position for code that reads it from the view.
        holder.itemView.setTag(position);
        // Only formats "1" and "2" get a label; rows with any other format get no text set here.
        if (mDatas.get(position).getFormat().equals("1")) {
            itemViewHolder.rateText.setText("标清");
        }
        if (mDatas.get(position).getFormat().equals("2")) {
            itemViewHolder.rateText.setText("高清");
        }
        // A listener set after this row was bound has no effect on it until the row is bound
        // again.
        if (mOnItemClickListener != null) {
            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position is read when the click happens, not taken from the bind-time
                    // parameter it shadows, so it still points at the right row if rows moved
                    // since binding.
                    int position = itemViewHolder.getLayoutPosition();
                    for (int i = 0; i < isClicks.size(); i++) {
                        isClicks.set(i, false);
                    }
                    isClicks.set(position, true);
                    // Rebinding all rows is what removes the old highlight colour; changing only
                    // the clicked row would leave the previous one highlighted.
                    notifyDataSetChanged();

                    mOnItemClickListener.onItemClick(itemViewHolder.itemView, position);
                }
            });
        }
        // Holders are recycled, so the colour is set on every bind in both branches rather than
        // only for the selected row.
        if(isClicks.get(position)){
            itemViewHolder.rateText.setTextColor(mContext.getResources().getColor(R.color.tv_selected));
        }else {
            itemViewHolder.rateText.setTextColor(mContext.getResources().getColor(R.color.c_f));
        }
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public ContentUrlQueryBean.PlayUrlsBean.PlayUrlBean getDataBean(int position) {
        return mDatas.get(position);
    }

    /**
     * 批量刷新数据
     *
     * @param items
     */
    public void setDatas(List<ContentUrlQueryBean.PlayUrlsBean.PlayUrlBean> items) {
        // The list passed to the constructor is changed in place, so the caller's list changes
        // too; isClicks is grown with unselected entries so every new row has a flag.
        this.mDatas.clear();
        mDatas.addAll(items);
        while (isClicks.size() < mDatas.size()) {
            isClicks.add(false);
        }
        notifyDataSetChanged();
    }

    /**
     * 设置item点击监听
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    /**
     * AutoUtils.autoSize rescales the inflated row before the label view is looked up.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView rateText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            rateText = itemView.findViewById(R.id.video_rate_tv);
        }
    }

}
