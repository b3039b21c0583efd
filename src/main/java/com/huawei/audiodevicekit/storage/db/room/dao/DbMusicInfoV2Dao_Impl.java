/*
 * Maps rows of DB_MUSIC_INFO_V2 to and from DbMusicInfoV2 objects over one RoomDatabase. Writes go
 * through two adapters built in the constructor: an INSERT OR REPLACE adapter and an UPDATE OR
 * ABORT adapter keyed on _id, each run inside its own transaction. Reads acquire a
 * RoomSQLiteQuery, open a cursor and turn each row into an object through __readRow, closing the
 * cursor and releasing the query in a finally block. Methods returning Single defer their query or
 * delete until subscription and repeat it on every subscription. The four deletes share __delete,
 * which emits the number of rows removed.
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

import com.huawei.audiodevicekit.storage.db.room.table.DbMusicInfoV2;

import io.reactivex.Single;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-style implementation of DbMusicInfoV2Dao, written against room-runtime: each statement binds its values as parameters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DbMusicInfoV2Dao_Impl extends DbMusicInfoV2Dao {
  // Database used by both adapters, every query and every transaction in this class.
  private final RoomDatabase __db;

  // Writes all 12 columns; a row whose key already exists is replaced instead of raising a
  // conflict.
  private final EntityInsertionAdapter<DbMusicInfoV2> __insertionAdapterOfDbMusicInfoV2;

  // Rewrites every column of the row whose _id equals the object's id.
  private final EntityDeletionOrUpdateAdapter<DbMusicInfoV2> __updateAdapterOfDbMusicInfoV2;

  public DbMusicInfoV2Dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders are 1-based and follow the column order in createQuery, so bind must fill them
    // in that same order or values land in the wrong columns.
    this.__insertionAdapterOfDbMusicInfoV2 = new EntityInsertionAdapter<DbMusicInfoV2>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DB_MUSIC_INFO_V2` (`_id`,`ACCOUNT_ID`,`DEVICE_ID`,`FEATURE_ID`,`DATA_TYPE`,`IS_UPLOADED`,`CREATE_AT`,`UPDATE_AT`,`CLOUD_ID`,`INFO`,`IS_UPLOAD_TO_HW_MUSIC`,`PRODUCT_ID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbMusicInfoV2 value) {
        // Boxed fields are checked first and bound as SQL NULL when unset, because bindLong and
        // bindString need a real value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getAccountId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getAccountId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDeviceId());
        }
        if (value.getFeatureId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFeatureId());
        }
        if (value.getDataType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDataType());
        }
        // Primitive fields cannot be null and are bound directly, so an unset flag or time is
        // stored as 0.
        stmt.bindLong(6, value.getIsUploaded());
        stmt.bindLong(7, value.getCreateAt());
        stmt.bindLong(8, value.getUpdateAt());
        if (value.getCloudId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCloudId());
        }
        if (value.getInfo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getInfo());
        }
        stmt.bindLong(11, value.getIsUploadToHwMusic());
        if (value.getProductId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getProductId());
        }
      }
    };
    // Binds the 12 columns as SET values and then the id a second time as parameter 13 for the
    // WHERE clause, so an object with id 5 runs SET _id = 5, ... WHERE _id = 5.
    this.__updateAdapterOfDbMusicInfoV2 = new EntityDeletionOrUpdateAdapter<DbMusicInfoV2>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `DB_MUSIC_INFO_V2` SET `_id` = ?,`ACCOUNT_ID` = ?,`DEVICE_ID` = ?,`FEATURE_ID` = ?,`DATA_TYPE` = ?,`IS_UPLOADED` = ?,`CREATE_AT` = ?,`UPDATE_AT` = ?,`CLOUD_ID` = ?,`INFO` = ?,`IS_UPLOAD_TO_HW_MUSIC` = ?,`PRODUCT_ID` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbMusicInfoV2 value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getAccountId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getAccountId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDeviceId());
        }
        if (value.getFeatureId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFeatureId());
        }
        if (value.getDataType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDataType());
        }
        stmt.bindLong(6, value.getIsUploaded());
        stmt.bindLong(7, value.getCreateAt());
        stmt.bindLong(8, value.getUpdateAt());
        if (value.getCloudId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCloudId());
        }
        if (value.getInfo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getInfo());
        }
        stmt.bindLong(11, value.getIsUploadToHwMusic());
        if (value.getProductId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getProductId());
        }
        // Parameter 13 feeds WHERE _id = ?; a null id binds NULL, and _id = NULL is never true in
        // SQL, so such an object updates no row.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getId());
        }
      }
    };
  }

  // Runs the insert in a transaction; setTransactionSuccessful is reached only when insert
  // returns, so an exception leaves the transaction to be rolled back by endTransaction.
  @Override
  public void insert(final DbMusicInfoV2 musicInfoV2) {
    // Room's guard against making this blocking call from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbMusicInfoV2.insert(musicInfoV2);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts every item inside one transaction, so a failure on any item rolls back the whole list;
  // an empty list commits without writing.
  @Override
  public void insertList(final List<DbMusicInfoV2> musicInfoV2) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbMusicInfoV2.insert(musicInfoV2);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rows are matched by _id, and the number of rows changed is not reported to the caller.
  @Override
  public void update(final DbMusicInfoV2 musicInfoV2) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDbMusicInfoV2.handle(musicInfoV2);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking read of the whole table; an empty table gives an empty list, not null.
  @Override
  public List<DbMusicInfoV2> queryAllInfo() {
    __db.assertNotSuspendingTransaction();
    final String _sql = "SELECT * FROM DB_MUSIC_INFO_V2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false and null arguments ask for no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount presizes the list to the exact number of rows the loop will add.
      final List<DbMusicInfoV2> _result = new ArrayList<DbMusicInfoV2>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__readRow(_cursor));
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even when __readRow throws; the released
      // query must not be used again.
      _cursor.close();
      _statement.release();
    }
  }

  // Selects rows whose IS_UPLOADED is 0, whatever their account or product; the query runs on the
  // thread that subscribes.
  @Override
  public Single<List<DbMusicInfoV2>> queryAllDataNotUploadedToAudioCloud() {
    return Single.fromCallable(() -> {
      final String _sql = "SELECT * FROM DB_MUSIC_INFO_V2 WHERE IS_UPLOADED = 0";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<DbMusicInfoV2> _result = new ArrayList<DbMusicInfoV2>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _result.add(__readRow(_cursor));
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    });
  }

  // Both account and product must match; a null productId binds NULL, PRODUCT_ID = NULL never
  // matches, so that call always emits an empty list.
  @Override
  public Single<List<DbMusicInfoV2>> queryAllDataNotUploadedToAudioCloudByAccount(final long accountId, final String productId) {
    return Single.fromCallable(() -> {
      final String _sql = "SELECT * FROM DB_MUSIC_INFO_V2 WHERE ACCOUNT_ID = ? AND PRODUCT_ID = ? AND IS_UPLOADED = 0";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
      _statement.bindLong(1, accountId);
      if (productId == null) {
      _statement.bindNull(2);
      } else {
      _statement.bindString(2, productId);
      }
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<DbMusicInfoV2> _result = new ArrayList<DbMusicInfoV2>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _result.add(__readRow(_cursor));
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    });
  }

  // Matches the argument against _id and returns the first matching row, or null when no row has
  // that _id.
  @Override
  public DbMusicInfoV2 queryByCollectTime(final long collectTime) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "SELECT * FROM DB_MUSIC_INFO_V2 WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, collectTime);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? __readRow(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Both bounds are inclusive: accountId 7, startTime 100 and endTime 200 return rows of account 7
  // with _id from 100 to 200; a start above the end returns an empty list.
  @Override
  public List<DbMusicInfoV2> queryByTime(final long accountId, final long startTime, final long endTime) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "SELECT * FROM DB_MUSIC_INFO_V2 WHERE ACCOUNT_ID = ? AND _id >= ? AND _id <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindLong(1, accountId);
    _statement.bindLong(2, startTime);
    _statement.bindLong(3, endTime);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<DbMusicInfoV2> _result = new ArrayList<DbMusicInfoV2>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__readRow(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Removes only rows with IS_UPLOADED exactly 1; rows holding 0 or any other value stay.
  @Override
  public Single<Integer> deleteAudioCloudUpLoadedInfos() {
    return __delete("DELETE FROM DB_MUSIC_INFO_V2 WHERE IS_UPLOADED = 1");
  }

  @Override
  public Single<Integer> deleteHwMusicCloudUpLoadedInfos() {
    // Looks only at IS_UPLOAD_TO_HW_MUSIC; IS_UPLOADED is not checked.
    return __delete("DELETE FROM DB_MUSIC_INFO_V2 WHERE IS_UPLOAD_TO_HW_MUSIC = 1");
  }

  @Override
  public Single<Integer> deleteAllUpLoadedInfos() {
    // Both flags must be 1: a row with IS_UPLOADED 1 and IS_UPLOAD_TO_HW_MUSIC 0 survives.
    return __delete("DELETE FROM DB_MUSIC_INFO_V2 WHERE IS_UPLOADED = 1 AND IS_UPLOAD_TO_HW_MUSIC = 1");
  }

  @Override
  public Single<Integer> deleteAll() {
    // Clears the table on subscription and emits how many rows were removed.
    return __delete("DELETE FROM DB_MUSIC_INFO_V2");
  }

  // Selects rows with IS_UPLOAD_TO_HW_MUSIC equal to 0, independent of IS_UPLOADED and account.
  @Override
  public Single<List<DbMusicInfoV2>> queryAllDataNotUploadedToHwMusic() {
    return Single.fromCallable(() -> {
      final String _sql = "SELECT * FROM DB_MUSIC_INFO_V2 WHERE IS_UPLOAD_TO_HW_MUSIC = 0 ";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<DbMusicInfoV2> _result = new ArrayList<DbMusicInfoV2>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _result.add(__readRow(_cursor));
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    });
  }

  // Returns rows with IS_UPLOADED 0 that belong to the account or have no account: for accountId 7
  // rows with ACCOUNT_ID 7 or NULL are kept and a row with ACCOUNT_ID 8 is not.
  @Override
  public Single<List<DbMusicInfoV2>> queryAllDataByCustom(final long accountId) {
    return Single.fromCallable(() -> {
      final String _sql = "SELECT * FROM DB_MUSIC_INFO_V2 WHERE (ACCOUNT_ID = ? OR ACCOUNT_ID is NULL) AND IS_UPLOADED = 0";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      _statement.bindLong(1, accountId);
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<DbMusicInfoV2> _result = new ArrayList<DbMusicInfoV2>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _result.add(__readRow(_cursor));
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    });
  }

  // Reads the cursor's current row without moving it. Column indexes are looked up by name on
  // every call, so column order in the result does not matter, but a missing column makes
  // getColumnIndexOrThrow throw.
  private DbMusicInfoV2 __readRow(Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNT_ID");
    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_ID");
    final int _cursorIndexOfFeatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "FEATURE_ID");
    final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "DATA_TYPE");
    final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_UPLOADED");
    final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_AT");
    final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_AT");
    final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD_ID");
    final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "INFO");
    final int _cursorIndexOfIsUploadToHwMusic = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_UPLOAD_TO_HW_MUSIC");
    final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT_ID");
    final DbMusicInfoV2 _item = new DbMusicInfoV2();
    // Nullable columns are tested with isNull first, because getLong and getString alone would not
    // keep NULL apart from a value; a NULL id stays null instead of turning into 0.
    if (_cursor.isNull(_cursorIndexOfId)) {
      _item.setId(null);
    } else {
      _item.setId(_cursor.getLong(_cursorIndexOfId));
    }
    if (_cursor.isNull(_cursorIndexOfAccountId)) {
      _item.setAccountId(null);
    } else {
      _item.setAccountId(_cursor.getLong(_cursorIndexOfAccountId));
    }
    if (_cursor.isNull(_cursorIndexOfDeviceId)) {
      _item.setDeviceId(null);
    } else {
      _item.setDeviceId(_cursor.getLong(_cursorIndexOfDeviceId));
    }
    if (_cursor.isNull(_cursorIndexOfFeatureId)) {
      _item.setFeatureId(null);
    } else {
      _item.setFeatureId(_cursor.getString(_cursorIndexOfFeatureId));
    }
    if (_cursor.isNull(_cursorIndexOfDataType)) {
      _item.setDataType(null);
    } else {
      _item.setDataType(_cursor.getString(_cursorIndexOfDataType));
    }
    // Primitive columns are read without a null check, so a NULL stored there becomes 0.
    _item.setIsUploaded(_cursor.getInt(_cursorIndexOfIsUploaded));
    _item.setCreateAt(_cursor.getLong(_cursorIndexOfCreateAt));
    _item.setUpdateAt(_cursor.getLong(_cursorIndexOfUpdateAt));
    if (_cursor.isNull(_cursorIndexOfCloudId)) {
      _item.setCloudId(null);
    } else {
      _item.setCloudId(_cursor.getString(_cursorIndexOfCloudId));
    }
    if (_cursor.isNull(_cursorIndexOfInfo)) {
      _item.setInfo(null);
    } else {
      _item.setInfo(_cursor.getString(_cursorIndexOfInfo));
    }
    _item.setIsUploadToHwMusic(_cursor.getInt(_cursorIndexOfIsUploadToHwMusic));
    if (_cursor.isNull(_cursorIndexOfProductId)) {
      _item.setProductId(null);
    } else {
      _item.setProductId(_cursor.getString(_cursorIndexOfProductId));
    }
    return _item;
  }

  // Returns an empty list because every column maps to a long, int or String with no type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Each subscription compiles the statement anew and runs it in a transaction; try-with-resources
  // closes it before endTransaction. If executeUpdateDelete throws, the transaction is not marked
  // successful, so it is rolled back and the Single emits the error.
  private Single<Integer> __delete(String sql) {
    return Single.fromCallable(() -> {
      __db.beginTransaction();
      try (SupportSQLiteStatement _stmt = __db.compileStatement(sql)) {
        final Integer _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    });
  }
}
