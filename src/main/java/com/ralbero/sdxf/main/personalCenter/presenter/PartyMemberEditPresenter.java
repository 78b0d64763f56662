/*
 * Drives a member edit screen with three requests: it uploads a local image file, loads a member's
 * profile by id, and saves the edited profile. The image upload hands the view an icon id and an
 * icon string, and uploadMemberInfo takes an icon id to save. Each request reports success through
 * its own view method, shows a message on failure and hides the loading indicator on completion.
 */
package com.ralbero.sdxf.main.personalCenter.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.personalCenter.modal.FileUploadModal;
import com.ralbero.sdxf.main.personalCenter.modal.PartyMemberModal;
import com.ralbero.sdxf.main.personalCenter.modal.UserInfoModal;
import com.ralbero.sdxf.main.personalCenter.modal.bean.FileUploadBean;
import com.ralbero.sdxf.main.personalCenter.modal.bean.UserInfoBean;
import com.ralbero.sdxf.main.personalCenter.modal.bean.UserUpdateRequest;
import com.ralbero.sdxf.main.personalCenter.view.IPartyMemberEditView;
import com.ralbero.sdxf.main.portal.model.EmptyCallback;

import java.io.File;

public class PartyMemberEditPresenter extends BasePresenter<IPartyMemberEditView> {

    /**
     * The path is wrapped in a File and passed to the upload model as is.
     */
    public void uploadImage(String path) {
        if (!isViewAttached())
            return;
        // Uses EmptyCallback rather than Callback and overrides its success, failure, error and
        // completion methods here.
        FileUploadModal.fileUpload(new File(path), new EmptyCallback<FileUploadBean>() {
            @Override
            public void onSuccess(FileUploadBean data) {
                if (isViewAttached())
                    getView().onImageUploadSuccess(data.getIconId(), data.getIconString());
            }

            @Override
            public void onFailure(String msg) {
                // Both failure paths ignore the server's msg and show the same fixed
                // upload-failure text.
                if (isViewAttached())
                    getView().showToast("头像上传失败");
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached())
                    getView().showToast("头像上传失败");
            }

            @Override
            public void onComplete() {
                if (isViewAttached())
                    getView().hideLoading();
            }
        });
    }

    /**
     * Loads the profile for whatever id the caller passes, not the logged-in user's, so no login
     * lookup is needed.
     */
    public void getMemberInfo(int userId) {
        if (!isViewAttached())
            return;
        UserInfoModal.getUserInfoProper(userId, new Callback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean data) {
                if (isViewAttached())
                    getView().onUserInfoData(data);
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached())
                    getView().showToast(msg);
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached())
                    getView().showToast(msg);
            }

            @Override
            public void onComplete() {
                if (isViewAttached())
                    getView().hideLoading();
            }
        });
    }

    /**
     * Copies the six edited values into one update request; the occupation goes in as an int job
     * value, and the code and role strings fill the garde and partyHouse fields.
     */
    public void uploadMemberInfo(int userId, int iconDd, String name, int occupation, String code, String role) {
        if (!isViewAttached())
            return;
        UserUpdateRequest request = new UserUpdateRequest();
        request.setUserId(userId);
        request.setIconId(iconDd);
        request.setUserName(name);
        request.setJob(occupation);
        request.setGarde(code);
        request.setPartyHouse(role);
        // On success the view receives only a signal, with no data sent back.
        PartyMemberModal.memberUpdate(request, new Callback<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (isViewAttached())
                    getView().onUpdateSuccess();
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached())
                    getView().showToast(msg);
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached())
                    getView().showToast(msg);
            }

            @Override
            public void onComplete() {
                // Runs on every outcome, so the indicator closes whether the update succeeded or
                // not.
                if (isViewAttached())
                    getView().hideLoading();
            }
        });
    }

}
