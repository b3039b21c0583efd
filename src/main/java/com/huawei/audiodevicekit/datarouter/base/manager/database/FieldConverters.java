package com.huawei.audiodevicekit.datarouter.base.manager.database;

/**
 * Converts field types that the database cannot store into types it can; a plugin
 */
public interface FieldConverters {
}
