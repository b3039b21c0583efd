/*
 * Routes event bundles to a single registered EventCallback, but only when the bundle's
 * DEVICE_ADDRESS matches the address the dialog is bound to in NearbyDialogState. While that
 * address is empty, the first event to arrive binds the dialog to its sender. sendEvent goes the
 * other way: it stamps an event id on a bundle and passes it to NearbyManager.handleDeviceEvent.
 */
package nearby;

import android.os.Bundle;

import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

public class NearbyEventManager {

    private static final String TAG = "AudioNearby";
    private static final String DEVICE_EVENT_ID = "DEVICE_EVENT_ID";
    private static final String DEVICE_ADDRESS = "DEVICE_ADDRESS";

    private static volatile NearbyEventManager instance;
    /**
     * At most one callback is held; setCallback replaces it, and dispatchEvent drops events while
     * it is null.
     */
    private EventCallback callback;

    public interface EventCallback {
        void onEvent(Bundle bundle);
    }

    private NearbyEventManager() {
    }

    /**
     * Also changes shared state: an empty dialog address is replaced by the bundle's address, so
     * the first sender claims the dialog. Example: with no owner, sender A becomes the owner and
     * passes, and a later sender B is rejected. If both addresses are empty, the event passes.
     */
    private boolean checkSender(Bundle bundle) {
        String connectMac = NearbyDialogState.getInstance().getDialogAddress();
        LogUtils.i(TAG, "connectMac: %s bundle mac: %s", BluetoothUtils.convertMac(connectMac),
                BluetoothUtils.convertMac(bundle.getString(DEVICE_ADDRESS)));
        if (StringUtils.isEmpty(connectMac)) {
            connectMac = bundle.getString(DEVICE_ADDRESS);
            NearbyDialogState.getInstance().setDialogAddress(connectMac);
        }
        if (!StringUtils.isEmpty(connectMac)
                && !connectMac.equals(bundle.getString(DEVICE_ADDRESS))) {
            // 判断是否是同一个设备
            LogUtils.i(TAG, "Messages from different headsets");
            return false;
        }
        return true;
    }

    public static NearbyEventManager getInstance() {
        if (instance == null) {
            synchronized (NearbyEventManager.class) {
                if (instance == null) {
                    instance = new NearbyEventManager();
                }
            }
        }
        return instance;
    }

    public void dispatchEvent(Bundle bundle) {
        if (bundle == null) {
            LogUtils.e(TAG, "NearbyEventManager eventHandle bundle null");
            return;
        }

        if (!checkSender(bundle)) {
            return;
        }

        if (callback != null) {
            callback.onEvent(bundle);
        }
    }

    public void setCallback(EventCallback cb) {
        this.callback = cb;
    }

    public void sendEvent(Bundle bundle, int eventId) {
        if (bundle == null) {
            LogUtils.e(TAG, "bundle or iDialogCallback ==null");
            return;
        }
        // Overwrites any event id already in the bundle. The caller's own bundle is changed and
        // handed on, and NearbyManager keeps it as lastBundle.
        bundle.putInt(DEVICE_EVENT_ID, eventId);
        NearbyManager.getInstance().handleDeviceEvent(bundle);
    }

    public void clearCallback() {
        this.callback = null;
    }
}
