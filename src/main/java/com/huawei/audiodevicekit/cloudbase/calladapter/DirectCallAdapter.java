/*
 * Provides a Retrofit call adapter factory for interface methods annotated with DirectCall. For
 * such a method, Retrofit receives an adapter whose adapt runs the call synchronously on the
 * calling thread and returns the response body itself instead of a Call. A non-2xx response is
 * raised as an HttpException, while an I/O failure is logged and gives null.
 */
package com.huawei.audiodevicekit.cloudbase.calladapter;

import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Arrays;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * <p>
 * 用于解析直接获取内容接口
 * </p>
 */
public class DirectCallAdapter extends CallAdapter.Factory {
    private static final String TAG = "DataRouter_DirectCallAdapter";

    private Object adapt(Call<Object> call) {
        try {
            // Blocks the calling thread until the response arrives.
            Response<Object> response = call.execute();
            Objects.requireNonNull(response);
            if (!response.isSuccessful()) {
                // HttpException is unchecked, so it passes this catch and reaches the caller,
                // while network errors become null.
                throw new HttpException(response);
            }
            return response.body();
        } catch (IOException e) {
            Plugin.get(Logger.class).e(TAG, e, "get direct call body failed");
            return null;
        }
    }

    private Type getResponseType(Type returnType) {
        if (returnType instanceof WildcardType) {
            // For a wildcard such as "? extends Foo", Retrofit converts the body to Foo.
            return ((WildcardType) returnType).getUpperBounds()[0];
        }
        return returnType;
    }

    private boolean isDirectCall(Annotation[] annotations) {
        // True when any annotation on the method is exactly DirectCall.
        return Streams.findFirst(Arrays.asList(annotations),
                annotation -> {
                    return annotation.annotationType() == DirectCall.class;
                }) != null;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations,
                                 Retrofit retrofit) {
        if (!this.isDirectCall(annotations)) {
            // Returning null lets Retrofit try its next factory for methods without DirectCall.
            return null;
        }

        Type responseType = this.getResponseType(returnType);
        return new CallAdapter<Object, Object>() {
            @Override
            public Object adapt(Call<Object> call) {
                return DirectCallAdapter.this.adapt(call);
            }

            @Override
            public Type responseType() {
                return responseType;
            }
        };
    }
}
