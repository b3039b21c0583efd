package app.settings3;

import feature.ability.FeatureAbility;

/**
 * Controller side of device settings; applyState takes a DeviceSettingsItem type and returns the
 * boolean result of the change.
 */
public interface DeviceController extends FeatureAbility {
    /**
     * set listener
     *
     * @param listener DeviceController.Listener
     */
    void setListener(Listener listener);

    /**
     * get device item status
     *
     * @param currentDeviceId current device
     * @return boolean[]
     */
    boolean[] getStateFlags(String currentDeviceId);

    /**
     * refresh
     */
    void refresh();

    /**
     * update device item switch status
     *
     * @param state switch status
     * @param type  DeviceSettingsItem type
     * @return result
     */
    boolean applyState(boolean state, String type);

    /**
     * DeviceControllerListener
     */
    interface Listener {
    }
}
