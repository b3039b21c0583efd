/*
 * Manages device rows (DeviceMessage) addressed by Bluetooth MAC and notifies registered listeners
 * when a row is written. Reads go through queryAllDevice, which loads every row and applies
 * encryptDeviceMessage to each, and queryDevice scans that list for an exact MAC match. Most
 * update methods build on queryDevice: they find the row, apply decryptDeviceMessage, change
 * fields, then pass the row to updateDeviceToDb, which inserts it, applies encryptDeviceMessage
 * and notifies the listeners. The methods that touch rows are synchronized on the manager, so one
 * caller's find-modify-write sequence cannot interleave with another's, while the listener map is
 * a ConcurrentHashMap used without the lock.
 */
package com.huawei.audiodevicekit.storage.db.room.manager;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.storage.db.room.base.BaseDao;
import com.huawei.audiodevicekit.storage.db.room.dao.DbDeviceMessageDao;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ConvertUtils2;

import devicemanager.config.ProductHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.storage.crypto.EncryptAndDecryUtils;
import security.AddressConverter;

public class DbDeviceMessageDaoManager extends BaseDao<DeviceMessage> {

    private final static String TAG = DbDeviceMessageDaoManager.class.getSimpleName();

    private DbDeviceMessageDao dbDeviceMessageDao;
    /**
     * Holds one listener per MAC key, and a second add for the same MAC replaces the first. Every
     * listener receives every notification whatever its key, so the key only serves replacement
     * and removal.
     */
    private final Map<String, DeviceInfoLoadedListener> listenerMap = new ConcurrentHashMap<>();

    public DbDeviceMessageDaoManager(Context context) {
        super(context);
        dbDeviceMessageDao = mDatabase.dbDeviceMessageDao();
    }

    /**
     * Runs each listener on the caller's thread. All callers hold the manager lock, so a slow
     * listener delays every other synchronized call.
     */
    private void notifyDeviceInfoLoaded(@NonNull DeviceMessage info) {
        for (DeviceInfoLoadedListener listener : listenerMap.values()) {
            listener.onDeviceInfoLoaded(info);
        }
    }

    /**
     * A null row is skipped. Any exception from the insert, the encryption step or a listener is
     * caught and logged, so callers never see a failure, and when the insert throws, no listener
     * is notified.
     */
    private void updateDeviceToDb(DeviceMessage deviceMessage) {
        if (deviceMessage == null) {
            return;
        }
        try {
            dbDeviceMessageDao.insert(deviceMessage);
            // Applying encryptDeviceMessage after the write means listeners get the row with the
            // same last step that queryAllDevice applies.
            EncryptAndDecryUtils.encryptDeviceMessage(deviceMessage);
            notifyDeviceInfoLoaded(deviceMessage);
        } catch (Exception e) {
            LogUtils.w(TAG, "updateDeviceToDb Exception");
        }
    }


    /**
     * Not synchronized, because the concurrent map alone handles concurrent add and remove.
     */
    public void addDeviceInfoLoadedListener(@NonNull String mac, @NonNull DeviceInfoLoadedListener listener) {
        listenerMap.put(mac, listener);
        LogUtils.i(TAG, "[%s] addDeviceInfoLoadedListener", mac);
    }

    /**
     * Deletes every row whose devId is non-empty and keeps rows with an empty devId. The loop runs
     * over the list queryAllDevice returned, so deletions do not shift the indices being walked.
     */
    public synchronized void deleteCloudDevices() {
        List<DeviceMessage> devices = queryAllDevice();
        if (devices == null || devices.isEmpty()) {
            return;
        }

        for (int i = 0; i < devices.size(); i++) {
            DeviceMessage device = devices.get(i);
            if (device == null) {
                continue;
            }

            String deviceId = device.getDevId();
            if (!TextUtils.isEmpty(deviceId)) {
                LogUtils.d(TAG, "deleteCloudDevices:deviceId = " + ConvertUtils2.toMacOrLength(deviceId));
                deleteDevice(device);
            }
        }
    }

