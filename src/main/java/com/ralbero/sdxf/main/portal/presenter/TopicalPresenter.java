/*
 * Loads content for a code paired with a channel code through BaseQueryModel.queryContentProper
 * and hands it to onGetData, showing toasts on failure and error and hiding loading on completion.
 * Nothing is sent while no view is attached, and each callback checks again.
 */
package com.ralbero.sdxf.main.portal.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.courseCenter.model.bean.ContentQueryBean;
import com.ralbero.sdxf.main.portal.model.BaseQueryModel;
import com.ralbero.sdxf.main.portal.view.IView.ITopicalView;

public class TopicalPresenter extends BasePresenter<ITopicalView> {


    public void getData(String code, String channelCode) {
        if (!isViewAttached()) {
            return;
        }

        BaseQueryModel.queryContentProper(code, channelCode, new Callback<ContentQueryBean>() {
            @Override
            public void onSuccess(ContentQueryBean data) {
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
