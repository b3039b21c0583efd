/*
 * Gives every provider action the same URI check: the shared ProviderServer either returns the
 * entity meta or throws a DataRoutingException for a wrong authority, an unknown path or an
 * unloadable class.
 */
package com.huawei.audiodevicekit.datarouter.exporter.contentprovider.server.action;

import android.content.Context;
import android.net.Uri;

import com.huawei.audiodevicekit.datarouter.base.DataRoutingException;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.DataRouterMeta;
import com.huawei.audiodevicekit.datarouter.exporter.contentprovider.server.ProviderServer;
import com.huawei.audiodevicekit.datarouter.exporterbase.handler.ActionHandler;

public abstract class ProviderActionHandler<T> implements ActionHandler<T> {

    public DataRouterMeta checkUri(Context context, Uri uri) throws DataRoutingException {
        return ProviderServer.getInstance(context).matchUri(uri);
    }
}
