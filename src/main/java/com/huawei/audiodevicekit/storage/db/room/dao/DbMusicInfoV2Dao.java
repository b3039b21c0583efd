/*
 * Defines the Room queries for DB_MUSIC_INFO_V2, where _id holds the collect time and two flags,
 * IS_UPLOADED and IS_UPLOAD_TO_HW_MUSIC, record whether a row has been sent to each destination.
 * Pending reads and bulk deletes return RxJava Single, so they run when subscribed. Insert, update
 * and the plain List or entity queries run on the calling thread.
 */
package com.huawei.audiodevicekit.storage.db.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.huawei.audiodevicekit.storage.db.room.table.DbMusicInfoV2;

import java.util.List;

import io.reactivex.Single;

@Dao
public abstract class DbMusicInfoV2Dao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(DbMusicInfoV2 musicInfoV2);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertList(List<DbMusicInfoV2> musicInfoV2);
    
    @Update
    public abstract void update(DbMusicInfoV2 musicInfoV2);

    @Query("SELECT * FROM DB_MUSIC_INFO_V2")
    public abstract List<DbMusicInfoV2> queryAllInfo();

    /**
     * Rows whose IS_UPLOADED is NULL are not returned, because NULL = 0 is not true in SQL.
     */
    @Query("SELECT * FROM DB_MUSIC_INFO_V2 WHERE IS_UPLOADED = 0")
    public abstract Single<List<DbMusicInfoV2>> queryAllDataNotUploadedToAudioCloud();

    /**
     * A null productId returns no rows, because equality with NULL never holds.
     */
    @Query("SELECT * FROM DB_MUSIC_INFO_V2 WHERE ACCOUNT_ID = :accountId AND PRODUCT_ID = :productId AND IS_UPLOADED = 0")
    public abstract Single<List<DbMusicInfoV2>> queryAllDataNotUploadedToAudioCloudByAccount(long accountId,
            String productId);
    
    /**
     * _id stores the collect time, so this is a primary-key lookup that gives null when nothing
     * matches.
     */
    @Query("SELECT * FROM DB_MUSIC_INFO_V2 WHERE _id = :collectTime")
    public abstract DbMusicInfoV2 queryByCollectTime(long collectTime);

    /**
     * Both bounds are inclusive: start 100 and end 200 return rows with _id 100 through 200 for
     * that account.
     */
    @Query("SELECT * FROM DB_MUSIC_INFO_V2 WHERE ACCOUNT_ID = :accountId AND _id >= :startTime AND _id <= :endTime")
    public abstract List<DbMusicInfoV2> queryByTime(long accountId, long startTime, long endTime);

    /**
     * The Single emits the number of rows deleted.
     */
    @Query("DELETE FROM DB_MUSIC_INFO_V2 WHERE IS_UPLOADED = 1")
    public abstract Single<Integer> deleteAudioCloudUpLoadedInfos();

    @Query("DELETE FROM DB_MUSIC_INFO_V2 WHERE IS_UPLOAD_TO_HW_MUSIC = 1")
    public abstract Single<Integer> deleteHwMusicCloudUpLoadedInfos();

    /**
     * A row uploaded to only one of the two destinations is kept.
     */
    @Query("DELETE FROM DB_MUSIC_INFO_V2 WHERE IS_UPLOADED = 1 AND IS_UPLOAD_TO_HW_MUSIC = 1")
    public abstract Single<Integer> deleteAllUpLoadedInfos();

    @Query("DELETE FROM DB_MUSIC_INFO_V2")
    public abstract Single<Integer> deleteAll();

    @Query("SELECT * FROM DB_MUSIC_INFO_V2 WHERE IS_UPLOAD_TO_HW_MUSIC = 0 ")
    public abstract Single<List<DbMusicInfoV2>> queryAllDataNotUploadedToHwMusic();

    /**
     * Unlike the by-account query, this also returns rows that have no account and does not filter
     * by product.
     */
    @Query("SELECT * FROM DB_MUSIC_INFO_V2 WHERE (ACCOUNT_ID = :accountId OR ACCOUNT_ID is NULL) AND IS_UPLOADED = 0")
    public abstract Single<List<DbMusicInfoV2>> queryAllDataByCustom(long accountId);
}
