/*
 * Runs SQL against t_device_info through the RoomDatabase it is built with, and maps result rows
 * onto DataDeviceInfo. queries() and _queries() go through __list, which reads every row, while
 * _query keeps only the first. clear, _delete and _update run through executeUpdateDelete, and
 * _count through executeCount, both from DataDeviceInfoDao. Each read first asserts it is not
 * inside a suspending transaction, and it closes its cursor in a finally block whatever the
 * outcome.
 */
package com.huawei.audiodevicekit.datarouter.definition.device.generated;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.huawei.audiodevicekit.datarouter.definition.device.DataDeviceInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of DataDeviceInfoDao, as Room's annotation processor would write it: runs the queries
 * on t_device_info and reads its rows into DataDeviceInfo.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DataDeviceInfoDao_Impl extends DataDeviceInfoDao {
    // The database every statement here runs on. It is set once in the constructor and never
    // replaced.
    private final RoomDatabase __db;

    public DataDeviceInfoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    // Fills a new DataDeviceInfo column by column, looking each column up by name. getColumnIndex
    // gives -1 when the result lacks that column, and the field then keeps its default. For
    // example, a query selecting only mac and name yields an object with those two set, the other
    // Strings null and deviceType 0. String columns holding SQL NULL become Java null.
    private DataDeviceInfo __entityFromCursor(Cursor _cursor) {
        final DataDeviceInfo _item = new DataDeviceInfo();
        int _index;
        _index = _cursor.getColumnIndex("name");
        if (_index != -1) {
            _item.setName(_cursor.isNull(_index) ? null : _cursor.getString(_index));
        }
        _index = _cursor.getColumnIndex("alias");
        if (_index != -1) {
            _item.setAlias(_cursor.isNull(_index) ? null : _cursor.getString(_index));
        }
        _index = _cursor.getColumnIndex("mac");
        if (_index != -1) {
            _item.setMac(_cursor.isNull(_index) ? null : _cursor.getString(_index));
        }
        _index = _cursor.getColumnIndex("sn");
        if (_index != -1) {
            _item.setSn(_cursor.isNull(_index) ? null : _cursor.getString(_index));
        }
        _index = _cursor.getColumnIndex("deviceType");
        if (_index != -1) {
            _item.setDeviceType(_cursor.getInt(_index));
        }
        _index = _cursor.getColumnIndex("productId");
        if (_index != -1) {
            _item.setProductId(_cursor.isNull(_index) ? null : _cursor.getString(_index));
        }
        _index = _cursor.getColumnIndex("modelId");
        if (_index != -1) {
            _item.setModelId(_cursor.isNull(_index) ? null : _cursor.getString(_index));
        }
        _index = _cursor.getColumnIndex("modelName");
        if (_index != -1) {
            _item.setModelName(_cursor.isNull(_index) ? null : _cursor.getString(_index));
        }
        _index = _cursor.getColumnIndex("subModelId");
        if (_index != -1) {
            _item.setSubModelId(_cursor.isNull(_index) ? null : _cursor.getString(_index));
        }
        _index = _cursor.getColumnIndex("emmc");
        if (_index != -1) {
            _item.setEmmc(_cursor.isNull(_index) ? null : _cursor.getString(_index));
        }
        _index = _cursor.getColumnIndex("imei");
        if (_index != -1) {
            _item.setImei(_cursor.isNull(_index) ? null : _cursor.getString(_index));
        }
        _index = _cursor.getColumnIndex("btVersion");
        if (_index != -1) {
            _item.setBtVersion(_cursor.isNull(_index) ? null : _cursor.getString(_index));
        }
        _index = _cursor.getColumnIndex("softwareVersion");
        if (_index != -1) {
            _item.setSoftwareVersion(_cursor.isNull(_index) ? null : _cursor.getString(_index));
        }
        _index = _cursor.getColumnIndex("hardwareVersion");
        if (_index != -1) {
            _item.setHardwareVersion(_cursor.isNull(_index) ? null : _cursor.getString(_index));
        }
        _index = _cursor.getColumnIndex("openSourceVersion");
        if (_index != -1) {
            _item.setOpenSourceVersion(_cursor.isNull(_index) ? null : _cursor.getString(_index));
        }
        _index = _cursor.getColumnIndex("otaPackageName");
        if (_index != -1) {
            _item.setOtaPackageName(_cursor.isNull(_index) ? null : _cursor.getString(_index));
        }
        return _item;
    }

    private List<DataDeviceInfo> __list(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        // No cancellation signal is passed, so a running query cannot be cancelled from here.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            // Sized to the row count up front. An empty result gives an empty list, never null.
            final List<DataDeviceInfo> _result = new ArrayList<DataDeviceInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityFromCursor(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public List<DataDeviceInfo> queries() {
        // There is no ORDER BY, so callers must not rely on row order.
        return __list(new SimpleSQLiteQuery("SELECT * FROM t_device_info"));
    }

    @Override
    public DataDeviceInfo _query(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            // moveToFirst is false on an empty result, which gives null. Rows after the first are
            // never read.
            return _cursor.moveToFirst() ? __entityFromCursor(_cursor) : null;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public List<DataDeviceInfo> _queries(SupportSQLiteQuery query) {
        return __list(query);
    }

    @Override
    public void clear() {
        // Removes every row. The affected count from executeUpdateDelete is dropped.
        executeUpdateDelete(__db, new SimpleSQLiteQuery("DELETE FROM t_device_info"));
    }

    @Override
    public int _delete(SupportSQLiteQuery query) {
        return executeUpdateDelete(__db, query);
    }

    @Override
    public long _count(SupportSQLiteQuery query) {
        return executeCount(__db, query);
    }

    // Takes the same path as _delete: the caller's query decides whether rows are updated or
    // removed. The int from executeUpdateDelete is returned as is.
    @Override
    public int _update(SupportSQLiteQuery query) {
        return executeUpdateDelete(__db, query);
    }

    // Empty because DataDeviceInfo has only String and int fields, which need no type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
