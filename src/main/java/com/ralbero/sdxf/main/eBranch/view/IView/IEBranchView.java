/*
 * One view takes several separate results: a task list, notice data, PartyInfoBean, a page of news
 * items, study info, the total count for paging, and the refresh-ending stopFrame.
 * interfaceComplete is a separate callback that carries no data, so any use it has depends on when
 * the presenter calls it.
 */
package com.ralbero.sdxf.main.eBranch.view.IView;

import com.ralbero.sdxf.base.baseMvp.BaseView;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyInfoBean;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyNewsListBean;
import com.ralbero.sdxf.main.eBranch.model.bean.UserMsgListBean;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyInfoBean;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyListBean;

import java.util.List;

public interface IEBranchView extends BaseView {
    void getMyTask(List<StudyListBean.StudyBean> datas);

    void getEbranchNotice(UserMsgListBean userMsgListBean);

    void getBranchIntr(PartyInfoBean partyInfoBean);

    void getEBranchDyna(List<PartyNewsListBean.NewsBean> datas);

    void setTotalSize(int totalSize);
    void stopFrame();
    void getStudyInfo(StudyInfoBean infoBean);

    void interfaceComplete();
}
