/*
 * Declares the view side of a device info page: reading the device name and address, showing
 * model, firmware, address and pairing info, toggling auto-connect, launching intents, and ending
 * loading.
 */
package device.view;

import android.content.Intent;

import app.mvp.base.BaseView;

public interface DeviceInfoView extends BaseView {
    String getDeviceName();

    String getDeviceAddress();

    void setAutoConnect(boolean isAutoConnectEnabled);

    void startActivityFor(Intent intent);

    void showModelName(String modelName);

    void showFirmwareVersion(String version);

    void showAddress(String address);

    void getDeviceInfo();

    void showPairInfo(String name, String address);

    void requestUpdate();

    void onPermissionGranted();

    void hideLoading();
}
