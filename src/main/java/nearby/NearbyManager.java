/*
 * Runs the nearby flow. A BLE search feeds onDeviceFound, which filters devices and opens the
 * dialog through NearbyDialogState once per address until the notified list is cleared; a
 * self-renewing 1.5-second timer then ends tracking when the device stops being seen. Dialog
 * events come back through handleDeviceEvent. A connect click bonds the headset, connects A2DP and
 * HFP, then the data channel, and when that channel reaches state 3 it reads battery data and
 * reports it as EVENT_CONNECTED through NearbyEventManager. The scan callback, the timer and the
 * Bluetooth listeners all share currentAddress, currentDevice, notifiedDevices and lastBundle.
 */
package nearby;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.audioappnearby.R;
import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothManager;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.BatteryPercent;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import app.bluetooth.BluetoothStateListener;
import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.control.MbbCommand;
import app.bluetooth.discovery.FoundDeviceManager;
import app.nearby3.NearbyBeanManager;

import disposable.ClearCountdownSubscription;

import com.huawei.audiodevicekit.utils.ThreadUtils;

/**
 * 负责扫描设备，发起action给dialog
 * */
public class NearbyManager {

    private static final String TAG = "AudioNearby";
    private static final String NEARBY_TAG = "AudioNearbyTag";

    private static final String DEVICE_EVENT_ID = "DEVICE_EVENT_ID";
    private static final String DEVICE_ADDRESS = "DEVICE_ADDRESS";
    private static final String DEVICE_MODULE_ID = "DEVICE_MODULE_ID";
    private static final String DEVICE_SUB_MODULE_ID = "DEVICE_SUB_MODULE_ID";
    private static final String DEVICE_NAME = "DEVICE_NAME";
    private static final String BATTERY_INFO = "BATTERY_INFO";

    /**
     * Values of DEVICE_EVENT_ID: 1 to 5 are handled in handleDeviceEvent, 102 goes into the found
     * bundle, and 105, 110 and 111 are dispatched to the dialog.
     */
    private static final int EVENT_DIALOG_CLICK_CANCEL = 1;
    private static final int EVENT_DIALOG_CLICK_NEUTRAL = 2;
    private static final int EVENT_DIALOG_CLICK_CONNECT = 3;
    private static final int EVENT_DIALOG_DISMISS = 4;
    private static final int EVENT_DIALOG_CLICK_QUICK_HAND = 5;
    private static final int EVENT_DEVICE_FOUND = 102;
    private static final int EVENT_CLOSE_DIALOG = 105;
    private static final int EVENT_CONNECTED = 110;
    private static final int EVENT_BLE_DISCONNECTED = 111;

    /**
     * The holder class defers creation until the first getInstance call, and class initialization
     * guarantees a single construction.
     */
    private static class InstanceHolder {
        static NearbyManager holderInstance = new NearbyManager();
    }
    public static NearbyManager getInstance() {
        return InstanceHolder.holderInstance;
    }
    private NearbyManager() {
    }

    /**
     * Handle of the pending timer; each schedule replaces it, and cancelTimeout disposes only the
     * latest one.
     */
    private ClearCountdownSubscription timeoutTask;
    /**
     * Set on each sighting of an accepted device and cleared by onTimeout; a null value at a tick
     * means no sighting in the last 1.5 seconds.
     */
    private DeviceInfo2 currentDevice;
    private boolean scanning;
    /**
     * Device the dialog was opened for; while it is non-empty, sightings of other devices are
     * ignored. Empty or null means no device is tracked.
     */
    private String currentAddress;
    /**
     * Addresses already shown, so a device still in range does not reopen the dialog;
     * cancelTimeout clears the list.
     */
    private final ArrayList<String> notifiedDevices = new ArrayList<>();
    /**
     * Addresses whose dialog was cancelled; they stay blocked until resetDialogState, whatever the
     * timer does.
     */
    private final HashSet<String> blockedDevices = new HashSet<>();
    private boolean suppressed = false;

    /**
     * Last bundle passed to handleDeviceEvent. The battery and bond callbacks change its event id
     * and dispatch it again, so their events carry that bundle's address and extras.
     */
    private Bundle lastBundle;

