/*
 * Sends the chosen primary paired device for one device id and keeps PairedDevicesManager in step
 * with it. setDevicePrimary sends the chosen entry's text through MbbCommand.setDeviceName and, on
 * a success reply, records it with setPrimaryDevice; primaryDeviceId carries the value into that
 * reply handler. Separately, an observer on the same manager forwards primary-device updates to
 * PrimarySettingCallback.
 */
package app.pairing2;

import android.text.TextUtils;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceState2;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ErrorCodeModel;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.bluetooth.control.MbbCommand;
import app.listing.ItemCollection;
import app.pairing.PairedDevicesManager;
import observe.ItemObserver;

import java.util.ArrayList;

/**
 * 已配对设备中主设备设置数据仓库
 */
public class PdlPrimarySettingRepository implements PdlPrimarySettingSource, ItemObserver {
    private static final String TAG = "PdlPrimarySettingRepository";

    private String deviceId;
    /**
     * Pending selection between sending and the reply. It is cleared on failure or once applied,
     * but kept when the reply carries any other error code.
     */
    private String primaryDeviceId = null;
    private PrimarySettingCallback callback;

    /**
     * 构造函数
     *
     * @param deviceId 设备mac
     * @param callback 对外响应回调
     */
    public PdlPrimarySettingRepository(String deviceId, PrimarySettingCallback callback) {
        this.deviceId = deviceId;
        this.callback = callback;
        // Only setItemAt matters here; the other three list events are ignored.
        PairedDevicesManager.getInstance(deviceId).addObserver(this, new ItemCollection<DeviceState2>() {
            @Override
            public void addItems(ArrayList<DeviceState2> list) {
            }

            @Override
            public void removeItemAt(DeviceState2 device, int oldPos) {
            }

            @Override
            public void addItem(DeviceState2 device) {
            }

            @Override
            public void setItemAt(DeviceState2 device, int oldPos) {
                // Only an update with oldPos equal to 3 is forwarded as a primary change.
                if (oldPos == 3 && callback != null) {
                    callback.onPrimaryDeviceChanged(device);
                }
            }
        });
    }

    @Override
    public void setDevicePrimary(DeviceState2 item) {
        LogUtils.i(TAG, "setDevicePrimary");
        // Held in a field rather than captured, so a second call before the first reply replaces
        // the value that reply will apply.
        primaryDeviceId = item.getText();
        MbbCommand.getInstance().setDeviceName(deviceId, primaryDeviceId, new IRspListener<ErrorCodeModel>() {
            @Override
            public void onSuccess(ErrorCodeModel data) {
                LogUtils.i(TAG, "setDevicePrimary onSuccess->%s", data.getErrorCode());
                // The manager is updated only when the error code equals 100000 and a non-empty id
                // is still pending.
                if (data.getErrorCode() == 100000 && !TextUtils.isEmpty(primaryDeviceId)) {
                    PairedDevicesManager.getInstance(deviceId).setPrimaryDevice(primaryDeviceId);
                    primaryDeviceId = null;
                }
            }

            @Override
            public void onFailed(int error) {
                LogUtils.i(TAG, "setDevicePrimary onFailed->%s", error);
                primaryDeviceId = null;
            }
        });
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void unregisterListeners() {
        LogUtils.i(TAG, "unregisterListeners");
        PairedDevicesManager.getInstance(deviceId).removeObserver(this);
    }
}
