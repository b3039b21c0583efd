package com.huawei.audioappnearby.api;

import android.os.Bundle;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.BatteryPercent;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import nearby.DeviceBatteryCache;
import nearby.NearbyDialogState;
import nearby.NearbyEventManager;

/**
 * Shows the reconnect dialog for a device that connected while the keep-alive process watched,
 * and hands it the battery that is read afterwards.
 */
public class NearbyDialogManager {
    private static final String TAG = "NearbyDialogManager";

    private static final int EVENT_DEVICE_BATTERY = 98;

    private static final int EVENT_RECONNECT_BLE = 104;

    private static volatile NearbyDialogManager instance;

    private NearbyDialogManager() {
    }

    public static NearbyDialogManager getInstance() {
        if (instance == null) {
            synchronized (NearbyDialogManager.class) {
                if (instance == null) {
                    instance = new NearbyDialogManager();
                }
            }
        }
        return instance;
    }

    /**
     * Starts the nearby screen with the reconnect dialog of the stored device. A device without a
     * record gets no dialog.
     */
    public void showKeepAliveDialog(String mac) {
        DeviceMessage deviceMessage = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(mac);
        if (deviceMessage == null) {
            LogUtils.e(TAG, "deviceMessage is empty");
            return;
        }
        Bundle bundle = buildDeviceBundle(EVENT_RECONNECT_BLE, mac, deviceMessage);
        NearbyDialogState.getInstance().startNearbyActivity(bundle, ContextUtils.getContext());
    }

    /**
     * Stores the battery; when the reconnect dialog is showing, it is also sent to the dialog.
     * A dialog that opens later reads the stored value.
     */
    public void updateBatteryUi(String mac, BatteryPercent battery) {
        if (!DeviceBatteryCache.getInstance().isBatteryValid(battery)) {
            LogUtils.e(TAG, "battery invalid: %s", BluetoothUtils.convertMac(mac));
            return;
        }
        int[] batteryInfo = DeviceBatteryCache.getInstance().updateBattery(mac, battery);
        if (NearbyDialogState.getInstance().getState() != NearbyDialogState.DialogState.RECONNECT) {
            LogUtils.i(TAG, "reconnect dialog isn't showing, battery saved");
            return;
        }
        DeviceMessage deviceMessage = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(mac);
        if (deviceMessage == null) {
            LogUtils.e(TAG, "deviceMessage is empty");
            return;
        }
        Bundle bundle = buildDeviceBundle(EVENT_DEVICE_BATTERY, mac, deviceMessage);
        bundle.putIntArray("BATTERY_INFO", batteryInfo);
        NearbyEventManager.getInstance().dispatchEvent(bundle);
    }

    private Bundle buildDeviceBundle(int eventId, String mac, DeviceMessage deviceMessage) {
        Bundle bundle = new Bundle();
        bundle.putInt("DEVICE_EVENT_ID", eventId);
        bundle.putString("DEVICE_ADDRESS", mac);
        bundle.putString("DEVICE_MODULE_ID", deviceMessage.getModelId());
        bundle.putString("DEVICE_SUB_MODULE_ID", deviceMessage.getSubModelId());
        bundle.putString("DEVICE_NAME", deviceMessage.getDeviceName());
        return bundle;
    }
}
