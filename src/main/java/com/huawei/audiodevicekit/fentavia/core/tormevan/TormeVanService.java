/*
 * Declares a feature ability that builds a card view for a device address, updates its tips, and
 * queries support, reads the switch or sets it. Each of the last three reports a boolean through
 * OnTormeVanSwitchCallback rather than returning a value.
 */
package com.huawei.audiodevicekit.fentavia.core.tormevan;

import feature.ability.FeatureAbility;

import android.content.Context;
import android.view.View;

public interface TormeVanService extends FeatureAbility {

    View initTormeVanCard(Context context, String deviceMac);

    void updateTormeVanCardTips(String address);

    void getTormeVanSupport(String deviceMac, OnTormeVanSwitchCallback callback);

    void getTormeVanSwitch(String deviceMac, OnTormeVanSwitchCallback callback);

    void setTormeVanSwitch(String deviceMac, boolean isChecked, OnTormeVanSwitchCallback callback);

    interface OnTormeVanSwitchCallback {
        void onResult(boolean result);
    }
}
