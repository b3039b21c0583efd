package com.huawei.audiodevicekit.cloudbase.http;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.cloudbase.server.ServerOption;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Answers every request of a disabled server with the server's disable code and message, and
 * lets the requests of an enabled server through.
 */
public class CommonInterceptor implements Interceptor {
    private final ServerOption option;

    public CommonInterceptor(ServerOption option) {
        this.option = option;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        if (option == null || option.isEnable()) {
            return chain.proceed(chain.request());
        }
        return HttpUtils.fail(chain.request(), option.getDisableCode(), option.getDisableMessage());
    }
}
