/*
 * Fetches one page of course content for a list screen and passes it to the view. getCourseList
 * reads from a given folder, and getCourseHotList reads from the hot list. Both use the same
 * callback shape: a page with at least one item updates the total size and the list, a failure
 * shows a toast, and completion stops the refresh frame and hides the loading indicator.
 */
package com.ralbero.sdxf.main.courseCenter.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.courseCenter.model.CourseListModel;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;
import com.ralbero.sdxf.main.courseCenter.view.IView.ICourseListView;

public class CourseListPresenter extends BasePresenter {
    private ICourseListView iCourseListView;

    public CourseListPresenter(ICourseListView iCourseListView) {
        this.iCourseListView = iCourseListView;
    }

    /**
     * pageIndex is passed through as a string. A null or empty response passes nothing to the view
     * in onSuccess, so only onComplete then updates the screen.
     */
    public void getCourseList(String code, String siteCode, String pageIndex) {
        if (isViewAttached()) {
            CourseListModel.getVideoList(code, siteCode, "RELATIVE_CONTENT_QUERY", pageIndex, new Callback<RelativeContentQueryBean>() {
                @Override
                public void onSuccess(RelativeContentQueryBean data) {
                    if (isViewAttached() && data != null && data.getItems() > 0) {
                        // The view receives data.getItems(), the count that the response reports,
                        // which is never checked against the length of getContent().
                        iCourseListView.setTotalSize(data.getItems());
                        iCourseListView.getCourseList(data.getContent());
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (isViewAttached())
                        iCourseListView.showToast(msg);
                }

                @Override
                public void onError(String throwableMsg) {
                    if (isViewAttached())
                        iCourseListView.showToast(throwableMsg);
                }

                @Override
                public void onComplete() {
                    // Ending both indicators here rather than in onSuccess also covers the case
                    // where onSuccess passes nothing to the view.
                    if (isViewAttached()) {
                        iCourseListView.stopFrame();
                        iCourseListView.hideLoading();
                    }
                }
            });
        }

    }

    /**
     * Follows the same flow as getCourseList, but uses the CONTENT_HOT query with no folder code
     * and sends results to getContentHotList.
     */
    public void getCourseHotList(String siteCode, String pageIndex) {
        if (isViewAttached())
            CourseListModel.getCourseHotList(siteCode, "CONTENT_HOT", pageIndex, new Callback<RelativeContentQueryBean>() {
                @Override
                public void onSuccess(RelativeContentQueryBean data) {
                    if (isViewAttached() && data != null && data.getItems() > 0) {
                        iCourseListView.setTotalSize(data.getItems());
                        iCourseListView.getContentHotList(data.getContent());
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (isViewAttached())
                        iCourseListView.showToast(msg);
                }

                @Override
                public void onError(String throwableMsg) {
                    if (isViewAttached())
                        iCourseListView.showToast(throwableMsg);
                }

                @Override
                public void onComplete() {
                    if (isViewAttached()) {
                        iCourseListView.stopFrame();
                        iCourseListView.hideLoading();
                    }
                }
            });
    }
}
