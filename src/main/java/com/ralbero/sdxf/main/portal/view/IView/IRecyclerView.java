/*
 * Callback contract with two result methods, one taking a FolderQueryBean and the other a
 * RelativeContentQueryBean, alongside the BaseRefreshView members.
 */
package com.ralbero.sdxf.main.portal.view.IView;

import com.ralbero.sdxf.base.baseMvp.BaseRefreshView;
import com.ralbero.sdxf.main.courseCenter.model.bean.FolderQueryBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;

public interface IRecyclerView extends BaseRefreshView {

    void onFolderGet(FolderQueryBean folderQueryBean);

    void onDataGet(RelativeContentQueryBean associateListBean);
}
