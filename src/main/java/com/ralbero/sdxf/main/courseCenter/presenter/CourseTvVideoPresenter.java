/*
 * Drives a TV-series style course screen: it loads the series content, related items and
 * per-episode play URLs, and sends favourite changes, all through static CourseTvVideoModel calls
 * whose results go to an ICourseTvVideoView. Each callback checks isViewAttached() again, forwards
 * data on success and shows the model's message as a toast on failure or error. The play-URL
 * request also carries the caller's list position, which is handed back to the view only after a
 * usable URL set has arrived. Apart from the view reference, no state is kept between calls.
 */
package com.ralbero.sdxf.main.courseCenter.presenter;

import com.erongdu.wireless.network.entity.Response.ResponseMessage;
import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.courseCenter.model.CourseTvVideoModel;
import com.ralbero.sdxf.main.courseCenter.model.bean.ContentQueryBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.ContentUrlQueryBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;
import com.ralbero.sdxf.main.courseCenter.view.IView.ICourseTvVideoView;

public class CourseTvVideoPresenter extends BasePresenter {
    /**
     * View receiving content, play URLs, the chosen position and toasts; it is set once in the
     * constructor.
     */
    private ICourseTvVideoView iCourseTvVideoView;

    public CourseTvVideoPresenter(ICourseTvVideoView iCourseTvVideoView) {
        this.iCourseTvVideoView = iCourseTvVideoView;
    }

    /**
     * Content query for code in columnCode and site_Code. The whole bean goes to getCourseTv only
     * when it reports at least one item.
     */
    public void getCourseTvList(String code, String columnCode, String site_Code) {

        if (isViewAttached()) {
            CourseTvVideoModel.getTvVideo(code, columnCode, site_Code, "CONTENT_QUERY", new Callback<ContentQueryBean>() {
                @Override
                public void onSuccess(ContentQueryBean bean) {
                    if (isViewAttached()) {
                        // A zero count sends nothing, so the view keeps its previous list and no
                        // toast is shown.
                        if (bean.getItems() > 0) {
                            iCourseTvVideoView.getCourseTv(bean);
                        }
                    }
                }

                @Override
                public void onFailure(String message) {
                    if (isViewAttached()) {
                        iCourseTvVideoView.showToast(message);
                    }
                }

                @Override
                public void onError(String message) {
                    if (isViewAttached()) {
                        iCourseTvVideoView.showToast(message);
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
     * Related-content request. For a positive item count it forwards only bean.getContent();
     * otherwise the view is not called.
     */
    public void getCourseLikeTvList(String code, String siteCode) {

        if (isViewAttached()) {
            CourseTvVideoModel.getLikeTvList(code, siteCode, "RELATIVE_CONTENT_QUERY", new Callback<RelativeContentQueryBean>() {
                @Override
                public void onSuccess(RelativeContentQueryBean bean) {
                    if (isViewAttached()) {
                        if (bean.getItems() > 0) {
                            iCourseTvVideoView.getCourseLikeTvList(bean.getContent());
                        }
                    }
                }

                @Override
                public void onFailure(String message) {
                    if (isViewAttached()) {
                        iCourseTvVideoView.showToast(message);
                    }
                }

                @Override
                public void onError(String message) {
                    if (isViewAttached()) {
                        iCourseTvVideoView.showToast(message);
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
     * pos is captured by the callback so the view can mark which entry was picked once its URLs
     * load. It is not sent to the model.
     */
    public void getTvPlayUrl(final String code, String columnCode, String siteCode, final int pos) {
        if (isViewAttached()) {
            CourseTvVideoModel.getTvPlayUrl(code, columnCode, siteCode, "CONTENT_URL_QUERY", new Callback<ContentUrlQueryBean.PlayUrlsBean>() {
                @Override
                public void onSuccess(ContentUrlQueryBean.PlayUrlsBean bean) {
                    if (isViewAttached()) {
                        if (bean != null && bean.getPlayUrl().size() > 0) {
                            // The URLs are delivered before setChoosePos, so the view has the new
                            // play data when the selection moves. For an empty or null result
                            // setChoosePos is never called, and the earlier selection stays.
                            iCourseTvVideoView.getTvPlayUrl(bean);
                            iCourseTvVideoView.setChoosePos(pos);
                        } else {
                            // The same fixed empty-address toast as in the other presenters, shown
                            // for a null bean or an empty URL list.
                            iCourseTvVideoView.showToast("播放地址为空");
                        }
                    }
                }

                @Override
                public void onFailure(String message) {
                    if (isViewAttached()) {
                        iCourseTvVideoView.showToast(message);
                    }
                }

                @Override
                public void onError(String message) {

                    if (isViewAttached()) {
                        iCourseTvVideoView.showToast(message);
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
     * Favourite toggle for contentId. After success the toast comes from status alone ("0" and "1"
     * each map to a fixed message, anything else is silent), not from the response.
     */
    public void getUserContentFavor(String userId, String columnId, String contentId, String status, String contentType, String siteId) {
        if (isViewAttached()) {
            CourseTvVideoModel.getUserContentFavor(userId, columnId, contentId, status, contentType, siteId, "USER_CONTENT_FAVOR", new Callback<ResponseMessage>() {
                @Override
                public void onSuccess(ResponseMessage bean) {
                    if (isViewAttached()) {
                        if (status.equals("0")) {
                            iCourseTvVideoView.showToast("取消收藏");
                        }
                        if (status.equals("1")) {
                            iCourseTvVideoView.showToast("收藏成功");
                        }
                    }
                }

                @Override
                public void onFailure(String message) {
                    if (isViewAttached()) {
                        iCourseTvVideoView.showToast(message);
                    }
                }

                @Override
                public void onError(String message) {

                    if (isViewAttached()) {
                        iCourseTvVideoView.showToast(message);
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
