/*
 * Supplies the search screen with hot keywords and a search history list. The history is held in
 * mHistoryData: it is loaded from SearchModel, changed in memory on each search or clear, then
 * written back through SearchModel and shown again in the view.
 */
package com.ralbero.sdxf.main.portal.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.main.portal.model.EmptyCallback;
import com.ralbero.sdxf.main.portal.model.SearchModel;
import com.ralbero.sdxf.main.portal.view.IView.ISearchView;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenter extends BasePresenter<ISearchView> {

    private List<String> mHistoryData = new ArrayList<>();

    /**
     * Hot keywords are a fixed local list delivered synchronously, and no request is made.
     */
    public void getSearchHot() {
        List<String> data = new ArrayList<>();
        data.add("11111");
        data.add("111111111");
        data.add("1111111111111");
        data.add("111111111111111111");
        getView().onSearchHotGet(data);
        getView().hideLoading();
    }

    public void getSearchHistory() {
        SearchModel.getSearchHistoryProper(new EmptyCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                // An empty or missing stored history leaves the view untouched; otherwise the
                // stored entries are appended to the in-memory list.
                if (data == null || data.size() == 0) return;
                mHistoryData.addAll(data);
                getView().onSearchHistoryGet(mHistoryData);
            }
        });
    }

    public void addSearchHistory(String keyword) {
        // Removing before inserting moves a repeated keyword to the front instead of duplicating
        // it: [a, b, c] plus b gives [b, a, c].
        mHistoryData.remove(keyword);
        mHistoryData.add(0, keyword);
        SearchModel.setSearchHistory(mHistoryData);
        getView().onSearchHistoryGet(mHistoryData);
    }

    public void clearSearchHistory() {
        mHistoryData.clear();
        // The emptied list is saved and shown, so the stored history is cleared as well.
        SearchModel.setSearchHistory(mHistoryData);
        getView().onSearchHistoryGet(mHistoryData);
    }

}
