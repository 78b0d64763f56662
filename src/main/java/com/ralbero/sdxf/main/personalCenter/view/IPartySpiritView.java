/*
 * Extends BaseView with two data callbacks, one taking a PartySpiritBean and one taking a
 * UserInfoBean, the same signature IUserInfoView and IPartyMemberEditView declare.
 */
package com.ralbero.sdxf.main.personalCenter.view;

import com.ralbero.sdxf.base.baseMvp.BaseView;
import com.ralbero.sdxf.main.personalCenter.modal.bean.PartySpiritBean;
import com.ralbero.sdxf.main.personalCenter.modal.bean.UserInfoBean;

public interface IPartySpiritView extends BaseView{

    void onPartySpiritData(PartySpiritBean partySpiritData);

    void onUserInfoData(UserInfoBean userInfoBean);

}
