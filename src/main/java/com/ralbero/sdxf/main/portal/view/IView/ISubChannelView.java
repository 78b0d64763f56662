/*
 * Callback contract passing a Channel to the implementer, extending BaseRefreshView.
 */
package com.ralbero.sdxf.main.portal.view.IView;

import com.ralbero.sdxf.base.baseMvp.BaseRefreshView;
import com.ralbero.sdxf.main.portal.model.bean.Channel;

public interface ISubChannelView extends BaseRefreshView {

    void onChannelGet(Channel channel);
}
