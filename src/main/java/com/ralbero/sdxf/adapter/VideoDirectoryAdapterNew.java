/*
 * Binds video directory entries to a two-column grid. Even positions use a left-hand layout and
 * odd positions a right-hand one, so every call replaces convertView with a fresh inflation. Each
 * cell shows a thumbnail, a duration, a title, the studynum value and a like count, plus a divider
 * that is hidden for the last two entries. The caller's list is held by reference, and a null list
 * counts as empty.
 */
package com.ralbero.sdxf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.entity.VideoDirectoryItemEntity;

import java.util.List;

/**
 * 视频目录适配器
 *
 */
public class VideoDirectoryAdapterNew extends BaseAdapter {

    private List<VideoDirectoryItemEntity> listGridItems;


    private Context context;

    public VideoDirectoryAdapterNew(Context context, List<VideoDirectoryItemEntity> listGridItems) {
        this.listGridItems = listGridItems;
        this.context = context;
    }

    @Override
    public int getCount() {
        return listGridItems != null ? listGridItems.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return listGridItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 左右两列使用不同布局，因此每次都重新加载视图
        if (position%2 == 0) {
            // Positions 0, 2 and 4 take the left layout; 1, 3 and 5 take the right one.
            convertView = View.inflate(context, R.layout.gridview_video_directory_item_new, null);
        }else {
            convertView = View.inflate(context, R.layout.gridview_video_directory_item_new_right, null);

        }

        // Every child view is looked up on each call, since the freshly inflated cell has no
        // stored holder.
        ImageView imageView = (ImageView) convertView.findViewById(R.id.imageView);
        TextView tvDuration = (TextView) convertView.findViewById(R.id.tvDuration);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
        TextView tvWatchNumber = (TextView) convertView.findViewById(R.id.tvWatchNumber);
        TextView tvLike = (TextView) convertView.findViewById(R.id.tvLike);
        View viewLine = (View)convertView.findViewById(R.id.viewLine);

        // size minus position counts the entries that remain. With 5 entries, positions 3 and 4
        // give 2 and 1, so their line is hidden, while position 2 gives 3 and keeps it.
        if (listGridItems.size() - position < 3) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }

        // The options are built again each time. The same placeholder is shown while loading, for
        // an empty address and on failure, and images are cached in memory and on disk.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.zwt_column_list)
                .showImageForEmptyUri(R.mipmap.zwt_column_list)
                .showImageOnFail(R.mipmap.zwt_column_list)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        ImageLoader.getInstance().displayImage(listGridItems.get(position).getImageUrl(), imageView, options);

        tvDuration.setText(listGridItems.get(position).getDuration());
        tvTitle.setText(listGridItems.get(position).getTitle());
        tvWatchNumber.setText(listGridItems.get(position).getStudynum());
        // Concatenating with "" hands setText a String whatever type getLike returns.
        tvLike.setText("" + listGridItems.get(position).getLike());



        return convertView;

    }

    public class ViewHolder {
        public TextView tvWatchNumber;
        public TextView tvLike;
        public ImageView imageView;
        public TextView tvDuration;
        public TextView tvTitle;
        public View viewLine;

    }
}
