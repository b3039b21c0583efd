/*
 * Stores and loads DeviceMessage records in the DEVICE_MESSAGE SQLite table through Room,
 * implementing the abstract DbDeviceMessageDao. Writes go through one insertion adapter, which
 * binds 53 columns of an INSERT OR REPLACE, and through three shared delete statements. Each write
 * runs in its own transaction on the RoomDatabase passed to the constructor. Reads take a pooled
 * RoomSQLiteQuery, run it with DBUtil.query, look up every column index by name and copy each
 * cursor row into a new DeviceMessage. Nullable text and the Long id map to SQL NULL, four boolean
 * fields are stored as 1 or 0, and the other flags are stored as plain integers, so the insert's
 * bind order and the readers' column names must stay in step with each other and with the table.
 */
package com.huawei.audiodevicekit.storage.db.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Concrete DAO whose methods do all the reading and writing of DEVICE_MESSAGE shown here. It holds
 * no row data, only the database handle and reusable statements, so one instance serves repeated
 * calls. Every public method first calls assertNotSuspendingTransaction, so each one is a blocking
 * call that expects a thread not inside a suspending transaction.
 */
public final class DbDeviceMessageDao_Impl extends DbDeviceMessageDao {
  /**
   * Database handle shared by every method. Writes open and close transactions on it, the
   * insertion adapter and delete statements compile their SQL against it, and DBUtil.query runs
   * the reads on it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE text and the logic that binds one DeviceMessage to it. Both insert
   * and insertList go through this adapter, so a change to the column list affects single and
   * batch inserts alike.
   */
  private final EntityInsertionAdapter<DeviceMessage> __insertionAdapterOfDeviceMessage;

