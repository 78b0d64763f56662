/*
 * Backs the branch search screen. It keeps a recent-search list in memory, saves it through
 * EBranchSearchModel, and runs paged content searches. The three history methods all change the
 * same mHistoryData list, save the whole list and hand it to the view. Only one search request
 * runs at a time, because isListLoading blocks new calls until onComplete.
 */
package com.ralbero.sdxf.main.eBranch.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.eBranch.model.EBranchSearchModel;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyNewsListBean;
import com.ralbero.sdxf.main.eBranch.view.IView.IEBranchSearchView;
import com.ralbero.sdxf.main.portal.model.EmptyCallback;

import java.util.ArrayList;
import java.util.List;

public class EBranchSearchPresenter extends BasePresenter{

    private IEBranchSearchView iEBranchSearchView;

    /**
     * Holds the newest entries first. The same list object is handed to the view each time, so the
     * view's reference reflects later changes.
     */
    private List<String> mHistoryData;

    public EBranchSearchPresenter(IEBranchSearchView iEBranchSearchView){

        mHistoryData = new ArrayList<>();

        this.iEBranchSearchView = iEBranchSearchView;

    }

    /**
     * 获取搜索记录
     */
    public void getSearchHistory() {

        EBranchSearchModel.getEBranchSearchHistory(new EmptyCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {

                // Null or empty stored history sends nothing to the view. Loaded entries are
                // appended after any entries already held.
                if (data != null && data.size() != 0) {

                    mHistoryData.addAll(data);

                    iEBranchSearchView.oneBranchSearchHistoryGet(mHistoryData);

                }
            }
        });
    }

    public void addEBranchSearchHistory(String data) {

        // Removing before inserting keeps each term once and moves a repeated term to the front:
        // from [a, b, c], adding b gives [b, a, c] and adding d gives [d, a, b, c].
        mHistoryData.remove(data);
        mHistoryData.add(0, data);
        EBranchSearchModel.setEBranchSearchHistory(mHistoryData);
        iEBranchSearchView.oneBranchSearchHistoryGet(mHistoryData);
    }

    public void clearSearchHistory() {

        mHistoryData.clear();

        // The empty list is saved too, so the history stays cleared after the next load.
        EBranchSearchModel.setEBranchSearchHistory(mHistoryData);

        iEBranchSearchView.oneBranchSearchHistoryGet(mHistoryData);

    }

    /**
     * 获取搜索列表
     * @param userId
     * @param partyId
     * @param keyWord
     * @param pageIndex
     */
    public void getSearchList(String userId, String partyId, String keyWord, int pageIndex){

        if(isViewAttached()){

            // 之前请求还没完成时不要重复请求
            if(!isListLoading){

                // Set before the call, so any further call is ignored until this request
                // completes.
                isListLoading = true;

                EBranchSearchModel.getPartyContentSearch(userId, partyId, keyWord, pageIndex,
                        "PARTY_CONTENT_SEARCH", new Callback<PartyNewsListBean>() {
                            @Override
                            public void onSuccess(PartyNewsListBean data) {

                                if(isViewAttached()) {

                                    // The result is forwarded without a null check.
                                    iEBranchSearchView.getPartContentSearch(data);

                                }
                            }

                            @Override
                            public void onFailure(String errorMsg) {

                                if(isViewAttached()) {

                                    iEBranchSearchView.onListGetError(errorMsg);
                                }
                            }

                            @Override
                            public void onError(String error) {

                                if(isViewAttached()) {

                                    iEBranchSearchView.onListGetError(error);
                                }

                            }

                            @Override
                            public void onComplete() {

                                if(isViewAttached()) {

                                    iEBranchSearchView.stopFrame();
                                    iEBranchSearchView.hideLoading();

                                }
                                // Reset outside the attach check, so a view that detaches
                                // mid-request does not leave searching blocked for later calls.
                                isListLoading = false;
                            }
                        });
            }

        }
    }

}
