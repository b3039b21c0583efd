/*
 * Declares the Room operations on DEVICE_MESSAGE: inserts that replace on conflict, deletes of
 * every row, one id or an id range, and reads ordered by creation time or matched by id or MAC.
 */
package com.huawei.audiodevicekit.storage.db.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;

import java.util.List;

/**
 * Rows of DEVICE_MESSAGE, the devices the user has added. The statements are those of
 * DbDeviceMessageDao_Impl.
 */
@Dao
public abstract class DbDeviceMessageDao {
    /**
     * A row whose key conflicts is replaced, not rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(DeviceMessage deviceMessage);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertList(List<DeviceMessage> deviceMessageList);

    @Query("DELETE FROM DEVICE_MESSAGE")
    public abstract void deleteAll();

    @Query("DELETE FROM DEVICE_MESSAGE WHERE _id = :id")
    public abstract void deleteById(long id);

    /**
     * Deletes every row whose id is at most the given one; id 5 removes ids 1 through 5.
     */
    @Query("DELETE FROM DEVICE_MESSAGE WHERE _id <= :id")
    public abstract void deleteInfo(long id);

    /**
     * SQLite sorts NULL below any value, so in descending order rows without a CREATE_TIME come
     * last.
     */
    @Query("SELECT * FROM DEVICE_MESSAGE ORDER BY CREATE_TIME DESC")
    public abstract List<DeviceMessage> queryOrderByCreateTime();

    @Query("SELECT * FROM DEVICE_MESSAGE")
    public abstract List<DeviceMessage> queryAllInfo();

    @Query("SELECT * FROM DEVICE_MESSAGE WHERE _id = :id")
    public abstract DeviceMessage queryById(long id);

    /**
     * Yields null when no row matches; a null mac matches nothing, since MAC = NULL is never true.
     */
    @Query("SELECT * FROM DEVICE_MESSAGE WHERE DEVICE_MAC = :mac")
    public abstract DeviceMessage queryByMac(String mac);
}
