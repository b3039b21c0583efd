/*
 * Handles provider queries, answering action log URIs straight from the action log database and
 * sending every other URI through the inherited execute; errors yield a null cursor, and queries
 * never report a change.
 */
package com.huawei.audiodevicekit.datarouter.exporter.contentprovider.server.action;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.huawei.audiodevicekit.datarouter.base.DataRoutingException;
import com.huawei.audiodevicekit.datarouter.base.permission.Action;
import com.huawei.audiodevicekit.datarouter.exporterbase.actionlog.ActionLog;
import com.huawei.audiodevicekit.datarouter.exporterbase.actionlog.ActionLogDatabase;
import com.huawei.audiodevicekit.datarouter.exporterbase.actionlog.ActionLogHelper;
import com.huawei.audiodevicekit.datarouter.exporterbase.handler.Request;

public abstract class QueryAction extends ProviderActionHandler<Cursor> {

    public Action action() {
        return Action.QUERY;
    }

    @Override
    public boolean notifyChange(Request request, Cursor result) {
        return false;
    }

    @Override
    public Cursor onDataRoutingException(Request request, DataRoutingException e) {
        return null;
    }

    @Override
    public Cursor onUnexpectedException(Request request, Exception e) {
        return null;
    }

    @Override
    public Cursor execute(Context context, Uri uri, String callingPackage) {
        // Action log URIs never reach the inherited execute, so none of its routing applies. The
        // request id taken from the URI selects the rows, and the column name "timestamp" is
        // passed to the DAO query.
        if (ActionLogHelper.isActionLogUri(uri)) {
            String requestId = ActionLogHelper.requestId(uri);

            Cursor cursor = ActionLogDatabase.getInstance(context)
                    .actionLogDao()
                    .query(requestId, "timestamp");
            consoleLog(requestId, ActionLog.class, "query action log, size: %d", cursor.getCount());
            return cursor;
        }
        return super.execute(context, uri, callingPackage);
    }
}
