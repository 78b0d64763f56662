/*
 * Presenter for the login view that sends the account and a hashed password to LoginModal and
 * reports the outcome back. The password is reduced to an MD5 digest through MDUtil and
 * upper-cased before it is sent. Failure and error are both reported as a login failure carrying
 * the message. onComplete tells the view the attempt has ended.
 */
package com.ralbero.sdxf.main.personalCenter.presenter;

import com.erongdu.wireless.tools.encryption.MDUtil;
import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.main.personalCenter.modal.bean.LoginBean;
import com.ralbero.sdxf.main.personalCenter.view.ILoginView;

/**
 * presenter for LoginView
 */
public class LoginPresenter extends BasePresenter<ILoginView> {
    /**
     * try to login
     *
     * @param account  account
     * @param password password
     */
    public void login(String account, String password) {
        // Unlike the other presenters, there is no attached check before the request, so the login
        // call is made even when no view is attached; only the callbacks check for one.
        LoginModal.login(account, MDUtil.encode(MDUtil.TYPE.MD5, password).toUpperCase(), new Callback<LoginBean>() {
            @Override
            public void onSuccess(LoginBean data) {
                if (isViewAttached()) {
                    getView().onLoginSuccess();
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().onLoginFail(msg);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    getView().onLoginFail(msg);
                }
            }

            @Override
            public void onComplete() {
                // onLoginComplete is reached after both success and failure, so the view can reset
                // its loading state in a single place.
                if (isViewAttached()) {
                    getView().onLoginComplete();
                }
            }
        });
    }
}
