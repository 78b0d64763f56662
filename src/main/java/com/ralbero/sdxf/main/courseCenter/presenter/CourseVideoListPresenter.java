/*
 * Loads one page of related content and feeds it to an ICourseVideoListView, together with the
 * total item count. Unlike the other presenters, its onComplete stops the view's loading indicator
 * and frame.
 */
package com.ralbero.sdxf.main.courseCenter.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.courseCenter.model.CourseVideoListModel;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;
import com.ralbero.sdxf.main.courseCenter.view.IView.ICourseVideoListView;

public class CourseVideoListPresenter extends BasePresenter {
    private ICourseVideoListView iCourseVideoListView;

    public CourseVideoListPresenter(ICourseVideoListView iCourseVideoListView) {
        this.iCourseVideoListView = iCourseVideoListView;
    }

    /**
     * pageIndex is passed to the model as a String together with the tag "RELATIVE_CONTENT_QUERY".
     */
    public void getVideoList(String code, String siteCode, String pageIndex) {

        if (isViewAttached()) {
            CourseVideoListModel.getVideoList(code, siteCode, "RELATIVE_CONTENT_QUERY", pageIndex, new Callback<RelativeContentQueryBean>() {
                @Override
                public void onSuccess(RelativeContentQueryBean bean) {
                    if (isViewAttached()) {
                        if (bean.getItems() > 0) {
                            // The total size is set before the list so the view knows the overall
                            // count when it handles the new page. Both calls are skipped when the
                            // count is zero.
                            iCourseVideoListView.setTotalSize(bean.getItems());
                            iCourseVideoListView.getVideoList(bean.getContent());
                        }
                    }
                }

                @Override
                public void onFailure(String message) {
                    if (isViewAttached()) {
                        iCourseVideoListView.showToast(message);
                    }
                }

                @Override
                public void onError(String message) {
                    if (isViewAttached()) {
                        iCourseVideoListView.showToast(message);
                    }
                }

                @Override
                public void onComplete() {

                    if (isViewAttached()) {
                        // The loading indicator and frame are stopped here rather than in
                        // onSuccess, so a zero-item result still clears them whenever the model
                        // calls onComplete.
                        iCourseVideoListView.hideLoading();
                        iCourseVideoListView.stopFrame();
                    }
                }
            });
        }
    }
}
