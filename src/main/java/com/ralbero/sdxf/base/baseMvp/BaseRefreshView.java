/*
 * Adds ending a pull-to-refresh to the base view contract.
 */
package com.ralbero.sdxf.base.baseMvp;

public interface BaseRefreshView extends BaseView {
    void stopRefresh();
}
