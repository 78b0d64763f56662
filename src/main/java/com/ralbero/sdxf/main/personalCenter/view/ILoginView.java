/*
 * Three login callbacks: one for completion, one for success, and one for failure carrying a
 * message string.
 */
package com.ralbero.sdxf.main.personalCenter.view;

import com.ralbero.sdxf.base.baseMvp.BaseView;

public interface ILoginView extends BaseView {

    void onLoginComplete();

    void onLoginSuccess();

    void onLoginFail(String message);

}
