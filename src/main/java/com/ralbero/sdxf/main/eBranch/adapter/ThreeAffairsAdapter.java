/*
 * Shows news items that belong to a three-meetings-one-lesson entry, using the shared
 * course_list_item layout. Each row shows an icon loaded from a URL, a title and a publish time,
 * and the layout's watch area is hidden. Clicks work as in the theme day adapter: the row's tag
 * holds its bound position, onClick passes that position to the listener, and getDataBean returns
 * the matching bean. setDatas replaces the constructor's list contents on page 1 and appends on
 * later pages.
 */
package com.ralbero.sdxf.main.eBranch.adapter;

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
import com.ralbero.sdxf.common.image.ImageLoader;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyNewsListBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 三会一课列表点击进去的内容列表适配器
 */
public class ThreeAffairsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    //成员变量
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The same list object the caller passed in. setDatas clears it and adds to it in place.
     */
    private List<PartyNewsListBean.NewsBean> mDatas;
    private OnItemClickListener mOnItemClickListener;

    //构造函数
    public ThreeAffairsAdapter(Context context, List<PartyNewsListBean.NewsBean> datas) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mDatas = datas;
    }

    //创建itemView并构造Item布局的控件对象
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.course_list_item, parent, false);
        // The adapter is the single click listener for all rows; the position comes from the tag,
        // not from creation time.
        itemView.setOnClickListener(this);
        return new ItemViewHolder(itemView);
    }

    //绑定控件和实例，以便在成员功能函数中使用
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // The tag is refreshed on each bind so that recycled rows report the right position to
        // onClick.
        holder.itemView.setTag(position);
        // The icon is loaded with rounding from getIconUrl, and item_list_default_img is used as
        // the placeholder.
        ImageLoader.withRoundAndHolder(mContext, mDatas.get(position).getIconUrl(), R.mipmap.item_list_default_img, itemViewHolder.properImage);
        itemViewHolder.nameTv.setText(mDatas.get(position).getTitle());
        itemViewHolder.timeTv.setText(mDatas.get(position).getPublishTime());
        // This list always hides the watch area of the course_list_item layout, whatever the data
        // holds.
        itemViewHolder.watchll.setVisibility(View.GONE);
    }

    //内部类处理item各个控件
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

    //获取数据的条目
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    //为每一项添加点击事件
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag set in onBindViewHolder is cast back to int and passed on with the clicked
            // view.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    //获取当前位置的实体类信息
    public PartyNewsListBean.NewsBean getDataBean(int position) {
        return mDatas.get(position);
    }

    //加载更多数据
    public void setDatas(List<PartyNewsListBean.NewsBean> items, int pageIndex) {
        // pageIndex 1 clears the existing items before adding. Any other value appends, so page 2
        // of 10 items after page 1 of 10 gives 20 rows.
        if (pageIndex == 1) {
            mDatas.clear();
        }
        this.mDatas.addAll(items);
        notifyDataSetChanged();
    }

    //Adapter对外接口
    public interface OnItemClickListener {
        public void onItemClick(View v, int position);

    }

    public void setOnItemClickListener(ThreeAffairsAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
