/*
 * Carries out each DbUserInfoDao operation on the given RoomDatabase. The constructor builds an
 * insertion adapter, which binds a DbUserInfo's nine fields for INSERT OR REPLACE, and one
 * reusable DELETE statement. Both insert methods and deleteAll each run inside their own
 * transaction. Reads bind their argument to a pooled RoomSQLiteQuery and read every row through
 * __readRow. They then release the cursor and the query in finally.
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

import com.huawei.audiodevicekit.storage.db.room.table.DbUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-style implementation of DbUserInfoDao, written against room-runtime: each statement binds its values as parameters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DbUserInfoDao_Impl extends DbUserInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DbUserInfo> __insertionAdapterOfDbUserInfo;

  // One compiled DELETE reused across calls; each acquire must be paired with a release, as
  // deleteAll does.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DbUserInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbUserInfo = new EntityInsertionAdapter<DbUserInfo>(__db) {
      @Override
      public String createQuery() {
        // The parameter indexes 1 to 9 in bind follow this column list exactly.
        return "INSERT OR REPLACE INTO `DB_USER_INFO` (`_id`,`ACCESS_TOKEN`,`REFRESH_TOKEN`,`EXPIRATION`,`OPEN_ID`,`USER_ID`,`STATUS`,`HEALTH_PRIVACY_POLICY_STATUS`,`AGREE_STATUS_TO_CLOUD`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbUserInfo value) {
        // A null id is bound as NULL rather than unboxed, since unboxing it would throw
        // NullPointerException.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getAccessToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccessToken());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRefreshToken());
        }
        // EXPIRATION, STATUS and the two consent columns are bound as numbers with no null case,
        // unlike the text columns.
        stmt.bindLong(4, value.getExpiration());
        if (value.getOpenId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOpenId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        stmt.bindLong(7, value.getStatus());
        stmt.bindLong(8, value.getHealthPrivacyPolicyStatus());
        stmt.bindLong(9, value.getAgreeStatusToCloud());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DB_USER_INFO";
        return _query;
      }
    };
  }

  @Override
  public void insertInfo(final DbUserInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbUserInfo.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertInfoList(final List<DbUserInfo> infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts each list element in this one transaction, so one failure leaves none of them
      // stored; an empty list writes nothing.
      __insertionAdapterOfDbUserInfo.insert(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction begins and handed back only after it ends, in
    // finally, so it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<DbUserInfo> getUserInfos() {
    __db.assertNotSuspendingTransaction();
    final String _sql = "SELECT * FROM DB_USER_INFO";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list starts at the row count; no rows give an empty list, never null.
      final List<DbUserInfo> _result = new ArrayList<DbUserInfo>(_cursor.getCount());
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
  public List<DbUserInfo> getUserInfosByStatus(final int status) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "SELECT * FROM DB_USER_INFO WHERE STATUS = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Any int is accepted, and a status that no row has gives an empty list.
    _statement.bindLong(1, status);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<DbUserInfo> _result = new ArrayList<DbUserInfo>(_cursor.getCount());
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
  public DbUserInfo getUserInfoWithUserId(final String userId) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "SELECT * FROM DB_USER_INFO WHERE USER_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null userId binds NULL, which matches no row, so null is returned.
    if (userId == null) {
    _statement.bindNull(1);
    } else {
    _statement.bindString(1, userId);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the first row is read; further rows sharing the userId are ignored.
      return _cursor.moveToFirst() ? __readRow(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Maps the current cursor row to a new DbUserInfo. Columns are found by name on each call, so
  // the order SELECT * returns them in does not matter, and a missing column throws. Nullable
  // columns are checked with isNull, so a NULL _id stays null instead of being read as a number.
  private DbUserInfo __readRow(Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
    final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCESS_TOKEN");
    final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "REFRESH_TOKEN");
    final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "EXPIRATION");
    final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "OPEN_ID");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
    final int _cursorIndexOfHealthPrivacyPolicyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "HEALTH_PRIVACY_POLICY_STATUS");
    final int _cursorIndexOfAgreeStatusToCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "AGREE_STATUS_TO_CLOUD");
    final DbUserInfo _item = new DbUserInfo();
    if (_cursor.isNull(_cursorIndexOfId)) {
      _item.setId(null);
    } else {
      _item.setId(_cursor.getLong(_cursorIndexOfId));
    }
    if (_cursor.isNull(_cursorIndexOfAccessToken)) {
      _item.setAccessToken(null);
    } else {
      _item.setAccessToken(_cursor.getString(_cursorIndexOfAccessToken));
    }
    if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
      _item.setRefreshToken(null);
    } else {
      _item.setRefreshToken(_cursor.getString(_cursorIndexOfRefreshToken));
    }
    // EXPIRATION and the three int columns are read directly, with no null check.
    _item.setExpiration(_cursor.getLong(_cursorIndexOfExpiration));
    if (_cursor.isNull(_cursorIndexOfOpenId)) {
      _item.setOpenId(null);
    } else {
      _item.setOpenId(_cursor.getString(_cursorIndexOfOpenId));
    }
    if (_cursor.isNull(_cursorIndexOfUserId)) {
      _item.setUserId(null);
    } else {
      _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
    }
    _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
    _item.setHealthPrivacyPolicyStatus(_cursor.getInt(_cursorIndexOfHealthPrivacyPolicyStatus));
    _item.setAgreeStatusToCloud(_cursor.getInt(_cursorIndexOfAgreeStatusToCloud));
    return _item;
  }

  // Returns an empty list because no column needs a Room type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
