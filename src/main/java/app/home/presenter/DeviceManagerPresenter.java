/*
 * Shows the list of paired audio devices and handles removing one of them.
 * registerDeviceListChangeListener subscribes onDeviceListChanged with DeviceManager2 under a
 * per-instance tag, and onRefresh removes that subscription. Each update replaces deviceList with
 * a copy and posts it to the view on the UI thread. For removal, selectDevice asks
 * deviceStore.removeBond to unbond the device and passes a callback. When that callback reports
 * state 10, the presenter unregisters the device and runs deleteDeviceData on the shared executor,
 * which clears stored records, cached values and OTA files and then clears the view.
 */
package app.home.presenter;

import app.devices.contract.DevicesManagerView;
import app.devices.contract.DeviceListView;

import android.app.Activity;

import app.onboarding.PlaceholderContract;
import app.onboarding.PlaceholderPresenter;

import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.EncryptedPreferenceUtils;
import com.huawei.audiodevicekit.utils.NavigationUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.SharedInstanceHolder;
import com.huawei.smartaudio.adapter.DevicesManagerAdapter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.huawei.audiodevicekit.utils.ThreadUtils;

import app.mvp.base.BaseMvpPresenter;

import devices.manager.DeviceManager2;

import app.bluetooth.control.BluetoothDeviceManager;

import nps2.NpsServiceApi;

import app.ota.OtaHelper;

