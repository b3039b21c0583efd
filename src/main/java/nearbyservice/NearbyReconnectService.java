package nearbyservice;

/**
 * Nearby reconnection service, looked up as "/nearbyreconnect/service/NearbyReconnectApi": told
 * when a device connects or disconnects, and asked whether a device may be offered for
 * reconnection.
 */
public interface NearbyReconnectService {
    boolean isAllowed(String mac);

    void onConnected(String mac);

    void onDisConnected(String mac);
}
