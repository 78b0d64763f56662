package com.ralbero.sdxf.main.courseCenter.adapter;

import android.content.Context;

import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;

import java.util.List;

/**
 * 栏目课程列表适配器: the same rows as the recommended list (image, name, publish time and play
 * count); CourseListActivity routes a tap by the item's type and fills the list it passed in.
 */
public class CourseListAdapter extends CourseProperAdapter {

    public CourseListAdapter(Context context, List<RelativeContentQueryBean.ContentListBean> datas) {
        super(context, datas);
    }
}
