package com.huawei.audiodevicekit.datarouter.exporterbase.handler;

import android.content.Context;
import android.net.Uri;

import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.DataRouterMeta;
import com.huawei.audiodevicekit.datarouter.base.permission.Action;
import com.huawei.audiodevicekit.datarouter.exporterbase.actionlog.ActionLogHelper;

/**
 * A request that reached the exporter: who asked, for what and on which data class
 */
public class Request {
    /**
     * Query parameter by which a client names its request
     */
    public static final String REQUEST_ID = "requestId";

    private final Context context;
    private final Uri uri;
    private final String callingPackage;
    private final Action action;
    private DataRouterMeta dataMeta;

    public Request(Context context, Uri uri, String callingPackage, Action action) {
        this.context = context;
        this.uri = uri;
        this.callingPackage = callingPackage;
        this.action = action;
    }

    public Context getContext() {
        return context;
    }

    public Uri getUri() {
        return uri;
    }

    public String getCallingPackage() {
        return callingPackage;
    }

    public Action getAction() {
        return action;
    }

    /**
     * The id the client gave the request, null when it gave none
     */
    public String getRequestId() {
        return ActionLogHelper.requestId(uri);
    }

    public DataRouterMeta getDataMeta() {
        return dataMeta;
    }

    public void setDataMeta(DataRouterMeta dataMeta) {
        this.dataMeta = dataMeta;
    }
}
