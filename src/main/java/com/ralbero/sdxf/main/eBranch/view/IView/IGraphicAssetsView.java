/*
 * A single callback delivers a PartyNewsInfoBean result to the implementing view.
 */
package com.ralbero.sdxf.main.eBranch.view.IView;

import com.ralbero.sdxf.base.baseMvp.BaseView;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyNewsInfoBean;

public interface IGraphicAssetsView extends BaseView{
    void getPartyNewsInfo(PartyNewsInfoBean partyNewsInfoBean);
}
