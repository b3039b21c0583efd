/*
 * Callback reporting a device's resource status with its current and latest versions.
 */
package app.resource3;

public interface ResourceListener {
    void report(long deviceCode, ResourceStatus status, String deviceVersion, String latestVersion, Object data);
}
