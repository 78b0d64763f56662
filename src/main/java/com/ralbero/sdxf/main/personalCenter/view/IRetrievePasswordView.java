/*
 * Extends BaseView with three callbacks that mark the start, the completion and the success of
 * setting a password.
 */
package com.ralbero.sdxf.main.personalCenter.view;

import com.ralbero.sdxf.base.baseMvp.BaseView;

public interface IRetrievePasswordView extends BaseView {

    void onSetPasswordStart();

    void onSetPasswordComplete();

    void onSetPasswordSuccess();

}
