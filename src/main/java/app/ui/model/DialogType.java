/*
 * Declares fifteen dialog variants as bare constants, carrying no fields, constructors or methods
 * of their own.
 */
package app.ui.model;

public enum DialogType {
    NORMAL,
    LOADING,
    PROGRESS,
    ITEMS,
    NORMAL_NEW,
    NORMAL_RENEW,
    PERMISSIONS_DESCRIPTION,
    NORMAL_NEW_NO_TITLE,
    CIRCLE,
    BLE_DIALOG,
    USER_NONENTITY,
    TITLE_MESSAGE_BUTTON,
    TITLE_ITEM_PICKER_BUTTON,
    VALUE_ADDED_SERVICES,
    VALUE_ADDED_SERVICES_APP
}
