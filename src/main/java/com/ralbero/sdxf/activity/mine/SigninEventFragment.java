/*
 * Reuses ItemEventFragment, supplying NetworkConfig.ACTIVITY_MY_SIGNIN as its address and
 * returning true from getIsNeedStatus.
 */
package com.ralbero.sdxf.activity.mine;

import com.ralbero.sdxf.activity.common.ItemEventFragment;
import com.ralbero.sdxf.engine.NetworkConfig;

public class SigninEventFragment extends ItemEventFragment {
    @Override
    public String getAddressUrl() {
        return NetworkConfig.ACTIVITY_MY_SIGNIN;
    }

    @Override
    public boolean getIsNeedStatus() {
        return true;
    }
}
