/*
 * Configures GroupItemEventFragment to load the activity list with the query status=3 and reports
 * that status is needed. The base class decides how both values are used.
 */
package com.ralbero.sdxf.fargment;

import com.ralbero.sdxf.activity.common.GroupItemEventFragment;
import com.ralbero.sdxf.engine.NetworkConfig;

public class CompleteEventFragment extends GroupItemEventFragment {

    @Override
    public String getAddressUrl() {
        return NetworkConfig.ACTIVITY_LIST + "?status=3";
    }

    @Override
    public boolean getIsNeedStatus() {
        return true;
    }
}
