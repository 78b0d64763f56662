/*
 * Contract that adds nothing to BaseView; implementing it only adds the type.
 */
package com.ralbero.sdxf.main.portal.view.IView;

import com.ralbero.sdxf.base.baseMvp.BaseView;

public interface ITitleRecyclerView extends BaseView{
}
