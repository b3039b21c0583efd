package n6;

import android.text.TextUtils;

import app.deviceapi.CurrentDeviceAccess;

/**
 * Keeps the device that a screen works on as the app's current device.
 */
public final class DeviceSessionManager implements CurrentDeviceAccess {
    private static final DeviceSessionManager INSTANCE = new DeviceSessionManager();

    private DeviceSessionManager() {
    }

    public static DeviceSessionManager getInstance() {
        return INSTANCE;
    }

    public void setCurrentDevice(String mac) {
        if (!TextUtils.isEmpty(mac)) {
            setCurrentDeviceMac(mac);
        }
    }
}
