/*
 * Backs DbTranslateHistoricaDao, whose parent declares no queries. It only keeps the RoomDatabase
 * it is built with and reports that it needs no type converters.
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

import com.huawei.audiodevicekit.storage.db.room.table.DbTranslateHistorica;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-style implementation of DbTranslateHistoricaDao, written against room-runtime: each statement binds its values as parameters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DbTranslateHistoricaDao_Impl extends DbTranslateHistoricaDao {
  private final RoomDatabase __db;

  // No adapters or statements are built, because there are no operations to prepare.
  public DbTranslateHistoricaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Returns an empty list because no column here needs a Room type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
