/*
 * A single callback hands the implementing view the PartyInfoBean result.
 */
package com.ralbero.sdxf.main.eBranch.view.IView;

import com.ralbero.sdxf.base.baseMvp.BaseView;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyInfoBean;

public interface IBranchIntrView extends BaseView{
    void getBranchIntr(PartyInfoBean partyInfoBean);
}
