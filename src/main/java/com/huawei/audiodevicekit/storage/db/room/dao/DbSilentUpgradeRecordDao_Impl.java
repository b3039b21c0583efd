/*
 * Implements DbSilentUpgradeRecordDao over one RoomDatabase: inserts use an INSERT OR REPLACE
 * adapter, updates an UPDATE OR ABORT adapter keyed on _id, and the two deletes reusable
 * SharedSQLiteStatement objects. Each write runs in its own transaction, marked successful only
 * when the statement returns normally, so a thrown exception rolls it back in endTransaction. The
 * full read maps each row through __readRow and releases cursor and query in finally.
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

import com.huawei.audiodevicekit.storage.db.room.table.DbSilentUpgradeRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-style implementation of DbSilentUpgradeRecordDao, written against room-runtime: each statement binds its values as parameters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DbSilentUpgradeRecordDao_Impl extends DbSilentUpgradeRecordDao {
  // Database behind every adapter, statement and transaction in this class.
  private final RoomDatabase __db;

  // Writes all 16 columns; a row whose key already exists is replaced.
  private final EntityInsertionAdapter<DbSilentUpgradeRecord> __insertionAdapterOfDbSilentUpgradeRecord;

  // Rewrites every column of the row whose _id matches the record's id.
  private final EntityDeletionOrUpdateAdapter<DbSilentUpgradeRecord> __updateAdapterOfDbSilentUpgradeRecord;

  // Room keeps one compiled copy of this statement for reuse; each acquire must be paired with a
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Parameter 1 is the _id to remove, rebound on every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public DbSilentUpgradeRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbSilentUpgradeRecord = new EntityInsertionAdapter<DbSilentUpgradeRecord>(__db) {
      @Override
      public String createQuery() {
        // The 16 placeholders follow this column order, and bind fills them by the same 1-based
        // indexes.
        return "INSERT OR REPLACE INTO `DB_SILENT_UPGRADE_RECORD` (`_id`,`MAC`,`SN`,`IS_SUPPORT_SILENT_UPGRADE`,`IS_DOWNLOAD`,`NEW_VERSION`,`VERSION_ID`,`DOWNLOAD_PATH`,`LAST_QUERY_TIME`,`CUR_VERSION`,`OTA_PACKAGE`,`DEVICE_ID`,`PRODUCT_ID`,`IS_UPDATED`,`MODEL_ID`,`UPDATE_TIME`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbSilentUpgradeRecord value) {
        // Nullable fields bind SQL NULL when unset, because bindLong and bindString need a real
        // value.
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
        if (value.getSn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSn());
        }
        // Primitive flags, version id and times are bound directly, so unset values are stored as
        // 0.
        stmt.bindLong(4, value.getIsSupportSilentUpgrade());
        stmt.bindLong(5, value.getIsDownload());
        if (value.getNewVersion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNewVersion());
        }
        stmt.bindLong(7, value.getVersionId());
        if (value.getDownloadPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDownloadPath());
        }
        stmt.bindLong(9, value.getLastQueryTime());
        if (value.getCurVersion() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCurVersion());
        }
        if (value.getOtaPackage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOtaPackage());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDeviceId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProductId());
        }
        stmt.bindLong(14, value.getIsUpdated());
        if (value.getModelId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getModelId());
        }
        stmt.bindLong(16, value.getUpdateTime());
      }
    };
    // Binds the 16 columns as SET values and then the id again as parameter 17 for the WHERE
    // clause, so a record with id 3 runs SET _id = 3, ... WHERE _id = 3.
    this.__updateAdapterOfDbSilentUpgradeRecord = new EntityDeletionOrUpdateAdapter<DbSilentUpgradeRecord>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `DB_SILENT_UPGRADE_RECORD` SET `_id` = ?,`MAC` = ?,`SN` = ?,`IS_SUPPORT_SILENT_UPGRADE` = ?,`IS_DOWNLOAD` = ?,`NEW_VERSION` = ?,`VERSION_ID` = ?,`DOWNLOAD_PATH` = ?,`LAST_QUERY_TIME` = ?,`CUR_VERSION` = ?,`OTA_PACKAGE` = ?,`DEVICE_ID` = ?,`PRODUCT_ID` = ?,`IS_UPDATED` = ?,`MODEL_ID` = ?,`UPDATE_TIME` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbSilentUpgradeRecord value) {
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
        if (value.getSn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSn());
        }
        stmt.bindLong(4, value.getIsSupportSilentUpgrade());
        stmt.bindLong(5, value.getIsDownload());
        if (value.getNewVersion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNewVersion());
        }
        stmt.bindLong(7, value.getVersionId());
        if (value.getDownloadPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDownloadPath());
        }
        stmt.bindLong(9, value.getLastQueryTime());
        if (value.getCurVersion() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCurVersion());
        }
        if (value.getOtaPackage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOtaPackage());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDeviceId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProductId());
        }
        stmt.bindLong(14, value.getIsUpdated());
        if (value.getModelId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getModelId());
        }
        stmt.bindLong(16, value.getUpdateTime());
        // Parameter 17 feeds WHERE _id = ?; a null id binds NULL, which matches no row, so the
        // update changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DB_SILENT_UPGRADE_RECORD";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DB_SILENT_UPGRADE_RECORD WHERE _id = ?";
        return _query;
      }
    };
  }

  // Single-row insert in its own transaction; a failure skips setTransactionSuccessful and is
  // rolled back.
  @Override
  public void insert(final DbSilentUpgradeRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbSilentUpgradeRecord.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handle runs the UPDATE for the record; the count of rows changed is not returned.
  @Override
  public void update(final DbSilentUpgradeRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDbSilentUpgradeRecord.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs DELETE FROM DB_SILENT_UPGRADE_RECORD; the count removed is discarded.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the try, so release in finally only runs for a statement that was actually
    // obtained.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release follows endTransaction, so the statement is handed back only after the transaction
      // closes.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Removes the row whose _id equals id; an id with no row deletes nothing and raises no error.
  @Override
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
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

  // Blocking read of every row; an empty table gives an empty list, not null.
  @Override
  public List<DbSilentUpgradeRecord> queryAllInfo() {
    __db.assertNotSuspendingTransaction();
    final String _sql = "SELECT * FROM DB_SILENT_UPGRADE_RECORD";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount presizes the list to the exact number of rows the loop will add.
      final List<DbSilentUpgradeRecord> _result = new ArrayList<DbSilentUpgradeRecord>(_cursor.getCount());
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

  // Reads the cursor's current row without moving it. Column indexes are looked up by name on
  // every call, so a missing column makes getColumnIndexOrThrow throw.
  private DbSilentUpgradeRecord __readRow(Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
    final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "MAC");
    final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "SN");
    final int _cursorIndexOfIsSupportSilentUpgrade = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_SILENT_UPGRADE");
    final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DOWNLOAD");
    final int _cursorIndexOfNewVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "NEW_VERSION");
    final int _cursorIndexOfVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "VERSION_ID");
    final int _cursorIndexOfDownloadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "DOWNLOAD_PATH");
    final int _cursorIndexOfLastQueryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_QUERY_TIME");
    final int _cursorIndexOfCurVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "CUR_VERSION");
    final int _cursorIndexOfOtaPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "OTA_PACKAGE");
    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_ID");
    final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT_ID");
    final int _cursorIndexOfIsUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_UPDATED");
    final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "MODEL_ID");
    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
    final DbSilentUpgradeRecord _item = new DbSilentUpgradeRecord();
    // Nullable columns are tested with isNull first, so a NULL id or string stays null rather than
    // being read as a value.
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
    // Int and long columns are read without a null check, so a NULL stored there becomes 0.
    _item.setIsSupportSilentUpgrade(_cursor.getInt(_cursorIndexOfIsSupportSilentUpgrade));
    _item.setIsDownload(_cursor.getInt(_cursorIndexOfIsDownload));
    if (_cursor.isNull(_cursorIndexOfNewVersion)) {
      _item.setNewVersion(null);
    } else {
      _item.setNewVersion(_cursor.getString(_cursorIndexOfNewVersion));
    }
    _item.setVersionId(_cursor.getLong(_cursorIndexOfVersionId));
    if (_cursor.isNull(_cursorIndexOfDownloadPath)) {
      _item.setDownloadPath(null);
    } else {
      _item.setDownloadPath(_cursor.getString(_cursorIndexOfDownloadPath));
    }
    _item.setLastQueryTime(_cursor.getLong(_cursorIndexOfLastQueryTime));
    if (_cursor.isNull(_cursorIndexOfCurVersion)) {
      _item.setCurVersion(null);
    } else {
      _item.setCurVersion(_cursor.getString(_cursorIndexOfCurVersion));
    }
    if (_cursor.isNull(_cursorIndexOfOtaPackage)) {
      _item.setOtaPackage(null);
    } else {
      _item.setOtaPackage(_cursor.getString(_cursorIndexOfOtaPackage));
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
    _item.setIsUpdated(_cursor.getInt(_cursorIndexOfIsUpdated));
    if (_cursor.isNull(_cursorIndexOfModelId)) {
      _item.setModelId(null);
    } else {
      _item.setModelId(_cursor.getString(_cursorIndexOfModelId));
    }
    // Every field has been set by this point, and the caller owns the returned record.
    _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
    return _item;
  }

  // Returns an empty list because every column maps to a long, int or String with no type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
