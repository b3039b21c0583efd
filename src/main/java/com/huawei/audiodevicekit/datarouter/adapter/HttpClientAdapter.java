/*
 * Builds the HTTP client by taking a builder from the supplied base OkHttpClient and passing it to
 * RetrofitHelper.buildHttpClient; httpContext is not used.
 */
package com.huawei.audiodevicekit.datarouter.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.cloudbase.compatible.httpclient.HttpClientBuilder;
import com.huawei.audiodevicekit.cloudbase.http.HttpContext;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;
import com.huawei.audiodevicekit.net.retrofit.RetrofitHelper;

import okhttp3.OkHttpClient;

@AutoSpi(Plugin.class)
public class HttpClientAdapter implements Plugin<HttpClientBuilder>, HttpClientBuilder {
    @Override
    public OkHttpClient build(@NonNull final HttpContext httpContext, @Nullable final OkHttpClient base_httpClient) {
        // Despite the Nullable annotation, a null base client is rejected with a
        // NullPointerException, since there is no client to derive a builder from.
        if (base_httpClient == null) {
            throw new NullPointerException();
        }
        return RetrofitHelper.buildHttpClient(base_httpClient.newBuilder());
    }

    @NonNull
    @Override
    public HttpClientBuilder provide(@Nullable final HttpClientBuilder atlasHttpClientBuilder) {
        return this;
    }
}
