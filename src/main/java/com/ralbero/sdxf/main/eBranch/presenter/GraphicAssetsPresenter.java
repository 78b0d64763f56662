/*
 * Fetches one news article for the graphic-news view. getPartyNewsInfo shows the loading dialog,
 * asks GraphicAssetsModel for the article and sends the callback's outcome back to the view. Each
 * callback checks again that the view is still attached, because it can arrive after the screen is
 * gone. onComplete hides the dialog.
 */
package com.ralbero.sdxf.main.eBranch.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.eBranch.model.GraphicAssetsModel;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyNewsInfoBean;
import com.ralbero.sdxf.main.eBranch.view.IView.IGraphicAssetsView;

/**
 * 图文资讯
 **/

public class GraphicAssetsPresenter extends BasePresenter {
    private IGraphicAssetsView iGraphicAssetsView;

    public GraphicAssetsPresenter(IGraphicAssetsView iGraphicAssetsView) {
        this.iGraphicAssetsView = iGraphicAssetsView;
    }

    /**
     * 根据新闻id获取新闻内容
     */
    public void getPartyNewsInfo(String userId, String partyId, String newsId) {
        // With no attached view nothing happens at all, so no dialog is opened that no callback
        // would hide.
        if (isViewAttached()) {
            iGraphicAssetsView.showLoading(0);
            GraphicAssetsModel.getPartyNewsInfo(userId, partyId, newsId, "PARTY_NEWS_INFO", new Callback<PartyNewsInfoBean>() {
                @Override
                public void onSuccess(PartyNewsInfoBean data) {
                    // A null body is dropped without telling the view.
                    if (isViewAttached()&& data!=null) {
                        iGraphicAssetsView.getPartyNewsInfo(data);
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (isViewAttached()) {
                        iGraphicAssetsView.showToast(msg);
                    }
                }

                @Override
                public void onError(String msg) {
                    if (isViewAttached()) {
                        iGraphicAssetsView.showToast(msg);
                    }
                }

                @Override
                public void onComplete() {
                    if (isViewAttached()) {
                        iGraphicAssetsView.hideLoading();
                    }
                }
            });
        }
    }
}
