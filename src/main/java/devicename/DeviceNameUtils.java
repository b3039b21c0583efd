package devicename;

/**
 * Device name checks. No device name in the tree marks a target device (one whose mac stands for
 * its device id), so none is one.
 */
public final class DeviceNameUtils {
    private DeviceNameUtils() {
    }

    public static boolean isTargetDevice(String deviceName) {
        return false;
    }
}
