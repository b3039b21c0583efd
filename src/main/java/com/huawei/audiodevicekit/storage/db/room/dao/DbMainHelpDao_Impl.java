/*
 * Implements the main-help DAO on Room's runtime by mapping a DbMainHelp to the 32 columns of
 * DB_MAIN_HELP and back. Writes go through an insertion adapter that binds all 32 fields into one
 * INSERT OR REPLACE, or through one of two shared DELETE statements, each inside its own
 * transaction. Reads acquire a pooled query, walk its cursor and pass each row to one private
 * reader. The insert's column list, the bind indexes and that reader must therefore stay in step.
 * Each DAO method first asserts it is not running inside a suspending transaction.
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

import com.huawei.audiodevicekit.storage.db.room.table.DbMainHelp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-style implementation of DbMainHelpDao, written against room-runtime: each statement binds its values as parameters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DbMainHelpDao_Impl extends DbMainHelpDao {
  // All statements and transactions below run against this database.
  private final RoomDatabase __db;

  // Compiled once per DAO, then reused to bind all 32 fields of each DbMainHelp passed to insert.
  private final EntityInsertionAdapter<DbMainHelp> __insertionAdapterOfDbMainHelp;

  // acquire returns the cached compiled statement when no other caller holds it, so each use must
  // be paired with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByDeviceId;

  public DbMainHelpDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbMainHelp = new EntityInsertionAdapter<DbMainHelp>(__db) {
      @Override
      public String createQuery() {
        // Backticks let the keyword DESC serve as a column name. The order of this list is the
        // bind order below, from 1 for _id to 32 for SUB_PROD_IDS.
        return "INSERT OR REPLACE INTO `DB_MAIN_HELP` (`_id`,`DEVICE_ID`,`DEVICE_MODEL`,`DEVICE_NAME`,`DEVICE_NAME_EN`,`DEVICE_NAME_SPREADING`,`DEVICE_NAME_SPREADING_EN`,`DEVICE_TYPE_ID`,`DEVICE_TYPE_NAME`,`DEVICE_TYPE_NAME_EN`,`MANUFACTURER_FULL_NAME`,`MANUFACTURER_FULL_NAME_EN`,`MANUFACTURER_ID`,`MANUFACTURER_NAME`,`MANUFACTURER_NAME_EN`,`DESC`,`DEVICE_ICON`,`DEVICE_ICON1`,`DEVICE_SN`,`DEVICE_VERSION_CODE`,`HELP_DESC`,`ICON`,`ICON_NEW`,`OFFLINE_ICON`,`ONLINE_ICON`,`MAC`,`RS_SI`,`STATUS`,`UI_TYPE`,`NET_CONFIG_TYPE`,`CATEGORY`,`SUB_PROD_IDS`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbMainHelp value) {
        // Each nullable field binds SQL NULL explicitly, because passing a null to bindLong or
        // bindString would fail instead.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // DEVICE_ID is the column that both the delete and the lookup in this DAO match on.
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        if (value.getDeviceModel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceModel());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceName());
        }
        if (value.getDeviceNameEn() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceNameEn());
        }
        if (value.getDeviceNameSpreading() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceNameSpreading());
        }
        if (value.getDeviceNameSpreadingEn() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeviceNameSpreadingEn());
        }
        if (value.getDeviceTypeId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeviceTypeId());
        }
        if (value.getDeviceTypeName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDeviceTypeName());
        }
        if (value.getDeviceTypeNameEn() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDeviceTypeNameEn());
        }
        if (value.getManufacturerFullName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getManufacturerFullName());
        }
        if (value.getManufacturerFullNameEn() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getManufacturerFullNameEn());
        }
        if (value.getManufacturerId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getManufacturerId());
        }
        if (value.getManufacturerName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getManufacturerName());
        }
        if (value.getManufacturerNameEn() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getManufacturerNameEn());
        }
        // DESC is the 16th column in the list, so getDesc binds at index 16.
        if (value.getDesc() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDesc());
        }
        if (value.getDeviceIcon() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDeviceIcon());
        }
        if (value.getDeviceIcon1() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDeviceIcon1());
        }
        if (value.getDeviceSn() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDeviceSn());
        }
        if (value.getDeviceVersionCode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDeviceVersionCode());
        }
        if (value.getHelpDesc() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getHelpDesc());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getIcon());
        }
        if (value.getIconNew() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getIconNew());
        }
        if (value.getOfflineIcon() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getOfflineIcon());
        }
        if (value.getOnlineIcon() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getOnlineIcon());
        }
        // MAC sits at 26, just before the two numeric columns.
        if (value.getMac() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getMac());
        }
        // RS_SI and STATUS are bound with no null check, so they are always written as integers,
        // never NULL.
        stmt.bindLong(27, value.getRsSi());
        stmt.bindLong(28, value.getStatus());
        // String binding resumes at 29 for UI_TYPE; shifting any index here would write values
        // into the wrong columns.
        if (value.getUiType() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getUiType());
        }
        if (value.getNetConfigType() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getNetConfigType());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getCategory());
        }
        // SUB_PROD_IDS is bound as one string at index 32, the last placeholder.
        if (value.getSubProdIds() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getSubProdIds());
        }
      }
    };
    // This statement has no parameters, so deleteAll acquires and executes it without binding.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DB_MAIN_HELP";
        return _query;
      }
    };
    // Its single placeholder is bound on each call in deleteByDeviceId.
    this.__preparedStmtOfDeleteByDeviceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DB_MAIN_HELP WHERE DEVICE_ID = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DbMainHelp info) {
    __db.assertNotSuspendingTransaction();
    // SQLite deletes any conflicting row and inserts the new one as part of this statement. If the
    // insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbMainHelp.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is released only after endTransaction, so no other caller can reuse it while
    // this delete runs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // On an already empty table this changes nothing and still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByDeviceId(final String deviceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDeviceId.acquire();
    // A null deviceId binds NULL, and DEVICE_ID = NULL is never true, so no row is deleted.
    if (deviceId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, deviceId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByDeviceId.release(_stmt);
    }
  }

  @Override
  public List<DbMainHelp> queryAllInfo() {
    __db.assertNotSuspendingTransaction();
    final String _sql = "SELECT * FROM DB_MAIN_HELP";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag keeps the live cursor rather than copying its rows into memory, and with a
    // null cancellation signal the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized to the row count; an empty table yields an empty list, not null.
      final List<DbMainHelp> _result = new ArrayList<DbMainHelp>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__readRow(_cursor));
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to Room's pool, so the pooled object is
      // never rebound while its cursor is open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DbMainHelp queryInfoByDeviceId(final String deviceId) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "SELECT * FROM DB_MAIN_HELP WHERE DEVICE_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null deviceId matches no row, so the method then returns null.
    if (deviceId == null) {
    _statement.bindNull(1);
    } else {
    _statement.bindString(1, deviceId);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // If several rows share a DEVICE_ID, only the first the cursor yields is returned; with no
      // ORDER BY, SQLite decides which one that is.
      return _cursor.moveToFirst() ? __readRow(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Maps the cursor's current row into a new DbMainHelp. Each column is found by name, so the
  // column order of SELECT * does not matter. A missing column throws IllegalArgumentException,
  // and these lookups are repeated for every row read.
  private DbMainHelp __readRow(Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_ID");
    final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_MODEL");
    final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_NAME");
    final int _cursorIndexOfDeviceNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_NAME_EN");
    final int _cursorIndexOfDeviceNameSpreading = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_NAME_SPREADING");
    final int _cursorIndexOfDeviceNameSpreadingEn = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_NAME_SPREADING_EN");
    final int _cursorIndexOfDeviceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_TYPE_ID");
    final int _cursorIndexOfDeviceTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_TYPE_NAME");
    final int _cursorIndexOfDeviceTypeNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_TYPE_NAME_EN");
    final int _cursorIndexOfManufacturerFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "MANUFACTURER_FULL_NAME");
    final int _cursorIndexOfManufacturerFullNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "MANUFACTURER_FULL_NAME_EN");
    final int _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "MANUFACTURER_ID");
    final int _cursorIndexOfManufacturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "MANUFACTURER_NAME");
    final int _cursorIndexOfManufacturerNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "MANUFACTURER_NAME_EN");
    final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "DESC");
    final int _cursorIndexOfDeviceIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_ICON");
    final int _cursorIndexOfDeviceIcon1 = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_ICON1");
    final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_SN");
    final int _cursorIndexOfDeviceVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_VERSION_CODE");
    final int _cursorIndexOfHelpDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "HELP_DESC");
    final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "ICON");
    final int _cursorIndexOfIconNew = CursorUtil.getColumnIndexOrThrow(_cursor, "ICON_NEW");
    final int _cursorIndexOfOfflineIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "OFFLINE_ICON");
    final int _cursorIndexOfOnlineIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "ONLINE_ICON");
    final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "MAC");
    final int _cursorIndexOfRsSi = CursorUtil.getColumnIndexOrThrow(_cursor, "RS_SI");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
    final int _cursorIndexOfUiType = CursorUtil.getColumnIndexOrThrow(_cursor, "UI_TYPE");
    final int _cursorIndexOfNetConfigType = CursorUtil.getColumnIndexOrThrow(_cursor, "NET_CONFIG_TYPE");
    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY");
    final int _cursorIndexOfSubProdIds = CursorUtil.getColumnIndexOrThrow(_cursor, "SUB_PROD_IDS");
    final DbMainHelp _item = new DbMainHelp();
    // isNull is tested before getLong because the Cursor contract leaves getLong's result for NULL
    // undefined; this way a NULL _id stays null.
    if (_cursor.isNull(_cursorIndexOfId)) {
      _item.setId(null);
    } else {
      _item.setId(_cursor.getLong(_cursorIndexOfId));
    }
    // Every string column follows the same pattern: NULL becomes a null field, and any other value
    // is read through getString.
    if (_cursor.isNull(_cursorIndexOfDeviceId)) {
      _item.setDeviceId(null);
    } else {
      _item.setDeviceId(_cursor.getString(_cursorIndexOfDeviceId));
    }
    if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
      _item.setDeviceModel(null);
    } else {
      _item.setDeviceModel(_cursor.getString(_cursorIndexOfDeviceModel));
    }
    if (_cursor.isNull(_cursorIndexOfDeviceName)) {
      _item.setDeviceName(null);
    } else {
      _item.setDeviceName(_cursor.getString(_cursorIndexOfDeviceName));
    }
    if (_cursor.isNull(_cursorIndexOfDeviceNameEn)) {
      _item.setDeviceNameEn(null);
    } else {
      _item.setDeviceNameEn(_cursor.getString(_cursorIndexOfDeviceNameEn));
    }
    if (_cursor.isNull(_cursorIndexOfDeviceNameSpreading)) {
      _item.setDeviceNameSpreading(null);
    } else {
      _item.setDeviceNameSpreading(_cursor.getString(_cursorIndexOfDeviceNameSpreading));
    }
    if (_cursor.isNull(_cursorIndexOfDeviceNameSpreadingEn)) {
      _item.setDeviceNameSpreadingEn(null);
    } else {
      _item.setDeviceNameSpreadingEn(_cursor.getString(_cursorIndexOfDeviceNameSpreadingEn));
    }
    if (_cursor.isNull(_cursorIndexOfDeviceTypeId)) {
      _item.setDeviceTypeId(null);
    } else {
      _item.setDeviceTypeId(_cursor.getString(_cursorIndexOfDeviceTypeId));
    }
    if (_cursor.isNull(_cursorIndexOfDeviceTypeName)) {
      _item.setDeviceTypeName(null);
    } else {
      _item.setDeviceTypeName(_cursor.getString(_cursorIndexOfDeviceTypeName));
    }
    if (_cursor.isNull(_cursorIndexOfDeviceTypeNameEn)) {
      _item.setDeviceTypeNameEn(null);
    } else {
      _item.setDeviceTypeNameEn(_cursor.getString(_cursorIndexOfDeviceTypeNameEn));
    }
    if (_cursor.isNull(_cursorIndexOfManufacturerFullName)) {
      _item.setManufacturerFullName(null);
    } else {
      _item.setManufacturerFullName(_cursor.getString(_cursorIndexOfManufacturerFullName));
    }
    if (_cursor.isNull(_cursorIndexOfManufacturerFullNameEn)) {
      _item.setManufacturerFullNameEn(null);
    } else {
      _item.setManufacturerFullNameEn(_cursor.getString(_cursorIndexOfManufacturerFullNameEn));
    }
    if (_cursor.isNull(_cursorIndexOfManufacturerId)) {
      _item.setManufacturerId(null);
    } else {
      _item.setManufacturerId(_cursor.getString(_cursorIndexOfManufacturerId));
    }
    if (_cursor.isNull(_cursorIndexOfManufacturerName)) {
      _item.setManufacturerName(null);
    } else {
      _item.setManufacturerName(_cursor.getString(_cursorIndexOfManufacturerName));
    }
    if (_cursor.isNull(_cursorIndexOfManufacturerNameEn)) {
      _item.setManufacturerNameEn(null);
    } else {
      _item.setManufacturerNameEn(_cursor.getString(_cursorIndexOfManufacturerNameEn));
    }
    // The DESC column, quoted in the insert, is read here by its plain name.
    if (_cursor.isNull(_cursorIndexOfDesc)) {
      _item.setDesc(null);
    } else {
      _item.setDesc(_cursor.getString(_cursorIndexOfDesc));
    }
    if (_cursor.isNull(_cursorIndexOfDeviceIcon)) {
      _item.setDeviceIcon(null);
    } else {
      _item.setDeviceIcon(_cursor.getString(_cursorIndexOfDeviceIcon));
    }
    if (_cursor.isNull(_cursorIndexOfDeviceIcon1)) {
      _item.setDeviceIcon1(null);
    } else {
      _item.setDeviceIcon1(_cursor.getString(_cursorIndexOfDeviceIcon1));
    }
    if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
      _item.setDeviceSn(null);
    } else {
      _item.setDeviceSn(_cursor.getString(_cursorIndexOfDeviceSn));
    }
    if (_cursor.isNull(_cursorIndexOfDeviceVersionCode)) {
      _item.setDeviceVersionCode(null);
    } else {
      _item.setDeviceVersionCode(_cursor.getString(_cursorIndexOfDeviceVersionCode));
    }
    if (_cursor.isNull(_cursorIndexOfHelpDesc)) {
      _item.setHelpDesc(null);
    } else {
      _item.setHelpDesc(_cursor.getString(_cursorIndexOfHelpDesc));
    }
    if (_cursor.isNull(_cursorIndexOfIcon)) {
      _item.setIcon(null);
    } else {
      _item.setIcon(_cursor.getString(_cursorIndexOfIcon));
    }
    if (_cursor.isNull(_cursorIndexOfIconNew)) {
      _item.setIconNew(null);
    } else {
      _item.setIconNew(_cursor.getString(_cursorIndexOfIconNew));
    }
    if (_cursor.isNull(_cursorIndexOfOfflineIcon)) {
      _item.setOfflineIcon(null);
    } else {
      _item.setOfflineIcon(_cursor.getString(_cursorIndexOfOfflineIcon));
    }
    if (_cursor.isNull(_cursorIndexOfOnlineIcon)) {
      _item.setOnlineIcon(null);
    } else {
      _item.setOnlineIcon(_cursor.getString(_cursorIndexOfOnlineIcon));
    }
    if (_cursor.isNull(_cursorIndexOfMac)) {
      _item.setMac(null);
    } else {
      _item.setMac(_cursor.getString(_cursorIndexOfMac));
    }
    // RS_SI and STATUS are read with getInt and no null test, matching their unchecked binding in
    // the insert adapter.
    _item.setRsSi(_cursor.getInt(_cursorIndexOfRsSi));
    _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
    if (_cursor.isNull(_cursorIndexOfUiType)) {
      _item.setUiType(null);
    } else {
      _item.setUiType(_cursor.getString(_cursorIndexOfUiType));
    }
    if (_cursor.isNull(_cursorIndexOfNetConfigType)) {
      _item.setNetConfigType(null);
    } else {
      _item.setNetConfigType(_cursor.getString(_cursorIndexOfNetConfigType));
    }
    if (_cursor.isNull(_cursorIndexOfCategory)) {
      _item.setCategory(null);
    } else {
      _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
    }
    // This is the last column read. A new column must be added here, to the insert's column list
    // and to the binder together.
    if (_cursor.isNull(_cursorIndexOfSubProdIds)) {
      _item.setSubProdIds(null);
    } else {
      _item.setSubProdIds(_cursor.getString(_cursorIndexOfSubProdIds));
    }
    return _item;
  }

  // Empty because all 32 fields bind directly as long or string values, so no type converter is
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
