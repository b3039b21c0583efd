/*
 * Gives callers plain MACs on every read and write, while the stored column may hold the converted
 * form. Insert and the single-row update both call queryDbThemeInfoByMac first, so an existing row
 * gates whether they write. With encryption on, that lookup reads and decrypts every row instead
 * of querying the DAO by MAC. The update paths rebuild the stored MAC from findAll so that the DAO
 * update matches the existing row. updateInUse writes rows back exactly as read, without any
 * conversion.
 */
package com.huawei.audiodevicekit.storage.db.room.manager;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.storage.db.room.base.BaseDao;
import com.huawei.audiodevicekit.storage.db.room.dao.DbThemeInfoDao;
import com.huawei.audiodevicekit.storage.db.room.table.DbThemeInfo;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ConfigManager;

import security.AddressConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stores theme info keyed by a Bluetooth MAC. When ConfigManager enables encryption, the MAC
 * column holds the AddressConverter form. Reads then decrypt, and writes map plain MACs back to the
 * stored value.
 */
public class DbThemeInfoManager extends BaseDao<DbThemeInfo> {
    private static final String TAG = "DbThemeInfoManager";

    /**
     * Set once in the constructor from the inherited mDatabase; every method reads and writes
     * through it.
     */
    private DbThemeInfoDao dbThemeInfoDao;

    public DbThemeInfoManager(Context context) {
        super(context);
        dbThemeInfoDao = mDatabase.dbThemeInfoDao();
    }

    /**
     * Leaves null rows and empty MACs unchanged. Both conversion helpers are static synchronized,
     * so they lock on the class and concurrent calls from any instance run one at a time.
     */
    private static synchronized void encryptThemeInfoMac(DbThemeInfo dbThemeInfo) {
        if (dbThemeInfo == null) {
            return;
        }
        String mac = dbThemeInfo.getMac();
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        dbThemeInfo.setMac(getEncryptMac(mac));
    }

    private static synchronized void decryptThemeInfoMac(DbThemeInfo dbThemeInfo) {
        if (dbThemeInfo == null) {
            return;
        }
        String mac = dbThemeInfo.getMac();
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        dbThemeInfo.setMac(getDecryptMac(mac));
    }

    /**
     * Only a string that passes checkMac is encrypted; anything else is returned unchanged.
     */
    private static String getEncryptMac(String mac) {
        if (BluetoothUtils.checkMac(mac)) {
            return AddressConverter.encrypt(mac);
        }
        return mac;
    }

    /**
     * The inverse test: a value that already passes checkMac, such as a row written while
     * encryption was off, is returned unchanged, and only other strings are decrypted.
     */
    private static String getDecryptMac(String mac) {
        if (!BluetoothUtils.checkMac(mac)) {
            return AddressConverter.decrypt(mac);
        }
        return mac;
    }

    /**
     * Changes the rows in place; every caller checks the list for null before calling.
     */
    private void decryptThemeInfoList(List<DbThemeInfo> themeInfos) {
        for (DbThemeInfo thme : themeInfos) {
            decryptThemeInfoMac(thme);
        }
    }

    /**
     * Returns without inserting when the row is null or its MAC already has a row. An invalid MAC
     * makes queryDbThemeInfoByMac return null, so it gets past the duplicate check and is then
     * stopped by the checkMac test below.
     */
    public void insertDbThemeInfo(DbThemeInfo dbThemeInfo) {
        if (dbThemeInfo == null)return;
        if (queryDbThemeInfoByMac(dbThemeInfo.getMac()) != null){
            return;
        }
        if (BluetoothUtils.checkMac(dbThemeInfo.getMac())){
            // Create and update times come from two separate currentTimeMillis calls, so they can
            // differ by a millisecond.
            dbThemeInfo.setCreateTime(System.currentTimeMillis());
            dbThemeInfo.setUpdateTime(System.currentTimeMillis());
            if(!ConfigManager.getInstance().isEncryptionEnabled()) {
                dbThemeInfoDao.insert(dbThemeInfo);
            }else {
                // The encrypted MAC goes on a clone, and the clone is what gets inserted rather
                // than the caller's object.
                DbThemeInfo clone = dbThemeInfo.clone();
                encryptThemeInfoMac(clone);
                dbThemeInfoDao.insert(clone);
            }
        }
    }

    /**
     * Returns a new empty list rather than null when the DAO gives null.
     */
    public List<DbThemeInfo> queryAll() {
        List<DbThemeInfo> themeInfoList = dbThemeInfoDao.findAll();
        if (themeInfoList == null){
            return new ArrayList<>();
        }
        if (ConfigManager.getInstance().isEncryptionEnabled()) {
            decryptThemeInfoList(themeInfoList);
        }
        return themeInfoList;
    }

