/*
 * Declares the Room operations on DB_HEARING_CACHE_INFO: an insert that replaces on conflict, a
 * delete by id, a read of all rows with the latest UPDATE_TIME first, and a lookup by MAC.
 */
package com.huawei.audiodevicekit.storage.db.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.huawei.audiodevicekit.storage.db.room.table.DbHearingCacheInfo;

import java.util.List;

/**
 * Rows of DB_HEARING_CACHE_INFO.
 */
@Dao
public abstract class DbHearingCacheInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(DbHearingCacheInfo info);

    @Query("DELETE FROM DB_HEARING_CACHE_INFO WHERE _id = :id")
    public abstract void deleteById(long id);

    @Query("SELECT * FROM DB_HEARING_CACHE_INFO ORDER BY UPDATE_TIME DESC")
    public abstract List<DbHearingCacheInfo> queryAllInfoOrderByUpdateTime();

    /**
     * Returns null when no row matches; a null mac matches nothing.
     */
    @Query("SELECT * FROM DB_HEARING_CACHE_INFO WHERE MAC = :mac")
    public abstract DbHearingCacheInfo queryInfoByMac(String mac);

}
