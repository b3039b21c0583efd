/*
 * Mutable holder for a parsed int state and a connected flag, filled by
 * DeviceCommands.parseDeviceState through its setters.
 */
package app.device2;

public class DeviceState2 {
    private int state;
    private boolean connected;

    public int isConnected() {
        return state;
    }
    public boolean getState() {
        return connected;
    }

    public void setState(int state) {
        this.state = state;
    }
    public void setConnected(boolean connected) {
        this.connected = connected;
    }

}