    /**
     * An unknown MAC gives a null row, which deleteDevice(DeviceMessage) ignores.
     */
    public synchronized void deleteDevice(String deviceMac) {
        LogUtils.d(TAG, "deleteByMac mac = " + BluetoothUtils.convertMac(deviceMac));
        if (!BluetoothUtils.checkMac(deviceMac)) {
            LogUtils.d(TAG, "mac value error!");
            return;
        }
        DeviceMessage device = queryDevice(deviceMac);
        deleteDevice(device);
    }


    /**
     * Removes each row whose productId ProductHelper.isKnownProduct rejects.
     */
    public synchronized void deleteNotSupportDevice() {
        List<DeviceMessage> devices = queryAllDevice();
        if (devices == null || devices.isEmpty()) {
            return;
        }

        for (int i = 0; i < devices.size(); i++) {
            DeviceMessage device = devices.get(i);
            if (device == null) {
                continue;
            }

            String productId = device.getProductId();
            if (!ProductHelper.isKnownProduct(productId)) {
                LogUtils.d(TAG, "deleteMusicUnSupportDevice:productId = " + productId);
                deleteDevice(device);
            }
        }
    }

    /**
     * Returns 0 when the MAC is invalid or has no row, because queryDevice returns null in both
     * cases.
     */
    public long getInfoLastInsertTime(String mac) {
        DeviceMessage deviceInfo = queryDevice(mac);
        if (deviceInfo != null) {
            return deviceInfo.getMusicInfoInsertTime();
        }
        return 0;
    }

    /**
     * Takes the first element of queryOrderByCreateTime. The row comes from the dao without
     * encryptDeviceMessage, unlike the rows from queryDevice.
     */
    public synchronized DeviceMessage getLastInsertDevice() {
        List<DeviceMessage> devices = dbDeviceMessageDao.queryOrderByCreateTime();
        if (devices == null || devices.size() <= 0) {
            return null;
        }
        return devices.get(0);
    }


    public synchronized String getLastInsertDeviceMac() {
        DeviceMessage deviceInfo = getLastInsertDevice();
        String mac = (deviceInfo == null ? "" : deviceInfo.getDeviceMac());
        // An address that fails checkMac is passed through AddressConverter.decrypt before it is
        // returned.
        if (!BluetoothUtils.checkMac(mac)) {
            mac = AddressConverter.decrypt(mac);
        }
        return mac;
    }

    /**
     * Returns early for an invalid MAC. For a MAC already stored, updateDevice merges selected
     * fields into the stored row instead of writing the given object. For a new MAC, the given
     * object is changed in place by decrypt, insert and encrypt, then passed to the listeners.
     */
    public synchronized void insertDeviceMessage(@NonNull DeviceMessage deviceMessage) {
        // Runs before the MAC check, so deviceMessage must not be null.
        LogUtils.i(TAG, "[%s][%s][%s] insertDeviceMessage", BluetoothUtils.convertMac(deviceMessage.getDeviceMac()),
                deviceMessage.getModelId(), deviceMessage.getProductId());
        String mac = deviceMessage.getDeviceMac();
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.d(TAG, "insertLocalData device mac null");
            return;
        }

