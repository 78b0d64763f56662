/*
 * Shows branch members in a RecyclerView, one row each with an avatar, a name and a job title. The
 * adapter keeps the caller's list by reference, and setDatas clears or extends it page by page
 * before a full rebind. The adapter is the click listener for every row. The position stored in
 * each row's tag during binding is what onClick passes to the registered OnItemClickListener.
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

import com.erongdu.wireless.tools.utils.StringUtil;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.enums.PositionEnum;
import com.ralbero.sdxf.common.image.ImageLoader;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMemberBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class BranchMenberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * This is the caller's own list object, so setDatas changes what the caller holds as well.
     */
    private List<PartyMemberBean.MemberBean> mDatas;
    //声明一个接口成员变量
    private OnItemClickListener mOnItemClickListener;


    //构造方法
    public BranchMenberAdapter(Context context, List<PartyMemberBean.MemberBean> datas) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mDatas = datas;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.branch_menber_item, parent, false);
        // The same adapter listens to all rows, and the clicked row is identified through its view
        // tag.
        view.setOnClickListener(this);    //设置监听
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
       //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);
        // The name is shown as given. The job needs a conversion, done on the next line.
        itemHolder.nameTv.setText(mDatas.get(position).getUserName());
        // The job code string is turned into an int by StringUtil.parseInt, with 0 as its second
        // argument. PositionEnum.valueOf then maps that number to an entry, and its getDesc text
        // is what the row shows.
        itemHolder.jobTv.setText(PositionEnum.valueOf(StringUtil.parseInt(mDatas.get(position).getJob(),0)).getDesc());
        // Loads the avatar URL through the round-image loader, with head_86 as the placeholder.
        ImageLoader.withRoundAndHolder(mContext, mDatas.get(position).getIconUrl(),R.mipmap.head_86,itemHolder.headImage);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onClick(View view) {
        // Taps are dropped when no listener is set. The cast unboxes the Integer position stored
        // while binding.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    //自定义RecyclerView的Item视图
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView headImage;
        TextView nameTv,jobTv;

        public ItemViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            headImage = itemView.findViewById(R.id.branch_menber_item_avatr);
            nameTv = itemView.findViewById(R.id.branch_menber_item_name);
            jobTv = itemView.findViewById(R.id.branch_menber_item_job);
        }
    }


    public void getDataBean(int position) {
    }

    public void setDatas(List<PartyMemberBean.MemberBean> items, int pageIndex) {
        // Page 1 replaces the list, and later pages append. Page 1 with 8 items followed by page 2
        // with 5 gives 13 rows.
        if(pageIndex == 1){
            mDatas.clear();
        }
        mDatas.addAll(items);
        // A full rebind refreshes every row's position tag.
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
