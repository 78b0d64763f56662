package com.ralbero.sdxf.main.courseCenter.adapter;

import android.content.Context;

import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;

import java.util.List;

/**
 * 猜你喜欢 grid of the video screen (movies and series): the same cells as the column grid (poster,
 * name, and for a series how many episodes are out); CourseVideoActivity routes a tap by the
 * item's type.
 */
public class CourseMovieAdapter extends CourseVideoListAdapter {
    private final List<RelativeContentQueryBean.ContentListBean> mDatas;

    public CourseMovieAdapter(Context context, List<RelativeContentQueryBean.ContentListBean> datas) {
        super(context, datas);
        mDatas = datas;
    }

    public RelativeContentQueryBean.ContentListBean getDataBean(int position) {
        return mDatas.get(position);
    }

    /**
     * 批量刷新数据
     */
    public void setDatas(List<RelativeContentQueryBean.ContentListBean> items) {
        setDatas(items, 1);
    }
}
