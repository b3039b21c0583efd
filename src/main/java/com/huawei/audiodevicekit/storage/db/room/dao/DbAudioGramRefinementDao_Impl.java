/*
 * Persists DbAudioGramRefinement records in the DB_AUDIOGRAM_REFINEMENT table through Room. Entity
 * adapters and shared statements are built once in the constructor from the given RoomDatabase and
 * reused by the write methods. Each read method borrows a pooled query, maps cursor rows onto new
 * entities and returns them. Each write runs in its own transaction that is marked successful only
 * after its statement completes, so a thrown exception commits nothing. Every data method asserts
 * it is not in a suspending transaction before running SQL, and releases any statement or cursor
 * it borrows in a finally block. The ten columns are bound and read in one fixed order: ID,
 * CLOUD_ID, USER_INFO_ID, AUDIOGRAM_ID, PRODUCT_ID, MODEL_ID, REFINEMENT, VERSION, CREATE_TIME,
 * UPDATE_TIME.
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

import com.huawei.audiodevicekit.storage.db.room.table.DbAudioGramRefinement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the abstract DbAudioGramRefinementDao against one RoomDatabase, keeping its compiled
 * statements in fields so later calls on the same instance reuse them instead of compiling SQL
 * again.
 */
@SuppressWarnings("unchecked")
public final class DbAudioGramRefinementDao_Impl extends DbAudioGramRefinementDao {
    /**
     * Database that every statement runs against and whose transaction calls bracket each write.
     */
    private final RoomDatabase db;

    /**
     * Adapter for single and batch inserts. Its statement uses OR REPLACE, so an insert that
     * conflicts with an existing row on a unique constraint replaces that row instead of failing.
     */
    private final EntityInsertionAdapter<DbAudioGramRefinement> insertionAdapter;

    /**
     * Adapter that deletes by primary key; of the entity passed in, only its id is read.
     */
    private final EntityDeletionOrUpdateAdapter<DbAudioGramRefinement> deletionAdapter;

    /**
     * Adapter that rewrites all ten columns of the row whose ID equals the entity's id.
     */
    private final EntityDeletionOrUpdateAdapter<DbAudioGramRefinement> updateAdapter;

    /**
     * Compiled delete-by-id statement, shared across calls; each acquire must be paired with a
     * release so the next caller can reuse it.
     */
    private final SharedSQLiteStatement deleteByIdStatement;

    /**
     * Compiled delete-by-cloud-id statement, under the same acquire and release rule as the one
     * above.
     */
    private final SharedSQLiteStatement deleteByCloudIdStatement;

