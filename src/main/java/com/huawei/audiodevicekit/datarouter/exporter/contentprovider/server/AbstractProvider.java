/*
 * Exposes Room-backed data router entities through an Android content provider. Each query,
 * insert, update and delete call gets a fresh action handler, which receives the context, the URI
 * and the calling package. onCreate must run first: it lets the ProviderHook plugin see the
 * provider, then fills the shared fields with the ProviderServer singleton and the action log DAO.
 * Subclasses may change the conflict strategies and use the final helpers to reach the database
 * that owns a request's entity class.
 */
package com.huawei.audiodevicekit.datarouter.exporter.contentprovider.server;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;

import androidx.room.OnConflictStrategy;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.huawei.audiodevicekit.datarouter.exporter.contentprovider.server.action.DeleteAction;
import com.huawei.audiodevicekit.datarouter.exporter.contentprovider.server.action.InsertAction;
import com.huawei.audiodevicekit.datarouter.exporter.contentprovider.server.action.QueryAction;
import com.huawei.audiodevicekit.datarouter.exporter.contentprovider.server.action.UpdateAction;
import com.huawei.audiodevicekit.datarouter.exporterbase.actionlog.ActionLogDao;
import com.huawei.audiodevicekit.datarouter.exporterbase.actionlog.ActionLogDatabase;
import com.huawei.audiodevicekit.datarouter.exporterbase.handler.Request;
import com.huawei.audiodevicekit.datarouter.manager.databaseproxy.DatabaseManager;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

public abstract class AbstractProvider extends ContentProvider {
    protected static final String TAG = "DataRouter_AbstractProvider";

    protected ProviderServer providerServer;
    protected ActionLogDao actionLogDao;

    /**
     * Both strategies default to REPLACE, so a row with a clashing key is overwritten; subclasses
     * override these methods to change that.
     */
    protected int onConflictStrategyWhenInsert() {
        return OnConflictStrategy.REPLACE;
    }

    protected int onConflictStrategyWhenUpdate() {
        return OnConflictStrategy.REPLACE;
    }

    /**
     * Looks up the Room database that DatabaseManager holds for the request's entity class;
     * readableDataBase and writableDataBase both go through here, so they reach the same database.
     */
    protected final RoomDatabase database(Request request) {
        Class<?> clazz = request.getDataMeta().getClassMeta().getType().clazz();
        return DatabaseManager.getInstance().findDatabase(clazz);
    }

    protected final SupportSQLiteDatabase readableDataBase(Request request) {
        return database(request).getOpenHelper().getReadableDatabase();
    }

    protected final SupportSQLiteDatabase writableDataBase(Request request) {
        return database(request).getOpenHelper().getWritableDatabase();
    }

    @Override
    public boolean onCreate() {
        Logger logger = Plugin.get(Logger.class);
        logger.i(TAG, "onCreate");

        // The hook runs before providerServer and actionLogDao are assigned, so it sees both still
        // null.
        ProviderHook providerHook = Plugin.get(ProviderHook.class);
        providerHook.onCreate(this);

        // If the app's package matches no DataAuthority, the ProviderServer constructor throws
        // here and the provider fails to start.
        providerServer = ProviderServer.getInstance(getContext());
        actionLogDao = ActionLogDatabase.getInstance(getContext()).actionLogDao();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Each call builds a new anonymous handler, so no handler object is shared between
        // provider calls.
        QueryAction query = new QueryAction() {
        };
        return query.execute(getContext(), uri, getCallingPackage());
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        DeleteAction delete = new DeleteAction() {
        };
        return delete.execute(getContext(), uri, getCallingPackage());
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        InsertAction insert = new InsertAction() {
        };
        // The request URI comes back when the insert succeeded; null is returned when the handler
        // returned null.
        Long rowId = insert.execute(getContext(), uri, getCallingPackage());
        // A non-null row id of zero or less still returns the uri, although InsertAction reports
        // no change for it.
        if (rowId == null) {
            return null;
        }
        return uri;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        UpdateAction update = new UpdateAction() {
        };
        return update.execute(getContext(), uri, getCallingPackage());
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // The base class runs first, then the plugin hook; onLowMemory and onTrimMemory keep the
        // same order.
        super.onConfigurationChanged(configuration);
        ProviderHook providerHook = Plugin.get(ProviderHook.class);
        providerHook.onConfigurationChanged(this, configuration);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        ProviderHook providerHook = Plugin.get(ProviderHook.class);
        providerHook.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        ProviderHook providerHook = Plugin.get(ProviderHook.class);
        providerHook.onTrimMemory(this, level);
    }
}
