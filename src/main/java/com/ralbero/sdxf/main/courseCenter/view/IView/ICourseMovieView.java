/*
 * Callbacks for a movie detail screen that receives the content details, one play-URL entry and a
 * list of related movies.
 */
package com.ralbero.sdxf.main.courseCenter.view.IView;

import com.ralbero.sdxf.base.baseMvp.BaseView;
import com.ralbero.sdxf.main.courseCenter.model.bean.ContentQueryBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.ContentUrlQueryBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;

import java.util.List;

public interface ICourseMovieView extends BaseView {
    void getCourseMovie(ContentQueryBean contentQueryBean);
    void getMoviePlayUrl(ContentUrlQueryBean.PlayUrlsBean playUrlsBean);
    void getCourseLikeMoiveList(List<RelativeContentQueryBean.ContentListBean> mlsit);
}
