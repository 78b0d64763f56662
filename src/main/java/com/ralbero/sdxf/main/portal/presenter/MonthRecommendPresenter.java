/*
 * Loads one page of content for folder "1159" and delivers it to the month-recommendation view.
 * Failures and errors become toasts, and completion hides the loading indicator.
 */
package com.ralbero.sdxf.main.portal.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;
import com.ralbero.sdxf.main.portal.model.BaseQueryModel;
import com.ralbero.sdxf.main.portal.view.IView.IMonthRecommendView;

public class MonthRecommendPresenter extends BasePresenter<IMonthRecommendView> {

    public void getData(int pageIndex) {
        if(!isViewAttached()) return;
        // pageIndex is passed on unchanged. This presenter keeps no paging state, so the caller
        // tracks which page comes next.
        BaseQueryModel.queryRelativeContentProper("1159", pageIndex, new Callback<RelativeContentQueryBean>() {
            @Override
            public void onSuccess(RelativeContentQueryBean data) {
                if(isViewAttached()) getView().onDataGet(data);
            }

            @Override
            public void onFailure(String msg) {
                if(isViewAttached()) getView().showToast(msg);
            }

            @Override
            public void onError(String msg) {
                if(isViewAttached()) getView().showToast(msg);
            }

            @Override
            public void onComplete() {
                if(isViewAttached()) getView().hideLoading();
            }
        });
    }

}
