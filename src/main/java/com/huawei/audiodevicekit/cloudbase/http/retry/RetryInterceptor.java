/*
 * Retries an OkHttp call according to a per-endpoint RetryOption that the constructor reads from
 * the shared HttpContext under OPTION_KEY. intercept looks the option up by the request's
 * RequestKey, and a request without one passes straight through. Otherwise it repeats
 * chain.proceed until the status matches an expected pattern, the authorization retry rule claims
 * the response, or the ordered retry matchers stop asking for another attempt.
 */
package com.huawei.audiodevicekit.cloudbase.http.retry;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.cloudbase.http.HttpContext;
import com.huawei.audiodevicekit.cloudbase.http.HttpUtils;
import com.huawei.audiodevicekit.cloudbase.http.RequestKey;
import com.huawei.audiodevicekit.cloudbase.http.authorizaion.AuthorizationOption;
import com.huawei.audiodevicekit.cloudbase.http.authorizaion.AuthorizationUtils;
import com.huawei.audiodevicekit.cloudbase.http.matcher.MatchResult;
import com.huawei.audiodevicekit.cloudbase.http.matcher.Matcher;
import com.huawei.audiodevicekit.cloudbase.http.matcher.MatcherUtils;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

public class RetryInterceptor implements Interceptor {
    public static final String OPTION_KEY = "RetryOption";

    private static final String TAG = "CloudBase_RetryInterceptor";

    private final AuthorizationOption authorizationOption;

    private final Map<RequestKey, RetryOption> requestOptionMap;

    public RetryInterceptor(HttpContext context) {
        this.requestOptionMap = (Map<RequestKey, RetryOption>) context.getContext(OPTION_KEY);
        this.authorizationOption = context.getContext(AuthorizationOption.class);
    }

    private boolean checkIfAuthorizationRetryMatch(Request request, Response response) {
        return AuthorizationUtils.isRetryMatched(authorizationOption, request, response);
    }

    /**
     * True as soon as any pattern in expectCodes matches the status, in list order; an empty list
     * always yields false, so the loop falls through to the authorization and matcher checks.
     */
    private boolean checkResponseExpectedly(Response response, List<String> expectCodes) {
        int code = response.code();
        for (String expectCode : expectCodes) {
            if (MatcherUtils.matchStatusPattern(code, expectCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The first decisive matcher wins: MATCH asks for another attempt, NOT_MATCH stops, and any
     * other result defers to the next matcher. An empty list, or one where no matcher decides,
     * means no retry.
     */
    private boolean checkRetryMatcherMatched(
            Request request, Response response, List<Matcher> matchers, int retry) {
        if (matchers.isEmpty()) {
            return false;
        }
        for (Matcher matcher : matchers) {
            MatchResult result = matcher.match(request, response, retry);
            switch (result) {
                case MATCH:
                    Plugin.get(Logger.class).e(TAG, "request response error and need to retry");
                    return true;
                case NOT_MATCH:
                    return false;
                default:
                    break;
            }
        }
        return false;
    }

    @SuppressLint("DefaultLocale")
    @NonNull
    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        RequestKey requestKey = new RequestKey(request);
        RetryOption retryOption = HttpUtils.findValue(requestOptionMap, requestKey);
        if (retryOption == null) {
            return chain.proceed(request);
        }
        // A non-null response at the top of the loop is a rejected attempt; it is closed before
        // the next proceed.
        Response response = null;
        int retry = 0; // 0 represent first request, not retry
        try {
            do {
                if (response != null) {
                    response.close();
                    retry++;
                }
                // Example: after a rejected first attempt, the second pass closes it, raises retry
                // to 1, logs "retry: 1" and sleeps getRetryDelay() milliseconds before proceeding
                // again.
                if (retry > 0) {
                    Plugin.get(Logger.class).w(TAG, "request[%s] retry: %d", request.url().encodedPath(), retry);
                    if (retryOption.getRetryDelay() > 0) {
                        RetryUtils.delay(retryOption.getRetryDelay());
                    }
                }
                response = chain.proceed(request);
                if (checkResponseExpectedly(response, retryOption.getExpectResponseStatus())) {
                    break;
                }
                // When the authorization retry rule matches, the response is returned as is, with
                // no further retry here, whatever the matchers would say.
                if (checkIfAuthorizationRetryMatch(request, response)) {
                    return response;
                }
            } while (checkRetryMatcherMatched(request, response, retryOption.getRetryMatchers(), retry));
            return response;
        } catch (IOException e) {
            Plugin.get(Logger.class).e(TAG, "request intercept unexpectedly failed", e);
            throw e;
        }
    }
}