    public List<DbThemeInfo> queryByThemeId(String themeId) {
        List<DbThemeInfo> themeInfoList = dbThemeInfoDao.queryByThemeId(themeId);
        if (themeInfoList == null) {
            return new ArrayList<>();
        }
        if (ConfigManager.getInstance().isEncryptionEnabled()) {
            decryptThemeInfoList(themeInfoList);
        }
        return themeInfoList;
    }

    /**
     * Returns null for a MAC that fails checkMac. With encryption on, it scans queryAll's
     * decrypted rows and returns the first whose MAC equals the argument exactly, so the match is
     * case-sensitive.
     */
    public DbThemeInfo queryDbThemeInfoByMac(String mac) {
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.d(TAG, "mac value error!");
            return null;
        }
        if (!ConfigManager.getInstance().isEncryptionEnabled()) {
            return dbThemeInfoDao.queryByMac(mac);
        }else {
            List<DbThemeInfo> dbThemeInfos = queryAll();
            for (DbThemeInfo themeInfo : dbThemeInfos) {
                if (themeInfo.getMac().equals(mac)){
                    return themeInfo;
                }
            }
            return null;
        }
    }

    public List<DbThemeInfo> queryInUseDbThemeOrderByUpdateTime() {
        List<DbThemeInfo> themeInfoList = dbThemeInfoDao.queryInUseDbThemeOrderByUpdateTime();
        if (themeInfoList == null) {
            return new ArrayList<>();
        }
        if (ConfigManager.getInstance().isEncryptionEnabled()) {
            decryptThemeInfoList(themeInfoList);
        }
        return themeInfoList;
    }

    /**
     * decryptThemeInfoMac ignores null, so a missing row comes back as null whatever the
     * encryption setting.
     */
    public DbThemeInfo queryLastInUseTime(boolean inUse) {
        DbThemeInfo lastInUseTheme = dbThemeInfoDao.queryLastInUseTheme(inUse);
        if (ConfigManager.getInstance().isEncryptionEnabled()) {
            decryptThemeInfoMac(lastInUseTheme);
        }
        return lastInUseTheme;
    }

    /**
     * dbThemeInfo must be non-null, and its plain MAC must match an existing row or nothing is
     * written. With encryption on, the caller's object has its MAC replaced by the stored form and
     * keeps that form after the call.
     */
    public void updateDbThemeInfo(DbThemeInfo dbThemeInfo) {
        if (queryDbThemeInfoByMac(dbThemeInfo.getMac()) == null) {
            return;
        }
        dbThemeInfo.setUpdateTime(System.currentTimeMillis());
        if (ConfigManager.getInstance().isEncryptionEnabled()) {
            // Use the stored (encrypted) mac so the update matches the existing row
            List<DbThemeInfo> themeInfos = dbThemeInfoDao.findAll();
            for (DbThemeInfo themeInfo : themeInfos) {
                // If more than one stored row decrypts to the same MAC, the last one in findAll
                // order sets the MAC used.
                if (getDecryptMac(themeInfo.getMac()).equals(dbThemeInfo.getMac())) {
                    dbThemeInfo.setMac(themeInfo.getMac());
                }
            }
        }
        dbThemeInfoDao.updateOne(dbThemeInfo);
    }

    /**
     * Sets inUse on every row, each with its own update time, and writes them all back in one
     * updateList call. A null result from findAll writes nothing.
     */
    public void updateInUse(boolean inUse) {
        List<DbThemeInfo> dbThemeList = dbThemeInfoDao.findAll();
        if (dbThemeList == null){
            return;
        }
        for (DbThemeInfo dbTheme:dbThemeList){
            dbTheme.setInUse(inUse);
            dbTheme.setUpdateTime(System.currentTimeMillis());
        }
        dbThemeInfoDao.updateList(dbThemeList);
    }

    /**
     * Stamps each row's update time first, on the caller's own objects. With encryption on, it
     * maps each stored row's decrypted MAC to that row, and a later row with the same decrypted
     * MAC replaces an earlier one. It then swaps each input's plain MAC for the stored one; an
     * input with no matching key keeps the MAC it was given.
     */
    public void updateList(List<DbThemeInfo> themeInfos) {
        for (DbThemeInfo theme : themeInfos) {
            theme.setUpdateTime(System.currentTimeMillis());
        }
        if (!ConfigManager.getInstance().isEncryptionEnabled()) {
            dbThemeInfoDao.updateList(themeInfos);
            return;
        }
        List<DbThemeInfo> dbThemeInfos = dbThemeInfoDao.findAll();
        Map<String, DbThemeInfo> map = new HashMap<>();
        for (DbThemeInfo themeInfo : dbThemeInfos) {
            map.put(getDecryptMac(themeInfo.getMac()), themeInfo);
        }
        for (DbThemeInfo theme : themeInfos) {
            String mac = theme.getMac();
            if (map.containsKey(mac)) {
                theme.setMac(map.get(mac).getMac());
            }
        }
        dbThemeInfoDao.updateList(themeInfos);
    }
}
