/*
 * Runs the OTA network calls: version checks and PSI reports go through the shared Retrofit
 * ApiService and reach a CommonCallback on the Android main thread. Package and JSON downloads
 * stream a response body into a file and report start, progress, finish or failure through a
 * DownloadCallback. The Retrofit and zip downloads hand the stream to
 * FileIOHelper.writeFileFromIS, which creates the file and reports progress, while
 * downloadJsonFile copies the bytes itself. downloadZipFile stores its OkHttp Call in
 * downloadTasks by URL so that cancelDownload can cancel it later.
 */
package com.huawei.audiodevicekit.net.retrofit;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.huawei.audiodevicekit.fentavia.core.ota.data.VersionCheckResult;
import com.huawei.audiodevicekit.net.model.ota.PsiReportEntity;
import com.huawei.audiodevicekit.net.model.ota.RequestBodyEntity;
import com.huawei.audiodevicekit.net.model.ota.RequestRules;
import com.huawei.audiodevicekit.net.retrofit.listener.CommonCallback;
import com.huawei.audiodevicekit.net.safe.SSLSocketFactoryHelper;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.download.DownloadCallback;

import io.reactivex.schedulers.Schedulers;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络工具类
 */
public class ApiHelper {
    private static final String TAG = ApiHelper.class.getSimpleName();

    /**
     * 下载任务表 key:url  val:httpCall
     */
    private static Map<String, Call> downloadTasks = new HashMap<>();

    /**
     * 获取网络服务接口
     *
     * @return ApiService
     */
    private static ApiService getApiService() {
        // A new service proxy is made on each call, so a Retrofit rebuilt by
        // RetrofitHelper.reBuildRetrofit is used by the next request.
        return RetrofitHelper.getInstance().getApiService();
    }

