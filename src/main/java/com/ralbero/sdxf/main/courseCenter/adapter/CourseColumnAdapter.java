package com.ralbero.sdxf.main.courseCenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.common.image.GlideApp;
import com.ralbero.sdxf.main.courseCenter.model.bean.FolderQueryBean;
import com.ralbero.sdxf.main.courseCenter.view.CourseListActivity;
import com.ralbero.sdxf.main.courseCenter.view.CourseVideoListActivity;

import java.util.List;

/**
 * 课程中心栏目适配器: each Product is a titled section with its folders in a four-column grid.
 * A folder of 课件资源 (lessons, including the local "hot" folder) opens CourseListActivity; the
 * folders of 党建电视 and 远教影院 (series and movies) open the CourseVideoListActivity grid.
 * Both get the folder's code and name as the extras "code" and "title".
 */
public class CourseColumnAdapter extends RecyclerView.Adapter<CourseColumnAdapter.ItemViewHolder> {
    private static final String COURSEWARE_TITLE = "课件资源";

    private Context mContext;
    private LayoutInflater mInflater;
    private List<Product> mDatas;

    public CourseColumnAdapter(Context context, List<Product> datas) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mDatas = datas;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_course_column, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Product product = mDatas.get(position);
        holder.titleTv.setText(product.getTitle());
        holder.folderRecycler.setAdapter(new FolderAdapter(product));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv;
        RecyclerView folderRecycler;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.course_column_title);
            folderRecycler = itemView.findViewById(R.id.course_column_recycler);
            folderRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
            folderRecycler.setNestedScrollingEnabled(false);
        }
    }

    /**
     * The folders of one section: icon and name; a tap opens the list of that folder.
     */
    private class FolderAdapter extends RecyclerView.Adapter<FolderViewHolder> {
        private Product product;

        FolderAdapter(Product product) {
            this.product = product;
        }

        @NonNull
        @Override
        public FolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = mInflater.inflate(R.layout.item_course_column_folder, parent, false);
            return new FolderViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull FolderViewHolder holder, int position) {
            final FolderQueryBean.FolderListBean bean = product.getDes().get(position);
            GlideApp.with(mContext)
                    .load(bean.getIconUrl())
                    .placeholder(R.drawable.p_r_120_120)
                    .error(R.drawable.p_r_120_120)
                    .into(holder.folderImage);
            holder.folderName.setText(bean.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, COURSEWARE_TITLE.equals(product.getTitle())
                            ? CourseListActivity.class : CourseVideoListActivity.class);
                    intent.putExtra("code", bean.getCode());
                    intent.putExtra("title", bean.getName());
                    mContext.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return product.getDes() == null ? 0 : product.getDes().size();
        }
    }

    static class FolderViewHolder extends RecyclerView.ViewHolder {
        ImageView folderImage;
        TextView folderName;

        FolderViewHolder(View itemView) {
            super(itemView);
            folderImage = itemView.findViewById(R.id.course_column_folder_img);
            folderName = itemView.findViewById(R.id.course_column_folder_name);
        }
    }
}
