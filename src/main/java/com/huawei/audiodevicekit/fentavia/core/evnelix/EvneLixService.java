package com.huawei.audiodevicekit.fentavia.core.evnelix;

import feature.ability.FeatureAbility;

import java.util.Map;

/**
 * provide find device interface for other module.
 *
 */
public interface EvneLixService extends FeatureAbility {

    /**
     *get self mac and contain local findDevice.
     *
     * @param macAddress macAddress.
     * @return true, find local house
     */
    boolean getLocalSearchState(String macAddress);

    /**
     * get Autonomous state callback
     *
     */
    interface OnGetEarphoneStateCallback {
        /**
         * set Earphone State
         *
         * @param onDeviceStateResultCallback result callback
         */
        void onEarphoneState(OnDeviceStateResultCallback onDeviceStateResultCallback);
    }

    /**
     * return result callback.
     *
     */
    interface OnDeviceStateResultCallback {
        /**
         * result
         *
         * @param deviceStatusMap map
         */
        void onDeviceStateResult(Map<String, String> deviceStatusMap);

        /**
         * failed
         *
         */
        void onDeviceStateonFailed();
    }

    /**
     * set result state.
     *
     * @param autoControlStateResultCallback callback
     */
    void setEarphoneState(OnGetEarphoneStateCallback autoControlStateResultCallback);
}
