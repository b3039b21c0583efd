/*
 * Builds the Retrofit client behind each CloudApi proxy from the api's @ApiServer annotation.
 * buildRetrofit resolves the server option and stores it in the shared HttpContext, then assembles
 * a fixed chain of wrapped OkHttp interceptors for authorization, limits, retry and logging. It
 * hands the base OkHttpClient to the HttpClientBuilder plugin and creates Retrofit with that
 * client's result. Several builders store their resolved options in the same HttpContext, so the
 * interceptors built from that context can read them.
 */
package com.huawei.audiodevicekit.cloudbase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.cloudbase.api.CloudApi;
import com.huawei.audiodevicekit.cloudbase.calladapter.DirectCallAdapter;
import com.huawei.audiodevicekit.cloudbase.compatible.httpclient.HttpClientBuilder;
import com.huawei.audiodevicekit.cloudbase.http.CommonInterceptor;
import com.huawei.audiodevicekit.cloudbase.http.HttpContext;
import com.huawei.audiodevicekit.cloudbase.http.InterceptorWrapper;
import com.huawei.audiodevicekit.cloudbase.http.RequestLogInterceptor;
import com.huawei.audiodevicekit.cloudbase.http.annotation.ApiServer;
import com.huawei.audiodevicekit.cloudbase.http.annotation.Authorization;
import com.huawei.audiodevicekit.cloudbase.http.annotation.RateLimit;
import com.huawei.audiodevicekit.cloudbase.http.annotation.Retry;
import com.huawei.audiodevicekit.cloudbase.http.annotation.UserLimit;
import com.huawei.audiodevicekit.cloudbase.http.authorizaion.AuthorizationInterceptor;
import com.huawei.audiodevicekit.cloudbase.http.authorizaion.AuthorizationOption;
import com.huawei.audiodevicekit.cloudbase.http.authorizaion.AuthorizationUtils;
import com.huawei.audiodevicekit.cloudbase.http.ratelimit.RateLimitUtils;
import com.huawei.audiodevicekit.cloudbase.http.ratelimit.RateLimiterInterceptor;
import com.huawei.audiodevicekit.cloudbase.http.retry.RetryInterceptor;
import com.huawei.audiodevicekit.cloudbase.http.retry.RetryUtils;
import com.huawei.audiodevicekit.cloudbase.http.userlimit.UserLimitUtils;
import com.huawei.audiodevicekit.cloudbase.http.userlimit.UserLimiterInterceptor;
import com.huawei.audiodevicekit.cloudbase.server.ServerOption;
import com.huawei.audiodevicekit.cloudbase.server.ServerUtils;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.plugin.PluginLoader;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Interceptor;
import okhttp3.Protocol;

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import converter.BodyConverterFactory;

/**
 * api proxy tools
 */
public final class ApiProxyUtils {
    private ApiProxyUtils() {
    }

    /**
     * Every interceptor in the chain goes through InterceptorWrapper, so the list never holds a
     * bare interceptor.
     */
    public static void addInterceptor(@NonNull List<Interceptor> interceptors, @NonNull Interceptor interceptor) {
        interceptors.add(new InterceptorWrapper(interceptor));
    }

    public static void addInterceptors(@NonNull List<Interceptor> targets, @NonNull List<Interceptor> interceptors) {
        // Wraps each element one by one, keeping the source order of the list.
        targets.addAll(Streams.map(interceptors, InterceptorWrapper::new));
    }

    @NonNull
    public static Interceptor buildAuthorizationInterceptor(@NonNull HttpContext context,
                                                            @Nullable Authorization authorization,
                                                            @Nullable Authorization appAuthorization,
                                                            @Nullable Authorization appOrUserAuthorization) {
        // Merges the three optional annotations into one AuthorizationOption. Any or all of them
        // may be null.
        AuthorizationOption option = AuthorizationUtils.resolveOption(authorization, appAuthorization,
                appOrUserAuthorization);
        // The interceptor gets this same context object, so the option stored here under its class
        // key is visible to it.
        context.putContext(AuthorizationOption.class, option);
        return new AuthorizationInterceptor(context);
    }

