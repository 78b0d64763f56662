/*
 * Loads one page of related content for a given code and passes it to onDataGet, with toasts on
 * failure and error. Completion both stops the pull-to-refresh and hides loading, which suits a
 * list that can be refreshed.
 */
package com.ralbero.sdxf.main.portal.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;
import com.ralbero.sdxf.main.portal.model.BaseQueryModel;
import com.ralbero.sdxf.main.portal.view.IView.ITipTopicalEduView;

public class TipTopicalEduPresenter extends BasePresenter<ITipTopicalEduView>{

    /**
     * No attachment check guards the call, so the request is always sent; only the callbacks test
     * isViewAttached before using the view.
     */
    public void getData(String code, int pageIndex) {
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
                    getView().stopRefresh();
                    getView().hideLoading();
                }
            }
        });
    }
}
