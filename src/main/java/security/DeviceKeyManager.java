package security;

import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;

/**
 * Maps a device MAC as it is stored (encrypted, or already plain) to the device's real MAC.
 */
public final class DeviceKeyManager {
    private DeviceKeyManager() {
    }

    public static DeviceKeyManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Returns the MAC itself when it is a real address, else the decrypted stored value.
     *
     * @param mac the stored MAC
     * @return the device's MAC
     */
    public String getKeyByMac(String mac) {
        if (BluetoothUtils.checkMac(mac)) {
            return mac;
        }
        return CommonDecryptor.getInstance().decrypt(mac);
    }

    private static class InstanceHolder {
        private static final DeviceKeyManager INSTANCE = new DeviceKeyManager();
    }
}