    @NonNull
    public static OkHttpClient buildHttpClient(@NonNull List<Interceptor> interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        for (Interceptor interceptor : interceptors) {
            // Interceptors are added in list order. OkHttp runs application interceptors in that
            // order for the request and in reverse for the response.
            builder.addInterceptor(interceptor);
        }
        // Each of connect, read and write has a 10 second limit of its own, not a shared total.
        builder.connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS);
        // Force use http 1.1
        builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        return builder.build();
    }

    @NonNull
    public static Interceptor buildRateLimiterInterceptor(@NonNull HttpContext context,
                                                          @NonNull RateLimit rateLimit, Method[] methods) {
        // The rate option is resolved inside the supplier, not while the client is built. It is
        // stored in the context only when the interceptor calls the supplier, and again on each
        // call.
        return new RateLimiterInterceptor(() -> {
            context.putContext("RateLimiterOption", RateLimitUtils.resolveRateOption(rateLimit, methods));
            return context;
        });
    }

    @NonNull
    public static Retrofit buildRetrofit(@NonNull HttpContext context, Method[] methods) {
        // The caller must pass a context created with a non-null ApiServer, because the
        // annotation's members are read directly below.
        ApiServer apiServer = context.getApiServer();
        ServerOption option = ServerUtils.resolveOption(apiServer);
        // Stored before any interceptor is built, so interceptors built from this context can find
        // the server option.
        context.putContext(ServerOption.class, option);
        List<Interceptor> interceptors = new ArrayList<>();
        // Chain order: common, authorization, server-declared interceptors, rate limit, user
        // limit, retry, then request log. Moving an entry changes what it sees. For example,
        // anything placed after retry sees each retried attempt.
        addInterceptor(interceptors, new CommonInterceptor(option));
        addInterceptor(interceptors,
                buildAuthorizationInterceptor(context,
                        apiServer.userAuthorization(),
                        apiServer.appAuthorization(),
                        apiServer.appOrUserAuthorization()));
        // Interceptors declared through the annotation, such as AudioCloudRequestInterceptor, come
        // after authorization and before the limiters.
        addInterceptors(interceptors, ServerUtils.resolveInterceptors(context));
        addInterceptor(interceptors, buildRateLimiterInterceptor(context, apiServer.rateLimit(), methods));
        addInterceptor(interceptors, buildUserLimiterInterceptor(context, apiServer.userLimit(), methods));
        addInterceptor(interceptors, buildRetryInterceptor(context, apiServer.retry(), methods));
        addInterceptor(interceptors, new RequestLogInterceptor());
        // The plugin gets both the context and the fully built default client, and its result is
        // the client Retrofit uses.
        OkHttpClient httpClient = Plugin.get(HttpClientBuilder.class).build(context, buildHttpClient(interceptors));
        // The supplier builds the default Retrofit from the resolved base URL and the plugin-built
        // client.
        return PluginLoader.load(Retrofit.class, () -> buildRetrofit(option.getBaseUrl(), httpClient));
    }

    @NonNull
    public static Interceptor buildRetryInterceptor(@NonNull HttpContext context,
                                                    @NonNull Retry retry, Method[] methods) {
        // Unlike the rate and user limits, the retry option is resolved and stored at once, while
        // the client is being built.
        context.putContext("RetryOption", RetryUtils.resolveOptions(retry, methods));
        return new RetryInterceptor(context);
    }

    @NonNull
    public static Interceptor buildUserLimiterInterceptor(@NonNull HttpContext context,
                                                          @NonNull UserLimit userLimit, Method[] methods) {
        return new UserLimiterInterceptor(() -> {
            // Works like the rate limiter: the user option is stored under its string key each
            // time the supplier runs.
            context.putContext("UserLimiterOption", UserLimitUtils.resolveUserOption(userLimit, methods));
            return context;
        });
    }

    @Nullable
    public static <T extends CloudApi> ApiServer resolveApiServer(@NonNull Class<T> apiClazz) {
        // A direct @ApiServer on the api interface wins over any meta-annotation.
        if (apiClazz.isAnnotationPresent(ApiServer.class)) {
            return apiClazz.getAnnotation(ApiServer.class);
        }
        Annotation[] annotations = apiClazz.getAnnotations();
        // Falls back to annotations such as AudioCloudAppOrUserAuthorizationServer that themselves
        // carry @ApiServer. The first match in getAnnotations order is used.
        for (Annotation annotation : annotations) {
            Class<? extends Annotation> annotationClazz = annotation.annotationType();
            if (annotationClazz.isAnnotationPresent(ApiServer.class)) {
                return annotationClazz.getAnnotation(ApiServer.class);
            }
        }
        // A null result makes ApiProxy.getApi throw CloudBaseException.
        return null;
    }

    public static Retrofit buildRetrofit(String baseUrl, OkHttpClient httpClient) {
        // Retrofit tries converter and call-adapter factories in the order added.
        // BodyConverterFactory gets the first chance before Gson, and RxJava2 before
        // DirectCallAdapter. Each call creates a new single-thread callback executor.
        return new Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(BodyConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(new DirectCallAdapter())
            .callbackExecutor(Executors.newSingleThreadExecutor())
            .build();
    }
}
