/*
 * Runs cloud device operations through AlveRoApi behind two gates, checked in order: the stored
 * "has_agree_hw_statement" preference must be true, and then supported must be true. A closed gate
 * answers onFail at once with a fixed text. A failure message containing "401" or "Authorization",
 * with needRetry true, asks TokenManager.tokenAuthFail for a token, and a retry helper repeats the
 * operation with needRetry false, so a failure of that repeat is reported rather than retried.
 * Other failures reach the callback unchanged, while an empty failure message is only logged and
 * never answered.
 */
package app.cloud;

import android.text.TextUtils;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.net.TokenManager;
import com.huawei.audiodevicekit.net.listener.OnTokenCallBack;
import com.huawei.audiodevicekit.net.model.DeviceData;
import com.huawei.audiodevicekit.net.model.DeviceInfoFromCloud;
import com.huawei.audiodevicekit.net.retrofit.listener.CommonCallback;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.List;

import security.AddressConverter;
import storage.PreferenceStore;

/**
 * Gates and runs cloud device calls through AlveRoApi, with one token-refresh retry on
 * authorization failures.
 */
public class DeviceManager2 {
    private static final String TAG = "h";
    /**
     * Read by isSupported; while false, every public operation fails with "DeviceUpload is not
     * support". The app's device center sets it as it starts (devices.manager.DeviceManager2.init).
     */
    private boolean supported = false;

    public static DeviceManager2 getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Retry rule shared by every retry helper: the operation is repeated only when tokenAuthFail
     * hands back a non-empty token that differs from TokenManager's access token at that moment;
     * otherwise the original msg is reported, e.g. an empty token, or one equal to
     * getAccessToken(), fails with the first error.
     */
    private void retryAddDevice(CommonCallback callback, String msg, DeviceInfo2 deviceInfo, String refreshToken) {
        LogUtils.d(TAG, "addDevice get");
        if (!TextUtils.isEmpty(refreshToken) && !TokenManager.getInstance().getAccessToken().equals(refreshToken)) {
            try {
                // An IllegalArgumentException from the repeated add is only logged, and the
                // callback then gets no answer.
                addDevice(deviceInfo, callback, false);
            } catch (IllegalArgumentException ee) {
                LogUtils.d(TAG, "addDevice again error");
            }
        } else {
            callback.onFail(msg);
        }
    }

    private void retryDeleteDevice(String deviceId, CommonCallback callback, String msg, String refreshToken) {
        LogUtils.d(TAG, "deleteDevice get ");
        if (!TextUtils.isEmpty(refreshToken) && !TokenManager.getInstance().getAccessToken().equals(refreshToken)) {
            // Same token rule as retryAddDevice, repeating the single delete without a further
            // retry.
            deleteDevice(deviceId, callback, false);
        } else {
            callback.onFail(msg);
        }
    }

    /**
     * Lists devices once more with needRetry false and deletes them; a further failure is
     * reported.
     */
    private void retryDeleteAll(CommonCallback callback, String msg, String refreshToken) {
        LogUtils.d(TAG, "deleteAllDevice get");
        if (!TextUtils.isEmpty(refreshToken) && !TokenManager.getInstance().getAccessToken().equals(refreshToken)) {
            listAndDeleteDevices(callback, false);
        } else {
            callback.onFail(msg);
        }
    }

    private void retryGetList(CommonCallback callback, String msg, String refreshToken) {
        LogUtils.d(TAG, "getDeviceList get");
        if (!TextUtils.isEmpty(refreshToken) && !TokenManager.getInstance().getAccessToken().equals(refreshToken)) {
            // Same token rule, repeating the list request with needRetry false.
            getDeviceList(callback, false);
        } else {
            callback.onFail(msg);
        }
    }

    private void retryModifyName(String deviceId, String deviceName, CommonCallback callback, String msg, String refreshToken) {
        LogUtils.d(TAG, "modifyDeviceName get");
        if (!TextUtils.isEmpty(refreshToken) && !TokenManager.getInstance().getAccessToken().equals(refreshToken)) {
            modifyDeviceName(deviceId, deviceName, callback, false);
        } else {
            callback.onFail(msg);
        }
    }

