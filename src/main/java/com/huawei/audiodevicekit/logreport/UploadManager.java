/*
 * Collects log directory appenders keyed by LogDir, decides on a timer or when the component stops
 * whether each one is due for upload, cuts its contents into a stamped upload folder and queues an
 * UploadTask for it. A single background loop takes tasks from the queue and runs the FileUpload
 * steps, sending some HTTP failures back to the front of the queue. uploadFileWaitList,
 * uploadQueue and uploadNotifier are shared by the timer thread, the consumer loop and outside
 * callers. onCreate must run before registerUploadListener, because it builds uploadNotifier.
 * onStart schedules the timer, onStop cancels it and may force one last upload, and onDestroy
 * cancels the consumer loop.
 */
package com.huawei.audiodevicekit.logreport;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.datarouter.base.DataRouterComponent;
import com.huawei.audiodevicekit.datarouter.base.DataRouterExecutor;
import com.huawei.audiodevicekit.datarouter.base.collector.device.DeviceListener;
import com.huawei.audiodevicekit.datarouter.base.collector.device.DeviceManager;
import com.huawei.audiodevicekit.framework.bigdata.api.BigData;
import com.huawei.audiodevicekit.kitutils.bus.Bus;
import com.huawei.audiodevicekit.kitutils.bus.Event;
import com.huawei.audiodevicekit.kitutils.bus.ReadWriteBus;
import com.huawei.audiodevicekit.kitutils.cache.Cache;
import com.huawei.audiodevicekit.kitutils.condition.Conditions;
import com.huawei.audiodevicekit.kitutils.file.DirAppender;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.plugin.SpiLoader;
import com.huawei.audiodevicekit.kitutils.process.IProcessManager;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;
import com.huawei.audiodevicekit.logreport.appender.LogDir;
import com.huawei.audiodevicekit.logreport.appender.LogUploadDir;
import com.huawei.audiodevicekit.logreport.policy.UploadPolicy;
import com.huawei.audiodevicekit.logreport.policy.UploadPolicySelector;
import com.huawei.audiodevicekit.logreport.upload.FileUpload;
import com.huawei.audiodevicekit.logreport.upload.UploadRequest;
import com.huawei.audiodevicekit.logreport.upload.UploadTask;
import com.huawei.audiodevicekit.logreport.upload.exception.FileTruncateFail;
import com.huawei.audiodevicekit.logreport.upload.exception.UnsupportedModelException;
import com.huawei.audiodevicekit.logreport.upload.exception.UploadException;
import com.huawei.audiodevicekit.logreport.upload.filter.FilterResult;
import com.huawei.audiodevicekit.logreport.upload.filter.IntervalFilter;
import com.huawei.audiodevicekit.logreport.upload.filter.UploadFilter;
import com.huawei.audiodevicekit.utils.SharedInstanceHolder;
import com.huawei.audiodevicekit.utils.ConfigManager;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * UploadManager
 * Manage upload file tasks and related parameters.
 */
@Conditions(followUEIorPS = true, oversea = false)
@AutoSpi(Plugin.class)
public class UploadManager implements DataRouterComponent, Plugin<DataRouterComponent> {
    /**
     * Keys of the JSON object built by getFolderReportResult for the big data report.
     */
    private static final String DIR_SIZE = "dirSize";
    private static final String LOG_LIST = "logList";
    private static final String LOG_NUM = "logNum";
    private static final String MSG = "msg";
    private static final String STATUS = "status";
    private static final String TAG = "DataReport_UploadManager";
    private static final String UPLOAD_FAILED_MSG = "upload file failed";
    private static final int UPLOAD_FAILED_STATE = -1;
    /**
     * Cache key read by httpCatch to get the retry limit; 3 is used when the key is absent.
     */
    private static final String UPLOAD_MAX_RETRY_KEY = "datareport.log_upload.max_retry_time";
    private static final String UPLOAD_SUCCESS_MSG = "upload file success";
    private static final int UPLOAD_SUCCESS_STATE = 0;
    /**
     * One static scheduler thread shared by every instance; scheduleWithFixedDelay means a slow
     * tryUploadAll pushes back the next run instead of overlapping it.
     */
    private static final ScheduledExecutorService TRUNCATE_TIMER = Executors.newScheduledThreadPool(1);

