/*
 * Coordinates downloads of a product's JSON config and its per-sub-model zip resources.
 * resolveResourceDownload handles the config and downloadResource the zips. Each turns a URL into
 * a DownloadTask held in a URL-keyed map, checks network and download policy in checkAndStartTask,
 * and runs the task on a three-thread pool. Status changes come back through taskStatusListener,
 * which unregisters, retries with a growing delay, or removes tasks, while a network listener
 * restarts tasks parked at status -1. After a config download, productCheckCallback fans out zip
 * downloads, and zipCheckCallback shares a finished default resource.
 */
package com.huawei.libappresource.api;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.huawei.audiodevicekit.net.NetworkStateManager;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.libappresource.bean.ProductConfig;
import com.huawei.libappresource.bean.ProductConfig.ResourceBean;
import com.huawei.libappresource.bean.ResourceFileInfo;

import java.io.File;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Resource download manager: start download task, schedule retry, remove task and so on.
 */
public class ResourceDownloadManager {
    private static final String LOG_PREFIX = "ResourceApi_downloadMgr";

    private final CommonResourceAdapter adapter;
    private final Handler handler;
    private final contract.ProductConfigResultListener configCallback;
    private final ExecutorService executor;
    private final ProductConfigLoader configProvider;
    private final FrequencyChecker updateChecker;
    /**
     * Keyed by the full download URL, so two requests that build the same URL share one task;
     * entries leave the map only through unregisterTask.
     */
    private final ConcurrentHashMap<String, DownloadTask> downloadTasks;
    /**
     * Optional observer set through setDownloadListener; every use checks it for null.
     */
    private contract.DownloadTaskListener downloadListener;

    /**
     * 构造函数
     */
    public ResourceDownloadManager(ProductConfigLoader configProvider,
                                   contract.ProductConfigResultListener configCallback,
                                   CommonResourceAdapter adapter, Handler handler) {
        this.configProvider = configProvider;
        this.configCallback = configCallback;
        this.adapter = adapter;
        this.handler = handler;
        this.updateChecker = new FrequencyChecker();
        // Fixed at three threads, so at most three tasks run at once and further submissions wait
        // in the pool's queue.
        this.executor = Executors.newFixedThreadPool(3);
        this.downloadTasks = new ConcurrentHashMap<>();
        // networkStateListener is a field initializer, which Java runs before this constructor
        // body, so it is already non-null when it is registered here.
        NetworkStateManager.getInstance().setNetworkStateListener(
                LOG_PREFIX, networkStateListener);
    }

    private DownloadTask obtainDownloadTask(String modelId, String subModelId, String fileName,
                                            CommonResourceAdapter adapter,
                                            ConcurrentHashMap<String, DownloadTask> taskMap) {
        // The URL is built first because it is both the validity check and the map key.
        String url = buildDownloadUrl(adapter, modelId, subModelId, fileName);
        if (!isValidUrl(url)) {
            LogUtils.w(LOG_PREFIX, "try to start downloadTask but url illegal");
            return null;
        }
        if (taskMap == null) {
            LogUtils.w(LOG_PREFIX, "downloadTaskMap is null");
            return null;
        }
        // An existing task for this URL is reused and reported as added again, without reapplying
        // the resource size.
        DownloadTask task = taskMap.get(url);
        if (task != null) {
            if (downloadListener != null) {
                downloadListener.onTaskAdded(task);
            }
            return task;
        }
        task = new DownloadTask(url, modelId, subModelId, fileName, adapter);
        applyResourceSize(modelId, subModelId, task, adapter);
        LogUtils.i(LOG_PREFIX, "%s onTaskAdded", task.getTaskId());
        task.setTaskListener(taskStatusListener);
        // putIfAbsent covers a race in which another thread stored a task for the same URL after
        // the get above; the stored task wins and the new object is not used.
        DownloadTask existingTask = taskMap.putIfAbsent(url, task);
        if (existingTask != null) {
            task = existingTask;
        }
        if (downloadListener != null) {
            downloadListener.onTaskAdded(task);
        }
        return task;
    }

