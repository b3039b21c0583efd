package com.huawei.audiodevicekit.datarouter.base.manager.database;

import java.util.List;

/**
 * The SQL that upgrades a data router database, annotated with @DataRouterDatabase; a plugin
 */
public interface DataRouterDatabaseUpgrade {
    /**
     * The statements that upgrade the database from oldVersion to oldVersion + 1
     */
    List<String> onUpgrade(int oldVersion);
}
