package com.huawei.audiodevicekit.storage.db.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.huawei.audiodevicekit.storage.db.room.table.DbTranslateHistorica;

import java.util.List;

/**
 * Rows of DB_TRANSLATE_HISTORICA.
 */
@Dao
public abstract class DbTranslateHistoricaDao {
}
