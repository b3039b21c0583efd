/*
 * Room DAO for the t_device_info table that stores DataDeviceInfo rows; fixed queries read every
 * row or empty the table, while the raw-query methods run SQL built by the caller for deletes,
 * updates, counts and filtered reads.
 */
package com.huawei.audiodevicekit.datarouter.definition.device.generated;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.huawei.audiodevicekit.datarouter.definition.device.DataDeviceInfo;
import com.huawei.audiodevicekit.datarouter.orm.room.RoomDaoApi;

import java.util.List;

@Dao
public abstract class DataDeviceInfoDao extends RoomDaoApi<DataDeviceInfo> {

    @Override
    public final String tableName() {
        return "t_device_info";
    }

    @Override
    public final String[] columns() {
        // A new array is built on each call, so a caller may change it without affecting later
        // calls.
        return new String[]{"name","alias","mac","sn","deviceType","productId","modelId","modelName","subModelId","emmc","imei","btVersion","softwareVersion","hardwareVersion","openSourceVersion","otaPackageName"};
    }

    @Override
    @Query("SELECT * FROM t_device_info")
    public abstract List<DataDeviceInfo> queries();

    /**
     * Raw queries carry SQL built at run time, so Room cannot check them when compiling.
     */
    @Override
    @RawQuery
    public abstract int _delete(SupportSQLiteQuery query);

    @Override
    @RawQuery
    public abstract int _update(SupportSQLiteQuery query);

    @Override
    @Query("DELETE FROM t_device_info")
    public abstract void clear();

    @Override
    @RawQuery
    public abstract List<DataDeviceInfo> _queries(SupportSQLiteQuery query);

    @Override
    @RawQuery
    public abstract long _count(SupportSQLiteQuery query);

    /**
     * Room maps only the first row of the result to the returned object.
     */
    @Override
    @RawQuery
    public abstract DataDeviceInfo _query(SupportSQLiteQuery query);
}
