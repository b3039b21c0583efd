package com.huawei.audiodevicekit.net.okhttp;

import android.content.Context;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import org.json.JSONObject;

import qp.b0_2;
import qp.c0_2;
import qp.d0_2;
import qp.e0_2;
import qp.e_2;
import qp.f_2;
import qp.s_2;
import qp.u_2;
import qp.w_2;
import qp.x_2;
import qp.z_2;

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
    private z_2 okHttpClient;

    /**
     * 检查升级版本的请求call
     */
    private e_2 mCheckVersionCall;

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
    private Map<String, ProcessResponseBody.ProcessListener> processData = new HashMap<>();

    /**
     * 构造并配置okhttpClient
     */
    private OkHttpUtil(Context context) {
        // Three builder settings each get TIMEOUT_TIME, i.e. 10 seconds.
        z_2.a_2 builder = new z_2().z();
        builder.d(TIMEOUT_TIME, TimeUnit.SECONDS);
        builder.K(TIMEOUT_TIME, TimeUnit.SECONDS);
        builder.M(TIMEOUT_TIME, TimeUnit.SECONDS);
        // Every request made by this client passes through the retry interceptor, so each one is
        // sent at most MAX_RETRY times.
        OkHttpInterceptor okHttpInterceptor = new OkHttpInterceptor(MAX_RETRY);
        builder.a(okHttpInterceptor);
        SSLSocketFactory sslSocketFactory = OkHttpBuildHelper.getSslSocketFactory(context);
        // The secure socket factory is installed only when it could be built; the hostname
        // verifier below is always installed.
        if (sslSocketFactory != null) {
            builder.L(sslSocketFactory, OkHttpBuildHelper.initAegisTrustManager(context));
        }
        builder.I(OkHttpBuildHelper.getHostnameVerifier());
        okHttpClient = builder.b();
    }

    /**
     * 获取单例引用
     *
     * @return OkHttpUtil
     */
    public static OkHttpUtil getInstance(Context context) {
        // Double-checked locking on a volatile field. The context is used only by the first call
        // that creates the instance; later calls ignore it.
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
     * @return d0_2
     */
    private d0_2 getResponse(w_2.a_2 chain, d0_2 response) {
        // Listeners are looked up by the exact string form of the request URL.
        if (processData.containsKey(chain.request().k().toString())) {
            ProcessResponseBody.ProcessListener processListener =
                processData.get(chain.request().k().toString());
            if (processListener == null || processListener.getCall() == null) {
                return response;
            }
            // A cancel flag cancels the call but the body is still wrapped and returned.
            if (processListener.isCancel()) {
                processListener.getCall().cancel();
            }
            String processUrl = chain.request().k().toString();
            e0_2 responseBody = response.s();
            return response.F()
                .b(new ProcessResponseBody(processUrl, responseBody, processListener))
                .c();
        }
        return response;
    }

    private boolean isUrlIllegal(String url) {
        if (url == null) {
            return true;
        }

        // Only https URLs pass; null and any other scheme count as illegal.
        return !url.startsWith("https://");
    }

    /**
     *
     * 请求结果回调类
     *
     */
    public interface OkHttpListener {
        void onResult(d0_2 response);

        void onFailure(IOException exception);
    }

    /**
     * 基于okhttp的异步请求
     *
     * @param request 请求类
     * @param callback 请求回调接口
     */
    public void asyncRequest(b0_2 request, final OkHttpListener callback) {
        // Null arguments throw here, while an illegal URL in the public wrappers returns silently
        // without calling back.
        if (request == null) {
            throw new IllegalStateException("request is null.");
        }
        if (callback == null) {
            throw new IllegalStateException("callBack is null.");
        }
        e_2 call = okHttpClient.a(request);
        // A listener registered earlier for this URL gets the new call; otherwise a no-op listener
        // is stored so that getCall(url) can still find the call.
        if (processData.containsKey(request.k().toString())) {
            ProcessResponseBody.ProcessListener processListener =
                processData.get(request.k().toString());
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
            setProcessData(request.k().toString(), processListener);
        }
        call.d(new f_2() {
            @Override
            public void onFailure(e_2 call, IOException exception) {
                LogUtils.e(TAG, "onFailure");
                callback.onFailure(exception);
            }

            @Override
            public void onResponse(e_2 call, d0_2 res) {
                LogUtils.d(TAG, "onResult");
                callback.onResult(res);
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
        // For a non-https URL the callback is never invoked.
        if (isUrlIllegal(url)) {
            return;
        }
        b0_2 request = new b0_2.a_2()
                .j(url)
                .b();
        asyncRequest(request, callback);
    }

    /**
     * 通过okhttp发送同步请求
     *
     * @param url 请求url
     * @return d0_2
     */
    public d0_2 syncGetRequest(String url, u_2 headers) throws IOException {
        d0_2 response = null;
        // Returns null, not an exception, for a non-https URL; null headers are allowed.
        if (isUrlIllegal(url)) {
            return null;
        }
        b0_2.a_2 requestBuilder = new b0_2.a_2().j(url);
        if (headers != null) {
            requestBuilder.e(headers);
        }
        b0_2 request = requestBuilder.b();
        e_2 call = okHttpClient.a(request);
        response = call.execute();
        return response;
    }

    /**
     * 通过okhttp发送异步请求
     *
     * @param url 请求url
     * @param headers 头信息
     * @param listener 请求监听
     */
    public void asyncGetRequest(String url, u_2 headers, OkHttpListener listener) {
        // For a non-https URL the listener is never invoked.
        if (isUrlIllegal(url)) {
            return;
        }
        b0_2 request = new b0_2.a_2()
            .j(url)
            .e(headers)
            .b();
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
        // The body is built before requestBodyPost checks the URL.
        c0_2 requestBody = c0_2.e(x_2
                .g("application/json;charset=UTF-8"), body);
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
        s_2.a_2 formBuilder = new s_2.a_2();
        if (headers != null) {
            // Entries with a null name or value are skipped; a null map posts an empty form.
            for (String head : headers.keySet()) {
                if (head != null && headers.get(head) != null) {
                    formBuilder.a(head, headers.get(head));
                }
            }
        }
        requestBodyPost(url, formBuilder.c(), listener);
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
        // These checks throw before the URL is checked, so a bad file throws even when the URL
        // would be rejected.
        if (filePath == null) {
            throw new IllegalStateException("filePath is null.");
        }
        if (mediaTypeDesc == null) {
            throw new IllegalStateException("mediaTypeDesc is null.");
        }
        File file = new File(filePath);
        // The path must name an existing regular file; a directory is rejected.
        if (!file.exists() || !file.isFile()) {
            throw new IllegalStateException("the post file is error. filePath = " + filePath);
        }

        x_2 mediaType = x_2.g(mediaTypeDesc);
        c0_2 requestBody = c0_2.d(mediaType, file);
        requestBodyPost(url, requestBody, listener);
    }

    /**
     * post RequestBody
     *
     * @param url url
     * @param requestBody requestBody
     * @param listener listener
     */
    public void requestBodyPost(String url, c0_2 requestBody,
        OkHttpListener listener) {
        if (isUrlIllegal(url)) {
            return;
        }
        b0_2 request = new b0_2.a_2()
                .j(url)
                .g(requestBody)
                .b();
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
    public void requestBodyPost(String url, u_2 headers, c0_2 requestBody, OkHttpListener listener) {
        if (isUrlIllegal(url)) {
            return;
        }
        b0_2 request = new b0_2.a_2()
            .j(url)
            .e(headers)
            .g(requestBody)
            .b();
        asyncRequest(request, listener);
    }

    /**
     * getting call
     *
     * @param url url
     * @return call
     */
    public e_2 getCall(String url) {
        // Returns null for a non-https URL or when no listener is stored under this exact URL
        // string.
        if (isUrlIllegal(url)) {
            return null;
        }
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
        // Null listener or empty URL is ignored; a second listener for the same URL replaces the
        // first.
        if (listener == null || StringUtils.isEmpty(url)) {
            return;
        }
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
            @NonNull final f_2 callback) {
        // This request goes straight to the client and bypasses asyncRequest, so no progress
        // listener is registered for it.
        c0_2 requestBody = c0_2.e(x_2
                .g("text/json; charset=utf-8"), "" + jsonObj.toString());
        b0_2 request = new b0_2.a_2()
                .j(url)
                .g(requestBody)
                .b();
        // A new check overwrites the reference to any earlier call still in flight.
        mCheckVersionCall = okHttpClient.a(request);
        mCheckVersionCall.d(new f_2() {
            @Override
            public void onFailure(@NonNull e_2 call, @NonNull IOException exception) {
                // The reference is cleared on both failure and success before the caller's
                // callback runs.
                mCheckVersionCall = null;
                callback.onFailure(call, exception);
            }

            @Override
            public void onResponse(@NonNull e_2 call, @NonNull d0_2 response)
                    throws IOException {
                mCheckVersionCall = null;
                callback.onResponse(call, response);
            }
        });
    }
}
