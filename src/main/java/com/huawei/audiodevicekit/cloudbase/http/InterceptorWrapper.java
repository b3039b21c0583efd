/*
 * Wraps another OkHttp interceptor so that any Exception it throws is logged with the delegate's
 * and the exception's class names. The exception is then turned into a synthetic HTTP 500 response
 * from HttpUtils.fail instead of propagating up the chain.
 */
package com.huawei.audiodevicekit.cloudbase.http;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 描述 : 拦截器包装类，捕获被包装拦截器的异常并返回失败响应。
 */
public class InterceptorWrapper implements Interceptor {
    private static final String TAG = "CloudBase_" + InterceptorWrapper.class.getSimpleName();
    private final Interceptor delegate;

    public InterceptorWrapper(Interceptor delegate) {
        this.delegate = delegate;
    }

    @Override
    @NonNull
    public Response intercept(@NonNull Chain chain) throws IOException {
        // Read before the try so the fallback response can reference the original request.
        Request request = chain.request();
        try {
            return delegate.intercept(chain);
        } catch (Exception e) {
            String message = ObjectUtils.format("Interceptor %s occur unexpect exception %s: %s",
                    delegate.getClass().getSimpleName(), e.getClass().getSimpleName(), e.getMessage());
            Plugin.get(Logger.class).e(TAG, e, message);
            return HttpUtils.fail(request, 500, message);
        }
    }
}
