package app.devicecard;

import android.content.Context;

import app.mvp.base.BaseView;
import app.plugin.PluginController;
import devicedetail.DeviceInfo2;

/**
 * View contract for the device settings screen and its lifecycle.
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

    void setDeviceListener(DeviceInfo2 deviceInfo);

    void updateName(String name, String serial);

    void saveConfig(String address, String serial, String name);

    void getDeviceInfo();

    void openSettings(Context context, String name);

    /**
     * Returns a boxed Boolean, so callers must handle null before unboxing it.
     */
    Boolean isEnabled();

    boolean isConnectedState();

    void showToast(String message);

}
