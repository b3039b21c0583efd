package keepalive;

import android.companion.CompanionDeviceManager;

/**
 * Keep-alive service of the processkeepalive module, looked up by router path
 * "/processkeepalive/service/ProcessKeepAliveServiceApi". Services are named by their class name
 * (ServiceFentaViaEnum.getServiceClassName()).
 */
public interface BatteryShowService {
    /**
     * Whether the named service is running now.
     */
    boolean isRunning(String serviceClassName);

    /**
     * Starts the named service and keeps it alive.
     */
    void start(String serviceClassName);

    /**
     * Stops the named service.
     */
    void stop(String serviceClassName);

    /**
     * Whether keeping the named service alive is switched on.
     */
    boolean isKeepAliveEnabled(String serviceClassName);

    /**
     * Starts the companion device association for the device with this MAC address.
     */
    void startCompanionDeviceManager(String mac, CompanionDeviceManager.Callback callback);
}
