/*
 * Keeps per-device version data (version codes, version ids, new-version flags, update time) in
 * the device info table, addressed by Bluetooth MAC. Lookups load every row and compare the given
 * MAC against each stored address. Rows handed to callers have had
 * EncryptAndDecryUtils.encryptDeviceInfo applied, and every row goes through decryptDeviceInfo
 * just before a dao insert. The update methods share one sequence: validate the MAC, find the row
 * with findDeviceInfoByMac, change fields, apply decryptDeviceInfo, then write the same row back
 * through dao.insert rather than a separate update call.
 */
package com.huawei.audiodevicekit.storage.db.room.manager;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.text.TextUtils;

import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.storage.db.room.base.BaseDao;
import com.huawei.audiodevicekit.storage.db.room.dao.DbDeviceInfoDao;
import com.huawei.audiodevicekit.storage.db.room.table.DbDeviceInfo;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.List;

import app.storage.crypto.EncryptAndDecryUtils;
import security.AddressConverter;

public class DbDeviceInfoDaoManager extends BaseDao<DbDeviceInfo> {
    private static final String TAG = DbDeviceInfoDaoManager.class.getSimpleName();

    private DbDeviceInfoDao dbDeviceInfoDao;

    public DbDeviceInfoDaoManager(Context context) {
        super(context);
        dbDeviceInfoDao = mDatabase.dbDeviceInfoDao();
    }

    public void deleteAll() {
        dbDeviceInfoDao.deleteAll();
    }

    /**
     * An invalid MAC returns without touching the database. Otherwise the MAC is resolved to a row
     * through findDeviceInfoByMac and deleted by that row's id, and an unknown MAC does nothing.
     */
    public void deleteByMac(String deviceMac) {
        LogUtils.d("deleteByMac mac = " + BluetoothUtils.convertMac(deviceMac));
        if (!BluetoothUtils.checkMac(deviceMac)) {
            LogUtils.d(TAG, "mac value error!");
            return;
        }

        DbDeviceInfo deviceInfo = findDeviceInfoByMac(deviceMac);
        if (deviceInfo != null) {
            dbDeviceInfoDao.deleteById(deviceInfo.getId());
        }
    }

    /**
     * Returns the dao's list itself, with encryptDeviceInfo applied to each entry in place. A null
     * or empty list is returned unchanged.
     */
    public List<DbDeviceInfo> findAll() {
        List<DbDeviceInfo> deviceInfoList = dbDeviceInfoDao.queryAllInfo();
        if ((deviceInfoList != null) && (deviceInfoList.size() > 0)) {
            for (DbDeviceInfo deviceInfo : deviceInfoList) {
                EncryptAndDecryUtils.encryptDeviceInfo(deviceInfo);
            }
        }
        return deviceInfoList;
    }

    /**
     * Linear scan over every row in which the first match wins. The comparison uses String.equals,
     * so it is exact and case-sensitive: "aa:bb:cc:dd:ee:ff" does not match a stored
     * "AA:BB:CC:DD:EE:FF". Returns null for an invalid MAC or when no row matches.
     */
    public DbDeviceInfo findDeviceInfoByMac(String deviceMac) {
        LogUtils.d(TAG, "findDeviceInfoByMac mac = " + BluetoothUtils.convertMac(deviceMac));
        if (!BluetoothUtils.checkMac(deviceMac)) {
            LogUtils.d(TAG, "mac value error!");
            return null;
        }

        List<DbDeviceInfo> DbDeviceInfoList = dbDeviceInfoDao.queryAllInfo();
        DbDeviceInfo dbDeviceInfoResult = null;
        for (DbDeviceInfo dbDeviceInfo : DbDeviceInfoList) {
            String deviceAddress = dbDeviceInfo.getMac();
            // A stored address that fails BluetoothAdapter.checkBluetoothAddress goes through
            // AddressConverter.decrypt, and the comparison is made against the converted value.
            if (!BluetoothAdapter.checkBluetoothAddress(deviceAddress)) {
                deviceAddress = AddressConverter.decrypt(deviceAddress);
            }

            if (deviceMac.equals(deviceAddress)) {
                dbDeviceInfoResult = dbDeviceInfo;
                break;
            }
        }
        EncryptAndDecryUtils.encryptDeviceInfo(dbDeviceInfoResult);
        return dbDeviceInfoResult;
    }

