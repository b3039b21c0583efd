/*
 * Converts device identifiers (MAC, serial number, device id) on storage records in place. The
 * encrypt* entry points bring each value to plain form, calling AddressConverter.decrypt only when
 * the value is not already plain, and memoise results in three maps keyed by the incoming value.
 * The decrypt* entry points turn plain values into the AddressConverter.encrypt form and use no
 * cache. Every public method is static synchronized, so each cache check and update happens under
 * one class lock.
 */
package app.storage.crypto;

import android.text.TextUtils;

import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.storage.db.room.table.DbDeviceInfo;
import com.huawei.audiodevicekit.storage.db.room.table.DbSilentUpgradeRecord;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;

import java.util.concurrent.ConcurrentHashMap;

import security.AddressConverter;

/**
 * Encrypt And Decrypt Util
 *
 */
public class EncryptAndDecryUtils {
    /**
     * Maps each incoming MAC string to the result of encryptMac. No entries are removed here, so
     * the map grows with every distinct value.
     */
    private static ConcurrentHashMap<String, String> macCache = new ConcurrentHashMap<>();
    /**
     * Same scheme as macCache, for serial numbers converted by encryptSn.
     */
    private static ConcurrentHashMap<String, String> snCache = new ConcurrentHashMap<>();
    /**
     * Same scheme again, for device ids converted by encryptDeviceId.
     */
    private static ConcurrentHashMap<String, String> deviceIdCache = new ConcurrentHashMap<>();

    /**
     * Converts MAC then serial number; a null record is ignored. This is the only encrypt method
     * without a device id step, and it can delete the record.
     */
    public static synchronized void encryptDeviceMessage(DeviceMessage deviceMessage) {
        if (null == deviceMessage) {
            return;
        }
        String deviceMac = deviceMessage.getDeviceMac();
        if (!TextUtils.isEmpty(deviceMac)) {
            // A hit counts only when the cached result is non-empty; otherwise the value is
            // converted again and the entry overwritten. Example: the first record carrying MAC X
            // stores X mapped to its converted value, and later records carrying X reuse that
            // value without calling AddressConverter.
            if (macCache.containsKey(deviceMac) && !TextUtils.isEmpty(macCache.get(deviceMac))) {
                deviceMessage.setDeviceMac(macCache.get(deviceMac));
            } else {
                String encryptDeviceMac = encryptMac(deviceMac);
                macCache.put(deviceMac, encryptDeviceMac);
                deviceMessage.setDeviceMac(encryptDeviceMac);
            }
        }

        // Runs after conversion, so it catches a missing MAC as well as one that converted to
        // empty. The record is deleted through the DAO, yet its serial number is still converted
        // below.
        if (TextUtils.isEmpty(deviceMessage.getDeviceMac())) {
            LogUtils.w("EncryptAndDecryUtils", "device mac is empty, delete device !");
            DBDataHelper.getDbDeviceMessageDaoManager().deleteDevice(deviceMessage);
        }
        String sn = deviceMessage.getSn();
        if (!TextUtils.isEmpty(sn)) {
            if (snCache.containsKey(sn) && !TextUtils.isEmpty(snCache.get(sn))) {
                deviceMessage.setSn(snCache.get(sn));
            } else {
                String encryptSn = encryptSn(sn);
                snCache.put(sn, encryptSn);
                deviceMessage.setSn(encryptSn);
            }
        }
    }

