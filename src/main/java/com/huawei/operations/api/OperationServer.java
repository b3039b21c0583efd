/*
 * Runtime-retained, type-level annotation whose ApiServer meta-annotation gives the serving setup
 * for interfaces marked with it. That setup names AudioCloudServer as the target and lists
 * AudioCloudRequestInterceptor and then DeviceInterceptor. It retries on response codes 500
 * through 504 and refreshes app or user authorization on 401.
 */
package com.huawei.operations.api;

import com.huawei.audiodevicekit.cloudbase.audiocloud.AudioCloudRequestInterceptor;
import com.huawei.audiodevicekit.cloudbase.audiocloud.AudioCloudServer;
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

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@ApiServer(description = "音频云运营服务精准推送/灰度放量/规则推送鉴权定义", target = AudioCloudServer.class,
        interceptors = @Interceptors({@Interceptor(AudioCloudRequestInterceptor.class),
                @Interceptor(DeviceInterceptor.class)
        }),
        retry = @Retry(retryWithCode = {@Code({500, 501, 502, 503, 504})}),
        appOrUserAuthorization = @Authorization(refreshWithCode = {@Code({401})})
)
public @interface OperationServer {
    String description() default "";

    String grayVersion() default "";
}
