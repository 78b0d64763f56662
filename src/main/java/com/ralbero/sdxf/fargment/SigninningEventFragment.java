/*
 * Supplies GroupItemEventFragment with the activity-list URL filtered to status 2, and reports
 * that status information is needed.
 */
package com.ralbero.sdxf.fargment;

import com.ralbero.sdxf.activity.common.GroupItemEventFragment;
import com.ralbero.sdxf.engine.NetworkConfig;

public class SigninningEventFragment extends GroupItemEventFragment {
    @Override
    public String getAddressUrl() {
        return NetworkConfig.ACTIVITY_LIST + "?status=2";
    }

    @Override
    public boolean getIsNeedStatus() {
        return true;
    }
}
