/*
 * Starts or stops keep-alive for a headset when Bluetooth ACL connect and disconnect broadcasts
 * arrive, through the controller from KeepAliveManager. An event gets through only if the privacy
 * statement is agreed, the phone is not a Huawei device, the intent carries a device, and the
 * watched-device store is enabled and lists that MAC. Every other event is logged and dropped.
 */
package com.huawei.audiodevicekit.processkeepalive.receiver;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.activity.SystemUtils;

import si.KeepAliveManager;

import router.ServiceRouter;

import ti.KeepAliveController;

import ui.WatchedDeviceRegistry;

import vi.WatchedDeviceStore;

import app.privacy.PrivacyAgreementView;

public class HeadsetBtReceiver extends BroadcastReceiver {
    private static final String TAG = HeadsetBtReceiver.class.getSimpleName();

    @Override
    public void onReceive(final Context context, final Intent intent) {
        PrivacyAgreementView privacyService =
            ServiceRouter.getService(PrivacyAgreementView.class, "/privacystatement/service/PrivacyStatementHelper");
        // A missing privacy service counts the same as a statement not agreed, so nothing runs
        // until it is accepted.
        if (privacyService == null || !privacyService.isAgreeStatement()) {
            LogUtils.d(TAG, "don't agree proto");
            return;
        }

        // In Huawei device, not need keep alive
        if (SystemUtils.isHuaweiDevice()) {
            LogUtils.d(TAG, "not need keep alive in huawei device");
            return;
        }

        // Basic validation
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            LogUtils.d(TAG, "intent is null");
            return;
        }

        String action = intent.getAction();
        // Any other action that reaches this receiver is dropped without a log line.
        if (!BluetoothDevice.ACTION_ACL_CONNECTED.equals(action) &&
            !BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
            return;
        }

        BluetoothDevice device;
        try {
            // getParcelableExtra throws ClassCastException when the extra holds another type; the
            // event is then dropped.
            device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        } catch (ClassCastException e) {
            LogUtils.e(TAG, "classCastException :", e.getMessage());
            return;
        }

        if (device == null) {
            return;
        }

        LogUtils.d(TAG, "action = ", action);
        String mac = device.getAddress();

        WatchedDeviceStore store = WatchedDeviceRegistry.getStore();
        KeepAliveController keepAliveController = KeepAliveManager.getInstance();

        // Only watched devices are started or stopped
        if (store.isEnabled() && store.isWatched(mac)) {
            if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
                LogUtils.d(TAG, "ACL_CONNECTED: ", BluetoothUtils.convertMac(mac));
                keepAliveController.start(mac);
            } else {
                LogUtils.d(TAG, "ACL_DISCONNECTED: ", BluetoothUtils.convertMac(mac));
                keepAliveController.stop(mac);
            }
        } else {
            LogUtils.d(TAG, "Ignore BT event for non-watched device");
        }
    }
}
