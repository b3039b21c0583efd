/*
 * Declares the calls a client makes on another app's exported data. They convert between cursors,
 * entities and content values, and insert, delete, query and update rows. Most operations come in
 * several forms: one built from an entity, one from a WhereClause, and one from a raw selection
 * string with its arguments. Every operation returns a ResultSet, which carries the request id,
 * the success flag and the provider's action logs along with the result itself.
 */
package com.huawei.audiodevicekit.datarouter.orm;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Reads and writes an exported data class through the content provider that exports it
 *
 * @param <T> the data class
 */
public interface DataRouterDao<T> {
    List<T> fromCursor(@NonNull Cursor cursor);

    ContentValues fromEntity(@NonNull T entity);

    WhereClause fromEntity(@NonNull T entity, boolean isSkipNull);

    ResultSet<Integer> insert(T entity);

    ResultSet<Integer> insert(ContentValues contentValues);

    ResultSet<Integer> delete(WhereClause whereClause);

    ResultSet<Integer> delete(String whereClause, String[] whereArgs);

    ResultSet<Integer> deleteByPrimary(@NonNull Object value);

    ResultSet<List<T>> query(T condition, String sortOrder);

    ResultSet<List<T>> queryAll(String sortOrder);

    ResultSet<T> queryByPrimaryKey(@NonNull Object id);

    ResultSet<List<T>> query(String[] projection, WhereClause where, String sortOrder);

    ResultSet<Cursor> query(String[] projection, String selection, String[] selectionArgs, String sortOrder);

    ResultSet<Integer> update(T entity);

    ResultSet<Integer> update(T entity, WhereClause where);

    ResultSet<Integer> update(ContentValues contentValues, String selection, String[] selectionArgs);
}
