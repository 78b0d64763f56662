/*
 * Extends BaseView with two outcome callbacks: a finished submit and an uploaded image.
 */
package com.ralbero.sdxf.main.personalCenter.view;

import com.ralbero.sdxf.base.baseMvp.BaseView;

public interface IBranchEditView extends BaseView{

    void onSubmitSuccess();

    /**
     * The int index ties the returned URL to one of several images.
     */
    void onImageUploadSuccess(int imageIndex,String imageUrl);

}
