/*
 * Keeps silent-upgrade records for Bluetooth devices in a table reached through the DAO of the
 * mDatabase that BaseDao provides, and finds them by MAC or by serial number. Records pass through
 * EncryptAndDecryUtils: raw rows are read with findAllByNotDecrypt and matched, and the MAC lookup
 * decrypts the match in place before returning it. Every update by MAC follows the same order:
 * validate the MAC, look the record up, change fields, encrypt the object, then write it with
 * update. An invalid MAC stops each method that takes one early, with a log line and a null, false
 * or no-op result.
 */
package com.huawei.audiodevicekit.storage.db.room.manager;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.storage.db.room.base.BaseDao;
import com.huawei.audiodevicekit.storage.db.room.dao.DbSilentUpgradeRecordDao;
import com.huawei.audiodevicekit.storage.db.room.table.DbSilentUpgradeRecord;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.List;

import app.storage.crypto.EncryptAndDecryUtils;
import security.AddressConverter;

/**
 * Table DbSilentUpgradeRecordDaoManager info
 */
public class DbSilentUpgradeRecordDaoManager extends BaseDao<DbSilentUpgradeRecord> {
    private static final String TAG = DbSilentUpgradeRecordDaoManager.class.getSimpleName();

    /**
     * Set once in the constructor from mDatabase; every read and write of the table goes through
     * it.
     */
    private DbSilentUpgradeRecordDao mDao;

    public DbSilentUpgradeRecordDaoManager(Context context) {
        super(context);
        mDao = mDatabase.dbSilentUpgradeRecordDao();
    }

    /**
     * 删除所有静默升级数据
     */
    public void deleteAll() {
        mDao.deleteAll();
    }

