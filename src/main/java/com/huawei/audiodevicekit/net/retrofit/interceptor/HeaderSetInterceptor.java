package com.huawei.audiodevicekit.net.retrofit.interceptor;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.utils.LogUtils;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import qp.b0_2;
import qp.c0_2;
import qp.d0_2;
import qp.s_2;
import qp.w_2;

/**
 * Interceptor that adds the common client headers to every request.
 */
public class HeaderSetInterceptor implements w_2 {
    private static final String METHOD_GET = "GET";

    private static final String METHOD_POST = "POST";

    private static final String DEFAULT_ENCODING = "UTF-8";

    private void getRequest(b0_2 originalRequest, Map<String, String> params) {
        StringBuilder requestParams = new StringBuilder();
        for (String key : originalRequest.k().q()) {
            params.put(key, originalRequest.k().p(key));
            requestParams.append(key);
            requestParams.append("=");
            requestParams.append(originalRequest.k().p(key));
            requestParams.append(",");
        }
        LogUtils.d("GET\u8bf7\u6c42\u53c2\u6570:{" + requestParams.toString() + "}");
    }

    private void postRequest(b0_2 originalRequest, Map<String, String> params) {
        StringBuilder requestParams = new StringBuilder();
        c0_2 originalRequestBody = originalRequest.a();
        // A missing body or one that is not an s_2 adds no parameters and skips the POST log line.
        if (originalRequestBody != null && originalRequestBody instanceof s_2) {
            s_2 requestParams1 = (s_2) originalRequestBody;
            for (int i = 0; i < requestParams1.l(); i++) {
                String key = requestParams1.j(i);
                String value = requestParams1.m(i);
                requestParams.append(key);
                requestParams.append("=");
                requestParams.append(value);
                requestParams.append(",");
                params.put(key, value);
            }
        } else {
            return;
        }
        // Drops the trailing comma before logging, e.g. "a=1,b=2," becomes "a=1,b=2".
        int length = requestParams.length();
        requestParams.delete(length - 1, length);
        LogUtils.d("POST\u8bf7\u6c42\u53c2\u6570:{" + requestParams.toString() + "}");
    }

    @Override
    public d0_2 intercept(@NonNull w_2.a_2 chain)
        throws IOException {
        b0_2 originalRequest = chain.request();
        String method = originalRequest.h();
        // Collected per method; any method other than POST or GET leaves this empty, so only
        // header values can reach the signing log.
        Map<String, String> params = new HashMap<>(16);
        if (METHOD_POST.equals(method)) {
            postRequest(originalRequest, params);
        } else if (METHOD_GET.equals(method)) {
            getRequest(originalRequest, params);
        } else {
            LogUtils.d("method is other path");
        }

        Map<String, String> headerParams = new HashMap<>(16);
        headerParams.put("clientType", "2");
        headerParams.put("deviceSystem", "Android" + Build.VERSION.RELEASE);
        headerParams.put("deviceType", Build.MANUFACTURER + Build.MODEL);
        // The timestamp is read once, so the header sent and the value logged for signing always
        // match.
        headerParams.put("timestamp", String.valueOf(System.currentTimeMillis()));

        // Rebuild the request with the common headers
        b0_2.a_2 requestBuilder = originalRequest.i();
        for (Map.Entry<String, String> entry : headerParams.entrySet()) {
            requestBuilder.d(entry.getKey(), entry.getValue());
        }

        // Collect the parameters that take part in signing
        Map<String, String> allParams = new HashMap<>(params);
        for (Map.Entry<String, String> entry : headerParams.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Only timestamp and tokenId from the headers join the signing parameters, and tokenId
            // is never put above, so only timestamp does. A header value replaces a request
            // parameter with the same key.
            if (("timestamp".equals(key) || "tokenId".equals(key)) && !TextUtils.isEmpty(value)) {
                allParams.put(key, URLDecoder.decode(value, DEFAULT_ENCODING));
            }
        }
        StringBuilder allSignParams = new StringBuilder("[");
        for (Map.Entry<String, String> entry : allParams.entrySet()) {
            allSignParams.append(entry.getKey());
            allSignParams.append("=");
            allSignParams.append(URLDecoder.decode(entry.getValue(), DEFAULT_ENCODING));
            allSignParams.append(",");
        }
        // The last comma becomes the closing bracket, e.g. "[a=1,timestamp=5," gives
        // "[a=1,timestamp=5]".
        int length = allSignParams.length();
        LogUtils.d(String.format(Locale.ROOT, "\u6240\u6709\u53c2\u4e0e\u7b7e\u540d\u7684\u53c2\u6570%s",
            allSignParams.replace(length - 1, length, "]")));
        // Only the request with the added headers goes on; allParams is used for logging alone.
        return chain.a(requestBuilder.b());
    }
}
