package contract;

/**
 * Hears that a device of the given model and sub model has connected.
 */
public interface DeviceConnectListener {
    void onDeviceConnected(String modelId, String subModelId);
}
