/*
 * Carries out device detail actions through a plugin service looked up once at construction, and
 * through the stored device message records. Removal and state queries go through that service.
 * Renaming rewrites the stored record, and saveSettings unregisters a notify listener for the
 * current device.
 */
package devicedetail;

import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.bluetooth.control.BluetoothDeviceManager;
import app.plugin.PluginController;
import router.FentaViaHelper;

public class DeviceDetailRepository implements DeviceDetailContract {
    private final ResultCallback callback;
    private PluginController offlineApi;

    public DeviceDetailRepository(ResultCallback callback) {
        this.callback = callback;
        // The lookup may return null; both methods that use offlineApi check for this before
        // calling it.
        offlineApi = FentaViaHelper.getService(PluginController.class, "/offline/service/OfflinePritaTecApi");
    }


    @Override
    public void removeDevice(String mac) {
        // Without the service, removal does nothing and reports nothing.
        if (offlineApi == null) {
            return;
        }
        offlineApi.disconnectDevice(mac);
    }

    @Override
    public void queryHeadsetState(String mac, PluginController.PluginResultListener callback) {
        // Without the service, the listener is answered at once with false instead of waiting for
        // a result.
        if (offlineApi == null) {
            callback.onResult(false);
            return;
        }
        offlineApi.registerStateListener(mac, callback);
    }


    @Override
    public void renameDevice(String mac, String newName) {
        DeviceMessage deviceMessage = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(mac);
        // An unknown MAC is logged and nothing is written; no new record is created.
        if (deviceMessage == null) {
            LogUtils.e("AudioDetailRepositoryTag", "deviceMessage is null");
            return;
        }
        // Only the name is changed; the record read above is written back with its other values as
        // they were read.
        deviceMessage.setDeviceName(newName);
        DBDataHelper.getDbDeviceMessageDaoManager().updateDevice(deviceMessage);
    }

    @Override
    public void saveSettings(String tag) {
        // The MAC comes from the current device, not a parameter; only the listener registered
        // under this tag is removed.
        BluetoothDeviceManager.getInstance().unregisterNotifyListener(getCurrentDeviceMac(), tag);
    }
}
