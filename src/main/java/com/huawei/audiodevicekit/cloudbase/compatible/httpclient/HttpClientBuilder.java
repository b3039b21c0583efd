package com.huawei.audiodevicekit.cloudbase.compatible.httpclient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.cloudbase.http.HttpContext;

import okhttp3.OkHttpClient;

/**
 * Finishes the HTTP client of a cloud api (a Plugin, so that the app can add its own settings).
 */
public interface HttpClientBuilder {
    /**
     * Builds the client.
     *
     * @param httpContext the api's context
     * @param baseHttpClient the client with the api's interceptors
     * @return the client to use
     */
    OkHttpClient build(@NonNull HttpContext httpContext, @Nullable OkHttpClient baseHttpClient);
}
