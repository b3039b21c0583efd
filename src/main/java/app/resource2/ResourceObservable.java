/*
 * Coordinates checking and downloading of cloud-hosted JSON configs and ZIP packages, and reports
 * each outcome to registered listeners. A request enters through addRequestTask. That method falls
 * back to local files when the network or cloud switch is off, throttles by last-check time,
 * rejects duplicates, and caps concurrent work at five, parking the rest in pendingTasks. A check
 * reply is matched to the task's file id and compared with the locally recorded version: an
 * up-to-date file is reported ready, otherwise a new request goes back through addRequestTask.
 * Downloads are written to disk, their version recorded, ZIPs unzipped and JSON cached before
 * listeners hear of it. Each finished request frees a slot by starting one pending task.
 */
package app.resource2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.kitutils.utils.DateUtils;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.libresource.api.bean.CheckResultBean;
import com.huawei.audiodevicekit.libresource.api.bean.RequestCacheBean;
import com.huawei.audiodevicekit.net.okhttp.OkHttpUtil;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.deprecated.FileUtils;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.ZipUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.FileIOUtils;
import com.huawei.audiodevicekit.utils.SharedInstanceHolder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.resource3.ResourceCheckType;
import app.resource3.ResourceListener;
import app.resource3.ResourceStatus;

import app.config.ConfigRequest;
import app.config.ConfigRequestInfo;

import device.ability.CacheStore;

import cloudresource.CloudResourceManager;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 资源升级观察者
 */
public class ResourceObservable {
    private static final String TAG = "ResourceObservable";

    /**
     * One week in seconds (604800), used as the re-check interval when a response lacks the timing
     * headers.
     */
    private static final int DEFAULT_ONE_WEEK = 3600 * 24 * 7;//秒

    /**
     * Prefix for CacheStore keys that hold downloaded versions; the full key is this prefix +
     * paramId + "_" + fileId.
     */
    private static final String VERSION_RECORD = "versionRecord_";
    /**
     * Short re-check interval in seconds, used when the local directory or JSON file is missing,
     * so a missing file is retried after three minutes instead of waiting for the server interval.
     */
    private static final int DEFAULT_SPECIFIC_INTERVAL_TIME = 180;
    /**
     * Copy-on-write so notifyUpdate can iterate while listeners are added or removed from other
     * threads.
     */
    private CopyOnWriteArrayList<ResourceListener> mListeners = new CopyOnWriteArrayList<>();
    /**
     * Tasks waiting for a free slot, keyed by url + name; processNextCachedTask drains them one at
     * a time.
     */
    private ConcurrentHashMap<String, ConfigRequestInfo> pendingTasks = new ConcurrentHashMap<>();
    /**
     * In-flight requests keyed by url + type name when added in executeTask; its size gates the
     * five-slot limit.
     */
    private ConcurrentHashMap<String, ConfigRequestInfo> runningTasks = new ConcurrentHashMap<>();
    /**
     * Wall-clock millis of the last network request per paramId + fileId, set in shouldRequestNet;
     * being in memory only, it starts empty each process run.
     */
    private ConcurrentHashMap<String, Long> lastRequestTimes = new ConcurrentHashMap<>();
    /**
     * Holder idiom: the JVM creates the singleton lazily and thread-safely on the first
     * getInstance call.
     */
    private static class InstanceHolder {
        private static ResourceObservable sResourceObservable = new ResourceObservable();
    }
    private ResourceObservable() {
    }
    public static ResourceObservable getInstance() {
        return InstanceHolder.sResourceObservable;
    }

