/*
 * Lists party members with avatar, name and position. Every row offers edit and a two-step delete,
 * and rows whose status is 1 also offer a two-step check action. ViewHolder sets listeners that
 * only switch button visibility inside the row, and it records in isShowCheck whether the check
 * button belongs to that row. onBindViewHolder resets all visibilities from the bean's status and
 * wires the confirming buttons to that bean. Actions leave the adapter only through the
 * OnClickListener given to setOnClickListener, and each call is skipped while that listener is
 * null.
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

public class PartyMemberAdapter extends RecyclerView.Adapter<PartyMemberAdapter.ViewHolder> {
    /**
     * The bean's status is compared with STATUS_CHECK to decide whether the check button shows.
     * STATUS_ADJUST is the value passed to onCheckClick when the check is confirmed.
     */
    private static final int STATUS_CHECK = 1;
    private static final int STATUS_ADJUST = 2;
    private static final int STATUS_REJECT = 3;
    private OnClickListener onClickListener;
    private List<PartyMemberBean.MemberBean> infoList;
    private LayoutInflater layoutInflater;
    private Context context;

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivMain;
        TextView tvName;
        TextView tvJob;
        View btnCheck,btnCheckConfirm;
        View btnEdit;
        View btnDelete;
        View btnDeleteCancel;
        View btnDeleteConfirm;

        /**
         * Set on every bind. It tells the delete and cancel listeners whether this row's check
         * button belongs to its resting state, so cancel brings the button back only on status-1
         * rows.
         */
        boolean isShowCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            ivMain = itemView.findViewById(R.id.ivMain);
            tvName = itemView.findViewById(R.id.tvName);
            tvJob = itemView.findViewById(R.id.tvJob);
            btnCheck = itemView.findViewById(R.id.btnCheck);
            btnCheckConfirm = itemView.findViewById(R.id.btnCheckConfirm);
            btnEdit = itemView.findViewById(R.id.btnEdit);
            btnDelete = itemView.findViewById(R.id.btnDelete);
            btnDeleteCancel = itemView.findViewById(R.id.btnDeleteCancel);
            btnDeleteConfirm = itemView.findViewById(R.id.btnDeleteConfirm);

            // Example: on a status-1 row, delete hides check, check-confirm, edit and delete, and
            // shows cancel and confirm. Cancel then restores check, edit and delete but not
            // check-confirm, so a half-finished check starts over.
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isShowCheck) {
                        btnCheck.setVisibility(View.GONE);
                        btnCheckConfirm.setVisibility(View.GONE);
                    }
                    btnEdit.setVisibility(View.GONE);
                    btnDelete.setVisibility(View.GONE);
                    btnDeleteCancel.setVisibility(View.VISIBLE);
                    btnDeleteConfirm.setVisibility(View.VISIBLE);
                }
            });
            btnDeleteCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isShowCheck) {
                        btnCheck.setVisibility(View.VISIBLE);
                    }
                    btnEdit.setVisibility(View.VISIBLE);
                    btnDelete.setVisibility(View.VISIBLE);
                    btnDeleteCancel.setVisibility(View.GONE);
                    btnDeleteConfirm.setVisibility(View.GONE);
                }
            });
            // The first tap on check only reveals the confirm button. The listener call happens on
            // btnCheckConfirm, which is wired in bind.
            btnCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnCheckConfirm.setVisibility(View.VISIBLE);
                    btnCheck.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Every method receives the bean of the row that was tapped.
     */
    public interface OnClickListener {
        //删除和修改点击监听
        void onDeleteClick(PartyMemberBean.MemberBean memberBean);

        void onEditClick(PartyMemberBean.MemberBean memberBean);

        //调整和拒绝点击监听
        void onCheckClick(PartyMemberBean.MemberBean memberBean, int status);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    public PartyMemberAdapter(Context context, List<PartyMemberBean.MemberBean> infoList) {
        this.context = context;
        this.infoList = infoList;
        this.layoutInflater = LayoutInflater.from(context);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_party_member, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PartyMemberBean.MemberBean bean = infoList.get(position);

        // Parsed by StringUtil.parseInt with 0 passed as the default. PositionEnum.valueOf then
        // maps the result to display text.
        int job = StringUtil.parseInt(bean.getJob(), 0);

        holder.tvJob.setText(PositionEnum.valueOf(job).getDesc());
        holder.tvName.setText(bean.getUserName());
        // The same default avatar is used while loading and when loading fails.
        GlideApp.with(context).load(bean.getIconUrl()).placeholder(R.mipmap.icon_user_info_touxiang).error(R.mipmap.icon_user_info_touxiang).into(holder.ivMain);

        // The resting state is restored on every bind, so a recycled holder does not keep the
        // delete-confirm buttons of another member.
        holder.btnEdit.setVisibility(View.VISIBLE);
        holder.btnDelete.setVisibility(View.VISIBLE);
        holder.btnDeleteCancel.setVisibility(View.GONE);
        holder.btnDeleteConfirm.setVisibility(View.GONE);

        // Only status 1 shows the check button. For any other status, both check buttons stay
        // hidden and isShowCheck is false, so delete and cancel leave them hidden too.
        if (bean.getStatus() == STATUS_CHECK) {
            holder.btnCheck.setVisibility(View.VISIBLE);
            holder.btnCheckConfirm.setVisibility(View.GONE);
            holder.isShowCheck = true;
        } else {
            holder.btnCheck.setVisibility(View.GONE);
            holder.btnCheckConfirm.setVisibility(View.GONE);
            holder.isShowCheck = false;
        }


        //确认删除
        holder.btnDeleteConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listeners are replaced on each bind so that they capture this position's
                // bean. With no listener set, taps on the confirming buttons do nothing.
                if (onClickListener != null) {
                    onClickListener.onDeleteClick(bean);
                }
            }
        });
        //编辑
        holder.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onEditClick(bean);
                }
            }
        });
        //调整
        holder.btnCheckConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // The check action always reports STATUS_ADJUST; this adapter passes no other
                    // status.
                    onClickListener.onCheckClick(bean, STATUS_ADJUST);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the size of the caller's list on each call, so additions or removals show once the
        // caller notifies the adapter.
        return infoList.size();
    }


}
