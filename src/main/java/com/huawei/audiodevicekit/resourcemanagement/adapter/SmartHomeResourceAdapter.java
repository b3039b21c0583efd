/*
 * Links Bluetooth device events to resource management. registerDeviceConnectListener adds a
 * connection listener and stores the callback. Each device info change queries that device's codec
 * info, derives a model id and a sub-model id from it, and passes them to the callback. Parameter
 * storage and the download policy are new SmartHomeResourceParamSaver and DownloadPolicy objects.
 * The policy is built on the single cloud environment this adapter creates, whose base URL also
 * serves as the adapter tag.
 */
package com.huawei.audiodevicekit.resourcemanagement.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.libappresource.api.CommonResourceAdapter;

import app.download2.DownloadPolicy;

import app.cloud2.CloudEnvironment;

import common.ResourceAboutException;

import contract.DeviceConnectListener;
import contract.DeviceSupportHelper;
import contract.ResourceParamSaver;

import devicecontrol.BluetoothConnectionManager;
import app.bluetooth.control.BluetoothDeviceManager;

import app.bluetooth.model.BaseBluetoothDevice;

import app.bluetooth.DeviceInfoCallback;

import devicemanager.config.ProductHelper;

/**
 * Resource managementAdapter
 */
public class SmartHomeResourceAdapter extends CommonResourceAdapter {
    private DeviceConnectListener adapterCallback;

    private final CloudEnvironment resourceConfig = CloudEnvironment.createEnvironment();

    /**
     * Only info changes start work: connection state changes are ignored and removals are only
     * logged.
     */
    private DeviceInfoCallback deviceConnectListener = new DeviceInfoCallback() {
        @Override
        public void onStateChanged(String uuid, boolean isConnect) {
        }

        @Override
        public void onInfoChanged(String mac, BaseBluetoothDevice description) {
            LogUtils.i(
                    "MyResourceAdapter", "ResourceAdapter onDeviceDataConnected:%s",
                    BluetoothUtils.convertMac(mac));
            requestDeviceModel(mac);
        }

        @Override
        public void onRemoved(String mac) {
            LogUtils.i(
                    "MyResourceAdapter",
                    "ResourceAdapter onDeviceDataDisconnected:%s", BluetoothUtils.convertMac(mac));
        }
    };

    public SmartHomeResourceAdapter(Context context) throws ResourceAboutException {
        super(context);
    }

    /**
     * MACs that fail checkMac are dropped before any query. The model id is the last six
     * characters of the device model. The sub-model id comes from StringUtils.subString with 2 and
     * becomes 00 when empty. A failed query is only logged.
     */
    private void requestDeviceModel(String mac) {
        if (!BluetoothUtils.checkMac(mac)) {
            return;
        }
        BluetoothDeviceManager.getInstance().queryCodecInfo(mac, new IRspListener<DeviceInfo2>() {
            @Override
            public void onSuccess(DeviceInfo2 codecInfo) {
                if (codecInfo == null) {
                    return;
                }
                String modelId = ProductHelper.getLastSixChars(codecInfo.getDeviceModel());
                String subModelId = StringUtils.subString(codecInfo.getDeviceSubModelId(), 2);
                if (TextUtils.isEmpty(subModelId)) {
                    subModelId = "00";
                }
                LogUtils.i("MyResourceAdapter", "modelId:%s, subModelId:%s", modelId, subModelId);
                // With no callback stored yet, the result is dropped. Otherwise the derived pair
                // is reported first, followed by the fixed pair 00000A and 00.
                if (adapterCallback != null) {
                    adapterCallback.onDeviceConnected(modelId, subModelId);
                    adapterCallback.onDeviceConnected("00000A", "00");
                }
            }

            @Override
            public void onFailed(int error) {
                LogUtils.e("MyResourceAdapter", "onFailed:%s", String.valueOf(error));
            }
        });
    }

    /**
     * Each call returns a new saver; all of them share the same preference file.
     */
    @Override
    public ResourceParamSaver getResourceProvider() {
        return new SmartHomeResourceParamSaver(context);
    }

    @Override
    public DeviceSupportHelper getDeviceSupportHelper() {
        return new DownloadPolicy(resourceConfig);
    }

    @Override
    public String getAdapterTag() {
        return resourceConfig.getBaseUrl();
    }

    /**
     * The listener is added under the key MyResourceAdapter before the callback is stored, so a
     * result that arrives in between is dropped by the null check.
     */
    @Override
    public void registerDeviceConnectListener(DeviceConnectListener callback) {
        BluetoothConnectionManager.getInstance().addConnectionListener(
                "MyResourceAdapter", deviceConnectListener);
        adapterCallback = callback;
    }

    public CloudEnvironment getConfig() {
        return resourceConfig;
    }
}