    private final FoundDeviceManager.SearchListener scanCallback = new FoundDeviceManager.SearchListener() {
                @Override
                public void onDeviceFound(DeviceInfo2 device) {
                    if (device == null) {
                        LogUtils.e(TAG, "found null device");
                        return;
                    }
                    // Invalid addresses and cancelled devices are dropped before any state is
                    // updated.
                    if (!BluetoothUtils.checkMac(device.getDeviceBtMac())
                            || blockedDevices.contains(device.getDeviceBtMac())) {
                        LogUtils.e(TAG, "device is blocked");
                        return;
                    }
                    if (!AppUtils.checkAppForeground(false)) {
                        LogUtils.e(TAG, "onFound, but app is no foreground");
                        return;
                    }
                    String moduleId = device.getDeviceModelId();
                    if (!NearbyBeanManager.getInstance().containsModelId(moduleId)) {
                        LogUtils.e(TAG, "unSupportNearby: %s", String.valueOf(moduleId));
                        return;
                    }
                    // While a device is tracked, other devices do not refresh currentDevice, so
                    // they cannot keep the tracked device's timer alive.
                    if (!TextUtils.isEmpty(currentAddress)
                            && !currentAddress.equals(device.getDeviceBtMac())) {
                        return;
                    }
                    // Recorded before the gate below, so repeat sightings of the tracked device
                    // mark it as present for onTimeout.
                    currentDevice = device;
                    // Opens the dialog only when not suppressed, with no dialog showing, and for
                    // an address not yet notified; a second sighting of the same device only
                    // refreshes currentDevice.
                    if (!suppressed
                            && !NearbyDialogState.getInstance().isDialogShowing()
                            && !notifiedDevices.contains(device.getDeviceBtMac())) {
                        currentAddress = device.getDeviceBtMac();
                        notifiedDevices.add(currentAddress);
                        startNearbyProcess(device);
                        scheduleTimeout();
                    }
                }

                @Override
                public void onFinish() {
                }
            };

    private void scheduleTimeout() {
        // A one-shot delay of 1500 ms; repeated checks come from onTimeout rescheduling itself.
        timeoutTask = ThreadUtils.runDelayed(this::onTimeout, 1500L, TimeUnit.MILLISECONDS);
    }

    private void startNearbyProcess(DeviceInfo2 device) {
        LogUtils.i(TAG, "%s startNearbyProcess",
                BluetoothUtils.convertMac(device.getDeviceBtMac()));

        Bundle bundle = new Bundle();
        // Keys match those that NearbyDialogState.startNearbyActivity reads; event 102 passes its
        // check only while the app is in the foreground.
        bundle.putInt(DEVICE_EVENT_ID, EVENT_DEVICE_FOUND);
        bundle.putString(DEVICE_ADDRESS, device.getDeviceBtMac());
        bundle.putString(DEVICE_MODULE_ID, device.getDeviceModelId());
        bundle.putString(DEVICE_SUB_MODULE_ID, device.getDeviceSubModelId());
        bundle.putString(DEVICE_NAME, device.getSpreadingName());
        NearbyDialogState.getInstance().startNearbyActivity(bundle, ContextUtils.getContext());
    }

    private void cancelTimeout() {
        if (timeoutTask != null && !timeoutTask.isDisposed()) {
            timeoutTask.dispose();
        }
        // Clearing the notified list lets any device open the dialog again on its next sighting.
        if (!notifiedDevices.isEmpty()) {
            notifiedDevices.clear();
        }
    }

    private void releaseSppSession(String address) {
        // Removes the NEARBY_TAG registration for this address from BluetoothDeviceManager; it
        // runs when the data channel reaches state 3, just before the battery query.
        BluetoothDeviceManager.getInstance().unregisterViewTag(address, NEARBY_TAG);
    }

    private void connectDevice(String address) {
        // The listener is registered before the checks below, so it is added even when the address
        // turns out to be invalid.
        registerDeviceListener(address);
        // Disabled Bluetooth only shows a toast; the connect attempt still goes on.
        if (!BluetoothManager.getInstance().isBluetoothEnabled()) {
            ToastUtils.showShortToastById(R.string.open_bluetooth_state);
            LogUtils.i(TAG, "Bluetooth turned off");
        }

        if (!BluetoothUtils.checkMac(address)) {
            LogUtils.d(TAG, "invalid mac:" + BluetoothUtils.convertMac(address));
            return;
        }
        bondAndConnect(address);
    }

    private void onBatteryReceived(BatteryPercent batteryPercent) {
        if (lastBundle == null) {
            return;
        }
        // Invalid data is ignored and no event is sent; the built array goes only into the bundle
        // and is not saved in DeviceBatteryCache.
        boolean isBatteryValid = DeviceBatteryCache.getInstance().isBatteryValid(batteryPercent);
        if (isBatteryValid) {
            int[] batteryInfo = DeviceBatteryCache.getInstance().buildBatteryArray(batteryPercent);
            lastBundle.putIntArray(BATTERY_INFO, batteryInfo);
            // Reuses lastBundle, so checkSender must accept that bundle's address for the dialog
            // to receive the event.
            lastBundle.putInt(DEVICE_EVENT_ID, EVENT_CONNECTED);
            NearbyEventManager.getInstance().dispatchEvent(lastBundle);
        }
    }

