/*
 * Registers a DeviceStatusSession with the router. setModeListener passes the address and listener
 * to DeviceSyncUtils.connectDeviceWithListener, and switchMode passes only the address to
 * connectDevice.
 */
package app.router;

import com.didi.drouter.annotation.Service;

import app.sydato.DeviceStatusSession;
import app.devicesync.DeviceSyncUtils;
import app.protocol2.ModeListener;

@Service(cache = 2, alias = "/calsafen/service/SyncRouterApi", function = DeviceStatusSession.class)
public class SyncRouterServiceImpl implements DeviceStatusSession {
    @Override
    public void setModeListener(String address, ModeListener listener) {
        DeviceSyncUtils.connectDeviceWithListener(address, listener);
    }

    @Override
    public void switchMode(String address) {
        DeviceSyncUtils.connectDevice(address);
    }
}
