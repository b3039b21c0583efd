package app.settings3;

import feature.ability.FeatureAbility;

/**
 * DeviceSettings pageElement
 *
 */
public interface DeviceSettingsView extends FeatureAbility {
    /**
     * settings item
     *
     */
    interface Item {
    }

    /**
     * show device name
     *
     * @param name device name
     */
    void showDeviceName(String name);

    /**
     * set item status
     *
     * @param state true:open false:close
     */
    void showSwitchState(boolean state);

    /**
     * show message
     *
     * @param message message
     */
    void showMessage(String message);

    /**
     * add Item
     *
     * @param item     item
     * @param position position
     */
    void addItem(Item item, String position);

    /**
     * remove Item
     *
     * @param item item
     */
    void removeItem(Item item);

    /**
     * set update  Item
     *
     * @param item item
     */
    void updateItem(Item item);
}
