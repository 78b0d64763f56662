/*
 * Declares nothing beyond BaseView; it only gives that contract a distinct type.
 */
package com.ralbero.sdxf.main.personalCenter.view;

import com.ralbero.sdxf.base.baseMvp.BaseView;

public interface IBranchSelectView extends BaseView {
}
