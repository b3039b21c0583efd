/*
 * Runs one resource download as a Runnable and fans its progress, success and failure out to a set
 * of ResourceDownloadListener callbacks. run() starts an asynchronous GET through OkHttpUtil. A
 * response goes to dealResponse, which has CommonResourceAdapter save the stream, then to
 * dealSaveResult; an IOException goes to onDownloadFailure. Each status change goes through
 * setTaskStatus, which also notifies the optional TaskStatusListener. Progress only moves forward
 * from -1, and success clears every registered callback.
 */
package com.huawei.libappresource.api;

import android.text.TextUtils;

import com.huawei.audiodevicekit.net.okhttp.OkHttpUtil;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.libappresource.bean.ResourceFileInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import contract.ResourceDownloadListener;
import contract.ResourceProgressListener;
import contract.TaskStatusListener;
import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载任务
 */
public class DownloadTask implements Runnable {
    private static final String TAG = "ResourceApi_dlTask";
    /**
     * Status codes held in status and mapped back to text by getStatusName; any other value reads
     * as UNKNOWN.
     */
    private static final int TASK_STANDBY = -1;
    private static final int TASK_CREATED = 0;
    private static final int PRE_DOWNLOAD = 1;
    private static final int DOWNLOADING = 2;
    private static final int DOWNLOAD_SUCCEED = 4;
    private static final int DOWNLOAD_FAILED = 5;
    private static final int DOWNLOAD_RETRY = 6;
    private static final int TASK_TIMEOUT = 7;
    private static final int DOWNLOAD_CANCEL = 8;
    private final String taskId; //任务ID
    private final String url;    //需要下载的文件地址
    private final String modelId;//任务所属的产品ID
    private final String subModelId;//任务所属的资源ID
    private final String filePath;//保存路径
    /**
     * Copy-on-write set, so callbacks can be added while a network thread iterates it, and a
     * listener added twice is held once.
     */
    private final CopyOnWriteArraySet<ResourceDownloadListener> callbacks;
    private TaskStatusListener taskListener; // 任务状态监听
    private final AtomicInteger status; // 任务状态
    private final AtomicBoolean isSubModel; // 是否是下载子model
    private final CommonResourceAdapter resourceAdapter;
    /**
     * Default is 5 * 1024 * 1024 = 5,242,880; only setChunkSize changes it, and getChunkSize
     * returns it.
     */
    private int sizeLimit = 5 * 1024 * 1024; //默认5M;
    /**
     * Starts at -1 so the reportProgress(0) call in run() passes the no-going-back check.
     */
    private AtomicInteger progress = new AtomicInteger(-1);//已经下载的进度值  未开始设为-1;
    /**
     * Passed to saveDownloadedResource; it forwards only values 0 to 99, so 100 is reported only
     * by dealSaveResult after a valid save.
     */
    private final ResourceProgressListener progressListener = new ResourceProgressListener() {
        @Override
        public void onProgress(int value) {
            if (value >= 0 && value < 100) {
                reportProgress(value);
            }
        }
    };
    /**
     * Incremented on each failure; onDownloadFailure uses the value 1 to detect the first failure.
     */
    private AtomicInteger retryCount = new AtomicInteger(0);
    /**
     * Written only through setReadTotal and read through getReadTotal in this class.
     */
    private AtomicInteger readTotal = new AtomicInteger(0);
    private AtomicBoolean cancelled = new AtomicBoolean(false);

    /**
     * Package-private constructor; the new task starts in TASK_CREATED with no callbacks and no
     * task listener.
     */
    DownloadTask(String url, String modelId, String subModelId, String filePath,
                 CommonResourceAdapter resourceAdapter) {
        // Id combines the creation time in milliseconds with the save path, used as a prefix in
        // log lines.
        this.taskId = "TID:" + System.currentTimeMillis() + "[ " + filePath + " ]";

        LogUtils.i(TAG, "%s onTaskCreated", taskId);

        this.url = url;
        this.modelId = modelId;
        this.subModelId = subModelId;
        this.filePath = filePath;
        this.status = new AtomicInteger();
        // True only for a non-empty path ending in ".json"; dealResponse uses it to choose which
        // adapter save method to call.
        this.isSubModel = new AtomicBoolean(isJsonFile(filePath));
        this.resourceAdapter = resourceAdapter;
        this.callbacks = new CopyOnWriteArraySet<>();
        // taskListener is still null here, so creation is not reported to any TaskStatusListener.
        setTaskStatus(TASK_CREATED);
    }

