/*
 * Keeps up to three hearing cache rows, each keyed by the SHA-256 hex of a MAC rather than the raw
 * MAC, so every read hashes its argument before querying. Lookups that find nothing return a
 * placeholder whose id is -1 instead of null. setDbHearingCacheInfo runs on a shared executor
 * under a class-wide lock. It either rewrites the row whose stored hash matches, inserts a new
 * row, or, once three or more rows exist, deletes the last row of the DAO's list before inserting.
 * Insert and replace hash the mac field in place on the object passed in, so that object must
 * carry the raw MAC.
 */
package com.huawei.audiodevicekit.storage.db.room.manager;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.audiodevicekit.storage.db.room.base.BaseDao;
import com.huawei.audiodevicekit.storage.db.room.dao.DbHearingCacheInfoDao;
import com.huawei.audiodevicekit.storage.db.room.table.DbHearingCacheInfo;
import com.huawei.audiodevicekit.utils.ConvertUtils2;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.SharedInstanceHolder;

import java.util.List;

/**
 * 听力缓存信息dao管理类
 */
public class DbHearingCacheInfoManager extends BaseDao<DbHearingCacheInfo> {
    private static final String TAG = DbDeviceInfoDaoManager.class.getSimpleName();
    /**
     * Taken from the database that BaseDao's constructor sets up, so it is only valid after
     * super(context) has run.
     */
    private DbHearingCacheInfoDao dbHearingCacheInfoDao;

    public DbHearingCacheInfoManager(Context context) {
        super(context);
        dbHearingCacheInfoDao = mDatabase.dbHearingCacheInfoDao();
    }

    /**
     * 根据mac查询缓存信息
     *
     * @param mac 转换后的mac
     * @return dbHearingCacheInfo
     */
    private DbHearingCacheInfo getDbHearingCacheInfoByMac(String mac) {
        return dbHearingCacheInfoDao.queryInfoByMac(mac);
    }

    /**
     * 获取所有缓存信息，按更新时间排序
     *
     * @return dbHearingCacheInfoList
     */
    private List<DbHearingCacheInfo> getDbHearingCacheInfoList() {
        return dbHearingCacheInfoDao.queryAllInfoOrderByUpdateTime();
    }

    /**
     * Changes the caller's object as well as storing it: both timestamps are set to now and mac is
     * overwritten by its hash, so the mac field must hold the raw MAC on entry.
     */
    private void insertDbHearingCacheInfo(DbHearingCacheInfo cacheInfo) {
        LogUtils.d(TAG, "insertDbHearingCacheInfo");
        cacheInfo.createTime = System.currentTimeMillis();
        cacheInfo.updateTime = System.currentTimeMillis();
        cacheInfo.mac = ConvertUtils2.sha256Hex(cacheInfo.mac);
        dbHearingCacheInfoDao.insert(cacheInfo);
    }

    /**
     * An empty or null list returns at once, so the new entry is not stored at all in that case.
     */
    private void replaceDbHearingCacheInfo(DbHearingCacheInfo cacheInfo, List<DbHearingCacheInfo> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Picked from the caller's query, so the row deleted is the one that query saw.
        DbHearingCacheInfo oldInfo = list.get(list.size() - 1);
        LogUtils.d(TAG, "replaceDbHearingCacheInfo");
        cacheInfo.createTime = System.currentTimeMillis();
        cacheInfo.updateTime = System.currentTimeMillis();
        cacheInfo.mac = ConvertUtils2.sha256Hex(cacheInfo.mac);
        // Delete comes before insert so the row count stays at the cap: with three rows, one is
        // removed and the new one brings the count back to three.
        dbHearingCacheInfoDao.deleteById(oldInfo.getId());
        dbHearingCacheInfoDao.insert(cacheInfo);
    }

    /**
     * The existing row keeps its id and createTime; only updateTime and mac change before it is
     * written back through insert. The mac hash equals the stored one, because the caller only
     * gets here when the hashes already matched.
     */
    private void updateDbHearingCacheInfo(DbHearingCacheInfo existingInfo, DbHearingCacheInfo newInfo) {
        LogUtils.d(TAG, "updateDbHearingCacheInfo");
        existingInfo.updateTime = System.currentTimeMillis();
        existingInfo.mac = ConvertUtils2.sha256Hex(newInfo.mac);
        dbHearingCacheInfoDao.insert(existingInfo);
    }

    /**
     * 根据mac获取缓存信息，无结果时返回id为-1的实例
     *
     * @param mac mac
     * @return dbHearingCacheInfo
     */
    public DbHearingCacheInfo getDbHearingCacheInfo(String mac) {
        // Stored rows hold hashed MACs, so the raw argument must be hashed before it can match.
        String sha256Hex = ConvertUtils2.sha256Hex(mac);
        DbHearingCacheInfo dbHearingCacheInfo = getDbHearingCacheInfoByMac(sha256Hex);
        if (dbHearingCacheInfo == null) {
            LogUtils.d(TAG, "DbHearingCacheInfo is null");
            dbHearingCacheInfo = new DbHearingCacheInfo();
            // Callers test for id -1 rather than null to detect a missing row.
            dbHearingCacheInfo.id = -1L;
        } else {
            LogUtils.d(TAG, "DbHearingCacheInfo");
        }
        return dbHearingCacheInfo;
    }

    /**
     * 获取最新插入的缓存信息
     *
     * @return dbHearingCacheInfo
     */
    public DbHearingCacheInfo getLastInsertCacheInfo() {
        List<DbHearingCacheInfo> list = getDbHearingCacheInfoList();
        if (list == null || list.isEmpty()) {
            DbHearingCacheInfo info = new DbHearingCacheInfo();
            info.id = -1L;
            return info;
        }
        // Returns the first element in the DAO's order, or the id -1 placeholder when the table is
        // empty.
        return list.get(0);
    }

    /**
     * 保存缓存信息：已存在则更新，最多保留3条，超出时替换最后一条
     *
     * @param cacheInfoEntity 缓存信息
     */
    public void setDbHearingCacheInfo(final DbHearingCacheInfo cacheInfoEntity) {
        // Runs asynchronously, so the write may not have happened yet when this method returns.
        SharedInstanceHolder.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Locks on the class object rather than the instance, so saves from any manager
                // instance cannot interleave their read, check and write steps.
                synchronized (DbHearingCacheInfoManager.class) {
                    final List<DbHearingCacheInfo> list = getDbHearingCacheInfoList();
                    if (list == null || list.isEmpty()) {
                        LogUtils.d(TAG, "list is null");
                        insertDbHearingCacheInfo(cacheInfoEntity);
                        return;
                    }
                    LogUtils.d(TAG, "list size is " + list.size());
                    for (DbHearingCacheInfo entity : list) {
                        final String sha256Hex = ConvertUtils2.sha256Hex(cacheInfoEntity.mac);
                        // An empty hash never matches, so that entry falls through to insert or
                        // replace.
                        if (!TextUtils.isEmpty(sha256Hex) && sha256Hex.equals(entity.mac)) {
                            updateDbHearingCacheInfo(entity, cacheInfoEntity);
                            return;
                        }
                    }
                    // With no match, three stored rows lead to a replace; with two rows, a plain
                    // insert brings the count to three.
                    if (list.size() >= 3) {
                        replaceDbHearingCacheInfo(cacheInfoEntity, list);
                    } else {
                        insertDbHearingCacheInfo(cacheInfoEntity);
                    }
                }
            }
        });
    }
}
