/*
 * Callbacks CourseVideoListActivity implements: it receives list pages and the total count, and
 * stops its refresh animation.
 */
package com.ralbero.sdxf.main.courseCenter.view.IView;

import com.ralbero.sdxf.base.baseMvp.BaseView;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;

import java.util.List;

public interface ICourseVideoListView extends BaseView {
    void stopFrame();
    void getVideoList(List<RelativeContentQueryBean.ContentListBean> mlsit);
    void setTotalSize(int totalSize);
}
