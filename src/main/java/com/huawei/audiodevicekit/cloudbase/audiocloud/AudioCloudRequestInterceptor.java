/*
 * Adds common headers to every AudioCloud request and rewrites the response before Retrofit parses
 * it. intercept puts a new trace id, the mobile's unique id, the device product id, the gray
 * version and the SDK and OS versions on the request, then passes the response to wrapResponse.
 * Every header except the gray version is computed again per request. The gray version is resolved
 * once from the api's annotation in the constructor. JSON bodies are parsed into a map, given the
 * HTTP status and headers, and serialized again. A response whose body lacks a Content-Type is
 * replaced by a serialized BaseResponse.
 */
package com.huawei.audiodevicekit.cloudbase.audiocloud;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.cloudbase.definition.BaseResponse;
import com.huawei.audiodevicekit.cloudbase.http.HttpContext;
import com.huawei.audiodevicekit.cloudbase.http.HttpUtils;
import com.huawei.audiodevicekit.datarouter.base.manager.device.DeviceInfo;
import com.huawei.audiodevicekit.datarouter.base.manager.mobile.MobileInfoAdapter;
import com.huawei.audiodevicekit.kitutils.cache.Properties;
import com.huawei.audiodevicekit.kitutils.json.Json;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;

import java.io.IOException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

/**
 * Interceptor for AudioCloud API requests, which adds common information to the HTTP request
 */
public class AudioCloudRequestInterceptor implements Interceptor {
    private static final String TAG = "CloudBase_AudioCloudRequestInterceptor";

    /**
     * Shared with the other interceptors built for the same api. It supplies the api class and any
     * DeviceInfo passed to ApiProxy.getApi.
     */
    private final HttpContext context;

    public final static String DEFAULT_GRAY_VERSION = "2021100300";

    /**
     * Fixed when the interceptor is constructed, so it never changes for the life of this
     * instance.
     */
    private final String grayVersion;

    public AudioCloudRequestInterceptor(HttpContext context) {
        this.context = context;
        this.grayVersion = getGrayVersion();
    }

    /**
     * Generate random numbers in the given range and join them in decimal
     *
     * @param length The count of random numbers to be generated.
     * @param start  The lower bound of each random number, inclusive.
     * @param end    The upper bound of each random number, exclusive.
     * @return The generated random number
     */
    private String generateRandomArray(int length, final int start, final int end) {
        // A negative length or an empty range gives an empty string. A length of zero also gives
        // an empty string, through the loop.
        if (length < 0 || end <= start) {
            return "";
        }
        SecureRandom random = new SecureRandom();
        // The unbounded stream of values in [start, end) is cut to exactly length values.
        int[] resultArray = random.ints(start, end).limit(length).toArray();
        Logger logger = Plugin.get(Logger.class);
        logger.i(TAG, "%s", Arrays.toString(resultArray));
        StringBuilder builder = new StringBuilder();
        // The values are joined without separators. With the range 0 to 10 used by getTraceId,
        // each value adds exactly one digit, for example [3, 0, 7] gives "307".
        for (int temp : resultArray) {
            builder.append(temp);
        }
        return builder.toString();
    }

    private String getDeviceProductId(HttpContext context) {
        DeviceInfo deviceInfo = context.getContext(DeviceInfo.class);
        // With no DeviceInfo in the context, as when getApi is called without one, the header
        // value is an empty string.
        if (deviceInfo == null) {
            return "";
        }
        return ObjectUtils.defaultIfNull(deviceInfo.productId(), "");
    }

