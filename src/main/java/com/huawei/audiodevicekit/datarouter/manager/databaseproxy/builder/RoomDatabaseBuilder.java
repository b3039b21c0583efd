package com.huawei.audiodevicekit.datarouter.manager.databaseproxy.builder;

import androidx.room.RoomDatabase;

/**
 * Finishes building a data router database; a plugin, so that an app can add its own settings
 */
public interface RoomDatabaseBuilder {
    <T extends RoomDatabase> T build(Class<T> databaseType, RoomDatabase.Builder<T> builder);
}
