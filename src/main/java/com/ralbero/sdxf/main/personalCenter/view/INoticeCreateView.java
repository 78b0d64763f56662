/*
 * Extends BaseView with a single callback that signals a successful add.
 */
package com.ralbero.sdxf.main.personalCenter.view;

import com.ralbero.sdxf.base.baseMvp.BaseView;

public interface INoticeCreateView extends BaseView{

    void onNsgAddSuccess();

}
