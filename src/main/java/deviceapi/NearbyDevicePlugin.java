package deviceapi;

/**
 * Plugin type under which the nearby-device bus adapter is registered. It declares no members of
 * its own.
 */
public interface NearbyDevicePlugin {
}