    private String buildZipFileName(String modelId, String subModelId) {
        return modelId + '_' + subModelId + ".zip";
    }

    /**
     * Walks from the product config to its resource map and the entry for subModelId, and passes a
     * positive KB size to the task; any missing link or a size of zero or less leaves the chunk
     * size untouched.
     */
    private void applyResourceSize(String modelId, String subModelId, DownloadTask task,
                                   CommonResourceAdapter adapter) {
        if (configProvider == null) {
            return;
        }
        ProductConfig productConfig = configProvider.getProductConfig(modelId, adapter);
        if (productConfig == null) {
            return;
        }
        Map<String, ResourceBean> resourceMap = productConfig.getResourceMap();
        if (resourceMap == null) {
            return;
        }
        ResourceBean srcResBean = resourceMap.get(subModelId);
        if (srcResBean == null) {
            return;
        }
        int resourceFileSizeKb = srcResBean.getResourceFileSizeKb();
        if (resourceFileSizeKb <= 0) {
            return;
        }
        task.setChunkSize(resourceFileSizeKb);
    }

    private boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // The scheme comes from the adapter tag at the start of the URL, so only an https tag
        // gives a usable task; otherwise obtainDownloadTask returns null.
        return url.startsWith("https://");
    }

    private void retryWaitingTasks() {
        // Called from the network listener on reconnect. Only tasks parked at -1 are restarted,
        // and they report through productCheckCallback rather than the callback of their original
        // request.
        for (DownloadTask task : downloadTasks.values()) {
            // -1: task is on standby
            if (task == null || task.getStatus() != -1) {
                continue;
            }
            LogUtils.i(LOG_PREFIX,
                    "request again cause getTaskId：%s", task.getTaskId());
            checkAndStartTask(task, productCheckCallback);
        }
    }

    private void removeTask(DownloadTask task) {
        LogUtils.i(LOG_PREFIX, "#### removeDownloadTask");
        task.removeCallbacks();
        unregisterTask(task);
    }

    private void checkAndStartTask(DownloadTask task, contract.ResourceDownloadListener callback) {
        if (callback == null) {
            return;
        }
        // A null task reports a failure here, which is how an invalid URL from obtainDownloadTask
        // reaches the caller.
        if (task == null) {
            callback.onResourceFileGetFail("MSG ERROR");
            return;
        }

        boolean isNetworkEnable = NetworkStateManager.getInstance()
                .isNetworkAvailable(adapter.getContext());
        if (!isNetworkEnable) {
            LogUtils.i(LOG_PREFIX,
                    "%s onTaskStandby cause networkAvailable false", task.getTaskId());
            // Status -1 parks the task in the map so retryWaitingTasks can restart it once the
            // network returns.
            task.setTaskStatus(-1);
            callback.onResourceFileGetFail("NetworkAvailable false");
            if (downloadListener != null) {
                downloadListener.onResourceFileGetFail(task.getUrl(), "NetworkAvailable false");
            }
            return;
        }

        boolean isDownloadPermitted = isDownloadPermitted(adapter.getContext(), adapter,
                SystemFeatureManager.isResourceSwitchOn(adapter));
        // The cancelled flag carries the forcible choice made by resolveResourceDownload or
        // downloadResource, so a forcible task skips the policy check but still needs a network.
        boolean isForcible = task.isCancelled();
        if (!isForcible && !isDownloadPermitted) {
            LogUtils.i(LOG_PREFIX, "%s onTaskStandby cause downloadPermitted false",
                    task.getTaskId());
            task.setTaskStatus(-1);
            callback.onResourceFileGetFail("DownloadPermitted false");
            if (downloadListener != null) {
                downloadListener.onResourceFileGetFail(task.getUrl(), "downloadPermitted false");
            }
            return;
        }

        LogUtils.i(LOG_PREFIX, "%s isTaskForcible:%s", task.getTaskId(), isForcible);

        // Callbacks are attached only after both checks pass; a zip task gets zipCheckCallback
        // added before the caller's callback.
        if (!TextUtils.isEmpty(task.getFilePath()) && task.getFilePath().endsWith(".zip")) {
            task.addCallback(zipCheckCallback);
        }
        task.addCallback(callback);
        // enqueueTask may ignore a task that is already in progress, but the callback above has
        // still been added to it.
        enqueueTask(task);
    }

    private void checkCurrentResource(CommonResourceAdapter adapter, String modelId,
                                      String subModelId, contract.ResourceDownloadListener callback) {
        if (callback == null) {
            return;
        }

        // Only the default zip name is checked: model "M1" with sub-model "01" looks for
        // "M1_01.zip".
        String fileName = buildZipFileName(modelId, subModelId);
        ResourceFileInfo downloadResult = adapter.queryResourceFileInfo(modelId, subModelId,
                fileName);
        if (downloadResult != null && downloadResult.isValid()) {
            callback.onResourceFileGetSuccess(downloadResult);
            return;
        }
        callback.onResourceFileGetFail("CHECK CURRENT BUT FILE NOT EXIST");
    }

    /**
     * Unlike removeTask, this also cancels the download before detaching callbacks and dropping
     * the task from the map.
     */
    private void handleCheckEvent(DownloadTask task) {
        LogUtils.i(LOG_PREFIX, "#### checkDownload");
        task.cancelDownload();
        task.removeCallbacks();
        unregisterTask(task);
    }

    private void notifyResourceUpdate(String modelId, String subModelId) {
        if (adapter == null) {
            return;
        }
        // shareToDefaultSubModel runs on the download pool, off the thread that delivered the zip
        // result.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                adapter.shareToDefaultSubModel(modelId, subModelId);
            }
        });
    }

    /**
     * Confirms a finished download by checking that the reported zip path exists and that fileName
     * exists in that same directory. For example, path "/d/M1_01.zip" with fileName "M1_01.zip"
     * checks the same file twice. Each failed step reports its own message.
     */
    private void verifyDownloadedFile(ResourceFileInfo result, String fileName,
                                      contract.ResourceDownloadListener callback) {
        if (callback == null) {
            return;
        }

        if (result == null) {
            callback.onResourceFileGetFail("RESULT IS NULL");
            return;
        }

        String zipPath = result.getFilePath();
        if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(zipPath)) {
            callback.onResourceFileGetFail("FILE PATH EMPTY");
            return;
        }

        File file = new File(zipPath);
        if (!file.exists()) {
            callback.onResourceFileGetFail("ZIP FILE NOT EXIST");
            return;
        }

        File targetFile = new File(file.getParent(), fileName);
        if (!targetFile.exists()) {
            callback.onResourceFileGetFail("TARGET FILE NOT EXIST");
            return;
        }
        callback.onResourceFileGetSuccess(result);
    }

    private boolean isDownloadPermitted(Context context, CommonResourceAdapter adapter,
                                        boolean isSwitchEnable) {
        if (context == null) {
            return false;
        }
        if (adapter == null) {
            return false;
        }
        boolean isWiFiAvailable = NetworkStateManager.getInstance().isWiFi(context);
        boolean isNetworkAvailable = NetworkStateManager.getInstance().isNetworkAvailable(context);
        boolean isRet = false;

        common.NetworkPolicy networkPolicy = adapter.getDownloadPolicy();
        // Example: with an ONLY_DATA policy, the switch on and WiFi connected, the result is false
        // even though the network is available, so a non-forcible task is parked at -1.
        switch (networkPolicy) {
            case ONLY_WIFI:
            case ONLY_WIFI_AND_ENABLE_ON_DEV_USE:
                if (isSwitchEnable && isWiFiAvailable) {
                    isRet = true;
                }
                break;
            case ONLY_DATA:
            case ONLY_DATA_AND_ENABLE_ON_DEV_USE:
                if (isSwitchEnable && !isWiFiAvailable && isNetworkAvailable) {
                    isRet = true;
                }
                break;
            // Any other policy needs only the switch and some available network.
            default:
                if (isSwitchEnable && isNetworkAvailable) {
                    isRet = true;
                }
                break;
        }
        LogUtils.i(LOG_PREFIX,
                "isSwitchEnable:%s, isWiFiAvailable:%s, isNetworkAvailable:%s, "
                        + "isDownloadPermitted --> %s",
                isSwitchEnable, isWiFiAvailable, isNetworkAvailable, isRet);
        return isRet;
    }

    private void downloadProductFile(CommonResourceAdapter adapter, String subModelId,
                                     String fileName, ProductConfig productConfig,
                                     contract.ResourceDownloadListener downloadFinalCallback) {
        if (downloadFinalCallback == null || productConfig == null) {
            return;
        }
        // The file name doubles as a flag: the literal FORCIBLE_DOWNLOAD_TASK makes the zip
        // download forcible.
        downloadResource(adapter, productConfig,
                subModelId, "FORCIBLE_DOWNLOAD_TASK".equals(fileName),
                new contract.ResourceDownloadListener() {
                    /**
                     * 下载进度回调方法
                     */
                    @Override
                    public void onResourceFileGetProgress(int readTotal, int total) {
                        downloadFinalCallback.onResourceFileGetProgress(readTotal, total);
                    }

                    /**
                     * 当资源文件下载成功时调用此方法。
                     * @param result 资源文件信息对象
                     */
                    @Override
                    public void onResourceFileGetSuccess(ResourceFileInfo result) {
                        String confirmedName = fileName;
                        // An empty or forcible name falls back to <modelId>_<subModelId>.zip,
                        // built from the config's model id, as the name verifyDownloadedFile looks
                        // for on disk.
                        if (TextUtils.isEmpty(confirmedName)
                                || "FORCIBLE_DOWNLOAD_TASK".equals(fileName)) {
                            confirmedName = productConfig.getModelId()
                                    + '_' + subModelId + ".zip";
                        }
                        verifyDownloadedFile(result, confirmedName, downloadFinalCallback);
                    }

                    /**
                     * 当资源文件下载失败时调用此方法。
                     * @param reason 下载失败的原因
                     */
                    @Override
                    public void onResourceFileGetFail(String reason) {
                        downloadFinalCallback.onResourceFileGetFail(reason);
                    }

                    /**
                     * 当资源文件未找到时调用此方法。
                     */
                    @Override
                    public void onResourceFileNotFound() {
                        downloadFinalCallback.onResourceFileNotFound();
                    }
                });
    }

    /**
     * unregister task
     *
     * @param task download task
     */
    private void unregisterTask(DownloadTask task) {
        // The listener is detached before the map entry is removed, so this manager stops reacting
        // to the task's later status changes.
        task.setTaskListener(null);
        downloadTasks.remove(task.getUrl());
    }

    /**
     * schedule retry
     *
     * @param task download task
     */
    private void scheduleTaskRetry(final DownloadTask task) {
        // retry
        int retryCount = task.getRetryCount();

        //If more than three retry attempts, the download will be considered failed.
        if (retryCount > 3) {
            // Status 7 is one of the statuses taskStatusListener unregisters on.
            task.setTaskStatus(7);
            return;
        }

        //Retry
        handler.postDelayed(new Runnable() {
            // The delay grows linearly with the retry count: a count of 1 waits 3 s, 2 waits 6 s
            // and 3 waits 9 s; a count above 3 never gets here.
            @Override
            public void run() {
                // The task runs only if no new request has queued it meanwhile.
                if (task.getStatus() == 6) {
                    executor.execute(task);
                }
            }
        }, retryCount * 3000L);
    }

    /**
     * enqueue task
     *
     * @param task download task
     */
    private void enqueueTask(DownloadTask task) {
        if (task == null) {
            return;
        }
        // Only statuses 0, -1 and 6 can start; any other status is logged and ignored, so a task
        // already set to 1 by an earlier request is not submitted twice.
        if (task.getStatus() == 0
                || task.getStatus() == -1
                || task.getStatus() == 6) {
            LogUtils.i(LOG_PREFIX,
                    "%s onTaskReadyToRun from %s", task.getTaskId(), task.getStatusName());
            // The status is set before submission so that a later request for the same task sees 1
            // and leaves it alone.
            task.setTaskStatus(1);
            executor.execute(task);
        } else {
            LogUtils.i(LOG_PREFIX,
                    "%s onIgnoreExecute since it's %s", task.getTaskId(), task.getStatusName());
        }
    }

    private String buildConfigFileName(String modelId) {
        return modelId + ".json";
    }

    /**
     * 获取下载的任务
     *
     * @param modelId 产品型号
     * @param subModelId 子模型ID
     * @param fileName 文件名
     * @param resourceAdapter 资源适配器
     */
    public DownloadTask getDownloadTask(String modelId, String subModelId, String fileName,
                                        CommonResourceAdapter resourceAdapter) {
        if (downloadTasks == null) {
            LogUtils.w(LOG_PREFIX, "---------- getDownloadTask downloadTaskMap is null");
            return null;
        }
        if (TextUtils.isEmpty(modelId) || TextUtils.isEmpty(subModelId)
                || TextUtils.isEmpty(fileName) || resourceAdapter == null) {
            LogUtils.w(LOG_PREFIX,
                    "---------- getDownloadTask modelId:%s, subModelId:%s, fileName:%s, resourceAdapter:%s",
                    modelId, subModelId, fileName, resourceAdapter);
            return null;
        }
        // Only looks up an existing task by URL and never creates one, so the result is null until
        // a download for that URL is registered.
        String getUrl = buildDownloadUrl(resourceAdapter, modelId, subModelId, fileName);
        if (TextUtils.isEmpty(getUrl)) {
            LogUtils.w(LOG_PREFIX, "----------  getDownloadTask getUrlFormAdapter is null");
            return null;
        }
        return downloadTasks.get(getUrl);
    }

    /**
     * 此方法用于请求产品的资源文件。
     *
     * @param adapter 资源适配器，用于获取资源文件信息。
     * @param modelId 产品的型号ID。
     * @param subModelId 产品的子模型ID。
     * @param fileName 资源文件的名称。
     * @param downloadFinalCallback 下载进度和结果的回调。
     */
    void getProductResourceFile(final CommonResourceAdapter adapter, String modelId,
                                final String subModelId, final String fileName,
                                final contract.ResourceDownloadListener downloadFinalCallback) {
        if (adapter == null || downloadFinalCallback == null
                || TextUtils.isEmpty(modelId) || TextUtils.isEmpty(subModelId)) {
            return;
        }
        ResourceApiThread resourceApiThread;
        try {
            // A ResourceAboutException ends in the same failure report as a null instance.
            resourceApiThread = ResourceApiThread.getInstance(adapter);
        } catch (common.ResourceAboutException exception) {
            LogUtils.e(LOG_PREFIX, "getProductResourceFile ResourceAboutException");
            resourceApiThread = null;
        }
        if (resourceApiThread == null) {
            downloadFinalCallback.onResourceFileGetFail("RESOURCE API THREAD IS NULL");
            return;
        }
        LogUtils.i(LOG_PREFIX,
                "---------- getProductResourceFile fileName:%s", fileName);
        // The zip download starts only after the product config has been resolved, because
        // downloadProductFile needs the config's model id and resource data.
        resourceApiThread.requestProductConfig(modelId, new contract.ProductConfigResultListener() {
            @Override
            public void onProductConfigResult(ProductConfig productConfig) {
                downloadProductFile(adapter, subModelId, fileName, productConfig, downloadFinalCallback);
            }
        }, true);
    }

    /**
     * 此方法用于构建下载的URL。
     * @param adapter 资源适配器
     * @param modelId 产品的型号ID
     * @param subModelId 资源的子型号ID
     * @param fileName 下载的文件名
     */
    public String buildDownloadUrl(CommonResourceAdapter adapter, String modelId,
                                   String subModelId, String fileName) {
        if (adapter == null) {
            return "";
        }

        // Example: tag "T/", model "M1" and sub-model "01" give "T/M1/M1.json" for a name ending
        // in ".json" and "T/M1/M1_01.zip" for any other name; the passed name itself never appears
        // in the URL.
        String getUrl = adapter.getAdapterTag() + modelId + File.separator;
        if (!TextUtils.isEmpty(fileName) && fileName.endsWith(".json")) {
            return getUrl + buildConfigFileName(modelId);
        }
        return getUrl + buildZipFileName(modelId, subModelId);
    }

    public void setDownloadListener(contract.DownloadTaskListener listener) {
        downloadListener = listener;
    }

    void queryResource(CommonResourceAdapter adapter, String modelId,
                       String subModelId, ProductConfigLoader configHelper) {
        // The sub-model is recorded on productCheckCallback, which is also the final callback
        // here, so that after the config download it knows which zips to fetch for this model.
        productCheckCallback.recordSubModelId(modelId, subModelId);
        resolveResourceDownload(adapter, modelId, subModelId, configHelper, productCheckCallback);
    }

    void resolveResourceDownload(CommonResourceAdapter resourceAdapter, String modelId,
                                 String subModelId, ProductConfigLoader configHelper,
                                 contract.ResourceDownloadListener downloadFinalCallback) {
        if (downloadFinalCallback == null) {
            return;
        }
        if (configHelper == null || resourceAdapter == null) {
            downloadFinalCallback.onResourceFileGetFail("INFO NULL");
            return;
        }
        String configUpdateTime;
        String launchData;
        // The config's launch date and update time both go to FrequencyChecker, which decides
        // whether the config JSON is due for a new download.
        ProductConfig productConfig = configHelper.getProductConfig(modelId, resourceAdapter);
        if (productConfig != null) {
            configUpdateTime = productConfig.getConfigUpdateTime();
            launchData = productConfig.getProductLaunchDate();
        } else {
            launchData = configHelper.getLaunchDate(resourceAdapter, modelId);
            configUpdateTime = launchData;
        }
        boolean isNeedDownload = updateChecker.isProductConfigNeedDownload(resourceAdapter, modelId,
                launchData, configUpdateTime);
        LogUtils.i(LOG_PREFIX, "---------- %s config isNeedDownload:%s", modelId, isNeedDownload);
        // At this stage the forcible flag comes from subModelId, while downloadProductFile takes
        // it from the file name.
        boolean isForcible = "FORCIBLE_DOWNLOAD_TASK".equals(subModelId);
        if (!isNeedDownload) {
            ResourceFileInfo result = resourceAdapter.getResourceFileInfo(modelId);
            // With no download due, the existing config file info is returned at once; a forcible
            // request is reported under sub-model "00".
            result.setSubModelId(isForcible ? "00" : subModelId);
            downloadFinalCallback.onResourceFileGetSuccess(result);
            return;
        } else {
            LogUtils.i(LOG_PREFIX, "---------- %s config getResourceSwitch:%s, isForcible:%s",
                    modelId, SystemFeatureManager.isResourceSwitchOn(resourceAdapter), isForcible);

            // With the resource switch off, a non-forcible request also gets the existing info
            // instead of a download.
            if (!isForcible && !SystemFeatureManager.isResourceSwitchOn(resourceAdapter)) {
                ResourceFileInfo result = resourceAdapter.getResourceFileInfo(modelId);
                result.setSubModelId(subModelId);
                downloadFinalCallback.onResourceFileGetSuccess(result);
                return;
            }

            String task = isForcible
                    ? "00" : subModelId;
            // The config task is requested with a .json name, so its URL depends only on modelId
            // and all sub-models of one model share a single config task.
            DownloadTask curTask = obtainDownloadTask(modelId, task,
                    buildConfigFileName(modelId), resourceAdapter, downloadTasks);
            if (curTask != null) {
                curTask.setCancelled(isForcible);
                curTask.setReadTotal(0);
            }
            checkAndStartTask(curTask, downloadFinalCallback);
        }
    }

    void downloadResource(CommonResourceAdapter adapter, ProductConfig productConfig,
                          String subModelId, boolean isForcible,
                          contract.ResourceDownloadListener downloadFinalCallback) {
        if (downloadFinalCallback == null) {
            return;
        }
        if (adapter == null || productConfig == null) {
            downloadFinalCallback.onResourceFileGetFail("ADAPTER IS NULL");
            return;
        }
        // A version below 0 means no newer resource; otherwise the same number is stored as the
        // task's read total below.
        int version = updateChecker.getDownloadVersion(adapter, productConfig.getModelId(),
                subModelId, productConfig);
        boolean hasNewVersion = version >= 0;
        LogUtils.i(LOG_PREFIX, "%s | %s resource "
                        + "isNeedDownload:true, getResourceSwitch:%s, "
                        + "isForcible:%s, hasNewVersion:%s",
                productConfig.getModelId(), subModelId,
                SystemFeatureManager.isResourceSwitchOn(adapter), isForcible, hasNewVersion);
        // Without the forcible flag, both a missing new version and a disabled switch fall back to
        // checkCurrentResource, which reports the local zip or a failure.
        if (!isForcible && !hasNewVersion) {
            checkCurrentResource(adapter, productConfig.getModelId(),
                    subModelId, downloadFinalCallback);
            return;
        }

        if (!isForcible && !SystemFeatureManager.isResourceSwitchOn(adapter)) {
            checkCurrentResource(adapter, productConfig.getModelId(),
                    subModelId, downloadFinalCallback);
            return;
        }
        DownloadTask curTask = obtainDownloadTask(productConfig.getModelId(), subModelId,
                buildZipFileName(productConfig.getModelId(), subModelId),
                adapter, downloadTasks);
        if (curTask != null) {
            curTask.setCancelled(isForcible);
            curTask.setReadTotal(version);
        }
        checkAndStartTask(curTask, downloadFinalCallback);
    }

    /**
     * Final callback for config downloads started by queryResource and for the zip downloads it
     * starts itself. Valid zip results return early, so those zip downloads report back here
     * without repeating the fan-out.
     */
    private final resourcecore.ResourceFileInfoCallback productCheckCallback = new resourcecore.ResourceFileInfoCallback() {
        @Override
        public void onResourceFileGetSuccess(ResourceFileInfo result) {
            if (configProvider == null) {
                return;
            }

            if (result == null) {
                return;
            }

            // valid zip results are not handled here
            if (result.isValid() && result.getFileName() != null
                    && result.getFileName().endsWith(".zip")) {
                return;
            }

            String modelId = result.getModelId();
            ProductConfig productConfig = configProvider.loadDownloadedConfig(adapter, modelId);
            if (productConfig == null || !productConfig.isValid()) {
                return;
            }
            if (configCallback != null) {
                configCallback.onProductConfigResult(productConfig);
            }
            Set<String> keys;
            // For model "00000A" every sub-model in the downloaded resource map is a candidate,
            // but the check below keeps only those already present and valid locally; other models
            // use the sub-models recorded by queryResource.
            if ("00000A".equals(modelId) && productConfig.getResourceMap() != null) {
                keys = productConfig.getResourceMap().keySet();
            } else {
                keys = getSubModelIds(modelId);
            }
            if (keys == null) {
                return;
            }
            for (String key : keys) {
                ResourceFileInfo checkResult = adapter.queryResourceFileInfo(modelId,
                        key, modelId + '_' + key + ".zip");
                if ("00000A".equals(modelId)) {
                    if (checkResult == null || !checkResult.isValid()) {
                        continue;
                    }
                }
                LogUtils.i(LOG_PREFIX,
                        "---------- DefaultResourceFileInfoCallback checkProductResource");
                downloadResource(adapter, productConfig, key, false,
                        ResourceDownloadManager.this.productCheckCallback);
            }
            // Recorded ids are cleared once the loop has run, so each recorded sub-model is
            // handled for one config result.
            clearSubModelIds(modelId);
        }
    };

    /**
     * Attached only to tasks whose file path ends in .zip. It acts when the config has a resource
     * map without a "00" key, the result is not sub-model "00", the sub-model is listed in the
     * map, and either no default sub-model is set or it equals this one. The resource is then
     * shared to the default sub-model on the pool.
     */
    private final resourcecore.ResourceFileInfoCallback zipCheckCallback = new resourcecore.ResourceFileInfoCallback() {
        @Override
        public void onResourceFileGetSuccess(ResourceFileInfo result) {
            if (result == null) {
                return;
            }

            // valid non-zip results are not handled here
            if (result.isValid() && result.getFileName() != null
                    && !result.getFileName().endsWith(".zip")) {
                return;
            }

            ProductConfig productConfig = configProvider.loadDownloadedConfig(adapter,
                    result.getModelId());
            if (productConfig == null || !productConfig.isValid()
                    || productConfig.getResourceMap() == null
                    || productConfig.getResourceMap().containsKey("00")
                    || "00".equals(result.getSubModelId())) {
                return;
            }

            ResourceBean resBean = productConfig.getResourceMap().get(result.getSubModelId());
            if (resBean == null) {
                return;
            }
            LogUtils.i(LOG_PREFIX, "%s-%s defaultSubModelId:%s",
                    result.getModelId(), result.getSubModelId(),
                    productConfig.getDefaultSubModelId());
            if (!TextUtils.isEmpty(productConfig.getDefaultSubModelId())
                    && !productConfig.getDefaultSubModelId().equals(result.getSubModelId())) {
                return;
            }
            notifyResourceUpdate(result.getModelId(), result.getSubModelId());
        }
    };

    // 定义一个任务状态监听器,当任务状态发生变化时执行相应的逻辑
    private final contract.TaskStatusListener taskStatusListener = new contract.TaskStatusListener() {
        /**
         * 当任务状态发生变化时调用此方法。
         * @param task 当前的下载任务
         */
        @Override
        public void onTaskStatusChanged(DownloadTask task) {
            if (task == null) {
                return;
            }
            // Statuses 4 and 7 drop the task from the map, 6 schedules a delayed retry, 8 cancels
            // and drops it, and 9 drops it without cancelling; any other status changes nothing
            // here.
            switch (task.getStatus()) {
                case 4:
                case 7:
                    // unregister task
                    unregisterTask(task);
                    break;

                case 6:
                    // schedule retry
                    scheduleTaskRetry(task);
                    break;

                case 8:
                    // check the download task
                    handleCheckEvent(task);
                    break;

                case 9:
                    // remove the download task
                    removeTask(task);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * 网络状态变化回调，网络可用时重试等待中的任务
     */
    private final NetworkStateManager.NetworkStateListener networkStateListener =
            new NetworkStateManager.NetworkStateListener() {
                @Override
                public void onStatusChange(boolean connected, boolean isWifiConnected) {
                    // Disconnects and the WiFi flag are ignored; only a connected state restarts
                    // parked tasks.
                    if (connected) {
                        // retry waiting tasks
                        retryWaitingTasks();
                    }
                }
            };
}
