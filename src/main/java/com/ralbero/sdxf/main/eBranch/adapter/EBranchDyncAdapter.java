/*
 * Lists branch news items in a RecyclerView, each row showing a title and a publish time. The
 * adapter keeps the caller's list by reference, and setDatas always replaces its whole contents
 * before a full rebind. Row clicks go to the adapter, which reports the position saved in the
 * row's tag. getDataBean then turns that position back into its news item.
 */
package com.ralbero.sdxf.main.eBranch.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyNewsListBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class EBranchDyncAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Shared with the caller by reference, so replacing its contents in setDatas also changes the
     * caller's list.
     */
    private List<PartyNewsListBean.NewsBean> mDatas;
    //声明一个接口成员变量
    private OnItemClickListener mOnItemClickListener;


    //构造方法
    public EBranchDyncAdapter(Context context, List datas) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mDatas = datas;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.ebranch_dyna_item, parent, false);
        // One adapter instance handles clicks for all rows.
        view.setOnClickListener(this);    //设置监听
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The title and publish time are shown exactly as the item holds them, with no formatting.
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        //将position保存在itemView的Tag中，以便点击时进行获取
        itemViewHolder.itemView.setTag(position);
        ((ItemViewHolder) holder).dynaTextView.setText(mDatas.get(position).getTitle());
        ((ItemViewHolder) holder).dynaTimeTextView.setText(mDatas.get(position).getPublishTime());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onClick(View view) {
        // When no listener is set, clicks do nothing. The tag's Integer is unboxed by the cast.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    //自定义RecyclerView的Item视图
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView dynaTextView,dynaTimeTextView;
        public ItemViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            dynaTextView = itemView.findViewById(R.id.ebrance_dyna_text);
            dynaTimeTextView = itemView.findViewById(R.id.ebrance_dyna_time);

        }
    }


    /**
     * Lets a click handler turn a reported position into its news item. A position outside 0 to
     * size - 1 throws IndexOutOfBoundsException from the list.
     */
    public PartyNewsListBean.NewsBean getDataBean(int position) {
        return mDatas.get(position);
    }

    public void setDatas(List<PartyNewsListBean.NewsBean>items) {
        // Unlike the paged adapters, this always replaces everything, and there is no append mode.
        mDatas.clear();
        mDatas.addAll(items);
        notifyDataSetChanged();
    }


    // 声明一个Item点击的时间接口
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

}
