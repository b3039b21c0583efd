/*
 * Runs the insert, query and delete statements on t_action_log, taking a writable or readable
 * database from the helper for each call; the table and column names come from ActionLogHelper.
 */
package com.huawei.audiodevicekit.datarouter.exporterbase.actionlog;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Reads and writes the action logs
 */
public class ActionLogDao {
    private final SQLiteOpenHelper helper;

    /**
     * Package-private: code outside this package reaches the DAO through ActionLogDatabase.
     */
    ActionLogDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public long insert(ActionLog log) {
        ContentValues values = new ContentValues();
        values.put(ActionLogHelper.COLUMN_REQUEST_ID, log.getRequestId());
        values.put(ActionLogHelper.COLUMN_TIMESTAMP, log.getTimestamp());
        values.put(ActionLogHelper.COLUMN_URI, log.getUri());
        values.put(ActionLogHelper.COLUMN_ACTION, log.getAction());
        values.put(ActionLogHelper.COLUMN_RESULT, log.getResult());
        values.put(ActionLogHelper.COLUMN_MESSAGE, log.getMessage());
        // Returns the new row id, or -1 if SQLite could not insert the row.
        return helper.getWritableDatabase().insert(ActionLogHelper.TABLE, null, values);
    }

    /**
     * The logs of a request, ordered by the given column
     */
    public Cursor query(String requestId, String orderBy) {
        SQLiteDatabase database = helper.getReadableDatabase();
        // The request id is bound as an argument, while orderBy goes into the SQL as written; a
        // null orderBy leaves the order unset. The caller must close the returned cursor.
        return database.query(ActionLogHelper.TABLE, null, ActionLogHelper.COLUMN_REQUEST_ID + " = ?",
            new String[] {requestId}, null, null, orderBy);
    }

    /**
     * Removes the logs older than the given time
     */
    public int deleteBefore(long timestamp) {
        // Strictly older: with timestamp 1000, a log at 999 is removed and one at 1000 stays.
        // Returns the number of rows removed.
        return helper.getWritableDatabase().delete(ActionLogHelper.TABLE, ActionLogHelper.COLUMN_TIMESTAMP + " < ?",
            new String[] {String.valueOf(timestamp)});
    }
}
