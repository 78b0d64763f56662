package com.ralbero.sdxf.adapter;

import android.content.Context;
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
 * 学习历史适配器: one row per watched video, thumbnail and title.
 */
public class StudyHistoryAdapter extends BaseAdapter {

    private List<VideoDirectoryItemEntity> listItems;

    private Context context;

    public StudyHistoryAdapter(Context context, List<VideoDirectoryItemEntity> listItems) {
        this.listItems = listItems;
        this.context = context;
    }

    @Override
    public int getCount() {
        return listItems != null ? listItems.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return listItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.listview_study_history_item, null);

            viewHolder = new ViewHolder();

            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ImageLoader.getInstance().displayImage(listItems.get(position).getImageUrl(), viewHolder.imageView);
        viewHolder.tvTitle.setText(listItems.get(position).getTitle());

        return convertView;
    }

    public class ViewHolder {
        public ImageView imageView;
        public TextView tvTitle;
    }
}
