/*
 * Builds and holds the app-wide OkHttpClient and Retrofit instance that ApiService proxies are
 * created from. The first getInstance call builds the client, with TLS from
 * SSLSocketFactoryHelper, logging, 10-second timeouts and HTTP/1.1 only. It then builds the
 * Retrofit with the base URL that GrsUrlManager returns at that moment. The static buildHttpClient
 * and buildRetrofit methods can also build clients for other scenarios, and reBuildRetrofit swaps
 * the client inside the shared Retrofit while keeping its base URL and converters.
 */
package com.huawei.audiodevicekit.net.retrofit;

import com.huawei.audiodevicekit.net.retrofit.interceptor.LoggerInterceptor;
import com.huawei.audiodevicekit.net.safe.NullOnEmptyConverterFactory;
import com.huawei.audiodevicekit.net.safe.SSLSocketFactoryHelper;
import com.huawei.audiodevicekit.utils.LogUtils;

import config.EndpointKey;
import config.PackageName;

import app.grs.GrsUrlManager;

import java.util.Collections;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import retrofit2.converter.gson.GsonConverterFactory;

import converter.BodyConverterFactory;

/**
 * 网络请求类
 */
public class RetrofitHelper {
    private static final String TAG = RetrofitHelper.class.getSimpleName();

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile RetrofitHelper sRetrofitHelper;

    private Retrofit mRetrofit;

    private OkHttpClient sOkHttpClient;

    private RetrofitHelper() {
        // The client must exist before initRetrofit, which passes it to buildRetrofit.
        initOkHttpClient();
        initRetrofit();
    }

    /**
     * 初始化okHttpClient
     *
     * @return OkHttpClient
     */
    public static OkHttpClient buildHttpClient() {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        return buildHttpClient(httpClientBuilder);
    }

    /**
     * 初始化okHttpClient
     *
     * @param httpClientBuilder 创建okHttpClient的builer
     * @return OkHttpClient
     */
    public static OkHttpClient buildHttpClient(OkHttpClient.Builder httpClientBuilder) {
        LogUtils.d(TAG, "initOkHttpClient-getCertificates");
        SSLSocketFactory sslSocketFactory = SSLSocketFactoryHelper.
                getSslSocketFactory();
        // With no factory from SSLSocketFactoryHelper, the builder keeps the platform default TLS
        // setup.
        if (sslSocketFactory != null) {
            LogUtils.d(TAG, "initOkHttpClient:sslSocketFactory is not null");
            httpClientBuilder.sslSocketFactory(sslSocketFactory, SSLSocketFactoryHelper.getX509TrustManager());
        } else {
            LogUtils.d(TAG, "initOkHttpClient-sslSocketFactory is null");
        }
        httpClientBuilder.hostnameVerifier(SSLSocketFactoryHelper.getHostnameVerifier());
        httpClientBuilder.addInterceptor(new LoggerInterceptor());
        // Each timeout is 10000 ms, so a stalled connect, read or write fails after 10 seconds.
        httpClientBuilder.connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .writeTimeout(10000L, TimeUnit.MILLISECONDS);

        //使用Http协议1.1
        httpClientBuilder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        return httpClientBuilder.build();
    }

    /**
     * 初始化Retrofit
     *
     * @param baseUrl    初始化Retrofit的base
     * @param httpClient 初始化Retrofit的okHttpClient
     * @return retrofit
     */
    public static Retrofit buildRetrofit(String baseUrl, OkHttpClient httpClient) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Retrofit rejects a base URL whose path does not end in "/". ApiService methods pass full
        // URLs through @Url, and these replace the base.
        retrofitBuilder.baseUrl(baseUrl).client(httpClient);
        return buildRetrofit(retrofitBuilder);
    }

    /**
     * build Retrofit
     *
     * @param retrofitBuilder retrofitBuilder
     * @return retrofit
     */
    public static Retrofit buildRetrofit(Retrofit.Builder retrofitBuilder) {
        // Retrofit asks converter factories in the order added and uses the first that returns a
        // converter, so NullOnEmptyConverterFactory is tried first, and the String body converter
        // before Gson, which takes every type. Each call creates its own single-thread callback
        // executor.
        return retrofitBuilder.
                addConverterFactory(new NullOnEmptyConverterFactory()).
                addConverterFactory(BodyConverterFactory.create()).
                addConverterFactory(GsonConverterFactory.create()).
                addCallAdapterFactory(RxJava2CallAdapterFactory.create()).
                // 回调在单线程执行器上执行
                callbackExecutor(Executors.newSingleThreadExecutor()).
                build();
    }

    public static RetrofitHelper getInstance() {
        // The unlocked first check skips synchronization once the instance exists. The second
        // check inside the lock stops two threads that both saw null from each building an
        // instance.
        if (sRetrofitHelper == null) {
            synchronized (RetrofitHelper.class) {
                if (sRetrofitHelper == null) {
                    sRetrofitHelper = new RetrofitHelper();
                }
            }
        }
        return sRetrofitHelper;
    }

    private void initOkHttpClient() {
        if (sOkHttpClient == null) {
            sOkHttpClient = RetrofitHelper.buildHttpClient();
        }
    }

    private void initRetrofit() {
        // The base URL is read only once, here, so later changes in GrsUrlManager do not reach
        // this Retrofit.
        mRetrofit = buildRetrofit(getBaseUrl(), sOkHttpClient);
    }

    public ApiService getApiService() {
        // Each call creates a new proxy over the current mRetrofit.
        return mRetrofit.create(ApiService.class);
    }

    public String getBaseUrl() {
        return GrsUrlManager.getInstance().getGrsUrl(PackageName.AUDIO_DEVICE_KIT, EndpointKey.BASE_URL);
    }

    public OkHttpClient getOkHttpClient() {
        // Returns the client built at startup, even after reBuildRetrofit has given Retrofit a
        // different one.
        return sOkHttpClient;
    }

    /**
     * 多场景请求服务
     *
     * @param okHttpClient 对应场景的okHttpClient
     */
    public void reBuildRetrofit(OkHttpClient okHttpClient) {
        LogUtils.i(TAG, "reBuildRetrofit interceptors size: %s", okHttpClient.interceptors().size());
        if (mRetrofit == null) {
            LogUtils.e(TAG, "retrofit is null!");
            return;
        }
        // newBuilder copies the base URL, the converter and call adapter factories and the
        // callback executor, so only the client changes. Services created before this call keep
        // the old client.
        mRetrofit = mRetrofit.newBuilder()
                .client(okHttpClient)
                .build();
    }

    public <T> T getApiService(Class<? extends T> service) {
        return mRetrofit.create(service);
    }
}
