/*
 * Keeps per-device main-page help rows keyed by device id. insertDbMainHelp looks the device up
 * first: a new device is inserted as given, while a stored one only has its name-spreading fields
 * refreshed by updateLocalData. Reads that hit an SQLiteException give back an empty list instead
 * of throwing.
 */
package com.huawei.audiodevicekit.storage.db.room.manager;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import com.huawei.audiodevicekit.storage.db.room.base.BaseDao;
import com.huawei.audiodevicekit.storage.db.room.dao.DbMainHelpDao;
import com.huawei.audiodevicekit.storage.db.room.table.DbMainHelp;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页帮助Dao管理类
 */
public class DbMainHelpDaoManager extends BaseDao<DbMainHelp> {
    private static final String TAG = DbMainHelpDaoManager.class.getSimpleName();
    private DbMainHelpDao dbMainHelpDao;

    public DbMainHelpDaoManager(Context context) {
        super(context);
        dbMainHelpDao = mDatabase.dbMainHelpDao();
    }

    /**
     * 更新本地数据库
     *
     * @param dbMainHelp      dbMainHelp
     * @param localDbMainHelp localDbMainHelp
     */
    private void updateLocalData(DbMainHelp dbMainHelp, DbMainHelp localDbMainHelp) {
        String deviceNameSpreadingString = dbMainHelp.getDeviceNameSpreading();
        String deviceNameSpreadingEnString = dbMainHelp.getDeviceNameSpreadingEn();
        String localDbDeviceNameSpreading = localDbMainHelp.getDeviceNameSpreading();
        // The write is skipped only when both names are non-empty and equal. Any other case
        // overwrites the local name, even with an empty one.
        if (!TextUtils.isEmpty(deviceNameSpreadingString) && !TextUtils.isEmpty(localDbDeviceNameSpreading)) {
            if (localDbDeviceNameSpreading.equals(deviceNameSpreadingString)) {
                return;
            }
        }
        localDbMainHelp.setDeviceNameSpreading(deviceNameSpreadingString);
        // The English name falls back to the main name when empty. For example, new "A" with empty
        // English against local "B" leaves the local row as "A" and "A".
        if (!TextUtils.isEmpty(deviceNameSpreadingEnString)) {
            localDbMainHelp.setDeviceNameSpreadingEn(deviceNameSpreadingEnString);
        } else {
            localDbMainHelp.setDeviceNameSpreadingEn(deviceNameSpreadingString);
        }
        // Writes the local row back, which keeps its own id and other fields.
        dbMainHelpDao.insert(localDbMainHelp);
    }

    /**
     * 删除所有信息
     */
    public void deleteAll() {
        dbMainHelpDao.deleteAll();
    }

    /**
     * 删除设备
     *
     * @param deviceId deviceId
     */
    public void deleteDevice(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            LogUtils.d(TAG, "deviceId is null!");
            return;
        }
        dbMainHelpDao.deleteByDeviceId(deviceId);
    }

    /**
     * 插入设备
     *
     * @param dbMainHelp dbMainHelp
     */
    public synchronized void insertDbMainHelp(DbMainHelp dbMainHelp) {
        // Rows without a device id are never stored.
        if (TextUtils.isEmpty(dbMainHelp.getDeviceId())) {
            LogUtils.d(TAG, "insertDbMainHelp device getDeviceId null");
            return;
        }
        // queryDevice is synchronized on the same instance; Java locks are reentrant, so this
        // nested call does not block.
        DbMainHelp localDbMainHelp = queryDevice(dbMainHelp.getDeviceId());
        if (localDbMainHelp != null) {
            updateLocalData(dbMainHelp, localDbMainHelp);
            return;
        }
        dbMainHelpDao.insert(dbMainHelp);
    }

    /**
     * 查询所有设备信息
     *
     * @return List<DbMainHelp>
     */
    public List<DbMainHelp> queryAllDevice() {
        // This empty list is what callers get when the query throws SQLiteException.
        List<DbMainHelp> list = new ArrayList<>();
        try {
            list = dbMainHelpDao.queryAllInfo();
        } catch (SQLiteException e) {
            LogUtils.e(TAG, "no such table: DB_MAIN_HELP");
        }
        return list;
    }

    /**
     * 通过id查询设备
     *
     * @param deviceId deviceId
     * @return DbMainHelp
     */
    public synchronized DbMainHelp queryDevice(String deviceId) {
        // Callers get null both here and when the DAO finds no row, so they must handle null.
        if (TextUtils.isEmpty(deviceId)) {
            LogUtils.e(TAG, "queryDevice deviceId is null");
            return null;
        }
        return dbMainHelpDao.queryInfoByDeviceId(deviceId);
    }
}
