/*
 * Builds on BaseRefreshView and adds callbacks for a list error message, a fetched
 * PartyNewsListBean and a successful delete.
 */
package com.ralbero.sdxf.main.personalCenter.view;

import com.ralbero.sdxf.base.baseMvp.BaseRefreshView;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyNewsListBean;

public interface IThreeServiceView extends BaseRefreshView{

    void onListGetError(String message);

    void onNewsListGet(PartyNewsListBean partyNewsListBean);

    void onNewsDeleteSuccess();

}
