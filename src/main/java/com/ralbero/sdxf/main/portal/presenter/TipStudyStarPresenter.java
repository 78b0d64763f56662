/*
 * Loads one page of related content for a caller-given code and passes it to onDataGet, with
 * toasts for failure and error and hideLoading on completion. The request is sent only while a
 * view is attached, and each callback checks attachment again before touching the view.
 */
package com.ralbero.sdxf.main.portal.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;
import com.ralbero.sdxf.main.portal.model.BaseQueryModel;
import com.ralbero.sdxf.main.portal.view.IView.ITipSudyStarView;

public class TipStudyStarPresenter extends BasePresenter<ITipSudyStarView> {

    /**
     * pageIndex goes straight to the model; choosing and advancing pages is left to the caller.
     */
    public void getData(String code, int pageIndex) {
        if (isViewAttached()) {
            BaseQueryModel.queryRelativeContentProper(code, pageIndex, new Callback<RelativeContentQueryBean>() {
                @Override
                public void onSuccess(RelativeContentQueryBean data) {
                    if (isViewAttached()) {
                        getView().onDataGet(data);
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (isViewAttached()) {
                        getView().showToast(msg);
                    }
                }

                @Override
                public void onError(String msg) {
                    if (isViewAttached()) {
                        getView().showToast(msg);
                    }
                }

                @Override
                public void onComplete() {
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                }
            });
        }
    }
}
