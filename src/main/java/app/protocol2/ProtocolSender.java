/*
 * Sends a command, or an on/off toggle with a battery percent, to a named device.
 */
package app.protocol2;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.BatteryPercent;

public interface ProtocolSender {
    void sendCommand(String deviceName, int command);
    void sendToggle(String deviceName, boolean isEnable,BatteryPercent power);
}
