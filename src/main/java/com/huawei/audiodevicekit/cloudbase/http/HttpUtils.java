/*
 * Static helpers for the HTTP layer that build failure responses, turn Retrofit errors into
 * BaseResponse objects, match request keys and set request headers. Request keys come either from
 * Api config objects or from the GET, POST, PUT or DELETE annotation on a service method.
 * findValue and matchRequestKey then look those keys up, falling back to path-pattern matching
 * through one shared AntPathMatcher when a URL holds a {placeholder}. Error decoding runs
 * parseThrowable, then parseError, then parseBody. When the error body is absent, empty or not
 * valid JSON, it falls back to a response built from the exception's code and message.
 */
package com.huawei.audiodevicekit.cloudbase.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.cloudbase.compatible.ratelimitconfig.Api;
import com.huawei.audiodevicekit.cloudbase.definition.BaseResponse;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Supplier;
import com.huawei.audiodevicekit.kitutils.json.Json;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * 描述 : Http请求相关工具类
 */
public final class HttpUtils {
    private static final String TAG = "CloudBase_" + HttpUtils.class.getSimpleName();

    /**
     * Media type given to every JSON body that the fail methods build.
     */
    public static final MediaType JSON = MediaType.get("application/json");
    /**
     * One matcher instance is reused by every call to matchRequestKey.
     */
    private static final AntPathMatcher PATH_MATCHER = new AntPathMatcher();

    private HttpUtils() {
    }

    /**
     * 添加请求头
     *
     * @param request   请求
     * @param name  名称
     * @param value 值
     */
    public static void addHeader(Request.Builder request, String name, String value) {
        // Passes addEmpty as false, so a null or empty value leaves the builder untouched and
        // keeps any existing header of that name.
        addHeader(request, name, value, false);
    }

    /**
     * 将API转成RequestKey
     *
     * @param api api标识对象
     * @return RequestKey
     */
    public static RequestKey convertRequestKey(Api api) {
        return new RequestKey(api.getRequestMethod(), api.getUrl());
    }

    /**
     * 根据{@link HttpException}解析Http响应
     *
     * @param e Http异常
     * @param retrofitResponse 原始Retrofit响应对象
     * @return Http响应
     * @see HttpException
     */
    public static BaseResponse createHttpResponse(HttpException e,
                                                  Response<?> retrofitResponse) {
        // Uses the plain BaseResponse constructor, so the result carries only the exception's code
        // and message plus the response headers, never the body.
        return createHttpResponse(e, retrofitResponse, BaseResponse::new);
    }

    /**
     * 获取请求失败
     * @param response 请求结果
     * @return 请求结果
     * @param <T> 响应类型
     */
    public static <T, R extends BaseResponse> Observable<T> error(@NonNull R response) {
        // Serialises the response into a Retrofit error Response through fail(R), so subscribers
        // get an HttpException whose code is the response's status and whose error body is its
        // JSON form.
        return Observable.error(new HttpException(fail(response)));
    }

    /**
     * 获取请求失败
     * @param httpCode http状态码
     * @param message 请求信息
     * @param request 请求
     * @return 请求结果
     */
    public static okhttp3.Response fail(Request request, int httpCode, String message) throws IOException {
        // Builds an OkHttp response without any network call. Its JSON body is a BaseResponse
        // holding the same status and message. The sent time is -1 and the received time is now.
        BaseResponse resp = new BaseResponse();
        resp.setStatus(httpCode);
        resp.setMessage(message);
        return new okhttp3.Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(httpCode)
                .message(message)
                .body(ResponseBody.create(JSON, Plugin.get(Json.class).toJson(resp)))
                .sentRequestAtMillis(-1L)
                .receivedResponseAtMillis(System.currentTimeMillis()).build();
    }

    /**
     * 在map中寻找key
     *
     * @param map 哈希表
     * @param requestKey 请求标识符
     * @param <V> 存储类型
     * @return 存储对象
     */
    public static <V> V findValue(Map<RequestKey, V> map, RequestKey requestKey) {
        // A null map is treated like a map with no match.
        if (map == null) {
            return null;
        }

        // Exact lookup comes first; pattern matching below runs only when no key is equal.
        if (map.containsKey(requestKey)) {
            return map.get(requestKey);
        }

        // Walks the keys in the map's own iteration order and returns the first pattern that
        // matches, so when several patterns fit, that order decides the winner.
        for (RequestKey key : map.keySet()) {
            if (matchRequestKey(requestKey, key)) {
                return map.get(key);
            }
        }
        return null;
    }

