/*
 * Requests one content list and gives it to onGetData, showing failure and error messages as
 * toasts and hiding loading on completion. The request is skipped if no view is attached, and
 * every callback re-checks attachment since the reply comes back later.
 */
package com.ralbero.sdxf.main.portal.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;
import com.ralbero.sdxf.main.portal.model.BaseQueryModel;
import com.ralbero.sdxf.main.portal.view.IView.ITipOnlineSurveyView;

public class TipOnlineSurveyPresenter extends BasePresenter<ITipOnlineSurveyView> {


    public void getData() {
        if (!isViewAttached()) {
            return;
        }
        // The code argument is a fixed empty string, so every call sends the same request.
        BaseQueryModel.queryRelativeContentProper("", new Callback<RelativeContentQueryBean>() {

            @Override
            public void onSuccess(RelativeContentQueryBean data) {
                if (isViewAttached()) {
                    getView().onGetData(data);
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
