/*
 * Implements DbRequestRecordDao over one RoomDatabase: inserts go through an INSERT OR REPLACE
 * adapter, the two deletes through reusable SharedSQLiteStatement objects, and the range reads map
 * rows in __readRow. Each write runs in its own transaction, marked successful only when the
 * statement returns normally. Shared statements are acquired and bound before the transaction,
 * then released in finally after endTransaction; read queries are released together with their
 * cursor.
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

import com.huawei.audiodevicekit.storage.db.room.table.DbRequestRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-style implementation of DbRequestRecordDao, written against room-runtime: each statement binds its values as parameters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DbRequestRecordDao_Impl extends DbRequestRecordDao {
  // Database behind every adapter, statement and transaction in this class.
  private final RoomDatabase __db;

  // Writes the 3 columns; a row whose key already exists is replaced.
  private final EntityInsertionAdapter<DbRequestRecord> __insertionAdapterOfDbRequestRecord;

  // Room keeps one compiled copy of this statement for reuse; each acquire must be paired with a
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByTime;

  // Parameter 1 is the API id and parameter 2 the cut-off time; both are rebound on every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByApiIdAndTime;

  public DbRequestRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbRequestRecord = new EntityInsertionAdapter<DbRequestRecord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DB_REQUEST_RECORD` (`_id`,`API_ID`,`ACCESS_TIME`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbRequestRecord value) {
        // A null id or API id binds SQL NULL, because bindLong and bindString need a real value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getApiId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getApiId());
        }
        // ACCESS_TIME is primitive and bound directly, so an unset time is stored as 0.
        stmt.bindLong(3, value.getAccessTime());
      }
    };
    this.__preparedStmtOfDeleteByTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DB_REQUEST_RECORD WHERE ACCESS_TIME <= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByApiIdAndTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DB_REQUEST_RECORD WHERE API_ID = ? AND ACCESS_TIME <= ?";
        return _query;
      }
    };
  }

  // A failure inside insert skips setTransactionSuccessful, so endTransaction rolls the write
  // back.
  @Override
  public void insert(final DbRequestRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbRequestRecord.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inclusive on both ends; fromTime above endTime gives an empty list, and no rows give an empty
  // list, never null.
  @Override
  public List<DbRequestRecord> queryByTime(final long fromTime, final long endTime) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "SELECT * FROM DB_REQUEST_RECORD WHERE ACCESS_TIME >= ? AND ACCESS_TIME <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, fromTime);
    _statement.bindLong(2, endTime);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<DbRequestRecord> _result = new ArrayList<DbRequestRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__readRow(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // A null apiId binds NULL, API_ID = NULL never matches, so that call returns an empty list.
  @Override
  public List<DbRequestRecord> queryByApiIdAndTime(final String apiId, final long fromTime, final long endTime) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "SELECT * FROM DB_REQUEST_RECORD WHERE API_ID = ? AND ACCESS_TIME >= ? AND ACCESS_TIME <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    if (apiId == null) {
    _statement.bindNull(1);
    } else {
    _statement.bindString(1, apiId);
    }
    _statement.bindLong(2, fromTime);
    _statement.bindLong(3, endTime);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<DbRequestRecord> _result = new ArrayList<DbRequestRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__readRow(_cursor));
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even when __readRow throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes rows with ACCESS_TIME at or before endTime for every API id; the count removed is
  // discarded.
  @Override
  public void deleteByTime(final long endTime) {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the try, so release in finally only runs for a statement that was actually
    // obtained.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTime.acquire();
    _stmt.bindLong(1, endTime);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByTime.release(_stmt);
    }
  }

  // Deletes one API's rows at or before endTime: apiId "a" with endTime 200 removes rows of "a" at
  // time 200 or earlier and leaves other API ids; a null apiId removes nothing.
  @Override
  public void deleteByApiIdAndTime(final String apiId, final long endTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByApiIdAndTime.acquire();
    if (apiId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, apiId);
    }
    _stmt.bindLong(2, endTime);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByApiIdAndTime.release(_stmt);
    }
  }

  // Reads the cursor's current row without moving it; columns are found by name on each call, and
  // a missing one makes getColumnIndexOrThrow throw.
  private DbRequestRecord __readRow(Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
    final int _cursorIndexOfApiId = CursorUtil.getColumnIndexOrThrow(_cursor, "API_ID");
    final int _cursorIndexOfAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCESS_TIME");
    final DbRequestRecord _item = new DbRequestRecord();
    if (_cursor.isNull(_cursorIndexOfId)) {
      _item.setId(null);
    } else {
      _item.setId(_cursor.getLong(_cursorIndexOfId));
    }
    if (_cursor.isNull(_cursorIndexOfApiId)) {
      _item.setApiId(null);
    } else {
      _item.setApiId(_cursor.getString(_cursorIndexOfApiId));
    }
    // Read without a null check, so a NULL access time becomes 0.
    _item.setAccessTime(_cursor.getLong(_cursorIndexOfAccessTime));
    return _item;
  }

  // Returns an empty list because no column needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
