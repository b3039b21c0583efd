/*
 * Carries out each DbThemeInfoDao operation on the RoomDatabase it is given. Writes go through two
 * adapters built once in the constructor; each holds its SQL and binds a DbThemeInfo's eight
 * fields in column order. Every write runs inside its own transaction. Reads acquire a pooled
 * RoomSQLiteQuery, bind their arguments, walk the cursor and turn each row into a DbThemeInfo
 * through __readRow. They then close the cursor and release the query in a finally block.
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

import com.huawei.audiodevicekit.storage.db.room.table.DbThemeInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-style implementation of DbThemeInfoDao, written against room-runtime: each statement binds its values as parameters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DbThemeInfoDao_Impl extends DbThemeInfoDao {
  // Shared by both adapters and by every query; all transactions and cursors come from it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DbThemeInfo> __insertionAdapterOfDbThemeInfo;

  private final EntityDeletionOrUpdateAdapter<DbThemeInfo> __updateAdapterOfDbThemeInfo;

  public DbThemeInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbThemeInfo = new EntityInsertionAdapter<DbThemeInfo>(__db) {
      @Override
      public String createQuery() {
        // This column order fixes the parameter indexes 1 to 8 that bind below must follow, so
        // adding a column means changing both in step.
        return "INSERT OR REPLACE INTO `DB_THEME_INFO` (`MAC`,`MODEL_ID`,`SUB_MODEL_ID`,`THEME_ID`,`THEME_VERSION`,`IN_USE`,`CREATE_TIME`,`UPDATE_TIME`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbThemeInfo value) {
        // A null string must go through bindNull because bindString rejects null; the same pattern
        // repeats for each text column.
        if (value.getMac() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMac());
        }
        if (value.getModelId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModelId());
        }
        if (value.getSubModelId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubModelId());
        }
        if (value.getThemeId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getThemeId());
        }
        stmt.bindLong(5, value.getThemeVersion());
        // IN_USE is stored as 1 or 0, and __readRow turns any nonzero value back into true.
        stmt.bindLong(6, value.isInUse() ? 1 : 0);
        stmt.bindLong(7, value.getCreateTime());
        stmt.bindLong(8, value.getUpdateTime());
      }
    };
    this.__updateAdapterOfDbThemeInfo = new EntityDeletionOrUpdateAdapter<DbThemeInfo>(__db) {
      @Override
      public String createQuery() {
        // The row to change is found by MAC, which is bound a second time as parameter 9. A null
        // MAC binds NULL, and MAC = NULL is never true in SQL, so then no row is updated. OR ABORT
        // makes a constraint clash fail the statement with an exception.
        return "UPDATE OR ABORT `DB_THEME_INFO` SET `MAC` = ?,`MODEL_ID` = ?,`SUB_MODEL_ID` = ?,`THEME_ID` = ?,`THEME_VERSION` = ?,`IN_USE` = ?,`CREATE_TIME` = ?,`UPDATE_TIME` = ? WHERE `MAC` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbThemeInfo value) {
        if (value.getMac() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMac());
        }
        if (value.getModelId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModelId());
        }
        if (value.getSubModelId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubModelId());
        }
        if (value.getThemeId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getThemeId());
        }
        stmt.bindLong(5, value.getThemeVersion());
        stmt.bindLong(6, value.isInUse() ? 1 : 0);
        stmt.bindLong(7, value.getCreateTime());
        stmt.bindLong(8, value.getUpdateTime());
        // Same value as parameter 1, used here for the WHERE clause.
        if (value.getMac() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMac());
        }
      }
    };
  }

  @Override
  public void insert(final DbThemeInfo info) {
    // Room's guard that blocking DAO calls are not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbThemeInfo.insert(info);
      // Marks the transaction to commit. If the insert throws, this step is skipped and
      // endTransaction in finally rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateOne(final DbThemeInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter's count of changed rows is discarded, so callers cannot tell whether any row
      // matched.
      __updateAdapterOfDbThemeInfo.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateList(final List<DbThemeInfo> infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element is updated in this one transaction, so a failure on any of them rolls back
      // the whole list; an empty list changes nothing.
      __updateAdapterOfDbThemeInfo.handleMultiple(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DbThemeInfo> findAll() {
    __db.assertNotSuspendingTransaction();
    final String _sql = "SELECT * FROM DB_THEME_INFO";
    // No arguments to bind. The query object comes from Room's shared pool and must be released
    // after use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false asks Room not to copy the cursor into memory, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list starts at the row count, so it never grows while filling; no rows give an empty
      // list, never null.
      final List<DbThemeInfo> _result = new ArrayList<DbThemeInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__readRow(_cursor));
      }
      return _result;
    } finally {
      // The cursor closes before the query goes back to the pool, on success and on exception
      // alike.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DbThemeInfo queryByMac(final String mac) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "SELECT * FROM DB_THEME_INFO WHERE MAC = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null mac binds NULL, and MAC = NULL matches no row in SQL, so the result is then null.
    if (mac == null) {
    _statement.bindNull(1);
    } else {
    _statement.bindString(1, mac);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the first row is read, so if several rows share a mac the rest are ignored; no row
      // gives null.
      return _cursor.moveToFirst() ? __readRow(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DbThemeInfo> queryByThemeId(final String themeId) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "SELECT * FROM DB_THEME_INFO WHERE THEME_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // As in queryByMac, a null themeId matches nothing, and here the result is an empty list.
    if (themeId == null) {
    _statement.bindNull(1);
    } else {
    _statement.bindString(1, themeId);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<DbThemeInfo> _result = new ArrayList<DbThemeInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__readRow(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DbThemeInfo> queryByInUseOrderByUpdateTime(final boolean inUse) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "SELECT * FROM DB_THEME_INFO WHERE IN_USE = ? ORDER BY UPDATE_TIME DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The boolean is bound as 1 or 0, matching how the adapters store IN_USE.
    _statement.bindLong(1, inUse ? 1 : 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<DbThemeInfo> _result = new ArrayList<DbThemeInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__readRow(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DbThemeInfo queryLastInUseTheme(final boolean inUse) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "SELECT * FROM DB_THEME_INFO WHERE IN_USE = ? ORDER BY UPDATE_TIME DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, inUse ? 1 : 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SQLite does not fix the order of rows tied on UPDATE_TIME, so which one is returned on a
      // tie is not defined.
      return _cursor.moveToFirst() ? __readRow(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Maps the cursor's current row to a DbThemeInfo. Columns are found by name, so the order SELECT
  // * returns them in does not matter, and a missing column throws. Indexes are looked up again
  // for every row read. The four text fields go to the constructor with null kept as null, and the
  // rest are set afterwards.
  private DbThemeInfo __readRow(Cursor _cursor) {
    final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "MAC");
    final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "MODEL_ID");
    final int _cursorIndexOfSubModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "SUB_MODEL_ID");
    final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "THEME_ID");
    final int _cursorIndexOfThemeVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "THEME_VERSION");
    final int _cursorIndexOfInUse = CursorUtil.getColumnIndexOrThrow(_cursor, "IN_USE");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
    final String _tmpMac = _cursor.isNull(_cursorIndexOfMac) ? null : _cursor.getString(_cursorIndexOfMac);
    final String _tmpModelId = _cursor.isNull(_cursorIndexOfModelId) ? null : _cursor.getString(_cursorIndexOfModelId);
    final String _tmpSubModelId = _cursor.isNull(_cursorIndexOfSubModelId) ? null : _cursor.getString(_cursorIndexOfSubModelId);
    final String _tmpThemeId = _cursor.isNull(_cursorIndexOfThemeId) ? null : _cursor.getString(_cursorIndexOfThemeId);
    final DbThemeInfo _item = new DbThemeInfo(_tmpMac, _tmpModelId, _tmpSubModelId, _tmpThemeId);
    _item.setThemeVersion(_cursor.getInt(_cursorIndexOfThemeVersion));
    // Any nonzero stored value reads as true, so 1 gives true and 0 gives false.
    _item.setInUse(_cursor.getInt(_cursorIndexOfInUse) != 0);
    _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
    _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
    return _item;
  }

  // Returns an empty list because this DAO needs no Room type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
