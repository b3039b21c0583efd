package app.devicemodel;

/**
 * The values of one device that OptimizationSelector weighs when it picks the best device.
 */
public interface DeviceCandidate {
    int getBatteryLevel();

    int getVersion();

    int getChannel();

    int getSignalStrength();

    String getDeviceName();

    int getProductType();
}
