/*
 * Drives an editing screen for party news items: it uploads a chosen image file and submits a news
 * entry built from form values and the logged-in user's ids. The upload hands the view an icon id
 * and icon string, and addNews takes an icon id, so an uploaded image can be attached to the
 * entry. Every callback first checks that the view is still attached, so replies that arrive after
 * the screen is gone are dropped. onComplete hides the loading indicator.
 */
package com.ralbero.sdxf.main.personalCenter.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.personalCenter.modal.FileUploadModal;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.main.personalCenter.modal.PartyNewsModal;
import com.ralbero.sdxf.main.personalCenter.modal.bean.FileUploadBean;
import com.ralbero.sdxf.main.personalCenter.modal.bean.PartyNewsAddRequest;
import com.ralbero.sdxf.main.personalCenter.view.IThreeServiceEditView;
import com.ralbero.sdxf.main.portal.model.EmptyCallback;

import java.io.File;

public class ThreeServiceEditPresenter extends BasePresenter<IThreeServiceEditView> {

    /**
     * Both failure paths show the same fixed avatar-upload-failed toast and drop the server
     * message; hiding the loader is left to onComplete.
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


    /**
     * The user and party ids come from the stored login info, so a logged-in user is required. The
     * user id is sent as a string, while the party id is passed as the login info returns it.
     */
    public void addNews(int newType,String title,int iconId,String content,String time){

        PartyNewsAddRequest partyNewsAddRequest = new PartyNewsAddRequest();
        partyNewsAddRequest.setUserId(String.valueOf(LoginModal.getLoginInfo().getUserId()));
        partyNewsAddRequest.setPartyId(LoginModal.getLoginInfo().getPartyId());
        partyNewsAddRequest.setTitle(title);
        partyNewsAddRequest.setIconId(iconId);
        partyNewsAddRequest.setContent(content);
        partyNewsAddRequest.setPublishTime(time);
        partyNewsAddRequest.setNewsType(newType);

        // Failure and error messages are shown as toasts unchanged; success only notifies the view
        // and ignores the response body.
        PartyNewsModal.newsAdd(partyNewsAddRequest, new Callback<Object>() {
            @Override
            public void onSuccess(Object data) {
                if(!isViewAttached()) return;
                getView().onNewsAddSuccess();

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
