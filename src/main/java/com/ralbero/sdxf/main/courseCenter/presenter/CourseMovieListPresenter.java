/*
 * Runs the requests behind a single course video screen and passes their results to an
 * ICourseMovieView. Each public method starts one request through a static CourseTvVideoModel call
 * and hands it a Callback that decides what the view sees: data on success, the model's message as
 * a toast on failure or error, and nothing on completion. The presenter keeps no state besides the
 * view reference set at construction. Every callback checks isViewAttached() again before it
 * touches the view, so results that arrive when no view is attached are dropped. The methods do
 * not depend on each other and may be called in any order.
 */
package com.ralbero.sdxf.main.courseCenter.presenter;

import com.erongdu.wireless.network.entity.Response.ResponseMessage;
import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.courseCenter.model.CourseTvVideoModel;
import com.ralbero.sdxf.main.courseCenter.model.bean.ContentQueryBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.ContentUrlQueryBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;
import com.ralbero.sdxf.main.courseCenter.view.IView.ICourseMovieView;

public class CourseMovieListPresenter extends BasePresenter {
    /**
     * View that receives every result and toast; it is set once in the constructor and never
     * reassigned here.
     */
    private ICourseMovieView iCourseMovieView;

    public CourseMovieListPresenter(ICourseMovieView iCourseMovieView) {
        this.iCourseMovieView = iCourseMovieView;
    }

    /**
     * Requests the content detail for code within columnCode and site_Code, passing the fixed tag
     * "CONTENT_QUERY" to the model. No request is sent if the view is not attached at call time.
     */
    public void getCourseMovie(String code, String columnCode, String site_Code) {

        if (isViewAttached()) {
            CourseTvVideoModel.getTvVideo(code, columnCode, site_Code, "CONTENT_QUERY", new Callback<ContentQueryBean>() {
                @Override
                public void onSuccess(ContentQueryBean bean) {
                    // Checked again because the callback may run after the view has gone; the
                    // outer check only covers the moment the request is made.
                    if (isViewAttached()) {
                        // An item count of zero sends nothing to the view, so whatever it already
                        // shows stays in place. A count of 3 passes the whole bean on.
                        if (bean.getItems() > 0) {
                            iCourseMovieView.getCourseMovie(bean);
                        }
                    }
                }

                // Failure and error are handled the same way: the model's message is shown as a
                // toast, unchanged.
                @Override
                public void onFailure(String message) {
                    if (isViewAttached()) {
                        iCourseMovieView.showToast(message);
                    }
                }

                @Override
                public void onError(String message) {
                    if (isViewAttached()) {
                        iCourseMovieView.showToast(message);
                    }
                }

                @Override
                public void onComplete() {

                    if (isViewAttached()) {
                    }
                }
            });
        }
    }

    /**
     * Loads content related to code. Only the content list reaches the view, not the wrapper bean,
     * and only when the item count is above zero.
     */
    public void getCourseLikeMovieList(String code, String siteCode) {

        if (isViewAttached()) {
            CourseTvVideoModel.getLikeTvList(code, siteCode, "RELATIVE_CONTENT_QUERY", new Callback<RelativeContentQueryBean>() {
                @Override
                public void onSuccess(RelativeContentQueryBean bean) {
                    if (isViewAttached()) {
                        if (bean.getItems() > 0) {
                            iCourseMovieView.getCourseLikeMoiveList(bean.getContent());
                        }
                    }
                }

                @Override
                public void onFailure(String message) {
                    if (isViewAttached()) {
                        iCourseMovieView.showToast(message);
                    }
                }

                @Override
                public void onError(String message) {
                    if (isViewAttached()) {
                        iCourseMovieView.showToast(message);
                    }
                }

                @Override
                public void onComplete() {

                    if (isViewAttached()) {
                    }
                }
            });
        }
    }
    /**
     * Fetches the play URLs for one item. Unlike the list requests, an empty result is reported to
     * the user instead of being silently dropped.
     */
    public void getMoviePlayUrl(String code, String columnCode, String siteCode) {
        if (isViewAttached()) {
            CourseTvVideoModel.getTvPlayUrl(code, columnCode, siteCode, "CONTENT_URL_QUERY", new Callback<ContentUrlQueryBean.PlayUrlsBean>() {
                @Override
                public void onSuccess(ContentUrlQueryBean.PlayUrlsBean bean) {
                    if (isViewAttached()) {
                        // The null check comes first, so getPlayUrl() is only called on a real
                        // bean. A bean with one URL goes to the view; a bean with zero URLs takes
                        // the else branch and shows a fixed toast.
                        if (bean != null && bean.getPlayUrl().size() > 0) {
                            iCourseMovieView.getMoviePlayUrl(bean);
                        } else {
                            iCourseMovieView.showToast("播放地址为空");
                        }
                    }
                }

                @Override
                public void onFailure(String message) {
                    if (isViewAttached()) {
                        iCourseMovieView.showToast(message);
                    }
                }

                @Override
                public void onError(String message) {

                    if (isViewAttached()) {
                        iCourseMovieView.showToast(message);
                    }
                }

                @Override
                public void onComplete() {

                    if (isViewAttached()) {
                    }
                }
            });
        }
    }

    /**
     * Sends a favourite change for contentId with the given status. The confirmation toast depends
     * only on the status the caller passed, not on the response body: "0" gives one fixed message,
     * "1" gives another, and any other value shows nothing.
     */
    public void getUserContentFavor(String userId, String columnId, String contentId, String status, String contentType, String siteId) {
        if (isViewAttached()) {
            CourseTvVideoModel.getUserContentFavor(userId, columnId, contentId, status, contentType, siteId, "USER_CONTENT_FAVOR", new Callback<ResponseMessage>() {
                @Override
                public void onSuccess(ResponseMessage bean) {
                    if (isViewAttached()) {
                        if (status.equals("0")) {
                            iCourseMovieView.showToast("取消收藏");
                        }
                        if (status.equals("1")) {
                            iCourseMovieView.showToast("收藏成功");
                        }
                    }
                }

                @Override
                public void onFailure(String message) {
                    if (isViewAttached()) {
                        iCourseMovieView.showToast(message);
                    }
                }

                @Override
                public void onError(String message) {

                    if (isViewAttached()) {
                        iCourseMovieView.showToast(message);
                    }
                }

                @Override
                public void onComplete() {

                    if (isViewAttached()) {
                    }
                }
            });
        }
    }
}
