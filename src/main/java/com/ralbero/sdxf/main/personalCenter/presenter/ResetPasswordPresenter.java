/*
 * Changes the logged-in user's password. It sends the user id from LoginModal, with the old and
 * new passwords, to PasswordModal and routes the reply to the view. Failure and error messages are
 * shown unchanged as toasts, and onResetComplete comes from onComplete, apart from onResetSuccess.
 */
package com.ralbero.sdxf.main.personalCenter.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.main.personalCenter.modal.PasswordModal;
import com.ralbero.sdxf.main.personalCenter.view.IResetPasswordView;

public class ResetPasswordPresenter extends BasePresenter<IResetPasswordView> {
    public void resetPassword(String oldPass, String newPass) {
        if (isViewAttached()) {
            // A stored login is required, since the user id is read straight from
            // LoginModal.getLoginInfo().
            PasswordModal.resetPassword(LoginModal.getLoginInfo().getUserId(), oldPass, newPass, new Callback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    if (isViewAttached()) {
                        getView().onResetSuccess();
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (isViewAttached()) {
                        // The message text from PasswordModal goes into the toast unchanged, so
                        // its wording comes from there.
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
                        getView().onResetComplete();
                    }
                }
            });
        }
    }
}
