/*
 * Lists party members, showing each one's name, position text and avatar from a list supplied by
 * the caller. The adapter keeps a reference to the caller's list, and getItemCount reads that
 * list's size, so changes show once the caller notifies the adapter. Each bind turns the member's
 * job string into position text through PositionEnum and loads the avatar through GlideApp.
 */
package com.ralbero.sdxf.main.personalCenter.adapter;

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
import com.ralbero.sdxf.common.image.GlideApp;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMemberBean;

import java.util.List;

public class MyBranchAdapter extends RecyclerView.Adapter<MyBranchAdapter.ViewHolder> {
    private List<PartyMemberBean.MemberBean> infoList;
    private LayoutInflater inflater;
    private Context context;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Only stores the listener; the binding shown here does not attach it to any view.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

    public MyBranchAdapter(Context context, List<PartyMemberBean.MemberBean> infoList) {
        this.context = context;
        this.infoList = infoList;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_my_branch, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PartyMemberBean.MemberBean bean = infoList.get(position);
        // The job string is parsed by StringUtil.parseInt with 0 passed as the default. The
        // resulting code is mapped to display text by PositionEnum.valueOf.
        holder.tvPosition.setText(PositionEnum.valueOf(StringUtil.parseInt(bean.getJob(),0)).getDesc());
        holder.tvName.setText(bean.getUserName());
        // The same default avatar serves as the placeholder while loading and as the image when
        // loading fails. A row therefore shows the default avatar until a load for its own member
        // succeeds.
        GlideApp.with(context).load(bean.getIconUrl()).placeholder(R.mipmap.icon_my_branchtouxiang).error(R.mipmap.icon_my_branchtouxiang).into(holder.ivMain);
    }

    @Override
    public int getItemCount() {
        return infoList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPosition;
        ImageView ivMain;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvPosition = itemView.findViewById(R.id.tvPosition);
            ivMain = itemView.findViewById(R.id.ivMain);
        }
    }
}
