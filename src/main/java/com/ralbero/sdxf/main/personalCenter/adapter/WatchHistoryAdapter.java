/*
 * Shows the user's watch history as tiles with a name and a cover image, loading the first image
 * item's URL through Glide with a fixed placeholder. Tapping a tile opens that content through
 * JumpUtil, using the entry's type, name and code.
 */
package com.ralbero.sdxf.main.personalCenter.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.common.image.GlideApp;
import com.ralbero.sdxf.main.personalCenter.modal.bean.UserPlayListBean;
import com.ralbero.sdxf.main.portal.model.JumpUtil;

import java.util.List;

public class WatchHistoryAdapter extends RecyclerView.Adapter<WatchHistoryAdapter.ViewHolder> {

    private Context context;
    private List<UserPlayListBean.UserPlayBean> infoList;

    public WatchHistoryAdapter(Context context, List<UserPlayListBean.UserPlayBean> infoList) {
        this.context = context;
        this.infoList = infoList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null root, so the item layout's root layout attributes are not resolved
        // against the RecyclerView parent.
        View view = View.inflate(parent.getContext(), R.layout.item_watch_history, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final UserPlayListBean.UserPlayBean bean = infoList.get(position);
        holder.itemView.setTag(position);
        holder.tv.setText(bean.getName());

        // Only the first image is used. With no images the placeholder is set directly, which also
        // replaces any image a recycled holder still showed.
        if (bean.getImageItems() != null && bean.getImageItems().size() != 0) {
            GlideApp.with(context)
                    .load(bean.getImageItems().get(0).getUrl())
                    .placeholder(R.drawable.p_378_224)
                    .error(R.drawable.p_378_224)
                    .into(holder.iv);
        } else {
            GlideApp.with(context).clear(holder.iv);
            holder.iv.setImageResource(R.drawable.p_378_224);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two trailing arguments are always empty strings here.
                JumpUtil.jump(context, bean.getType(), bean.getName(), bean.getCode(), "", "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return infoList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv;
        ImageView iv;

        public ViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv_item_watch_history);
            tv = itemView.findViewById(R.id.tv_item_watch_history);
        }
    }
}