    /**
     * Reached only from addDevice, after both gates and the serial and address checks have passed;
     * needRetry travels into the failure path, so a repeated add is not retried again.
     */
    private void uploadDevice(final DeviceInfo2 deviceInfo, final CommonCallback<String> callback,
        final boolean needRetry) {
        AlveRoApi.addDevice(deviceInfo, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
                LogUtils.d(TAG, "addDevice device success");
            }

            @Override
            public void onFail(String msg) {
                onAddDeviceFail(msg, callback, needRetry, deviceInfo);
            }
        });
    }

    private void onAddDeviceFail(String msg, final CommonCallback<String> callback, final boolean needRetry,
        final DeviceInfo2 deviceInfo) {
        // An empty message stops here: it is logged, and the callback gets no answer, so a caller
        // waiting for an outcome keeps waiting.
        if (TextUtils.isEmpty(msg)) {
            LogUtils.e(TAG, "addDevice msg is null");
            return;
        }
        LogUtils.e(TAG, "addDevice device onFail msg = %s", String.valueOf(msg));
        // Only a first attempt refreshes; e.g. a "HTTP 401" failure of the repeat, made with
        // needRetry false, goes straight to callback.onFail.
        if ((msg.contains("401") || msg.contains("Authorization")) && needRetry) {
            TokenManager.getInstance().tokenAuthFail(refreshToken -> retryAddDevice(callback, msg, deviceInfo, refreshToken));
        } else {
            callback.onFail(msg);
        }
    }

    private void onDeleteDeviceFail(String msg, boolean needRetry, String deviceId, CommonCallback<String> callback) {
        if (TextUtils.isEmpty(msg)) {
            LogUtils.e(TAG, "deleteDevice msg is null");
            return;
        }
        LogUtils.e(TAG, "deleteDevice device onFail msg = %s", String.valueOf(msg));
        if ((msg.contains("401") || msg.contains("Authorization")) && needRetry) {
            TokenManager.getInstance()
                .tokenAuthFail(refreshToken -> retryDeleteDevice(deviceId, callback, msg, refreshToken));
        } else {
            callback.onFail(msg);
        }
    }

    /**
     * Called only after getDeviceDetail has already checked for an empty message, the
     * authorization markers and needRetry; it applies the shared token rule inline instead of
     * through a retry helper.
     */
    private void onDeviceDetailFail(String msg, final String deviceId, final CommonCallback<DeviceData> callback) {
        TokenManager.getInstance().tokenAuthFail(new OnTokenCallBack() {
            @Override
            public void onToken(String refreshToken) {
                LogUtils.d(TAG, "getDeviceDetail get");
                if (!TextUtils.isEmpty(refreshToken) && !TokenManager.getInstance()
                    .getAccessToken()
                    .equals(refreshToken)) {
                    getDeviceDetail(deviceId, callback, false);
                } else {
                    callback.onFail(msg);
                }
            }
        });
    }

    private void onDeleteAllFail(String msg, CommonCallback<String> callback) {
        if (TextUtils.isEmpty(msg)) {
            LogUtils.e(TAG, "deleteDevice msg is null");
            return;
        }
        LogUtils.e(TAG, "deleteDevice device onFail msg = %s", String.valueOf(msg));
        // There is no needRetry test here, because listAndDeleteDevices calls this only on its
        // first pass.
        if (msg.contains("401") || msg.contains("Authorization")) {
            TokenManager.getInstance()
                .tokenAuthFail(refreshToken -> retryDeleteAll(callback, msg, refreshToken));
        } else {
            callback.onFail(msg);
        }
    }

    private void onDeviceListFail(String msg, boolean needRetry, CommonCallback<List<DeviceInfoFromCloud>> callback) {
        if (TextUtils.isEmpty(msg)) {
            LogUtils.e(TAG, "getDeviceList msg is null");
            return;
        }
        LogUtils.e(TAG, "getDeviceList device onFail msg = %s", String.valueOf(msg));
        if ((msg.contains("401") || msg.contains("Authorization")) && needRetry) {
            TokenManager.getInstance().tokenAuthFail(refreshToken -> retryGetList(callback, msg, refreshToken));
        } else {
            callback.onFail(msg);
        }
    }

    /**
     * The caller's one callback gets one answer per device, so it can fire several times, and a
     * null or empty list produces no answer at all; each delete runs with needRetry false and
     * passes both gates again.
     */
    private void deleteDevices(List<DeviceInfoFromCloud> deviceList, CommonCallback<String> callback) {
        if (deviceList != null && deviceList.size() > 0) {
            for (int i = 0; i < deviceList.size(); i++) {
                DeviceInfoFromCloud devInfo = deviceList.get(i);
                deleteDevice(devInfo.getDevId(), callback, false);
            }
        }
    }

    private void onModifyNameFail(String msg, boolean needRetry, String deviceId, String deviceName,
        CommonCallback<String> callback) {
        if (TextUtils.isEmpty(msg)) {
            LogUtils.e(TAG, "modifyDeviceName msg is null");
            return;
        }
        LogUtils.e(TAG, "modifyDeviceName device onFail msg = %s", String.valueOf(msg));
        if ((msg.contains("401") || msg.contains("Authorization")) && needRetry) {
            // The token round is split into retryModifyAuth, which hands the token to
            // retryModifyName under the shared rule.
            retryModifyAuth(msg, deviceId, deviceName, callback);
        } else {
            callback.onFail(msg);
        }
    }

    private void retryModifyAuth(String msg, String deviceId, String deviceName, CommonCallback<String> callback) {
        TokenManager.getInstance().tokenAuthFail(refreshToken -> retryModifyName(deviceId, deviceName, callback, msg, refreshToken));
    }

    public boolean isSupported() {
        return supported;
    }

    public void setSupported(boolean supported) {
        this.supported = supported;
    }

    /**
     * Same gates and failure routing as the other operations, but this method is not synchronized,
     * so it can run while another caller holds the instance lock.
     */
    public void modifyDeviceName(final String deviceId, final String deviceName, final CommonCallback<String> callback,
        final boolean needRetry) {
        if (!PreferenceStore.getInstance().getBoolean("has_agree_hw_statement", false)) {
            LogUtils.d(TAG, "modifyDeviceName has_agree_hw_statement is false");
            callback.onFail("has_agree_hw_statement is false");
        } else if (!isSupported()) {
            LogUtils.d(TAG, "modifyDeviceName is not support");
            callback.onFail("DeviceUpload is not support");
        } else {
            AlveRoApi.modifyDeviceName(deviceId, deviceName, new CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                    LogUtils.d(TAG, "modifyDeviceName device success");
                }

                @Override
                public void onFail(String msg) {
                    onModifyNameFail(msg, needRetry, deviceId, deviceName, callback);
                }
            });
        }
    }

    /**
     * Synchronized on the instance, as are deleteAllDevices, deleteDevice, getDeviceDetail and
     * getDeviceList; the lock is reentrant, so deleteDevices can call deleteDevice while holding
     * it.
     */
    public synchronized void addDevice(DeviceInfo2 deviceInfo, CommonCallback<String> callback, boolean needRetry) {
        if (!PreferenceStore.getInstance().getBoolean("has_agree_hw_statement", false)) {
            LogUtils.d(TAG, "addDevice has_agree_hw_statement is false");
            callback.onFail("has_agree_hw_statement is false");
        } else if (!isSupported()) {
            LogUtils.d(TAG, "addDevice is not support");
            callback.onFail("DeviceUpload is not support");
        } else {
            String deviceSerial = deviceInfo.getDeviceSerial();
            String deviceMacInfo = deviceInfo.getDeviceBtMac();
            // A missing serial or address fails the call, so that a caller waiting for its outcome
            // (the add page) goes on.
            if (TextUtils.isEmpty(deviceSerial) || TextUtils.isEmpty(deviceMacInfo)) {
                LogUtils.d(TAG, "addDevice-----sn or mac is null");
                callback.onFail("sn or mac is null");
            } else {
                // Values that do not already fit are passed through AddressConverter.decrypt once
                // and checked again below.
                if (deviceSerial.length() != 16) {
                    deviceSerial = AddressConverter.decrypt(deviceSerial);
                }
                if (!BluetoothUtils.checkMac(deviceMacInfo)) {
                    deviceMacInfo = AddressConverter.decrypt(deviceMacInfo);
                }
                // The values are written back into the caller's deviceInfo before they are checked
                // again, so that object is changed even when the call then fails.
                deviceInfo.setDeviceSerial(deviceSerial);
                deviceInfo.setDeviceBtMac(deviceMacInfo);
                // If the converted values still fail the checks, the call fails as well.
                if (deviceSerial.length() != 16) {
                    LogUtils.d(TAG, "addDevice-----sn is not Normal");
                    callback.onFail("sn is not Normal");
                } else if (!BluetoothUtils.checkMac(deviceMacInfo)) {
                    LogUtils.d(TAG, "addDevice-----mac is not Normal");
                    callback.onFail("mac is not Normal");
                } else {
                    uploadDevice(deviceInfo, callback, needRetry);
                }
            }
        }
    }

    /**
     * The gates are checked here and again inside the listing and each delete; the caller's
     * callback receives one answer per deleted device.
     */
    public synchronized void deleteAllDevices(final CommonCallback<String> callback) {
        if (!PreferenceStore.getInstance().getBoolean("has_agree_hw_statement", false)) {
            LogUtils.d(TAG, "deleteAllDevice has_agree_hw_statement is false");
            callback.onFail("has_agree_hw_statement is false");
        } else if (!isSupported()) {
            LogUtils.d(TAG, "deleteAllDevice is not support");
            callback.onFail("DeviceUpload is not support");
        } else {
            listAndDeleteDevices(callback, true);
        }
    }

    /**
     * Lists the cloud devices and deletes each one. With needRetry false a failure goes straight to
     * the callback instead of through onDeleteAllFail.
     */
    private void listAndDeleteDevices(final CommonCallback<String> callback, final boolean needRetry) {
        getDeviceList(new CommonCallback<List<DeviceInfoFromCloud>>() {
            @Override
            public void onSuccess(List<DeviceInfoFromCloud> result) {
                deleteDevices(result, callback);
            }

            @Override
            public void onFail(String msg) {
                if (needRetry) {
                    // On a first-pass authorization failure of the list, getDeviceList has already
                    // run its own token round; only when that still fails does onDeleteAllFail ask
                    // for a token again and restart the whole listing with needRetry false.
                    onDeleteAllFail(msg, callback);
                } else {
                    callback.onFail(msg);
                }
            }
        }, needRetry);
    }

    /**
     * deleteDevices also calls this once per listed device with needRetry false.
     */
    public synchronized void deleteDevice(final String deviceId, final CommonCallback<String> callback,
        final boolean needRetry) {
        if (!PreferenceStore.getInstance().getBoolean("has_agree_hw_statement", false)) {
            LogUtils.d(TAG, "deleteDevice has_agree_hw_statement is false");
            callback.onFail("has_agree_hw_statement is false");
        } else if (!isSupported()) {
            LogUtils.d(TAG, "deleteDevice is not support");
            callback.onFail("DeviceUpload is not support");
        } else {
            AlveRoApi.deleteDevice(deviceId, new CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                    LogUtils.d(TAG, "deleteDevice device success ");
                }

                @Override
                public void onFail(String msg) {
                    onDeleteDeviceFail(msg, needRetry, deviceId, callback);
                }
            });
        }
    }

    /**
     * CloudDeviceClient calls this once per listed device, so several detail requests may each
     * start their own token round on authorization failures.
     */
    public synchronized void getDeviceDetail(final String deviceId, final CommonCallback<DeviceData> callback,
        final boolean needRetry) {
        if (!PreferenceStore.getInstance().getBoolean("has_agree_hw_statement", false)) {
            LogUtils.d(TAG, "getDeviceDetail has_agree_hw_statement is false");
            callback.onFail("has_agree_hw_statement is false");
        } else if (!isSupported()) {
            LogUtils.d(TAG, "getDeviceDetail is not support");
            callback.onFail("DeviceUpload is not support");
        } else {
            AlveRoApi.getDeviceInfo(deviceId, new CommonCallback<DeviceData>() {
                @Override
                public void onSuccess(DeviceData deviceInfo) {
                    callback.onSuccess(deviceInfo);
                    LogUtils.d(TAG, "getDeviceDetail device success");
                }

                @Override
                public void onFail(String msg) {
                    // Failure handling is inline here rather than in a helper; an empty message
                    // returns without answering the callback.
                    if (TextUtils.isEmpty(msg)) {
                        LogUtils.e(TAG, "getDeviceDetail msg is null");
                        return;
                    }
                    LogUtils.e(TAG, "getDeviceDetail device onFail msg = %s", String.valueOf(msg));
                    if ((msg.contains("401") || msg.contains("Authorization")) && needRetry) {
                        onDeviceDetailFail(msg, deviceId, callback);
                    } else {
                        callback.onFail(msg);
                    }
                }
            });
        }
    }

    public synchronized void getDeviceList(final CommonCallback<List<DeviceInfoFromCloud>> callback,
        final boolean needRetry) {
        if (!PreferenceStore.getInstance().getBoolean("has_agree_hw_statement", false)) {
            LogUtils.d(TAG, "getDeviceList has_agree_hw_statement is false");
            callback.onFail("has_agree_hw_statement is false");
        } else if (!isSupported()) {
            LogUtils.d(TAG, "getDeviceList is not support");
            callback.onFail("DeviceUpload is not support");
        } else {
            AlveRoApi.getDeviceList(new CommonCallback<List<DeviceInfoFromCloud>>() {
                @Override
                public void onSuccess(List<DeviceInfoFromCloud> deviceInfoList) {
                    // The list is passed on as received, null included; only the logged size
                    // treats null as 0.
                    callback.onSuccess(deviceInfoList);
                    int size = deviceInfoList == null ? 0 : deviceInfoList.size();
                    LogUtils.d(TAG, "getDeviceList device success size = " + size);
                }

                @Override
                public void onFail(String msg) {
                    onDeviceListFail(msg, needRetry, callback);
                }
            });
        }
    }

    /**
     * Holder idiom: INSTANCE is built the first time getInstance touches this class, and class
     * initialization makes that happen only once, even across threads.
     */
    private static class SingletonHolder {
        private static final DeviceManager2 INSTANCE = new DeviceManager2();
    }
}
