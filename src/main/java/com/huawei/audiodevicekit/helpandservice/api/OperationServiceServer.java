/*
 * Annotation placed on cloud API interfaces to give them one shared server setup. Requests go to
 * AudioCloudServer through AudioCloudRequestInterceptor, authorization is refreshed on code 401 or
 * on the message "expired" or "timeout" with case ignored, and calls are retried on codes 500 to
 * 504. Its own two members only add a description and a gray version string, both empty by
 * default.
 */
package com.huawei.audiodevicekit.helpandservice.api;

import com.huawei.audiodevicekit.cloudbase.audiocloud.AudioCloudRequestInterceptor;
import com.huawei.audiodevicekit.cloudbase.audiocloud.AudioCloudServer;
import com.huawei.audiodevicekit.cloudbase.http.annotation.ApiServer;
import com.huawei.audiodevicekit.cloudbase.http.annotation.Authorization;
import com.huawei.audiodevicekit.cloudbase.http.annotation.Code;
import com.huawei.audiodevicekit.cloudbase.http.annotation.Interceptor;
import com.huawei.audiodevicekit.cloudbase.http.annotation.Interceptors;
import com.huawei.audiodevicekit.cloudbase.http.annotation.Message;
import com.huawei.audiodevicekit.cloudbase.http.annotation.Retry;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * With the RUNTIME retention below, these settings stay visible to reflection on the annotated
 * interface.
 */
@ApiServer(target = AudioCloudServer.class,
    appOrUserAuthorization = @Authorization(
        refreshWithCode = @Code(401),
        refreshWithMessage = @Message(value = {"expired", "timeout"}, ignoreCase = true)
    ),
    retry = @Retry(retryWithCode = @Code({500, 501, 502, 503, 504})),
    interceptors = @Interceptors(@Interceptor(AudioCloudRequestInterceptor.class)),
    description = "音频云运营平台接口定义"
)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface OperationServiceServer {
    String description() default "";

    String grayVersion() default "";
}
