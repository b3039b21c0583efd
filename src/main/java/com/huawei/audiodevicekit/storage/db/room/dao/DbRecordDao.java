/*
 * Defines the Room queries for T_RECORD rows, which can be found or deleted either by _id or by
 * FILE_NAME, and lists all rows with the newest START_TIME first.
 */
package com.huawei.audiodevicekit.storage.db.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.huawei.audiodevicekit.storage.db.room.table.DbRecord;

import java.util.List;

@Dao
public abstract class DbRecordDao {

    /**
     * A row whose key already exists is overwritten, not rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(DbRecord record);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertList(List<DbRecord> list);


    @Update
    public abstract void update(DbRecord record);

    @Query("SELECT * FROM T_RECORD WHERE _id = :id")
    public abstract DbRecord queryById(long id);

    /**
     * Returns null if no row has this name; if several do, only one is returned.
     */
    @Query("SELECT * FROM T_RECORD WHERE FILE_NAME = :fileName")
    public abstract DbRecord queryByFileName(String fileName);

    /**
     * Sorted in descending order, so START_TIME 300 comes before 200.
     */
    @Query("SELECT * FROM T_RECORD ORDER BY START_TIME DESC")
    public abstract List<DbRecord> findAll();

    @Query("DELETE FROM T_RECORD WHERE _id = :id")
    public abstract void deleteById(long id);

    @Query("DELETE FROM T_RECORD WHERE FILE_NAME = :fileName")
    public abstract void deleteByFileName(String fileName);

    @Query("DELETE FROM T_RECORD")
    public abstract void deleteAll();
}
