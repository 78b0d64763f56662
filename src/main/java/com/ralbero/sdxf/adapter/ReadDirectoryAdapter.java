package com.ralbero.sdxf.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.entity.VideoDirectoryItemEntity;

import java.util.List;

/**
 * 阅读推荐适配器: one cell per article, cover image above the title.
 */
public class ReadDirectoryAdapter extends BaseAdapter {

    private List<VideoDirectoryItemEntity> listGridItems;

    private Activity context;

    public ReadDirectoryAdapter(Activity context, List<VideoDirectoryItemEntity> listGridItems) {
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
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.gridview_read_directory_item, null);

            viewHolder = new ViewHolder();

            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ImageLoader.getInstance().displayImage(listGridItems.get(position).getImageUrl(), viewHolder.imageView);
        viewHolder.tvTitle.setText(listGridItems.get(position).getTitle());

        return convertView;
    }

    public class ViewHolder {
        public ImageView imageView;
        public TextView tvTitle;
    }
}
