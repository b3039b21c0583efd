/*
 * Marker type that gives every MVP model the current-device access contract.
 */
package app.mvp;

import app.deviceapi.CurrentDeviceAccess;

public interface MvpModel extends CurrentDeviceAccess {
}