        DeviceMessage device = queryDevice(mac);
        if (device != null) {
            try {
                updateDevice(deviceMessage);
            } catch (Exception e) {
                LogUtils.w(TAG, "insertDeviceMessage eception");
            }
        } else {
            EncryptAndDecryUtils.decryptDeviceMessage(deviceMessage);
            dbDeviceMessageDao.insert(deviceMessage);

            EncryptAndDecryUtils.encryptDeviceMessage(deviceMessage);
            notifyDeviceInfoLoaded(deviceMessage);
        }
    }

    public synchronized List<DeviceMessage> queryAllDevice() {
        // Starting from an empty list means a failed query returns an empty list rather than null.
        // A null returned by the dao itself is passed back as null.
        List<DeviceMessage> deviceInfoList = new ArrayList<>();
        try {
            deviceInfoList = dbDeviceMessageDao.queryAllInfo();
        } catch (Exception e) {
            LogUtils.w(TAG, "queryAllDevice is Failed");
        }

        if (deviceInfoList == null) {
            return deviceInfoList;
        }

        LogUtils.d(TAG, "getAllDevice size is " + deviceInfoList.size());

        // Applies encryptDeviceMessage in place to each non-null row, and queryDevice compares
        // MACs against these processed rows.
        for (DeviceMessage deviceInfo : deviceInfoList) {
            if (deviceInfo != null) {
                EncryptAndDecryUtils.encryptDeviceMessage(deviceInfo);
            }
        }
        return deviceInfoList;
    }

    /**
     * 返回所有设备的数量
     *
     * @return 设备数量
     */
    public synchronized int queryAllDeviceCount() {
        List<DeviceMessage> deviceInfoList = dbDeviceMessageDao.queryAllInfo();
        return deviceInfoList == null ? 0 : deviceInfoList.size();
    }

    /**
     * Returns null for an invalid MAC or when no row matches. The comparison uses exact
     * String.equals against getDeviceMac of each processed row, and only the first match is
     * returned.
     */
    public synchronized DeviceMessage queryDevice(String deviceMac) {
        LogUtils.d(TAG, "queryDevice mac = " + BluetoothUtils.convertMac(deviceMac));
        if (!BluetoothUtils.checkMac(deviceMac)) {
            LogUtils.d(TAG, "mac value error!");
            return null;
        }
        List<DeviceMessage> deviceInfoList = queryAllDevice();
        DeviceMessage deviceInfoTarget = null;
        for (DeviceMessage deviceInfo : deviceInfoList) {
            if (deviceMac.equals(deviceInfo.getDeviceMac())) {
                deviceInfoTarget = deviceInfo;
                break;
            }
        }
        return deviceInfoTarget;
    }

    /**
     * Looks up the row by primary key and applies encryptDeviceMessage only when a row is found.
     */
    public synchronized DeviceMessage queryDeviceById(long deviceId) {
        DeviceMessage device = dbDeviceMessageDao.queryById(deviceId);
        if (device != null) {
            EncryptAndDecryUtils.encryptDeviceMessage(device);
        }
        return device;
    }

    public void removeDeviceInfoLoadedListener(@NonNull String mac) {
        listenerMap.remove(mac);
        LogUtils.i(TAG, "[%s] removeDeviceInfoLoadedListener", mac);
    }

    /**
     * Merges the argument into the stored row with the same MAC, and does nothing if no such row
     * exists. Name, devId, model, image paths, musicInfoInsertTime and each capability flag are
     * overwritten from the argument, including null values. updateTime is set to the current time.
     * Fields not copied, such as modelId, productId and sn, keep their stored values.
     */
    public synchronized void updateDevice(DeviceMessage deviceMessage) {
        DeviceMessage cache = queryDevice(deviceMessage.getDeviceMac());
        if (cache != null) {
            EncryptAndDecryUtils.decryptDeviceMessage(cache);
            cache.setDevId(deviceMessage.getDevId());
            cache.setDeviceName(deviceMessage.getDeviceName());
            cache.setDeviceModel(deviceMessage.getDeviceModel());
            cache.setUpdateTime(System.currentTimeMillis());
            // A null subModelId in the argument keeps the stored value, while any non-null value,
            // including an empty one, replaces it.
            cache.setSubModelId(deviceMessage.getSubModelId() != null ? deviceMessage.getSubModelId() :
                    cache.getSubModelId());
            cache.setImgPath(deviceMessage.getImgPath());
            cache.setLocalImgPath(deviceMessage.getLocalImgPath());
            cache.setIsSupportFm(deviceMessage.getIsSupportFm());
            cache.setHaveClickedMusicFmTips(deviceMessage.getHaveClickedMusicFmTips());
            cache.setMusicInfoInsertTime(deviceMessage.getMusicInfoInsertTime());
            cache.setIsSupportWear(deviceMessage.getIsSupportWear());
            cache.setIsSupportHdRecord(deviceMessage.getIsSupportHdRecord());
            cache.setIsShowAudioCenter(deviceMessage.getIsShowAudioCenter());
            cache.setIsShowLowLatency(deviceMessage.getIsShowLowLatency());
            cache.setIsShowHearing(deviceMessage.getIsShowHearing());
            cache.setIsShowFendaRo(deviceMessage.getIsShowFendaRo());
            cache.setIsShowCallaLia(deviceMessage.getIsShowCallaLia());
            cache.setIsShowCallaLiaNew(deviceMessage.getIsShowCallaLiaNew());
            cache.setIsShowTormeVan(deviceMessage.getIsShowTormeVan());
            cache.setIsShowPrileVo(deviceMessage.getIsShowPrileVo());
            cache.setIsSupportChargingTone(deviceMessage.getIsSupportChargingTone());
            cache.setIsSupportPelviRex(deviceMessage.getIsSupportPelviRex());
            cache.setIsSupportAdaptiveAudio(deviceMessage.getIsSupportAdaptiveAudio());
            cache.setIsSupportVoiceAssistant(deviceMessage.getIsSupportVoiceAssistant());
            cache.setIsShowMorningGreeting(deviceMessage.getIsShowMorningGreeting());
            cache.setIsShowShortAudio(deviceMessage.getIsShowShortAudio());
            cache.setIsShowSuperRemind(deviceMessage.getIsShowSuperRemind());
            cache.setIsSupportHealthCervical(deviceMessage.getIsSupportHealthCervical());
            cache.setIsSupportDoryMarlin(deviceMessage.getIsSupportDoryMarlin());
            cache.setIsSupportFaForm(deviceMessage.getIsSupportFaForm());
            cache.setIsSupportZendeDex(deviceMessage.getIsSupportZendeDex());
            cache.setIsSupportJaldeNia(deviceMessage.getIsSupportJaldeNia());

            updateDeviceToDb(cache);
        }
    }

    /**
     * Only the two image paths and the double-battery flag are replaced, and updateTime is left
     * unchanged.
     */
    public synchronized void updateDeviceImgAndBattery(DeviceMessage deviceMessage) {
        DeviceMessage cache = queryDevice(deviceMessage.getDeviceMac());
        if (cache != null) {
            EncryptAndDecryUtils.decryptDeviceMessage(cache);
            cache.setImgPath(deviceMessage.getImgPath());
            cache.setLocalImgPath(deviceMessage.getLocalImgPath());
            cache.setDoubleBattery(deviceMessage.getIsDoubleBattery());
            updateDeviceToDb(cache);
        }
    }

    /**
     * Replaces only the device model and stamps updateTime. An invalid MAC or unknown device does
     * nothing.
     */
    public synchronized void updateDeviceModel(String mac, String model) {
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.e(TAG, "mac value error!");
            return;
        }
        DeviceMessage deviceMessage = queryDevice(mac);
        if (deviceMessage != null) {
            EncryptAndDecryUtils.decryptDeviceMessage(deviceMessage);
            deviceMessage.setDeviceModel(model);
            deviceMessage.setUpdateTime(System.currentTimeMillis());
            updateDeviceToDb(deviceMessage);
        }
    }

    public synchronized void updateDeviceModelId(String mac, String model_id) {
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.e(TAG, "mac value error!");
            return;
        }

        DeviceMessage deviceMessage = queryDevice(mac);
        if (deviceMessage != null) {
            EncryptAndDecryUtils.decryptDeviceMessage(deviceMessage);
            deviceMessage.setModelId(model_id);
            deviceMessage.setUpdateTime(System.currentTimeMillis());
            updateDeviceToDb(deviceMessage);
        }
    }

    public synchronized void updateDeviceName(DeviceMessage deviceInfo) {
        DeviceMessage targetDeviceInfo = queryDevice(deviceInfo.getDeviceMac());
        if (targetDeviceInfo != null) {
            EncryptAndDecryUtils.decryptDeviceMessage(targetDeviceInfo);
            targetDeviceInfo.setDeviceName(deviceInfo.getDeviceName());
            targetDeviceInfo.setModifyName(deviceInfo.getModifyName());
            targetDeviceInfo.setSubscript(deviceInfo.getSubscript());
            updateDeviceToDb(targetDeviceInfo);
        }
    }

    /**
     * The serial number is applied only when it is non-empty and at most 16 characters long, so a
     * 17-character value is dropped. In that case only updateTime changes.
     */
    public synchronized void updateDeviceSN(String deviceMac, String sn) {
        if (!BluetoothUtils.checkMac(deviceMac)) {
            LogUtils.e(TAG, "mac value error!");
            return;
        }

        DeviceMessage deviceMessage = queryDevice(deviceMac);
        if (deviceMessage != null) {
            if (!TextUtils.isEmpty(sn)) {
                if (sn.length() <= 16) {
                    deviceMessage.setSn(sn);
                }
            }
            EncryptAndDecryUtils.decryptDeviceMessage(deviceMessage);
            deviceMessage.setUpdateTime(System.currentTimeMillis());
            updateDeviceToDb(deviceMessage);
        }
    }

    public synchronized void updateDeviceSoftVersion(String mac, String version) {
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.e(TAG, "mac value error!");
            return;
        }

        DeviceMessage deviceMessage = queryDevice(mac);
        if (deviceMessage != null) {
            EncryptAndDecryUtils.decryptDeviceMessage(deviceMessage);
            deviceMessage.setDeviceSoftVersion(version);
            deviceMessage.setUpdateTime(System.currentTimeMillis());
            updateDeviceToDb(deviceMessage);
        }
    }

    /**
     * All three values are written as given, nulls included, unlike updateDevice, which keeps the
     * stored subModelId when given null.
     */
    public synchronized void updateDeviceSubModel(String mac, String subModelId, String imgPath, String localImgPath) {
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.e(TAG, "mac value error!");
            return;
        }
        LogUtils.d(TAG, "updata updateDeviceSubModel==" + subModelId);

        DeviceMessage deviceMessage = queryDevice(mac);
        if (deviceMessage != null) {
            EncryptAndDecryUtils.decryptDeviceMessage(deviceMessage);
            deviceMessage.setSubModelId(subModelId);
            deviceMessage.setLocalImgPath(localImgPath);
            deviceMessage.setImgPath(imgPath);
            deviceMessage.setUpdateTime(System.currentTimeMillis());
            updateDeviceToDb(deviceMessage);
        }
    }

    public synchronized void updateDeviceSubModelId(String mac, String subModelId) {
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.e(TAG, "mac value error!");
            return;
        }

        DeviceMessage deviceMessage = queryDevice(mac);
        if (deviceMessage != null) {
            EncryptAndDecryUtils.decryptDeviceMessage(deviceMessage);
            deviceMessage.setSubModelId(subModelId);
            deviceMessage.setUpdateTime(System.currentTimeMillis());
            updateDeviceToDb(deviceMessage);
        }
    }

    /**
     * Replaces only the subscript and leaves updateTime unchanged.
     */
    public synchronized void updateSubscript(DeviceMessage deviceInfo) {
        DeviceMessage targetDeviceInfo = queryDevice(deviceInfo.getDeviceMac());
        if (targetDeviceInfo != null) {
            EncryptAndDecryUtils.decryptDeviceMessage(targetDeviceInfo);
            targetDeviceInfo.setSubscript(deviceInfo.getSubscript());
            updateDeviceToDb(targetDeviceInfo);
        }
    }

    /**
     * Implementations receive the row after encryptDeviceMessage has been applied, on the thread
     * that wrote it.
     */
    public interface DeviceInfoLoadedListener {
        void onDeviceInfoLoaded(DeviceMessage deviceInfo);
    }

    /**
     * Deletes by primary key. A null device is ignored, and a dao exception is logged, not thrown.
     */
    public synchronized void deleteDevice(DeviceMessage device) {
        if (device != null) {
            try {
                dbDeviceMessageDao.deleteById(device.getId());
            } catch (Exception e) {
                LogUtils.w(TAG, "deleteDevice is Failed");
            }
        }
    }

    /**
     * Unlike the DeviceMessage overload, this version stamps updateTime and leaves modifyName and
     * subscript unchanged.
     */
    public synchronized void updateDeviceName(String mac, String deviceName) {
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.e(TAG, "mac value error!");
            return;
        }
        DeviceMessage deviceMessage = queryDevice(mac);
        if (deviceMessage != null) {
            EncryptAndDecryUtils.decryptDeviceMessage(deviceMessage);
            deviceMessage.setDeviceName(deviceName);
            deviceMessage.setUpdateTime(System.currentTimeMillis());
            updateDeviceToDb(deviceMessage);
        }
    }

}
