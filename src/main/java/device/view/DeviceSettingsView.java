package device.view;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;

import app.mvp.base.BaseView;

/**
 * View contract for device settings: title, version, battery, connection, serial and features,
 * plus the state of each switch, level and mode.
 */
public interface DeviceSettingsView extends BaseView {

    void showDeviceTitle(String name);

    void showVersion(String version);

    void showBatteryLevel(int batteryLevel);

    void showConnectState(String text, boolean isConnected);

    void showSerial(String serialNumber);

    void showFeatures(DeviceInfo2 features);

    void setSwitchEnabled(boolean checked);

    void setBoostEnabled(boolean checked);

    void setAncEnabled(boolean checked);

    void setAncLevel(int level);

    void setEqMode(int mode);

    void setNewVersionEnabled(boolean enabled);
}
