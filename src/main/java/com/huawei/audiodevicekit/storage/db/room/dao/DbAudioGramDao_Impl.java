/*
 * Stores, reads and deletes DbAudioGram rows in the DB_AUDIOGRAM table for the abstract
 * DbAudioGramDao, all through one RoomDatabase. The constructor builds reusable insert, delete and
 * update adapters and three shared delete statements, all bound to that database. Each write
 * method rejects calls made inside a suspending transaction, then runs its statement in a
 * transaction that it begins and ends itself. Each read binds a RoomSQLiteQuery and turns every
 * cursor row into a DbAudioGram field by field, closing the cursor and releasing the query in a
 * finally block. The eight columns are bound and read in the same order everywhere.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.huawei.audiodevicekit.storage.db.room.table.DbAudioGram;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class DbAudioGramDao_Impl extends DbAudioGramDao {
  /**
   * Every adapter and shared statement is tied to this database, and each method begins and ends
   * its own transaction on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DbAudioGram> __insertionAdapterOfDbAudioGram;

  private final EntityDeletionOrUpdateAdapter<DbAudioGram> __deletionAdapterOfDbAudioGram;

  private final EntityDeletionOrUpdateAdapter<DbAudioGram> __updateAdapterOfDbAudioGram;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByCloudId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DbAudioGramDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) binds an ID of 0 as NULL, which leaves the key to the database. Any other ID,
    // say 7, is written as given, and OR REPLACE then removes whatever row already conflicts with
    // it.
    this.__insertionAdapterOfDbAudioGram = new EntityInsertionAdapter<DbAudioGram>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DB_AUDIOGRAM` (`ID`,`CLOUD_ID`,`USER_INFO_ID`,`AUDIOGRAM`,`VERSION`,`CREATE_TIME`,`UPDATE_TIME`,`SENSITIVE_CONTENT`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbAudioGram value) {
        // Positions 1 to 8 must follow the column order of the INSERT. Nullable String fields are
        // bound as NULL when null, while the numeric fields are always bound.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCloudId());
        if (value.getUserInfoId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserInfoId());
        }
        if (value.getAudioGram() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAudioGram());
        }
        stmt.bindLong(5, value.getVersion());
        stmt.bindLong(6, value.getCreateTime());
        stmt.bindLong(7, value.getUpdateTime());
        if (value.getSensitiveContent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSensitiveContent());
        }
      }
    };
    // Rows are matched by ID alone, so the entity's other fields play no part in a delete.
    this.__deletionAdapterOfDbAudioGram = new EntityDeletionOrUpdateAdapter<DbAudioGram>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DB_AUDIOGRAM` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbAudioGram value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Positions 1 to 8 fill the SET list and position 9 fills the WHERE, both from getId(), so the
    // ID is rewritten to its own value. OR REPLACE means a unique conflict with another row
    // removes that row instead of failing.
    this.__updateAdapterOfDbAudioGram = new EntityDeletionOrUpdateAdapter<DbAudioGram>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `DB_AUDIOGRAM` SET `ID` = ?,`CLOUD_ID` = ?,`USER_INFO_ID` = ?,`AUDIOGRAM` = ?,`VERSION` = ?,`CREATE_TIME` = ?,`UPDATE_TIME` = ?,`SENSITIVE_CONTENT` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbAudioGram value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCloudId());
        if (value.getUserInfoId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserInfoId());
        }
        if (value.getAudioGram() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAudioGram());
        }
        stmt.bindLong(5, value.getVersion());
        stmt.bindLong(6, value.getCreateTime());
        stmt.bindLong(7, value.getUpdateTime());
        if (value.getSensitiveContent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSensitiveContent());
        }
        stmt.bindLong(9, value.getId());
      }
    };
    // Each shared statement is compiled once and reused; every call must pair acquire() with
    // release().
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DB_AUDIOGRAM WHERE ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCloudId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DB_AUDIOGRAM WHERE CLOUD_ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DB_AUDIOGRAM";
        return _query;
      }
    };
  }

  /**
   * Every field maps to a long, int or String column directly, so no type converters are listed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(final DbAudioGram audioGram) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row whose ID matches; if none matches, nothing changes and no error is raised.
      __deletionAdapterOfDbAudioGram.handle(audioGram);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only after endTransaction, in
    // the finally block, so it returns to the shared pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // With no WHERE clause, this removes every row in the table.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByCloudId(final long cloudId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCloudId.acquire();
    int _argIndex = 1;
    // The value is bound once per call because the shared statement keeps no arguments from
    // earlier calls.
    _stmt.bindLong(_argIndex, cloudId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByCloudId.release(_stmt);
    }
  }

  @Override
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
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
  public void deleteByIds(final List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built per call with one placeholder per element, e.g. [3, 5, null] gives IN
    // (?,?,?) bound to 3, 5 and NULL. NULL never equals anything in SQL, so only rows 3 and 5 are
    // removed. A null list throws at size().
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM DB_AUDIOGRAM WHERE ID IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // This statement is compiled fresh for each call and not pooled, because its placeholder count
    // depends on the list.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteList(final List<DbAudioGram> audioGrams) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each entity by ID inside one transaction. If any delete throws,
      // setTransactionSuccessful is skipped and all of them roll back.
      __deletionAdapterOfDbAudioGram.handleMultiple(audioGrams);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final DbAudioGram audioGram) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the stored row; for an entity with ID 0, this is the key the
      // database assigned.
      long _result = __insertionAdapterOfDbAudioGram.insertAndReturnId(audioGram);
      __db.setTransactionSuccessful();
      // Returning inside try still runs finally, and because the transaction was marked
      // successful, endTransaction commits it.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final List<DbAudioGram> audioGrams) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per input entity, in the same order, all committed together or not at
      // all.
      List<Long> _result = __insertionAdapterOfDbAudioGram.insertAndReturnIdsList(audioGrams);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DbAudioGram> queryAll() {
    final String _sql = "SELECT * FROM DB_AUDIOGRAM";
    // The query has no arguments, so the statement is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop; a missing column throws before
      // any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD_ID");
      final int _cursorIndexOfUserInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_INFO_ID");
      final int _cursorIndexOfAudioGram = CursorUtil.getColumnIndexOrThrow(_cursor, "AUDIOGRAM");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "VERSION");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
      final int _cursorIndexOfSensitiveContent = CursorUtil.getColumnIndexOrThrow(_cursor, "SENSITIVE_CONTENT");
      // The list is presized to the cursor's row count; an empty table yields an empty list, not
      // null.
      final List<DbAudioGram> _result = new ArrayList<DbAudioGram>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DbAudioGram _item;
        _item = new DbAudioGram();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpCloudId;
        _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
        _item.setCloudId(_tmpCloudId);
        final String _tmpUserInfoId;
        // Only the String columns are checked with isNull, so a NULL is kept as null instead of
        // being read as a string.
        if (_cursor.isNull(_cursorIndexOfUserInfoId)) {
          _tmpUserInfoId = null;
        } else {
          _tmpUserInfoId = _cursor.getString(_cursorIndexOfUserInfoId);
        }
        _item.setUserInfoId(_tmpUserInfoId);
        final String _tmpAudioGram;
        if (_cursor.isNull(_cursorIndexOfAudioGram)) {
          _tmpAudioGram = null;
        } else {
          _tmpAudioGram = _cursor.getString(_cursorIndexOfAudioGram);
        }
        _item.setAudioGram(_tmpAudioGram);
        final int _tmpVersion;
        // VERSION is read as an int, matching bindLong(5, getVersion()) on the write side.
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpSensitiveContent;
        if (_cursor.isNull(_cursorIndexOfSensitiveContent)) {
          _tmpSensitiveContent = null;
        } else {
          _tmpSensitiveContent = _cursor.getString(_cursorIndexOfSensitiveContent);
        }
        _item.setSensitiveContent(_tmpSensitiveContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DbAudioGram> queryAllByUserId(final String userInfoId) {
    final String _sql = "SELECT * FROM DB_AUDIOGRAM WHERE USER_INFO_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userInfoId is bound as NULL, and USER_INFO_ID = NULL matches no row, so the result is
    // an empty list rather than the rows whose user is unset.
    if (userInfoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userInfoId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD_ID");
      final int _cursorIndexOfUserInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_INFO_ID");
      final int _cursorIndexOfAudioGram = CursorUtil.getColumnIndexOrThrow(_cursor, "AUDIOGRAM");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "VERSION");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
      final int _cursorIndexOfSensitiveContent = CursorUtil.getColumnIndexOrThrow(_cursor, "SENSITIVE_CONTENT");
      final List<DbAudioGram> _result = new ArrayList<DbAudioGram>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DbAudioGram _item;
        _item = new DbAudioGram();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpCloudId;
        _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
        _item.setCloudId(_tmpCloudId);
        final String _tmpUserInfoId;
        if (_cursor.isNull(_cursorIndexOfUserInfoId)) {
          _tmpUserInfoId = null;
        } else {
          _tmpUserInfoId = _cursor.getString(_cursorIndexOfUserInfoId);
        }
        _item.setUserInfoId(_tmpUserInfoId);
        final String _tmpAudioGram;
        if (_cursor.isNull(_cursorIndexOfAudioGram)) {
          _tmpAudioGram = null;
        } else {
          _tmpAudioGram = _cursor.getString(_cursorIndexOfAudioGram);
        }
        _item.setAudioGram(_tmpAudioGram);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpSensitiveContent;
        if (_cursor.isNull(_cursorIndexOfSensitiveContent)) {
          _tmpSensitiveContent = null;
        } else {
          _tmpSensitiveContent = _cursor.getString(_cursorIndexOfSensitiveContent);
        }
        _item.setSensitiveContent(_tmpSensitiveContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DbAudioGram queryByCloudId(final long cloudId) {
    final String _sql = "SELECT * FROM DB_AUDIOGRAM WHERE CLOUD_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the numeric cloud ID at position 1, the query's only placeholder.
    _statement.bindLong(_argIndex, cloudId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD_ID");
      final int _cursorIndexOfUserInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_INFO_ID");
      final int _cursorIndexOfAudioGram = CursorUtil.getColumnIndexOrThrow(_cursor, "AUDIOGRAM");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "VERSION");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
      final int _cursorIndexOfSensitiveContent = CursorUtil.getColumnIndexOrThrow(_cursor, "SENSITIVE_CONTENT");
      final DbAudioGram _result;
      // Only the first row is mapped; further rows with the same CLOUD_ID are ignored, and the row
      // picked is whichever SQLite returns first.
      if(_cursor.moveToFirst()) {
        _result = new DbAudioGram();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpCloudId;
        _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
        _result.setCloudId(_tmpCloudId);
        final String _tmpUserInfoId;
        if (_cursor.isNull(_cursorIndexOfUserInfoId)) {
          _tmpUserInfoId = null;
        } else {
          _tmpUserInfoId = _cursor.getString(_cursorIndexOfUserInfoId);
        }
        _result.setUserInfoId(_tmpUserInfoId);
        final String _tmpAudioGram;
        if (_cursor.isNull(_cursorIndexOfAudioGram)) {
          _tmpAudioGram = null;
        } else {
          _tmpAudioGram = _cursor.getString(_cursorIndexOfAudioGram);
        }
        _result.setAudioGram(_tmpAudioGram);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        _result.setVersion(_tmpVersion);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpSensitiveContent;
        if (_cursor.isNull(_cursorIndexOfSensitiveContent)) {
          _tmpSensitiveContent = null;
        } else {
          _tmpSensitiveContent = _cursor.getString(_cursorIndexOfSensitiveContent);
        }
        _result.setSensitiveContent(_tmpSensitiveContent);
      } else {
        // No matching row gives null, so callers must check for it before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DbAudioGram queryById(final long id) {
    final String _sql = "SELECT * FROM DB_AUDIOGRAM WHERE ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD_ID");
      final int _cursorIndexOfUserInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_INFO_ID");
      final int _cursorIndexOfAudioGram = CursorUtil.getColumnIndexOrThrow(_cursor, "AUDIOGRAM");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "VERSION");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
      final int _cursorIndexOfSensitiveContent = CursorUtil.getColumnIndexOrThrow(_cursor, "SENSITIVE_CONTENT");
      final DbAudioGram _result;
      // Since ID is matched exactly, at most the first matching row becomes the result, and a
      // missing ID gives null.
      if(_cursor.moveToFirst()) {
        _result = new DbAudioGram();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpCloudId;
        _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
        _result.setCloudId(_tmpCloudId);
        final String _tmpUserInfoId;
        if (_cursor.isNull(_cursorIndexOfUserInfoId)) {
          _tmpUserInfoId = null;
        } else {
          _tmpUserInfoId = _cursor.getString(_cursorIndexOfUserInfoId);
        }
        _result.setUserInfoId(_tmpUserInfoId);
        final String _tmpAudioGram;
        if (_cursor.isNull(_cursorIndexOfAudioGram)) {
          _tmpAudioGram = null;
        } else {
          _tmpAudioGram = _cursor.getString(_cursorIndexOfAudioGram);
        }
        _result.setAudioGram(_tmpAudioGram);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        _result.setVersion(_tmpVersion);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpSensitiveContent;
        if (_cursor.isNull(_cursorIndexOfSensitiveContent)) {
          _tmpSensitiveContent = null;
        } else {
          _tmpSensitiveContent = _cursor.getString(_cursorIndexOfSensitiveContent);
        }
        _result.setSensitiveContent(_tmpSensitiveContent);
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
  public void update(final DbAudioGram audioGram) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates the row whose ID equals the entity's ID; if none matches, no row changes and no
      // error is raised.
      __updateAdapterOfDbAudioGram.handle(audioGram);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateList(final List<DbAudioGram> audioGrams) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates each entity in one transaction, so a failure on any of them rolls back all.
      __updateAdapterOfDbAudioGram.handleMultiple(audioGrams);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
