package com.huawei.audiodevicekit.fentavia.core.noddedandshake;

import feature.ability.FeatureAbility;

/**
 * Head control feature. Listeners are added per device MAC address.
 */
public interface NoddedShakeService extends FeatureAbility {

    /**
     * register callback for device result.
     *
     */
    interface ISupportCapListener {

        /**
         * get caps from remote, true supporting head ability.
         *
         * @param supported supported or not.
         */
        void onCapAbility(boolean supported);
    }

    /**
     * register Listener related to NoddedShake feature.
     *
     * @param mac              mac.
     * @param iSupportCapListener Listener.
     */
    void registerListener(String mac, ISupportCapListener iSupportCapListener);

    /**
     * unregister Listener related to NoddedShake feature.
     *
     * @param mac mac.
     */
    void unregisterListener(String mac);
}
