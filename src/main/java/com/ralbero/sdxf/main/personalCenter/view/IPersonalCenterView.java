/*
 * Extends BaseView with the broadest set of callbacks in this package: user info, watch history, a
 * message flag, image upload and icon update results, party news and party spirit data.
 */
package com.ralbero.sdxf.main.personalCenter.view;

import com.ralbero.sdxf.base.baseMvp.BaseView;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyNewsListBean;
import com.ralbero.sdxf.main.personalCenter.modal.bean.PartySpiritBean;
import com.ralbero.sdxf.main.personalCenter.modal.bean.UserInfoBean;
import com.ralbero.sdxf.main.personalCenter.modal.bean.UserPlayListBean;

public interface IPersonalCenterView extends BaseView {

    void onUserInfo(UserInfoBean userInfoBean);

    void onGetWatchHistory(UserPlayListBean userPlayListBean);

    /**
     * Receives only a boolean flag, not any message content.
     */
    void onMessage(boolean isMessage);

    /**
     * The int index ties the returned URL to one of several images. The icon update is reported
     * separately through onIconUpdateSuccess.
     */
    void onImageUploadSuccess(int imageIndex,String imageUrl);

    void onIconUpdateSuccess();

    /**
     * Takes the same PartyNewsListBean that IThreeServiceView receives.
     */
    void pnGetPartyNews(PartyNewsListBean partyNewsListBean);

    void onGetPartySpirit(PartySpiritBean partySpiritBean);

}
