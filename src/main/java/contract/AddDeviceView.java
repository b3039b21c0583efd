/*
 * Callbacks on the add device page: asking for scan permissions and location service, each device
 * found, the end of a scan, add progress and the device once ready.
 */
package contract;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;

import app.mvp.base.BaseView;

/**
 * View of the add device page.
 */
public interface AddDeviceView extends BaseView {
    void requestScanPermissions();

    void initScanView();

    void initLocationServiceView(String serviceName);

    void onDeviceFound(DeviceInfo2 deviceInfo);

    void onScanFinished();

    void updateAddDeviceProgress();

    void updateDevicePreference(String mac, boolean isHasDevice);

    void onDeviceReady(DeviceInfo2 deviceInfo);

    void showConfirmDialog(String title, String action);
}
