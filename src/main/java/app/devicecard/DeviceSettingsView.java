/*
 * View contract for the device detail screen. It covers showing errors, tips, toasts and dialogs,
 * ending the loading state, lifecycle hooks, queries for login, bonding, support and connection,
 * and renaming or saving a device by address, serial and name. showDialog hands over a
 * PluginController.PluginResultListener for the dialog's outcome.
 */
package app.devicecard;

import android.content.Context;

import app.mvp.base.BaseView;
import app.plugin.PluginController;
import devicedetail.DeviceDetailBean;

/**
 * What the device detail page (DeviceDetailActivity) asks of its presenter.
 */
public interface DeviceSettingsView extends BaseView {

    void showError(String msg);

    void hideLoading();

    String getSerialNumber();

    boolean isLoggedIn();

    boolean isBonded();

    boolean isSupported();

    void showTip(String tips);

    void showDialog(String tips, PluginController.PluginResultListener listener);

    void onPause();

    void onDestroy();

    void onResume();

    void refreshView();

    void showGuide();

    void setDeviceListener(DeviceDetailBean deviceInfo);

    void updateName(String name, String serial);

    void saveConfig(String address, String serial, String name);

    void getDeviceInfo();

    void openSettings(Context context, String name);

    /**
     * Returns a boxed Boolean, so an implementation may return null, and unboxing that in a
     * condition would throw NullPointerException.
     */
    Boolean isEnabled();

    boolean isConnectedState();

    void showToast(String message);

}
