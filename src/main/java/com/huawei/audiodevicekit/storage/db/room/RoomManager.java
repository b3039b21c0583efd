/*
 * Owns the single process-wide AppDatabase instance. init builds it once from the application
 * context, using double-checked locking on a volatile field and registering one migration per old
 * version. getDatabase just returns the field, so it yields null until init has been called.
 * Main-thread queries are allowed, and a version Room cannot migrate is wiped and rebuilt instead
 * of failing.
 */
package com.huawei.audiodevicekit.storage.db.room;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.ArrayList;

public class RoomManager {
    private static final String DB_COMMON_NAME = "audio_device_kit.db";

    private volatile AppDatabase mDatabase;

    private static void addMigrations(RoomDatabase.Builder<AppDatabase> builder) {
        // Registers migrations 1→11, 2→11 … 10→11, each a single jump to the current version, so
        // Room never chains several Migration objects.
        for (int i = 1; i < AppDataBaseUpdate.CURRENT_VERSION; ++i) {
            builder.addMigrations(getMigration(i));
        }
    }

    private static void doUpdate(int fromVersion, SupportSQLiteDatabase database) {
        for (int i = 1; i < AppDataBaseUpdate.CURRENT_VERSION; ++i) {
            // Runs every step list whose key is at or above the old version; for example,
            // fromVersion 7 executes keys 7, 8, 9 and 10 in that order.
            if (fromVersion <= i) {
                ArrayList<String> sqlList = AppDataBaseUpdate.UPDATE_SQL.get(i);
                if (sqlList != null) {
                    doUpdateSql(sqlList, database);
                }
            }
        }
    }

    private static void doUpdateSql(ArrayList<String> sqlList, SupportSQLiteDatabase database) {
        for (int i = 0; i < sqlList.size(); i++) {
            database.execSQL(sqlList.get(i));
        }
    }

    public static RoomManager getInstance() {
        return InstanceHolder.instance;
    }

    private static Migration getMigration(final int fromVersion) {
        return new Migration(fromVersion, AppDataBaseUpdate.CURRENT_VERSION) {
            @Override
            public void migrate(@NonNull SupportSQLiteDatabase database) {
                LogUtils.i("AppDataBase", "HADK data base doUpdate from %s to %s", fromVersion, AppDataBaseUpdate.CURRENT_VERSION);
                doUpdate(fromVersion, database);
            }
        };
    }

    public AppDatabase getDatabase() {
        return mDatabase;
    }

    public void init(Context context) {
        if (mDatabase == null) {
            synchronized (AppDatabase.class) {
                if (mDatabase == null) {
                    // The application context is used so the singleton does not hold on to an
                    // Activity.
                    RoomDatabase.Builder<AppDatabase> databaseBuilder = Room.databaseBuilder(context.getApplicationContext(),
                            AppDatabase.class, DB_COMMON_NAME)
                            .fallbackToDestructiveMigration();
                    addMigrations(databaseBuilder);
                    mDatabase = databaseBuilder.allowMainThreadQueries().build();
                }
            }
        }
    }

    private RoomManager() {
    }

    private static class InstanceHolder {
        private static RoomManager instance = new RoomManager();
    }
}
