/*
 * Implements DbPairedDeviceInfoDao over one RoomDatabase: list inserts go through an INSERT OR
 * REPLACE adapter, the two deletes through reusable SharedSQLiteStatement objects, and the full
 * read maps each row in __readRow. Each write runs in its own transaction, marked successful only
 * when the statement returns normally. Shared statements are acquired and bound before the
 * transaction opens and are released in finally after it ends, so they go back for reuse even when
 * execution throws.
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

import com.huawei.audiodevicekit.storage.db.room.table.DbPairedDeviceInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-style implementation of DbPairedDeviceInfoDao, written against room-runtime: each statement binds its values as parameters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DbPairedDeviceInfoDao_Impl extends DbPairedDeviceInfoDao {
  // Database behind every adapter, statement and transaction in this class.
  private final RoomDatabase __db;

  // Writes all 8 columns; a row whose key already exists is replaced.
  private final EntityInsertionAdapter<DbPairedDeviceInfo> __insertionAdapterOfDbPairedDeviceInfo;

  // Room keeps one compiled copy of this statement for reuse; every acquire must be paired with a
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Same reuse rule as the delete-all statement; parameter 1 is the headset MAC and is rebound on
  // every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMac;

  public DbPairedDeviceInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbPairedDeviceInfo = new EntityInsertionAdapter<DbPairedDeviceInfo>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order here fixes the parameter indexes that bind uses below.
        return "INSERT OR REPLACE INTO `DB_PAIRED_DEVICE_INFO` (`_id`,`HEADSET_MAC`,`PDL_DEVICE_TYPE`,`PDL_DEVICE_NAME`,`AUDIO_DEVICE_MAC`,`CONNECT_STATE`,`PRIMARY_STATE`,`BACK_CONN_PERMIT`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbPairedDeviceInfo value) {
        // Nullable columns bind SQL NULL when unset, because bindLong and bindString need a real
        // value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getHeadsetMac() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHeadsetMac());
        }
        // Primitive int fields are bound directly and are stored as 0 when unset.
        stmt.bindLong(3, value.getPdlDeviceType());
        if (value.getPdlDeviceName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPdlDeviceName());
        }
        if (value.getAudioDeviceMac() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAudioDeviceMac());
        }
        stmt.bindLong(6, value.getConnectState());
        stmt.bindLong(7, value.getPrimaryState());
        stmt.bindLong(8, value.getBackConnPermit());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DB_PAIRED_DEVICE_INFO";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByMac = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DB_PAIRED_DEVICE_INFO WHERE HEADSET_MAC = ?";
        return _query;
      }
    };
  }

  // Every item is written in one transaction, so a failure on any item rolls back the whole list;
  // an empty list commits without writing.
  @Override
  public void insertList(final List<DbPairedDeviceInfo> infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbPairedDeviceInfo.insert(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs DELETE FROM DB_PAIRED_DEVICE_INFO with nothing to bind; the number of rows removed is
  // discarded.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the try, so release in finally only runs for a statement that was actually
    // obtained.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is handed back only once the
      // transaction is closed.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // A null MAC binds NULL, which matches no row, so the call then deletes nothing.
  @Override
  public void deleteByMac(final String headsetMac) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMac.acquire();
    if (headsetMac == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, headsetMac);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByMac.release(_stmt);
    }
  }

  // Blocking read of every row; an empty table gives an empty list, not null.
  @Override
  public List<DbPairedDeviceInfo> queryAllInfo() {
    __db.assertNotSuspendingTransaction();
    final String _sql = "SELECT * FROM DB_PAIRED_DEVICE_INFO";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<DbPairedDeviceInfo> _result = new ArrayList<DbPairedDeviceInfo>(_cursor.getCount());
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

  // Reads the cursor's current row without moving it; columns are found by name on each call, and
  // a missing column makes getColumnIndexOrThrow throw.
  private DbPairedDeviceInfo __readRow(Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
    final int _cursorIndexOfHeadsetMac = CursorUtil.getColumnIndexOrThrow(_cursor, "HEADSET_MAC");
    final int _cursorIndexOfPdlDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "PDL_DEVICE_TYPE");
    final int _cursorIndexOfPdlDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "PDL_DEVICE_NAME");
    final int _cursorIndexOfAudioDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "AUDIO_DEVICE_MAC");
    final int _cursorIndexOfConnectState = CursorUtil.getColumnIndexOrThrow(_cursor, "CONNECT_STATE");
    final int _cursorIndexOfPrimaryState = CursorUtil.getColumnIndexOrThrow(_cursor, "PRIMARY_STATE");
    final int _cursorIndexOfBackConnPermit = CursorUtil.getColumnIndexOrThrow(_cursor, "BACK_CONN_PERMIT");
    final DbPairedDeviceInfo _item = new DbPairedDeviceInfo();
    // A NULL id stays null rather than being read as 0.
    if (_cursor.isNull(_cursorIndexOfId)) {
      _item.setId(null);
    } else {
      _item.setId(_cursor.getLong(_cursorIndexOfId));
    }
    if (_cursor.isNull(_cursorIndexOfHeadsetMac)) {
      _item.setHeadsetMac(null);
    } else {
      _item.setHeadsetMac(_cursor.getString(_cursorIndexOfHeadsetMac));
    }
    // Int columns are read without a null check, so a NULL stored there becomes 0.
    _item.setPdlDeviceType(_cursor.getInt(_cursorIndexOfPdlDeviceType));
    if (_cursor.isNull(_cursorIndexOfPdlDeviceName)) {
      _item.setPdlDeviceName(null);
    } else {
      _item.setPdlDeviceName(_cursor.getString(_cursorIndexOfPdlDeviceName));
    }
    if (_cursor.isNull(_cursorIndexOfAudioDeviceMac)) {
      _item.setAudioDeviceMac(null);
    } else {
      _item.setAudioDeviceMac(_cursor.getString(_cursorIndexOfAudioDeviceMac));
    }
    _item.setConnectState(_cursor.getInt(_cursorIndexOfConnectState));
    _item.setPrimaryState(_cursor.getInt(_cursorIndexOfPrimaryState));
    _item.setBackConnPermit(_cursor.getInt(_cursorIndexOfBackConnPermit));
    return _item;
  }

  // Returns an empty list because no column needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
