/*
 * Lists party members in a RecyclerView, each row with an avatar, a name and a grid of names. The
 * grid is built from a string whose entries are separated by "、". The adapter keeps the caller's
 * list by reference, and setDatas clears or extends it by page before a full rebind. For each row
 * that has names, onBindViewHolder builds a fresh list of maps and a SimpleAdapter for the grid.
 * Clicks reach the adapter, which reports the position stored in the row's tag.
 */
package com.ralbero.sdxf.main.eBranch.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.common.image.ImageLoader;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMemberBean;
import com.ralbero.sdxf.widget.FullGridView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartyMembersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private LayoutInflater mInflater;
    private Context mContext;
    private List<PartyMemberBean.MemberBean> mDatas;
    //声明一个接口成员变量
    private OnItemClickListener mOnItemClickListener;

    /**
     * Holds the grid list built for the most recently bound row. Each bind that has names swaps in
     * a new list, so grids built earlier keep their own lists.
     */
    private List<Map<String, String>> gridDataList = new ArrayList<Map<String, String>>();
    /**
     * Every grid map stores its name under this key. from and to are matched by index, so the
     * value ends up in the TextView R.id.menbers_name of one grid cell.
     */
    String[] from = {"menbers_name"}; //取数字段
    int[] to = {R.id.menbers_name };            //放数字段


    //构造方法
    public PartyMembersAdapter(Context context, List<PartyMemberBean.MemberBean> datas) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mDatas = datas;
        gridDataList.clear();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.party_members_item, parent, false);
        // The adapter is the one click listener for all rows.
        view.setOnClickListener(this);    //设置监听
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        holder.itemView.setTag(position);//将position保存在itemView的Tag中，以便点击时进行获取
        // The avatar is loaded round from its URL, with head_86 as the placeholder.
        ImageLoader.withRoundAndHolder(mContext, mDatas.get(position).getIconUrl(), R.mipmap.head_86, itemHolder.avtorImage);
        itemHolder.nameTv.setText(mDatas.get(position).getUserName());
        // When getPartyHouse is empty, the grid's adapter is cleared so a recycled view shows no
        // names from another member.
        if(!TextUtils.isEmpty(mDatas.get(position).getPartyHouse())){
            //每个条目使用自己的列表，避免混入其他党员的数据
            gridDataList = new ArrayList<Map<String, String>>();
            // Names are split on the Chinese enumeration comma "、". For example, "A、B、C" gives
            // three maps and a grid of three cells, and a string with no separator gives a single
            // cell.
            String[] str=mDatas.get(position).getPartyHouse().split("、");
            for (int i = 0; i < str.length; i++) {
                Map<String, String> item = new HashMap<String, String>();
                item.put("menbers_name",str[i]);
                gridDataList.add(item);
            }
            // A new SimpleAdapter is made on every bind, showing only this row's names in
            // party_members_gride_item cells.
            itemHolder.partyGrideView.setAdapter(new SimpleAdapter(mContext, gridDataList, R.layout.party_members_gride_item, from, to));
        } else {
            itemHolder.partyGrideView.setAdapter(null);
        }

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored when no listener is set. The cast unboxes the Integer stored during
        // binding.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    //自定义RecyclerView的Item视图
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView avtorImage;
        FullGridView partyGrideView;
        TextView  nameTv;

        public ItemViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            avtorImage = itemView.findViewById(R.id.party_member_item_avtor);
            // The grid view holding this member's names, filled on each bind.
            partyGrideView = itemView.findViewById(R.id.party_member_item_gridView);
            nameTv = itemView.findViewById(R.id.party_member_item_name);
        }
    }


    public void getDataBean(int position) {
    }

    public void setDatas(List<PartyMemberBean.MemberBean> items, int pageIndex) {
        // Page 1 starts over, and other pages append. Page 1 with 10 members then page 2 with 10
        // gives 20 rows.
        if (pageIndex == 1) {
            mDatas.clear();
            // Also empties the grid list currently held in the field.
            gridDataList.clear();
        }
        mDatas.addAll(items);
        // Rebinds every row, which rebuilds each visible row's grid adapter.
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