    /**
     * Same cached MAC and serial conversion as encryptDeviceMessage, plus the device id through
     * deviceIdCache, with no deletion step.
     */
    public static synchronized void encryptDeviceInfo(DbDeviceInfo dbDeviceInfo) {
        if (null == dbDeviceInfo) {
            return;
        }
        String deviceMac = dbDeviceInfo.getMac();
        if (!TextUtils.isEmpty(deviceMac)) {
            if (macCache.containsKey(deviceMac) && !TextUtils.isEmpty(macCache.get(deviceMac))) {
                dbDeviceInfo.setMac(macCache.get(deviceMac));
            } else {
                String encryptDeviceMac = encryptMac(deviceMac);
                macCache.put(deviceMac, encryptDeviceMac);
                dbDeviceInfo.setMac(encryptDeviceMac);
            }
        }

        String sn = dbDeviceInfo.getSn();
        if (!TextUtils.isEmpty(sn)) {
            if (snCache.containsKey(sn) && !TextUtils.isEmpty(snCache.get(sn))) {
                dbDeviceInfo.setSn(snCache.get(sn));
            } else {
                String encryptSn = encryptSn(sn);
                snCache.put(sn, encryptSn);
                dbDeviceInfo.setSn(encryptSn);
            }
        }

        String originDeviceId = dbDeviceInfo.getDeviceId();
        if (!TextUtils.isEmpty(originDeviceId)) {
            if (deviceIdCache.containsKey(originDeviceId)
                    && !TextUtils.isEmpty(deviceIdCache.get(originDeviceId))) {
                dbDeviceInfo.setDeviceId(deviceIdCache.get(originDeviceId));
            } else {
                String encryptDeviceId = encryptDeviceId(originDeviceId);
                deviceIdCache.put(originDeviceId, encryptDeviceId);
                dbDeviceInfo.setDeviceId(encryptDeviceId);
            }
        }
    }

    /**
     * Same three cached conversions as encryptDeviceInfo, applied to a silent-upgrade record.
     */
    public static synchronized void encryptSilentUpgradeRecord(DbSilentUpgradeRecord dbSilentUpgradeRecord) {
        if (null == dbSilentUpgradeRecord) {
            return;
        }
        String deviceMac = dbSilentUpgradeRecord.getMac();
        if (!TextUtils.isEmpty(deviceMac)) {
            if (macCache.containsKey(deviceMac) && !TextUtils.isEmpty(macCache.get(deviceMac))) {
                dbSilentUpgradeRecord.setMac(macCache.get(deviceMac));
            } else {
                String encryptDeviceMac = encryptMac(deviceMac);
                macCache.put(deviceMac, encryptDeviceMac);
                dbSilentUpgradeRecord.setMac(encryptDeviceMac);
            }
        }

        String sn = dbSilentUpgradeRecord.getSn();
        if (!TextUtils.isEmpty(sn)) {
            if (snCache.containsKey(sn) && !TextUtils.isEmpty(snCache.get(sn))) {
                dbSilentUpgradeRecord.setSn(snCache.get(sn));
            } else {
                String encryptSn = encryptSn(sn);
                snCache.put(sn, encryptSn);
                dbSilentUpgradeRecord.setSn(encryptSn);
            }
        }

        String originDeviceId = dbSilentUpgradeRecord.getDeviceId();
        if (!TextUtils.isEmpty(originDeviceId)) {
            if (deviceIdCache.containsKey(originDeviceId)
                    && !TextUtils.isEmpty(deviceIdCache.get(originDeviceId))) {
                dbSilentUpgradeRecord.setDeviceId(deviceIdCache.get(originDeviceId));
            } else {
                String encryptDeviceId = encryptDeviceId(originDeviceId);
                deviceIdCache.put(originDeviceId, encryptDeviceId);
                dbSilentUpgradeRecord.setDeviceId(encryptDeviceId);
            }
        }
    }

    /**
     * Encrypts plain MAC and serial in place without any cache; empty fields stay untouched.
     */
    public static synchronized void decryptDeviceMessage(DeviceMessage deviceMessage) {
        if (null == deviceMessage) {
            return;
        }
        String deviceMac = deviceMessage.getDeviceMac();
        if (!TextUtils.isEmpty(deviceMac)) {
            String decryptDeviceMac = decryptMac(deviceMac);
            deviceMessage.setDeviceMac(decryptDeviceMac);
        }

        String sn = deviceMessage.getSn();
        if (!TextUtils.isEmpty(sn)) {
            String decryptSn = decryptSn(sn);
            deviceMessage.setSn(decryptSn);
        }
    }

