/*
 * Adds four client headers to each outgoing request and logs the request's parameters. intercept
 * first reads either the query parameters of a GET or the form fields of a POST into a map. It
 * then sets clientType, deviceSystem, deviceType and timestamp headers on a rebuilt request. Next
 * it merges the request parameters with the URL-decoded timestamp into a second map, logs that map
 * as the parameters taking part in signing, and passes the rebuilt request down the chain. Both
 * parameter maps feed only the log lines.
 */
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

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.FormBody;
import okhttp3.Interceptor;

/**
 * Interceptor that adds the common client headers to every request.
 */
public class HeaderSetInterceptor implements Interceptor {
    private static final String METHOD_GET = "GET";

    private static final String METHOD_POST = "POST";

    private static final String DEFAULT_ENCODING = "UTF-8";

    /**
     * Copies each query parameter name into params with its first value when a name repeats, and
     * logs them as key=value pairs, each followed by a comma.
     */
    private void getRequest(Request originalRequest, Map<String, String> params) {
        StringBuilder requestParams = new StringBuilder();
        for (String key : originalRequest.url().queryParameterNames()) {
            params.put(key, originalRequest.url().queryParameter(key));
            requestParams.append(key);
            requestParams.append("=");
            requestParams.append(originalRequest.url().queryParameter(key));
            requestParams.append(",");
        }
        LogUtils.d("GET\u8bf7\u6c42\u53c2\u6570:{" + requestParams.toString() + "}");
    }

    /**
     * Copies each form field into params, so a later field with the same name overwrites an
     * earlier one in the map, though both still appear in the log.
     */
    private void postRequest(Request originalRequest, Map<String, String> params) {
        StringBuilder requestParams = new StringBuilder();
        RequestBody originalRequestBody = originalRequest.body();
        // A missing body or one that is not an FormBody adds no parameters and skips the POST log line.
        if (originalRequestBody != null && originalRequestBody instanceof FormBody) {
            FormBody formBody = (FormBody) originalRequestBody;
            for (int i = 0; i < formBody.size(); i++) {
                String key = formBody.name(i);
                String value = formBody.value(i);
                requestParams.append(key);
                requestParams.append("=");
                requestParams.append(value);
                requestParams.append(",");
                params.put(key, value);
            }
        } else {
            return;
        }
        // Drops the trailing comma, so "a=1,b=2," becomes "a=1,b=2".
        int length = requestParams.length();
        requestParams.delete(length - 1, length);
        LogUtils.d("POST\u8bf7\u6c42\u53c2\u6570:{" + requestParams.toString() + "}");
    }

    @Override
    public Response intercept(@NonNull Interceptor.Chain chain)
        throws IOException {
        Request originalRequest = chain.request();
        String method = originalRequest.method();
        // Methods other than GET and POST leave this map empty.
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
        // Milliseconds since the epoch, taken once per request.
        headerParams.put("timestamp", String.valueOf(System.currentTimeMillis()));

        // Rebuild the request with the common headers
        Request.Builder requestBuilder = originalRequest.newBuilder();
        for (Map.Entry<String, String> entry : headerParams.entrySet()) {
            // header() replaces any existing header of the same name rather than adding a second
            // one.
            requestBuilder.header(entry.getKey(), entry.getValue());
        }

        // Collect the parameters that take part in signing
        Map<String, String> allParams = new HashMap<>(params);
        for (Map.Entry<String, String> entry : headerParams.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // A header enters the signing map only for the keys timestamp and tokenId and only
            // when its value is non-empty, replacing any request parameter of the same name.
            if (("timestamp".equals(key) || "tokenId".equals(key)) && !TextUtils.isEmpty(value)) {
                allParams.put(key, URLDecoder.decode(value, DEFAULT_ENCODING));
            }
        }
        StringBuilder allSignParams = new StringBuilder("[");
        for (Map.Entry<String, String> entry : allParams.entrySet()) {
            allSignParams.append(entry.getKey());
            allSignParams.append("=");
            allSignParams.append(entry.getValue());
            allSignParams.append(",");
        }
        // The final comma is swapped for the closing bracket, so "[a=1,timestamp=5," is logged as
        // "[a=1,timestamp=5]".
        int length = allSignParams.length();
        LogUtils.d(String.format(Locale.ROOT, "\u6240\u6709\u53c2\u4e0e\u7b7e\u540d\u7684\u53c2\u6570%s",
            allSignParams.replace(length - 1, length, "]")));
        // Only the headers differ from the original request; its URL and body are passed on as
        // they were.
        return chain.proceed(requestBuilder.build());
    }
}
