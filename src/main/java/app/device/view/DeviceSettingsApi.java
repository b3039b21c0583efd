package app.device.view;

import feature.ability.FeatureAbility;

/**
 * DeviceSettingsApi.
 */
public interface DeviceSettingsApi extends FeatureAbility {
    /**
     * getDeviceName.
     *
     * @return String
     */
    String getDeviceName();

    /**
     * setAutoConnect.
     *
     * @param isOpen value
     */
    void setAutoConnect(boolean isOpen);
}
