/*
 * Extends BaseView with two callbacks: one for a successful add and one for an uploaded image.
 */
package com.ralbero.sdxf.main.personalCenter.view;

import com.ralbero.sdxf.base.baseMvp.BaseView;

public interface IThreeServiceEditView extends BaseView{

    void onNewsAddSuccess();

    void onImageUploadSuccess(int imageIndex,String imageUrl);

}
