/*
 * Contract for a per-device session keyed by device id. It covers connecting with a state
 * listener, sending data or commands through a data listener, and scan registration. Teardown goes
 * through disconnect, stopScan and destroy.
 */
package app.sydato;

import app.protocol2.DataListener;
import app.protocol2.ProtocolSender;
import app.protocol2.StateListener2;
import feature.ability.FeatureAbility;

public interface DeviceSession extends FeatureAbility {

    void connect(String deviceId, StateListener2 listener);

    void disconnect(String deviceId);

    void sendData(String deviceId, DataListener dataListener);

    void sendCommand(String deviceId, DataListener dataListener);

    void registerScanListener(String deviceId, ProtocolSender protocolSender);

    void stopScan();

    void destroy();
}
