/*
 * Callback contract with three methods: two take a RelativeContentQueryBean and one takes a
 * FolderQueryBean, so each result reaches its own handler.
 */
package com.ralbero.sdxf.main.portal.view.IView;

import com.ralbero.sdxf.base.baseMvp.BaseView;
import com.ralbero.sdxf.main.courseCenter.model.bean.FolderQueryBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;

public interface ITipMemberStudyView extends BaseView{

    void onGetRecommend(RelativeContentQueryBean recommendView);

    void onGetTV(FolderQueryBean tvView);

    void onGetTopical(RelativeContentQueryBean topicalView);
}