    /**
     * 取消download升级包的下载，只匹配url
     *
     * @param url 下载文件链接
     * @return int
     */
    public static int cancelDownload(String url) {
        // Returns how many stored calls were cancelled, and an empty or null URL returns 0. Keys
        // are compared ignoring case, so a map holding the URL and a differently cased copy of it
        // gives 2. Cancelled entries stay in the map.
        int count = 0;
        //遍历下载队列
        if (!TextUtils.isEmpty(url) && downloadTasks != null) {
            for (Map.Entry<String, Call> entry : downloadTasks.entrySet()) {
                if (url.equalsIgnoreCase(entry.getKey())) {
                    entry.getValue().cancel();
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * OTA升级检查
     *
     * @param url      检查是否有升级版本的地址
     * @param rules    请求参数与校验规则
     * @param callback 版本检查返回结果回调
     */
    @SuppressLint("CheckResult")
    public static void checkVersion(String url, RequestRules<RequestBodyEntity> rules,
                                    CommonCallback<VersionCheckResult> callback) {
        // subscribeOn runs the HTTP request on an io thread and observeOn moves both callbacks to
        // the main thread, so onSuccess and onFail may touch the UI. The Disposable is dropped, so
        // the request cannot be stopped from here.
        getApiService().checkVersion(url, rules)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(versionCheckResult -> {
                    LogUtils.d(TAG, "versionCheckResult");
                    callback.onSuccess(versionCheckResult);
                }, throwable -> {
                    LogUtils.d(TAG, "throwable = " + throwable);
                    callback.onFail(throwable.getMessage());
                });
    }

    /**
     * 通过文件流的方式下载升级包
     *
     * @param url      下载升级包链接地址
     * @param dir      保存目录
     * @param fileName 文件名
     * @param callback 下载回调
     */
    @SuppressLint("CheckResult")
    public static void downloadFile(String url, String dir, String fileName, DownloadCallback callback) {
        // onStart fires on the caller's thread before the request is made.
        callback.onStart();
        getApiService().downloadFile(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(responseBody -> {
                    // Because of observeOn, this copy and the callback's progress and finish calls
                    // run on an io thread.
                    InputStream inputStream = responseBody.byteStream();
                    long totalLength = responseBody.contentLength();
                    // A zero length closes the body and reports onFail. A negative length goes
                    // on as an unknown size.
                    if (totalLength == 0) {
                        responseBody.close();
                        callback.onFail("Empty download body");
                        return;
                    }
                    File file = new File(dir, fileName);
                    // writeFileFromIS creates the parent folders and the file, reports progress as
                    // a whole percent, closes the stream and calls onFinish with the file's
                    // canonical path.
                    FileIOHelper.writeFileFromIS(file, inputStream, totalLength, callback);
                }, throwable -> {
                    LogUtils.e(TAG, "downloadFile failure");
                    callback.onFail(throwable.toString());
                });
    }

    /**
     * 下载json文件
     *
     * @param url      路径
     * @param dir      保存路径
     * @param fileName 文件名
     * @param callback 回调
     */
    public static void downloadJsonFile(String url, String dir, String fileName, DownloadCallback callback) {
        // Uses a plain OkHttpClient with default settings, not the shared client from
        // RetrofitHelper, and the Call is not stored, so cancelDownload cannot stop this download.
        // The enqueued callbacks run on OkHttp's own threads.
        Request httpRequest = new Request.Builder().url(url).build();
        OkHttpClient okHttpClient = new OkHttpClient();
        Call call = okHttpClient.newCall(httpRequest);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFail(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status closes the response so its connection is released, then reports
                // the code, for example "Download failed: 404".
                if (!response.isSuccessful()) {
                    response.close();
                    callback.onFail("Download failed: " + response.code());
                    return;
                }
                int len;
                int progress;
                long sum = 0L;
                long total;
                InputStream is = null;
                FileOutputStream fos = null;
                byte[] buf = new byte[2048];
                File saveDir = new File(dir);
                // File.delete removes the path only if it is a file or an empty folder and returns
                // false otherwise; mkdirs then creates the folder again if it is gone.
                saveDir.delete();
                if (!saveDir.exists()) {
                    saveDir.mkdirs();
                }
                File saveFile = new File(saveDir, fileName);
                try {
                    is = response.body().byteStream();
                    total = response.body().contentLength();
                    fos = new FileOutputStream(saveFile);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Progress is a whole percent of the Content-Length, so 1024 bytes of 4096
                        // gives 25.
                        progress = (int) (sum * 100 / total);
                        callback.onProgress(progress);
                    }
                    fos.flush();
                } catch (IOException e) {
                    // Returning here skips onFinish, but finally still closes both streams first.
                    callback.onFail("下载失败" + e.getMessage());
                    return;
                } finally {
                    close(is, "InputStream");
                    close(fos, "FileOutputStream");
                }
                // Unlike writeFileFromIS, onFinish gets dir exactly as passed, not a canonical
                // path.
                callback.onFinish(dir, fileName);
            }
        });
    }

    /**
     * Closes a stream if there is one and only logs a close failure under the given label, so
     * cleanup never throws.
     */
    private static void close(Closeable closeable, String msg) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                LogUtils.e(TAG, "%s close: IOException", msg);
            }
        }
    }

    /**
     * 通过文件流的方式下载升级包
     *
     * @param url      下载升级包链接地址
     * @param dir      保存目录
     * @param fileName 文件名
     * @param callback 下载回调
     */
    @SuppressLint("CheckResult")
    public static void downloadZipFile(String url, String dir, String fileName, DownloadCallback callback) {
        // onStart is sent even when the URL is empty, so the caller sees onStart before the
        // matching onFail.
        callback.onStart();
        if (TextUtils.isEmpty(url)) {
            callback.onFail("Empty download url");
            return;
        }
        // A new client is built on every call, with TLS set up from SSLSocketFactoryHelper's
        // certificates, and when no factory comes back the platform default TLS applies. It has
        // none of the shared client's logging, timeout or protocol settings.
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        SSLSocketFactory sslSocketFactory = SSLSocketFactoryHelper.
                getSslSocketFactory(SSLSocketFactoryHelper.getCertificates());
        if (sslSocketFactory != null) {
            builder.sslSocketFactory(sslSocketFactory, SSLSocketFactoryHelper.getX509TrustManager());
        }
        OkHttpClient client = builder.build();
        Request request = new Request.Builder().url(url).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, "downloadZipFile onFailure");
                callback.onFail(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LogUtils.i(TAG, "downloadZipFile onResponse");
                if (!response.isSuccessful()) {
                    response.close();
                    callback.onFail("Download failed: " + response.code());
                    return;
                }
                InputStream inputStream = response.body().byteStream();
                long totalLength = response.body().contentLength();
                // Same zero-length rule as downloadFile: close and report onFail. The copy runs on
                // the thread that delivers this response.
                if (totalLength == 0) {
                    response.close();
                    callback.onFail("Empty download body");
                    return;
                }
                File file = new File(dir, fileName);
                FileIOHelper.writeFileFromIS(file, inputStream, totalLength, callback);
            }
        });
        // The Call is stored after enqueue so cancelDownload can find it by URL. A later download
        // of the same URL replaces the earlier entry.
        downloadTasks.put(url, call);
    }

    /**
     * PSI OTA报告
     *
     * @param url      检查是否有升级版本的地址
     * @param rules    请求参数与校验规则
     * @param callback 版本检查返回结果回调
     */
    @SuppressLint("CheckResult")
    public static void reportPsi(String url, RequestRules<PsiReportEntity> rules,
                                 CommonCallback<VersionCheckResult> callback) {
        // Same pipeline as checkVersion but posts a PsiReportEntity body. The reply is parsed as a
        // VersionCheckResult and delivered on the main thread.
        getApiService().reportPsi(url, rules)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(versionCheckResult -> {
                    LogUtils.d(TAG, "PSI:versionCheckResult");
                    callback.onSuccess(versionCheckResult);
                }, throwable -> {
                    LogUtils.e(TAG, "PSI:reportPSI fail");
                    callback.onFail(throwable.getMessage());
                });
    }
}
