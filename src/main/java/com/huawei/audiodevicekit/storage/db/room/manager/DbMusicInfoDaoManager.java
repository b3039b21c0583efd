/*
 * Wraps the music info DAO. Most methods hand back the DAO's RxJava Single unchanged, and nothing
 * in this class subscribes to them, so each caller decides when and on which thread that work
 * runs. The synchronous paths are limited: getAllData turns an SQLiteException into an empty list,
 * and the two insert methods ignore null input and share the instance lock.
 */
package com.huawei.audiodevicekit.storage.db.room.manager;

import android.content.Context;
import android.database.sqlite.SQLiteException;

import com.huawei.audiodevicekit.storage.db.room.base.BaseDao;
import com.huawei.audiodevicekit.storage.db.room.dao.DbMusicInfoV2Dao;
import com.huawei.audiodevicekit.storage.db.room.table.DbMusicInfoV2;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

/**
 * 音乐信息内容Dao管理类
 */
public class DbMusicInfoDaoManager extends BaseDao<DbMusicInfoV2> {
    private static final String TAG = DbMusicInfoDaoManager.class.getSimpleName();
    private DbMusicInfoV2Dao dbMusicInfoV2Dao;

    public DbMusicInfoDaoManager(Context context) {
        super(context);
        dbMusicInfoV2Dao = mDatabase.dbMusicInfoV2Dao();
    }

    /**
     * 删除所有数据
     *
     * @return 数据库结果
     */
    public Single<Integer> deleteAll() {
        return dbMusicInfoV2Dao.deleteAll();
    }

    /**
     * 删除上传后的信息
     *
     * @return 数据库结果
     */
    public Single<Integer> deleteAllUpLoadedInfos() {
        return dbMusicInfoV2Dao.deleteAllUpLoadedInfos();
    }

    /**
     * Delegates like deleteAllUpLoadedInfos, each to its own DAO delete; the returned Single still
     * has to be subscribed by the caller.
     */
    public Single<Integer> deleteAudioCloudUpLoadedInfos() {
        return dbMusicInfoV2Dao.deleteAudioCloudUpLoadedInfos();
    }

    public Single<Integer> deleteHwMusicCloudUpLoadedInfos() {
        return dbMusicInfoV2Dao.deleteHwMusicCloudUpLoadedInfos();
    }

    /**
     * 获取所有音乐信息
     *
     * @return 音乐实体
     */
    public List<DbMusicInfoV2> getAllData() {
        // Returned as-is if the query throws SQLiteException, so callers see an empty list rather
        // than an error.
        List<DbMusicInfoV2> list = new ArrayList<>();
        try {
            list = dbMusicInfoV2Dao.queryAllInfo();
        } catch (SQLiteException e) {
            LogUtils.d(TAG, "getAllData Failed");
        }
        return list;
    }

    /**
     * 获取用户类型数据
     *
     * @param customId 用户类型
     * @return 音乐实体
     */
    public Single<List<DbMusicInfoV2>> getAllDataByCustom(long customId) {
        // customId is passed straight to the DAO query with no range check.
        return dbMusicInfoV2Dao.queryAllDataByCustom(customId);
    }

    /**
     * 获取未上传到云端数据库的信息
     *
     * @return 数据库结果
     */
    public Single<List<DbMusicInfoV2>> getAllDataNotUploadedToAudioCloud() {
        return dbMusicInfoV2Dao.queryAllDataNotUploadedToAudioCloud();
    }

    /**
     * 获取当前登录用户指定产品未上传到云端数据库的信息
     *
     * @param productId 产品id
     * @return 数据库结果，未登录时为null
     */
    public Single<List<DbMusicInfoV2>> getAllDataNotUploadedToAudioCloudByProductId(String productId) {
        // Without a logged-in user this returns null rather than an empty Single, so callers must
        // null-check before subscribing.
        if (DBDataHelper.getDbUserInfoManager().getLoginUserInfo() == null) {
            return null;
        }
        long userId = DBDataHelper.getDbUserInfoManager().getLoginUserInfo().getId();
        return dbMusicInfoV2Dao.queryAllDataNotUploadedToAudioCloudByAccount(userId, productId);
    }

    /**
     * 获取未上传到华为音乐的音乐信息
     *
     * @return 数据库结果
     */
    public Single<List<DbMusicInfoV2>> getAllDataNotUploadedToHwMusic() {
        return dbMusicInfoV2Dao.queryAllDataNotUploadedToHwMusic();
    }

    /**
     * 插入信息
     *
     * @param musicInfoV2 音乐实体
     */
    public synchronized void insert(DbMusicInfoV2 musicInfoV2) {
        // A null entity is ignored; synchronized serializes inserts made through the same manager
        // instance.
        if (musicInfoV2 == null) {
            return;
        }
        dbMusicInfoV2Dao.insert(musicInfoV2);
    }

    /**
     * 插入音乐列表信息
     *
     * @param musicInfoV2List 音乐实体列表
     */
    public synchronized void insertMusicInfos(List<DbMusicInfoV2> musicInfoV2List) {
        // Only null is rejected; an empty list is still passed to the DAO.
        if (musicInfoV2List == null) {
            return;
        }
        dbMusicInfoV2Dao.insertList(musicInfoV2List);
    }
}
