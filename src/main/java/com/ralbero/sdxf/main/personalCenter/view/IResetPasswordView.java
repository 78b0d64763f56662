/*
 * Extends BaseView with two callbacks: one for completion and one for success of a reset.
 */
package com.ralbero.sdxf.main.personalCenter.view;

import com.ralbero.sdxf.base.baseMvp.BaseView;

public interface IResetPasswordView extends BaseView {

    void onResetComplete();

    void onResetSuccess();

}
