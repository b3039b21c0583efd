/*
 * Declares the Room DAO for the DB_DEVICE_INFO table: insert or replace one row, delete all rows
 * or one row by _id, and read all rows.
 */
package com.huawei.audiodevicekit.storage.db.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.huawei.audiodevicekit.storage.db.room.table.DbDeviceInfo;

import java.util.List;

/**
 * Rows of DB_DEVICE_INFO.
 */
@Dao
public abstract class DbDeviceInfoDao {
    /**
     * With REPLACE, a row that conflicts on a unique key is deleted and the new row is written in
     * its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(DbDeviceInfo info);

    @Query("DELETE FROM DB_DEVICE_INFO")
    public abstract void deleteAll();

    @Query("DELETE FROM DB_DEVICE_INFO WHERE _id = :id")
    public abstract void deleteById(long id);

    /**
     * Returns every row. An empty table gives an empty list.
     */
    @Query("SELECT * FROM DB_DEVICE_INFO")
    public abstract List<DbDeviceInfo> queryAllInfo();

}
