/*
 * Callback contract whose onTab method passes a FolderQueryBean to the implementing view.
 */
package com.ralbero.sdxf.main.portal.view.IView;

import com.ralbero.sdxf.base.baseMvp.BaseView;
import com.ralbero.sdxf.main.courseCenter.model.bean.FolderQueryBean;

public interface ITitleTabRecyclerView extends BaseView{

    void onTab(FolderQueryBean folderQueryBean);
}
