package com.huawei.audiodevicekit.datarouter.generated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.datarouter.base.annotations.manager.DataRouterDatabase;
import com.huawei.audiodevicekit.datarouter.base.manager.database.DataRouterDatabaseUpgrade;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;

import java.util.Collections;
import java.util.List;

/**
 * Upgrade of the data router's own database, default_datarouter_inner.db (user and device tables).
 * Version 1 is the first, so there is nothing to upgrade.
 */
@DataRouterDatabase(value = "default_datarouter_inner.db", version = 1)
@AutoSpi(Plugin.class)
public class DefaultDatabaseForDataRouter implements DataRouterDatabaseUpgrade, Plugin<DataRouterDatabaseUpgrade> {
    @Override
    public List<String> onUpgrade(int oldVersion) {
        return Collections.emptyList();
    }

    @NonNull
    @Override
    public DataRouterDatabaseUpgrade provide(@Nullable DataRouterDatabaseUpgrade origin) {
        return this;
    }
}
