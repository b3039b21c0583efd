/*
 * Declares the Room operations on DB_REQUEST_RECORD: an insert that replaces on conflict, reads of
 * rows within an ACCESS_TIME range, overall or for one API_ID, and deletes of rows at or before a
 * cut-off time.
 */
package com.huawei.audiodevicekit.storage.db.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.huawei.audiodevicekit.storage.db.room.table.DbRequestRecord;

import java.util.List;

/**
 * Rows of DB_REQUEST_RECORD.
 */
@Dao
public abstract class DbRequestRecordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(DbRequestRecord record);

    /**
     * Both bounds are inclusive: fromTime 100 and endTime 200 return rows whose ACCESS_TIME is 100
     * through 200.
     */
    @Query("SELECT * FROM DB_REQUEST_RECORD WHERE ACCESS_TIME >= :fromTime AND ACCESS_TIME <= :endTime")
    public abstract List<DbRequestRecord> queryByTime(long fromTime, long endTime);

    @Query("SELECT * FROM DB_REQUEST_RECORD WHERE API_ID = :apiId AND ACCESS_TIME >= :fromTime AND ACCESS_TIME <= :endTime")
    public abstract List<DbRequestRecord> queryByApiIdAndTime(String apiId, long fromTime, long endTime);

    /**
     * Removes every row with ACCESS_TIME at or before endTime, across all API_ID values.
     */
    @Query("DELETE FROM DB_REQUEST_RECORD WHERE ACCESS_TIME <= :endTime")
    public abstract void deleteByTime(long endTime);

    @Query("DELETE FROM DB_REQUEST_RECORD WHERE API_ID = :apiId AND ACCESS_TIME <= :endTime")
    public abstract void deleteByApiIdAndTime(String apiId, long endTime);

}
