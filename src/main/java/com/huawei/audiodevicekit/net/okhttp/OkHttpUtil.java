package com.huawei.audiodevicekit.net.okhttp;

import android.content.Context;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpUtil {
    /**
     * TAG
     */
    private static final String TAG = "OkHttpUtil";

    /**
     * okHttpUtil对象（单例模式）
     */
    private static volatile OkHttpUtil instance = null;

    /**
     * okhttpClient
     */
    private OkHttpClient okHttpClient;

    /**
     * 检查升级版本的请求call
     */
    private Call mCheckVersionCall;

    /**
     * 请求超时最大时间
     */
    private static final int TIMEOUT_TIME = 10;

    /**
     * 最大重试次数
     */
    private static final int MAX_RETRY = 3;

    /**
     * ProcessResponseBody.ProcessListener
     */
    private Map<String, ProcessResponseBody.ProcessListener> processData = new ConcurrentHashMap<>();

    /**
     * 构造并配置okhttpClient
     */
    private OkHttpUtil(Context context) {
        // Connect, read and write timeouts are each TIMEOUT_TIME seconds, and the interceptor
        // allows up to MAX_RETRY attempts per URL.
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.connectTimeout(TIMEOUT_TIME, TimeUnit.SECONDS);
        builder.readTimeout(TIMEOUT_TIME, TimeUnit.SECONDS);
        builder.writeTimeout(TIMEOUT_TIME, TimeUnit.SECONDS);
        OkHttpInterceptor okHttpInterceptor = new OkHttpInterceptor(MAX_RETRY);
        builder.addInterceptor(okHttpInterceptor);
        // When the helper returns no factory, the builder keeps OkHttp's default TLS settings; the
        // strict hostname verifier is set either way.
        SSLSocketFactory sslSocketFactory = OkHttpBuildHelper.getSslSocketFactory(context);
        if (sslSocketFactory != null) {
            builder.sslSocketFactory(sslSocketFactory, OkHttpBuildHelper.initAegisTrustManager(context));
        }
        builder.hostnameVerifier(OkHttpBuildHelper.getHostnameVerifier());
        okHttpClient = builder.build();
    }

    /**
     * 获取单例引用
     *
     * @return OkHttpUtil
     */
    public static OkHttpUtil getInstance(Context context) {
        // Double-checked locking on the volatile field creates the client once; the context is
        // used only by that first call and ignored afterwards.
        if (instance == null) {
            synchronized (OkHttpUtil.class) {
                if (instance == null) {
                    instance = new OkHttpUtil(context);
                }
            }
        }

        return instance;
    }

    /**
     * 获取HTTP请求返回的响应
     *
     * @param chain chain
     * @param response response
     * @return Response
     */
    private Response getResponse(Interceptor.Chain chain, Response response) {
        if (processData.containsKey(chain.request().url().toString())) {
            ProcessResponseBody.ProcessListener processListener =
                processData.get(chain.request().url().toString());
            if (processListener == null || processListener.getCall() == null) {
                return response;
            }
            // A listener flagged as cancelled cancels its call, yet the response is still wrapped
            // and returned.
            if (processListener.isCancel()) {
                processListener.getCall().cancel();
            }
            String processUrl = chain.request().url().toString();
            ResponseBody responseBody = response.body();
            // Wrapping the body makes each read report cumulative bytes to the listener for this
            // URL.
            return response.newBuilder()
                .body(new ProcessResponseBody(processUrl, responseBody, processListener))
                .build();
        }
        return response;
    }

    private boolean isUrlIllegal(String url) {
        if (url == null) {
            return true;
        }

        return !url.startsWith("https://");
    }

    /**
     *
     * 请求结果回调类
     *
     */
    public interface OkHttpListener {
        void onResult(Response response);

        void onFailure(IOException exception);
    }

    /**
     * 基于okhttp的异步请求
     *
     * @param request 请求类
     * @param callback 请求回调接口
     */
    public void asyncRequest(Request request, final OkHttpListener callback) {
        // Null arguments throw here, unlike the URL checks in the public helpers, which return
        // quietly.
        if (request == null) {
            throw new IllegalStateException("request is null.");
        }
        if (callback == null) {
            throw new IllegalStateException("callBack is null.");
        }
        Call call = okHttpClient.newCall(request);
        // A listener registered earlier for this URL gets the new call, replacing any previous
        // one. Otherwise a no-op listener is stored so getCall can still reach the call.
        if (processData.containsKey(request.url().toString())) {
            ProcessResponseBody.ProcessListener processListener =
                processData.get(request.url().toString());
            if (processListener != null) {
                processListener.setCall(call);
            }
        } else {
            ProcessResponseBody.ProcessListener processListener = new ProcessResponseBody.ProcessListener() {
                @Override
                public void update(String url, long bytesRead, long contentLength, boolean done) {
                    // 默认的空进度监听
                }
            };
            processListener.setCall(call);
            setProcessData(request.url().toString(), processListener);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException exception) {
                LogUtils.e(TAG, "onFailure");
                // IO failures, including cancellation, are passed on. The interceptor retries only
                // unsuccessful status codes, not thrown errors.
                callback.onFailure(exception);
            }

            @Override
            public void onResponse(Call call, Response res) {
                LogUtils.d(TAG, "onResult");
                // Listeners read the reply before they return, so its body is closed here on every
                // path they take, a failed status included.
                try (ResponseBody body = res.body()) {
                    callback.onResult(res);
                }
            }
        });
    }

    /**
     * 基于okhttp的异步get请求
     *
     * @param url 请求url
     * @param callback 请求回调接口
     */
    public void asyncGetRequest(String url, OkHttpListener callback) {
        // An illegal URL returns without calling the callback, so the caller hears nothing.
        if (isUrlIllegal(url)) {
            return;
        }
        Request request = new Request.Builder()
                .url(url)
                .build();
        asyncRequest(request, callback);
    }

    /**
     * 通过okhttp发送同步请求
     *
     * @param url 请求url
     * @return Response
     */
    public Response syncGetRequest(String url, Headers headers) throws IOException {
        // Blocks the calling thread. The caller owns the returned Response and must close it, and
        // null means the URL was rejected.
        if (isUrlIllegal(url)) {
            return null;
        }
        Request.Builder requestBuilder = new Request.Builder().url(url);
        if (headers != null) {
            // headers replaces every header on the builder with the given set.
            requestBuilder.headers(headers);
        }
        Request request = requestBuilder.build();
        Call call = okHttpClient.newCall(request);
        return call.execute();
    }

    /**
     * 通过okhttp发送异步请求
     *
     * @param url 请求url
     * @param headers 头信息
     * @param listener 请求监听
     */
    public void asyncGetRequest(String url, Headers headers, OkHttpListener listener) {
        if (isUrlIllegal(url)) {
            return;
        }
        Request.Builder requestBuilder = new Request.Builder().url(url);
        if (headers != null) {
            requestBuilder.headers(headers);
        }
        Request request = requestBuilder.build();
        asyncRequest(request, listener);
    }

    /**
     * post方式,json类型
     *
     * @param url 请求url
     * @param body 表单
     * @param listener 请求监听
     */
    public void jsonFormPost(String url, String body, OkHttpListener listener) {
        LogUtils.d(TAG, "do jsonFormPost");
        // The charset in the media type makes OkHttp encode the string as UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType
                .get("application/json;charset=UTF-8"), body);
        requestBodyPost(url, requestBody, listener);
    }

    /**
     * post方式,map类型
     *
     * @param url 请求url
     * @param headers 表单参数
     * @param listener 请求监听
     */
    public void mapFormPost(String url, HashMap<String, String> headers, OkHttpListener listener) {
        LogUtils.d(TAG, "do mapFormPost");
        FormBody.Builder formBuilder = new FormBody.Builder();
        if (headers != null) {
            // Entries with a null key or value are skipped. They are sent as form fields, not HTTP
            // headers, and HashMap iteration means field order is not fixed.
            for (String head : headers.keySet()) {
                if (head != null && headers.get(head) != null) {
                    formBuilder.add(head, headers.get(head));
                }
            }
        }
        requestBodyPost(url, formBuilder.build(), listener);
    }

    /**
     * post方式上传文件
     *
     * @param url 请求url
     * @param filePath 文件路径
     * @param listener 请求监听
     */
    public void filePost(String url, String filePath, String mediaTypeDesc, OkHttpListener listener) {
        LogUtils.d(TAG, "do filePost");
        // The argument and file checks throw IllegalStateException before the URL is checked, so a
        // bad path fails even for a rejected URL.
        if (filePath == null) {
            throw new IllegalStateException("filePath is null.");
        }
        if (mediaTypeDesc == null) {
            throw new IllegalStateException("mediaTypeDesc is null.");
        }
        File file = new File(filePath);
        if (!file.exists() || !file.isFile()) {
            throw new IllegalStateException("the post file is error. filePath = " + filePath);
        }

        // MediaType.get throws IllegalArgumentException on a malformed type string.
        MediaType mediaType = MediaType.get(mediaTypeDesc);
        // The file is read when the request body is written, not here.
        RequestBody requestBody = RequestBody.create(mediaType, file);
        requestBodyPost(url, requestBody, listener);
    }

    /**
     * post RequestBody
     *
     * @param url url
     * @param requestBody requestBody
     * @param listener listener
     */
    public void requestBodyPost(String url, RequestBody requestBody,
        OkHttpListener listener) {
        if (isUrlIllegal(url)) {
            return;
        }
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        asyncRequest(request, listener);
    }

    /**
     * post RequestBody
     *
     * @param url url
     * @param headers headers
     * @param requestBody requestBody
     * @param listener listener
     */
    public void requestBodyPost(String url, Headers headers, RequestBody requestBody, OkHttpListener listener) {
        if (isUrlIllegal(url)) {
            return;
        }
        // Unlike the overload above, the given headers replace all request headers.
        Request request = new Request.Builder()
            .url(url)
            .headers(headers)
            .post(requestBody)
            .build();
        asyncRequest(request, listener);
    }

    /**
     * getting call
     *
     * @param url url
     * @return call
     */
    public Call getCall(String url) {
        if (isUrlIllegal(url)) {
            return null;
        }
        // Returns the latest call attached to this exact URL string, or null when the URL is
        // rejected or was never requested or registered.
        ProcessResponseBody.ProcessListener listener = processData.get(url);
        if (listener == null) {
            return null;
        }
        return listener.getCall();
    }

    /**
     * set ProcessListener
     *
     * @param url url
     * @param listener 进度监听，监听下载或上传的进度
     */
    public void setProcessData(String url, ProcessResponseBody.ProcessListener listener) {
        if (listener == null || StringUtils.isEmpty(url)) {
            return;
        }
        // Replaces any listener already stored for the URL; a null listener or empty URL is
        // ignored.
        processData.put(url, listener);
    }

    /**
     * 向服务器发送检查升级版本信息的post请求
     *
     * @param jsonObj json对象
     * @param url 接口url
     * @param callback callback
     */
    public void sendHotaCheckVersionRequest(@NonNull JSONObject jsonObj, @NonNull String url,
            @NonNull final Callback callback) {
        // No https check and no progress listener apply here; the call still goes through the
        // shared client and its retry interceptor.
        RequestBody requestBody = RequestBody.create(MediaType
                .get("text/json; charset=utf-8"), "" + jsonObj.toString());
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        mCheckVersionCall = okHttpClient.newCall(request);
        mCheckVersionCall.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException exception) {
                // The field is cleared on completion either way, so it refers only to a request
                // still in flight.
                mCheckVersionCall = null;
                callback.onFailure(call, exception);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response)
                    throws IOException {
                mCheckVersionCall = null;
                // The response goes to the caller unclosed, so the callback must close it.
                callback.onResponse(call, response);
            }
        });
    }
}
