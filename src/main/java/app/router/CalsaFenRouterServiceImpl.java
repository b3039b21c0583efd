/*
 * Registers a stateless DeviceSession implementation under a router alias. Each method passes its
 * arguments unchanged to one method of the CalsaFenManager singleton. The pairing is set by the
 * calls below, for example sendData to init, connect to registerSavedDeviceListener and stopScan
 * to onDeviceInit, so the manager method says what each call does.
 */
package app.router;

import com.didi.drouter.annotation.Service;

import app.bluetooth.discovery.CalsaFenManager;
import app.sydato.DeviceSession;
import app.protocol2.DataListener;
import app.protocol2.ProtocolSender;
import app.protocol2.StateListener2;

/**
 * Callers obtain this through the router by the alias, with DeviceSession as the function type.
 */
@Service(cache = 2, alias = "/calsafen/service/CalsaFenRouterApi", function = DeviceSession.class)
public class CalsaFenRouterServiceImpl implements DeviceSession {
    @Override
    public void sendData(String id, DataListener listener) {
        CalsaFenManager.getInstance().init(id,listener);
    }

    @Override
    public void connect(String mac, StateListener2 listener2) {
        CalsaFenManager.getInstance().registerSavedDeviceListener(mac,listener2);
    }

    @Override
    public void disconnect(String mac) {
        CalsaFenManager.getInstance().unregisterDevicesListener(mac);
    }

    @Override
    public void sendCommand(String id, DataListener listener) {
        CalsaFenManager.getInstance().addDevicesListener(id,listener);
    }

    @Override
    public void destroy() {
        // release is reached only through destroy.
        CalsaFenManager.getInstance().release();
    }

    @Override
    public void registerScanListener(String id, ProtocolSender sender) {
        CalsaFenManager.getInstance().registerBatteryListener(id,sender);
    }

    @Override
    public void stopScan() {
        CalsaFenManager.getInstance().onDeviceInit();
    }
}
