/*
 * Builds SQL from a head such as "SELECT * FROM" plus the table, adds an optional WHERE clause
 * taken from Conditions, converts the bound values through RoomConvertersManager, and passes the
 * query to the abstract methods a subclass implements. Writes go around the subclass: insert and
 * inserts find the entity's database through DatabaseManager, turn each entity into ContentValues
 * by reading the fields named by columns(), and insert with replace on conflict. The static
 * helpers let a subclass run the raw UPDATE, DELETE and COUNT queries it receives.
 */
package com.huawei.audiodevicekit.datarouter.orm.room;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.huawei.audiodevicekit.datarouter.base.manager.database.RoomDao;
import com.huawei.audiodevicekit.datarouter.base.orm.Conditions;
import com.huawei.audiodevicekit.datarouter.manager.databaseproxy.DatabaseManager;
import com.huawei.audiodevicekit.datarouter.orm.Projections;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Clazz;
import com.huawei.audiodevicekit.kitutils.utils.ClassUtils;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Objects;

/**
 * Base of the generated DAOs: the generated part runs raw queries on one table; this part builds
 * them from conditions, with the values bound as arguments, and writes rows.
 *
 * @param <T> the entity
 */
public abstract class RoomDaoApi<T> implements RoomDao<T> {
    public abstract List<T> queries();

    public abstract T _query(SupportSQLiteQuery query);

    public abstract List<T> _queries(SupportSQLiteQuery query);

    public abstract int _delete(SupportSQLiteQuery query);

    public abstract long _count(SupportSQLiteQuery query);

    public abstract int _update(SupportSQLiteQuery query);

    public abstract void clear();

    public abstract String tableName();

    public abstract String[] columns();

    /**
     * Runs a DELETE or UPDATE built as a raw query on the database of a DAO implementation
     *
     * @return the number of rows changed
     */
    protected static int executeUpdateDelete(RoomDatabase database, SupportSQLiteQuery query) {
        // Compiling and then binding fills the ? placeholders of the SQL with the query's
        // arguments, in order.
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = database.compileStatement(query.getSql());
        query.bindTo(statement);
        // The transaction makes the statement all-or-nothing; endTransaction in finally rolls back
        // if executeUpdateDelete throws.
        database.beginTransaction();
        try {
            int count = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return count;
        } finally {
            database.endTransaction();
            try {
                statement.close();
            } catch (IOException ignored) {
                // the statement is released either way
            }
        }
    }

    /**
     * Runs a COUNT built as a raw query on the database of a DAO implementation
     */
    protected static long executeCount(RoomDatabase database, SupportSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        // try-with-resources closes the cursor; an empty result gives 0 instead of failing on
        // getLong.
        try (Cursor cursor = database.query(query)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        }
    }

    private static Object[] bind(Object[] args) {
        // Converting a clone leaves the array returned by the Conditions untouched; null arguments
        // stay null.
        return RoomConvertersManager.getInstance().convertArgs(args == null ? null : args.clone());
    }

    private SupportSQLiteQuery where(String head, Conditions conditions) {
        // Null conditions means no WHERE clause at all, so for example delete(null) removes every
        // row of the table.
        if (conditions == null) {
            return new SimpleSQLiteQuery(head);
        }
        // For example, conditions with sql "mac = ?" and args ["AA"] turn a query on t_device_info
        // into SELECT * FROM t_device_info WHERE mac = ?, with AA bound.
        return new SimpleSQLiteQuery(head + " WHERE " + conditions.sql(), bind(conditions.args()));
    }

    /**
     * The first row that matches, null when none does
     */
    public T query(Conditions conditions) {
        return _query(where("SELECT * FROM " + tableName(), conditions));
    }

    public List<T> queries(Conditions conditions) {
        return _queries(where("SELECT * FROM " + tableName(), conditions));
    }

    public long count(Conditions conditions) {
        return _count(where("SELECT COUNT(*) FROM " + tableName(), conditions));
    }

    public int delete(Conditions conditions) {
        return _delete(where("DELETE FROM " + tableName(), conditions));
    }

    /**
     * Sets the projections on the rows that match
     */
    public int update(Projections projections, Conditions conditions) {
        // SET comes before WHERE, so the projection args must come first; for example, SET a = ?,
        // b = ? WHERE c = ? takes args [a, b, c].
        String sql = "UPDATE " + tableName() + " SET " + projections.sql();
        Object[] args = bind(projections.args());
        if (conditions != null) {
            sql += " WHERE " + conditions.sql();
            args = ObjectUtils.concat(args, bind(conditions.args()));
        }
        return _update(new SimpleSQLiteQuery(sql, args));
    }

    /**
     * Writes the row, replacing the row with the same primary key
     */
    @Override
    public void insert(T data) {
        Objects.requireNonNull(data);
        // The entity's runtime class picks the database; a single insert runs without a
        // transaction of its own.
        writableDatabase(data.getClass()).insert(tableName(), SQLiteDatabase.CONFLICT_REPLACE, toValues(data));
    }

    @Override
    public void inserts(List<T> data) {
        // A null or empty list writes nothing and does not touch the database.
        if (ObjectUtils.isEmpty(data)) {
            return;
        }
        // The first item's class picks the database for the whole list, and one transaction means
        // either all rows are written or none.
        SupportSQLiteDatabase database = writableDatabase(data.get(0).getClass());
        database.beginTransaction();
        try {
            for (T item : data) {
                database.insert(tableName(), SQLiteDatabase.CONFLICT_REPLACE, toValues(item));
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    private SupportSQLiteDatabase writableDatabase(Class<?> entity) {
        // Throws NullPointerException when DatabaseManager has no database for the entity class.
        RoomDatabase database = Objects.requireNonNull(DatabaseManager.getInstance().findDatabase(entity));
        return database.getOpenHelper().getWritableDatabase();
    }

    /**
     * The values of the entity's columns, each converted as the database stores it
     */
    private ContentValues toValues(T data) {
        ContentValues values = new ContentValues();
        for (String column : columns()) {
            // A column with no matching field, or a null field value, is written as NULL.
            Field field = ClassUtils.findField(data.getClass(), column);
            Object value = field == null ? null : ClassUtils.get(data, field);
            // String, Number, Boolean and byte[] values are stored as they are; any other type
            // goes through the converter registered for its class.
            if (value != null && !(value instanceof String) && !(value instanceof Number)
                && !(value instanceof Boolean) && !(value instanceof byte[])) {
                value = RoomConvertersManager.getInstance().findConverters(Clazz.of(value.getClass())).apply(value);
            }
            putValue(values, column, value);
        }
        return values;
    }

    private static void putValue(ContentValues values, String column, Object value) {
        // Boolean becomes 1 or 0, integral types become long, other numbers such as Float or
        // Double become double, and anything else becomes its string form; for example, true gives
        // 1 and 3.5f gives 3.5.
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Long || value instanceof Integer || value instanceof Short
            || value instanceof Byte) {
            values.put(column, ((Number) value).longValue());
        } else if (value instanceof Number) {
            values.put(column, ((Number) value).doubleValue());
        } else if (value instanceof byte[]) {
            values.put(column, (byte[]) value);
        } else {
            values.put(column, String.valueOf(value));
        }
    }
}
