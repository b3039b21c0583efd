/*
 * Logs each request and its response through the plugin Logger, as two separate entries written
 * before and after chain.proceed. appendLog builds each entry from lazy suppliers, checking a
 * Properties flag for logging overall (default on) and one for bodies (default off). Sensitive
 * header values and the response body go through anonymizing unless the sensitive flag is set, and
 * URLs always pass through the anonymizer. The request is passed on and the response returned
 * unchanged.
 */
package com.huawei.audiodevicekit.cloudbase.http;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.kitutils.cache.Properties;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Supplier;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 描述 : 请求日志拦截器
 */
public class RequestLogInterceptor implements Interceptor {
    public static final String TAG = "CloudBase_" + RequestLogInterceptor.class.getSimpleName();

    private static final String LOG_BODY_ENABLE = "cloudbase.request.log.body.enable";
    private static final String LOG_SENSITIVE_ENABLE = "cloudbase.request.log.sensitive.enable";
    private static final String LOG_ENABLE = "cloudbase.request.log.enable";

    /**
     * Matched against the lowercased header name, so each entry must be written in lowercase.
     */
    private static final Set<String> SENSITIVE_HEADER = new HashSet<>(
            Arrays.asList(
                    "authorization",
                    "x-huid",
                    "x-hwid",
                    "x-open-id",
                    "x-union-id",
                    "sn",
                    "x-sn"));

    /**
     * At most this many bytes of the response body are peeked for the log.
     */
    private static final int MAX_BODY_LOG_LENGTH = 4096;

    /**
     * Suppliers are evaluated only after the flags pass, so disabled logging skips formatting and
     * the body peek. Flags are read on every call, so a changed property applies from the next
     * entry on.
     */
    private void appendLog(StringBuilder sb, Supplier<String> logEntry, boolean isBody) {
        boolean isBodyLogEnable = Plugin.get(Properties.class).getBoolean(LOG_BODY_ENABLE, false);
        if (isBody && !isBodyLogEnable) {
            return;
        }
        boolean isLogEnable = Plugin.get(Properties.class).getBoolean(LOG_ENABLE, true);
        if (!isLogEnable) {
            return;
        }
        if (logEntry == null) {
            return;
        }
        sb.append(logEntry.get());
        sb.append(System.lineSeparator());
    }

    private void log(StringBuilder sb) {
        boolean isLogEnabled = Plugin.get(Properties.class).getBoolean(LOG_ENABLE, true);
        if (!isLogEnabled) {
            return;
        }
        // Empty when every entry was filtered out by the flags.
        if (sb.length() == 0) {
            return;
        }
        // A logging failure is caught so it cannot break the request.
        try {
            Plugin.get(Logger.class).i(TAG, sb.toString());
        } catch (Exception e) {
            Plugin.get(Logger.class).e(TAG, "try to print request log failed", e);
        }
    }

    private String messageBody(String msg) {
        boolean isSensitiveLogEnabled = Plugin.get(Properties.class).getBoolean(LOG_SENSITIVE_ENABLE, false);
        return isSensitiveLogEnabled ? msg : StringUtils.anonymize(msg);
    }

    private String messageHeader(String name, String value) {
        boolean isSensitiveLogEnabled = Plugin.get(Properties.class).getBoolean(LOG_SENSITIVE_ENABLE, false);
        if (isSensitiveLogEnabled) {
            return value;
        }

        // Compared case-sensitively, so only these exact lowercase names are masked; other
        // spellings fall through to anonymize.
        if ("sn".equals(name) || "x-sn".equals(name)) {
            return StringUtils.mask(value, 2, 12, '*');
        }

        return StringUtils.anonymize(value);
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Headers headers = request.headers();

        StringBuilder sb = new StringBuilder();
        // One timestamp is shared by both entries so a response line can be paired with its
        // request.
        long now = System.currentTimeMillis();
        appendLog(sb, () -> ObjectUtils.format("Request[%d]: [%s]%s",
                now,
                request.method(),
                StringUtils.anonymize(request.url().toString().replaceAll("%", "%%"))),
                false);
        // names() lists each name once and get returns the last value, so a header sent several
        // times logs one line.
        for (String name : headers.names()) {
            if (SENSITIVE_HEADER.contains(name.toLowerCase(Locale.ENGLISH))) {
                appendLog(sb, () -> "Header: " + name + ": " + messageHeader(name, headers.get(name)), false);
            } else {
                appendLog(sb, () -> "Header: " + name + ": " + headers.get(name), false);
            }
        }

        // Written before proceeding so the request entry appears even if the call throws.
        log(sb);

        // Exceptions from proceed propagate, and no response entry is logged for them.
        Response response = chain.proceed(request);
        StringBuilder responseBody = new StringBuilder();
        appendLog(responseBody, () -> ObjectUtils.format(
                "Response[%d]: [%s]%s",
                now,
                request.method(),
                StringUtils.anonymize(request.url().toString().replaceAll("%", "%%"))),
                false);
        appendLog(responseBody, () -> "Code: " + response.code() + ", Message: " + response.message(), false);
        // Needs the body flag. The peek leaves the body unread for the caller, and a missing body
        // passes null to messageBody.
        appendLog(responseBody, () -> "Body: "
                + messageBody(HttpUtils.peekResponseBody(response, MAX_BODY_LOG_LENGTH)), true);
        log(responseBody);
        return response;
    }
}