  /**
   * Reusable DELETE with no WHERE clause. Like the two statements below, it is taken with acquire
   * and must be given back with release when the call ends; each delete method does this in its
   * finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable DELETE for exactly one _id value. Its single placeholder is rebound on every
   * deleteById call, so no id from an earlier call carries over.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Reusable DELETE for a range of ids: every row whose _id is less than or equal to the bound
   * value.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteInfo;

  /**
   * Only wires objects together. The adapter and the three statements keep a reference to the same
   * database and supply their SQL through createQuery, which Room calls when a statement is first
   * acquired, so building this DAO runs no SQL.
   */
  public DbDeviceMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter that pairs the SQL below with the bind method. Room calls bind once per
    // entity, just before each run of the compiled insert.
    this.__insertionAdapterOfDeviceMessage = new EntityInsertionAdapter<DeviceMessage>(__db) {
      @Override
      public String createQuery() {
        // Lists 53 columns followed by 53 placeholders, and the n-th placeholder receives the
        // value bound at index n in bind: `_id` is 1, `DEVICE_MAC` is 4, `UPDATE_TIME` is 9,
        // `SUBSCRIPT` is 19 and `IS_SUPPORT_SMART_RECORD` is 53. With OR REPLACE, a row that
        // collides with an existing one on a primary-key or unique constraint replaces it.
        // Inserting an entity again with the same key therefore overwrites every column instead of
        // failing.
        return "INSERT OR REPLACE INTO `DEVICE_MESSAGE` (`_id`,`DEVICE_NAME`,`MODIFY_NAME`,`DEVICE_MAC`,`SN`,`PRODUCT_ID`,`MODEL_ID`,`DEV_ID`,`UPDATE_TIME`,`CREATE_TIME`,`MUSIC_INFO_INSERT_TIME`,`IMG_PATH`,`LOCAL_IMG_PATH`,`SUB_MODEL_ID`,`DEVICE_SOFT_VERSION`,`DOUBLE_BATTERY`,`IS_SUPPORT_NOISE`,`IS_SUPPORT_SIMPLE_NOISE`,`SUBSCRIPT`,`DEVICE_MODEL`,`BT_VERSION`,`DEVICE_VERSION`,`HAVE_CLICKED_MUSIC_FM_TIPS`,`IS_SUPPORT_FM`,`IS_SUPPORT_WEAR`,`IS_SUPPORT_HD_RECORD`,`IS_SHOW_AUDIO_CENTER`,`IS_SHOW_SMART_CALL_VOLUME`,`IS_SHOW_BIG_VOLUME`,`IS_SHOW_BIG_VOLUME_NEW`,`IS_SHOW_HEALTH_ALERTS`,`IS_SHOW_LOW_LATENCY`,`IS_SHOW_LARGE_EAR_MODE`,`IS_SHOW_EQ_ADJUST`,`IS_SHOW_MORNING_GREETING`,`IS_SHOW_SHORT_AUDIO`,`IS_SHOW_PINCH_CHAT`,`IS_SHOW_SUPER_REMIND`,`IS_SHOW_SMART_GREETING`,`IS_SHOW_QUICK_REMIND`,`IS_SHOW_SMART_QUALITY`,`IS_SHOW_HDCALL`,`IS_SHOW_HEARING`,`IS_SHOW_VOICE_WAKEUP`,`IS_SUPPORT_CHARGING_TONE`,`IS_SUPPORT_HEAD_CONTROL`,`IS_SUPPORT_ADAPTIVE_AUDIO`,`IS_SUPPORT_VOICE_ASSISTANT`,`IS_SUPPORT_HEALTH_CERVICAL`,`IS_SUPPORT_DORY_MARLIN`,`IS_SUPPORT_FA_FORM`,`IS_SUPPORT_SPATIAL_AUDIO`,`IS_SUPPORT_SMART_RECORD`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceMessage value) {
        // The id is a nullable Long, so it needs a NULL branch. If the table declares _id as an
        // INTEGER PRIMARY KEY, SQLite fills a NULL there with a fresh id. A non-null id targets
        // that exact row and, through OR REPLACE, overwrites it.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Each nullable text column repeats this check because Android's statement binding rejects
        // a null passed to bindString. A null field therefore becomes SQL NULL, and the readers
        // turn NULL back into null through isNull, so null survives a round trip.
        if (value.getDeviceName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceName());
        }
        if (value.getModifyName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModifyName());
        }
        // The MAC string written here is the value queryByMac later compares its argument against.
        // A null MAC stored here can never be found by that query.
        if (value.getDeviceMac() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceMac());
        }
        if (value.getSn() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSn());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProductId());
        }
        if (value.getModelId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getModelId());
        }
        if (value.getDevId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDevId());
        }
        // The three time values are bound directly as longs with no null branch.
        // queryOrderByCreateTime sorts on the CREATE_TIME value written here, so an entity saved
        // with a create time of 0 comes after every row with a positive time.
        stmt.bindLong(9, value.getUpdateTime());
        stmt.bindLong(10, value.getCreateTime());
        stmt.bindLong(11, value.getMusicInfoInsertTime());
        if (value.getImgPath() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImgPath());
        }
        if (value.getLocalImgPath() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLocalImgPath());
        }
        if (value.getSubModelId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSubModelId());
        }
        if (value.getDeviceSoftVersion() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDeviceSoftVersion());
        }
        final int _tmp;
        // SQLite has no boolean type, so boolean fields are stored as 1 for true and 0 for false,
        // and the readers convert back with `!= 0`. Example: doubleBattery true is written as 1
        // and read back as true.
        _tmp = value.getDoubleBattery() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getIsSupportNoise() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getIsSupportSimpleNoise() ? 1 : 0;
        stmt.bindLong(18, _tmp_2);
        if (value.getSubscript() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSubscript());
        }
        if (value.getDeviceModel() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDeviceModel());
        }
        if (value.getBtVersion() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getBtVersion());
        }
        if (value.getDeviceVersion() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDeviceVersion());
        }
        final int _tmp_3;
        // haveClickedMusicFmTips is the fourth and last boolean in the column list. Every field
        // after it is an int, not a boolean. Turning one of those into a boolean would also mean
        // changing its bind and read code to the 1-or-0 form used here.
        _tmp_3 = value.getHaveClickedMusicFmTips() ? 1 : 0;
        stmt.bindLong(23, _tmp_3);
        // From index 24 to 53 the values are ints bound as they are, with no conversion, so
        // whatever number the entity holds is stored and read back unchanged. Example: an
        // isSupportFm of 2 is written as 2 and returned as 2, while the boolean fields above can
        // only hold 1 or 0.
        stmt.bindLong(24, value.getIsSupportFm());
        stmt.bindLong(25, value.getIsSupportWear());
        stmt.bindLong(26, value.getIsSupportHdRecord());
        stmt.bindLong(27, value.getIsShowAudioCenter());
        // Several getters here have names that differ from their column names, and only the
        // position links them. getIsShowFendaRo fills index 28, which is
        // IS_SHOW_SMART_CALL_VOLUME. getIsShowCallaLia and getIsShowCallaLiaNew fill
        // IS_SHOW_BIG_VOLUME and IS_SHOW_BIG_VOLUME_NEW. The readers pair the same column names
        // with the same fields, so a rename on one side must be mirrored on the other.
        stmt.bindLong(28, value.getIsShowFendaRo());
        stmt.bindLong(29, value.getIsShowCallaLia());
        stmt.bindLong(30, value.getIsShowCallaLiaNew());
        // getIsShowPrileVo is stored in IS_SHOW_HEALTH_ALERTS at index 31. The index must match
        // the column's place in the INSERT list, because bind works only by position and knows
        // nothing about names.
        stmt.bindLong(31, value.getIsShowPrileVo());
        stmt.bindLong(32, value.getIsShowLowLatency());
        stmt.bindLong(33, value.getIsShowLargeEarMode());
        // getIsShowCynoNo goes to index 34, the IS_SHOW_EQ_ADJUST column. If the column list were
        // reordered without shifting these indices, a flag would land silently in its neighbour's
        // column: both are plain integers, so no type check would catch the swap.
        stmt.bindLong(34, value.getIsShowCynoNo());
        stmt.bindLong(35, value.getIsShowMorningGreeting());
        stmt.bindLong(36, value.getIsShowShortAudio());
        stmt.bindLong(37, value.getIsShowPinchChat());
        stmt.bindLong(38, value.getIsShowSuperRemind());
        stmt.bindLong(39, value.getIsShowSmartGreeting());
        stmt.bindLong(40, value.getIsShowQuickRemind());
        stmt.bindLong(41, value.getIsShowSmartQuality());
        stmt.bindLong(42, value.getIsShowHDCall());
        stmt.bindLong(43, value.getIsShowHearing());
        // getIsShowTormeVan fills index 44, IS_SHOW_VOICE_WAKEUP. getIsSupportPelviRex fills index
        // 46, IS_SUPPORT_HEAD_CONTROL.
        stmt.bindLong(44, value.getIsShowTormeVan());
        stmt.bindLong(45, value.getIsSupportChargingTone());
        stmt.bindLong(46, value.getIsSupportPelviRex());
        stmt.bindLong(47, value.getIsSupportAdaptiveAudio());
        stmt.bindLong(48, value.getIsSupportVoiceAssistant());
        stmt.bindLong(49, value.getIsSupportHealthCervical());
        stmt.bindLong(50, value.getIsSupportDoryMarlin());
        stmt.bindLong(51, value.getIsSupportFaForm());
        // getIsSupportZendeDex and getIsSupportJaldeNia fill the last two columns,
        // IS_SUPPORT_SPATIAL_AUDIO (52) and IS_SUPPORT_SMART_RECORD (53). Adding a column means
        // extending the column list, adding one placeholder and binding index 54 here. Each of the
        // four readers then needs a matching lookup and setter.
        stmt.bindLong(52, value.getIsSupportZendeDex());
        stmt.bindLong(53, value.getIsSupportJaldeNia());
      }
    };
    // Shared statement for deleteAll. It has no placeholder, so acquire alone gives a statement
    // ready to run.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DEVICE_MESSAGE";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // An id with no matching row deletes nothing and raises no error. If _id is the table's
        // key, at most one row can match.
        final String _query = "DELETE FROM DEVICE_MESSAGE WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses `<=`, so every id up to and including the bound value is removed. Example: with
        // rows 3, 5 and 8, a bound value of 5 removes 3 and 5 and keeps 8, while a value below the
        // smallest id removes nothing. A row with a NULL _id is never removed here, because
        // comparing NULL with `<=` is never true.
        final String _query = "DELETE FROM DEVICE_MESSAGE WHERE _id <= ?";
        return _query;
      }
    };
  }

  /**
   * Room asks each DAO which type converter classes it depends on. The list is empty because every
   * column maps to a string, long, int or boolean that is converted inline in this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final DeviceMessage deviceMessage) {
    // Room's check that throws if this blocking call is made from inside a suspending transaction.
    // Every method in this class starts with the same check.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. setTransactionSuccessful marks it for commit.
    // endTransaction, in finally, then commits it, or rolls it back if the insert threw before
    // success was marked; the exception still reaches the caller. If the caller already holds a
    // transaction, this one nests inside it, and nothing is committed until the outer one ends.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceMessage.insert(deviceMessage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<DeviceMessage> deviceMessageList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter loops over the list inside the single transaction opened above, so the batch
      // is all-or-nothing. Example: if the third of five entities fails, the first two are rolled
      // back too. An empty list runs no insert and commits an empty transaction.
      __insertionAdapterOfDeviceMessage.insert(deviceMessageList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction starts and released only after
    // endTransaction, in the finally block, so it returns for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows were removed, but the count is dropped.
      // deleteAll returns nothing, so callers cannot tell an already empty table from one that was
      // just cleared.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction keeps the statement reserved until the transaction is
      // closed. A later acquire can then reuse the same compiled statement.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // Binding happens before beginTransaction, on the statement just acquired. The compiled
    // statement is reused across calls, so the id must be bound on every call; this fills the
    // single placeholder at index 1.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // A missing id is not an error. The statement affects zero rows and the transaction still
      // commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteInfo(final long id) {
    // Follows the same acquire, bind, transaction and release sequence as deleteById. Only the SQL
    // differs: it removes every id at or below the argument instead of one row.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInfo.acquire();
    int _argIndex = 1;
    // The argument fills the only placeholder. Long.MAX_VALUE would match every non-null id and
    // empty the table, while a value smaller than every stored id removes nothing.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteInfo.release(_stmt);
    }
  }

  @Override
  public List<DeviceMessage> queryOrderByCreateTime() {
    // Returns the newest rows first by CREATE_TIME. Example: create times 100, 300 and 200 come
    // back as 300, 200, 100. Rows with equal create times have no defined order between them,
    // because SQL sorts only on the listed column.
    final String _sql = "SELECT * FROM DEVICE_MESSAGE ORDER BY CREATE_TIME DESC";
    // Takes a query object from Room's pool with zero argument slots, since this SQL has no
    // placeholder. It goes back to the pool through release in the finally block, after the cursor
    // is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the SELECT and returns a live cursor. The false asks DBUtil not to copy the results
    // into memory first. The null passes no cancellation signal, so the query cannot be cancelled
    // from outside.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query instead of being assumed from SELECT
      // *, so the readers do not depend on the column order of the table. getColumnIndexOrThrow
      // throws when a name is missing, so a table lacking any of the 53 expected columns fails
      // here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_NAME");
      final int _cursorIndexOfModifyName = CursorUtil.getColumnIndexOrThrow(_cursor, "MODIFY_NAME");
      final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_MAC");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "SN");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT_ID");
      final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "MODEL_ID");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "DEV_ID");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfMusicInfoInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "MUSIC_INFO_INSERT_TIME");
      final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "IMG_PATH");
      final int _cursorIndexOfLocalImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCAL_IMG_PATH");
      final int _cursorIndexOfSubModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "SUB_MODEL_ID");
      final int _cursorIndexOfDeviceSoftVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_SOFT_VERSION");
      final int _cursorIndexOfDoubleBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "DOUBLE_BATTERY");
      final int _cursorIndexOfIsSupportNoise = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_NOISE");
      final int _cursorIndexOfIsSupportSimpleNoise = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_SIMPLE_NOISE");
      final int _cursorIndexOfSubscript = CursorUtil.getColumnIndexOrThrow(_cursor, "SUBSCRIPT");
      final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_MODEL");
      final int _cursorIndexOfBtVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "BT_VERSION");
      final int _cursorIndexOfDeviceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_VERSION");
      final int _cursorIndexOfHaveClickedMusicFmTips = CursorUtil.getColumnIndexOrThrow(_cursor, "HAVE_CLICKED_MUSIC_FM_TIPS");
      final int _cursorIndexOfIsSupportFm = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_FM");
      final int _cursorIndexOfIsSupportWear = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_WEAR");
      final int _cursorIndexOfIsSupportHdRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_HD_RECORD");
      final int _cursorIndexOfIsShowAudioCenter = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_AUDIO_CENTER");
      // IS_SHOW_SMART_CALL_VOLUME is read into the FendaRo field, the same pairing the insert
      // uses. The other renamed flags below follow the same pairings as in bind.
      final int _cursorIndexOfIsShowFendaRo = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_SMART_CALL_VOLUME");
      final int _cursorIndexOfIsShowCallaLia = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_BIG_VOLUME");
      final int _cursorIndexOfIsShowCallaLiaNew = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_BIG_VOLUME_NEW");
      final int _cursorIndexOfIsShowPrileVo = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_HEALTH_ALERTS");
      final int _cursorIndexOfIsShowLowLatency = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_LOW_LATENCY");
      final int _cursorIndexOfIsShowLargeEarMode = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_LARGE_EAR_MODE");
      final int _cursorIndexOfIsShowCynoNo = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_EQ_ADJUST");
      final int _cursorIndexOfIsShowMorningGreeting = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_MORNING_GREETING");
      final int _cursorIndexOfIsShowShortAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_SHORT_AUDIO");
      final int _cursorIndexOfIsShowPinchChat = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_PINCH_CHAT");
      final int _cursorIndexOfIsShowSuperRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_SUPER_REMIND");
      final int _cursorIndexOfIsShowSmartGreeting = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_SMART_GREETING");
      final int _cursorIndexOfIsShowQuickRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_QUICK_REMIND");
      final int _cursorIndexOfIsShowSmartQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_SMART_QUALITY");
      final int _cursorIndexOfIsShowHDCall = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_HDCALL");
      final int _cursorIndexOfIsShowHearing = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_HEARING");
      final int _cursorIndexOfIsShowTormeVan = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_VOICE_WAKEUP");
      final int _cursorIndexOfIsSupportChargingTone = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_CHARGING_TONE");
      final int _cursorIndexOfIsSupportPelviRex = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_HEAD_CONTROL");
      final int _cursorIndexOfIsSupportAdaptiveAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_ADAPTIVE_AUDIO");
      final int _cursorIndexOfIsSupportVoiceAssistant = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_VOICE_ASSISTANT");
      final int _cursorIndexOfIsSupportHealthCervical = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_HEALTH_CERVICAL");
      final int _cursorIndexOfIsSupportDoryMarlin = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_DORY_MARLIN");
      final int _cursorIndexOfIsSupportFaForm = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_FA_FORM");
      final int _cursorIndexOfIsSupportZendeDex = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_SPATIAL_AUDIO");
      final int _cursorIndexOfIsSupportJaldeNia = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_SMART_RECORD");
      // Sizes the list from the row count. An empty result gives an empty list, never null.
      final List<DeviceMessage> _result = new ArrayList<DeviceMessage>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once. Each
      // row becomes a fresh DeviceMessage, so the returned objects share no state with each other.
      while (_cursor.moveToNext()) {
        final DeviceMessage _item;
        _item = new DeviceMessage();
        final Long _tmpId;
        // The id is read as a nullable Long, so a NULL _id becomes null instead of 0. This mirrors
        // the bindNull branch of the insert.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpDeviceName;
        // String columns use the same isNull test, so SQL NULL turns back into a Java null and
        // does not depend on what getString returns for NULL.
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _item.setDeviceName(_tmpDeviceName);
        final String _tmpModifyName;
        if (_cursor.isNull(_cursorIndexOfModifyName)) {
          _tmpModifyName = null;
        } else {
          _tmpModifyName = _cursor.getString(_cursorIndexOfModifyName);
        }
        _item.setModifyName(_tmpModifyName);
        final String _tmpDeviceMac;
        if (_cursor.isNull(_cursorIndexOfDeviceMac)) {
          _tmpDeviceMac = null;
        } else {
          _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
        }
        _item.setDeviceMac(_tmpDeviceMac);
        final String _tmpSn;
        if (_cursor.isNull(_cursorIndexOfSn)) {
          _tmpSn = null;
        } else {
          _tmpSn = _cursor.getString(_cursorIndexOfSn);
        }
        _item.setSn(_tmpSn);
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        _item.setProductId(_tmpProductId);
        final String _tmpModelId;
        if (_cursor.isNull(_cursorIndexOfModelId)) {
          _tmpModelId = null;
        } else {
          _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
        }
        _item.setModelId(_tmpModelId);
        final String _tmpDevId;
        if (_cursor.isNull(_cursorIndexOfDevId)) {
          _tmpDevId = null;
        } else {
          _tmpDevId = _cursor.getString(_cursorIndexOfDevId);
        }
        _item.setDevId(_tmpDevId);
        final long _tmpUpdateTime;
        // The time columns are read straight into primitive longs with no isNull test, matching
        // the insert, which binds a number for them every time.
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final long _tmpMusicInfoInsertTime;
        _tmpMusicInfoInsertTime = _cursor.getLong(_cursorIndexOfMusicInfoInsertTime);
        _item.setMusicInfoInsertTime(_tmpMusicInfoInsertTime);
        final String _tmpImgPath;
        if (_cursor.isNull(_cursorIndexOfImgPath)) {
          _tmpImgPath = null;
        } else {
          _tmpImgPath = _cursor.getString(_cursorIndexOfImgPath);
        }
        _item.setImgPath(_tmpImgPath);
        final String _tmpLocalImgPath;
        if (_cursor.isNull(_cursorIndexOfLocalImgPath)) {
          _tmpLocalImgPath = null;
        } else {
          _tmpLocalImgPath = _cursor.getString(_cursorIndexOfLocalImgPath);
        }
        _item.setLocalImgPath(_tmpLocalImgPath);
        final String _tmpSubModelId;
        if (_cursor.isNull(_cursorIndexOfSubModelId)) {
          _tmpSubModelId = null;
        } else {
          _tmpSubModelId = _cursor.getString(_cursorIndexOfSubModelId);
        }
        _item.setSubModelId(_tmpSubModelId);
        final String _tmpDeviceSoftVersion;
        if (_cursor.isNull(_cursorIndexOfDeviceSoftVersion)) {
          _tmpDeviceSoftVersion = null;
        } else {
          _tmpDeviceSoftVersion = _cursor.getString(_cursorIndexOfDeviceSoftVersion);
        }
        _item.setDeviceSoftVersion(_tmpDeviceSoftVersion);
        final boolean _tmpDoubleBattery;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDoubleBattery);
        // Any non-zero integer reads as true, not only 1. Example: a stored 1 gives true, 0 gives
        // false, and a 2 written by other code would also give true.
        _tmpDoubleBattery = _tmp != 0;
        _item.setDoubleBattery(_tmpDoubleBattery);
        final boolean _tmpIsSupportNoise;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSupportNoise);
        _tmpIsSupportNoise = _tmp_1 != 0;
        _item.setIsSupportNoise(_tmpIsSupportNoise);
        final boolean _tmpIsSupportSimpleNoise;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSupportSimpleNoise);
        _tmpIsSupportSimpleNoise = _tmp_2 != 0;
        _item.setIsSupportSimpleNoise(_tmpIsSupportSimpleNoise);
        final String _tmpSubscript;
        if (_cursor.isNull(_cursorIndexOfSubscript)) {
          _tmpSubscript = null;
        } else {
          _tmpSubscript = _cursor.getString(_cursorIndexOfSubscript);
        }
        _item.setSubscript(_tmpSubscript);
        final String _tmpDeviceModel;
        if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
          _tmpDeviceModel = null;
        } else {
          _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
        }
        _item.setDeviceModel(_tmpDeviceModel);
        final String _tmpBtVersion;
        if (_cursor.isNull(_cursorIndexOfBtVersion)) {
          _tmpBtVersion = null;
        } else {
          _tmpBtVersion = _cursor.getString(_cursorIndexOfBtVersion);
        }
        _item.setBtVersion(_tmpBtVersion);
        final String _tmpDeviceVersion;
        if (_cursor.isNull(_cursorIndexOfDeviceVersion)) {
          _tmpDeviceVersion = null;
        } else {
          _tmpDeviceVersion = _cursor.getString(_cursorIndexOfDeviceVersion);
        }
        _item.setDeviceVersion(_tmpDeviceVersion);
        final boolean _tmpHaveClickedMusicFmTips;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHaveClickedMusicFmTips);
        _tmpHaveClickedMusicFmTips = _tmp_3 != 0;
        _item.setHaveClickedMusicFmTips(_tmpHaveClickedMusicFmTips);
        final int _tmpIsSupportFm;
        // The int flags are copied as they are, with no isNull test and no conversion, so the
        // entity sees the exact stored number.
        _tmpIsSupportFm = _cursor.getInt(_cursorIndexOfIsSupportFm);
        _item.setIsSupportFm(_tmpIsSupportFm);
        final int _tmpIsSupportWear;
        _tmpIsSupportWear = _cursor.getInt(_cursorIndexOfIsSupportWear);
        _item.setIsSupportWear(_tmpIsSupportWear);
        final int _tmpIsSupportHdRecord;
        _tmpIsSupportHdRecord = _cursor.getInt(_cursorIndexOfIsSupportHdRecord);
        _item.setIsSupportHdRecord(_tmpIsSupportHdRecord);
        final int _tmpIsShowAudioCenter;
        _tmpIsShowAudioCenter = _cursor.getInt(_cursorIndexOfIsShowAudioCenter);
        _item.setIsShowAudioCenter(_tmpIsShowAudioCenter);
        final int _tmpIsShowFendaRo;
        _tmpIsShowFendaRo = _cursor.getInt(_cursorIndexOfIsShowFendaRo);
        _item.setIsShowFendaRo(_tmpIsShowFendaRo);
        final int _tmpIsShowCallaLia;
        _tmpIsShowCallaLia = _cursor.getInt(_cursorIndexOfIsShowCallaLia);
        _item.setIsShowCallaLia(_tmpIsShowCallaLia);
        final int _tmpIsShowCallaLiaNew;
        _tmpIsShowCallaLiaNew = _cursor.getInt(_cursorIndexOfIsShowCallaLiaNew);
        _item.setIsShowCallaLiaNew(_tmpIsShowCallaLiaNew);
        final int _tmpIsShowPrileVo;
        _tmpIsShowPrileVo = _cursor.getInt(_cursorIndexOfIsShowPrileVo);
        _item.setIsShowPrileVo(_tmpIsShowPrileVo);
        final int _tmpIsShowLowLatency;
        _tmpIsShowLowLatency = _cursor.getInt(_cursorIndexOfIsShowLowLatency);
        _item.setIsShowLowLatency(_tmpIsShowLowLatency);
        final int _tmpIsShowLargeEarMode;
        _tmpIsShowLargeEarMode = _cursor.getInt(_cursorIndexOfIsShowLargeEarMode);
        _item.setIsShowLargeEarMode(_tmpIsShowLargeEarMode);
        final int _tmpIsShowCynoNo;
        _tmpIsShowCynoNo = _cursor.getInt(_cursorIndexOfIsShowCynoNo);
        _item.setIsShowCynoNo(_tmpIsShowCynoNo);
        final int _tmpIsShowMorningGreeting;
        _tmpIsShowMorningGreeting = _cursor.getInt(_cursorIndexOfIsShowMorningGreeting);
        _item.setIsShowMorningGreeting(_tmpIsShowMorningGreeting);
        final int _tmpIsShowShortAudio;
        _tmpIsShowShortAudio = _cursor.getInt(_cursorIndexOfIsShowShortAudio);
        _item.setIsShowShortAudio(_tmpIsShowShortAudio);
        final int _tmpIsShowPinchChat;
        _tmpIsShowPinchChat = _cursor.getInt(_cursorIndexOfIsShowPinchChat);
        _item.setIsShowPinchChat(_tmpIsShowPinchChat);
        final int _tmpIsShowSuperRemind;
        _tmpIsShowSuperRemind = _cursor.getInt(_cursorIndexOfIsShowSuperRemind);
        _item.setIsShowSuperRemind(_tmpIsShowSuperRemind);
        final int _tmpIsShowSmartGreeting;
        _tmpIsShowSmartGreeting = _cursor.getInt(_cursorIndexOfIsShowSmartGreeting);
        _item.setIsShowSmartGreeting(_tmpIsShowSmartGreeting);
        final int _tmpIsShowQuickRemind;
        _tmpIsShowQuickRemind = _cursor.getInt(_cursorIndexOfIsShowQuickRemind);
        _item.setIsShowQuickRemind(_tmpIsShowQuickRemind);
        final int _tmpIsShowSmartQuality;
        _tmpIsShowSmartQuality = _cursor.getInt(_cursorIndexOfIsShowSmartQuality);
        _item.setIsShowSmartQuality(_tmpIsShowSmartQuality);
        final int _tmpIsShowHDCall;
        _tmpIsShowHDCall = _cursor.getInt(_cursorIndexOfIsShowHDCall);
        _item.setIsShowHDCall(_tmpIsShowHDCall);
        final int _tmpIsShowHearing;
        _tmpIsShowHearing = _cursor.getInt(_cursorIndexOfIsShowHearing);
        _item.setIsShowHearing(_tmpIsShowHearing);
        final int _tmpIsShowTormeVan;
        _tmpIsShowTormeVan = _cursor.getInt(_cursorIndexOfIsShowTormeVan);
        _item.setIsShowTormeVan(_tmpIsShowTormeVan);
        final int _tmpIsSupportChargingTone;
        _tmpIsSupportChargingTone = _cursor.getInt(_cursorIndexOfIsSupportChargingTone);
        _item.setIsSupportChargingTone(_tmpIsSupportChargingTone);
        final int _tmpIsSupportPelviRex;
        _tmpIsSupportPelviRex = _cursor.getInt(_cursorIndexOfIsSupportPelviRex);
        _item.setIsSupportPelviRex(_tmpIsSupportPelviRex);
        final int _tmpIsSupportAdaptiveAudio;
        _tmpIsSupportAdaptiveAudio = _cursor.getInt(_cursorIndexOfIsSupportAdaptiveAudio);
        _item.setIsSupportAdaptiveAudio(_tmpIsSupportAdaptiveAudio);
        final int _tmpIsSupportVoiceAssistant;
        _tmpIsSupportVoiceAssistant = _cursor.getInt(_cursorIndexOfIsSupportVoiceAssistant);
        _item.setIsSupportVoiceAssistant(_tmpIsSupportVoiceAssistant);
        final int _tmpIsSupportHealthCervical;
        _tmpIsSupportHealthCervical = _cursor.getInt(_cursorIndexOfIsSupportHealthCervical);
        _item.setIsSupportHealthCervical(_tmpIsSupportHealthCervical);
        final int _tmpIsSupportDoryMarlin;
        _tmpIsSupportDoryMarlin = _cursor.getInt(_cursorIndexOfIsSupportDoryMarlin);
        _item.setIsSupportDoryMarlin(_tmpIsSupportDoryMarlin);
        final int _tmpIsSupportFaForm;
        _tmpIsSupportFaForm = _cursor.getInt(_cursorIndexOfIsSupportFaForm);
        _item.setIsSupportFaForm(_tmpIsSupportFaForm);
        final int _tmpIsSupportZendeDex;
        _tmpIsSupportZendeDex = _cursor.getInt(_cursorIndexOfIsSupportZendeDex);
        _item.setIsSupportZendeDex(_tmpIsSupportZendeDex);
        final int _tmpIsSupportJaldeNia;
        _tmpIsSupportJaldeNia = _cursor.getInt(_cursorIndexOfIsSupportJaldeNia);
        _item.setIsSupportJaldeNia(_tmpIsSupportJaldeNia);
        // The item is added only after all its setters have run. If a read throws partway through
        // a row, the exception leaves through the finally block and no list is returned at all.
        _result.add(_item);
      }
      // The return happens inside try, so the finally block below still closes the cursor and
      // releases the query before the caller gets the list.
      return _result;
    } finally {
      // The cursor is closed first and the query released second, so both are freed on every path,
      // including exceptions. The released RoomSQLiteQuery goes back to Room's pool and must not
      // be used afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DeviceMessage> queryAllInfo() {
    // Maps rows the same way as queryOrderByCreateTime but has no ORDER BY, so SQL leaves the row
    // order unspecified. Only queryOrderByCreateTime gives a defined order.
    final String _sql = "SELECT * FROM DEVICE_MESSAGE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each reader repeats these lookups because it opens its own cursor, and an index found here
      // is valid only for this cursor.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_NAME");
      final int _cursorIndexOfModifyName = CursorUtil.getColumnIndexOrThrow(_cursor, "MODIFY_NAME");
      final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_MAC");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "SN");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT_ID");
      final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "MODEL_ID");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "DEV_ID");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfMusicInfoInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "MUSIC_INFO_INSERT_TIME");
      final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "IMG_PATH");
      final int _cursorIndexOfLocalImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCAL_IMG_PATH");
      final int _cursorIndexOfSubModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "SUB_MODEL_ID");
      final int _cursorIndexOfDeviceSoftVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_SOFT_VERSION");
      final int _cursorIndexOfDoubleBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "DOUBLE_BATTERY");
      final int _cursorIndexOfIsSupportNoise = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_NOISE");
      final int _cursorIndexOfIsSupportSimpleNoise = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_SIMPLE_NOISE");
      final int _cursorIndexOfSubscript = CursorUtil.getColumnIndexOrThrow(_cursor, "SUBSCRIPT");
      final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_MODEL");
      final int _cursorIndexOfBtVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "BT_VERSION");
      final int _cursorIndexOfDeviceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_VERSION");
      final int _cursorIndexOfHaveClickedMusicFmTips = CursorUtil.getColumnIndexOrThrow(_cursor, "HAVE_CLICKED_MUSIC_FM_TIPS");
      final int _cursorIndexOfIsSupportFm = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_FM");
      final int _cursorIndexOfIsSupportWear = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_WEAR");
      final int _cursorIndexOfIsSupportHdRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_HD_RECORD");
      final int _cursorIndexOfIsShowAudioCenter = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_AUDIO_CENTER");
      final int _cursorIndexOfIsShowFendaRo = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_SMART_CALL_VOLUME");
      final int _cursorIndexOfIsShowCallaLia = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_BIG_VOLUME");
      final int _cursorIndexOfIsShowCallaLiaNew = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_BIG_VOLUME_NEW");
      final int _cursorIndexOfIsShowPrileVo = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_HEALTH_ALERTS");
      final int _cursorIndexOfIsShowLowLatency = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_LOW_LATENCY");
      final int _cursorIndexOfIsShowLargeEarMode = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_LARGE_EAR_MODE");
      // IS_SHOW_EQ_ADJUST feeds the CynoNo field here as well. All four readers carry identical
      // lookups, so a column rename has to be applied in each of them.
      final int _cursorIndexOfIsShowCynoNo = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_EQ_ADJUST");
      final int _cursorIndexOfIsShowMorningGreeting = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_MORNING_GREETING");
      final int _cursorIndexOfIsShowShortAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_SHORT_AUDIO");
      final int _cursorIndexOfIsShowPinchChat = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_PINCH_CHAT");
      final int _cursorIndexOfIsShowSuperRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_SUPER_REMIND");
      final int _cursorIndexOfIsShowSmartGreeting = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_SMART_GREETING");
      final int _cursorIndexOfIsShowQuickRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_QUICK_REMIND");
      final int _cursorIndexOfIsShowSmartQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_SMART_QUALITY");
      final int _cursorIndexOfIsShowHDCall = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_HDCALL");
      final int _cursorIndexOfIsShowHearing = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_HEARING");
      final int _cursorIndexOfIsShowTormeVan = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_VOICE_WAKEUP");
      final int _cursorIndexOfIsSupportChargingTone = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_CHARGING_TONE");
      final int _cursorIndexOfIsSupportPelviRex = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_HEAD_CONTROL");
      final int _cursorIndexOfIsSupportAdaptiveAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_ADAPTIVE_AUDIO");
      final int _cursorIndexOfIsSupportVoiceAssistant = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_VOICE_ASSISTANT");
      final int _cursorIndexOfIsSupportHealthCervical = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_HEALTH_CERVICAL");
      final int _cursorIndexOfIsSupportDoryMarlin = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_DORY_MARLIN");
      final int _cursorIndexOfIsSupportFaForm = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_FA_FORM");
      final int _cursorIndexOfIsSupportZendeDex = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_SPATIAL_AUDIO");
      final int _cursorIndexOfIsSupportJaldeNia = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_SMART_RECORD");
      // getCount makes the cursor count every matching row before the loop, and the list then
      // starts with exactly that capacity.
      final List<DeviceMessage> _result = new ArrayList<DeviceMessage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceMessage _item;
        _item = new DeviceMessage();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _item.setDeviceName(_tmpDeviceName);
        final String _tmpModifyName;
        if (_cursor.isNull(_cursorIndexOfModifyName)) {
          _tmpModifyName = null;
        } else {
          _tmpModifyName = _cursor.getString(_cursorIndexOfModifyName);
        }
        _item.setModifyName(_tmpModifyName);
        final String _tmpDeviceMac;
        if (_cursor.isNull(_cursorIndexOfDeviceMac)) {
          _tmpDeviceMac = null;
        } else {
          _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
        }
        _item.setDeviceMac(_tmpDeviceMac);
        final String _tmpSn;
        if (_cursor.isNull(_cursorIndexOfSn)) {
          _tmpSn = null;
        } else {
          _tmpSn = _cursor.getString(_cursorIndexOfSn);
        }
        _item.setSn(_tmpSn);
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        _item.setProductId(_tmpProductId);
        final String _tmpModelId;
        if (_cursor.isNull(_cursorIndexOfModelId)) {
          _tmpModelId = null;
        } else {
          _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
        }
        _item.setModelId(_tmpModelId);
        final String _tmpDevId;
        if (_cursor.isNull(_cursorIndexOfDevId)) {
          _tmpDevId = null;
        } else {
          _tmpDevId = _cursor.getString(_cursorIndexOfDevId);
        }
        _item.setDevId(_tmpDevId);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final long _tmpMusicInfoInsertTime;
        _tmpMusicInfoInsertTime = _cursor.getLong(_cursorIndexOfMusicInfoInsertTime);
        _item.setMusicInfoInsertTime(_tmpMusicInfoInsertTime);
        final String _tmpImgPath;
        if (_cursor.isNull(_cursorIndexOfImgPath)) {
          _tmpImgPath = null;
        } else {
          _tmpImgPath = _cursor.getString(_cursorIndexOfImgPath);
        }
        _item.setImgPath(_tmpImgPath);
        final String _tmpLocalImgPath;
        if (_cursor.isNull(_cursorIndexOfLocalImgPath)) {
          _tmpLocalImgPath = null;
        } else {
          _tmpLocalImgPath = _cursor.getString(_cursorIndexOfLocalImgPath);
        }
        _item.setLocalImgPath(_tmpLocalImgPath);
        final String _tmpSubModelId;
        if (_cursor.isNull(_cursorIndexOfSubModelId)) {
          _tmpSubModelId = null;
        } else {
          _tmpSubModelId = _cursor.getString(_cursorIndexOfSubModelId);
        }
        _item.setSubModelId(_tmpSubModelId);
        final String _tmpDeviceSoftVersion;
        if (_cursor.isNull(_cursorIndexOfDeviceSoftVersion)) {
          _tmpDeviceSoftVersion = null;
        } else {
          _tmpDeviceSoftVersion = _cursor.getString(_cursorIndexOfDeviceSoftVersion);
        }
        _item.setDeviceSoftVersion(_tmpDeviceSoftVersion);
        final boolean _tmpDoubleBattery;
        final int _tmp;
        // The boolean columns are read with getInt and no isNull test, which matches the insert:
        // it writes 1 or 0 there every time.
        _tmp = _cursor.getInt(_cursorIndexOfDoubleBattery);
        _tmpDoubleBattery = _tmp != 0;
        _item.setDoubleBattery(_tmpDoubleBattery);
        final boolean _tmpIsSupportNoise;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSupportNoise);
        _tmpIsSupportNoise = _tmp_1 != 0;
        _item.setIsSupportNoise(_tmpIsSupportNoise);
        final boolean _tmpIsSupportSimpleNoise;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSupportSimpleNoise);
        _tmpIsSupportSimpleNoise = _tmp_2 != 0;
        _item.setIsSupportSimpleNoise(_tmpIsSupportSimpleNoise);
        final String _tmpSubscript;
        if (_cursor.isNull(_cursorIndexOfSubscript)) {
          _tmpSubscript = null;
        } else {
          _tmpSubscript = _cursor.getString(_cursorIndexOfSubscript);
        }
        _item.setSubscript(_tmpSubscript);
        final String _tmpDeviceModel;
        if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
          _tmpDeviceModel = null;
        } else {
          _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
        }
        _item.setDeviceModel(_tmpDeviceModel);
        final String _tmpBtVersion;
        if (_cursor.isNull(_cursorIndexOfBtVersion)) {
          _tmpBtVersion = null;
        } else {
          _tmpBtVersion = _cursor.getString(_cursorIndexOfBtVersion);
        }
        _item.setBtVersion(_tmpBtVersion);
        final String _tmpDeviceVersion;
        if (_cursor.isNull(_cursorIndexOfDeviceVersion)) {
          _tmpDeviceVersion = null;
        } else {
          _tmpDeviceVersion = _cursor.getString(_cursorIndexOfDeviceVersion);
        }
        _item.setDeviceVersion(_tmpDeviceVersion);
        final boolean _tmpHaveClickedMusicFmTips;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHaveClickedMusicFmTips);
        _tmpHaveClickedMusicFmTips = _tmp_3 != 0;
        _item.setHaveClickedMusicFmTips(_tmpHaveClickedMusicFmTips);
        final int _tmpIsSupportFm;
        _tmpIsSupportFm = _cursor.getInt(_cursorIndexOfIsSupportFm);
        _item.setIsSupportFm(_tmpIsSupportFm);
        final int _tmpIsSupportWear;
        _tmpIsSupportWear = _cursor.getInt(_cursorIndexOfIsSupportWear);
        _item.setIsSupportWear(_tmpIsSupportWear);
        final int _tmpIsSupportHdRecord;
        _tmpIsSupportHdRecord = _cursor.getInt(_cursorIndexOfIsSupportHdRecord);
        _item.setIsSupportHdRecord(_tmpIsSupportHdRecord);
        final int _tmpIsShowAudioCenter;
        _tmpIsShowAudioCenter = _cursor.getInt(_cursorIndexOfIsShowAudioCenter);
        _item.setIsShowAudioCenter(_tmpIsShowAudioCenter);
        final int _tmpIsShowFendaRo;
        _tmpIsShowFendaRo = _cursor.getInt(_cursorIndexOfIsShowFendaRo);
        _item.setIsShowFendaRo(_tmpIsShowFendaRo);
        final int _tmpIsShowCallaLia;
        _tmpIsShowCallaLia = _cursor.getInt(_cursorIndexOfIsShowCallaLia);
        _item.setIsShowCallaLia(_tmpIsShowCallaLia);
        final int _tmpIsShowCallaLiaNew;
        _tmpIsShowCallaLiaNew = _cursor.getInt(_cursorIndexOfIsShowCallaLiaNew);
        _item.setIsShowCallaLiaNew(_tmpIsShowCallaLiaNew);
        final int _tmpIsShowPrileVo;
        _tmpIsShowPrileVo = _cursor.getInt(_cursorIndexOfIsShowPrileVo);
        _item.setIsShowPrileVo(_tmpIsShowPrileVo);
        final int _tmpIsShowLowLatency;
        _tmpIsShowLowLatency = _cursor.getInt(_cursorIndexOfIsShowLowLatency);
        _item.setIsShowLowLatency(_tmpIsShowLowLatency);
        final int _tmpIsShowLargeEarMode;
        _tmpIsShowLargeEarMode = _cursor.getInt(_cursorIndexOfIsShowLargeEarMode);
        _item.setIsShowLargeEarMode(_tmpIsShowLargeEarMode);
        final int _tmpIsShowCynoNo;
        _tmpIsShowCynoNo = _cursor.getInt(_cursorIndexOfIsShowCynoNo);
        _item.setIsShowCynoNo(_tmpIsShowCynoNo);
        final int _tmpIsShowMorningGreeting;
        _tmpIsShowMorningGreeting = _cursor.getInt(_cursorIndexOfIsShowMorningGreeting);
        _item.setIsShowMorningGreeting(_tmpIsShowMorningGreeting);
        final int _tmpIsShowShortAudio;
        _tmpIsShowShortAudio = _cursor.getInt(_cursorIndexOfIsShowShortAudio);
        _item.setIsShowShortAudio(_tmpIsShowShortAudio);
        final int _tmpIsShowPinchChat;
        _tmpIsShowPinchChat = _cursor.getInt(_cursorIndexOfIsShowPinchChat);
        _item.setIsShowPinchChat(_tmpIsShowPinchChat);
        final int _tmpIsShowSuperRemind;
        _tmpIsShowSuperRemind = _cursor.getInt(_cursorIndexOfIsShowSuperRemind);
        _item.setIsShowSuperRemind(_tmpIsShowSuperRemind);
        final int _tmpIsShowSmartGreeting;
        _tmpIsShowSmartGreeting = _cursor.getInt(_cursorIndexOfIsShowSmartGreeting);
        _item.setIsShowSmartGreeting(_tmpIsShowSmartGreeting);
        final int _tmpIsShowQuickRemind;
        _tmpIsShowQuickRemind = _cursor.getInt(_cursorIndexOfIsShowQuickRemind);
        _item.setIsShowQuickRemind(_tmpIsShowQuickRemind);
        final int _tmpIsShowSmartQuality;
        _tmpIsShowSmartQuality = _cursor.getInt(_cursorIndexOfIsShowSmartQuality);
        _item.setIsShowSmartQuality(_tmpIsShowSmartQuality);
        final int _tmpIsShowHDCall;
        _tmpIsShowHDCall = _cursor.getInt(_cursorIndexOfIsShowHDCall);
        _item.setIsShowHDCall(_tmpIsShowHDCall);
        final int _tmpIsShowHearing;
        _tmpIsShowHearing = _cursor.getInt(_cursorIndexOfIsShowHearing);
        _item.setIsShowHearing(_tmpIsShowHearing);
        final int _tmpIsShowTormeVan;
        _tmpIsShowTormeVan = _cursor.getInt(_cursorIndexOfIsShowTormeVan);
        _item.setIsShowTormeVan(_tmpIsShowTormeVan);
        final int _tmpIsSupportChargingTone;
        _tmpIsSupportChargingTone = _cursor.getInt(_cursorIndexOfIsSupportChargingTone);
        _item.setIsSupportChargingTone(_tmpIsSupportChargingTone);
        final int _tmpIsSupportPelviRex;
        _tmpIsSupportPelviRex = _cursor.getInt(_cursorIndexOfIsSupportPelviRex);
        _item.setIsSupportPelviRex(_tmpIsSupportPelviRex);
        final int _tmpIsSupportAdaptiveAudio;
        _tmpIsSupportAdaptiveAudio = _cursor.getInt(_cursorIndexOfIsSupportAdaptiveAudio);
        _item.setIsSupportAdaptiveAudio(_tmpIsSupportAdaptiveAudio);
        final int _tmpIsSupportVoiceAssistant;
        _tmpIsSupportVoiceAssistant = _cursor.getInt(_cursorIndexOfIsSupportVoiceAssistant);
        _item.setIsSupportVoiceAssistant(_tmpIsSupportVoiceAssistant);
        final int _tmpIsSupportHealthCervical;
        _tmpIsSupportHealthCervical = _cursor.getInt(_cursorIndexOfIsSupportHealthCervical);
        _item.setIsSupportHealthCervical(_tmpIsSupportHealthCervical);
        final int _tmpIsSupportDoryMarlin;
        _tmpIsSupportDoryMarlin = _cursor.getInt(_cursorIndexOfIsSupportDoryMarlin);
        _item.setIsSupportDoryMarlin(_tmpIsSupportDoryMarlin);
        final int _tmpIsSupportFaForm;
        _tmpIsSupportFaForm = _cursor.getInt(_cursorIndexOfIsSupportFaForm);
        _item.setIsSupportFaForm(_tmpIsSupportFaForm);
        final int _tmpIsSupportZendeDex;
        _tmpIsSupportZendeDex = _cursor.getInt(_cursorIndexOfIsSupportZendeDex);
        _item.setIsSupportZendeDex(_tmpIsSupportZendeDex);
        final int _tmpIsSupportJaldeNia;
        _tmpIsSupportJaldeNia = _cursor.getInt(_cursorIndexOfIsSupportJaldeNia);
        _item.setIsSupportJaldeNia(_tmpIsSupportJaldeNia);
        // Rows are appended in cursor order. For this unordered query, that is whatever order
        // SQLite produces.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DeviceMessage queryById(final long id) {
    // Selects rows whose _id equals the argument; the method maps at most one of them.
    final String _sql = "SELECT * FROM DEVICE_MESSAGE WHERE _id = ?";
    // Reserves one argument slot for the single `?`, which is then filled with the id at index 1
    // before the query runs. Slots are numbered from 1, like SQLite placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_NAME");
      final int _cursorIndexOfModifyName = CursorUtil.getColumnIndexOrThrow(_cursor, "MODIFY_NAME");
      final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_MAC");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "SN");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT_ID");
      final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "MODEL_ID");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "DEV_ID");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfMusicInfoInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "MUSIC_INFO_INSERT_TIME");
      final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "IMG_PATH");
      final int _cursorIndexOfLocalImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCAL_IMG_PATH");
      final int _cursorIndexOfSubModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "SUB_MODEL_ID");
      final int _cursorIndexOfDeviceSoftVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_SOFT_VERSION");
      final int _cursorIndexOfDoubleBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "DOUBLE_BATTERY");
      final int _cursorIndexOfIsSupportNoise = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_NOISE");
      final int _cursorIndexOfIsSupportSimpleNoise = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_SIMPLE_NOISE");
      final int _cursorIndexOfSubscript = CursorUtil.getColumnIndexOrThrow(_cursor, "SUBSCRIPT");
      final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_MODEL");
      final int _cursorIndexOfBtVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "BT_VERSION");
      final int _cursorIndexOfDeviceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_VERSION");
      final int _cursorIndexOfHaveClickedMusicFmTips = CursorUtil.getColumnIndexOrThrow(_cursor, "HAVE_CLICKED_MUSIC_FM_TIPS");
      final int _cursorIndexOfIsSupportFm = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_FM");
      final int _cursorIndexOfIsSupportWear = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_WEAR");
      final int _cursorIndexOfIsSupportHdRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_HD_RECORD");
      final int _cursorIndexOfIsShowAudioCenter = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_AUDIO_CENTER");
      final int _cursorIndexOfIsShowFendaRo = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_SMART_CALL_VOLUME");
      final int _cursorIndexOfIsShowCallaLia = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_BIG_VOLUME");
      final int _cursorIndexOfIsShowCallaLiaNew = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_BIG_VOLUME_NEW");
      final int _cursorIndexOfIsShowPrileVo = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_HEALTH_ALERTS");
      final int _cursorIndexOfIsShowLowLatency = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_LOW_LATENCY");
      final int _cursorIndexOfIsShowLargeEarMode = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_LARGE_EAR_MODE");
      final int _cursorIndexOfIsShowCynoNo = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_EQ_ADJUST");
      final int _cursorIndexOfIsShowMorningGreeting = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_MORNING_GREETING");
      final int _cursorIndexOfIsShowShortAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_SHORT_AUDIO");
      final int _cursorIndexOfIsShowPinchChat = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_PINCH_CHAT");
      final int _cursorIndexOfIsShowSuperRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_SUPER_REMIND");
      final int _cursorIndexOfIsShowSmartGreeting = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_SMART_GREETING");
      final int _cursorIndexOfIsShowQuickRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_QUICK_REMIND");
      final int _cursorIndexOfIsShowSmartQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_SMART_QUALITY");
      final int _cursorIndexOfIsShowHDCall = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_HDCALL");
      final int _cursorIndexOfIsShowHearing = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_HEARING");
      final int _cursorIndexOfIsShowTormeVan = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_VOICE_WAKEUP");
      final int _cursorIndexOfIsSupportChargingTone = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_CHARGING_TONE");
      final int _cursorIndexOfIsSupportPelviRex = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_HEAD_CONTROL");
      final int _cursorIndexOfIsSupportAdaptiveAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_ADAPTIVE_AUDIO");
      final int _cursorIndexOfIsSupportVoiceAssistant = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_VOICE_ASSISTANT");
      final int _cursorIndexOfIsSupportHealthCervical = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_HEALTH_CERVICAL");
      final int _cursorIndexOfIsSupportDoryMarlin = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_DORY_MARLIN");
      final int _cursorIndexOfIsSupportFaForm = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_FA_FORM");
      final int _cursorIndexOfIsSupportZendeDex = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_SPATIAL_AUDIO");
      final int _cursorIndexOfIsSupportJaldeNia = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_SMART_RECORD");
      final DeviceMessage _result;
      // moveToFirst is false when no row matched, which leads to the null branch. When it is true,
      // only that first row is mapped and any further rows are ignored. Example: queryById(42)
      // with no row 42 returns null, so callers must check for null before using the result.
      if (_cursor.moveToFirst()) {
        _result = new DeviceMessage();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        // The returned object carries the stored _id, so passing it back to insert overwrites the
        // same row through OR REPLACE and does not add a new one.
        _result.setId(_tmpId);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _result.setDeviceName(_tmpDeviceName);
        final String _tmpModifyName;
        if (_cursor.isNull(_cursorIndexOfModifyName)) {
          _tmpModifyName = null;
        } else {
          _tmpModifyName = _cursor.getString(_cursorIndexOfModifyName);
        }
        _result.setModifyName(_tmpModifyName);
        final String _tmpDeviceMac;
        if (_cursor.isNull(_cursorIndexOfDeviceMac)) {
          _tmpDeviceMac = null;
        } else {
          _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
        }
        _result.setDeviceMac(_tmpDeviceMac);
        final String _tmpSn;
        if (_cursor.isNull(_cursorIndexOfSn)) {
          _tmpSn = null;
        } else {
          _tmpSn = _cursor.getString(_cursorIndexOfSn);
        }
        _result.setSn(_tmpSn);
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        _result.setProductId(_tmpProductId);
        final String _tmpModelId;
        if (_cursor.isNull(_cursorIndexOfModelId)) {
          _tmpModelId = null;
        } else {
          _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
        }
        _result.setModelId(_tmpModelId);
        final String _tmpDevId;
        if (_cursor.isNull(_cursorIndexOfDevId)) {
          _tmpDevId = null;
        } else {
          _tmpDevId = _cursor.getString(_cursorIndexOfDevId);
        }
        _result.setDevId(_tmpDevId);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final long _tmpMusicInfoInsertTime;
        _tmpMusicInfoInsertTime = _cursor.getLong(_cursorIndexOfMusicInfoInsertTime);
        _result.setMusicInfoInsertTime(_tmpMusicInfoInsertTime);
        final String _tmpImgPath;
        if (_cursor.isNull(_cursorIndexOfImgPath)) {
          _tmpImgPath = null;
        } else {
          _tmpImgPath = _cursor.getString(_cursorIndexOfImgPath);
        }
        _result.setImgPath(_tmpImgPath);
        final String _tmpLocalImgPath;
        if (_cursor.isNull(_cursorIndexOfLocalImgPath)) {
          _tmpLocalImgPath = null;
        } else {
          _tmpLocalImgPath = _cursor.getString(_cursorIndexOfLocalImgPath);
        }
        _result.setLocalImgPath(_tmpLocalImgPath);
        final String _tmpSubModelId;
        if (_cursor.isNull(_cursorIndexOfSubModelId)) {
          _tmpSubModelId = null;
        } else {
          _tmpSubModelId = _cursor.getString(_cursorIndexOfSubModelId);
        }
        _result.setSubModelId(_tmpSubModelId);
        final String _tmpDeviceSoftVersion;
        if (_cursor.isNull(_cursorIndexOfDeviceSoftVersion)) {
          _tmpDeviceSoftVersion = null;
        } else {
          _tmpDeviceSoftVersion = _cursor.getString(_cursorIndexOfDeviceSoftVersion);
        }
        _result.setDeviceSoftVersion(_tmpDeviceSoftVersion);
        final boolean _tmpDoubleBattery;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDoubleBattery);
        _tmpDoubleBattery = _tmp != 0;
        _result.setDoubleBattery(_tmpDoubleBattery);
        final boolean _tmpIsSupportNoise;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSupportNoise);
        _tmpIsSupportNoise = _tmp_1 != 0;
        _result.setIsSupportNoise(_tmpIsSupportNoise);
        final boolean _tmpIsSupportSimpleNoise;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSupportSimpleNoise);
        _tmpIsSupportSimpleNoise = _tmp_2 != 0;
        _result.setIsSupportSimpleNoise(_tmpIsSupportSimpleNoise);
        final String _tmpSubscript;
        if (_cursor.isNull(_cursorIndexOfSubscript)) {
          _tmpSubscript = null;
        } else {
          _tmpSubscript = _cursor.getString(_cursorIndexOfSubscript);
        }
        _result.setSubscript(_tmpSubscript);
        final String _tmpDeviceModel;
        if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
          _tmpDeviceModel = null;
        } else {
          _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
        }
        _result.setDeviceModel(_tmpDeviceModel);
        final String _tmpBtVersion;
        if (_cursor.isNull(_cursorIndexOfBtVersion)) {
          _tmpBtVersion = null;
        } else {
          _tmpBtVersion = _cursor.getString(_cursorIndexOfBtVersion);
        }
        _result.setBtVersion(_tmpBtVersion);
        final String _tmpDeviceVersion;
        if (_cursor.isNull(_cursorIndexOfDeviceVersion)) {
          _tmpDeviceVersion = null;
        } else {
          _tmpDeviceVersion = _cursor.getString(_cursorIndexOfDeviceVersion);
        }
        _result.setDeviceVersion(_tmpDeviceVersion);
        final boolean _tmpHaveClickedMusicFmTips;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHaveClickedMusicFmTips);
        _tmpHaveClickedMusicFmTips = _tmp_3 != 0;
        _result.setHaveClickedMusicFmTips(_tmpHaveClickedMusicFmTips);
        final int _tmpIsSupportFm;
        _tmpIsSupportFm = _cursor.getInt(_cursorIndexOfIsSupportFm);
        _result.setIsSupportFm(_tmpIsSupportFm);
        final int _tmpIsSupportWear;
        _tmpIsSupportWear = _cursor.getInt(_cursorIndexOfIsSupportWear);
        _result.setIsSupportWear(_tmpIsSupportWear);
        final int _tmpIsSupportHdRecord;
        _tmpIsSupportHdRecord = _cursor.getInt(_cursorIndexOfIsSupportHdRecord);
        _result.setIsSupportHdRecord(_tmpIsSupportHdRecord);
        final int _tmpIsShowAudioCenter;
        _tmpIsShowAudioCenter = _cursor.getInt(_cursorIndexOfIsShowAudioCenter);
        _result.setIsShowAudioCenter(_tmpIsShowAudioCenter);
        final int _tmpIsShowFendaRo;
        _tmpIsShowFendaRo = _cursor.getInt(_cursorIndexOfIsShowFendaRo);
        _result.setIsShowFendaRo(_tmpIsShowFendaRo);
        final int _tmpIsShowCallaLia;
        _tmpIsShowCallaLia = _cursor.getInt(_cursorIndexOfIsShowCallaLia);
        _result.setIsShowCallaLia(_tmpIsShowCallaLia);
        final int _tmpIsShowCallaLiaNew;
        _tmpIsShowCallaLiaNew = _cursor.getInt(_cursorIndexOfIsShowCallaLiaNew);
        _result.setIsShowCallaLiaNew(_tmpIsShowCallaLiaNew);
        final int _tmpIsShowPrileVo;
        _tmpIsShowPrileVo = _cursor.getInt(_cursorIndexOfIsShowPrileVo);
        _result.setIsShowPrileVo(_tmpIsShowPrileVo);
        final int _tmpIsShowLowLatency;
        _tmpIsShowLowLatency = _cursor.getInt(_cursorIndexOfIsShowLowLatency);
        _result.setIsShowLowLatency(_tmpIsShowLowLatency);
        final int _tmpIsShowLargeEarMode;
        _tmpIsShowLargeEarMode = _cursor.getInt(_cursorIndexOfIsShowLargeEarMode);
        _result.setIsShowLargeEarMode(_tmpIsShowLargeEarMode);
        final int _tmpIsShowCynoNo;
        _tmpIsShowCynoNo = _cursor.getInt(_cursorIndexOfIsShowCynoNo);
        _result.setIsShowCynoNo(_tmpIsShowCynoNo);
        final int _tmpIsShowMorningGreeting;
        _tmpIsShowMorningGreeting = _cursor.getInt(_cursorIndexOfIsShowMorningGreeting);
        _result.setIsShowMorningGreeting(_tmpIsShowMorningGreeting);
        final int _tmpIsShowShortAudio;
        _tmpIsShowShortAudio = _cursor.getInt(_cursorIndexOfIsShowShortAudio);
        _result.setIsShowShortAudio(_tmpIsShowShortAudio);
        final int _tmpIsShowPinchChat;
        _tmpIsShowPinchChat = _cursor.getInt(_cursorIndexOfIsShowPinchChat);
        _result.setIsShowPinchChat(_tmpIsShowPinchChat);
        final int _tmpIsShowSuperRemind;
        _tmpIsShowSuperRemind = _cursor.getInt(_cursorIndexOfIsShowSuperRemind);
        _result.setIsShowSuperRemind(_tmpIsShowSuperRemind);
        final int _tmpIsShowSmartGreeting;
        _tmpIsShowSmartGreeting = _cursor.getInt(_cursorIndexOfIsShowSmartGreeting);
        _result.setIsShowSmartGreeting(_tmpIsShowSmartGreeting);
        final int _tmpIsShowQuickRemind;
        _tmpIsShowQuickRemind = _cursor.getInt(_cursorIndexOfIsShowQuickRemind);
        _result.setIsShowQuickRemind(_tmpIsShowQuickRemind);
        final int _tmpIsShowSmartQuality;
        _tmpIsShowSmartQuality = _cursor.getInt(_cursorIndexOfIsShowSmartQuality);
        _result.setIsShowSmartQuality(_tmpIsShowSmartQuality);
        final int _tmpIsShowHDCall;
        _tmpIsShowHDCall = _cursor.getInt(_cursorIndexOfIsShowHDCall);
        _result.setIsShowHDCall(_tmpIsShowHDCall);
        final int _tmpIsShowHearing;
        _tmpIsShowHearing = _cursor.getInt(_cursorIndexOfIsShowHearing);
        _result.setIsShowHearing(_tmpIsShowHearing);
        final int _tmpIsShowTormeVan;
        _tmpIsShowTormeVan = _cursor.getInt(_cursorIndexOfIsShowTormeVan);
        _result.setIsShowTormeVan(_tmpIsShowTormeVan);
        final int _tmpIsSupportChargingTone;
        _tmpIsSupportChargingTone = _cursor.getInt(_cursorIndexOfIsSupportChargingTone);
        _result.setIsSupportChargingTone(_tmpIsSupportChargingTone);
        final int _tmpIsSupportPelviRex;
        _tmpIsSupportPelviRex = _cursor.getInt(_cursorIndexOfIsSupportPelviRex);
        _result.setIsSupportPelviRex(_tmpIsSupportPelviRex);
        final int _tmpIsSupportAdaptiveAudio;
        _tmpIsSupportAdaptiveAudio = _cursor.getInt(_cursorIndexOfIsSupportAdaptiveAudio);
        _result.setIsSupportAdaptiveAudio(_tmpIsSupportAdaptiveAudio);
        final int _tmpIsSupportVoiceAssistant;
        _tmpIsSupportVoiceAssistant = _cursor.getInt(_cursorIndexOfIsSupportVoiceAssistant);
        _result.setIsSupportVoiceAssistant(_tmpIsSupportVoiceAssistant);
        final int _tmpIsSupportHealthCervical;
        _tmpIsSupportHealthCervical = _cursor.getInt(_cursorIndexOfIsSupportHealthCervical);
        _result.setIsSupportHealthCervical(_tmpIsSupportHealthCervical);
        final int _tmpIsSupportDoryMarlin;
        _tmpIsSupportDoryMarlin = _cursor.getInt(_cursorIndexOfIsSupportDoryMarlin);
        _result.setIsSupportDoryMarlin(_tmpIsSupportDoryMarlin);
        final int _tmpIsSupportFaForm;
        _tmpIsSupportFaForm = _cursor.getInt(_cursorIndexOfIsSupportFaForm);
        _result.setIsSupportFaForm(_tmpIsSupportFaForm);
        final int _tmpIsSupportZendeDex;
        _tmpIsSupportZendeDex = _cursor.getInt(_cursorIndexOfIsSupportZendeDex);
        _result.setIsSupportZendeDex(_tmpIsSupportZendeDex);
        final int _tmpIsSupportJaldeNia;
        _tmpIsSupportJaldeNia = _cursor.getInt(_cursorIndexOfIsSupportJaldeNia);
        _result.setIsSupportJaldeNia(_tmpIsSupportJaldeNia);
      } else {
        // No matching row gives null, not an empty DeviceMessage.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DeviceMessage queryByMac(final String mac) {
    // Uses exact equality on DEVICE_MAC. Unless the column declares another collation, SQLite
    // compares text byte for byte, so letter case and separators must match exactly what insert
    // stored.
    final String _sql = "SELECT * FROM DEVICE_MESSAGE WHERE DEVICE_MAC = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null mac binds NULL, and `DEVICE_MAC = NULL` is never true in SQL. A null argument
    // therefore returns null, even when some rows have a NULL MAC.
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These are the same lookups as in the other readers. A missing column throws here, before
      // the cursor is even checked for a matching row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_NAME");
      final int _cursorIndexOfModifyName = CursorUtil.getColumnIndexOrThrow(_cursor, "MODIFY_NAME");
      final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_MAC");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "SN");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT_ID");
      final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "MODEL_ID");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "DEV_ID");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfMusicInfoInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "MUSIC_INFO_INSERT_TIME");
      final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "IMG_PATH");
      final int _cursorIndexOfLocalImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCAL_IMG_PATH");
      final int _cursorIndexOfSubModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "SUB_MODEL_ID");
      final int _cursorIndexOfDeviceSoftVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_SOFT_VERSION");
      final int _cursorIndexOfDoubleBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "DOUBLE_BATTERY");
      final int _cursorIndexOfIsSupportNoise = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_NOISE");
      final int _cursorIndexOfIsSupportSimpleNoise = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_SIMPLE_NOISE");
      final int _cursorIndexOfSubscript = CursorUtil.getColumnIndexOrThrow(_cursor, "SUBSCRIPT");
      final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_MODEL");
      final int _cursorIndexOfBtVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "BT_VERSION");
      final int _cursorIndexOfDeviceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_VERSION");
      final int _cursorIndexOfHaveClickedMusicFmTips = CursorUtil.getColumnIndexOrThrow(_cursor, "HAVE_CLICKED_MUSIC_FM_TIPS");
      final int _cursorIndexOfIsSupportFm = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_FM");
      final int _cursorIndexOfIsSupportWear = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_WEAR");
      final int _cursorIndexOfIsSupportHdRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_HD_RECORD");
      final int _cursorIndexOfIsShowAudioCenter = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_AUDIO_CENTER");
      final int _cursorIndexOfIsShowFendaRo = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_SMART_CALL_VOLUME");
      final int _cursorIndexOfIsShowCallaLia = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_BIG_VOLUME");
      final int _cursorIndexOfIsShowCallaLiaNew = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_BIG_VOLUME_NEW");
      final int _cursorIndexOfIsShowPrileVo = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_HEALTH_ALERTS");
      final int _cursorIndexOfIsShowLowLatency = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_LOW_LATENCY");
      final int _cursorIndexOfIsShowLargeEarMode = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_LARGE_EAR_MODE");
      final int _cursorIndexOfIsShowCynoNo = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_EQ_ADJUST");
      final int _cursorIndexOfIsShowMorningGreeting = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_MORNING_GREETING");
      final int _cursorIndexOfIsShowShortAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_SHORT_AUDIO");
      final int _cursorIndexOfIsShowPinchChat = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_PINCH_CHAT");
      final int _cursorIndexOfIsShowSuperRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_SUPER_REMIND");
      final int _cursorIndexOfIsShowSmartGreeting = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_SMART_GREETING");
      final int _cursorIndexOfIsShowQuickRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_QUICK_REMIND");
      final int _cursorIndexOfIsShowSmartQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_SMART_QUALITY");
      final int _cursorIndexOfIsShowHDCall = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_HDCALL");
      final int _cursorIndexOfIsShowHearing = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_HEARING");
      final int _cursorIndexOfIsShowTormeVan = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SHOW_VOICE_WAKEUP");
      final int _cursorIndexOfIsSupportChargingTone = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_CHARGING_TONE");
      final int _cursorIndexOfIsSupportPelviRex = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_HEAD_CONTROL");
      final int _cursorIndexOfIsSupportAdaptiveAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_ADAPTIVE_AUDIO");
      final int _cursorIndexOfIsSupportVoiceAssistant = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_VOICE_ASSISTANT");
      final int _cursorIndexOfIsSupportHealthCervical = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_HEALTH_CERVICAL");
      final int _cursorIndexOfIsSupportDoryMarlin = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_DORY_MARLIN");
      final int _cursorIndexOfIsSupportFaForm = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_FA_FORM");
      final int _cursorIndexOfIsSupportZendeDex = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_SPATIAL_AUDIO");
      final int _cursorIndexOfIsSupportJaldeNia = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SUPPORT_SMART_RECORD");
      final DeviceMessage _result;
      // When several rows share a MAC, only the first row the cursor gives is returned, and with
      // no ORDER BY, which row that is is not fixed. No match returns null.
      if (_cursor.moveToFirst()) {
        _result = new DeviceMessage();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _result.setDeviceName(_tmpDeviceName);
        final String _tmpModifyName;
        if (_cursor.isNull(_cursorIndexOfModifyName)) {
          _tmpModifyName = null;
        } else {
          _tmpModifyName = _cursor.getString(_cursorIndexOfModifyName);
        }
        _result.setModifyName(_tmpModifyName);
        final String _tmpDeviceMac;
        if (_cursor.isNull(_cursorIndexOfDeviceMac)) {
          _tmpDeviceMac = null;
        } else {
          _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
        }
        // Sets the stored MAC, which equals the argument under the comparison in the query.
        _result.setDeviceMac(_tmpDeviceMac);
        final String _tmpSn;
        if (_cursor.isNull(_cursorIndexOfSn)) {
          _tmpSn = null;
        } else {
          _tmpSn = _cursor.getString(_cursorIndexOfSn);
        }
        _result.setSn(_tmpSn);
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        _result.setProductId(_tmpProductId);
        final String _tmpModelId;
        if (_cursor.isNull(_cursorIndexOfModelId)) {
          _tmpModelId = null;
        } else {
          _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
        }
        _result.setModelId(_tmpModelId);
        final String _tmpDevId;
        if (_cursor.isNull(_cursorIndexOfDevId)) {
          _tmpDevId = null;
        } else {
          _tmpDevId = _cursor.getString(_cursorIndexOfDevId);
        }
        _result.setDevId(_tmpDevId);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final long _tmpMusicInfoInsertTime;
        _tmpMusicInfoInsertTime = _cursor.getLong(_cursorIndexOfMusicInfoInsertTime);
        _result.setMusicInfoInsertTime(_tmpMusicInfoInsertTime);
        final String _tmpImgPath;
        if (_cursor.isNull(_cursorIndexOfImgPath)) {
          _tmpImgPath = null;
        } else {
          _tmpImgPath = _cursor.getString(_cursorIndexOfImgPath);
        }
        _result.setImgPath(_tmpImgPath);
        final String _tmpLocalImgPath;
        if (_cursor.isNull(_cursorIndexOfLocalImgPath)) {
          _tmpLocalImgPath = null;
        } else {
          _tmpLocalImgPath = _cursor.getString(_cursorIndexOfLocalImgPath);
        }
        _result.setLocalImgPath(_tmpLocalImgPath);
        final String _tmpSubModelId;
        if (_cursor.isNull(_cursorIndexOfSubModelId)) {
          _tmpSubModelId = null;
        } else {
          _tmpSubModelId = _cursor.getString(_cursorIndexOfSubModelId);
        }
        _result.setSubModelId(_tmpSubModelId);
        final String _tmpDeviceSoftVersion;
        if (_cursor.isNull(_cursorIndexOfDeviceSoftVersion)) {
          _tmpDeviceSoftVersion = null;
        } else {
          _tmpDeviceSoftVersion = _cursor.getString(_cursorIndexOfDeviceSoftVersion);
        }
        _result.setDeviceSoftVersion(_tmpDeviceSoftVersion);
        final boolean _tmpDoubleBattery;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDoubleBattery);
        _tmpDoubleBattery = _tmp != 0;
        _result.setDoubleBattery(_tmpDoubleBattery);
        final boolean _tmpIsSupportNoise;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSupportNoise);
        _tmpIsSupportNoise = _tmp_1 != 0;
        _result.setIsSupportNoise(_tmpIsSupportNoise);
        final boolean _tmpIsSupportSimpleNoise;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSupportSimpleNoise);
        _tmpIsSupportSimpleNoise = _tmp_2 != 0;
        _result.setIsSupportSimpleNoise(_tmpIsSupportSimpleNoise);
        final String _tmpSubscript;
        if (_cursor.isNull(_cursorIndexOfSubscript)) {
          _tmpSubscript = null;
        } else {
          _tmpSubscript = _cursor.getString(_cursorIndexOfSubscript);
        }
        _result.setSubscript(_tmpSubscript);
        final String _tmpDeviceModel;
        if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
          _tmpDeviceModel = null;
        } else {
          _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
        }
        _result.setDeviceModel(_tmpDeviceModel);
        final String _tmpBtVersion;
        if (_cursor.isNull(_cursorIndexOfBtVersion)) {
          _tmpBtVersion = null;
        } else {
          _tmpBtVersion = _cursor.getString(_cursorIndexOfBtVersion);
        }
        _result.setBtVersion(_tmpBtVersion);
        final String _tmpDeviceVersion;
        if (_cursor.isNull(_cursorIndexOfDeviceVersion)) {
          _tmpDeviceVersion = null;
        } else {
          _tmpDeviceVersion = _cursor.getString(_cursorIndexOfDeviceVersion);
        }
        _result.setDeviceVersion(_tmpDeviceVersion);
        final boolean _tmpHaveClickedMusicFmTips;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHaveClickedMusicFmTips);
        _tmpHaveClickedMusicFmTips = _tmp_3 != 0;
        _result.setHaveClickedMusicFmTips(_tmpHaveClickedMusicFmTips);
        final int _tmpIsSupportFm;
        _tmpIsSupportFm = _cursor.getInt(_cursorIndexOfIsSupportFm);
        _result.setIsSupportFm(_tmpIsSupportFm);
        final int _tmpIsSupportWear;
        _tmpIsSupportWear = _cursor.getInt(_cursorIndexOfIsSupportWear);
        _result.setIsSupportWear(_tmpIsSupportWear);
        final int _tmpIsSupportHdRecord;
        _tmpIsSupportHdRecord = _cursor.getInt(_cursorIndexOfIsSupportHdRecord);
        _result.setIsSupportHdRecord(_tmpIsSupportHdRecord);
        final int _tmpIsShowAudioCenter;
        _tmpIsShowAudioCenter = _cursor.getInt(_cursorIndexOfIsShowAudioCenter);
        _result.setIsShowAudioCenter(_tmpIsShowAudioCenter);
        final int _tmpIsShowFendaRo;
        _tmpIsShowFendaRo = _cursor.getInt(_cursorIndexOfIsShowFendaRo);
        _result.setIsShowFendaRo(_tmpIsShowFendaRo);
        final int _tmpIsShowCallaLia;
        _tmpIsShowCallaLia = _cursor.getInt(_cursorIndexOfIsShowCallaLia);
        _result.setIsShowCallaLia(_tmpIsShowCallaLia);
        final int _tmpIsShowCallaLiaNew;
        _tmpIsShowCallaLiaNew = _cursor.getInt(_cursorIndexOfIsShowCallaLiaNew);
        _result.setIsShowCallaLiaNew(_tmpIsShowCallaLiaNew);
        final int _tmpIsShowPrileVo;
        _tmpIsShowPrileVo = _cursor.getInt(_cursorIndexOfIsShowPrileVo);
        _result.setIsShowPrileVo(_tmpIsShowPrileVo);
        final int _tmpIsShowLowLatency;
        _tmpIsShowLowLatency = _cursor.getInt(_cursorIndexOfIsShowLowLatency);
        _result.setIsShowLowLatency(_tmpIsShowLowLatency);
        final int _tmpIsShowLargeEarMode;
        _tmpIsShowLargeEarMode = _cursor.getInt(_cursorIndexOfIsShowLargeEarMode);
        _result.setIsShowLargeEarMode(_tmpIsShowLargeEarMode);
        final int _tmpIsShowCynoNo;
        _tmpIsShowCynoNo = _cursor.getInt(_cursorIndexOfIsShowCynoNo);
        _result.setIsShowCynoNo(_tmpIsShowCynoNo);
        final int _tmpIsShowMorningGreeting;
        _tmpIsShowMorningGreeting = _cursor.getInt(_cursorIndexOfIsShowMorningGreeting);
        _result.setIsShowMorningGreeting(_tmpIsShowMorningGreeting);
        final int _tmpIsShowShortAudio;
        _tmpIsShowShortAudio = _cursor.getInt(_cursorIndexOfIsShowShortAudio);
        _result.setIsShowShortAudio(_tmpIsShowShortAudio);
        final int _tmpIsShowPinchChat;
        _tmpIsShowPinchChat = _cursor.getInt(_cursorIndexOfIsShowPinchChat);
        _result.setIsShowPinchChat(_tmpIsShowPinchChat);
        final int _tmpIsShowSuperRemind;
        _tmpIsShowSuperRemind = _cursor.getInt(_cursorIndexOfIsShowSuperRemind);
        _result.setIsShowSuperRemind(_tmpIsShowSuperRemind);
        final int _tmpIsShowSmartGreeting;
        _tmpIsShowSmartGreeting = _cursor.getInt(_cursorIndexOfIsShowSmartGreeting);
        _result.setIsShowSmartGreeting(_tmpIsShowSmartGreeting);
        final int _tmpIsShowQuickRemind;
        _tmpIsShowQuickRemind = _cursor.getInt(_cursorIndexOfIsShowQuickRemind);
        _result.setIsShowQuickRemind(_tmpIsShowQuickRemind);
        final int _tmpIsShowSmartQuality;
        _tmpIsShowSmartQuality = _cursor.getInt(_cursorIndexOfIsShowSmartQuality);
        _result.setIsShowSmartQuality(_tmpIsShowSmartQuality);
        final int _tmpIsShowHDCall;
        _tmpIsShowHDCall = _cursor.getInt(_cursorIndexOfIsShowHDCall);
        _result.setIsShowHDCall(_tmpIsShowHDCall);
        final int _tmpIsShowHearing;
        _tmpIsShowHearing = _cursor.getInt(_cursorIndexOfIsShowHearing);
        _result.setIsShowHearing(_tmpIsShowHearing);
        final int _tmpIsShowTormeVan;
        _tmpIsShowTormeVan = _cursor.getInt(_cursorIndexOfIsShowTormeVan);
        _result.setIsShowTormeVan(_tmpIsShowTormeVan);
        final int _tmpIsSupportChargingTone;
        _tmpIsSupportChargingTone = _cursor.getInt(_cursorIndexOfIsSupportChargingTone);
        _result.setIsSupportChargingTone(_tmpIsSupportChargingTone);
        final int _tmpIsSupportPelviRex;
        _tmpIsSupportPelviRex = _cursor.getInt(_cursorIndexOfIsSupportPelviRex);
        _result.setIsSupportPelviRex(_tmpIsSupportPelviRex);
        final int _tmpIsSupportAdaptiveAudio;
        _tmpIsSupportAdaptiveAudio = _cursor.getInt(_cursorIndexOfIsSupportAdaptiveAudio);
        _result.setIsSupportAdaptiveAudio(_tmpIsSupportAdaptiveAudio);
        final int _tmpIsSupportVoiceAssistant;
        _tmpIsSupportVoiceAssistant = _cursor.getInt(_cursorIndexOfIsSupportVoiceAssistant);
        _result.setIsSupportVoiceAssistant(_tmpIsSupportVoiceAssistant);
        final int _tmpIsSupportHealthCervical;
        _tmpIsSupportHealthCervical = _cursor.getInt(_cursorIndexOfIsSupportHealthCervical);
        _result.setIsSupportHealthCervical(_tmpIsSupportHealthCervical);
        final int _tmpIsSupportDoryMarlin;
        _tmpIsSupportDoryMarlin = _cursor.getInt(_cursorIndexOfIsSupportDoryMarlin);
        _result.setIsSupportDoryMarlin(_tmpIsSupportDoryMarlin);
        final int _tmpIsSupportFaForm;
        _tmpIsSupportFaForm = _cursor.getInt(_cursorIndexOfIsSupportFaForm);
        _result.setIsSupportFaForm(_tmpIsSupportFaForm);
        final int _tmpIsSupportZendeDex;
        _tmpIsSupportZendeDex = _cursor.getInt(_cursorIndexOfIsSupportZendeDex);
        _result.setIsSupportZendeDex(_tmpIsSupportZendeDex);
        final int _tmpIsSupportJaldeNia;
        _tmpIsSupportJaldeNia = _cursor.getInt(_cursorIndexOfIsSupportJaldeNia);
        _result.setIsSupportJaldeNia(_tmpIsSupportJaldeNia);
      } else {
        _result = null;
      }
      // Returns either the single mapped row or null. The finally block still closes the cursor
      // and releases the pooled query first.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
