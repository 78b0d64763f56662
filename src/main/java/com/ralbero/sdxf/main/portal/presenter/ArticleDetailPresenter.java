/*
 * Loads one content item for the article detail screen through BaseQueryModel and passes it to the
 * attached view. On success the view gets the data, a failure or error shows the message as a
 * toast, and completion hides the loading indicator.
 */
package com.ralbero.sdxf.main.portal.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.courseCenter.model.bean.ContentQueryBean;
import com.ralbero.sdxf.main.portal.model.BaseQueryModel;
import com.ralbero.sdxf.main.portal.view.IView.IArticleDetailView;

public class ArticleDetailPresenter extends BasePresenter<IArticleDetailView> {

    public void getData(String contentCode, String channelCode) {
        if (!isViewAttached()) return;
        BaseQueryModel.queryContentProper(contentCode, channelCode, new Callback<ContentQueryBean>() {
            @Override
            public void onSuccess(ContentQueryBean data) {
                // Each callback checks attachment again because the reply can arrive after the
                // view has detached.
                if (isViewAttached()) getView().onDataGet(data);
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) getView().showToast(msg);
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) getView().showToast(msg);
            }

            @Override
            public void onComplete() {
                if (isViewAttached()) getView().hideLoading();
            }
        });
    }

}