    /**
     * 匹配调用key
     *
     * @param input 输入key
     * @param pattern 模式key
     * @return 是否匹配上
     */
    public static boolean matchRequestKey(RequestKey input, RequestKey pattern) {
        if (input == null || pattern == null) {
            return false;
        }
        if (input.equals(pattern)) {
            return true;
        }

        // Methods must be equal; Objects.equals lets two null methods count as equal.
        if (!Objects.equals(input.getMethod(), pattern.getMethod())) {
            return false;
        }

        String requestUrl = input.getUrl();
        String patternUrl = pattern.getUrl();

        // Whichever URL holds both braces is used as the pattern. For example, input GET
        // /user/{id} against key GET /user/42 becomes match("/user/{id}", "/user/42"). If the
        // input has braces, the key is never tried as the pattern. Distinct URLs without braces
        // never match.
        if (requestUrl.contains("{") && requestUrl.contains("}")) {
            return PATH_MATCHER.match(requestUrl, patternUrl);
        }
        if (patternUrl.contains("{") && patternUrl.contains("}")) {
            return PATH_MATCHER.match(patternUrl, requestUrl);
        }
        return false;
    }

    /**
     * 解析错误响应体
     *
     * @param retrofitResponse 原始Retrofit响应对象
     * @return 基础响应对象
     */
    @Nullable
    public static <T extends BaseResponse> T parseBody(
            @NonNull Response<?> retrofitResponse, Type type) throws IOException {
        // Only Retrofit's error body is read; a successful body is never consulted here.
        ResponseBody bodyValue = retrofitResponse.errorBody();
        if (bodyValue == null) {
            return null;
        }

        // string() reads and closes the body, so it cannot be read again afterwards.
        String bodyText = bodyValue.string();
        if (StringUtils.isEmpty(bodyText)) {
            return null;
        }

        try {
            // Deserialises into the caller's type, then overwrites status with the HTTP code and
            // attaches the headers, so any status field in the JSON is replaced.
            BaseResponse response = Plugin.get(Json.class).fromJson(bodyText, type);
            response.setHeaders(retrofitResponse.headers());
            response.setStatus(retrofitResponse.code());
            return (T) response;
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * 解析http错误
     *
     * @param e Http错误
     * @return 响应对象
     * @see HttpException
     */
    public static BaseResponse parseError(HttpException e) throws IOException {
        return parseError(e, BaseResponse.class, BaseResponse::new);
    }

    /**
     * 解析Throwable
     *
     * @param e 异常
     * @return 响应对象
     */
    public static BaseResponse parseThrowable(Throwable e) throws IOException {
        // HTTP errors are decoded from their response. Any other throwable gets a BaseResponse
        // holding only its message, with no status set.
        if (e instanceof HttpException) {
            return parseError((HttpException) e);
        }
        BaseResponse response = new BaseResponse();
        response.setMessage(e.getMessage());
        return response;
    }

    /**
     * 读取响应报文字符串
     *
     * @param response  响应
     * @param byteCount 读取字节数
     * @return 报文字符串
     */
    @Nullable
    public static String peekResponseBody(okhttp3.Response response, long byteCount) {
        // With no body the result is null. Otherwise peekBody copies at most byteCount bytes and
        // leaves the original body readable downstream. An IO failure is logged and yields null.
        if (response.body() == null) {
            return null;
        }

        try {
            return response.peekBody(byteCount).string();
        } catch (IOException e) {
            Plugin.get(Logger.class).e(TAG, "get message from response failed", e);
            return null;
        }
    }

    /**
     * 解析请求标识符
     *
     * @param method 方法
     * @return 请求标识符
     */
    @Nullable
    public static RequestKey resolveRequestKey(Method method) {
        String methodName;
        String url;

        // 根据注解获取请求类型和地址
        if (method.isAnnotationPresent(GET.class)) {
            methodName = "GET";
            url = Objects.requireNonNull(method.getAnnotation(GET.class)).value();
        } else if (method.isAnnotationPresent(POST.class)) {
            methodName = "POST";
            url = Objects.requireNonNull(method.getAnnotation(POST.class)).value();
        } else if (method.isAnnotationPresent(PUT.class)) {
            methodName = "PUT";
            url = Objects.requireNonNull(method.getAnnotation(PUT.class)).value();
        } else if (method.isAnnotationPresent(DELETE.class)) {
            methodName = "DELETE";
            url = Objects.requireNonNull(method.getAnnotation(DELETE.class)).value();
        } else {
            return null;
        }
        // An empty annotation path gives no usable key.
        if (url.isEmpty()) {
            return null;
        }
        return new RequestKey(methodName, url);
    }

    /**
     * 创建RequestKey Map
     *
     * @param apiList api列表
     * @return RequestKey Map
     */
    public static Map<String, RequestKey> resolveRequestKeyMap(List<Api> apiList) {
        // Maps each Api id to its key. A null list gives an empty map, and a repeated id keeps the
        // last Api's key.
        Map<String, RequestKey> requestKeyMap = new HashMap<>();
        if (apiList == null) {
            return requestKeyMap;
        }

        for (Api api : apiList) {
            RequestKey requestKey = convertRequestKey(api);
            requestKeyMap.put(api.getId(), requestKey);
        }
        return requestKeyMap;
    }

    /**
     * 根据{@link HttpException}解析Http响应
     *
     * @param e                http异常
     * @param retrofitResponse 原始Retrofit响应对象
     * @param supplier         响应构建函数
     * @return Http响应
     * @see HttpException
     */
    public static <T extends BaseResponse> T createHttpResponse(
            HttpException e, Response<?> retrofitResponse, Supplier<T> supplier) {
        // Fills the response from the exception, not from the body. For example, a 404 with
        // message "Not Found" gives status 404, that message and the response headers.
        BaseResponse baseResponse = supplier.get();
        baseResponse.setStatus(e.code());
        baseResponse.setMessage(e.message());
        baseResponse.setHeaders(retrofitResponse.headers());
        return (T) baseResponse;
    }

    /**
     * 解析http错误
     *
     * @param e                http异常
     * @param bodyType         响应体类型
     * @param responseSupplier 响应构建函数
     * @return 响应对象
     * @see HttpException
     */
    public static <T extends BaseResponse> T parseError(
            HttpException e, Type bodyType, Supplier<T> responseSupplier) throws IOException {
        // Without a Retrofit response there is nothing to parse, so null is returned instead of a
        // fallback object.
        Response<?> response = e.response();
        if (response == null) {
            return null;
        }

        // The parsed error body wins; createHttpResponse is used when parseBody gives null. An
        // IOException from reading the body propagates to the caller.
        return ObjectUtils.defaultIfNull(
                parseBody(response, bodyType), () -> createHttpResponse(e, response, responseSupplier));
    }

    /**
     * 添加请求头
     *
     * @param request    请求
     * @param name   名称
     * @param aliasName 别名
     * @param value  值
     * @param addEmpty 空值是否添加
     */
    public static void addHeader(
            Request.Builder request, String name, String aliasName, String value, boolean addEmpty) {
        // Sets the same value under both names, each with the same empty check; an empty value
        // with addEmpty false adds neither header.
        addHeader(request, name, value, addEmpty);
        addHeader(request, aliasName, value, addEmpty);
    }

    /**
     * 添加请求头
     *
     * @param request    请求
     * @param name   名称
     * @param value  值
     * @param addEmpty 空值是否添加
     */
    private static void addHeader(Request.Builder request, String name, String value, boolean addEmpty) {
        if (StringUtils.isEmpty(value) && !addEmpty) {
            return;
        }
        // Removing before adding replaces an earlier value instead of sending a duplicate header.
        request.removeHeader(name);
        request.addHeader(name, value);
    }

    public static <T extends BaseResponse> Response<?> fail(@NonNull T response) {
        // The response's own status becomes the HTTP code of the error response.
        return fail(response.getStatus(), response);
    }

    public static Response<?> fail(int status, @NonNull Object entity) {
        // Retrofit's Response.error throws IllegalArgumentException for codes below 400, so status
        // must be an error code.
        return Response.error(status, ResponseBody.create(HttpUtils.JSON, Plugin.get(Json.class).toJson(entity)));
    }
}
