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
        /**
         * The item was clicked on the device's page.
         *
         * @param name item name
         * @param mac device MAC
         */
        default void onItemClick(String name, String mac) {
        }

        /**
         * The device reported the item's enable state.
         *
         * @param mac device MAC
         * @param value reported value
         */
        default void onHandleEnableState(String mac, int value) {
        }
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
