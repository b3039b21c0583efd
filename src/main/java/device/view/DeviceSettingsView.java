package device.view;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;

import app.mvp.base.BaseView;

/**
 * View contract of the firmware version check page: check start, progress, success, failure and
 * end, the device info read or its failure, the check button, the settings menu and the
 * new-version row.
 */
public interface DeviceSettingsView extends BaseView {

    void onCheckVersionFail(String msg);

    void onGetDeviceInfoFail(String errMsg);

    void showBatteryLevel(int batteryLevel);

    void onCheckVersionSuccess(String version, boolean hasNewVersion);

    void showSerial(String serialNumber);

    void onGetDeviceInfoSuccess(DeviceInfo2 deviceInfo);

    void setCheckEnabled(boolean enabled);

    void setSettingsMenuVisible(boolean isVisible);

    void checkStartStatus(boolean isAnimator);

    void showCheckProgress(int progress);

    void checkEndStatus(int result);

    void setNewVersionEnabled(boolean enabled);
}