public class DeviceManagerPresenter extends BaseMvpPresenter<DeviceListView, PlaceholderContract>
    implements DevicesManagerView, PlaceholderContract.PlaceholderCallback {
    /**
     * Adding hashCode gives each presenter instance its own key, so onRefresh removes only the
     * listener this instance registered.
     */
    private final String tag = "DeviceManagerPresenter" + hashCode();
    private final BluetoothDeviceManager deviceStore = BluetoothDeviceManager.getInstance();
    /**
     * Replaced whole by onDeviceListChanged, but also shrunk by deleteDeviceData on the executor
     * and read by the view on the UI thread; the copy-on-write list lets those reads iterate while
     * a removal happens without a ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<DeviceMessage> deviceList = new CopyOnWriteArrayList<>();

    /**
     * Runs on the shared executor. It deletes both database records keyed by the MAC, passes the
     * serial number to startUpgradeByPath, and drops the entry from the in-memory list. It then
     * schedules OTA file cleanup on the executor, rewrites the cached per-device values, and
     * finally posts clearDevices to the UI thread.
     */
    private void deleteDeviceData(final DeviceMessage deviceItem) {
        DBDataHelper.getDbDeviceInfoDaoManager().deleteByMac(deviceItem.getDeviceMac());
        DBDataHelper.getDbDeviceMessageDaoManager().deleteDevice(deviceItem.getDeviceMac());
        NpsServiceApi.getInstance().startUpgradeByPath(ContextUtils.getContext(), deviceItem.getSn());
        deviceList.remove(deviceItem);
        clearDeviceCacheAsync();
        removeDeviceCache(deviceItem.getDeviceMac());
        ThreadUtils.runOnUiThread(() -> {
            // The view check runs inside the posted task because the view may detach between
            // posting and running.
            if (!isViewInvalid()) {
                getView().clearDevices();
            }
        });
    }

    /**
     * Any state other than 10 is only logged, so the cleanup below runs for that one state alone.
     */
    private void onDeleteStateChanged(final DeviceMessage deviceMessage, int state) {
        LogUtils.i("DeviceManagerPresenter", "deleteDevices state = %s", new Object[] {Integer.valueOf(state)});
        if (state != 10) {
            return;
        }

        if (DeviceManager2.getInstance().getCurrentMac().equals(deviceMessage.getDeviceMac())) {
            DeviceManager2.getInstance().clearForcedSelection();
        }
        deviceStore.unregisterDevice(deviceMessage.getDeviceMac());
        // The callback only unregisters the device; the database and preference work is moved onto
        // the shared executor.
        SharedInstanceHolder.getInstance().execute(() -> deleteDeviceData(deviceMessage));
    }

    private void notifyDeleteFailed() {
        getView().dismissLoading();
    }

    private void notifyDeviceListChanged() {
        if (!isViewInvalid()) {
            getView().showDevices(deviceList);
        }
    }

    /**
     * The parameter shadows the field. The field gets a fresh copy, so later changes to the
     * caller's list do not reach what the view shows. For example, an update with 3 entries logs
     * "count: 3" and then posts showDevices.
     */
    private void onDeviceListChanged(List<DeviceMessage> deviceList) {
        this.deviceList = new CopyOnWriteArrayList<>(deviceList);

        LogUtils.i("DeviceManagerPresenter", "getAudioDeviceList count: %s", new Object[] {Integer.valueOf(this.deviceList.size())});
        ThreadUtils.runOnUiThread(this::notifyDeviceListChanged);
    }

    /**
     * Passes the MAC together with each of twelve fixed key strings to saveEncryptedString. The
     * log line shows the MAC only after it goes through convertMac.
     */
    private void removeDeviceCache(String deviceMac) {
        LogUtils.i("DeviceManagerPresenter", "remove SPUtils cache: %s",
            new Object[] {BluetoothUtils.convertMac(deviceMac)});

        EncryptedPreferenceUtils.saveEncryptedString(deviceMac, "Headset_Health_Alert");
        EncryptedPreferenceUtils.saveEncryptedString(deviceMac, "Headphones_Cleaning");
        EncryptedPreferenceUtils.saveEncryptedString(deviceMac, "ALREADY_CLICKED_GESTURE");
        EncryptedPreferenceUtils.saveEncryptedString(deviceMac, "MERMAID_CONNECT_TIMES");
        EncryptedPreferenceUtils.saveEncryptedString(deviceMac, "Wearing_Guidance");
        EncryptedPreferenceUtils.saveEncryptedString(deviceMac, "WEARING_GUIDANCE");
        EncryptedPreferenceUtils.saveEncryptedString(deviceMac, "Soh_Power_Attenuation");
        EncryptedPreferenceUtils.saveEncryptedString(deviceMac, "ZALLAVIO_DETECTION_DATA");
        EncryptedPreferenceUtils.saveEncryptedString(deviceMac, "ALREADY_CLICKED_CLEANING");
        EncryptedPreferenceUtils.saveEncryptedString(deviceMac, "ALREADY_CLICKED_HAELTH");
        EncryptedPreferenceUtils.saveEncryptedString(deviceMac, "ALREADY_CLICKED_EARPLUGDET");
        EncryptedPreferenceUtils.saveEncryptedString(deviceMac, "ALREADY_CLICKED_SOH");
    }

    private static void clearCache() {
        OtaHelper.clearOldFiles(ContextUtils.getContext(), null);
    }

    @Override
    public List<DeviceMessage> getDeviceMessages() {
        return deviceList;
    }

    @Override
    public void setAdapter(DevicesManagerAdapter adapter) {
        adapter.setDeleteEventListener(new DevicesManagerAdapter.DeleteEventListener() {
            @Override
            public void onDeleteEvent(int position) {
                LogUtils.i("DeviceManagerPresenter", "click position = %s", new Object[] {Integer.valueOf(position)});
                // Out-of-range positions are ignored; with 2 devices, position 2 returns here. A
                // valid click only tells the view which index is selected, and the unbonding
                // happens later through selectDevice.
                if (position >= getDeviceMessages().size() || position < 0) {
                    return;
                }
                getView().setSelectedIndex(position);
            }
        });
    }

    @Override
    public void showEmpty() {
        // Asks DeviceManager2 to reload; any new list reaches this presenter only through the
        // listener from registerDeviceListChangeListener.
        DeviceManager2.getInstance().refreshAudioDeviceList();
    }

    @Override
    public void launchPage(Activity activity) {
        activity.finish();
    }

    public void clearDeviceCacheAsync() {
        SharedInstanceHolder.getInstance().execute(() -> clearCache());
    }


    @Override
    public PlaceholderContract createModel() {
        return new PlaceholderPresenter(this);
    }


    @Override
    public void onRefresh() {
        // Uses the same tag as registerDeviceListChangeListener, so this removes exactly the
        // listener that method added.
        DeviceManager2.getInstance().removeListListener(tag);
    }

    @Override
    public void selectDevice(int position) {
        // With 3 devices, position 1 unbonds the second entry and position 3 returns here.
        if (position >= getDeviceMessages().size()) {
            return;
        }
        final DeviceMessage deviceMessage = getDeviceMessages().get(position);

        // The lambda captures this deviceMessage, so the cleanup acts on the device chosen now
        // even if deviceList is replaced before the callback fires.
        boolean isSuccess =
            deviceStore.removeBond(deviceMessage.getDeviceMac(), state -> onDeleteStateChanged(deviceMessage, state));

        if (!isSuccess) {
            LogUtils.e("DeviceManagerPresenter", "deleteDevices failed!!!");
            // The failure reaches the view, which dismisses its loading indicator, only when
            // isManufacturerUnknown is true; otherwise it is only logged.
            if (NavigationUtils.getInstance().isManufacturerUnknown()) {
                ThreadUtils.runOnUiThread(this::notifyDeleteFailed);
            }
        }
    }

    @Override
    public void registerDeviceListChangeListener() {
        LogUtils.d("DeviceManagerPresenter", "registerDeviceListChangeListener TAG:" + tag);
        // Should be paired with onRefresh, which removes the listener under the same tag.
        DeviceManager2.getInstance().addListListener(tag, this::onDeviceListChanged);
    }
}