    private String getGrayVersion() {
        AudioCloudApiServer audioCloudApiServer = context.getApi().getAnnotation(AudioCloudApiServer.class);
        AudioCloudAppOrUserAuthorizationServer userServer = context.getApi()
                .getAnnotation(AudioCloudAppOrUserAuthorizationServer.class);
        AudioCloudAppAuthorizationServer appServer = context.getApi()
                .getAnnotation(AudioCloudAppAuthorizationServer.class);
        String version = DEFAULT_GRAY_VERSION;
        // Precedence when several annotations are present: AudioCloudApiServer, then
        // AudioCloudAppOrUserAuthorizationServer, then AudioCloudAppAuthorizationServer. Only the
        // first one found is read.
        if (audioCloudApiServer != null) {
            version = audioCloudApiServer.grayVersion();
        } else if (userServer != null) {
            version = userServer.grayVersion();
        } else if (appServer != null) {
            version = appServer.grayVersion();
        }
        // An annotation that leaves grayVersion at its empty default also falls back to
        // DEFAULT_GRAY_VERSION.
        if (StringUtils.isEmpty(version)) {
            version = DEFAULT_GRAY_VERSION;
        }
        return version;
    }

    private String getOsVersion() {
        return Plugin.get(Properties.class).displayVersionName();
    }

    private String getSdkVersion() {
        return Plugin.get(Properties.class).sdkVersion();
    }

    /**
     * The trace id, generate current time and 7-digit random number, total 24
     * digits.
     */
    private String getTraceId() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.ENGLISH);
        // A 17-character timestamp plus 7 single digits gives the 24-digit id. The format is built
        // per call because SimpleDateFormat is not thread-safe.
        return format.format(new Date()) + generateRandomArray(7, 0, 10);
    }

    /**
     * Unique device ID of the mobile.
     */
    private String getUniqueDeviceId() {
        return Plugin.get(MobileInfoAdapter.class).uniqueId();
    }

    private Response newResponse(Response response, MediaType mediaType, String message) {
        BaseResponse newResponse = new BaseResponse();
        // Keeps the original status and headers inside the replacement JSON body.
        newResponse.setStatus(response.code());
        newResponse.setHeaders(response.headers());
        newResponse.setMessage(message);
        return newResponse(response, mediaType, newResponse);
    }

    private Response newResponse(Response response, MediaType mediaType, Object data) {
        String result = Plugin.get(Json.class).toJson(data);
        // Only the body is replaced. The status line and headers come from the original response.
        return response.newBuilder().body(ResponseBody.create(mediaType, result)).build();
    }

    private Response wrapResponse(Response response) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            // A null literal resolves to the more specific String overload, so a missing body also
            // becomes a BaseResponse, with a null message.
            return newResponse(response, HttpUtils.JSON, null);
        }
        MediaType mediaType = body.contentType();
        if (mediaType == null) {
            Plugin.get(Logger.class).e(TAG, "audiocloud api response does not found Content-Type");
            // The unreadable body is closed before it is replaced, so its connection is released.
            body.close();
            return newResponse(response, HttpUtils.JSON, "audiocloud api response does not found Content-Type");
        }
        // The check uses the subtype only, so application/json is wrapped. A subtype such as
        // problem+json, or any non-JSON type, passes through unchanged.
        if (!"json".equals(mediaType.subtype())) {
            return response;
        }
        // body.string() consumes the body, so from here on the response must be rebuilt rather
        // than returned.
        Map<String, Object> map = Plugin.get(Json.class).fromJson(body.string(), Map.class);
        map.put("status",response.code());
        map.put("headers",response.headers());
        return newResponse(response, mediaType, map);
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        HttpUtils.addHeader(builder, "srcTranID", "x-trace-id", getTraceId(), true);
        HttpUtils.addHeader(builder, "deviceId", "x-device-id", getUniqueDeviceId(), true);
        HttpUtils.addHeader(builder, "deviceType", "x-device-type", getDeviceProductId(context), true);
        HttpUtils.addHeader(builder, "grayVersion", "x-gray-version", grayVersion, true);
        HttpUtils.addHeader(builder, "clientVersion", "x-client-version", getSdkVersion(), true);
        HttpUtils.addHeader(builder, "osVersion", "x-os-version", getOsVersion(), true);
        // The headers above only affect the outgoing request. The response from the rest of the
        // chain is always passed through wrapResponse.
        return wrapResponse(chain.proceed(builder.build()));
    }
}
