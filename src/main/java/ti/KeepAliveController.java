package ti;

/**
 * Keeps the app alive while a watched headset is connected.
 */
public interface KeepAliveController {
    /**
     * The headset with this address has connected.
     */
    void start(String mac);

    /**
     * The headset with this address has disconnected.
     */
    void stop(String mac);
}
