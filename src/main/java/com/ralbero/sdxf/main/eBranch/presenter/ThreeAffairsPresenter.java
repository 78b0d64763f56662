/*
 * Loads a page of news of one type for a party through ThreeAffairsModel and hands it to
 * IThreeAffairsView. Only a response with at least one item reaches the view: the news list first,
 * then the total count. Failure and error messages are shown as toasts. onComplete ends both the
 * pull-to-refresh animation and the loading dialog.
 */
package com.ralbero.sdxf.main.eBranch.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.eBranch.model.ThreeAffairsModel;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyNewsListBean;
import com.ralbero.sdxf.main.eBranch.view.IView.IThreeAffairsView;

/**
 * 三务公开
 **/

public class ThreeAffairsPresenter extends BasePresenter {
    private IThreeAffairsView iThreeAffairsView;

    public ThreeAffairsPresenter(IThreeAffairsView iThreeAffairsView) {
        this.iThreeAffairsView = iThreeAffairsView;
    }

    /**
     * 获取三务公开列表
     */
    public void getThreeAffairs(String userId, String partyId, int newsType, int pageIndex) {
        if (isViewAttached()) {
            ThreeAffairsModel.getPartyNewsList(userId, partyId, newsType, pageIndex, "PARTY_NEWS_LIST", new Callback<PartyNewsListBean>() {
                @Override
                public void onSuccess(PartyNewsListBean data) {
                    // When items is 0 the view receives neither an empty list nor a zero total, so
                    // the rows and total from an earlier response stay as they were.
                    if (isViewAttached()&& data!=null && data.getItems()>0) {
                        iThreeAffairsView.getThreeAffairs(data.getNews());
                        iThreeAffairsView.setTotalSize(data.getItems());
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (isViewAttached()) {
                        iThreeAffairsView.showToast(msg);
                    }
                }

                @Override
                public void onError(String msg) {
                    if (isViewAttached()) {
                        iThreeAffairsView.showToast(msg);
                    }
                }

                @Override
                public void onComplete() {
                    if (isViewAttached()) {
                        iThreeAffairsView.stopFrame();
                        iThreeAffairsView.hideLoading();
                    }
                }
            });
        }
    }
}
