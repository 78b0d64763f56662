/*
 * Binds event index entries to list rows. Each row shows a cover image, a start time, a title and
 * a creator name. The entries and binding are the same as the grid adapter for events, but this
 * one inflates a list-row layout. The caller's list is kept by reference and a null list counts as
 * empty. Rows are recycled through a ViewHolder stored in each view's tag.
 */
package com.ralbero.sdxf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.infrastructure.utils.TimeUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.entity.EventProcessIndexEntity;

import java.util.List;

/**
 * 事件进程目录适配器
 *
 */
public class EventProcessDirectoryAdapter extends BaseAdapter {

    private List<EventProcessIndexEntity> listGridItems;


    private Context context;

    public EventProcessDirectoryAdapter(Context context, List<EventProcessIndexEntity> listGridItems) {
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
        // Position doubles as the item id, so ids do not follow an entry when the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // On a recycled row the lookups are skipped, because the holder saved in the tag already
        // points at its four child views.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.listview_subject_column_item, null);

            viewHolder = new ViewHolder();

            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            viewHolder.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            viewHolder.tvCreator = (TextView) convertView.findViewById(R.id.tvCreator);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        EventProcessIndexEntity itemEntity = listGridItems.get(position);

        // The options are built again for each row. The same placeholder is used while loading,
        // for an empty address and after a failure, and loaded images are kept in memory and disk
        // caches.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.zwt_event_new)
                .showImageForEmptyUri(R.mipmap.zwt_event_new)
                .showImageOnFail(R.mipmap.zwt_event_new)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        ImageLoader.getInstance().displayImage(itemEntity.getPic(), viewHolder.imageView, options);

        // Concatenating with "" makes each argument a String whatever the getter returns, so a
        // number is never read as a resource id; a null becomes the text null.
        viewHolder.tvTime.setText("" + TimeUtils.stampedConvertYMD(itemEntity.getStartTs()));
        viewHolder.tvTitle.setText("" + itemEntity.getTitle());
        viewHolder.tvCreator.setText("" + itemEntity.getCreatorName());

        return convertView;

    }

    public class ViewHolder {
        public ImageView imageView;

        public TextView tvTime;
        public TextView tvTitle;
        public TextView tvCreator;
    }
}
