/*
 * Retries a request inside OkHttp's interceptor chain until it gets a successful response or runs
 * out of tries. Tries are counted per URL in one static map shared by all instances and guarded by
 * locking on that map. The entry for a URL is added on the first call, decremented after each
 * attempt and removed when the loop ends.
 */
package com.huawei.audiodevicekit.net.okhttp;

import android.annotation.SuppressLint;

import com.huawei.audiodevicekit.utils.LogUtils;

import java.io.IOException;
import java.util.WeakHashMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttpInterceptor
 */
public class OkHttpInterceptor implements Interceptor {

    /**
     * TAG
     */
    private static final String TAG = "OkHttpInterceptor";

    /**
     * retryCountMap
     */
    private static volatile WeakHashMap<String, Integer> retryCountMap = new WeakHashMap<>();

    /**
     * maxRetryCount
     */
    private int maxRetryCount;

    public OkHttpInterceptor(int maxRetryCount) {
        this.maxRetryCount = maxRetryCount;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Keyed by the full URL string, so concurrent requests to the same URL share and decrement
        // one counter.
        synchronized (retryCountMap) {
            if (!retryCountMap.containsKey(request.url().toString())) {
                retryCountMap.put(request.url().toString(), maxRetryCount);
            }
        }
        Response response = null;
        boolean responseOk;
        do {
            // Closes the failed response before the next try so its connection is released.
            if (response != null) {
                response.close();
            }
            response = chain.proceed(request);
            String url = request.url().toString();
            int index = url.indexOf("ParamId");
            String shortUrl = "";
            if (index > 0) {
                shortUrl = url.substring(url.lastIndexOf("ParamId"));
            } else if ((url.endsWith(".json") || url.endsWith(".zip"))
                && url.indexOf("/") > 0) {
                shortUrl = url.substring(url.lastIndexOf("/") + 1);
            }
            LogUtils.i(TAG, "%%%%%% Ok http request sent | %s", shortUrl);
            responseOk = response.isSuccessful();
            synchronized (retryCountMap) {
                if (!retryCountMap.containsKey(request.url().toString())) {
                    break;
                }
                Integer count = retryCountMap.get(request.url().toString());
                if (count == null) {
                    break;
                }
                // With maxRetryCount 3, failures leave 2 and then 1, and the third failure reaches
                // 0. So at most three attempts run and the last failed response is returned. An
                // entry already gone from the map also stops retrying.
                Integer retryLeft = count - 1;
                if (retryLeft <= 0) {
                    retryCountMap.remove(request.url().toString());
                    break;
                }
                LogUtils.d(TAG, "retryTimesLeft = " + retryLeft);
                retryCountMap.put(request.url().toString(), retryLeft);
            }
        } while (!responseOk);

        synchronized (retryCountMap) {
            retryCountMap.remove(request.url().toString());
        }
        return response;
    }
}
