/*
 * Router-registered settings service that forwards to the current device's PairedDevicesManager.
 * It toggles auto-switching and reports the name of the device picked by the manager's policy.
 */
package app.cynoria;

import com.didi.drouter.annotation.Service;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceState2;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.device.view.DeviceSettingsApi;
import app.deviceapi.CurrentDeviceAccess;
import app.pairing.PairedDevicesManager;

@Service(
        alias = "/cynoria/service/AudioSwitch",
        function = DeviceSettingsApi.class,
        cache = 2
)
public class AudioSwitchService implements DeviceSettingsApi, CurrentDeviceAccess {
    @Override public void setAutoConnect(boolean mediaLink) {
        PairedDevicesManager.getInstance(getCurrentDeviceMac()).setAutoSwitch(mediaLink);
    }

    /**
     * Passes true to getDeviceByPolicy. The EMPTY sentinel, compared by reference, means no
     * device, and an empty string is returned for it.
     */
    @Override public String getDeviceName() {
        final DeviceState2 deviceState2 = PairedDevicesManager
                .getInstance(getCurrentDeviceMac())
                .getDeviceByPolicy(true);
        if (deviceState2 == DeviceState2.EMPTY) {
            LogUtils.i("AudioSwitchApi", "getDeviceNameToDisConnect: null");
            return "";
        } else {
            LogUtils.i("AudioSwitchApi", "getDeviceNameToDisConnect: %s", deviceState2.getName());
            return deviceState2.getName();
        }
    }
}
