/*
 * Extends BaseView with callbacks for a successful update, for fetched UserInfoBean data and for
 * an uploaded image.
 */
package com.ralbero.sdxf.main.personalCenter.view;

import com.ralbero.sdxf.base.baseMvp.BaseView;
import com.ralbero.sdxf.main.personalCenter.modal.bean.UserInfoBean;

public interface IPartyMemberEditView extends BaseView{

    void onUpdateSuccess();

    void onUserInfoData(UserInfoBean userInfoBean);

    /**
     * The int index ties the returned URL to one of several images.
     */
    void onImageUploadSuccess(int imageIndex,String imageUrl);

}