    private FileUpload fileUpload;
    /**
     * Registered appenders keyed by their LogDir; it is a concurrent map because the timer thread
     * iterates it while registerAppender may add entries.
     */
    private final Map<LogDir, DirAppender> uploadFileWaitList = new ConcurrentHashMap<>();
    /**
     * Pending uploads, consumed in FIFO order by the loop in startUploadFileHandler; a task being
     * retried is pushed back with addFirst so it jumps ahead of newer tasks.
     */
    private final BlockingDeque<UploadTask> uploadQueue = new LinkedBlockingDeque<>();
    private Bus<String> uploadNotifier;
    /**
     * Timer futures, cancelled in onStop; futuresGlobal holds the consumer loop, which is
     * cancelled only in onDestroy.
     */
    private final List<Future<?>> futures = new ArrayList<>();
    private final List<Future<?>> futuresGlobal = new ArrayList<>();
    private List<UploadFilter> uploadFilters;
    /**
     * Set by onConnected; onDisConnected does not clear it, so any connection since creation
     * enables the forced upload in onStop.
     */
    private boolean hasConnectedDevice = false;

    private final DeviceListener deviceListener = new DeviceListener() {
        @Override
        public void onConnected(String address) {
            Plugin.get(Logger.class)
                .i(TAG, "onConnect | Mac = %s", BluetoothUtils.convertMac(address));
            hasConnectedDevice = true;
        }

        @Override
        public void onDisConnected(String address) {
            Plugin.get(Logger.class)
                .i(TAG, "onDisConnect | Mac = %s", BluetoothUtils.convertMac(address));
        }
    };

    /**
     * Returns a copy of the registered appenders so the caller's list does not change when
     * registrations change.
     */
    List<DirAppender> allAppenders() {
        return new ArrayList<>(uploadFileWaitList.values());
    }

    List<UploadTask> allTask() {
        // toArray takes a point-in-time snapshot of the queue; the returned list is fixed-size.
        return Arrays.asList(uploadQueue.toArray(new UploadTask[0]));
    }

    /**
     * Drops registrations and pending tasks; a task the consumer loop has already taken still
     * runs.
     */
    void clear() {
        uploadFileWaitList.clear();
        uploadQueue.clear();
    }

    /**
     * Queues the upload task, then records the same stamp used for the folder name through
     * IntervalFilter.saveUploadTime for this appender.
     */
    private void addUploadTask(String model, String deviceSn, DirAppender appender, long stamp, File file) {
        final UploadTask task = new UploadTask();
        task.setFile(file);
        task.setProductId(model);
        task.setShaSn(deviceSn);
        uploadQueue.add(task);
        SpiLoader.load(UploadFilter.class, IntervalFilter.class).saveUploadTime(appender, stamp);
    }

    /**
     * Parses the LogDir from the appender's directory name and a LogUploadDir from its path and
     * the stamp. If either cannot be parsed, it returns null without notifying anyone. An
     * IOException from truncateTo is broadcast to error listeners as FileTruncateFail. The caller
     * treats null as "skip this appender".
     */
    private File doTruncate(DirAppender appender, long stamp) {
        final LogDir logDir = LogDir.parseDir(appender.path().getName());
        final LogUploadDir logUploadDir = LogUploadDir.from(appender.path(), stamp);
        if (logDir == null || logUploadDir == null) {
            return null;
        }
        final File newFilePath = new File(AppenderManager.getPath((Context) context(), logDir, logUploadDir));
        try {
            //截取upload文件
            appender.truncateTo(newFilePath);
            return newFilePath;
        } catch (IOException e) {
            Plugin.get(Logger.class)
                .e(TAG, e, "truncate file failed: %s", log(appender.toString()));
            uploadNotifier.broadcastException(new FileTruncateFail(e, appender.toString()));
            return null;
        }
    }

