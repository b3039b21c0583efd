package com.huawei.audiodevicekit.datarouter.base.manager.database;

import java.util.List;

/**
 * Writes rows of one entity into its table
 *
 * @param <T> the entity
 */
public interface RoomDao<T> {
    void insert(T data);

    void inserts(List<T> data);
}
