/*
 * Requests password recovery for a user name and email through PasswordModal, without needing a
 * login. The view is told when the request starts, on success, and again from onComplete. Failure
 * and error messages are toasted unchanged.
 */
package com.ralbero.sdxf.main.personalCenter.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.personalCenter.modal.PasswordModal;
import com.ralbero.sdxf.main.personalCenter.view.IRetrievePasswordView;

public class RetrievePasswordPresenter extends BasePresenter<IRetrievePasswordView> {
    public void setPassword(String userName, String email) {
        if (isViewAttached()) {
            // onSetPasswordStart fires before the request so the view can show progress; when no
            // view is attached, both it and the request are skipped.
            getView().onSetPasswordStart();
            PasswordModal.retrievePassword(userName, email, new Callback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    if (isViewAttached()) {
                        getView().onSetPasswordSuccess();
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

                // onSetPasswordComplete pairs with onSetPasswordStart as the end of the request,
                // separate from the success notice.
                @Override
                public void onComplete() {
                    if (isViewAttached()) {
                        getView().onSetPasswordComplete();
                    }
                }
            });
        }
    }
}
