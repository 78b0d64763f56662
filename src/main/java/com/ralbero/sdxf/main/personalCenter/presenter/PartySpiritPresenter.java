/*
 * Loads two things for one screen, the current user's party spirit data and their user info, and
 * sends each to the view separately. The two requests run independently. A shared pair of
 * completion flags keeps the loading indicator up until both have completed, whatever their
 * outcome. isLoginIn lets the caller check for a login before starting them, since both loads read
 * the user id from the login info.
 */
package com.ralbero.sdxf.main.personalCenter.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.main.personalCenter.modal.PartySpiritModal;
import com.ralbero.sdxf.main.personalCenter.modal.UserInfoModal;
import com.ralbero.sdxf.main.personalCenter.modal.bean.PartySpiritBean;
import com.ralbero.sdxf.main.personalCenter.modal.bean.UserInfoBean;
import com.ralbero.sdxf.main.personalCenter.view.IPartySpiritView;

public class PartySpiritPresenter extends BasePresenter<IPartySpiritView> {

    /**
     * True only when LoginModal holds login info; both load methods dereference it without
     * checking, so callers should test this first.
     */
    public boolean isLoginIn() {
        return LoginModal.getLoginInfo() != null;
    }

    public void loadPartySpiritData() {
        if (!isViewAttached())
            return;
        PartySpiritModal.getPartySpiritProper(LoginModal.getLoginInfo().getUserId(), new Callback<PartySpiritBean>() {
            @Override
            public void onSuccess(PartySpiritBean data) {
                if (isViewAttached())
                    getView().onPartySpiritData(data);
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
                // Set on success and failure alike, so a failed request still counts as finished
                // for the indicator.
                isPartySpirit = true;
                if (isViewAttached() && isPartySpirit && isUserInfo)
                    getView().hideLoading();
            }
        });
    }

    /**
     * Uses the same logged-in user id as loadPartySpiritData, so the view receives that user's own
     * profile.
     */
    public void loadUserInfoData() {

        if (!isViewAttached())
            return;
        UserInfoModal.getUserInfoProper(LoginModal.getLoginInfo().getUserId(), new Callback<UserInfoBean>() {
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
                isUserInfo = true;
                // Whichever of the two loads completes second hides the indicator; the first one
                // only sets its flag.
                if (isViewAttached() && isPartySpirit && isUserInfo)
                    getView().hideLoading();
            }
        });
    }

    /**
     * Both start false; each is set by its own load's onComplete and read by both callbacks.
     */
    private boolean isPartySpirit;
    private boolean isUserInfo;
}