    /**
     * Sets the status first, so the TaskStatusListener reads the new value through getStatus when
     * it is called back.
     */
    final void setTaskStatus(int curStatus) {
        status.set(curStatus);
        if (taskListener != null) {
            taskListener.onTaskStatusChanged(this);
        }

        if (curStatus == DOWNLOAD_FAILED) {
            // 下载失败的回调每次任务都只回调一次
            for (ResourceDownloadListener callback : callbacks) {
                if (null != callback) {
                    LogUtils.i(TAG, "#### setTaskStatus task receive callback:%s", callback);
                    callback.onResourceFileGetFail("DOWNLOAD_FAILED");
                }
            }
        }
    }

    void setChunkSize(int chunkSize) {
        this.sizeLimit = chunkSize;
    }

    String getTaskId() {
        return taskId;
    }

    public String getModelId() {
        return modelId;
    }

    public String getSubModelId() {
        return subModelId;
    }

    String getFilePath() {
        return filePath;
    }

    int getStatus() {
        return status.get();
    }

    public int getChunkSize() {
        return sizeLimit;
    }

    String getUrl() {
        return url;
    }

    public String getStatusName() {
        String str;
        switch (status.get()) {
            case TASK_CREATED:
                str = "TASK_CREATED";
                break;
            case DOWNLOADING:
                str = "DOWNLOADING";
                break;
            case TASK_TIMEOUT:
                str = "TASK_TIMEOUT";
                break;
            case DOWNLOAD_SUCCEED:
                str = "DOWNLOAD_SUCCEED";
                break;
            case DOWNLOAD_CANCEL:
                str = "DOWNLOAD_CANCEL";
                break;
            case DOWNLOAD_FAILED:
                str = "DOWNLOAD_FAILED";
                break;
            case DOWNLOAD_RETRY:
                str = "DOWNLOAD_RETRY";
                break;
            case TASK_STANDBY:
                str = "TASK_STANDBY";
                break;
            case PRE_DOWNLOAD:
                str = "PRE_DOWNLOAD";
                break;
            default:
                str = "UNKNOWN";
        }
        return str;
    }

    /**
     * Marks the task DOWNLOADING, reports progress 0, then returns at once; the result arrives
     * later on the HTTP client's callback thread.
     */
    @Override
    public void run() {
        onStartDownloading();
        reportProgress(0);

        LogUtils.i(TAG, "#### readTotal: start download");
        OkHttpUtil.getInstance(resourceAdapter.getContext())
                .asyncGetRequest(url, new OkHttpUtil.OkHttpListener() {
                    @Override
                    public void onResult(Response response) {
                        LogUtils.i(TAG, "#### readTotal: finish download");
                        dealResponse(response);
                    }

                    @Override
                    public void onFailure(IOException e) {
                        onDownloadFailure();
                    }
                });
    }

    private void onStartDownloading() {
        LogUtils.i(TAG, "%s onTaskStartDownloading | retryTimes:%s", taskId, retryCount.get());
        setTaskStatus(DOWNLOADING);
    }

    /**
     * Only the first failure (retryCount going from 0 to 1) sends onResourceFileGetFail; every
     * failure, including the first, ends in DOWNLOAD_RETRY.
     */
    private void onDownloadFailure() {
        LogUtils.i(TAG, "%s onTaskDealFailure", taskId);
        if (retryCount.incrementAndGet() == 1) { //首次失败时上报失败；
            setTaskStatus(DOWNLOAD_FAILED);
        }
        setTaskStatus(DOWNLOAD_RETRY);
    }