    /**
     * Reads the version saved by saveVersionRecord and parses it as a long. It returns 0 when the
     * store is unavailable, no record exists, or the text is empty or not numeric, so a missing
     * record compares as older than any positive server version.
     */
    private  long getRecordedVersion(String paramId, String fileId) {
        Long versionValue = null;
        CacheStore instance = CacheStore.getInstance(ContextUtils.getContext());
        if (null == instance) {
            return 0L;
        }

        byte[] bytes = instance.get(VERSION_RECORD + paramId + "_" + fileId);
        if (null != bytes) {
            try {
                String valueStr = new String(bytes, StandardCharsets.UTF_8);
                if (!TextUtils.isEmpty(valueStr)) {
                    versionValue = Long.valueOf(valueStr);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (null == versionValue) {
            return 0L;
        }
        return versionValue;
    }

    public long getCurrentVersion(String paramId, String fileId) {
        return getRecordedVersion(paramId, fileId);
    }

    /**
     * 有更新通知回调给listener
     *
     * @param requestId    requestId
     * @param status       资源或json配置状态
     * @param paramId      参数Id
     * @param fileId       文件Id
     * @param notifyUpdate 通知携带的数据
     */
    public void notifyUpdate(long requestId,ResourceStatus status, String paramId , String fileId , Object notifyUpdate) {
        LogUtils.d(TAG, "notifyUpdate: " + (status != null ? status.name() : "no type") + ", " + fileId);
        if (status != null) {
            for (ResourceListener listener : mListeners) {
                listener.report(requestId, status, paramId , fileId , notifyUpdate);
            }
        }
    }

    /**
     * 移除观察者
     ** @param listener 实例
     */
    public void removeListener(ResourceListener listener) {
        mListeners.remove(listener);
    }

    /**
     * 添加观察者
     ** @param listener 实例
     */
    public void addListener(ResourceListener listener) {
        // Duplicate registration is ignored so each listener receives an event once.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }



    /**
     * Computes the next check interval in seconds as deviation + duration * 3600. For example,
     * duration "24" and deviation "120" give 120 + 86400 = 86520. If either header is missing or
     * empty, the one-week default applies; the long sum is cast to int.
     */
    public static int getIntervalFromHeaders(Response httpResponse) {
        String duration = httpResponse.header("duration");
        LogUtils.d(TAG, "duration == " + duration);
        String deviation = httpResponse.header("deviation");
        LogUtils.d(TAG, "deviation == " + deviation);
        if (TextUtils.isEmpty(duration) || TextUtils.isEmpty(deviation)) {
            return DEFAULT_ONE_WEEK;
        }
        int intervalTime = (int) (StringUtils.toLong(deviation.trim()) + StringUtils.toLong(duration.trim()) * 3600);
        LogUtils.d(TAG, "intervalTime == " + intervalTime);
        return intervalTime;
    }

    /**
     * Gates run in a fixed order: offline or disabled cloud falls back to local files before any
     * field validation, then null and field checks, the https rule, throttling (skipped by
     * forceUpdate), duplicate rejection, and finally run-or-queue. Retried and dequeued tasks pass
     * through the whole sequence again.
     */
    public void addRequestTask(final ConfigRequestInfo task) {
        if (!CloudResourceManager.getInstance().getDownloadPolicy().isNetworkAvailable()) {
            LogUtils.d(TAG, "isNetConditionOk false!");
            this.handleOfflineTask(task);
            return;
        }
        if (!CloudResourceManager.getInstance().isAvailable()) {
            LogUtils.d(TAG, "isNetSwitchState false!");
            this.handleOfflineTask(task);
            return;
        }
        if (task == null) {
            LogUtils.w(TAG, "task is null!");
            this.notifyFailure(null);
            return;
        }
        if (task.getType() == null || task.getParamId() == null || task.getUrl() == null) {
            LogUtils.w(TAG, "task's important fields are empty!");
            this.notifyFailure(task);
            return;
        }
        //当前策略是https
        if (!task.getUrl().startsWith("https:")) {
            retryOrFail(task);
            return;
        }

        //非强制检查，检查条件不满足不请求网络
        if (!task.isForceUpdate() && !this.shouldRequestNet(task)) {
            return;
        }

        //请求重复，则直接返回错误
        //缓存任务中存在该任务和运行中存在该任务的情况
        if (this.pendingTasks.containsKey(task.getUrl() + task.getName())
                || this.runningTasks.containsKey(task.getUrl() + task.getName())) {
            this.notifyFailure(task);
            return;
        }

        //当前任务队列大于5 则缓存任务，否则执行任务
        if (this.runningTasks.size() >= 5) {
            LogUtils.d(TAG, "taskCacheMap cache task of " + task.getType());
            this.pendingTasks.put(task.getUrl() + task.getName(), task);
        } else {
            this.executeTask(task);
        }
    }

    private boolean isEmptyString(String url) {
        return TextUtils.isEmpty(url);
    }

    /**
     * Serves a task without the network: JSON checks read the saved .json, and every other type
     * goes through the ZIP fallback. Results arrive asynchronously from a SharedInstanceHolder
     * worker, or as an immediate failure.
     */
    private void handleOfflineTask(ConfigRequestInfo task) {
        if (task == null) {
            this.notifyFailure(null);
            return;
        }
        final String paramId = task.getParamId();
        final String fileId = task.getName();
        // Precondition: the task's type is non-null, since it is dereferenced here before
        // addRequestTask's field checks run.
        final String type = task.getType().name();
        if (ResourceCheckType.JSON_CONFIG_CHECK.name().equals(type)) {
            this.loadLocalJson(paramId,fileId,task);
        } else {
            this.handleResourceCheckOffline(paramId,fileId,type,task);
        }
    }

    /**
     * A retry waits 400 ms on the main looper, then re-enters addRequestTask so every gate is
     * evaluated again; once hasRetriesLeft is false, listeners get a failure.
     */
    private void retryOrFail(ConfigRequestInfo task) {
        if (task.hasRetriesLeft()) {
            LogUtils.w(TAG, "addRequestTask URL illegal, task getFileId = %s, retryTimes = %s, now retry...",
                    task.getName(), task.getRetryCount());
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRequestTask(task);
                }
            }, 400);
        } else {
            this.notifyFailure(task);
        }
    }


    // 无需请求网络时检查本地资源文件
    private void handleResourceCheckOffline(String paramId,String fileId,String type,ConfigRequestInfo task) {
        if (ResourceCheckType.NEARBY_RESOURCE_CHECK.name().equals(type) || ResourceCheckType.APP_RESOURCE_CHECK.name().equals(type)) {
            SharedInstanceHolder.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    executeLocalZip(paramId,fileId,task);
                }
            });
        } else {
            this.notifyFailure(task);
        }
    }

    /**
     * Handles a check reply. On success, the body is parsed and matched, then the response's
     * timing headers are saved so isIntervalExpired can throttle later; a non-2xx code reports a
     * check failure. One pending task is started on every path except a null body.
     */
    private void onCheckResponse(Response response, ConfigRequestInfo task) {
        runningTasks.remove(task.getUrl() + task.getType().name());
        if (response.isSuccessful()) {
            LogUtils.i(TAG, "doRequestOfCheck success with FileId: %s", task.getName());
            if (null == response.body()) {
                return;
            }
            String body = null;
            try {
                // string() consumes the body stream, so it is read once; a read error counts as a
                // check failure and still frees the queue.
                body = response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
                this.notifyCheckFailed(task);
                this.processNextCachedTask();
                return;
            }
            // handleCheckResults runs before the cache is saved; any download it triggers is
            // submitted through addRequestTask like any other task.
            handleCheckResults(task, parseCheckResults(body));
            saveRequestCache(response, task);
        } else {
            LogUtils.i(TAG, "doRequestOfCheck not success with FileId: %s", task.getName());
            this.notifyCheckFailed(task);
        }
        this.processNextCachedTask();
    }


    /**
     * On success the body is written to disk. On failure, DOWNLOAD_JSON maps to JSON_CONFIG_FAILED
     * and DOWNLOAD_ZIP to RESOURCE_FAILED, and only the ZIP case carries the task as payload. The
     * caller starts the next pending task afterwards.
     */
    private void onDownloadResponse(Response response, ConfigRequestInfo task) {
        runningTasks.remove(task.getUrl() + task.getType().name());
        if (response.isSuccessful()) {
            prepareDownload(task, response);
        } else {
            LogUtils.d(TAG, "doRequestOfDownload not success with fileId:" + task.getName());
            if (task.getType() == ResourceCheckType.DOWNLOAD_JSON) {
                notifyUpdate(task.getRequestId(), ResourceStatus.JSON_CONFIG_FAILED, task.getParamId(), task.getName(), null);
            }
            if (task.getType() == ResourceCheckType.DOWNLOAD_ZIP) {
                notifyUpdate(task.getRequestId(), ResourceStatus.RESOURCE_FAILED,task.getParamId(), task.getName(), task);
            }
        }
    }
    /**
     * Starts one pending task, whichever the map's iterator yields first, and breaks after it. The
     * entry is removed before addRequestTask so its own duplicate check does not reject it.
     */
    private void processNextCachedTask() {
        if (pendingTasks.size() > 0) {
            for (String key : pendingTasks.keySet()) {
                ConfigRequestInfo cacheTask = pendingTasks.remove(key);
                LogUtils.d(TAG, "+++addOtherCacheRequest");
                addRequestTask(cacheTask);
                break;
            }
        }
    }
    /**
     * 检查结果并发起下载请求
     *
     * @param task              请求任务
     * @param resourceInfoBeans 版本检查请求返回结果
     */
    private void handleCheckResults(final ConfigRequestInfo task, List<CheckResultBean> resourceInfoBeans) {
        if (resourceInfoBeans == null) {
            return;
        }
        CheckResultBean resourceInfoBean = null;
        for (CheckResultBean bean : resourceInfoBeans) {
            if (!TextUtils.isEmpty(task.getName()) && task.getName().equals(bean.getFileId())) {
                resourceInfoBean = bean;
            }
        }

        if (resourceInfoBean != null) {
            String destDir = FileUtils.getMenuSaveMenuFilePath(task.getParamId());
            // The expected local name is paramId_fileId.zip, or paramId_name.json for JSON checks,
            // the same names prepareDownload writes.
            String fileName = task.getParamId() + "_" + resourceInfoBean.getFileId() + ".zip";
            if (task.getType() == ResourceCheckType.JSON_CONFIG_CHECK) {
                fileName = task.getParamId() + "_" + task.getName() + ".json";
            }

            long currentVersion = getCurrentVersion(task.getParamId(), resourceInfoBean.getFileId());
            LogUtils.d(TAG, "getCurrentVersion paramId " + task.getParamId()
                    + " fileId " + resourceInfoBean.getFileId() + " currentVersion: " + currentVersion
                    + " serverVersion: " + resourceInfoBean.getVer());

            boolean isFileExists = FileUtils.checkFileIsExists(destDir, fileName);
            if (currentVersion >= Long.parseLong(resourceInfoBean.getVer()) && isFileExists) {
                LogUtils.d(TAG, task.getParamId() + " - " + resourceInfoBean.getFileId() + " already the latest");
                notifyReady(task, destDir, fileName, task.getType());
            } else {
                if (!TextUtils.isEmpty(resourceInfoBean.getDownloadUrl())) {
                    // The follow-up request keeps the check task's requestId so listeners can
                    // correlate the result, and carries the server version as its body.
                    addRequestTask(new ConfigRequest(task.getRequestId(), task.getParamId(), resourceInfoBean.getFileId(),
                            resourceInfoBean.getDownloadUrl(), resourceInfoBean.getVer(), task.getType()));
                }
            }
        } else {
            //没有文件可以下载
            notifyTaskFailed(task, null);
        }
    }

    /**
     * The destination is the paramId directory, or a paramId + name directory for AudioAppRes so
     * each of its files gets its own folder. The file is named paramId_name.json for DOWNLOAD_JSON
     * and .zip otherwise.
     */
    private void prepareDownload(ConfigRequestInfo task, Response response) {
        if (response.body() == null) {
            return;
        }
        String rootDir = task.getParamId();
        String destDir = FileUtils.getMenuSaveMenuFilePath("AudioAppRes".equals(task.getParamId()) ? rootDir + task.getName() : rootDir);
        String fileName = task.getType() == ResourceCheckType.DOWNLOAD_JSON ? task.getParamId() + "_" + task.getName() + ".json" : task.getParamId() + "_" + task.getName() + ".zip";
        writeDownloadStream(task, response, destDir, fileName);
    }

    /**
     * Streams the body in 2 KB chunks and replaces any previous file. An empty task URL acts as a
     * cancel flag: the loop stops, and the method returns without recording a version or
     * notifying. Any IOException reports a failure; both streams are closed in finally.
     */
    private void writeDownloadStream(ConfigRequestInfo task, Response response, String destDir, String filename) {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        try {
            // ensureDirectory returns an empty string for an empty or unusable directory.
            String dirPath = ensureDirectory(destDir);
            File file = new File(dirPath, filename);
            if (file.exists()) {
                LogUtils.d(TAG, "last " + filename + " isDeleteSuccess:" + file.delete());
            }
            is = response.body().byteStream();
            fos = FileIOUtils.openOutputStream(file, false);
            while (!isEmptyString(task.getUrl())) {
                len = is.read(buf);
                if (len == -1) {
                    break;
                }
                fos.write(buf, 0, len);
            }
            if (isEmptyString(task.getUrl())) {
                LogUtils.d(TAG, "downloadFile onFailed because canceled");
                return;
            }
            fos.flush();
            // The etag field is reused to carry the written file's full path, which finishDownload
            // reads back.
            task.setEtag(destDir + File.separator + filename);
            // The version is recorded before completion runs; getCurrentVersion reads it on the
            // next check to decide whether a download is needed.
            saveVersionRecord(task.getParamId(), task.getName(), task.getBody());
            LogUtils.d(TAG, "downloadFile successful: " + filename);
            this.finishDownload(task);
        } catch (IOException e) {
            LogUtils.e(TAG, "downloadFile onFailed because e: " + "***");
            e.printStackTrace();
            this.notifyFailure(task);
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Stores the version text as UTF-8 bytes under the VERSION_RECORD key; empty text stores
     * nothing, leaving any older record in place.
     */
    private void saveVersionRecord(String paramId, String fileId, String saveVersion) {
        if (TextUtils.isEmpty(saveVersion)) {
            return;
        }
        byte[] valueBytes = saveVersion.getBytes(StandardCharsets.UTF_8);
        CacheStore sharedInstance = CacheStore.getInstance(ContextUtils.getContext());
        if (null != sharedInstance) {
            LogUtils.d(TAG, "recordVersionOfDownload paramId " + paramId
                    + " fileId " + fileId + " saveVersion: " + saveVersion);
            sharedInstance.put(VERSION_RECORD + paramId + "_" + fileId, valueBytes);
        }
    }

    /**
     * Creates destDir if needed and returns its canonical path, or an empty string for empty input
     * or an IOException. If mkdirs fails, createNewFile is attempted and its result only logged.
     */
    private String ensureDirectory(String destDir) {
        if (TextUtils.isEmpty(destDir)) {
            return "";
        }
        File destDirFile = new File(destDir);
        try {
            if (!destDirFile.exists()) {
                if (!destDirFile.mkdirs()) {
                    LogUtils.d(TAG, "createNewFile " + destDirFile.createNewFile());
                }
            }
            return destDirFile.getCanonicalPath();
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Decides whether a non-forced task may use the network. When the last check is not overdue,
     * it serves the task locally and returns false, so the caller just stops. When overdue, it
     * stores the current time in lastRequestTimes before sending; the 180-second rule in
     * isIntervalExpired measures against that time.
     */
    private boolean shouldRequestNet(ConfigRequestInfo task) {
        if (task == null) {
            this.notifyFailure(null);
            return false;
        }
        final String paramId = task.getParamId();
        final String fileId = task.getName();
        final String type = task.getType().name();
        if (!this.isLastCheckOverdue(paramId, fileId, type)) {
            //资源未过期
            LogUtils.d(TAG, "last check doesn't overdue, no need do net request with paramId = "
                    + paramId + ", fileId = " + fileId + ", type = " + type);
            this.handleOfflineTask(task);
            return false;
        }
        LogUtils.d(TAG, "last check do overdue, will do net request with paramId = "
                + paramId + ", fileId = " + fileId + ", type = " + type);
        this.lastRequestTimes.put(paramId+fileId,System.currentTimeMillis());
        return true;
    }

    /**
     * Returns true when a fresh check is due. A missing directory uses the 180-second rule; an
     * empty one is always due. A NEARBY check with exactly one entry is not due, and a JSON check
     * without its saved .json uses the 180-second rule. Otherwise the server interval from the
     * last saved response decides. For AudioAppRes the per-file directory is inspected, while the
     * JSON lookup uses the paramId directory; an empty directory path goes straight to the server
     * interval.
     */
    public boolean isLastCheckOverdue(String paramId, String fileId, String type) {
        String destDir = FileUtils.getMenuSaveMenuFilePath(paramId);
        if ("AudioAppRes".equals(paramId)) {
            destDir = FileUtils.getMenuSaveMenuFilePath(paramId + fileId);
        }
        LogUtils.d(TAG, "isLastCheckOverdue paramId = " + paramId + ", destDir = " + destDir);
        if (!TextUtils.isEmpty(destDir)) {
            File file = new File(destDir);
            if (!file.exists()) {
                LogUtils.i(TAG, "isLastCheckOverdue dir not exist");
                return isIntervalExpired(paramId, fileId, DEFAULT_SPECIFIC_INTERVAL_TIME);
            } else {
                File[] files = new File(destDir).listFiles();

                if (files == null || files.length == 0) {
                    LogUtils.i(TAG, "isLastCheckOverdue dir empty");
                    return true;
                } else if (ResourceCheckType.NEARBY_RESOURCE_CHECK.name().equals(type) && files.length < 2) {
                    LogUtils.i(TAG, "isLastCheckOverdue not unzip");
                    return false;
                } else if (ResourceCheckType.JSON_CONFIG_CHECK.name().equals(type)) {
                    String jsonFileName = paramId + "_" + fileId + ".json";
                    if (!FileUtils.isFileExists(FileUtils.getMenuSaveMenuFilePath(paramId) + File.separator + jsonFileName)) {
                        LogUtils.i(TAG, "isLastCheckOverdue json empty");
                        return isIntervalExpired(paramId, fileId, DEFAULT_SPECIFIC_INTERVAL_TIME);
                    }
                }
            }
        }
        return isIntervalExpired(paramId, fileId, 0);
    }
    /**
     * 判断距上次请求是否已超过间隔时间, true需要重新请求，false 不需要重新请求
     */
    private boolean isIntervalExpired(String paramId, String fileId, int specificIntervalTime) {
        RequestCacheBean cacheDate = CacheStore.getObject(paramId + fileId, RequestCacheBean.class, ContextUtils.getContext());
        if (cacheDate == null) {
            if (specificIntervalTime > 0) {
                if (lastRequestTimes.containsKey(paramId + fileId)) {
                    Long time = lastRequestTimes.get(paramId + fileId);
                    if (time != null) {
                        // Integer division truncates, so 179.9 s counts as 179 and is not yet past
                        // a 180-second interval.
                        long timedet = (System.currentTimeMillis() - time) / 1000;
                        LogUtils.i(TAG, "specific interval(seconds) = %s, " + "last request det(seconds) = %s", specificIntervalTime, timedet);
                        return specificIntervalTime < timedet;
                    }
                }
            }
            return true;
        } else {
            String apkVersionAtRequest = cacheDate.getApkVersionAtRequest();
            String currentVersion = String.valueOf((AppUtils.getVersionCode(ContextUtils.getContext())));
            LogUtils.i(TAG, "apkVersionLastRequest = %s, apkVersionCurrent = %s", apkVersionAtRequest, currentVersion);
            if (StringUtils.isEmpty(apkVersionAtRequest) || StringUtils.toLong(currentVersion) > StringUtils.toLong(apkVersionAtRequest)) {
                return true;
            }

            if (TextUtils.isEmpty(cacheDate.getLastCheckTime())) {
                LogUtils.i(TAG, "lastCheckTime = null");
                return true;
            } else {
                int diff = DateUtils.calDateDifference(cacheDate.getLastCheckTime());
                int intervalTime = cacheDate.getSecondInterval();
                if (specificIntervalTime > 0) {
                    intervalTime = specificIntervalTime;
                }
                LogUtils.i(TAG, "last resource check diff = %s, this intervalTime = %s", diff, intervalTime);
                return diff >= intervalTime;
            }
        }
    }

    /**
     * Deletes only paramId_fileId.zip files in the paramId directory; missing entries and
     * non-files are skipped, and the delete result is ignored. Null varargs is a no-op.
     */
    public void deleteLocalFiles(String paramId, String... fileIds) {
        if (fileIds == null) {
            return;
        }
        String destDir = FileUtils.getMenuSaveMenuFilePath(paramId);
        for (String fileId : fileIds) {
            File menuSaveMenuFilePath = new File(destDir + File.separator + paramId + "_" + fileId + ".zip");
            if (menuSaveMenuFilePath.exists() && menuSaveMenuFilePath.isFile()) {
                //noinspection ResultOfMethodCallIgnored
                menuSaveMenuFilePath.delete();
            }
        }
    }

    /**
     * Check failures pass the task itself as payload to resource listeners.
     */
    private void notifyCheckFailed(ConfigRequestInfo task) {
        this.notifyTaskFailed(task, task);
    }

    /**
     * JSON_CONFIG_CHECK maps to JSON_CONFIG_FAILED, and any other type, downloads included, to
     * RESOURCE_FAILED, with no payload. A null task is reported as JSON_CONFIG_FAILED with request
     * id 0 and empty ids, as nothing identifies it.
     */
    private void notifyFailure(ConfigRequestInfo task) {
        if (task != null) {
            ResourceStatus type = null;
            switch (task.getType()) {
                case JSON_CONFIG_CHECK:
                    type = ResourceStatus.JSON_CONFIG_FAILED;
                    break;
                default:
                    type = ResourceStatus.RESOURCE_FAILED;
                    break;
            }
            notifyUpdate(task.getRequestId(), type, task.getParamId() , task.getName(), null);
        } else {
            notifyUpdate(0L, ResourceStatus.JSON_CONFIG_FAILED, "" , "", null);
        }
    }

    /**
     * Only the three check types notify; other types are just logged. The extra argument becomes
     * the payload of resource failures.
     */
    private void notifyTaskFailed(ConfigRequestInfo task, ConfigRequestInfo extra) {
        ResourceCheckType type = task.getType();
        switch (type) {
            case JSON_CONFIG_CHECK:
                notifyUpdate(task.getRequestId(), ResourceStatus.JSON_CONFIG_FAILED,task.getParamId(), task.getName(),null);
                break;
            case APP_RESOURCE_CHECK:
            case NEARBY_RESOURCE_CHECK:
                notifyUpdate(task.getRequestId(), ResourceStatus.RESOURCE_FAILED,task.getParamId(), task.getName(), extra);
                break;
            default:
                LogUtils.d(TAG, "no need to notifyUpdate");
                break;
        }
    }

    /**
     * JSON readiness sends the file's text, read synchronously here, as payload; resource
     * readiness sends the task.
     */
    private void notifyReady(ConfigRequestInfo task, String destDir, String fileName, ResourceCheckType resourceCheckType) {
        switch (resourceCheckType) {
            case JSON_CONFIG_CHECK:
                notifyUpdate(task.getRequestId(), ResourceStatus.JSON_CONFIG_READY, task.getParamId(), task.getName(), readFile(new File(destDir, fileName)));
                break;
            case APP_RESOURCE_CHECK:
            case NEARBY_RESOURCE_CHECK:
                notifyUpdate(task.getRequestId(), ResourceStatus.RESOURCE_READY,task.getParamId(), task.getName(),task);
                break;
            default:
                LogUtils.d(TAG, "no need to notifyUpdate");
                break;
        }
    }

    /**
     * Concatenates lines with no separator, so newlines are dropped; a missing file yields an
     * empty string. The method is synchronized on the singleton, so concurrent reads take turns.
     */
    private synchronized String readFile(File file) {
        StringBuilder builder = new StringBuilder();
        try (Scanner sc = new Scanner(file)) {
            while (sc.hasNextLine()) {
                builder.append(sc.nextLine());
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    /**
     * 执行任务
     *
     * @param task 任务信息
     */
    private void executeTask(final ConfigRequestInfo task) {
        LogUtils.i(TAG, "executeTask with %s, %s", task.getType(), task.getName());

        runningTasks.put(task.getUrl() + task.getType().name(), task);
        switch (task.getType()) {
            case JSON_CONFIG_CHECK:
            case APP_RESOURCE_CHECK:
            case NEARBY_RESOURCE_CHECK:
                doRequestOfCheck(task);
                break;
            case DOWNLOAD_ZIP:
            case DOWNLOAD_JSON:
                doRequestOfDownload(task);
                break;
            default:
                break;
        }
    }

    /**
     * On a transport failure, the slot is freed, the next pending task started, and listeners told
     * according to download type. On a reply, onDownloadResponse runs first and then the next
     * pending task starts.
     */
    private void doRequestOfDownload(final ConfigRequestInfo task) {
        // 下载文件
        OkHttpUtil.getInstance(ContextUtils.getContext()).asyncGetRequest(task.getUrl(), new OkHttpUtil.OkHttpListener() {
            @Override
            public void onFailure(IOException e) {
                runningTasks.remove(task.getUrl() + task.getType().name());
                LogUtils.e(TAG, "doRequestOfDownload onFailure with IOException");
                processNextCachedTask();
                if (task.getType() == ResourceCheckType.DOWNLOAD_JSON) {
                    notifyUpdate(task.getRequestId(), ResourceStatus.JSON_CONFIG_FAILED,task.getParamId(), task.getName(),null);
                }
                if (task.getType() == ResourceCheckType.DOWNLOAD_ZIP) {
                    notifyUpdate(task.getRequestId(), ResourceStatus.RESOURCE_FAILED,task.getParamId(), task.getName(),task);
                }
            }

            @Override
            public void onResult(Response response) {

                onDownloadResponse(response, task);

                // 分配当前队列执行任务
                processNextCachedTask();
            }
        });
    }
    /**
     * Copies the task's headers onto the request, skipping null or empty values; a null map adds
     * nothing.
     */
    private void addRequestHeaders(ConfigRequestInfo task, Request.Builder builder) {
        Map<String, String> headers = task.buildHeaders();
        if (headers == null) {
            return;
        }
        for (String key : headers.keySet()) {
            String value = headers.get(key);
            if (!TextUtils.isEmpty(value)) {
                builder.addHeader(key, value);
            }
        }
    }

    /**
     * Persists throttle state under paramId + name: the current date, the interval from headers,
     * the ETag header and the current app version code, all read back by isIntervalExpired.
     * Nothing is written when there is no context.
     */
    private void saveRequestCache(Response response, ConfigRequestInfo task) {
        RequestCacheBean cacheBean = new RequestCacheBean();
        cacheBean.setLastCheckTime(DateUtils.getCurrentDateDefault());
        cacheBean.setSecondInterval(getIntervalFromHeaders(response));
        cacheBean.setETag(response.header("ETag"));
        Context context = ContextUtils.getContext();
        cacheBean.setApkVersionAtRequest(AppUtils.getVersionCode(context) + "");
        if (context != null) {
            CacheStore.writeValue(task.getParamId() + task.getName(), cacheBean, context);
        }
    }

    /**
     * Sends the check asynchronously; on a transport failure the order is free the slot, start the
     * next pending task, then notify.
     */
    private void doRequestOfCheck(final ConfigRequestInfo task) {
        // 请求检查更新
        Request.Builder builder = (new Request.Builder()).url(task.getUrl());
        this.addRequestHeaders(task, builder);
        Request request = builder.build();
        OkHttpUtil.getInstance(ContextUtils.getContext()).asyncRequest(request, new OkHttpUtil.OkHttpListener() {
            @Override
            public void onFailure(IOException e) {
                runningTasks.remove(task.getUrl() + task.getType().name());
                LogUtils.e(TAG, "doRequestOfCheck onFailure with IOException");
                processNextCachedTask();
                notifyCheckFailed(task);
            }

            @Override
            public void onResult(Response response) {
                onCheckResponse(response,task);
            }
        });
    }

    /**
     * Empty text, malformed JSON, or a null or empty parse result all become an empty list, so
     * callers never receive null.
     */
    private List<CheckResultBean> parseCheckResults(String body) {
        if (TextUtils.isEmpty(body)) {
            return Collections.emptyList();
        }
        List<CheckResultBean> resourceInfoBeans = null;
        try {
            resourceInfoBeans = GsonUtils.arrayToList(body, CheckResultBean.class);
        } catch (IllegalStateException | JsonSyntaxException e) {
            LogUtils.e(TAG, "IllegalStateException | JsonSyntaxException error");
            return Collections.emptyList();
        }
        if (resourceInfoBeans == null || resourceInfoBeans.isEmpty()) {
            return Collections.emptyList();
        }
        return resourceInfoBeans;
    }

    /**
     * ZIP downloads are unzipped under the same directory rule prepareDownload used and reported
     * ready with the task. JSON downloads are read back, stored in CacheStore under the file name,
     * and their text is sent as payload. Without a CacheStore the JSON path returns without
     * notifying.
     */
    private void finishDownload(ConfigRequestInfo task) {
        if (task.getType() == ResourceCheckType.DOWNLOAD_ZIP) {
            String prefix = task.getParamId();
            if ("AudioAppRes".equals(task.getParamId())) {
                prefix = prefix + task.getName();
            }
            ZipUtils.unzip(new File(task.getEtag()), FileUtils.getMenuSaveMenuFilePath(prefix));
            LogUtils.i(TAG, "%%%%%%%%%% getMenuSaveMenuFilePath param(%s)" +
                            "%s%s_%s.zip file is downloaded and unzipped\uff01"
                    , prefix, System.getProperty("line.separator"), task.getParamId(), task.getName());
            notifyUpdate(task.getRequestId(), ResourceStatus.RESOURCE_READY,task.getParamId(), task.getName(),task);
        } else {
            CacheStore cacheStore = CacheStore.getInstance(ContextUtils.getContext());
            if (cacheStore == null) {
                return;
            }
            String s = readFile(new File(task.getEtag()));
            cacheStore.putString(task.getName(), s);
            notifyUpdate(task.getRequestId(), ResourceStatus.JSON_CONFIG_READY,task.getParamId(), task.getName(), s);
        }
    }

    /**
     * Runs on a worker: it reports the saved paramId_fileId.json text as ready, or a failure when
     * that file is absent.
     */
    private void loadLocalJson(final String paramId,final String fileId,final ConfigRequestInfo task) {
        SharedInstanceHolder.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String tt = FileUtils.getMenuSaveMenuFilePath(paramId);
                File fff = new File(tt + File.separator + paramId + "_" + fileId + ".json");
                if (fff.exists() && fff.isFile()) {
                    String s = readFile(fff);
                    notifyUpdate(task.getRequestId(), ResourceStatus.JSON_CONFIG_READY,paramId, fileId,s);
                } else {
                    notifyFailure(task);
                }
            }
        });
    }



    /**
     * Checks only that paramId_fileId.zip exists, in the per-file directory for AudioAppRes, and
     * reports RESOURCE_READY with a null payload without looking at unzipped contents.
     */
    private void executeLocalZip(String paramId, String fileId, ConfigRequestInfo task) {
        //获取保存菜单文件的路径
        String tt = FileUtils.getMenuSaveMenuFilePath(paramId);
        if ("AudioAppRes".equals(paramId)) {
            tt = FileUtils.getMenuSaveMenuFilePath(paramId + fileId);
        }
        final File fff = new File(tt + File.separator + paramId + "_" + fileId + ".zip");
        if (fff.exists() && fff.isFile()) {
            LogUtils.d(TAG, "json config file is already exist and not overdue");
            notifyUpdate(task.getRequestId(), ResourceStatus.RESOURCE_READY,paramId, fileId,null);
        } else {
            notifyFailure(task);
        }
    }
    
}
