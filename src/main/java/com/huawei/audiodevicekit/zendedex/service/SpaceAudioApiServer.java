package com.huawei.audiodevicekit.zendedex.service;

import com.huawei.audiodevicekit.cloudbase.http.annotation.ApiServer;
import com.huawei.audiodevicekit.cloudbase.http.annotation.Interceptor;
import com.huawei.audiodevicekit.cloudbase.http.annotation.Interceptors;
import com.huawei.audiodevicekit.zendedex.interceptor.SpaceAudioRequestInterceptor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a spatial audio cloud api: calls go to ZendeDexServer and every request passes
 * SpaceAudioRequestInterceptor, which adds the digest and device headers.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
@ApiServer(target = ZendeDexServer.class, description = "空间音频接口定义",
        interceptors = @Interceptors(@Interceptor(SpaceAudioRequestInterceptor.class)))
public @interface SpaceAudioApiServer {
    String description() default "";
}
