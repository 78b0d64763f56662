/*
 * Extends BaseView with one callback that receives the cache size already formatted as a String.
 */
package com.ralbero.sdxf.main.personalCenter.view;

import com.ralbero.sdxf.base.baseMvp.BaseView;

public interface ISettingView extends BaseView{

    void onCacheSizeGet(String cacheSize);

}
