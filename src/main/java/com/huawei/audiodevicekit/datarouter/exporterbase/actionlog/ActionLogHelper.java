/*
 * Holds the table and column names shared by the action log DAO and database. It builds ActionLog
 * objects from a request's URI and outcome, reads them back from a cursor, and makes and parses
 * the content URI through which a client reads the logs of one request id.
 */
package com.huawei.audiodevicekit.datarouter.exporterbase.actionlog;

import android.database.Cursor;
import android.net.Uri;

import com.huawei.audiodevicekit.datarouter.base.DataAuthority;
import com.huawei.audiodevicekit.datarouter.base.RoutingResult;
import com.huawei.audiodevicekit.datarouter.base.permission.Action;
import com.huawei.audiodevicekit.datarouter.exporterbase.handler.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds action logs, and the URI by which a client reads the logs of its request
 */
public final class ActionLogHelper {
    public static final String TABLE = "t_action_log";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_REQUEST_ID = "requestId";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_URI = "uri";
    public static final String COLUMN_ACTION = "action";
    public static final String COLUMN_RESULT = "result";
    public static final String COLUMN_MESSAGE = "message";

    /**
     * Path of the action log URI
     */
    public static final String PATH = "/datarouter_action_log";

    private ActionLogHelper() {
    }

    public static Uri generateUri(DataAuthority authority, String requestId) {
        // With package a.b and request id 42, this gives the content scheme, host a.b, the PATH
        // path, and a query of the REQUEST_ID key set to 42; the id goes in without encoding.
        return Uri.parse("content://" + authority.getPackageName() + PATH + "?" + Request.REQUEST_ID + "="
            + requestId);
    }

    public static boolean isActionLogUri(Uri uri) {
        // Compares the whole path, so a trailing slash or an extra segment does not match.
        return uri != null && PATH.equals(uri.getPath());
    }

    public static String requestId(Uri uri) {
        // Opaque URIs get null up front because Uri.getQueryParameter throws on them; a missing
        // parameter also gives null.
        return uri == null || uri.isOpaque() ? null : uri.getQueryParameter(Request.REQUEST_ID);
    }

    public static ActionLog build(Uri uri, Action action, RoutingResult result, String message) {
        ActionLog log = new ActionLog();
        log.setRequestId(requestId(uri));
        // The log time is taken here, not passed in.
        log.setTimestamp(System.currentTimeMillis());
        log.setUri(uri == null ? null : uri.toString());
        log.setAction(action == null ? null : action.name());
        log.setResult(result == null ? null : result.name());
        log.setMessage(message);
        return log;
    }

    /**
     * Reads from the cursor's current position to its end and leaves it open; a null cursor gives
     * an empty list that cannot be modified.
     */
    public static List<ActionLog> fromCursor(Cursor cursor) {
        if (cursor == null) {
            return Collections.emptyList();
        }
        List<ActionLog> logs = new ArrayList<>();
        while (cursor.moveToNext()) {
            ActionLog log = new ActionLog();
            // getColumnIndexOrThrow throws if a column is missing, so the cursor must come from a
            // query over all columns, such as ActionLogDao.query.
            log.setId(cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_ID)));
            log.setRequestId(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_REQUEST_ID)));
            log.setTimestamp(cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_TIMESTAMP)));
            log.setUri(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_URI)));
            log.setAction(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_ACTION)));
            log.setResult(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_RESULT)));
            log.setMessage(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_MESSAGE)));
            logs.add(log);
        }
        return logs;
    }
}
