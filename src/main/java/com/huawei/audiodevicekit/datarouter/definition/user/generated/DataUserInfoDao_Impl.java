/*
 * Reads t_user_info through Room. queries() and _queries run a query through __list, which turns
 * every cursor row into a DataUserInfo with __entityFromCursor, while _query keeps only the first
 * row. clear, _delete, _update and _count hand their query and the shared RoomDatabase to the
 * inherited executeUpdateDelete and executeCount. Each read closes its cursor before returning, so
 * callers get plain objects and never a cursor.
 */
package com.huawei.audiodevicekit.datarouter.definition.user.generated;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.huawei.audiodevicekit.datarouter.definition.user.DataUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of DataUserInfoDao, as Room's annotation processor would write it: runs the queries
 * on t_user_info and reads its rows into DataUserInfo.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DataUserInfoDao_Impl extends DataUserInfoDao {
    // The database every query of this DAO runs on; set once by the constructor.
    private final RoomDatabase __db;

    public DataUserInfoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    // Maps the cursor's current row and does not move the cursor. Each column is looked up by
    // name, and a column missing from the result (getColumnIndex gives -1) leaves that field as
    // the new object had it, so a query selecting only uid and displayName yields items with just
    // those two set.
    private DataUserInfo __entityFromCursor(Cursor _cursor) {
        final DataUserInfo _item = new DataUserInfo();
        int _index;
        _index = _cursor.getColumnIndex("uid");
        if (_index != -1) {
            // An SQL NULL becomes a null string instead of going through getString.
            _item.setUid(_cursor.isNull(_index) ? null : _cursor.getString(_index));
        }
        _index = _cursor.getColumnIndex("openId");
        if (_index != -1) {
            _item.setOpenId(_cursor.isNull(_index) ? null : _cursor.getString(_index));
        }
        _index = _cursor.getColumnIndex("unionId");
        if (_index != -1) {
            _item.setUnionId(_cursor.isNull(_index) ? null : _cursor.getString(_index));
        }
        _index = _cursor.getColumnIndex("displayName");
        if (_index != -1) {
            _item.setDisplayName(_cursor.isNull(_index) ? null : _cursor.getString(_index));
        }
        _index = _cursor.getColumnIndex("photoUriString");
        if (_index != -1) {
            _item.setPhotoUriString(_cursor.isNull(_index) ? null : _cursor.getString(_index));
        }
        _index = _cursor.getColumnIndex("countryCode");
        if (_index != -1) {
            _item.setCountryCode(_cursor.isNull(_index) ? null : _cursor.getString(_index));
        }
        _index = _cursor.getColumnIndex("accessToken");
        if (_index != -1) {
            _item.setAccessToken(_cursor.isNull(_index) ? null : _cursor.getString(_index));
        }
        _index = _cursor.getColumnIndex("refreshToken");
        if (_index != -1) {
            _item.setRefreshToken(_cursor.isNull(_index) ? null : _cursor.getString(_index));
        }
        _index = _cursor.getColumnIndex("expirationTimeSecs");
        if (_index != -1) {
            _item.setExpirationTimeSecs(_cursor.getLong(_index));
        }
        return _item;
    }

    private List<DataUserInfo> __list(SupportSQLiteQuery query) {
        // Room's check that this blocking call is not made inside a suspending transaction; it
        // runs before any cursor is opened.
        __db.assertNotSuspendingTransaction();
        // The false argument tells DBUtil not to copy the cursor, and null means no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            // Sized from the row count, so adding the rows never grows the list.
            final List<DataUserInfo> _result = new ArrayList<DataUserInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityFromCursor(_cursor));
            }
            return _result;
        } finally {
            // Closes the cursor even when mapping a row throws.
            _cursor.close();
        }
    }

    @Override
    public List<DataUserInfo> queries() {
        // Has no ORDER BY, so the rows come in whatever order SQLite returns them.
        return __list(new SimpleSQLiteQuery("SELECT * FROM t_user_info"));
    }

    @Override
    public DataUserInfo _query(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            // Null when the query has no rows; rows after the first are ignored.
            return _cursor.moveToFirst() ? __entityFromCursor(_cursor) : null;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public List<DataUserInfo> _queries(SupportSQLiteQuery query) {
        return __list(query);
    }

    @Override
    public void clear() {
        // Removes every row of the table.
        executeUpdateDelete(__db, new SimpleSQLiteQuery("DELETE FROM t_user_info"));
    }

    @Override
    public int _delete(SupportSQLiteQuery query) {
        return executeUpdateDelete(__db, query);
    }

    @Override
    public long _count(SupportSQLiteQuery query) {
        return executeCount(__db, query);
    }

    @Override
    public int _update(SupportSQLiteQuery query) {
        return executeUpdateDelete(__db, query);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