    /**
     * 上报日志上传过程信息,BEGIN.
     */
    private void dottingFolderReportResult(String text) {
        // Sends the JSON text built by getFolderReportResult as a big data event under a fixed
        // event id.
        BiReportUtils.dotting("01429008",
            text);
    }

    /**
     * A forced upload bypasses the filters and is decided by size alone: 0 KB gives DENY and, for
     * example, 12 KB gives ALLOW. Otherwise the filters run in SPI load order until one returns
     * ALLOW or DENY; NEXT moves on to the next filter. If every filter returns NEXT, or the list
     * is empty, NEXT comes back and the caller proceeds, since it only stops on DENY. An
     * UploadException is broadcast and other exceptions are logged; both count as DENY.
     */
    private FilterResult getFilterResult(DirAppender appender, UploadPolicy policy, long sizeInKb, boolean force) {
        FilterResult filterResult = FilterResult.NEXT;
        if (force) {
            Plugin.get(Logger.class).d(TAG, "force upload, logSize:" + sizeInKb);
            return sizeInKb == 0 ? FilterResult.DENY : FilterResult.ALLOW;
        }

        for (UploadFilter filter : uploadFilters) {
            try {
                filterResult = filter.filter((Context) context(), policy, appender);
                if (filterResult == FilterResult.ALLOW || filterResult == FilterResult.DENY) {
                    break;
                }
            } catch (UploadException e) {
                uploadNotifier.broadcastException(e);
                filterResult = FilterResult.DENY;
                break;
            } catch (Exception e) {
                Plugin.get(Logger.class).e(TAG, e, "filter upload failed");
                filterResult = FilterResult.DENY;
                break;
            }
        }
        return filterResult;
    }

