/*
 * Drives a personal-center screen. It reads the stored login from LoginModal and uses its user id
 * to fetch the profile, party-spirit data, party news, unread-message state and watch history;
 * party news also uses the party id. Every request checks that a view is attached before it starts
 * and again when its callback fires, so results reach only a live view. Changing the avatar takes
 * two calls in order: uploadImage sends the file and hands the new icon id to the view, then
 * updateUserIcon saves that id on the member record.
 */
package com.ralbero.sdxf.main.personalCenter.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.eBranch.model.ThreeAffairsModel;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyNewsListBean;
import com.ralbero.sdxf.main.personalCenter.modal.FileUploadModal;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.main.personalCenter.modal.MessageModal;
import com.ralbero.sdxf.main.personalCenter.modal.PartyMemberModal;
import com.ralbero.sdxf.main.personalCenter.modal.PartySpiritModal;
import com.ralbero.sdxf.main.personalCenter.modal.UserInfoModal;
import com.ralbero.sdxf.main.personalCenter.modal.UserPlayModal;
import com.ralbero.sdxf.main.personalCenter.modal.bean.FileUploadBean;
import com.ralbero.sdxf.main.personalCenter.modal.bean.LoginBean;
import com.ralbero.sdxf.main.personalCenter.modal.bean.MessageListBean;
import com.ralbero.sdxf.main.personalCenter.modal.bean.PartySpiritBean;
import com.ralbero.sdxf.main.personalCenter.modal.bean.UserInfoBean;
import com.ralbero.sdxf.main.personalCenter.modal.bean.UserPlayListBean;
import com.ralbero.sdxf.main.personalCenter.modal.bean.UserUpdateRequest;
import com.ralbero.sdxf.main.personalCenter.view.IPersonalCenterView;
import com.ralbero.sdxf.main.portal.model.EmptyCallback;

import java.io.File;

public class PersonalCenterPresenter extends BasePresenter<IPersonalCenterView> {

    /**
     * Login state is derived, not stored: a non-null LoginModal record counts as logged in.
     */
    public boolean isLoginIn() {
        return LoginModal.getLoginInfo() != null;
    }

    public LoginBean getLoginInfo() {
        return LoginModal.getLoginInfo();
    }

    /**
     * The fetch methods read getLoginInfo().getUserId() directly, so they expect a stored login;
     * check isLoginIn first.
     */
    public void getUserInfo() {
        if (isViewAttached()) {
            // Only onSuccess is overridden here, so the view hears about success alone; failures
            // get whatever EmptyCallback does.
            UserInfoModal.getUserInfoProper(getLoginInfo().getUserId(), new EmptyCallback<UserInfoBean>() {
                @Override
                public void onSuccess(UserInfoBean data) {
                    // Re-checked because the reply can come after the view has detached, and
                    // getView() must not be used then.
                    if (isViewAttached()) {
                        getView().onUserInfo(data);
                    }
                }
            });
        }
    }

    public void getPartySpiritInfo() {
        if (isViewAttached()) {
            PartySpiritModal.getPartySpiritProper(getLoginInfo().getUserId(), new EmptyCallback<PartySpiritBean>() {
                @Override
                public void onSuccess(PartySpiritBean data) {
                    if (isViewAttached()) {
                        getView().onGetPartySpirit(data);
                    }
                }
            });
        }
    }

    public void getPartyNews() {
        if (isViewAttached()) {
            // Here the user id is sent as a string, unlike the other requests in this class, which
            // pass it as getUserId returns it.
            ThreeAffairsModel.getPartyNewsList(String.valueOf(getLoginInfo().getUserId()), getLoginInfo().getPartyId(),
                    6, 1, "PARTY_NEWS_LIST", new EmptyCallback<PartyNewsListBean>() {
                        @Override
                        public void onSuccess(PartyNewsListBean data) {
                            if (isViewAttached()) {
                                getView().pnGetPartyNews(data);
                            }
                        }
                    });
        }
    }

    public void getMessage() {
        if (isViewAttached()) {
            MessageModal.msgList(LoginModal.getLoginInfo().getUserId(), "6", 1, 1, new EmptyCallback<MessageListBean>() {
                @Override
                public void onSuccess(MessageListBean data) {
                    if (isViewAttached()) {
                        // The unread flag is true only when the response, its list and a first
                        // entry all exist and that first message has isRead == 0. For example, a
                        // first message with isRead 0 gives true, while isRead 1, an empty list or
                        // a null response gives false without throwing.
                        if (data != null && data.getMsg() != null && data.getMsg() != null && data.getMsg().size() != 0 && data.getMsg().get(0).getIsRead() == 0) {
                            getView().onMessage(true);
                        } else {
                            getView().onMessage(false);
                        }
                    }
                }
            });
        }
    }

    public void getWatchHistory() {
        if (isViewAttached()) {
            UserPlayModal.getUserPlayListProper(LoginModal.getLoginInfo().getUserId(), 1, 15, new EmptyCallback<UserPlayListBean>() {
                @Override
                public void onSuccess(UserPlayListBean data) {
                    if (isViewAttached()) {
                        getView().onGetWatchHistory(data);
                    }
                }
            });
        }
    }

    /**
     * Unlike the fetches, this overrides all four callbacks, so the user gets a toast on success
     * and on either kind of failure.
     */
    public void uploadImage(String filePath) {
        if (isViewAttached()) {
            File file = new File(filePath);
            FileUploadModal.fileUpload(file, new EmptyCallback<FileUploadBean>() {
                @Override
                public void onSuccess(FileUploadBean data) {
                    if (isViewAttached()) {
                        getView().showToast("头像上传成功");
                        // The view gets both the icon id and the icon string from the upload
                        // response; the id is the value updateUserIcon takes next.
                        getView().onImageUploadSuccess(data.getIconId(), data.getIconString());
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (isViewAttached()) {
                        // onFailure and onError are handled identically here, with the same
                        // failure toast.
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
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                }
            });
        }
    }

    /**
     * Only the user id and icon id are set on a fresh UserUpdateRequest; its other fields keep
     * their defaults.
     */
    public void updateUserIcon(int iconId) {
        if (isViewAttached()) {
            UserUpdateRequest request = new UserUpdateRequest();
            request.setUserId(LoginModal.getLoginInfo().getUserId());
            request.setIconId(iconId);

            // The response body is ignored; only which callback fires matters.
            PartyMemberModal.memberUpdate(request, new Callback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    if (isViewAttached()) {
                        getView().showToast("头像更换成功");
                        getView().onIconUpdateSuccess();
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (isViewAttached()) {
                        getView().showToast("头像更换失败");
                    }
                }

                @Override
                public void onError(String msg) {
                    if (isViewAttached()) {
                        getView().showToast("头像更换失败");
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
