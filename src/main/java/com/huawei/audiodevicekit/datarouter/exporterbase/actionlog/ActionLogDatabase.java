/*
 * Opens the action log database as a lazily made process-wide singleton, creates t_action_log on
 * first open and hands out its single ActionLogDao.
 */
package com.huawei.audiodevicekit.datarouter.exporterbase.actionlog;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of the action logs of the exporter, one per process
 */
public final class ActionLogDatabase extends SQLiteOpenHelper {
    private static final String NAME = "datarouter_action_log.db";
    private static final int VERSION = 1;

    /**
     * Volatile, so that under double-checked locking a thread that sees a non-null instance also
     * sees it fully constructed.
     */
    private static volatile ActionLogDatabase instance;

    private final ActionLogDao actionLogDao = new ActionLogDao(this);

    private ActionLogDatabase(Context context) {
        super(context, NAME, null, VERSION);
    }

    public static ActionLogDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (ActionLogDatabase.class) {
                if (instance == null) {
                    // The application context keeps the singleton from holding on to a
                    // shorter-lived context such as an activity.
                    instance = new ActionLogDatabase(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public ActionLogDao actionLogDao() {
        return actionLogDao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite fills id on insert, and timestamp is the only column that must be non-null; every
        // other column may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + ActionLogHelper.TABLE + " ("
            + ActionLogHelper.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + ActionLogHelper.COLUMN_REQUEST_ID + " TEXT, "
            + ActionLogHelper.COLUMN_TIMESTAMP + " INTEGER NOT NULL, "
            + ActionLogHelper.COLUMN_URI + " TEXT, "
            + ActionLogHelper.COLUMN_ACTION + " TEXT, "
            + ActionLogHelper.COLUMN_RESULT + " TEXT, "
            + ActionLogHelper.COLUMN_MESSAGE + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs only once VERSION goes above 1. It drops the table, so every stored log is lost,
        // and then recreates it.
        db.execSQL("DROP TABLE IF EXISTS " + ActionLogHelper.TABLE);
        onCreate(db);
    }
}
