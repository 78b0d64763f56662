/*
 * Binds book directory entries to grid cells that show each entry's name, with a divider line
 * under every cell except the last three. The caller's list is held by reference, a null list
 * counts as empty, and cells are reused through a ViewHolder kept in the view's tag.
 */
package com.ralbero.sdxf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.entity.BookDirectoryItemEntity;

import java.util.List;

/**
 * 在线阅读目录适配器
 *
 */
public class ReadBookDirectoryAdapter extends BaseAdapter {

    private List<BookDirectoryItemEntity> listGridItems;


    private Context context;

    public ReadBookDirectoryAdapter(Context context, List<BookDirectoryItemEntity> listGridItems) {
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
            convertView = View.inflate(context, R.layout.gridview_read_book_directory_item_new, null);

            viewHolder = new ViewHolder();

            viewHolder.ivBookHead = (ImageView) convertView.findViewById(R.id.ivBookHead);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            viewHolder.viewLine = (View) convertView.findViewById(R.id.viewLine);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // size minus position counts the entries from here to the end. With 10 entries, positions
        // 7, 8 and 9 give 3, 2 and 1, so their line is hidden, while position 6 gives 4 and shows
        // it. Both branches set visibility because a recycled cell keeps whatever the previous row
        // left.
        if (listGridItems.size()-position<4) {
            viewHolder.viewLine.setVisibility(View.GONE);
        }else {
            viewHolder.viewLine.setVisibility(View.VISIBLE);
        }
        viewHolder.tvTitle.setText(listGridItems.get(position).getName());

        return convertView;

    }

    public class ViewHolder {
        public ImageView ivBookHead;
        public TextView tvTitle;
        public View viewLine;
    }
}
