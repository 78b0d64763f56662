/*
 * Shows a fixed menu of nine tiles, each an icon and a title, and opens a screen for the tile the
 * user taps. The constructor builds the whole item list once, in display order. onCreateViewHolder
 * inflates item_ebranch, and onBindViewHolder fills the icon and title from the item at that
 * position. onBindViewHolder also attaches a click listener that switches on the item's type code.
 * Three types open an activity directly, three go to ThreeServiceActivity with a NewsTypeEnum
 * code, and three go to SHYKActivity with a MeetTypeEnum code. The stored context is used both to
 * inflate rows and to start those activities.
 */
package com.ralbero.sdxf.main.personalCenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.erongdu.wireless.tools.utils.ToastUtil;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.enums.MeetTypeEnum;
import com.ralbero.sdxf.base.enums.NewsTypeEnum;
import com.ralbero.sdxf.main.personalCenter.BranchActivity;
import com.ralbero.sdxf.main.personalCenter.NoticeActivity;
import com.ralbero.sdxf.main.personalCenter.PartyMemberActivity;
import com.ralbero.sdxf.main.personalCenter.SHYKActivity;
import com.ralbero.sdxf.main.personalCenter.ThreeServiceActivity;

import java.util.ArrayList;
import java.util.List;

public class EBranchAdapter extends RecyclerView.Adapter<EBranchAdapter.ViewHolder> {
    /**
     * Type codes stored in each item and matched by the click switch. They equal each item's list
     * position, but the switch reads the stored type and not the position, so reordering the adds
     * in the constructor keeps each tile's target.
     */
    private static final int ZHIBUJIANJIE = 0;
    private static final int DANGYUANGUANLI = 1;
    private static final int ZHIBUDONGTAI = 2;
    private static final int QINGFENGZHUANLAN = 3;
    private static final int SANWUGONGKAI = 4;
    private static final int ZHUTIDANGRI = 5;
    private static final int SANHUIYIKE = 6;
    private static final int ZHIYUANFUWU = 7;
    private static final int TONGZHIGONGGAO = 8;

    /**
     * Filled only in the constructor and private to this adapter, so the adapter always reports
     * nine rows.
     */
    private List<EBranchItem> infoList;
    private LayoutInflater layoutInflater;
    private Context context;

    /**
     * Describes one tile: a drawable resource id for the icon, the text shown under it, and the
     * type code that picks the screen to open.
     */
    public class EBranchItem {
        private int icon;
        private String title;
        private int type;

        public int getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public EBranchItem(int icon, String title, int type) {
            this.icon = icon;
            this.title = title;
            this.type = type;
        }
    }

    /**
     * Adds the items in the order they appear on screen. The first argument of each item is a
     * mipmap resource id, passed straight to setImageResource at bind time.
     */
    public EBranchAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.infoList = new ArrayList<>();

        infoList.add(new EBranchItem(R.mipmap.icon_e_branch_zhibujianjie, "支部简介", ZHIBUJIANJIE));
        infoList.add(new EBranchItem(R.mipmap.icon_e_branch_zhibuchengyuan, "党员管理", DANGYUANGUANLI));
        infoList.add(new EBranchItem(R.mipmap.icon_e_branch_dangyuanlianhu, "支部动态", ZHIBUDONGTAI));
        infoList.add(new EBranchItem(R.mipmap.icon_e_branch_qingfengzhuanlan, "清风专栏", QINGFENGZHUANLAN));
        infoList.add(new EBranchItem(R.mipmap.icon_e_branch_sanwugongkai, "三务公开", SANWUGONGKAI));
        infoList.add(new EBranchItem(R.mipmap.icon_e_branch_zhutidangri, "主题党日", ZHUTIDANGRI));
        infoList.add(new EBranchItem(R.mipmap.icon_e_branch_sanhuiyike, "三会一课", SANHUIYIKE));
        infoList.add(new EBranchItem(R.mipmap.icon_e_branch_zhiyuanfuwu, "志愿服务", ZHIYUANFUWU));
        infoList.add(new EBranchItem(R.mipmap.tongzhigonggao, "通知公告", TONGZHIGONGGAO));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_ebranch, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The item is read at bind time and captured by the new listener below. A recycled holder
        // therefore always opens the screen for the item it now shows, not the one it showed
        // first.
        EBranchItem eBranchItem = infoList.get(position);
        holder.ivMain.setImageResource(eBranchItem.getIcon());
        holder.tvTitle.setText(eBranchItem.getTitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Example: tapping the fifth tile (type 4) builds its intent through
                // ThreeServiceActivity.createIntent with the sanwugongkai news code. One activity
                // serves all three news-style tiles and tells them apart by that code, and
                // SHYKActivity does the same for the three meeting-style tiles.
                switch (eBranchItem.getType()) {
                    case ZHIBUJIANJIE:
                        intent = new Intent(context, BranchActivity.class);
                        context.startActivity(intent);
                        break;
                    case DANGYUANGUANLI:
                        intent = new Intent(context, PartyMemberActivity.class);
                        context.startActivity(intent);
                        break;
                    case TONGZHIGONGGAO:
                        intent = new Intent(context, NoticeActivity.class);
                        context.startActivity(intent);
                        break;
                    case ZHIBUDONGTAI:
                        intent = ThreeServiceActivity.createIntent(context, NewsTypeEnum.zhibudongtai.getCode());
                        context.startActivity(intent);
                        break;
                    case QINGFENGZHUANLAN:
                        intent = ThreeServiceActivity.createIntent(context, NewsTypeEnum.qingfengzhuanlan.getCode());
                        context.startActivity(intent);
                        break;
                    case SANWUGONGKAI:
                        intent = ThreeServiceActivity.createIntent(context, NewsTypeEnum.sanwugongkai.getCode());
                        context.startActivity(intent);
                        break;
                    case ZHUTIDANGRI:
                        intent = SHYKActivity.createIntent(context, MeetTypeEnum.zhutidangri.getCode());
                        context.startActivity(intent);
                        break;
                    case SANHUIYIKE:
                        intent = SHYKActivity.createIntent(context, MeetTypeEnum.sanhuiyike.getCode());
                        context.startActivity(intent);
                        break;
                    case ZHIYUANFUWU:
                        intent = SHYKActivity.createIntent(context, MeetTypeEnum.zhiyuanfuwu.getCode());
                        context.startActivity(intent);
                        break;
                    // Reached only by a type with no case above. Each of the nine items added in
                    // the constructor has a case, so the toast appears only for an item added
                    // later without a matching case.
                    default:
                        ToastUtil.toast("即将上线");
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return infoList.size();
    }

    /**
     * Looks up the title and icon views once per inflated row, so binding only sets their content.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ImageView ivMain;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            ivMain = itemView.findViewById(R.id.ivMain);
        }
    }
}
