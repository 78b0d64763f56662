/*
 * Queries topical content through TopicalModel using a parent code, folder code, keyword, sign and
 * page index, and passes the result to onGetData. Failure and error become toasts, and completion
 * stops refresh and hides loading.
 */
package com.ralbero.sdxf.main.portal.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.portal.model.TopicalModel;
import com.ralbero.sdxf.main.portal.model.bean.TopicalQueryBean;
import com.ralbero.sdxf.main.portal.view.IView.ITopicalFragmentView;

public class TopicalFragmentPresenter extends BasePresenter<ITopicalFragmentView> {

    /**
     * All five filters are forwarded unchanged; the request is sent even when no view is attached,
     * and only the callbacks check.
     */
    public void getData(String parentCode, String folderCode,String keyword,String sign, int pageIndex) {
        TopicalModel.queryTopicalRelativeContentProper(parentCode, folderCode,keyword, sign,pageIndex, new Callback<TopicalQueryBean>() {
            @Override
            public void onSuccess(TopicalQueryBean data) {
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
                    getView().stopRefresh();
                    getView().hideLoading();
                }
            }
        });
    }
}
