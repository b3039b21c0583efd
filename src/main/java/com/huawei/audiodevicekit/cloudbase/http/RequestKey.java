package com.huawei.audiodevicekit.cloudbase.http;

import java.util.Locale;
import java.util.Objects;

import okhttp3.Request;

/**
 * Identifies an api call by its HTTP method and path, so that per-method policies can be found
 * for a request.
 */
public class RequestKey {
    private final String method;

    private final String url;

    /**
     * The key of a declared api method.
     *
     * @param method HTTP method, e.g. "GET"
     * @param url path of the api, e.g. "/v1/items/{id}"
     */
    public RequestKey(String method, String url) {
        this.method = method == null ? "" : method.toUpperCase(Locale.ROOT);
        this.url = normalize(url);
    }

    /**
     * The key of a request that is being sent.
     *
     * @param request the request
     */
    public RequestKey(Request request) {
        this(request.method(), request.url().encodedPath());
    }

    private static String normalize(String url) {
        if (url == null) {
            return "/";
        }
        return url.startsWith("/") ? url : "/" + url;
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RequestKey)) {
            return false;
        }
        RequestKey that = (RequestKey) other;
        return method.equals(that.method) && url.equals(that.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(method, url);
    }

    @Override
    public String toString() {
        return method + " " + url;
    }
}