    /**
     * Returns silently for a null object or an invalid MAC. The caller's object is changed in
     * place: decryptDeviceInfo runs before the insert and encryptDeviceInfo after it, so it ends
     * with the same last step the find methods apply.
     */
    public void insertDeviceInfo(DbDeviceInfo deviceInfo) {
        LogUtils.d(TAG, "insertDeviceInfo");
        if (deviceInfo == null) {
            return;
        }

        if (!BluetoothUtils.checkMac(deviceInfo.getMac())) {
            return;
        }

        EncryptAndDecryUtils.decryptDeviceInfo(deviceInfo);
        dbDeviceInfoDao.insert(deviceInfo);
        EncryptAndDecryUtils.encryptDeviceInfo(deviceInfo);
    }

    /**
     * An empty version is rejected along with an invalid MAC. Unlike the other update methods,
     * this one does not change updateTime.
     */
    public void updateCurrentVersionByMac(String deviceMac, String currentVersion) {
        LogUtils.d(TAG, "updateCurrentVersionByMac mac = " + BluetoothUtils.convertMac(deviceMac) + ","
                + "currentVersion = " + currentVersion);
        if (!BluetoothUtils.checkMac(deviceMac) || TextUtils.isEmpty(currentVersion)) {
            LogUtils.d(TAG, "mac or currentVersion value error!");
            return;
        }

        DbDeviceInfo deviceInfo = findDeviceInfoByMac(deviceMac);
        if (deviceInfo != null) {
            deviceInfo.setCurrentVersionCode(currentVersion);
            // The row from findDeviceInfoByMac has had encryptDeviceInfo applied, so
            // decryptDeviceInfo runs before it is written back, the same order insertDeviceInfo
            // uses.
            EncryptAndDecryUtils.decryptDeviceInfo(deviceInfo);
            dbDeviceInfoDao.insert(deviceInfo);
        }
    }

    public void updateNewVersionStateByMac(String deviceMac, boolean isNewVersionDownload) {
        LogUtils.d("updateNewVersionStateByMac mac = " + BluetoothUtils.convertMac(deviceMac) + "," +
                "isNewVersionDownload = " + isNewVersionDownload);
        if (!BluetoothUtils.checkMac(deviceMac)) {
            LogUtils.d(TAG, "mac value error!");
            return;
        }

        DbDeviceInfo deviceInfo = findDeviceInfoByMac(deviceMac);
        if (deviceInfo != null) {
            // The flag is stored as an int, 1 for true and 0 for false.
            deviceInfo.setIsNewVersionDownload(isNewVersionDownload ? 1 : 0);
            deviceInfo.setUpdateTime(System.currentTimeMillis());
            EncryptAndDecryUtils.decryptDeviceInfo(deviceInfo);
            dbDeviceInfoDao.insert(deviceInfo);
        }
    }

    /**
     * hasNewVersion selects which id field receives versionId, and the other id field keeps its
     * stored value. For example, hasNewVersion false with versionId 42 sets the flag to 0 and
     * currentVersionId to 42, leaving newVersionId as it was.
     */
    public void updateVersionIdByMac(String deviceMac, boolean hasNewVersion, long versionId,
            String currentVersionCode) {
        LogUtils.d(TAG, "updateVersionIdByMac mac = " + BluetoothUtils.convertMac(deviceMac) + ","
                + "hasNewVersion = " + hasNewVersion + "," +
                "versionId = " + versionId + "," +
                "currentVersionCode = " + currentVersionCode);

        if (!BluetoothUtils.checkMac(deviceMac)) {
            LogUtils.d(TAG, "mac value error!");
            return;
        }

        DbDeviceInfo deviceInfo = findDeviceInfoByMac(deviceMac);
        if (deviceInfo != null) {
            deviceInfo.setHasNewVersion(hasNewVersion ? 1 : 0);
            if (hasNewVersion) {
                deviceInfo.setNewVersionId(versionId);
            } else {
                deviceInfo.setCurrentVersionId(versionId);
            }
            // An empty or null version code leaves the stored code as it is.
            if (!TextUtils.isEmpty(currentVersionCode)) {
                deviceInfo.setCurrentVersionCode(currentVersionCode);
            }
            deviceInfo.setUpdateTime(System.currentTimeMillis());
            EncryptAndDecryUtils.decryptDeviceInfo(deviceInfo);
            dbDeviceInfoDao.insert(deviceInfo);
        }
    }
}