    private void requestBattery(String address) {
        // Asynchronous query: on success the BatteryPercent goes to onBatteryReceived, and on
        // failure the error code is only logged.
        MbbCommand.getInstance()
                .queryDeviceAncInfo(address, new IRspListener<BatteryPercent>() {
                    @Override
                    public void onSuccess(BatteryPercent batteryPercent) {
                        onBatteryReceived(batteryPercent);
                    }

                    @Override
                    public void onFailed(int i) {
                        LogUtils.e(TAG, "getBattery failed: %s", String.valueOf(i));
                    }
                });
    }

    private void bondAndConnect(String address) {
        // Three paths: an unbonded device is bonded and then connected in onBondResult; a bonded
        // but unconnected device starts A2DP and HFP; a connected device goes straight to the data
        // channel. The A2DP and HFP listeners start the data channel once either connects.
        if (!BluetoothDeviceManager.getInstance().isDeviceBonded(address)) {
            LogUtils.i(TAG, "%s Not a bonded device. Trying to bond",
                    BluetoothUtils.convertMac(address));
            BluetoothDeviceManager.getInstance()
                    .createBond(address, state -> onBondResult(address, state));
        } else {
            LogUtils.d(TAG, BluetoothUtils.convertMac(address) + "-- is Device Bonded");
            if (!BluetoothDeviceManager.getInstance().isDeviceConnected(address)) {
                LogUtils.d(TAG, "start connect bt");
                BluetoothDeviceManager.getInstance().connectA2dp(address);
                BluetoothDeviceManager.getInstance().connectHfp(address);
            } else {
                BluetoothDeviceManager.getInstance().connectSppIfForeground(address);
            }
        }
    }

    private static void onBondResult(String address, int state) {
        // Any result other than bonded ends the attempt with only a log.
        if (state == BluetoothDevice.BOND_BONDED) {
            LogUtils.d(TAG, "bonded device BOND_BONDED");
            BluetoothDeviceManager.getInstance().connectA2dp(address);
            BluetoothDeviceManager.getInstance().connectHfp(address);
        } else {
            LogUtils.d(TAG, "bonded device BOND_NONE");
        }
    }

    /**
     * Runs 1.5 seconds after each schedule. A sighting at 0 s sets currentDevice, so the tick at
     * 1.5 s clears it and reschedules; a sighting at 2.0 s keeps the tick at 3.0 s going; with no
     * later sighting, the tick at 4.5 s ends tracking.
     */
    private void onTimeout() {
        if (currentDevice != null) {
            currentDevice = null;
            scheduleTimeout();
        } else {
            if (TextUtils.isEmpty(currentAddress)) {
                return;
            }
            // The dialog is closed only in a download state. Once it is connecting or later it
            // stays open, but tracking still ends.
            if (NearbyDialogState.getInstance().isDialogShowing()) {
                if (NearbyDialogState.getInstance().isDownloadState()) {
                    LogUtils.i(TAG, "close dialog");
                    Bundle bundle = new Bundle();
                    bundle.putString(DEVICE_ADDRESS, currentAddress);
                    bundle.putInt(DEVICE_EVENT_ID, EVENT_CLOSE_DIALOG);
                    NearbyEventManager.getInstance().dispatchEvent(bundle);
                }
            }
            // Frees the tracked address and clears the notified list and the timer, so any device
            // can open the dialog on its next sighting.
            currentAddress = "";
            cancelTimeout();
        }
    }

    private void registerDeviceListener(String address) {
        // The listener is keyed by both the address and NEARBY_TAG.
        BluetoothDeviceManager.getInstance().addDevice(address);
        BluetoothDeviceManager.getInstance()
                .addConnectStateListener(address, NEARBY_TAG, new BluetoothStateListener() {
                    @Override
                    public void onBondStateChanged(String address, int state) {
                        LogUtils.i(TAG, "onBondStateChanged state: %s", state);
                        // Losing the bond is reported to the dialog by dispatching lastBundle
                        // again, stamped as EVENT_BLE_DISCONNECTED.
                        if (state == BluetoothDevice.BOND_NONE) {
                            if (lastBundle != null) {
                                lastBundle.putInt(DEVICE_EVENT_ID, EVENT_BLE_DISCONNECTED);
                                NearbyEventManager.getInstance().dispatchEvent(lastBundle);
                            }
                        }
                    }

                    @Override
                    public void onDeviceA2DPChanged(int state) {
                        LogUtils.i(TAG, "onDeviceA2DPChanged state: %s", state);
                        // Either A2DP or HFP connecting requests the data channel, so that request
                        // can be made twice.
                        if (state == BluetoothProfile.STATE_CONNECTED) {
                            BluetoothDeviceManager.getInstance().connectSppIfForeground(address);
                        }
                    }

                    @Override
                    public void onDeviceACLChanged(int state) {
                        LogUtils.i(TAG, "onDeviceACLChanged state: %s", state);
                    }

                    @Override
                    public void onDeviceDataChannelChanged(int state) {
                        LogUtils.i(TAG, "%s spp connect changed state: %s",
                                BluetoothUtils.convertMac(address), state);
                        // Only data-channel state 3 starts the battery read; the NEARBY_TAG
                        // registration is released first.
                        if (state == 3) {
                            releaseSppSession(address);
                            requestBattery(address);
                        }
                    }

                    @Override
                    public void onDeviceHFPChanged(int state) {
                        LogUtils.i(TAG, "onDeviceHFPChanged state: %s", state);
                        if (state == BluetoothProfile.STATE_CONNECTED) {
                            BluetoothDeviceManager.getInstance().connectSppIfForeground(address);
                        }
                    }
                });
    }

