/*
 * Declares the device detail page's data operations: commands to the device, version checking,
 * stored device info, laboratory support and audio-connection observing. Only the version-check
 * result returns through DetailPageCallback.
 */
package app.devicepage;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.devicemanager.bean.ConfigBean;

import app.mvp.MvpModel;
import laboratory.LaboratoryCallback;

public interface DetailPageContract extends MvpModel {
    void syncDeviceTime(String currentDeviceMac);

    void checkNewVersion(String currentDeviceMac);

    void loadDeviceTypeModel(ConfigBean config);

    void setDeviceLanguage(String language, String currentDeviceMac);

    void saveDeviceInfo(DeviceInfo2 deviceInfo, String currentDeviceMac);

    void isLaboratorySupported(String mac, LaboratoryCallback callback);

    void observeAudioConnection();

    interface DetailPageCallback {
void onNewVersionResult(boolean hasNewVersion);
    }
}
