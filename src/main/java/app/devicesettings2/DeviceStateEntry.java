/*
 * Holds a SettingRepository and a connected flag in public final fields, and is typed as a
 * ZaltaTorApi.StatusListener.
 */
package app.devicesettings2;

import zaltator.ZaltaTorApi;

public final class DeviceStateEntry implements ZaltaTorApi.StatusListener {
    public final SettingRepository device;
    public final boolean connected;

    public DeviceStateEntry(SettingRepository device, boolean connected) {
        this.device = device;
        this.connected = connected;
    }

}
