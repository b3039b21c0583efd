/*
 * Implements DbDeviceInfoDao on a RoomDatabase. The constructor prepares one insertion adapter and
 * two reusable delete statements. Each write runs in its own transaction, and queryAllInfo turns
 * cursor rows into DbDeviceInfo objects through __readRow. The column order in the INSERT text
 * must match the bind indexes, and the column names read back must match the table. If they drift,
 * values go into the wrong columns or reads throw.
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

import com.huawei.audiodevicekit.storage.db.room.table.DbDeviceInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-style implementation of DbDeviceInfoDao, written against room-runtime: each statement binds its values as parameters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DbDeviceInfoDao_Impl extends DbDeviceInfoDao {
  // The database that owns every statement and transaction used here.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement for one row.
  private final EntityInsertionAdapter<DbDeviceInfo> __insertionAdapterOfDbDeviceInfo;

  // Statements that are compiled once and reused. Each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public DbDeviceInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbDeviceInfo = new EntityInsertionAdapter<DbDeviceInfo>(__db) {
      @Override
      public String createQuery() {
        // Fifteen columns and fifteen placeholders. Placeholder n takes bind index n, so _id is 1,
        // MAC is 2 and UPDATE_TIME is 15.
        return "INSERT OR REPLACE INTO `DB_DEVICE_INFO` (`_id`,`MAC`,`SN`,`MODEL_ID`,`DEVICE_ID`,`PRODUCT_ID`,`OTA_PACKAGE`,`CURRENT_VERSION_ID`,`CURRENT_VERSION_CODE`,`HAS_NEW_VERSION`,`NEW_VERSION_ID`,`IS_NEW_VERSION_DOWNLOAD`,`RE_MARK`,`CREATE_TIME`,`UPDATE_TIME`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbDeviceInfo value) {
        // A null id binds NULL. Calling bindLong with the null boxed value would throw while
        // unboxing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Each nullable string column follows the same pattern: NULL when the getter returns null,
        // otherwise the string.
        if (value.getMac() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMac());
        }
        if (value.getSn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSn());
        }
        if (value.getModelId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getModelId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProductId());
        }
        if (value.getOtaPackage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOtaPackage());
        }
        // Fields read from primitive columns bind directly, with no null check.
        stmt.bindLong(8, value.getCurrentVersionId());
        if (value.getCurrentVersionCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCurrentVersionCode());
        }
        // hasNewVersion and isNewVersionDownload are read back with getInt, so they must fit in an
        // int even though they bind as long.
        stmt.bindLong(10, value.getHasNewVersion());
        stmt.bindLong(11, value.getNewVersionId());
        stmt.bindLong(12, value.getIsNewVersionDownload());
        if (value.getReMark() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getReMark());
        }
        // Both times are stored as given, and nothing here fills them in, so the caller sets
        // CREATE_TIME and UPDATE_TIME.
        stmt.bindLong(14, value.getCreateTime());
        stmt.bindLong(15, value.getUpdateTime());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same SQL as the @Query on deleteAll.
        final String _query = "DELETE FROM DB_DEVICE_INFO";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder takes the id passed to deleteById.
        final String _query = "DELETE FROM DB_DEVICE_INFO WHERE _id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DbDeviceInfo info) {
    // Room check that this blocking call is not made from inside a suspending transaction. It
    // throws if it is.
    __db.assertNotSuspendingTransaction();
    // The transaction commits the insert as a unit. endTransaction without
    // setTransactionSuccessful rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbDeviceInfo.insert(info);
      // Reached only when the insert did not throw. After an exception, endTransaction in finally
      // rolls the row back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, so it goes back
    // for reuse even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row. The affected-row count is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // The id is bound before the transaction starts. An id that matches no row deletes nothing and
    // raises no error.
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction lets the next deleteById reuse the compiled statement.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<DbDeviceInfo> queryAllInfo() {
    __db.assertNotSuspendingTransaction();
    final String _sql = "SELECT * FROM DB_DEVICE_INFO";
    // The query has no placeholders, so it takes zero bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // With maybeCopy set to false the live cursor is returned, so it must be closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized to the row count up front. An empty table yields an empty list, never
      // null.
      final List<DbDeviceInfo> _result = new ArrayList<DbDeviceInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__readRow(_cursor));
      }
      return _result;
    } finally {
      // Closes the cursor and releases the statement even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Maps the cursor's current row to a new DbDeviceInfo. Each column index is looked up by name,
  // so the column order of SELECT * does not matter. A missing column makes getColumnIndexOrThrow
  // throw IllegalArgumentException.
  private DbDeviceInfo __readRow(Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
    final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "MAC");
    final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "SN");
    final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "MODEL_ID");
    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_ID");
    final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT_ID");
    final int _cursorIndexOfOtaPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "OTA_PACKAGE");
    final int _cursorIndexOfCurrentVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "CURRENT_VERSION_ID");
    final int _cursorIndexOfCurrentVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CURRENT_VERSION_CODE");
    final int _cursorIndexOfHasNewVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "HAS_NEW_VERSION");
    final int _cursorIndexOfNewVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "NEW_VERSION_ID");
    final int _cursorIndexOfIsNewVersionDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_NEW_VERSION_DOWNLOAD");
    final int _cursorIndexOfReMark = CursorUtil.getColumnIndexOrThrow(_cursor, "RE_MARK");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
    final DbDeviceInfo _item = new DbDeviceInfo();
    // Nullable columns are checked with isNull first, so a NULL id becomes null instead of
    // whatever getLong returns for NULL.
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
    if (_cursor.isNull(_cursorIndexOfSn)) {
      _item.setSn(null);
    } else {
      _item.setSn(_cursor.getString(_cursorIndexOfSn));
    }
    if (_cursor.isNull(_cursorIndexOfModelId)) {
      _item.setModelId(null);
    } else {
      _item.setModelId(_cursor.getString(_cursorIndexOfModelId));
    }
    if (_cursor.isNull(_cursorIndexOfDeviceId)) {
      _item.setDeviceId(null);
    } else {
      _item.setDeviceId(_cursor.getString(_cursorIndexOfDeviceId));
    }
    if (_cursor.isNull(_cursorIndexOfProductId)) {
      _item.setProductId(null);
    } else {
      _item.setProductId(_cursor.getString(_cursorIndexOfProductId));
    }
    if (_cursor.isNull(_cursorIndexOfOtaPackage)) {
      _item.setOtaPackage(null);
    } else {
      _item.setOtaPackage(_cursor.getString(_cursorIndexOfOtaPackage));
    }
    // Primitive columns are read with no isNull check, so a NULL stored here comes back as a
    // number, never null.
    _item.setCurrentVersionId(_cursor.getLong(_cursorIndexOfCurrentVersionId));
    if (_cursor.isNull(_cursorIndexOfCurrentVersionCode)) {
      _item.setCurrentVersionCode(null);
    } else {
      _item.setCurrentVersionCode(_cursor.getString(_cursorIndexOfCurrentVersionCode));
    }
    // Read as int to match the int setters, which is why the values written must fit in an int.
    _item.setHasNewVersion(_cursor.getInt(_cursorIndexOfHasNewVersion));
    _item.setNewVersionId(_cursor.getLong(_cursorIndexOfNewVersionId));
    _item.setIsNewVersionDownload(_cursor.getInt(_cursorIndexOfIsNewVersionDownload));
    if (_cursor.isNull(_cursorIndexOfReMark)) {
      _item.setReMark(null);
    } else {
      _item.setReMark(_cursor.getString(_cursorIndexOfReMark));
    }
    // Times are read back as the longs that insert stored.
    _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
    _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
    return _item;
  }

  // No type converters are needed, because every column maps to a String, a long or an int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
