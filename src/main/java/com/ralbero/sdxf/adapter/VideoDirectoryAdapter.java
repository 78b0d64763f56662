/*
 * Binds video directory entries to grid cells. Each cell shows a thumbnail, a duration, a title, a
 * watch count and a like count. The caller's list is held by reference and a null list counts as
 * empty. Cells are recycled through a ViewHolder stored in the view's tag, and each call rebinds
 * every field, so no value from a cell's previous row stays visible.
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
public class VideoDirectoryAdapter extends BaseAdapter {

    private List<VideoDirectoryItemEntity> listGridItems;


    private Context context;

    public VideoDirectoryAdapter(Context context, List<VideoDirectoryItemEntity> listGridItems) {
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
        // Ids are plain positions and shift when entries are inserted or removed ahead of them.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Only a new cell pays for inflation and child lookups; a recycled one reads its holder
        // back from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.gridview_video_directory_item, null);

            viewHolder = new ViewHolder();

            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            viewHolder.tvDuration = (TextView) convertView.findViewById(R.id.tvDuration);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            viewHolder.tvWatchNumber = (TextView) convertView.findViewById(R.id.tvWatchNumber);
            viewHolder.tvLike = (TextView) convertView.findViewById(R.id.tvLike);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The options are rebuilt per call. One placeholder image serves for loading, an empty
        // address and a failed load, and results are cached in memory and on disk.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.zwt_column_list)
                .showImageForEmptyUri(R.mipmap.zwt_column_list)
                .showImageOnFail(R.mipmap.zwt_column_list)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        ImageLoader.getInstance().displayImage(listGridItems.get(position).getImageUrl(), viewHolder.imageView, options);

        // Duration, title and studynum are passed to setText exactly as the getters return them.
        viewHolder.tvDuration.setText(listGridItems.get(position).getDuration());
        viewHolder.tvTitle.setText(listGridItems.get(position).getTitle());
        // The watch-count view is filled from the entry's studynum value.
        viewHolder.tvWatchNumber.setText(listGridItems.get(position).getStudynum());
        // The like count goes through string concatenation, so setText gets text whatever type
        // getLike returns.
        viewHolder.tvLike.setText("" + listGridItems.get(position).getLike());

        return convertView;

    }

    public class ViewHolder {
        public TextView tvWatchNumber;
        public TextView tvLike;
        public ImageView imageView;
        public TextView tvDuration;
        public TextView tvTitle;

    }
}
