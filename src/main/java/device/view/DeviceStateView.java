/*
 * Declares the view side of firmware update and device status. It covers progress bars and
 * indices, download progress, update state, errors, completion and availability. It also covers
 * battery, connection, device id and info, status text, and feature items built from Bluetooth
 * state listeners. Getters let the presenter read back the update package, update state, updating
 * flag, firmware name, serial number, battery level and connection, alongside setters for the
 * package and the update and connected flags.
 */
package device.view;

import com.huawei.audiodevicekit.ota.entity.UpdateStateEnum;

import app.bluetooth.BluetoothStateListener;
import app.mvp.base.BaseView;
import ota.OtaParams;

public interface DeviceStateView extends BaseView {
    void showProgressBar(int progress);

    void showUpdateState(UpdateStateEnum updateStateEnum);

    void showUpdateError();

    void showVersionText(String nexVersionName);

    void showUpdateDone();

    void hideUpdateView();

    void showUpdateAvailable();

    void showUpdateIndex(int progress);

    void showBatteryPercent(int levelPercentage);

    void showDeviceState(String text, boolean isConnected);

    void cancelFirmwareDownload();

    void showDeviceId(String deviceId);

    void showFeatureItems(final BluetoothStateListener... mListener);

    void showProgressValue(int progress);

    void setConnectedFlag(boolean isConnectedFlag);

    void showDeviceInfo(String address, String serialNumber, String name);

    void showStatusText(String text);

    boolean isDeviceSupported(String deviceId);

    void showUpdateStart();

    void setUpdateEnabled(boolean enabled);

    void setUpdateFlag(Boolean updateFlag);

    void setUpdatePackage(OtaParams otaParams);

    OtaParams getUpdatePackage();

    void showDownloadProgress(String deviceId, boolean create, long isSize);

    UpdateStateEnum getUpdateState();

    boolean isUpdating();

    String getFirmwareName();

    String getSerialNumber();

    int getBatteryLevel();

    boolean isConnected();
}
