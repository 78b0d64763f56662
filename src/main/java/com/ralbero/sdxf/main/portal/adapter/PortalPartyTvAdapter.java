/*
 * Shows folders as tiles, each with an icon loaded through Glide and a name. Tapping a tile opens
 * TipStudyStarActivity with an intent built from that folder's code and name. datas may be null,
 * in which case no tiles are shown.
 */
package com.ralbero.sdxf.main.portal.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.common.image.GlideApp;
import com.ralbero.sdxf.main.courseCenter.model.bean.FolderQueryBean;
import com.ralbero.sdxf.main.portal.view.TipStudyStarActivity;

import java.util.List;

public class PortalPartyTvAdapter extends RecyclerView.Adapter<PortalPartyTvAdapter.ItemViewHolder> {
    private Context context;
    private List<FolderQueryBean.FolderListBean> datas;
    private LayoutInflater mLayoutInflater;

    public PortalPartyTvAdapter(Context context, List<FolderQueryBean.FolderListBean> datas) {
        this.context = context;
        this.datas = datas;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public PortalPartyTvAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(mLayoutInflater.inflate(R.layout.item_portal_tip, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PortalPartyTvAdapter.ItemViewHolder holder, int position) {
        final FolderQueryBean.FolderListBean bean = datas.get(position);

        // The same round drawable serves as placeholder and as error fallback. The new load
        // replaces any earlier request on the recycled ImageView.
        GlideApp.with(context).load(bean.getIconUrl()).placeholder(R.drawable.p_r_120_120).error(R.drawable.p_r_120_120).into(holder.tipImage);
        holder.tipTitle.setText(bean.getName());

        // The listener is set on each bind and captures this position's bean, so recycled tiles
        // open their current folder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = TipStudyStarActivity.createIntent(context, bean.getCode(), bean.getName());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return (datas == null) ? 0 : datas.size();
    }

    /**
     * Holds the icon and title views of one tile.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView tipImage;
        TextView tipTitle;

        public ItemViewHolder(View itemView) {
            super(itemView);

            tipImage = (ImageView) itemView.findViewById(R.id.tip_image);
            tipTitle = (TextView) itemView.findViewById(R.id.tip_title);
        }
    }
}
