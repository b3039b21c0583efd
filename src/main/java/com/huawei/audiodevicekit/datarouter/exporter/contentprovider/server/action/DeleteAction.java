/*
 * Supplies the delete rules to the ActionHandler contract. Both kinds of error yield -1, which
 * stays distinct from 0 rows deleted. A change is reported only when at least one row went away,
 * so a count of 3 notifies while 0 or -1 does not.
 */
package com.huawei.audiodevicekit.datarouter.exporter.contentprovider.server.action;

import com.huawei.audiodevicekit.datarouter.base.DataRoutingException;
import com.huawei.audiodevicekit.datarouter.base.permission.Action;
import com.huawei.audiodevicekit.datarouter.exporterbase.handler.Request;

public abstract class DeleteAction extends ProviderActionHandler<Integer> {

    public Action action() {
        return Action.DELETE;
    }

    @Override
    public boolean notifyChange(Request request, Integer result) {
        return result != null && result > 0;
    }

    @Override
    public Integer onDataRoutingException(Request request, DataRoutingException e) {
        return -1;
    }

    @Override
    public Integer onUnexpectedException(Request request, Exception e) {
        return -1;
    }
}
