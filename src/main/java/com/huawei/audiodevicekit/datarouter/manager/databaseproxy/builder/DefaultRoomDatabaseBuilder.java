/*
 * Supplies the fallback database builder: build calls Room's builder with no further settings, and
 * provide keeps any builder that was already supplied.
 */
package com.huawei.audiodevicekit.datarouter.manager.databaseproxy.builder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;

import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;

/**
 * Builds a data router database as it is configured
 */
@AutoSpi(Plugin.class)
public class DefaultRoomDatabaseBuilder implements RoomDatabaseBuilder, Plugin<RoomDatabaseBuilder> {
    @Override
    public <T extends RoomDatabase> T build(Class<T> databaseType, RoomDatabase.Builder<T> builder) {
        return builder.build();
    }

    @NonNull
    @Override
    public RoomDatabaseBuilder provide(@Nullable RoomDatabaseBuilder origin) {
        // A null origin means no other builder was provided, so this default is used; otherwise an
        // app's own builder takes precedence.
        return origin == null ? this : origin;
    }
}
