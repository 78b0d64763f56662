/*
 * Backs a user profile screen: it loads the logged-in user's details, uploads a new avatar image,
 * and saves edited profile fields. The three methods are independent requests. Each callback
 * re-checks that the view is attached before touching it, and each request hides the loading
 * indicator when it completes. uploadImage gives the view an icon id and updateUserInfo takes one,
 * so a new avatar is saved by passing the uploaded id into the update. loadUserInfo and
 * updateUserInfo read the user id from LoginModal, so login info must be present.
 */
package com.ralbero.sdxf.main.personalCenter.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.personalCenter.modal.FileUploadModal;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.main.personalCenter.modal.PartyMemberModal;
import com.ralbero.sdxf.main.personalCenter.modal.UserInfoModal;
import com.ralbero.sdxf.main.personalCenter.modal.bean.FileUploadBean;
import com.ralbero.sdxf.main.personalCenter.modal.bean.UserInfoBean;
import com.ralbero.sdxf.main.personalCenter.modal.bean.UserUpdateRequest;
import com.ralbero.sdxf.main.personalCenter.view.IUserInfoView;
import com.ralbero.sdxf.main.portal.model.EmptyCallback;

import java.io.File;

public class UserInfoPresenter extends BasePresenter<IUserInfoView> {

    /**
     * This uses the same flow as the news editor's upload. Both failure kinds show a fixed
     * avatar-upload-failed toast, and on success the view gets the icon id and icon string.
     */
    public void uploadImage(String filePath){
        if(!isViewAttached()) return;
        FileUploadModal.fileUpload(new File(filePath), new EmptyCallback<FileUploadBean>() {
            @Override
            public void onSuccess(FileUploadBean data) {
                if(!isViewAttached()) return;
                getView().onImageUploadSuccess(data.getIconId(),data.getIconString());
            }

            @Override
            public void onFailure(String msg) {
                if(!isViewAttached()) return;
                getView().showToast("头像上传失败");
            }

            @Override
            public void onError(String msg) {
                if(!isViewAttached()) return;
                getView().showToast("头像上传失败");
            }

            @Override
            public void onComplete() {
                if(!isViewAttached()) return;
                getView().hideLoading();
            }
        });
    }

    public void loadUserInfo(){
        if(!isViewAttached()) return;
        // The fetched UserInfoBean is handed to the view as is; failures show the server's message
        // as a toast.
        UserInfoModal.getUserInfoProper(LoginModal.getLoginInfo().getUserId(), new Callback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean data) {
                if(!isViewAttached()) return;
                getView().onUserInfoData(data);
            }

            @Override
            public void onFailure(String msg) {
                if(!isViewAttached()) return;
                getView().showToast(msg);
            }

            @Override
            public void onError(String msg) {
                if(!isViewAttached()) return;
                getView().showToast(msg);
            }

            @Override
            public void onComplete() {
                if(!isViewAttached()) return;
                getView().hideLoading();
            }
        });
    }
    
    /**
     * iconId is boxed, so a caller may pass null; the request holds whatever values are given, and
     * date is stored as the party date.
     */
    public void updateUserInfo(Integer iconId,String mobile,String email,String date){
        if(!isViewAttached()) return;
        UserUpdateRequest userUpdateRequest = new UserUpdateRequest();
        userUpdateRequest.setUserId(LoginModal.getLoginInfo().getUserId());
        userUpdateRequest.setIconId(iconId);
        userUpdateRequest.setMobile(mobile);
        userUpdateRequest.setEmail(email);
        userUpdateRequest.setPartyDate(date);
        // Success only calls onUserUpdateSuccess; the view gets no updated data and can refresh it
        // through loadUserInfo.
        PartyMemberModal.memberUpdate(userUpdateRequest, new Callback<Object>() {
            @Override
            public void onSuccess(Object data) {
                if(!isViewAttached()) return;
                getView().onUserUpdateSuccess();
            }

            @Override
            public void onFailure(String msg) {
                if(!isViewAttached()) return;
                getView().showToast(msg);
            }

            @Override
            public void onError(String msg) {
                if(!isViewAttached()) return;
                getView().showToast(msg);
            }

            @Override
            public void onComplete() {
                if(!isViewAttached()) return;
                getView().hideLoading();
            }
        });
    }


}
