/*
 * Builds a ranked list of party members for a RecyclerView. Each row shows a rank marker, an
 * avatar, a name and a grade. The adapter keeps the caller's list by reference, and setDatas
 * either replaces or extends that list and then rebinds every row. The adapter itself is the click
 * listener for every row. onBindViewHolder stores the row position in the view tag, and onClick
 * reads it back and reports it to the registered OnItemClickListener.
 */
package com.ralbero.sdxf.main.eBranch.adapter;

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
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMemberBean;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AvantGardeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * This is the same List object passed to the constructor, so setDatas clears and fills the
     * caller's list too.
     */
    private List<PartyMemberBean.MemberBean> mDatas;
    //声明一个接口成员变量
    private OnItemClickListener mOnItemClickListener;


    //构造方法
    public AvantGardeAdapter(Context context, List<PartyMemberBean.MemberBean> datas) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mDatas = datas;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.avant_garde_item, parent, false);
        // A single adapter instance handles clicks for every row. Rows are told apart only by the
        // position tag set in onBindViewHolder.
        view.setOnClickListener(this);    //设置监听
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        holder.itemView.setTag(position);//将position保存在itemView的Tag中，以便点击时进行获取
        // Rows are recycled, so every branch sets the visibility of both the rank image and the
        // number layout. Without that, a row first bound at position 0 would keep its medal image
        // when rebound at position 7. Positions 0 to 2 show one of three rank images. From
        // position 3 on, the rank is printed as text, so position 3 shows "4".
        if (position == 0) {
            ((ItemViewHolder) holder).sortImage.setVisibility(View.VISIBLE);
            ((ItemViewHolder) holder).sortLL.setVisibility(View.GONE);
            ImageLoader.with(mContext, R.mipmap.avant_sort_one, ((ItemViewHolder) holder).sortImage);
        } else if (position == 1) {
            ((ItemViewHolder) holder).sortImage.setVisibility(View.VISIBLE);
            ((ItemViewHolder) holder).sortLL.setVisibility(View.GONE);
            ImageLoader.with(mContext, R.mipmap.avant_sort_two, ((ItemViewHolder) holder).sortImage);
        } else if (position == 2) {
            ((ItemViewHolder) holder).sortImage.setVisibility(View.VISIBLE);
            ((ItemViewHolder) holder).sortLL.setVisibility(View.GONE);
            ImageLoader.with(mContext, R.mipmap.avant_sort_three, ((ItemViewHolder) holder).sortImage);
        } else {
            ((ItemViewHolder) holder).sortImage.setVisibility(View.GONE);
            ((ItemViewHolder) holder).sortLL.setVisibility(View.VISIBLE);
            ((ItemViewHolder) holder).sortTv.setText((position + 1) + "");
        }
        // Loads the avatar from its URL through the round-image loader, with head_86 shown as the
        // placeholder.
        ImageLoader.withRoundAndHolder(mContext, mDatas.get(position).getIconUrl(), R.mipmap.head_86, itemHolder.headImage);
        itemHolder.nameTv.setText(mDatas.get(position).getUserName());
        // Appending an empty string turns the grade into text before it is passed to setText.
        itemHolder.gradeTv.setText(mDatas.get(position).getGarde()+"");
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onClick(View view) {
        // With no listener registered, taps are ignored. The tag holds the Integer set during
        // binding, and the cast unboxes it.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    //自定义RecyclerView的Item视图
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView headImage,
        sortImage;
        TextView nameTv,
        gradeTv,
        sortTv;
        AutoLinearLayout sortLL;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Runs the autolayout scaling once on each newly inflated row, before its child views
            // are looked up.
            AutoUtils.autoSize(itemView);
            sortImage = itemView.findViewById(R.id.avant_garde_item_sort_img);
            sortLL = itemView.findViewById(R.id.avant_garde_item_sort_ll);
            sortTv = itemView.findViewById(R.id.avant_garde_item_sort_tv);
            headImage = itemView.findViewById(R.id.avant_garde_item_avatr);
            nameTv = itemView.findViewById(R.id.avant_garde_item_name);
            gradeTv = itemView.findViewById(R.id.avant_garde_item_garde);
        }
    }


    public void getDataBean(int position) {
    }

    public void setDatas(List<PartyMemberBean.MemberBean> items, int pageIndex) {
        // A pageIndex of 1 starts over, and any other value appends. For example, page 1 with 10
        // items gives 10 rows, and page 2 with 10 more gives 20.
        if (pageIndex == 1) {
            mDatas.clear();
        }
        mDatas.addAll(items);
        // Rebinds every row, so the position tags and rank markers follow the new list contents.
        notifyDataSetChanged();
    }

    // 声明一个Item点击的时间接口
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    /**
     * Passing null turns click reporting off.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

}
