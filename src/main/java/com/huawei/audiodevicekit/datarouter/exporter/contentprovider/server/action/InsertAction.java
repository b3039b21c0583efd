/*
 * Supplies the insert rules to the ActionHandler contract: routing and unexpected failures both
 * yield a null row id, which AbstractProvider.insert turns into a null URI, and a change is
 * reported only for a positive row id.
 */
package com.huawei.audiodevicekit.datarouter.exporter.contentprovider.server.action;

import com.huawei.audiodevicekit.datarouter.base.DataRoutingException;
import com.huawei.audiodevicekit.datarouter.base.permission.Action;
import com.huawei.audiodevicekit.datarouter.exporterbase.handler.Request;

public abstract class InsertAction extends ProviderActionHandler<Long> {

    public Action action() {
        return Action.INSERT;
    }

    @Override
    public boolean notifyChange(Request request, Long result) {
        return result != null && result > 0;
    }

    @Override
    public Long onDataRoutingException(Request request, DataRoutingException e) {
        return null;
    }

    @Override
    public Long onUnexpectedException(Request request, Exception e) {
        return null;
    }
}
