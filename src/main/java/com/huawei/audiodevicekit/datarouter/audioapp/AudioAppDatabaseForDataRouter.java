/*
 * Registers the audio app's DataRouter database file at version 0 and offers itself through SPI as
 * the upgrade plugin. provide ignores whatever instance it receives and returns this object, and
 * onUpgrade returns an empty list, so no statements run for any old version.
 */
package com.huawei.audiodevicekit.datarouter.audioapp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.datarouter.base.annotations.manager.DataRouterDatabase;
import com.huawei.audiodevicekit.datarouter.base.manager.database.DataRouterDatabaseUpgrade;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;

import java.util.Collections;
import java.util.List;

/**
 * Description: 音频中心数据库实现。 <br>
 *
 */
@DataRouterDatabase(value = "audioapp_datarouter.db", version = 0)
@AutoSpi(Plugin.class)
public class AudioAppDatabaseForDataRouter implements DataRouterDatabaseUpgrade, Plugin<DataRouterDatabaseUpgrade> {

    @Override
    public List<String> onUpgrade(int oldVersion) {
        return Collections.emptyList();
    }

    @NonNull
    @Override
    public DataRouterDatabaseUpgrade provide(@Nullable DataRouterDatabaseUpgrade t) {
        return this;
    }

}