    /**
     * A null task gives an empty string. Otherwise the JSON holds status, message, size and the
     * number of entries in the task folder; listFiles returns null when the path is not a
     * directory, so that count becomes 0. logList is always 0. On JSONException the partly filled
     * object is still serialized.
     */
    private String getFolderReportResult(int status, String upload, UploadTask task) {
        String res = "";
        if (task == null) {
            return res;
        }
        File[] files = task.getFile().listFiles();
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put(STATUS, status);
            jsonObj.put(MSG, upload);
            jsonObj.put(DIR_SIZE, task.getSizeInKb());
            jsonObj.put(LOG_NUM, files != null ? files.length : 0);
            jsonObj.put(LOG_LIST, 0);
        } catch (JSONException e) {
            LogUtils.e(TAG, "getActivateStatus JSONException");
        }
        res = jsonObj.toString();
        return res;
    }

    /**
     * requireNonNull throws if no selector loads; tryUploadAll catches that per appender, while
     * onStart does not catch it.
     */
    private UploadPolicy getPolicy() {
        UploadPolicySelector selector = SpiLoader.load(UploadPolicySelector.class);
        UploadPolicy policy = Objects.requireNonNull(selector).select();
        Plugin.get(Logger.class).i(TAG, "Upload Policy selector: %s, select: %s",
            selector.getClass().getSimpleName(),
            policy.name());
        return policy;
    }

    /**
     * Returns true when the task should be dropped. Any 5xx code is dropped without counting a
     * retry. Every other code, 4xx included, calls setRetry and is kept until getRetryTime exceeds
     * the cached limit (default 3). Dropping resets the process status to false; returning false
     * lets the caller report the failure and requeue.
     */
    private boolean httpCatch(UploadTask task, HttpException e) {
        //5xx的指令，不进行重试.
        Plugin.get(Logger.class)
            .e(TAG, e, "upload file failed:%s", log(task.getFile().toString()));
        if (e.code() >= 500) {
            Plugin.get(Logger.class).e(TAG, "will not retry: %s", log(task.getFile().toString()));
            Plugin.get(IProcessManager.class).logReportNotifyStatus(false);
            return true;
        }
        task.setRetry();
        int maxRetry = Plugin.get(Cache.class)
            .getInteger(UPLOAD_MAX_RETRY_KEY, 3);
        if (task.getRetryTime() > maxRetry) {
            //达到最大重试次数
            Plugin.get(Logger.class)
                .e(TAG, "upload file failed and exceed max retry time:%s",
                    log(task.getFile().toString()));
            Plugin.get(Logger.class).e(TAG, "will not retry: %s", log(task.getFile().toString()));
            Plugin.get(IProcessManager.class).logReportNotifyStatus(false);
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Object params, Object... extra) {
        // Built first because doTruncate, getFilterResult, tryUpload and registerUploadListener
        // all use it; events are delivered on DataRouterExecutor.
        uploadNotifier = ReadWriteBus.<String>builder()
            .name("LogFileUploadNotifier")
            .notifierExecutor(Plugin.get(DataRouterExecutor.class))
            .build();
        fileUpload = Plugin.get(FileUpload.class);
        // The SPI load order of the filters decides their precedence in getFilterResult.
        uploadFilters = SpiLoader.loads(UploadFilter.class);
        Plugin.get(Logger.class)
            .i(TAG, "Load Upload Filters: %s", Streams.join(",",
                Streams.map(uploadFilters, uploadFilter -> uploadFilter.getClass().getName())));

        // The consumer loop starts here, so tasks queued by registerAppender begin uploading even
        // before onStart schedules the timer.
        startUploadFileHandler();
        Plugin.get(DeviceManager.class).register(TAG, deviceListener);
    }

    @Override
    public void onDestroy(Object param, Object... extra) {
        // Cancels only the consumer loop; timer futures are cancelled in onStop.
        stopGlobalFutures();
    }

    @Override
    public void onStart(Object param, Object... extra) {
        // Each onStart schedules a new timer using the policy chosen now; tryTruncateAndAddTask
        // selects the policy again on every run.
        startTruncateTimer(getPolicy());
    }

    @Override
    public void onStop(Object param, Object... extra) {
        // cancel(true) interrupts a timer run that is in progress.
        stopFutures();
        // flush data to be reported
        BigData.api().flush();
        Plugin.get(Logger.class).i(TAG, "onStop | hasConnectedDevice = %s", hasConnectedDevice);
        if (hasConnectedDevice && ConfigManager.getInstance().isLogUploadEnabled()) {
            // Forced upload of every registered appender, run on a shared executor so onStop does
            // not block on truncation.
            SharedInstanceHolder.getInstance().execute(() -> {
                Plugin.get(Logger.class).i(TAG, "onStop | try upload all log");
                tryUploadAll(true);
            });
        }
    }

    @Override
    public @NonNull DataRouterComponent provide(@Nullable DataRouterComponent previous) {
        return this;
    }

    /**
     * 开启文件上传监听线程
     */
    private void startUploadFileHandler() {
        // Blocks on take until a task arrives; the loop ends only when it is interrupted while
        // waiting, for example by cancel(true) from onDestroy.
        Future<?> future = Plugin.get(DataRouterExecutor.class).submit(() -> {
            while (true) {
                UploadTask uploadTask;
                try {
                    uploadTask = uploadQueue.take();
                } catch (InterruptedException e) {
                    Plugin.get(Logger.class).w(TAG, "upload file task is interrupted");
                    break;
                }
                try {
                    Plugin.get(Logger.class)
                        .i(TAG, "try upload file: %s, attempt: %d",
                            log(uploadTask.getFile().toString()),
                            uploadTask.getRetryTime() + 1);
                    // Reaching the next line means all upload steps succeeded, so the in-progress
                    // status is cleared.
                    tryUpload(uploadTask);
                    Plugin.get(IProcessManager.class).logReportNotifyStatus(false);
                } catch (UnsupportedModelException ue) {
                    Plugin.get(Logger.class)
                        .e(TAG, ue, "upload file failed:%s",
                            log(uploadTask.getFile().toString()));
                    Plugin.get(Logger.class).e(TAG, "will not retry: %s", log(uploadTask.getFile().toString()));
                    Plugin.get(IProcessManager.class).logReportNotifyStatus(false);

                    // 上报日志上传过程信息,END.
                    dottingFolderReportResult(getFolderReportResult(UPLOAD_FAILED_STATE, ue.code() + UPLOAD_FAILED_MSG,
                        uploadTask));
                } catch (HttpException e) {
                    // Dropped HTTP failures skip the failure report, because httpCatch has already
                    // cleared the status.
                    if (httpCatch(uploadTask, e)) {
                        continue;
                    }
                    // 上报日志上传过程信息,END.
                    dottingFolderReportResult(getFolderReportResult(UPLOAD_FAILED_STATE, e.code() + UPLOAD_FAILED_MSG,
                        uploadTask));
                    //其他指令，执行重试.
                    uploadQueue.addFirst(uploadTask);
                } catch (Exception e) {
                    Plugin.get(Logger.class)
                        .e(TAG, e, "upload file failed:%s", log(uploadTask.getFile().toString()));
                    Plugin.get(Logger.class).e(TAG, "will not retry: %s", log(uploadTask.getFile().toString()));
                    Plugin.get(IProcessManager.class).logReportNotifyStatus(false);
                    dottingFolderReportResult(getFolderReportResult(UPLOAD_FAILED_STATE, UPLOAD_FAILED_MSG, uploadTask));
                }
            }
        });
        futuresGlobal.add(future);
    }

    /**
     * The first run comes initDelay seconds after start and later runs come interval seconds after
     * the previous run ends; for example, 60 and 3600 give a run at 60 s and then one an hour
     * after each run finishes.
     */
    private void startTruncateTimer(UploadPolicy policy) {
        Plugin.get(Logger.class).i(TAG, "start timer to upload log, policy:%s", policy.name());
        ScheduledFuture<?> future = TRUNCATE_TIMER.scheduleWithFixedDelay(
            () -> tryUploadAll(false),
            policy.getInitDelayInSecond(),
            policy.getTimerIntervalInSeconds(),
            TimeUnit.SECONDS);
        futures.add(future);
    }

    private void stopFutures() {
        Streams.forEach(futures, future -> future.cancel(true));
    }

    private void stopGlobalFutures() {
        Streams.forEach(futuresGlobal, future -> future.cancel(true));
    }

    /**
     * 注册监听，将文件加入上传列表
     */
    public synchronized void registerAppender(LogDir logDir, DirAppender appender) {
        // A second appender for the same LogDir is ignored, so the first registration wins.
        if (uploadFileWaitList.containsKey(logDir)) {
            Plugin.get(Logger.class).w(TAG, "appender is already register:%s",
                log(appender.toString()));
            return;
        }
        Plugin.get(Logger.class).i(TAG, "register dir appender:%s", log((appender.toString())));
        uploadFileWaitList.put(logDir, appender);
        // Upload folders already on disk for this appender become tasks right away, so leftovers
        // from earlier runs are uploaded too.
        List<UploadTask> uploadTasks = AppenderManager.loadAllUploadTasks(appender);
        uploadQueue.addAll(uploadTasks);
    }

    private void tryTruncateAndAddTask(String model, String deviceSn, DirAppender appender, boolean force) {
        // Marks an upload as in progress; each early return below resets it, and once a task is
        // queued the consumer loop resets it after the attempt.
        Plugin.get(IProcessManager.class).logReportNotifyStatus(true);

        //判断是否点击了立即上传按钮(即：forceUpload option)，是则上传
        UploadPolicy policy = getPolicy();
        // Size is measured before filtering so that a forced request on an empty directory is
        // denied.
        long sizeInKb = AppenderManager.sizeInKb(appender);
        FilterResult result = getFilterResult(appender, policy, sizeInKb, force);
        if (result == FilterResult.DENY) {
            Plugin.get(IProcessManager.class).logReportNotifyStatus(false);
            return;
        }
        // process allow
        //创建一个日志文件副本，用于上传文件
        long stamp = System.currentTimeMillis();
        Plugin.get(Logger.class)
            .i(TAG, "start upload file %s, size=%d KB", log(appender.toString()), sizeInKb);
        File newFilePath = doTruncate(appender, stamp);
        if (newFilePath == null) {
            Plugin.get(IProcessManager.class).logReportNotifyStatus(false);
            return;
        }
        addUploadTask(model, deviceSn, appender, stamp, newFilePath);
    }

    /**
     * 文件上传
     */
    private void tryUpload(UploadTask task) {
        // The four server steps run in order; an exception from any of them skips the rest, the
        // deletions and the broadcast, and the consumer loop then classifies it.
        final UploadRequest request = UploadRequest.create(task.getProductId(), task.getShaSn(), task.getFile());
        fileUpload.getLogServer(request);
        fileUpload.getUploadInfo(request);
        fileUpload.uploadFile(request);
        fileUpload.notifyUploadSuccess(request);
        Plugin.get(Logger.class)
            .i(TAG, "upload file success: %s, size=%d KB", log(task.getFile().toString()),
                task.getSizeInKb());

        // 上报日志上传过程信息,SUCCESS.
        dottingFolderReportResult(getFolderReportResult(UPLOAD_SUCCESS_STATE, UPLOAD_SUCCESS_MSG, task));

        // 上传完成后删除加密文件，压缩文件和日志文件
        try {
            // Deletes the encrypted file, the compressed file and the upload folder; a delete
            // failure is only logged, so the success is still broadcast.
            ObjectUtils.doIfNotNull(request.getEncryptFile(), AppenderManager::deleteFile);
            ObjectUtils.doIfNotNull(request.getCompressFile(), AppenderManager::deleteFile);
            ObjectUtils.doIfNotNull(task.getFile(), AppenderManager::deleteFile);
        } catch (Exception ue) {
            Plugin.get(Logger.class).e(TAG, ue, "try delete uploaded file failed");
        }

        // Success listeners receive the task after its files have been deleted, so getFile may no
        // longer exist.
        uploadNotifier.broadcast(task);
    }

    private void tryUploadAll(boolean force) {
        // Each appender is handled in its own try block, so a failure on one does not stop the
        // rest.
        Streams.forEach(uploadFileWaitList, (logDir, appender) -> {
            try {
                tryTruncateAndAddTask(logDir.getProductId(), logDir.getShaSn(), appender, force);
            } catch (HttpException e) {
                Plugin.get(Logger.class).w(TAG, "upload file failed, HttpException: %s", e.getMessage());
                Plugin.get(IProcessManager.class).logReportNotifyStatus(false);
            } catch (Exception e) {
                Plugin.get(Logger.class)
                    .e(TAG, e, "upload file failed: %s", log(appender.toString()));
                Plugin.get(IProcessManager.class).logReportNotifyStatus(false);
            }
        });
    }

    /**
     * 注册上传监听
     */
    public void registerUploadListener(String uuid, Consumer<UploadTask> onUpload, Consumer<Exception> onError) {
        // The uuid serves as both subscription keys, so unregisterUploadListener with the same
        // uuid removes it.
        uploadNotifier.subscribe(uuid, uuid, new Event<UploadTask>() {
            @Override
            public void onEvent(UploadTask value) {
                onUpload.accept(value);
            }

            @Override
            public void onError(Exception throwable, Object... extra) {
                onError.accept(throwable);
            }
        });
    }

    /**
     * 取消注册上传监听
     */
    public void unregisterUploadListener(String uuid) {
        uploadNotifier.unsubscribe(uuid, uuid);
    }

    private String log(String message) {
        // Log messages that contain file paths pass through AppenderManager.log with the
        // component's context before being written.
        return AppenderManager.log((Context) context(), message);
    }
}
