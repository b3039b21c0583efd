/*
 * Reads t_user_login through Room in the same way: __list maps each cursor row with
 * __entityFromCursor, _query keeps the first row, and the delete, update and count calls pass
 * their query and __db to the inherited execute methods. Each row's user is stored as text and
 * turned back into a UserInfo by the Converters field, and the login flag is stored as an integer.
 */
package com.huawei.audiodevicekit.datarouter.definition.user.generated;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.huawei.audiodevicekit.datarouter.base.manager.database.Converters;
import com.huawei.audiodevicekit.datarouter.definition.user.DataUserLogin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of DataUserLoginDao, as Room's annotation processor would write it: runs the queries
 * on t_user_login and reads its rows into DataUserLogin.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DataUserLoginDao_Impl extends DataUserLoginDao {
    private final RoomDatabase __db;

    // Turns the text of the user column back into a UserInfo; one instance serves every row this
    // DAO reads.
    private final Converters __converters = new Converters();

    public DataUserLoginDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    private DataUserLogin __entityFromCursor(Cursor _cursor) {
        final DataUserLogin _item = new DataUserLogin();
        int _index;
        _index = _cursor.getColumnIndex("user");
        if (_index != -1) {
            // A NULL user column gives a null user without calling the converter.
            _item.setUser(_cursor.isNull(_index) ? null : __converters.userInfoFromDB(_cursor.getString(_index)));
        }
        _index = _cursor.getColumnIndex("isLogin");
        if (_index != -1) {
            // SQLite has no boolean type, so any nonzero integer means signed in: 1 gives true, 0
            // gives false.
            _item.setLogin(_cursor.getInt(_index) != 0);
        }
        return _item;
    }

    private List<DataUserLogin> __list(SupportSQLiteQuery query) {
        // Fails before any cursor is opened if called inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final List<DataUserLogin> _result = new ArrayList<DataUserLogin>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityFromCursor(_cursor));
            }
            return _result;
        } finally {
            // The cursor is closed whether or not mapping succeeds, so a converter failure leaves
            // no cursor open.
            _cursor.close();
        }
    }

    @Override
    public List<DataUserLogin> queries() {
        return __list(new SimpleSQLiteQuery("SELECT * FROM t_user_login"));
    }

    @Override
    public DataUserLogin _query(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            // Null when nothing matches; only the first row is mapped.
            return _cursor.moveToFirst() ? __entityFromCursor(_cursor) : null;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public List<DataUserLogin> _queries(SupportSQLiteQuery query) {
        return __list(query);
    }

    @Override
    public void clear() {
        executeUpdateDelete(__db, new SimpleSQLiteQuery("DELETE FROM t_user_login"));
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