    /**
     * Returns without changing the status or calling any callback when the adapter, the response
     * or its body is null.
     */
    private void dealResponse(Response response) {
        if (null == resourceAdapter) {
            LogUtils.w(TAG, "dealResponse but resourceAdapter is null");
            return;
        }
        if (null == response) {
            LogUtils.e(TAG, "dealResponse but response is null");
            return;
        }
        ResponseBody body = response.body();
        if (body == null) {
            LogUtils.e(TAG, "dealResponse but response body is null");
            return;
        }
        LogUtils.i(TAG, "%s onTaskDealResponse %s", taskId, response.code());
        InputStream inputStream = body.byteStream();
        ResourceFileInfo resourceFileInfo;
        // A ".json" path is saved with saveResourceFile and tagged with subModelId; any other path
        // goes through saveDownloadedResource with progress reporting.
        if (isSubModel.get()) {
            resourceFileInfo = resourceAdapter.saveResourceFile(modelId, inputStream);
            resourceFileInfo.setSubModelId(subModelId);
        } else {
            resourceFileInfo = resourceAdapter.saveDownloadedResource(this, inputStream, progressListener);
        }
        // The body is saved whatever the HTTP code; only a 200 code marks the result as
        // successful.
        resourceFileInfo.setResults(response.code() == 200);
        dealSaveResult(resourceFileInfo);
    }

    /**
     * Any non-null save result ends in DOWNLOAD_SUCCEED and success callbacks, even when isValid()
     * is false; only progress 100 depends on validity.
     */
    private void dealSaveResult(ResourceFileInfo resourceFileInfo) {
        if (null == resourceFileInfo) {
            LogUtils.w(TAG, "dealSaveResult but resourceFileInfo is null");
            return;
        }
        LogUtils.i(TAG, "%s onTaskDownloadSucceed", taskId);

        if (resourceFileInfo.isValid()) {
            reportProgress(100);
        }
        setTaskStatus(DOWNLOAD_SUCCEED);
        for (ResourceDownloadListener callback : callbacks) {
            if (null != callback) {
                callback.onResourceFileGetSuccess(resourceFileInfo);
            }
        }
        // After success the listener set is empty, so later progress or failure notifications
        // reach nobody until addCallback is called again.
        removeCallbacks();
    }

    private boolean isJsonFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        return filePath.endsWith(".json");
    }

    /**
     * Example: with progress at 40, a call with 30 or 40 is dropped and a call with 55 stores 55
     * and notifies each callback.
     */
    private void reportProgress(int value) {
        if (progress.get() >= value) { //下载进度不能回退
            return;
        }
        LogUtils.i(TAG, "#### readTotal task receive progress:%s", value);

        progress.set(value);
        for (ResourceDownloadListener callback : callbacks) {
            if (null != callback) {
                // Each callback receives the current status code together with the new progress
                // value.
                callback.onResourceFileGetProgress(getStatus(), value);
            }
        }
    }

    void addCallback(ResourceDownloadListener callback) {
        if (null != callback) {
            callbacks.add(callback);
            LogUtils.i(TAG, "#### addCallback tag :%s", callback);
        }
    }

    /**
     * Looks up the in-flight Call by URL in the shared OkHttpUtil and cancels it if found; it sets
     * neither the cancelled flag nor the status.
     */
    void cancelDownload() {
        LogUtils.d(TAG, "cancelDownload");
        Call call = OkHttpUtil.getInstance(resourceAdapter.getContext()).getCall(url);
        if (null != call) {
            LogUtils.i(TAG, "cancelDownload");
            call.cancel();
        }
    }

    int getReadTotal() {
        return readTotal.get();
    }

    int getRetryCount() {
        return retryCount.get();
    }

    boolean isCancelled() {
        return cancelled.get();
    }

    void removeCallbacks() {
        LogUtils.i(TAG, "removeCallbacks");
        callbacks.clear();
    }

    void setTaskListener(TaskStatusListener taskListener) {
        this.taskListener = taskListener;
    }

    void setReadTotal(int readTotal) {
        this.readTotal.set(readTotal);
    }

    /**
     * The flag is only stored here and read back by isCancelled.
     */
    void setCancelled(boolean cancelled) {
        this.cancelled.set(cancelled);
    }
}
