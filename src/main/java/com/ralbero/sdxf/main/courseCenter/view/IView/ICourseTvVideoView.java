/*
 * Callbacks for a TV-series screen that receives the series details, a play-URL entry and related
 * series, and is told which item to mark as chosen.
 */
package com.ralbero.sdxf.main.courseCenter.view.IView;

import com.ralbero.sdxf.base.baseMvp.BaseView;
import com.ralbero.sdxf.main.courseCenter.model.bean.ContentQueryBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.ContentUrlQueryBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;

import java.util.List;

public interface ICourseTvVideoView extends BaseView {
    void getCourseTv(ContentQueryBean contentQueryBean);
    void getTvPlayUrl(ContentUrlQueryBean.PlayUrlsBean playUrlsBean);
    void getCourseLikeTvList(List<RelativeContentQueryBean.ContentListBean> mlsit);
    /**
     * The view receives the chosen position as an int.
     */
    void setChoosePos(int pos);
}