    /**
     * Compiled statement that clears the table, under the same acquire and release rule.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Builds each adapter and statement against the given database. The SQL text is only supplied
     * through createQuery, so nothing is executed here.
     */
    public DbAudioGramRefinementDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<DbAudioGramRefinement>(db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL. An entity left with id 0 is
                // therefore inserted with ID NULL, while an id of 7 is written as 7 and, through
                // OR REPLACE, overwrites any row already keyed 7.
                return "INSERT OR REPLACE INTO `DB_AUDIOGRAM_REFINEMENT` (`ID`,`CLOUD_ID`,`USER_INFO_ID`,`AUDIOGRAM_ID`,`PRODUCT_ID`,`MODEL_ID`,`REFINEMENT`,`VERSION`,`CREATE_TIME`,`UPDATE_TIME`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DbAudioGramRefinement value) {
                // Parameter positions follow the column list in the query above. Reordering one
                // side without the other would write values into the wrong columns.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getCloudId());
                // Nullable text fields bind SQL NULL explicitly, since the statement's bindString
                // does not accept a null argument.
                if (value.getUserInfoId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserInfoId());
                }
                stmt.bindLong(4, value.getAudiogramId());
                if (value.getProductId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getProductId());
                }
                if (value.getModelId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getModelId());
                }
                if (value.getRefinement() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getRefinement());
                }
                stmt.bindLong(8, value.getVersion());
                stmt.bindLong(9, value.getCreateTime());
                stmt.bindLong(10, value.getUpdateTime());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DbAudioGramRefinement>(db) {
            @Override
            public String createQuery() {
                // Deletion matches the primary key alone, so other fields of the passed entity can
                // differ from the stored row without changing which row is removed.
                return "DELETE FROM `DB_AUDIOGRAM_REFINEMENT` WHERE `ID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DbAudioGramRefinement value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DbAudioGramRefinement>(db) {
            @Override
            public String createQuery() {
                // OR REPLACE means that if the new values collide with another row on a unique
                // constraint, that other row is deleted so this update can proceed.
                return "UPDATE OR REPLACE `DB_AUDIOGRAM_REFINEMENT` SET `ID` = ?,`CLOUD_ID` = ?,`USER_INFO_ID` = ?,`AUDIOGRAM_ID` = ?,`PRODUCT_ID` = ?,`MODEL_ID` = ?,`REFINEMENT` = ?,`VERSION` = ?,`CREATE_TIME` = ?,`UPDATE_TIME` = ? WHERE `ID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DbAudioGramRefinement value) {
                // ID is set to the same value it is matched on at position 11, so the row keeps
                // its key. Positions 1 to 10 mirror the insert binding.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getCloudId());
                if (value.getUserInfoId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserInfoId());
                }
                stmt.bindLong(4, value.getAudiogramId());
                if (value.getProductId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getProductId());
                }
                if (value.getModelId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getModelId());
                }
                if (value.getRefinement() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getRefinement());
                }
                stmt.bindLong(8, value.getVersion());
                stmt.bindLong(9, value.getCreateTime());
                stmt.bindLong(10, value.getUpdateTime());
                // Fills the WHERE placeholder. If no row has this id, nothing is updated and no
                // error is raised.
                stmt.bindLong(11, value.getId());
            }
        };
        // Takes a raw id instead of an entity, so callers can delete without first loading the
        // row.
        this.deleteByIdStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM DB_AUDIOGRAM_REFINEMENT WHERE ID = ?";
            }
        };
        this.deleteByCloudIdStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // If NULL is bound here, the comparison is unknown for every row, so no row is
                // deleted.
                return "DELETE FROM DB_AUDIOGRAM_REFINEMENT WHERE CLOUD_ID = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row in the table is removed.
                return "DELETE FROM DB_AUDIOGRAM_REFINEMENT";
            }
        };
    }

    /**
     * Lists the type converters this DAO needs. The list is empty because every column maps to a
     * long, int or String that SQLite stores directly.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insert(final DbAudioGramRefinement entity) {
        // Throws if the calling thread is inside a suspending transaction, where a blocking call
        // like this one is not allowed.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            final long _result = this.insertionAdapter.insertAndReturnId(entity);
            // Marking success before endTransaction is what makes the insert commit. If
            // insertAndReturnId throws, this line is skipped and endTransaction rolls the insert
            // back.
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on both the success and the failure path, closing the transaction begun above.
            this.db.endTransaction();
        }
    }

    @Override
    public List<Long> insertList(final List<DbAudioGramRefinement> list) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Runs the shared insert statement once per element, rebinding all ten parameters each
            // time.
            final List<Long> _result = this.insertionAdapter.insertAndReturnIdsList(list);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void delete(final DbAudioGramRefinement entity) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.deletionAdapter.handle(entity);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void deleteList(final List<DbAudioGramRefinement> list) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.deletionAdapter.handleMultiple(list);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void update(final DbAudioGramRefinement entity) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Binds the entity's fields and runs the UPDATE once. The changed-row count it
            // computes is not passed back to the caller.
            this.updateAdapter.handle(entity);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void updateList(final List<DbAudioGramRefinement> list) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.updateAdapter.handleMultiple(list);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void deleteById(final long id) {
        this.db.assertNotSuspendingTransaction();
        // The shared statement is acquired and bound before the transaction opens. Binding only
        // sets a parameter and runs no SQL.
        final SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
        _stmt.bindLong(1, id);
        this.db.beginTransaction();
        try {
            // The number of deleted rows is discarded, so callers cannot tell whether the id
            // existed.
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            // Released after endTransaction on every path, so a failing delete does not keep the
            // shared statement from being reused.
            this.deleteByIdStatement.release(_stmt);
        }
    }

    @Override
    public void deleteByCloudId(final String cloudId) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteByCloudIdStatement.acquire();
        if (cloudId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, cloudId);
        }
        this.db.beginTransaction();
        try {
            // Several rows can share a cloud id, and all of them are removed in this single
            // statement.
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteByCloudIdStatement.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public DbAudioGramRefinement queryById(final long id) {
        final String _sql = "SELECT * FROM DB_AUDIOGRAM_REFINEMENT WHERE ID = ?";
        // Borrows a pooled query object sized for one argument. It must go back to the pool after
        // use, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // The assertion comes after binding but before the query, the first point at which the
        // database is used.
        this.db.assertNotSuspendingTransaction();
        // Runs the query on this database without copying the cursor and without a cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Column positions are resolved by name once, before any row is read.
            // getColumnIndexOrThrow fails if the result lacks one of these columns.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD_ID");
            final int _cursorIndexOfUserInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_INFO_ID");
            final int _cursorIndexOfAudiogramId = CursorUtil.getColumnIndexOrThrow(_cursor, "AUDIOGRAM_ID");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT_ID");
            final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "MODEL_ID");
            final int _cursorIndexOfRefinement = CursorUtil.getColumnIndexOrThrow(_cursor, "REFINEMENT");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "VERSION");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
            final DbAudioGramRefinement _result;
            // Only the first row is read. ID is the lookup key, so at most one row is expected; an
            // empty result leads to the null branch below.
            if (_cursor.moveToFirst()) {
                _result = new DbAudioGramRefinement();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
                final long _tmpCloudId;
                _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
                _result.setCloudId(_tmpCloudId);
                final String _tmpUserInfoId;
                // Text columns are checked with isNull, so a stored NULL comes back as a Java null
                // instead of being read through getString.
                if (_cursor.isNull(_cursorIndexOfUserInfoId)) {
                    _tmpUserInfoId = null;
                } else {
                    _tmpUserInfoId = _cursor.getString(_cursorIndexOfUserInfoId);
                }
                _result.setUserInfoId(_tmpUserInfoId);
                final long _tmpAudiogramId;
                _tmpAudiogramId = _cursor.getLong(_cursorIndexOfAudiogramId);
                _result.setAudiogramId(_tmpAudiogramId);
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
                final String _tmpRefinement;
                if (_cursor.isNull(_cursorIndexOfRefinement)) {
                    _tmpRefinement = null;
                } else {
                    _tmpRefinement = _cursor.getString(_cursorIndexOfRefinement);
                }
                _result.setRefinement(_tmpRefinement);
                final int _tmpVersion;
                // VERSION is read with getInt, while the other numeric columns are read with
                // getLong.
                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                _result.setVersion(_tmpVersion);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _result.setCreateTime(_tmpCreateTime);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _result.setUpdateTime(_tmpUpdateTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query returned to the pool even if mapping throws, so
            // neither is left open.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public DbAudioGramRefinement queryByCloudId(final String cloudId) {
        final String _sql = "SELECT * FROM DB_AUDIOGRAM_REFINEMENT WHERE CLOUD_ID = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null argument must go through bindNull, because the string binding is only for
        // non-null text.
        if (cloudId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cloudId);
        }
        this.db.assertNotSuspendingTransaction();
        // As in the id lookup, no cancellation signal is passed and the cursor is used directly.
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD_ID");
            final int _cursorIndexOfUserInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_INFO_ID");
            final int _cursorIndexOfAudiogramId = CursorUtil.getColumnIndexOrThrow(_cursor, "AUDIOGRAM_ID");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT_ID");
            final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "MODEL_ID");
            final int _cursorIndexOfRefinement = CursorUtil.getColumnIndexOrThrow(_cursor, "REFINEMENT");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "VERSION");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
            final DbAudioGramRefinement _result;
            // moveToFirst returns false on an empty cursor, which leads to the null result below.
            if (_cursor.moveToFirst()) {
                _result = new DbAudioGramRefinement();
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
                final long _tmpAudiogramId;
                _tmpAudiogramId = _cursor.getLong(_cursorIndexOfAudiogramId);
                _result.setAudiogramId(_tmpAudiogramId);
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
                final String _tmpRefinement;
                if (_cursor.isNull(_cursorIndexOfRefinement)) {
                    _tmpRefinement = null;
                } else {
                    _tmpRefinement = _cursor.getString(_cursorIndexOfRefinement);
                }
                _result.setRefinement(_tmpRefinement);
                final int _tmpVersion;
                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                _result.setVersion(_tmpVersion);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _result.setCreateTime(_tmpCreateTime);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _result.setUpdateTime(_tmpUpdateTime);
            } else {
                _result = null;
            }
            // The returned entity is newly built here and shares no state with the cursor, which
            // is closed right after.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<DbAudioGramRefinement> queryByAudioGramId(final long audiogramId) {
        final String _sql = "SELECT * FROM DB_AUDIOGRAM_REFINEMENT WHERE AUDIOGRAM_ID = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, audiogramId);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD_ID");
            final int _cursorIndexOfUserInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_INFO_ID");
            final int _cursorIndexOfAudiogramId = CursorUtil.getColumnIndexOrThrow(_cursor, "AUDIOGRAM_ID");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT_ID");
            final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "MODEL_ID");
            final int _cursorIndexOfRefinement = CursorUtil.getColumnIndexOrThrow(_cursor, "REFINEMENT");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "VERSION");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
            // Presizing with getCount avoids regrowth: with 3 matching rows the list starts at
            // capacity 3 and ends with 3 entries.
            final List<DbAudioGramRefinement> _result = new ArrayList<DbAudioGramRefinement>(_cursor.getCount());
            // A fresh cursor sits before its first row, so moveToNext visits each row once and
            // skips the loop entirely when the cursor is empty.
            while (_cursor.moveToNext()) {
                final DbAudioGramRefinement _item;
                // A new entity is built per row, so the elements of the returned list share no
                // state.
                _item = new DbAudioGramRefinement();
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
                final long _tmpAudiogramId;
                _tmpAudiogramId = _cursor.getLong(_cursorIndexOfAudiogramId);
                _item.setAudiogramId(_tmpAudiogramId);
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
                final String _tmpRefinement;
                if (_cursor.isNull(_cursorIndexOfRefinement)) {
                    _tmpRefinement = null;
                } else {
                    _tmpRefinement = _cursor.getString(_cursorIndexOfRefinement);
                }
                _item.setRefinement(_tmpRefinement);
                final int _tmpVersion;
                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                _item.setVersion(_tmpVersion);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.setCreateTime(_tmpCreateTime);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.setUpdateTime(_tmpUpdateTime);
                // Added only after all ten fields are set, so no partly filled entity reaches the
                // list.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The list is built before the cursor closes, so the caller never holds a reference
            // into the cursor.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<DbAudioGramRefinement> queryAll() {
        final String _sql = "SELECT * FROM DB_AUDIOGRAM_REFINEMENT";
        // Zero arguments, because the SQL has no placeholders and nothing is bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD_ID");
            final int _cursorIndexOfUserInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_INFO_ID");
            final int _cursorIndexOfAudiogramId = CursorUtil.getColumnIndexOrThrow(_cursor, "AUDIOGRAM_ID");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT_ID");
            final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "MODEL_ID");
            final int _cursorIndexOfRefinement = CursorUtil.getColumnIndexOrThrow(_cursor, "REFINEMENT");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "VERSION");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
            // Sized to the table's current row count; an empty table gives an empty list.
            final List<DbAudioGramRefinement> _result = new ArrayList<DbAudioGramRefinement>(_cursor.getCount());
            // Same row-by-row mapping as the audiogram query, with no filter applied.
            while (_cursor.moveToNext()) {
                final DbAudioGramRefinement _item;
                _item = new DbAudioGramRefinement();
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
                final long _tmpAudiogramId;
                _tmpAudiogramId = _cursor.getLong(_cursorIndexOfAudiogramId);
                _item.setAudiogramId(_tmpAudiogramId);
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
                final String _tmpRefinement;
                if (_cursor.isNull(_cursorIndexOfRefinement)) {
                    _tmpRefinement = null;
                } else {
                    _tmpRefinement = _cursor.getString(_cursorIndexOfRefinement);
                }
                _item.setRefinement(_tmpRefinement);
                final int _tmpVersion;
                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                _item.setVersion(_tmpVersion);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.setCreateTime(_tmpCreateTime);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.setUpdateTime(_tmpUpdateTime);
                _result.add(_item);
            }
            // Rows come back in whatever order SQLite yields them, since the query has no ORDER
            // BY.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<DbAudioGramRefinement> queryAllByUserId(final String userInfoId) {
        final String _sql = "SELECT * FROM DB_AUDIOGRAM_REFINEMENT WHERE USER_INFO_ID = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userInfoId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userInfoId);
        }
        // Asserted only once binding is done, right before the query reaches the database.
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOUD_ID");
            final int _cursorIndexOfUserInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_INFO_ID");
            final int _cursorIndexOfAudiogramId = CursorUtil.getColumnIndexOrThrow(_cursor, "AUDIOGRAM_ID");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT_ID");
            final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "MODEL_ID");
            final int _cursorIndexOfRefinement = CursorUtil.getColumnIndexOrThrow(_cursor, "REFINEMENT");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "VERSION");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
            // Presized to the number of matching rows, so no resizing happens while it is filled.
            final List<DbAudioGramRefinement> _result = new ArrayList<DbAudioGramRefinement>(_cursor.getCount());
            // Each matching row becomes one entity, read with the same null checks on text columns
            // as the other queries.
            while (_cursor.moveToNext()) {
                final DbAudioGramRefinement _item;
                _item = new DbAudioGramRefinement();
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
                final long _tmpAudiogramId;
                _tmpAudiogramId = _cursor.getLong(_cursorIndexOfAudiogramId);
                _item.setAudiogramId(_tmpAudiogramId);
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
                final String _tmpRefinement;
                if (_cursor.isNull(_cursorIndexOfRefinement)) {
                    _tmpRefinement = null;
                } else {
                    _tmpRefinement = _cursor.getString(_cursorIndexOfRefinement);
                }
                _item.setRefinement(_tmpRefinement);
                final int _tmpVersion;
                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                _item.setVersion(_tmpVersion);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.setCreateTime(_tmpCreateTime);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.setUpdateTime(_tmpUpdateTime);
                _result.add(_item);
            }
            // Never null: with no matching rows the presized list is returned empty.
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query happen whether or not mapping
            // succeeded.
            _cursor.close();
            _statement.release();
        }
    }
}
