package com.huawei.audiodevicekit.datarouter.manager.databaseproxy;

import com.huawei.audiodevicekit.datarouter.base.api.DataRouterApi;
import com.huawei.audiodevicekit.datarouter.orm.room.RoomDaoApi;

/**
 * Data kept in a database: dao() reads and writes its table
 *
 * @param <T> the entity
 */
public interface AbstractDatabaseApi<T> extends DataRouterApi<T> {
    default RoomDaoApi<T> dao() {
        return DatabaseManager.getInstance().findDao(dataType());
    }
}
