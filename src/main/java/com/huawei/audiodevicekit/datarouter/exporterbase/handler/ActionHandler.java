package com.huawei.audiodevicekit.datarouter.exporterbase.handler;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.room.RoomDatabase;

import com.huawei.audiodevicekit.datarouter.base.DataRoutingException;
import com.huawei.audiodevicekit.datarouter.base.RoutingResult;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.DataRouterMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.MetaMatcher;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.manager.DatabaseMeta;
import com.huawei.audiodevicekit.datarouter.base.permission.Action;
import com.huawei.audiodevicekit.datarouter.exporterbase.actionlog.ActionLogDatabase;
import com.huawei.audiodevicekit.datarouter.exporterbase.actionlog.ActionLogHelper;
import com.huawei.audiodevicekit.datarouter.manager.databaseproxy.DatabaseManager;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

/**
 * Handles one kind of request to the exporter: routes the URI to its data class, does the action
 * on the table of that class, keeps an action log under the request id and reports failures
 * through the two exception hooks.
 *
 * @param <T> result type
 */
public interface ActionHandler<T> {
    String TAG = "DataRouter_ActionHandler";

    Action action();

    /**
     * Finds the data class of the URI
     */
    DataRouterMeta checkUri(Context context, Uri uri) throws DataRoutingException;

    boolean notifyChange(Request request, T result);

    T onDataRoutingException(Request request, DataRoutingException e);

    T onUnexpectedException(Request request, Exception e);

    default T execute(Context context, Uri uri, String callingPackage) {
        Request request = new Request(context, uri, callingPackage, action());
        try {
            request.setDataMeta(checkUri(context, uri));
            T result = handle(request);
            actionLog(request, RoutingResult.SUCCESS, null);
            if (notifyChange(request, result)) {
                context.getContentResolver().notifyChange(uri, null);
            }
            return result;
        } catch (DataRoutingException e) {
            actionLog(request, e.getResult(), e.getMessage());
            return onDataRoutingException(request, e);
        } catch (Exception e) {
            actionLog(request, RoutingResult.INTERNAL_ERROR, e.getMessage());
            return onUnexpectedException(request, e);
        }
    }

    /**
     * Does the action on the table of the request's data class. Only a query can be done, since
     * the request carries no values, selection or order.
     */
    @SuppressWarnings("unchecked")
    default T handle(Request request) throws DataRoutingException {
        if (action() != Action.QUERY) {
            throw new DataRoutingException(ObjectUtils.format("%s carries no values", action()),
                RoutingResult.REQUEST_INVALID);
        }
        DataRouterMeta meta = request.getDataMeta();
        DatabaseMeta.EntityMeta entityMeta = MetaMatcher.IS_ENTITY.map(meta);
        if (entityMeta == null) {
            throw new DataRoutingException(RoutingResult.URI_NOT_FOUND);
        }
        RoomDatabase database = DatabaseManager.getInstance().findDatabase(meta.getClassMeta().getType().clazz());
        if (database == null) {
            throw new DataRoutingException("database not found", RoutingResult.INTERNAL_ERROR);
        }
        Cursor cursor = database.query("SELECT * FROM " + entityMeta.getTableName(), null);
        consoleLog(request.getRequestId(), meta.getClassMeta().getType().clazz(), "query, size: %d",
            cursor.getCount());
        return (T) cursor;
    }

    /**
     * Keeps what was done under the request id; a request without an id keeps nothing
     */
    default void actionLog(Request request, RoutingResult result, String message) {
        if (request.getRequestId() == null) {
            return;
        }
        ActionLogDatabase.getInstance(request.getContext()).actionLogDao()
            .insert(ActionLogHelper.build(request.getUri(), request.getAction(), result, message));
        consoleLog(request.getRequestId(), getClass(), "%s %s %s", request.getAction(), result,
            message == null ? "" : message);
    }

    default void consoleLog(String requestId, Class<?> type, String format, Object... args) {
        Plugin.get(Logger.class).i(TAG, "[%s][%s] %s", requestId, type == null ? null : type.getSimpleName(),
            ObjectUtils.format(format, args));
    }
}
