package com.huawei.audiodevicekit.cloudbase.http.annotation;

import com.huawei.audiodevicekit.cloudbase.server.CloudServerGroup;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标识服务提供方的配置
 */
@Target({ElementType.TYPE, ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiServer {
    /**
     * 服务提供方的类型
     *
     * @return 服务提供方的类型
     */
    Class<? extends CloudServerGroup> target();

    /**
     * 本服务提供方是否可用
     *
     * @return 是否可用
     */
    boolean enable() default true;

    /**
     * 禁用的配置
     *
     * @return 禁用的配置
     */
    Disable disable() default @Disable;

    /**
     * 本服务的描述
     *
     * @return 描述
     */
    String description() default "";


    /**
     * APP鉴权配置
     *
     * @return APP鉴权配置
     */
    Authorization appAuthorization() default @Authorization(enable = false);

    /**
     * 用户鉴权配置
     *
     * @return 用户鉴权配置
     */
    Authorization userAuthorization() default @Authorization(enable = false);

    /**
     * APP或用户鉴权配置
     *
     * @return APP或用户鉴权配置
     */
    Authorization appOrUserAuthorization() default @Authorization(enable = false);

    /**
     * 接口限流设置
     *
     * @return 限流设置
     */
    RateLimit rateLimit() default @RateLimit(enable = false);

    /**
     * 接口用户限流设置
     *
     * @return 用户限流设置
     */
    UserLimit userLimit() default @UserLimit(enable = false);

    /**
     * 请求重试设置
     *
     * @return 重试设置
     */
    Retry retry() default @Retry(enable = false);

    /**
     * 拦截器设置
     *
     * @return 拦截器设置
     */
    Interceptors interceptors() default @Interceptors();
}
