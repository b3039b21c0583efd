/*
 * Implements DbAuthInfoDao on top of a RoomDatabase. The constructor builds the insert, update and
 * delete statements once and keeps them in fields for reuse. Each write method runs its statement
 * in its own transaction, which commits only if the statement returns without throwing. The single
 * read maps the first matching cursor row onto a new DbAuthInfo and turns SQL NULL into a null id
 * or key.
 */
package com.huawei.audiodevicekit.storage.db.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.huawei.audiodevicekit.storage.db.room.table.DbAuthInfo;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DbAuthInfoDao_Impl extends DbAuthInfoDao {
  // The database that owns every adapter and statement below; all transactions begin and end on
  // it.
  private final RoomDatabase __db;

  // Shared by insert and insertList, so single rows and lists are bound the same way.
  private final EntityInsertionAdapter<DbAuthInfo> __insertionAdapterOfDbAuthInfo;

  // Used only by update; it matches the target row by _id.
  private final EntityDeletionOrUpdateAdapter<DbAuthInfo> __updateAdapterOfDbAuthInfo;

  // A shared compiled statement: each call acquires it and must release it so later calls can
  // reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByDeviceId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DbAuthInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbAuthInfo = new EntityInsertionAdapter<DbAuthInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `T_AUTH_INFO` (`_id`,`DEVICE_ID`,`AUTH_KEY`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbAuthInfo value) {
        // A null Long is bound as SQL NULL, because passing it to bindLong would unbox it and
        // throw NullPointerException.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getDeviceId());
        if (value.getAuthKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAuthKey());
        }
      }
    };
    this.__updateAdapterOfDbAuthInfo = new EntityDeletionOrUpdateAdapter<DbAuthInfo>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, as the new value and in the WHERE clause, so the row keeps its
        // key. When the id is null the WHERE becomes `_id = NULL`, which matches nothing, so no
        // row changes.
        return "UPDATE OR ABORT `T_AUTH_INFO` SET `_id` = ?,`DEVICE_ID` = ?,`AUTH_KEY` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbAuthInfo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getDeviceId());
        if (value.getAuthKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAuthKey());
        }
        // The fourth placeholder is the WHERE key and must equal the first.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteByDeviceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM T_AUTH_INFO WHERE DEVICE_ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM T_AUTH_INFO";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DbAuthInfo authInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
      // the write back.
      __insertionAdapterOfDbAuthInfo.insert(authInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<DbAuthInfo> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so if one row fails, none of the list is kept.
      __insertionAdapterOfDbAuthInfo.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DbAuthInfo authInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but this method ignores it.
      __updateAdapterOfDbAuthInfo.handle(authInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByDeviceId(final long deviceId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally only after
    // endTransaction, so it goes back to the pool only when no longer in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDeviceId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, deviceId);
    __db.beginTransaction();
    try {
      // Returns the count of deleted rows, which is discarded; zero matches is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByDeviceId.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public DbAuthInfo queryByDeviceId(final long deviceId) {
    final String _sql = "SELECT * FROM T_AUTH_INFO WHERE DEVICE_ID = ?";
    // Takes a pooled query with one argument slot; the release in finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, deviceId);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as is, not a copy, and null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the result lacks one of these columns, so a schema mismatch fails here rather
      // than giving wrong fields.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_ID");
      final int _cursorIndexOfAuthKey = CursorUtil.getColumnIndexOrThrow(_cursor, "AUTH_KEY");
      final DbAuthInfo _result;
      // Only the first row is read: two rows with DEVICE_ID 7 still give one object, and zero rows
      // give null.
      if (_cursor.moveToFirst()) {
        _result = new DbAuthInfo();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final long _tmpDeviceId;
        _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
        _result.setDeviceId(_tmpDeviceId);
        final String _tmpAuthKey;
        if (_cursor.isNull(_cursorIndexOfAuthKey)) {
          _tmpAuthKey = null;
        } else {
          _tmpAuthKey = _cursor.getString(_cursorIndexOfAuthKey);
        }
        _result.setAuthKey(_tmpAuthKey);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, even if mapping threw.
      _cursor.close();
      _statement.release();
    }
  }

  // The entity needs no type converters, so an empty list is returned.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
