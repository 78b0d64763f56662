/*
 * Callback contract handing the implementer two string lists, one through each method.
 */
package com.ralbero.sdxf.main.portal.view.IView;

import com.ralbero.sdxf.base.baseMvp.BaseView;

import java.util.List;

public interface ISearchView extends BaseView {

    void onSearchHotGet(List<String> keyList);

    void onSearchHistoryGet(List<String> litKeys);

}
