/*
 * Declares the Room operations on DB_MAIN_HELP: an insert that replaces on conflict, deletes of
 * every row or of rows with one DEVICE_ID, a read of all rows, and a lookup by DEVICE_ID.
 */
package com.huawei.audiodevicekit.storage.db.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.huawei.audiodevicekit.storage.db.room.table.DbMainHelp;

import java.util.List;

/**
 * Rows of DB_MAIN_HELP.
 */
@Dao
public abstract class DbMainHelpDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(DbMainHelp info);

    @Query("DELETE FROM DB_MAIN_HELP")
    public abstract void deleteAll();

    /**
     * Removes every row sharing this DEVICE_ID; a null id removes none.
     */
    @Query("DELETE FROM DB_MAIN_HELP WHERE DEVICE_ID = :deviceId")
    public abstract void deleteByDeviceId(String deviceId);

    @Query("SELECT * FROM DB_MAIN_HELP")
    public abstract List<DbMainHelp> queryAllInfo();

    /**
     * Returns null when no row matches.
     */
    @Query("SELECT * FROM DB_MAIN_HELP WHERE DEVICE_ID = :deviceId")
    public abstract DbMainHelp queryInfoByDeviceId(String deviceId);

}
