/*
 * Search callbacks deliver the whole PartyNewsListBean result, a list of history strings, the
 * refresh-ending stopFrame, and an error message when a list request fails.
 */
package com.ralbero.sdxf.main.eBranch.view.IView;

import com.ralbero.sdxf.base.baseMvp.BaseView;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyNewsListBean;

import java.util.List;

public interface IEBranchSearchView extends BaseView{
    void getPartContentSearch(PartyNewsListBean partyNewsListBean);

    void oneBranchSearchHistoryGet(List<String> data);
    void stopFrame();
    void onListGetError(String err);
}