    public static synchronized void decryptDeviceInfo(DbDeviceInfo dbDeviceInfo) {
        if (null == dbDeviceInfo) {
            return;
        }
        String deviceMac = dbDeviceInfo.getMac();
        if (!TextUtils.isEmpty(deviceMac)) {
            String decryptDeviceMac = decryptMac(deviceMac);
            dbDeviceInfo.setMac(decryptDeviceMac);
        }

        String sn = dbDeviceInfo.getSn();
        if (!TextUtils.isEmpty(sn)) {
            String decryptSn = decryptSn(sn);
            dbDeviceInfo.setSn(decryptSn);
        }

        // Only a valid MAC is encrypted; any other value is written back unchanged, and the setter
        // runs on every path. decryptSilentUpgradeRecord repeats this.
        String encryptDeviceId = dbDeviceInfo.getDeviceId();
        if (BluetoothUtils.checkMac(encryptDeviceId)) {
            encryptDeviceId = AddressConverter.encrypt(encryptDeviceId);
        }
        dbDeviceInfo.setDeviceId(encryptDeviceId);
    }

    public static synchronized void decryptSilentUpgradeRecord(DbSilentUpgradeRecord dbSilentUpgradeRecord) {
        if (null == dbSilentUpgradeRecord) {
            return;
        }
        String deviceMac = dbSilentUpgradeRecord.getMac();
        if (!TextUtils.isEmpty(deviceMac)) {
            String decryptDeviceMac = decryptMac(deviceMac);
            dbSilentUpgradeRecord.setMac(decryptDeviceMac);
        }

        String sn = dbSilentUpgradeRecord.getSn();
        if (!TextUtils.isEmpty(sn)) {
            String decryptSn = decryptSn(sn);
            dbSilentUpgradeRecord.setSn(decryptSn);
        }

        String encryptDeviceId = dbSilentUpgradeRecord.getDeviceId();
        if (BluetoothUtils.checkMac(encryptDeviceId)) {
            encryptDeviceId = AddressConverter.encrypt(encryptDeviceId);
        }
        dbSilentUpgradeRecord.setDeviceId(encryptDeviceId);
    }

    /**
     * Returns the id unchanged when it is already a valid MAC or when ProductConfig2 reports
     * smart-life; otherwise it is decrypted.
     */
    private static String encryptDeviceId(String deviceId) {
        if (BluetoothUtils.checkMac(deviceId) || ProductConfig2.getInstance().isSmartLife()) {
            return deviceId;
        }
        return AddressConverter.decrypt(deviceId);
    }

    /**
     * A value that BluetoothUtils.checkMac accepts is taken as plain and returned as is.
     * decryptMac applies the same test the other way round.
     */
    private static String encryptMac(String deviceMac) {
        if (BluetoothUtils.checkMac(deviceMac)) {
            return deviceMac;
        }
        return AddressConverter.decrypt(deviceMac);
    }

    /**
     * Length decides the form: more than 16 characters is decrypted, and 16 or fewer is returned
     * as is. Example: a 12-character serial comes back unchanged, while a 40-character one is
     * decrypted.
     */
    private static String encryptSn(String sn) {
        if (sn.length() > 16) {
            return AddressConverter.decrypt(sn);
        }
        return sn;
    }

    private static String decryptMac(String deviceMac) {
        if (BluetoothUtils.checkMac(deviceMac)) {
            deviceMac = AddressConverter.encrypt(deviceMac);
        }
        return deviceMac;
    }

    /**
     * Mirrors encryptSn at the same boundary. Example: a 16-character serial is encrypted here but
     * left alone by encryptSn.
     */
    private static String decryptSn(String sn) {
        if (sn.length() <= 16) {
            return AddressConverter.encrypt(sn);
        }
        return sn;
    }
}
