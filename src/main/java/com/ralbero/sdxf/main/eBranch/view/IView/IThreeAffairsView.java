/*
 * ThreeAffairsActivity implements this: getThreeAffairs receives the page for the current
 * pageIndex, setTotalSize bounds load-more, and stopFrame ends pull-to-refresh.
 */
package com.ralbero.sdxf.main.eBranch.view.IView;

import com.ralbero.sdxf.base.baseMvp.BaseView;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyNewsListBean;

import java.util.List;

public interface IThreeAffairsView extends BaseView{
    void getThreeAffairs(List<PartyNewsListBean.NewsBean> list);

    void setTotalSize(int totalSize);

    void stopFrame();
}
