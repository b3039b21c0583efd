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
 * AudioCloud api server definition, tag application authorization or user
 * authorization.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
@ApiServer(target = AudioCloudServer.class, description = "音频云兼容应用鉴权和用户鉴权的网络接口定义",
        interceptors = @Interceptors(@Interceptor(AudioCloudRequestInterceptor.class)),
        appOrUserAuthorization = @Authorization(refreshWithCode = @Code({401})),
        retry = @Retry(retryWithCode = { @Code({500, 501, 502, 503, 504}) }))
public @interface AudioCloudAppOrUserAuthorizationServer {

    /**
     * The CloudApi implements this annotation description
     */
    String description() default "";


    /**
     * The gray version sent with requests of the annotated api, an empty value
     * falls back to {@link AudioCloudRequestInterceptor#DEFAULT_GRAY_VERSION}
     */
    String grayVersion() default "";
}
