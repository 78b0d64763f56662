/*
 * Presenter for the branch editor that runs two independent requests: uploading an image file and
 * submitting the edited branch details. Each request starts only while a view is attached, and
 * every callback checks again before touching the view, since the view can be detached while a
 * request is in flight. Image upload results go back to the view as an icon id and icon string,
 * which a caller can then pass as iconId to submitBranchInfo. Both requests end by hiding the
 * loading indicator in onComplete; neither method shows it, so the caller is expected to do that.
 */
package com.ralbero.sdxf.main.personalCenter.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.personalCenter.modal.BranchEditModal;
import com.ralbero.sdxf.main.personalCenter.modal.FileUploadModal;
import com.ralbero.sdxf.main.personalCenter.modal.bean.FileUploadBean;
import com.ralbero.sdxf.main.personalCenter.view.IBranchEditView;
import com.ralbero.sdxf.main.portal.model.EmptyCallback;

import java.io.File;

/**
 * presenter for branch editor
 *
 */
public class BranchEditPresenter extends BasePresenter<IBranchEditView> {
    /**
     * Uploads the file at imagePath and, on success, hands the returned icon id and icon string to
     * the view; nothing is sent if no view is attached.
     */
    public void uploadImage(String imagePath) {
        if (isViewAttached()) {
            FileUploadModal.fileUpload(new File(imagePath), new EmptyCallback<FileUploadBean>() {
                @Override
                public void onSuccess(FileUploadBean data) {
                    if (isViewAttached()) {
                        // The icon id passed here is the value submitBranchInfo later takes as its
                        // iconId argument.
                        getView().onImageUploadSuccess(data.getIconId(), data.getIconString());
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (isViewAttached()) {
                        // Failure and error both show the same fixed message; the msg text from
                        // the upload is ignored in both cases.
                        getView().showToast("头像上传失败");
                    }
                }

                @Override
                public void onError(String msg) {
                    if (isViewAttached()) {
                        getView().showToast("头像上传失败");
                    }
                }

                @Override
                public void onComplete() {
                    // Hiding the loader in onComplete means it is cleared whether the upload
                    // succeeded or failed.
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                }
            });
        }
    }

    /**
     * submit changes to the server
     *
     * @param id      branch id
     * @param partyId party id
     * @param content content
     * @param iconId  icon id
     */
    public void submitBranchInfo(int id, String partyId, String content, int iconId) {
        if (isViewAttached()) {
            // Unlike the upload, server messages from a failed submit are shown to the user as
            // received.
            BranchEditModal.submitBranchInfo(id, partyId, content, iconId, new Callback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    if (isViewAttached()) {
                        getView().onSubmitSuccess();
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (isViewAttached()) {
                        getView().showToast(msg);
                    }
                }

                @Override
                public void onError(String msg) {
                    if (isViewAttached()) {
                        getView().showToast(msg);
                    }
                }

                @Override
                public void onComplete() {
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                }
            });
        }
    }
}
