/*
 * Stores one auth key row per device, keyed by the id of the DeviceMessage row that
 * DbDeviceMessageDaoManager finds for a MAC. Each MAC-based method first resolves the MAC to that
 * id and, when no device row exists, logs and stops, so a device must already be stored by the
 * device manager before its key can be saved. insert looks up an existing row through query(long)
 * and updates it, otherwise creates one. SQLiteException from the dao is caught and logged, never
 * thrown, so callers see failures only as a null query result or a log line.
 */
package com.huawei.audiodevicekit.storage.db.room.manager;

import android.content.Context;
import android.database.sqlite.SQLiteException;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.storage.db.room.base.BaseDao;
import com.huawei.audiodevicekit.storage.db.room.dao.DbAuthInfoDao;
import com.huawei.audiodevicekit.storage.db.room.table.DbAuthInfo;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.LogUtils;

public class DbAuthInfoDaoManager extends BaseDao<DbAuthInfo> {
    private static final String TAG = "DbAuthInfoDaoManager";

    private final DbAuthInfoDao dao;
    /**
     * Taken from DBDataHelper at construction. Every MAC-to-device-id lookup in this class goes
     * through it.
     */
    private final DbDeviceMessageDaoManager deviceDaoManager;

    public DbAuthInfoDaoManager(Context context) {
        super(context);
        dao = mDatabase.dbAuthInfoDao();
        deviceDaoManager = DBDataHelper.getDbDeviceMessageDaoManager();
    }

    /**
     * Removes the key rows for the device id the MAC resolves to. An unknown MAC or a database
     * error leaves the table unchanged and only logs.
     */
    public void delete(String mac) {
        DeviceMessage deviceMessage = deviceDaoManager.queryDevice(mac);
        if (deviceMessage == null) {
            LogUtils.e(TAG, "[%s] delete authKey fail: deviceInfo ie empty", BluetoothUtils.convertMac(mac));
            return;
        }
        long deviceId = deviceMessage.getId();
        try {
            dao.deleteByDeviceId(deviceId);
            LogUtils.i(TAG, "[%s] delete authKey success deviceId[%d]", BluetoothUtils.convertMac(mac), deviceId);
        } catch (SQLiteException e) {
            LogUtils.e(TAG, "[%s] delete authKey fail: SQLiteException", BluetoothUtils.convertMac(mac));
        }
    }

    public void deleteAll() {
        try {
            dao.deleteAll();
        } catch (SQLiteException e) {
            LogUtils.e(TAG, "deleteAll DbAuthInfo fail: SQLiteException");
        }
    }

    public void insert(@NonNull String mac, @NonNull String authKey) {
        DeviceMessage deviceMessage = deviceDaoManager.queryDevice(mac);
        if (deviceMessage == null) {
            LogUtils.e(TAG, "[%s] insert authKey fail: deviceInfo ie empty", BluetoothUtils.convertMac(mac));
            return;
        }
        long deviceId = deviceMessage.getId();
        try {
            // query(long) returns null both when no row exists and when the read fails, so a
            // failed read leads to an insert attempt.
            DbAuthInfo authInfo = query(deviceId);
            if (authInfo != null) {
                // Calls for a device that already has a row reuse that row rather than adding
                // another.
                authInfo.setAuthKey(authKey);
                dao.update(authInfo);
                // Only the key length is logged, never the key itself.
                LogUtils.i(TAG, "[%s] update authKey success deviceId[%d] keyLen[%d]",
                        BluetoothUtils.convertMac(mac), deviceId, authKey.length());
            } else {
                authInfo = new DbAuthInfo();
                authInfo.setDeviceId(deviceId);
                authInfo.setAuthKey(authKey);
                dao.insert(authInfo);
                LogUtils.i(TAG, "[%s] insert authKey success deviceId[%d] keyLen[%d]",
                        BluetoothUtils.convertMac(mac), deviceId, authKey.length());
            }
        } catch (SQLiteException e) {
            LogUtils.e(TAG, "[%s] insert authKey fail: SQLiteException", BluetoothUtils.convertMac(mac));
        }
    }

    public DbAuthInfo query(long deviceId) {
        LogUtils.i(TAG, "query DbAuthInfo by deviceId[%d]", deviceId);
        try {
            // Returns null on SQLiteException as well as when no row matches.
            return dao.queryByDeviceId(deviceId);
        } catch (SQLiteException e) {
            LogUtils.e(TAG, "query DbAuthInfo by id [%d] fail: SQLiteException", deviceId);
        }
        return null;
    }

    /**
     * Returns null for a MAC with no device row, otherwise the result of query(long) for that
     * device's id.
     */
    public DbAuthInfo query(String mac) {
        LogUtils.i(TAG, "query DbAuthInfo by mac[%s]", BluetoothUtils.convertMac(mac));
        DeviceMessage deviceMessage = deviceDaoManager.queryDevice(mac);
        if (deviceMessage == null) {
            LogUtils.e(TAG, "[%s] query authKey fail: deviceInfo ie empty", BluetoothUtils.convertMac(mac));
            return null;
        }
        long deviceId = deviceMessage.getId();
        return query(deviceId);
    }
}
