package com.huawei.audiodevicekit.cloudbase.compatible.ratelimitconfig;

/**
 * An api named in the cloud limiter configuration: its id, HTTP method and path.
 */
public class Api {
    private String id;

    private String requestMethod;

    private String url;

    public String getId() {
        return id;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public String getUrl() {
        return url;
    }
}
