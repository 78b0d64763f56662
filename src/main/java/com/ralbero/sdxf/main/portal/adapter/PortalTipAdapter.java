/*
 * Shows a RecyclerView of portal shortcut tiles, one per FolderListBean, each with an icon and a
 * name, and turns a tap on a tile into an Activity start chosen by the bean's use value. The
 * constructor keeps the caller's list and a LayoutInflater. onCreateViewHolder inflates
 * item_portal_tip for each new holder, and onBindViewHolder fills it from the bean at that
 * position and replaces its click listener. The list is read again on every bind and count, so a
 * caller that changes it must notify the adapter for the screen to follow.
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

import com.bumptech.glide.Glide;
import com.ralbero.sdxf.MyApplication;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.common.image.GlideApp;
import com.ralbero.sdxf.main.MainActivity;
import com.ralbero.sdxf.main.courseCenter.model.bean.FolderQueryBean;
import com.ralbero.sdxf.main.learningTask.view.LearningTestActivity;
import com.ralbero.sdxf.main.personalCenter.LoginActivity;
import com.ralbero.sdxf.main.portal.WebActivity;
import com.ralbero.sdxf.main.portal.view.TipMemberStudyActivity;
import com.ralbero.sdxf.main.portal.view.TipMoreContentActivity;
import com.ralbero.sdxf.main.portal.view.TipStudyStarActivity;
import com.ralbero.sdxf.main.portal.view.TipTopicalEduActivity;

import java.util.List;

public class PortalTipAdapter extends RecyclerView.Adapter<PortalTipAdapter.ItemViewHolder> {
    private LayoutInflater mLayoutInflater;
    private Context context;
    /**
     * Held by reference, since the constructor assigns the caller's list directly; a null list
     * gives zero items rather than failing, because getItemCount checks for it.
     */
    private List<FolderQueryBean.FolderListBean> datas;

    public PortalTipAdapter(Context context, List<FolderQueryBean.FolderListBean> datas) {
        this.context = context;
        this.datas = datas;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_portal_tip, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        final FolderQueryBean.FolderListBean bean = datas.get(position);
        // A code of "-1" marks the local edit/add tile, whose icon comes from getLocalIcon.
        // getCode must not return null, since equals is called on its result. Every other tile
        // loads its remote icon URL, with the same drawable used while loading and on failure.
        if (bean.getCode().equals("-1")) {
            //编辑状态，添加修改文件夹按钮，本地失败图片
            Glide.with(context).load(bean.getLocalIcon()).into(holder.tipImage);
        } else {
            //其他正常状态
            GlideApp.with(context)
                    .load(bean.getIconUrl())
                    .placeholder(R.drawable.p_r_120_120)
                    .error(R.drawable.p_r_120_120)
                    .into(holder.tipImage);
        }
        holder.tipTitle.setText(bean.getName());
        // The listener is replaced on every bind, so a recycled view always acts on the bean now
        // at its position rather than on the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatch on use: 3 opens topical education with the tile's code and name, 4 and
                // 7 both open the study-star screen with that same pair, and any value not listed
                // does nothing.
                switch (bean.getUse()) {
                    case 1://每周学习
                        Intent intent1 = new Intent(context, TipMemberStudyActivity.class);
                        context.startActivity(intent1);
                        break;
                    case 2://学习闯关，未登录时先登录
                        // The login flag is read at tap time, not at bind time, so a user who logs
                        // in after the list was drawn goes straight to the test instead of the
                        // login screen.
                        Intent intent2 = MyApplication.isLogin ? new Intent(context, LearningTestActivity.class)
                                : LoginActivity.createIntent(context, false);
                        context.startActivity(intent2);
                        break;
                    case 3://专题教育
                        Intent intent3 = TipTopicalEduActivity.newInstance(context,
                                bean.getCode(),
                                bean.getName());
                        context.startActivity(intent3);
                        break;
                    case 4://学习之星
                        Intent intent4 = TipStudyStarActivity.createIntent(context,
                                bean.getCode(),
                                bean.getName());
                        context.startActivity(intent4);
                        break;
                    case 7:
                        Intent intent7 = TipStudyStarActivity.createIntent(context,
                                bean.getCode(),
                                bean.getName());
                        context.startActivity(intent7);
                        break;
                    case -1://更多
                        Intent intent5 = new Intent(context, TipMoreContentActivity.class);
                        context.startActivity(intent5);
                        break;
                    case 5://课程中心
                        Intent intent6 = MainActivity.createIntent(context, 3);
                        context.startActivity(intent6);
                        break;
                    case 8://是web网页
                        // Only this case reads the bean's url; every other case ignores it.
                        Intent intent8 = WebActivity.createIntent(context, bean.getUrl());
                        context.startActivity(intent8);
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never asked for a position in a
        // missing list.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Looks up the icon and title views once per holder, so a rebind only sets their contents and
     * does no new view lookup.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView tipImage;
        TextView tipTitle;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tipImage = itemView.findViewById(R.id.tip_image);
            tipTitle = itemView.findViewById(R.id.tip_title);
        }
    }
}