    public void startBleScan() {
        // Repeat starts are ignored. A fresh start clears the tracked address, the timer and the
        // notified list.
        if (scanning) {
            LogUtils.w(TAG, "startBleScan fail: is scanning");
            return;
        }
        scanning = true;
        currentAddress = "";
        cancelTimeout();
        // TAG is the session key here and in finishSession, so stopBleScan ends this same search.
        FoundDeviceManager.getInstance().startSearch(TAG, scanCallback, false);
    }

    public void stopBleScan() {
        if (!scanning) {
            LogUtils.w(TAG, "stopBleScan fail: isn't scanning");
            return;
        }
        scanning = false;
        FoundDeviceManager.getInstance().finishSession(TAG);
    }

    public void handleDeviceEvent(Bundle bundle) {
        if (bundle == null) {
            LogUtils.e(TAG, "bundle is null");
            return;
        }
        // Stored before the switch for every event, including dismiss, so later battery and bond
        // callbacks reuse this bundle.
        lastBundle = bundle;
        int eventId = bundle.getInt(DEVICE_EVENT_ID);
        switch (eventId) {
            case EVENT_DIALOG_DISMISS:
                LogUtils.i(TAG, "deviceHandle EVENT_DIALOG_DISMISS");
                break;
            case EVENT_DIALOG_CLICK_CONNECT:
                LogUtils.i(TAG, "deviceHandle EVENT_DIALOG_CLICK_CONNECT");
                String address = bundle.getString(DEVICE_ADDRESS);
                connectDevice(address);
                break;
            case EVENT_DIALOG_CLICK_CANCEL:
                LogUtils.i(TAG, "deviceHandle EVENT_DIALOG_CLICK_CANCEL");
                String addressCancel = bundle.getString(DEVICE_ADDRESS);
                if (!TextUtils.isEmpty(addressCancel)) {
                    // Cancelled devices are blocked from reopening the dialog until
                    // resetDialogState.
                    blockedDevices.add(addressCancel);
                }
                break;
            case EVENT_DIALOG_CLICK_NEUTRAL:
                LogUtils.i(TAG, "deviceHandle EVENT_DIALOG_CLICK_NEUTRAL");
                break;
            case EVENT_DIALOG_CLICK_QUICK_HAND:
                LogUtils.i(TAG, "deviceHandle EVENT_DIALOG_CLICK_QUICK_HAND");
                // Forwarded only when a listener is set; otherwise the event is dropped.
                if (clickListener != null) {
                    clickListener.onDialogClick(bundle);
                }
                break;
            default:
                LogUtils.i(TAG, "deviceHandle other: %s", bundle.getInt(DEVICE_EVENT_ID));
        }
    }

    public void resetDialogState() {
        // Unblocks every device, then asks a bound dialog to close; the close event carries the
        // dialog's own address, so checkSender passes it.
        blockedDevices.clear();
        String dialogAddress = NearbyDialogState.getInstance().getDialogAddress();
        if (!TextUtils.isEmpty(dialogAddress)) {
            Bundle bundle = new Bundle();
            bundle.putString(DEVICE_ADDRESS, dialogAddress);
            bundle.putInt(DEVICE_EVENT_ID, EVENT_CLOSE_DIALOG);
            NearbyEventManager.getInstance().dispatchEvent(bundle);
        }
    }

    /**
     * While true, sightings still refresh currentDevice and keep the timer alive, but no new
     * dialog opens.
     */
    public void setSuppressed(boolean supressed) {
        this.suppressed = supressed;
    }

    public interface ClickListener {
        void onDialogClick(Bundle bundle);
    }

    private ClickListener clickListener;

    public void setClickListener(ClickListener listener) {
        this.clickListener = listener;
    }
}
