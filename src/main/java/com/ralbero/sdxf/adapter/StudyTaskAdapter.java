package com.ralbero.sdxf.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.entity.StudyTaskEntity;

import java.util.List;

/**
 * 学习任务适配器: one row per course, thumbnail and title. The first course of each task also shows
 * the task name above it, so the flat list reads as one group per task.
 */
public class StudyTaskAdapter extends BaseAdapter {

    private List<StudyTaskEntity> listItems;

    private Activity context;

    public StudyTaskAdapter(Activity context, List<StudyTaskEntity> listItems) {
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
            convertView = View.inflate(context, R.layout.listview_study_task_item, null);

            viewHolder = new ViewHolder();

            viewHolder.tvTaskName = (TextView) convertView.findViewById(R.id.tvTaskName);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        StudyTaskEntity item = listItems.get(position);
        // Set in both branches because a recycled row may still show another row's header.
        if (item.isFirst()) {
            viewHolder.tvTaskName.setVisibility(View.VISIBLE);
            viewHolder.tvTaskName.setText(item.getTaskName());
        } else {
            viewHolder.tvTaskName.setVisibility(View.GONE);
        }
        ImageLoader.getInstance().displayImage(item.getImageUrl(), viewHolder.imageView);
        viewHolder.tvTitle.setText(item.getTitle());

        return convertView;
    }

    public class ViewHolder {
        public TextView tvTaskName;
        public ImageView imageView;
        public TextView tvTitle;
    }
}
