/*
 * Binds a list of event index entries to grid cells. Each cell shows a cover image, a start time,
 * a title and a creator name. The adapter keeps the caller's list by reference, so the caller
 * edits that list and calls notifyDataSetChanged to refresh the grid. getCount reports zero for a
 * null list, so getItem and getView are not asked for any position then. getView reuses recycled
 * cells through a ViewHolder stored as the view's tag.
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
 * 史事目录适配器
 *
 */
public class EventDirectoryAdapter extends BaseAdapter {

    private List<EventProcessIndexEntity> listGridItems;


    private Context context;

    public EventDirectoryAdapter(Context context, List<EventProcessIndexEntity> listGridItems) {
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
        // Ids are simply positions, so an item's id changes when entries before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Only a brand-new cell is inflated and searched for its child views; a recycled one
        // already carries its holder in the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.gridview_subject_column_item, null);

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

        // The options are rebuilt on every call. One placeholder covers loading, an empty address
        // and a failed load, and images are cached both in memory and on disk.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.zwt_event_new)
                .showImageForEmptyUri(R.mipmap.zwt_event_new)
                .showImageOnFail(R.mipmap.zwt_event_new)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        ImageLoader.getInstance().displayImage(itemEntity.getPic(), viewHolder.imageView, options);
        // The empty-string prefix turns each value into a String, so setText always takes the text
        // overload; a null value is shown as the text null.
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