    /**
     * 删除表中设备数据
     *
     * @param mac String 设备mac地址
     */
    public void deleteDevice(String mac) {
        // The MAC is checked here and again inside the lookup; an invalid value only logs and
        // returns.
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.d(TAG, "mac value error!");
            return;
        }
        // Rows are deleted by id, so the record is located by MAC first; when no stored row
        // matches, nothing is deleted.
        DbSilentUpgradeRecord dbSilentUpgradeRecord = findSilentUpgradeRecordByMac(mac);
        if (dbSilentUpgradeRecord != null) {
            mDao.deleteById(dbSilentUpgradeRecord.getId());
        }
    }

    /**
     * 获取全部SilentUpgrade数据
     *
     * @return List<DbSilentUpgradeRecord> 静默升级数据列表
     */
    public List<DbSilentUpgradeRecord> findAll() {
        List<DbSilentUpgradeRecord> dbSilentUpgradeRecords = findAllByNotDecrypt();
        if (dbSilentUpgradeRecords != null) {
            for (DbSilentUpgradeRecord dbSilentUpgradeRecord : dbSilentUpgradeRecords) {
                // Decrypts each record in place, so the returned list holds plaintext fields; a
                // null list from the DAO is returned as null.
                EncryptAndDecryUtils.decryptSilentUpgradeRecord(dbSilentUpgradeRecord);
            }
        }
        return dbSilentUpgradeRecords;
    }

    /**
     * 获取全部SilentUpgrade数据不需要解密
     *
     * @return List<DbSilentUpgradeRecord> 静默升级数据列表
     */
    public List<DbSilentUpgradeRecord> findAllByNotDecrypt() {
        // Rows come back as stored, with fields still encrypted; the lookups below scan this list
        // and decrypt only the record they match.
        return mDao.queryAllInfo();
    }

    /**
     * 获取mac对应的SilentUpgrade数据
     *
     * @param mac String 设备mac地址
     * @return DbSilentUpgradeRecord 静默升级数据
     */
    public DbSilentUpgradeRecord findSilentUpgradeRecordByMac(String mac) {
        LogUtils.d(TAG, "findSilentUpgradeRecordByMac mac = " + BluetoothUtils.convertMac(mac));
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.d(TAG, "mac value error!");
            return null;
        }
        List<DbSilentUpgradeRecord> dbSilentUpgradeRecords = findAllByNotDecrypt();
        DbSilentUpgradeRecord dbSilentUpgradeRecordTmp = null;
        for (DbSilentUpgradeRecord dbSilentUpgradeRecord : dbSilentUpgradeRecords) {
            if (dbSilentUpgradeRecord == null) {
                continue;
            }
            String dbMac = dbSilentUpgradeRecord.getMac();
            // A stored MAC that fails checkMac is taken to be encrypted and is decrypted for the
            // comparison, so rows holding either a plain or an encrypted MAC can match.
            if (!BluetoothUtils.checkMac(dbMac)) {
                dbMac = AddressConverter.decrypt(dbMac);
            }
            // The first matching row wins; the scan stops there and later rows with the same MAC
            // are not seen.
            if (TextUtils.equals(mac, dbMac)) {
                dbSilentUpgradeRecordTmp = dbSilentUpgradeRecord;
                break;
            }
        }
        // The match is decrypted in place, so callers get plaintext fields and must encrypt again
        // before writing, as the update methods below do.
        EncryptAndDecryUtils.decryptSilentUpgradeRecord(dbSilentUpgradeRecordTmp);
        return dbSilentUpgradeRecordTmp;
    }

    /**
     * 获取设备sn对应的SilentUpgrade数据
     *
     * @param deviceSn String
     * @return DbSilentUpgradeRecord 静默升级数据
     */
    public DbSilentUpgradeRecord findSilentVersionInfoByDeviceSn(String deviceSn) {
        LogUtils.d(TAG, "findSilentVersionInfoByDeviceSn");
        List<DbSilentUpgradeRecord> dbSilentUpgradeRecords = findAllByNotDecrypt();
        DbSilentUpgradeRecord silentUpgradeRecord = null;
        for (DbSilentUpgradeRecord dbSilentUpgradeRecord : dbSilentUpgradeRecords) {
            // Serial numbers are decrypted before every comparison, unlike MACs, which are
            // decrypted only when they fail the format check.
            String dbDeviceSn = AddressConverter.decrypt(dbSilentUpgradeRecord.getSn());
            // A null or empty deviceSn never matches, so the method then returns null after
            // scanning every row.
            if (!TextUtils.isEmpty(deviceSn) && deviceSn.equals(dbDeviceSn)) {
                silentUpgradeRecord = dbSilentUpgradeRecord;
                break;
            }
        }
        if (silentUpgradeRecord != null) {
            LogUtils.d(TAG, "silentUpgradeRecord is not null");
        }
        // The match is returned as stored, without decrypting its fields;
        // updateNewVersionByDeviceSn decrypts it itself.
        return silentUpgradeRecord;
    }

    /**
     * 插入新的DbSilentUpgradeRecord
     *
     * @param record DbSilentUpgradeRecord 静默升级数据
     */
    public void insertSilentUpgradeRecord(DbSilentUpgradeRecord record) {
        LogUtils.d("dbSilentUpgradeRecord = ");
        if (record == null || !BluetoothUtils.checkMac(record.getMac())) {
            return;
        }
        // Encrypts the caller's object in place for the insert and decrypts it right after, so the
        // object holds plaintext again when the method returns.
        EncryptAndDecryUtils.encryptSilentUpgradeRecord(record);
        mDao.insert(record);
        EncryptAndDecryUtils.decryptSilentUpgradeRecord(record);
    }

    /**
     * 是否支持静默升级
     *
     * @param mac String 蓝牙设备mac地址
     * @return boolean true:支持 false:不支持
     */
    public boolean isSupportSilentUpgrade(String mac) {
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.d(TAG, "mac value error!");
            return false;
        }
        DbSilentUpgradeRecord dbSilentUpgradeRecord = findSilentUpgradeRecordByMac(mac);
        // A device with no stored record counts as supported; otherwise the stored flag must equal
        // 1. Example: no row gives true, a row with flag 0 gives false.
        return dbSilentUpgradeRecord == null || dbSilentUpgradeRecord.getIsSupportSilentUpgrade() == 1;
    }

    /**
     * Writes the object as given; the callers in this class encrypt it first, so a record passed
     * from outside must already be in stored form.
     */
    public void update(DbSilentUpgradeRecord dbSilentUpgradeRecord) {
        mDao.update(dbSilentUpgradeRecord);
    }

    /**
     * 更新当前版本号
     *
     * @param mac     String 蓝牙设备mac地址
     * @param version String 当前版本号
     * @return boolean true:更新成功 false:mac地址异常或者更新失败
     */
    public boolean updateCurrentVersionByMac(String mac, String version) {
        LogUtils.d(TAG, "updateCurrentVersionByMac mac = " + BluetoothUtils.convertMac(mac) + ",version = "
            + version);
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.d(TAG, "mac value error!");
            return false;
        }
        DbSilentUpgradeRecord dbSilentUpgradeRecord = findSilentUpgradeRecordByMac(mac);
        if (dbSilentUpgradeRecord != null) {
            dbSilentUpgradeRecord.setCurVersion(version);
            // Encryption is in place, so after this call the caller's record object holds
            // encrypted fields.
            EncryptAndDecryUtils.encryptSilentUpgradeRecord(dbSilentUpgradeRecord);
            update(dbSilentUpgradeRecord);
            // True means a record was found and the update was issued; the DAO's result is not
            // checked.
            return true;
        }
        return false;
    }

    /**
     * 更新静默升级文件下载情况
     *
     * @param mac          String 蓝牙设备地址
     * @param downloadPath String 静默升级包文件下载路径
     * @return boolean true:更新成功 false:mac地址异常或者更新失败
     */
    public boolean updateDownloadStateByMac(String mac, String downloadPath) {
        LogUtils.d(TAG, "updateNewVersionByMac mac = " + BluetoothUtils.convertMac(mac) + ",downloadPath = "
            + downloadPath);
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.d(TAG, "mac value error!");
            return false;
        }
        DbSilentUpgradeRecord dbSilentUpgradeRecord = findSilentUpgradeRecordByMac(mac);
        if (dbSilentUpgradeRecord != null) {
            dbSilentUpgradeRecord.setIsDownload(1);
            dbSilentUpgradeRecord.setDownloadPath(downloadPath);
            // The two timestamps come from separate clock reads, so they may differ slightly.
            dbSilentUpgradeRecord.setLastQueryTime(System.currentTimeMillis());
            dbSilentUpgradeRecord.setUpdateTime(System.currentTimeMillis());
            EncryptAndDecryUtils.encryptSilentUpgradeRecord(dbSilentUpgradeRecord);
            update(dbSilentUpgradeRecord);
            return true;
        }
        return false;
    }

    /**
     * 通过设备Sn更新新版本号
     *
     * @param deviceSn   String
     * @param newVersion String 新版本号
     */
    public void updateNewVersionByDeviceSn(String deviceSn, String newVersion) {
        LogUtils.d(TAG, "updateNewVersionByDeviceSn newVersion = " + newVersion);
        DbSilentUpgradeRecord dbSilentUpgradeRecord = findSilentVersionInfoByDeviceSn(deviceSn);
        if (dbSilentUpgradeRecord != null) {
            // The SN lookup returns the row still in stored form, so it is decrypted first; the
            // log then shows plaintext versions and the encrypt below starts from plaintext
            // values.
            EncryptAndDecryUtils.decryptSilentUpgradeRecord(dbSilentUpgradeRecord);
            dbSilentUpgradeRecord.setNewVersion(newVersion);
            LogUtils.i(TAG, "device old version = %s, new version = %s",
                dbSilentUpgradeRecord.getCurVersion(), dbSilentUpgradeRecord.getNewVersion());
            EncryptAndDecryUtils.encryptSilentUpgradeRecord(dbSilentUpgradeRecord);
            update(dbSilentUpgradeRecord);
        }
    }

    /**
     * 更新新版本号
     *
     * @param mac        String 蓝牙设备mac地址
     * @param versionId  long 服务器上对应的版本Id
     * @param newVersion String 新版本号
     */
    public void updateNewVersionByMac(String mac, long versionId, String newVersion) {
        LogUtils.d(TAG, "updateNewVersionByMac mac = " + BluetoothUtils.convertMac(mac) + ",versionId = " + versionId
            + ",newVersion = " + newVersion);
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.d(TAG, "mac value error!");
            return;
        }
        DbSilentUpgradeRecord dbSilentUpgradeRecord = findSilentUpgradeRecordByMac(mac);
        if (dbSilentUpgradeRecord != null) {
            dbSilentUpgradeRecord.setNewVersion(newVersion);
            // versionId is the key that DbVersionInfoDaoManager uses to find the matching version
            // row.
            dbSilentUpgradeRecord.setVersionId(versionId);
            dbSilentUpgradeRecord.setUpdateTime(System.currentTimeMillis());
            EncryptAndDecryUtils.encryptSilentUpgradeRecord(dbSilentUpgradeRecord);
            update(dbSilentUpgradeRecord);
        }
    }

    /**
     * 更新是否支持静默升级的标记
     *
     * @param mac                    String 蓝牙设备mac地址
     * @param isSupportSilentUpgrade boolean true:支持 false:不支持
     * @return boolean true:更新成功 false:mac地址异常或者更新失败
     */
    public boolean updateSilentUpgradeRecordByMac(String mac, boolean isSupportSilentUpgrade) {
        LogUtils.d(TAG, "updateSilentUpgradeRecordByMac mac =" + BluetoothUtils.convertMac(mac)
            + ",isSupportSilentUpgrade = " + isSupportSilentUpgrade);

        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.d(TAG, "mac value error!");
            return false;
        }

        DbSilentUpgradeRecord dbSilentUpgradeRecord = findSilentUpgradeRecordByMac(mac);
        if (dbSilentUpgradeRecord != null) {
            // Stored as 1 or 0; isSupportSilentUpgrade treats only 1 as supported.
            dbSilentUpgradeRecord.setIsSupportSilentUpgrade(isSupportSilentUpgrade ? 1 : 0);
            EncryptAndDecryUtils.encryptSilentUpgradeRecord(dbSilentUpgradeRecord);
            update(dbSilentUpgradeRecord);
            return true;
        }
        return false;
    }

    /**
     * 更新版本Id和版本名称
     *
     * @param mac         String 蓝牙mac地址
     * @param versionId   long 对应服务器上的版本Id
     * @param versionName String 版本名称
     */
    public void updateVersionIdVersionNameByMac(String mac, long versionId, String versionName) {
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.d(TAG, "mac value error!");
            return;
        }
        DbSilentUpgradeRecord dbSilentUpgradeRecord = findSilentUpgradeRecordByMac(mac);
        if (dbSilentUpgradeRecord != null) {
            // The version name becomes the current version here; the pending new version and the
            // download state are left unchanged.
            dbSilentUpgradeRecord.setCurVersion(versionName);
            dbSilentUpgradeRecord.setVersionId(versionId);
            dbSilentUpgradeRecord.setUpdateTime(System.currentTimeMillis());
            EncryptAndDecryUtils.encryptSilentUpgradeRecord(dbSilentUpgradeRecord);
            update(dbSilentUpgradeRecord);
        }
    }

    /**
     * 更新版本信息
     *
     * @param record  DbSilentUpgradeRecord
     * @param version String 更新后的版本号
     */
    public void updateVersionInfo(DbSilentUpgradeRecord record, String version) {
        // The record must hold plaintext fields, as returned by findSilentUpgradeRecordByMac,
        // because it is encrypted here before the write.
        if (record == null) {
            LogUtils.d(TAG, "dbSilentUpgradeRecord is null");
            return;
        }
        LogUtils.d(TAG, "updateVersionInfo mac = " + BluetoothUtils.convertMac(record.getMac()));
        // Marks an upgrade as finished: the given version becomes current, the pending new version
        // and download path are cleared, the download flag resets to 0 and the updated flag is set
        // to 1.
        record.setCurVersion(version);
        record.setNewVersion("");
        record.setIsDownload(0);
        record.setDownloadPath("");
        record.setIsUpdated(1);
        record.setUpdateTime(System.currentTimeMillis());
        EncryptAndDecryUtils.encryptSilentUpgradeRecord(record);
        update(record);
    }

    /**
     * 更新当前版本号和升级标记
     *
     * @param mac String 蓝牙设备mac地址
     */
    public void updateVersionInfoByMac(String mac) {
        LogUtils.d(TAG, "updateVersionIdByMac mac = " + BluetoothUtils.convertMac(mac));
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.d(TAG, "mac value error!");
            return;
        }
        DbSilentUpgradeRecord dbSilentUpgradeRecord = findSilentUpgradeRecordByMac(mac);
        if (dbSilentUpgradeRecord != null) {
            String newVersion = dbSilentUpgradeRecord.getNewVersion();
            // Promotes the pending version when there is one. Example: current 1.0 and new 1.1
            // give current 1.1; current 1.0 and an empty new version keep 1.0.
            dbSilentUpgradeRecord.setCurVersion(
                TextUtils.isEmpty(newVersion) ? dbSilentUpgradeRecord.getCurVersion() : newVersion);
            dbSilentUpgradeRecord.setNewVersion("");
            dbSilentUpgradeRecord.setIsDownload(0);
            dbSilentUpgradeRecord.setDownloadPath("");
            dbSilentUpgradeRecord.setIsUpdated(1);
            dbSilentUpgradeRecord.setUpdateTime(System.currentTimeMillis());
            EncryptAndDecryUtils.encryptSilentUpgradeRecord(dbSilentUpgradeRecord);
            update(dbSilentUpgradeRecord);
        }
    }
}
