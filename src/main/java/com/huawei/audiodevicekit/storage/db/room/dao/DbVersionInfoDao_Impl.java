/*
 * Implements the version-info DAO directly on Room's runtime helpers. The constructor builds one
 * reusable insertion adapter and two shared delete statements over the given database. The write
 * methods borrow these, run inside a transaction and hand them back. The two reads acquire a
 * pooled query, walk the cursor and map each row through __readRow. Every method first asserts
 * that no suspending transaction is open, so each call blocks its caller until the SQL finishes.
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

import com.huawei.audiodevicekit.storage.db.room.table.DbVersionInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-style implementation of DbVersionInfoDao, written against room-runtime: each statement binds its values as parameters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DbVersionInfoDao_Impl extends DbVersionInfoDao {
  // Database whose connection, transactions and statement cache all methods share.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DbVersionInfo> __insertionAdapterOfDbVersionInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByVersionId;

  public DbVersionInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders 1 to 11 follow the column list in createQuery. Adding or moving a column means
    // changing that list, every bind index below and the matching name in __readRow.
    this.__insertionAdapterOfDbVersionInfo = new EntityInsertionAdapter<DbVersionInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DB_VERSION_INFO` (`_id`,`VERSION_ID`,`VERSION`,`TOTAL_FILE_SIZE`,`ZIP_NAME`,`FIRMWARE_NAME`,`CHANGELOG_DOWNLOAD_URL`,`IS_DOWNLOAD`,`NEEDS_DELETE`,`RE_MARK`,`DOWNLOAD_TIME`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbVersionInfo value) {
        // Nullable object fields are bound as SQL NULL. A null id lets SQLite pick a new _id,
        // while a set id replaces the row with that key.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Primitive fields cannot be null, so they are bound directly; a versionId never set is
        // stored as 0.
        stmt.bindLong(2, value.getVersionId());
        if (value.getVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVersion());
        }
        if (value.getTotalFileSize() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTotalFileSize());
        }
        if (value.getZipName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getZipName());
        }
        if (value.getFirmwareName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFirmwareName());
        }
        if (value.getChangelogDownloadUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChangelogDownloadUrl());
        }
        // Flags and the time are written as integers exactly as the caller set them, with no range
        // check.
        stmt.bindLong(8, value.getIsDownload());
        stmt.bindLong(9, value.getNeedsDelete());
        if (value.getReMark() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getReMark());
        }
        stmt.bindLong(11, value.getDownloadTime());
      }
    };
    // A shared statement is compiled once and lent out through acquire/release, so repeated
    // deletes do not recompile the SQL.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DB_VERSION_INFO";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByVersionId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DB_VERSION_INFO WHERE VERSION_ID = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertInfo(final DbVersionInfo info) {
    // Throws if a suspending transaction is open on this database, since this blocking write would
    // not run inside it.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the write atomic: if insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbVersionInfo.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the
    // statement returns to the pool even when the delete throws.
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
  public void deleteByVersionId(final long versionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByVersionId.acquire();
    // Bound before beginTransaction; the reused statement keeps this value until the next acquire
    // rebinds it.
    _stmt.bindLong(1, versionId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByVersionId.release(_stmt);
    }
  }

  @Override
  public List<DbVersionInfo> getAll() {
    __db.assertNotSuspendingTransaction();
    final String _sql = "SELECT * FROM DB_VERSION_INFO";
    // The second argument is the count of bind arguments, zero here because the SQL has no
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cursor is read in place rather than copied, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<DbVersionInfo> _result = new ArrayList<DbVersionInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__readRow(_cursor));
      }
      return _result;
    } finally {
      // Cursor closed and pooled query released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DbVersionInfo queryByVersionId(final long versionId) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "SELECT * FROM DB_VERSION_INFO WHERE VERSION_ID = ?";
    // One bind argument, for the VERSION_ID placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, versionId);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the first matching row is mapped; no match returns null rather than an empty object.
      return _cursor.moveToFirst() ? __readRow(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Maps the cursor's current row. Indexes are looked up by name on each call, so the column order
  // of SELECT * does not matter, but a missing column throws IllegalArgumentException.
  private DbVersionInfo __readRow(Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
    final int _cursorIndexOfVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "VERSION_ID");
    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "VERSION");
    final int _cursorIndexOfTotalFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTAL_FILE_SIZE");
    final int _cursorIndexOfZipName = CursorUtil.getColumnIndexOrThrow(_cursor, "ZIP_NAME");
    final int _cursorIndexOfFirmwareName = CursorUtil.getColumnIndexOrThrow(_cursor, "FIRMWARE_NAME");
    final int _cursorIndexOfChangelogDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANGELOG_DOWNLOAD_URL");
    final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DOWNLOAD");
    final int _cursorIndexOfNeedsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "NEEDS_DELETE");
    final int _cursorIndexOfReMark = CursorUtil.getColumnIndexOrThrow(_cursor, "RE_MARK");
    final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "DOWNLOAD_TIME");
    final DbVersionInfo _item = new DbVersionInfo();
    // _id and the text columns keep SQL NULL as null, but the primitive columns below have no null
    // check, so a NULL there is read through getLong/getInt as a number.
    if (_cursor.isNull(_cursorIndexOfId)) {
      _item.setId(null);
    } else {
      _item.setId(_cursor.getLong(_cursorIndexOfId));
    }
    _item.setVersionId(_cursor.getLong(_cursorIndexOfVersionId));
    if (_cursor.isNull(_cursorIndexOfVersion)) {
      _item.setVersion(null);
    } else {
      _item.setVersion(_cursor.getString(_cursorIndexOfVersion));
    }
    if (_cursor.isNull(_cursorIndexOfTotalFileSize)) {
      _item.setTotalFileSize(null);
    } else {
      _item.setTotalFileSize(_cursor.getString(_cursorIndexOfTotalFileSize));
    }
    if (_cursor.isNull(_cursorIndexOfZipName)) {
      _item.setZipName(null);
    } else {
      _item.setZipName(_cursor.getString(_cursorIndexOfZipName));
    }
    if (_cursor.isNull(_cursorIndexOfFirmwareName)) {
      _item.setFirmwareName(null);
    } else {
      _item.setFirmwareName(_cursor.getString(_cursorIndexOfFirmwareName));
    }
    if (_cursor.isNull(_cursorIndexOfChangelogDownloadUrl)) {
      _item.setChangelogDownloadUrl(null);
    } else {
      _item.setChangelogDownloadUrl(_cursor.getString(_cursorIndexOfChangelogDownloadUrl));
    }
    _item.setIsDownload(_cursor.getInt(_cursorIndexOfIsDownload));
    _item.setNeedsDelete(_cursor.getInt(_cursorIndexOfNeedsDelete));
    if (_cursor.isNull(_cursorIndexOfReMark)) {
      _item.setReMark(null);
    } else {
      _item.setReMark(_cursor.getString(_cursorIndexOfReMark));
    }
    _item.setDownloadTime(_cursor.getLong(_cursorIndexOfDownloadTime));
    return _item;
  }

  // Empty because every column maps to a Long, long, int or String, which Room handles without
  // converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
