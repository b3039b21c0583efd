/*
 * Implements the hearing-cache DAO on Room's runtime. Writes go through an insertion adapter or a
 * shared delete statement, each inside its own transaction. Reads run a pooled query, and one
 * private reader maps each cursor row to a DbHearingCacheInfo. Each DAO method first asserts it is
 * not running inside a suspending transaction. Every statement, query and cursor it acquires is
 * handed back in a finally block, so it is returned even when the SQL fails.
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

import com.huawei.audiodevicekit.storage.db.room.table.DbHearingCacheInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-style implementation of DbHearingCacheInfoDao, written against room-runtime: each statement binds its values as parameters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DbHearingCacheInfoDao_Impl extends DbHearingCacheInfoDao {
  private final RoomDatabase __db;

  // Compiles the INSERT OR REPLACE once and binds a fresh entity into it on each insert call.
  private final EntityInsertionAdapter<DbHearingCacheInfo> __insertionAdapterOfDbHearingCacheInfo;

  // acquire hands out the cached compiled DELETE when no other caller holds it, so each use must
  // be paired with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public DbHearingCacheInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbHearingCacheInfo = new EntityInsertionAdapter<DbHearingCacheInfo>(__db) {
      @Override
      public String createQuery() {
        // This column order fixes the bind indexes below: _id is 1, MAC 2, WDRC 3, CREATE_TIME 4,
        // UPDATE_TIME 5.
        return "INSERT OR REPLACE INTO `DB_HEARING_CACHE_INFO` (`_id`,`MAC`,`WDRC`,`CREATE_TIME`,`UPDATE_TIME`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbHearingCacheInfo value) {
        // Each nullable field binds SQL NULL explicitly, because a null cannot be passed to
        // bindLong or bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getMac() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMac());
        }
        if (value.getWdrc() == null) {
          stmt.bindNull(3);
        } else {
          // The byte array is stored as a BLOB and read back with getBlob.
          stmt.bindBlob(3, value.getWdrc());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getUpdateTime());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DB_HEARING_CACHE_INFO WHERE _id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DbHearingCacheInfo info) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbHearingCacheInfo.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // The id is bound before the transaction opens, and the statement is released only after
    // endTransaction, so no other caller reuses it mid-delete.
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<DbHearingCacheInfo> queryAllInfoOrderByUpdateTime() {
    __db.assertNotSuspendingTransaction();
    final String _sql = "SELECT * FROM DB_HEARING_CACHE_INFO ORDER BY UPDATE_TIME DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag reads from the live cursor instead of first copying its rows into memory.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized to the row count; an empty table returns an empty list, not null.
      final List<DbHearingCacheInfo> _result = new ArrayList<DbHearingCacheInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__readRow(_cursor));
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to Room's pool, where it may be
      // rebound for another call.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DbHearingCacheInfo queryInfoByMac(final String mac) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "SELECT * FROM DB_HEARING_CACHE_INFO WHERE MAC = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null mac is bound as NULL, and since MAC = NULL is never true, the lookup then returns
    // null.
    if (mac == null) {
    _statement.bindNull(1);
    } else {
    _statement.bindString(1, mac);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the first matching row is mapped; with no ORDER BY, SQLite decides which row comes
      // first when several share a MAC.
      return _cursor.moveToFirst() ? __readRow(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Maps the cursor's current row. getColumnIndexOrThrow throws IllegalArgumentException if a
  // column is absent, and these indexes are looked up again on every call.
  private DbHearingCacheInfo __readRow(Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
    final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "MAC");
    final int _cursorIndexOfWdrc = CursorUtil.getColumnIndexOrThrow(_cursor, "WDRC");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
    final DbHearingCacheInfo _item = new DbHearingCacheInfo();
    // isNull is checked before getLong because the Cursor contract leaves getLong's result for
    // NULL undefined; this way a NULL column becomes a null field.
    if (_cursor.isNull(_cursorIndexOfId)) {
      _item.setId(null);
    } else {
      _item.setId(_cursor.getLong(_cursorIndexOfId));
    }
    if (_cursor.isNull(_cursorIndexOfMac)) {
      _item.setMac(null);
    } else {
      _item.setMac(_cursor.getString(_cursorIndexOfMac));
    }
    if (_cursor.isNull(_cursorIndexOfWdrc)) {
      _item.setWdrc(null);
    } else {
      _item.setWdrc(_cursor.getBlob(_cursorIndexOfWdrc));
    }
    if (_cursor.isNull(_cursorIndexOfCreateTime)) {
      _item.setCreateTime(null);
    } else {
      _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
    }
    if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
      _item.setUpdateTime(null);
    } else {
      _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
    }
    return _item;
  }

  // Empty because every field binds directly as a long, string or blob, so no type converter is
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
