/*
 * Stores and reads DbRecord rows in the SQLite table T_RECORD through Room, carrying out each
 * DbRecordDao operation on the RoomDatabase given to the constructor. Writes use an insertion
 * adapter, an update adapter and three shared delete statements that are built once and reused.
 * Each write runs in its own transaction, which commits only if setTransactionSuccessful runs
 * before endTransaction in the finally block. Reads bind their arguments to a RoomSQLiteQuery, run
 * it with DBUtil.query, and copy cursor rows column by column into new DbRecord objects, turning
 * SQL NULL into null for the id, file name and other fields.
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

import com.huawei.audiodevicekit.storage.db.room.table.DbRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps one reusable statement holder per write operation, so repeated calls reuse the same SQL
 * text instead of rebuilding it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DbRecordDao_Impl extends DbRecordDao {
  // Database that every query runs on; every write begins and ends its transaction here.
  private final RoomDatabase db;

  // Uses INSERT OR REPLACE, so inserting a record whose _id or other unique key collides with an
  // existing row replaces that row instead of failing.
  private final EntityInsertionAdapter<DbRecord> __insertionAdapterOfDbRecord;

  // Updates the row whose _id equals the record's id, rewriting all seven columns.
  private final EntityDeletionOrUpdateAdapter<DbRecord> __updateAdapterOfDbRecord;

  // The three delete holders below each hand out one statement through acquire, which must be
  // given back with release after use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByFileName;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only stores the database and builds the holders; no SQL runs here.
  public DbRecordDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfDbRecord = new EntityInsertionAdapter<DbRecord>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the placeholder indexes 1 to 7 that bind uses below.
        return "INSERT OR REPLACE INTO `T_RECORD` (`_id`,`FILE_NAME`,`START_TIME`,`EXPORT_TIME`,`DURATION`,`RECORD_TYPE`,`OTHER`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbRecord value) {
        // The id is a boxed Long, so a null id is bound as SQL NULL rather than unboxed.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileName());
        }
        // These four values are primitives, so they are bound directly with no null check; int
        // values are widened to long for bindLong.
        stmt.bindLong(3, value.getStartTime());
        stmt.bindLong(4, value.getExportTime());
        stmt.bindLong(5, value.getDuration());
        stmt.bindLong(6, value.getRecordType());
        if (value.getOther() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOther());
        }
      }
    };
    this.__updateAdapterOfDbRecord = new EntityDeletionOrUpdateAdapter<DbRecord>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops the statement on a constraint violation; placeholder 8 in the WHERE
        // clause selects the row to change.
        return "UPDATE OR ABORT `T_RECORD` SET `_id` = ?,`FILE_NAME` = ?,`START_TIME` = ?,`EXPORT_TIME` = ?,`DURATION` = ?,`RECORD_TYPE` = ?,`OTHER` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbRecord value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileName());
        }
        stmt.bindLong(3, value.getStartTime());
        stmt.bindLong(4, value.getExportTime());
        stmt.bindLong(5, value.getDuration());
        stmt.bindLong(6, value.getRecordType());
        if (value.getOther() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOther());
        }
        // Placeholder 8 receives the id again for the WHERE clause; a null id binds NULL, and _id
        // = NULL is never true in SQL, so no row changes.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM T_RECORD WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByFileName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Binding NULL here matches no row, because FILE_NAME = NULL never evaluates true.
        final String _query = "DELETE FROM T_RECORD WHERE FILE_NAME = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM T_RECORD";
        return _query;
      }
    };
  }

  // Returns an empty list because every DbRecord field maps straight to an SQLite type and needs
  // no converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    // Pattern shared by the three deletes: acquire the shared statement, run it inside a
    // transaction, and release it in finally so the holder gets it back even when execution
    // throws.
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.__preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByFileName(final String fileName) {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByFileName.acquire();
    int _argIndex = 1;
    // A null file name binds NULL, so the delete matches nothing and removes no rows.
    if (fileName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileName);
    }
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.__preparedStmtOfDeleteByFileName.release(_stmt);
    }
  }

  @Override
  public void deleteById(final long id) {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // A primitive long is bound directly; an id with no matching row deletes nothing.
    _stmt.bindLong(_argIndex, id);
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.__preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<DbRecord> findAll() {
    // Orders rows newest start time first, so start times 100, 300 and 200 come back as 300, 200,
    // 100.
    final String _sql = "SELECT * FROM T_RECORD ORDER BY START_TIME DESC";
    // The second argument is the number of bind arguments, which is zero for this query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      // Column positions are found once before the loop; getColumnIndexOrThrow throws if a column
      // is missing from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_NAME");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "START_TIME");
      final int _cursorIndexOfExportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EXPORT_TIME");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "DURATION");
      final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "RECORD_TYPE");
      final int _cursorIndexOfOther = CursorUtil.getColumnIndexOrThrow(_cursor, "OTHER");
      // Presized to the row count; an empty table gives an empty list, not null.
      final List<DbRecord> _result = new ArrayList<DbRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DbRecord _item;
        _item = new DbRecord();
        final Long _tmpId;
        // Only id, file name and other are checked for NULL; the other columns are read as
        // primitives.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setFileName(_tmpFileName);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final long _tmpExportTime;
        _tmpExportTime = _cursor.getLong(_cursorIndexOfExportTime);
        _item.setExportTime(_tmpExportTime);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final int _tmpRecordType;
        _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
        _item.setRecordType(_tmpRecordType);
        final String _tmpOther;
        if (_cursor.isNull(_cursorIndexOfOther)) {
          _tmpOther = null;
        } else {
          _tmpOther = _cursor.getString(_cursorIndexOfOther);
        }
        _item.setOther(_tmpOther);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and gives the query back even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final DbRecord record) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // The adapter binds the record with the insertion bind above and runs the statement inside
      // this method's transaction.
      this.__insertionAdapterOfDbRecord.insert(record);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<DbRecord> records) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // Inserts every record in one transaction; if one insert throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back the records already inserted in this call.
      this.__insertionAdapterOfDbRecord.insert(records);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public DbRecord queryByFileName(final String fileName) {
    // Has no ORDER BY or LIMIT, so when several rows share a file name, the row returned is
    // whichever SQLite yields first.
    final String _sql = "SELECT * FROM T_RECORD WHERE FILE_NAME = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null file name binds NULL, which matches no row, so the method returns null.
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileName);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_NAME");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "START_TIME");
      final int _cursorIndexOfExportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EXPORT_TIME");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "DURATION");
      final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "RECORD_TYPE");
      final int _cursorIndexOfOther = CursorUtil.getColumnIndexOrThrow(_cursor, "OTHER");
      final DbRecord _result;
      // Only the first row is mapped; moveToFirst returns false for an empty result.
      if(_cursor.moveToFirst()) {
        _result = new DbRecord();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _result.setFileName(_tmpFileName);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _result.setStartTime(_tmpStartTime);
        final long _tmpExportTime;
        _tmpExportTime = _cursor.getLong(_cursorIndexOfExportTime);
        _result.setExportTime(_tmpExportTime);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _result.setDuration(_tmpDuration);
        final int _tmpRecordType;
        _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
        _result.setRecordType(_tmpRecordType);
        final String _tmpOther;
        if (_cursor.isNull(_cursorIndexOfOther)) {
          _tmpOther = null;
        } else {
          _tmpOther = _cursor.getString(_cursorIndexOfOther);
        }
        _result.setOther(_tmpOther);
      } else {
        // Null signals that no row has this file name, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DbRecord queryById(final long id) {
    // Looks up a single row by _id and maps it the same way as queryByFileName.
    final String _sql = "SELECT * FROM T_RECORD WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_NAME");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "START_TIME");
      final int _cursorIndexOfExportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EXPORT_TIME");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "DURATION");
      final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "RECORD_TYPE");
      final int _cursorIndexOfOther = CursorUtil.getColumnIndexOrThrow(_cursor, "OTHER");
      final DbRecord _result;
      // Returns null when no row has this id.
      if(_cursor.moveToFirst()) {
        _result = new DbRecord();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _result.setFileName(_tmpFileName);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _result.setStartTime(_tmpStartTime);
        final long _tmpExportTime;
        _tmpExportTime = _cursor.getLong(_cursorIndexOfExportTime);
        _result.setExportTime(_tmpExportTime);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _result.setDuration(_tmpDuration);
        final int _tmpRecordType;
        _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
        _result.setRecordType(_tmpRecordType);
        final String _tmpOther;
        if (_cursor.isNull(_cursorIndexOfOther)) {
          _tmpOther = null;
        } else {
          _tmpOther = _cursor.getString(_cursorIndexOfOther);
        }
        _result.setOther(_tmpOther);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(final DbRecord record) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // handle binds the record with the update bind above; a record whose id matches no row
      // changes nothing and raises no error.
      this.__updateAdapterOfDbRecord.handle(record);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }
}
