/*
 * Configures ItemEventFragment with the NetworkConfig.ACTIVITY_MY_UNSIGNIN endpoint and answers
 * true to getIsNeedStatus; all other behaviour comes from the base class.
 */
package com.ralbero.sdxf.fargment;

import com.ralbero.sdxf.activity.common.ItemEventFragment;
import com.ralbero.sdxf.engine.NetworkConfig;

public class UnSigninEventFragment extends ItemEventFragment {
    @Override
    public String getAddressUrl() {
        return NetworkConfig.ACTIVITY_MY_UNSIGNIN;
    }

    @Override
    public boolean getIsNeedStatus() {
        return true;
    }
}
