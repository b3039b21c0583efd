/*
 * Room DAO for t_user_info that supplies what RoomDaoApi leaves abstract: the table name, the
 * column list and the query hooks. Fixed SQL lists or clears the whole table. The underscore
 * methods run whatever SupportSQLiteQuery they receive, and Room maps the result rows to
 * DataUserInfo.
 */
package com.huawei.audiodevicekit.datarouter.definition.user.generated;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.huawei.audiodevicekit.datarouter.definition.user.DataUserInfo;
import com.huawei.audiodevicekit.datarouter.orm.room.RoomDaoApi;

import java.util.List;

/**
 * define DataUserInfoDao
 */
@Dao
public abstract class DataUserInfoDao extends RoomDaoApi<DataUserInfo> {
    @Query(value = "SELECT * FROM t_user_info")
    @Override
    public abstract List<DataUserInfo> queries();

    @RawQuery
    @Override
    public abstract DataUserInfo _query(SupportSQLiteQuery query);

    @Override
    public final String tableName() {
        return "t_user_info";
    }

    @Override
    public final String[] columns() {
        // These names must match the DataUserInfo columns in t_user_info.
        return new String[]{"uid","openId","unionId","displayName","photoUriString","countryCode","accessToken","refreshToken","expirationTimeSecs"};
    }

    @Query(value = "DELETE FROM t_user_info")
    @Override
    public abstract void clear();

    @RawQuery
    @Override
    public abstract int _delete(SupportSQLiteQuery query);

    @RawQuery
    @Override
    public abstract long _count(SupportSQLiteQuery query);

    @RawQuery
    @Override
    public abstract int _update(SupportSQLiteQuery query);

    @RawQuery
    @Override
    public abstract List<DataUserInfo> _queries(SupportSQLiteQuery query);

}
