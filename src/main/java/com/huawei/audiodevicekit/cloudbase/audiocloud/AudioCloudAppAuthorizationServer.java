/*
 * Used as a meta-annotation on a CloudApi interface, like AudioCloudApiServer, except that here
 * the 401 refresh code is given under appAuthorization instead of userAuthorization. Requests go
 * to AudioCloudServer via AudioCloudRequestInterceptor and are retried on codes 500 to 504.
 * RUNTIME retention keeps it readable by reflection, and TYPE restricts it to type declarations.
 */
package com.huawei.audiodevicekit.cloudbase.audiocloud;

import com.huawei.audiodevicekit.cloudbase.http.annotation.ApiServer;
import com.huawei.audiodevicekit.cloudbase.http.annotation.Authorization;
import com.huawei.audiodevicekit.cloudbase.http.annotation.Code;
import com.huawei.audiodevicekit.cloudbase.http.annotation.Interceptor;
import com.huawei.audiodevicekit.cloudbase.http.annotation.Interceptors;
import com.huawei.audiodevicekit.cloudbase.http.annotation.Retry;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an audio cloud api whose requests carry the app authorization, with the same
 * interceptor and retries as AudioCloudAppOrUserAuthorizationServer.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
@ApiServer(target = AudioCloudServer.class, description = "音频云应用鉴权的网络接口定义",
        interceptors = @Interceptors(@Interceptor(AudioCloudRequestInterceptor.class)),
        appAuthorization = @Authorization(refreshWithCode = @Code({401})),
        retry = @Retry(retryWithCode = { @Code({500, 501, 502, 503, 504}) }))
public @interface AudioCloudAppAuthorizationServer {
    // A per-api description that defaults to empty. It is separate from the fixed description
    // string in @ApiServer above.
    String description() default "";

    // Has a default, so an api can use this annotation without giving a value.
    String grayVersion() default "";
}
