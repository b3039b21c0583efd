/*
 * A process-wide singleton HandlerThread that serves product-config and resource requests for
 * model ids the adapter supports. Public calls check the model, resolve a sub model id from the
 * cached product config, and post the real work (config loading, download resolution, resource
 * requests) to this thread's handler, so that work runs one task at a time off the caller's
 * thread. configCache is shared between caller threads and the handler thread and holds one
 * ProductConfig per model id. Entries are added on device connect or on first lookup, and
 * refreshProductConfig replaces one only with a later update time. init must be called for
 * device-connect events to reach this class.
 */
package com.huawei.libappresource.api;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.libappresource.bean.ProductConfig;
import com.huawei.libappresource.bean.ResourceFileInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import common.NetworkPolicy;
import common.ResourceAboutException;
import contract.DeviceConnectListener;
import contract.DownloadTaskListener;
import contract.ProductConfigResultListener;
import contract.ResourceDownloadListener;

public class ResourceApiThread extends HandlerThread {
    private static final String TAG = "ResourceApi_main";
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile ResourceApiThread instance;
    private final Handler handler;
    private final ResourceDownloadManager downloadManager;
    private final ProductConfigLoader productConfigLoader;
    private final ResourceRequester resourceRequester;
    /**
     * Concurrent because callers read it on their own threads while handler tasks and download
     * results write it.
     */
    private final ConcurrentHashMap<String, ProductConfig> configCache;
    private final CommonResourceAdapter resourceAdapter;
    /**
     * Handed to the adapter by init; each connect event is routed into handleDeviceConnected.
     */
    private DeviceConnectListener deviceConnectListener = new DeviceConnectListener() {
        @Override
        public void onDeviceConnected(String modelId, String subModelId) {
            ResourceApiThread.this.handleDeviceConnected(modelId, subModelId);
        }
    };
    /**
     * Given to the download manager, so every config it reports passes through
     * refreshProductConfig before entering the cache.
     */
    private ProductConfigResultListener productConfigResultListener = new ProductConfigResultListener() {
        @Override
        public void onProductConfigResult(ProductConfig productConfig) {
            ResourceApiThread.this.refreshProductConfig(productConfig);
        }
    };

    private ResourceApiThread(CommonResourceAdapter resourceAdapter) throws ResourceAboutException {
        // The thread name gets the current time in milliseconds appended, so each created instance
        // has its own name.
        super(TAG + System.currentTimeMillis());
        // The thread must be started before getLooper; getLooper waits until the looper exists and
        // returns null if the thread is not alive, which the check below turns into an exception.
        start();
        Looper handlerLooper = getLooper();
        if (handlerLooper != null) {
            LogUtils.i(TAG, "ResourceApi constructed with handlerThread looper");
            this.handler = new Handler(handlerLooper);
            if (resourceAdapter != null) {
                this.configCache = new ConcurrentHashMap<>();
                this.productConfigLoader = new ProductConfigLoader();
                this.resourceRequester = new ResourceRequester();
                this.resourceAdapter = resourceAdapter;
                // The download manager shares this handler and the same config loader, so its work
                // runs on this thread.
                this.downloadManager = new ResourceDownloadManager(this.productConfigLoader, this.productConfigResultListener, resourceAdapter, this.handler);
                return;
            }
            throw new ResourceAboutException("ResourceApi constructed but resourceAdapter is null");
        }
        throw new ResourceAboutException("ResourceApi constructed but handlerThread looper is null");
    }

    /**
     * The second argument is a requested sub model id; it is replaced by the config's default when
     * the cached config does not list it.
     */
    private void handleDeviceConnected(final String productId, final String currentProductId) {
        if (!isModelIdSupportByApp(productId)) {
            LogUtils.i(TAG, "%s isModelIdSupportByApp false", productId);
            return;
        }
        // Runs before the support check on the posted task, so the first supported connect can
        // switch resource download on.
        notifySupportDevConnected();
        final String tempSubModelId = resolveSubModelId(productId, currentProductId);
        LogUtils.i(TAG, "init config while received device connect event %s | %s", productId, tempSubModelId);
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                // The config is loaded only when the model has no entry yet, and putIfAbsent keeps
                // any entry added by another path in the meantime; the resource query below still
                // runs on every connect.
                if (!ResourceApiThread.this.configCache.containsKey(productId)) {
                    ProductConfig productConfig = ResourceApiThread.this.productConfigLoader.getProductConfig(productId, ResourceApiThread.this.resourceAdapter);
                    LogUtils.i(TAG, "---------- %s product config init with updateTime %s | isLocal:%s", productId, productConfig.getConfigUpdateTime(), productConfig.isLocal());
                    ResourceApiThread.this.configCache.putIfAbsent(productId, productConfig);
                }
                ResourceApiThread.this.downloadManager.queryResource(ResourceApiThread.this.resourceAdapter, productId, tempSubModelId, ResourceApiThread.this.productConfigLoader);
            }
        });
    }

    private void refreshProductConfig(ProductConfig productConfig) {
        // Accepts only valid configs of supported models that carry an update time. It replaces
        // the cached entry when there is none, when the cached one has no time, or when the new
        // time sorts later under String.compareTo; for example, new "0005" against cached "0004"
        // gives a positive result and replaces it, while an equal time keeps the old entry.
        if (productConfig != null && productConfig.isValid()) {
            String productId = productConfig.getModelId();
            if (isModelIdSupportByApp(productId)) {
                String newConfigTime = productConfig.getConfigUpdateTime();
                if (!TextUtils.isEmpty(newConfigTime)) {
                    ProductConfig cachedConfig = this.configCache.get(productId);
                    if (cachedConfig == null || TextUtils.isEmpty(cachedConfig.getConfigUpdateTime()) || (newConfigTime.compareTo(cachedConfig.getConfigUpdateTime()) > 0)) {
                        LogUtils.i(TAG, "---------- %s product config refresh with updateTime %s | isLocal:%s", productId, newConfigTime, productConfig.isLocal());
                        this.configCache.put(productId, productConfig);
                    }
                }
            }
        }
    }

    /**
     * Double-checked locking; the adapter argument is used only by the call that creates the
     * instance, and later calls return that instance whatever adapter they pass.
     */
    public static ResourceApiThread getInstance(CommonResourceAdapter resourceAdapter) throws ResourceAboutException {
        if (instance == null) {
            synchronized (ResourceApiThread.class) {
                if (instance == null) {
                    instance = new ResourceApiThread(resourceAdapter);
                }
            }
        }
        return instance;
    }

    /**
     * Works once per adapter: it returns at once when dev-connect support is already recorded,
     * otherwise it records it first. Only for the three *_ENABLE_ON_DEV_USE policies does it also
     * switch resource download on.
     */
    private void notifySupportDevConnected() {
        if (SystemFeatureManager.isDevConnectSupported(this.resourceAdapter)) {
            return;
        }
        SystemFeatureManager.setDevConnectSupport(this.resourceAdapter, true);
        NetworkPolicy networkPolicy = this.resourceAdapter.getDownloadPolicy();
        switch (networkPolicy) {
            case ONLY_WIFI_AND_ENABLE_ON_DEV_USE:
            case ONLY_DATA_AND_ENABLE_ON_DEV_USE:
            case WIFI_OR_DATA_AND_ENABLE_ON_DEV_USE:
                LogUtils.w(TAG, "notifySupportDevConnected and do switch enable once | %s", networkPolicy.name());
                SystemFeatureManager.updateResourceSwitch(this.resourceAdapter, true);
                break;
            default:
                break;
        }
    }

    private boolean isModelIdSupportByApp(String productId) {
        // Empty or null ids are rejected here, before the adapter is asked.
        if (TextUtils.isEmpty(productId)) {
            return false;
        }
        return this.resourceAdapter.isModelSupported(productId);
    }

    /**
     * A cached config that is valid and not local is returned at once on the caller's thread.
     * Otherwise download resolution is posted, and a second task 3000 ms later answers with the
     * loader's config if the callback is not yet done. It marks the callback done first, so the
     * timeout path answers at most once.
     */
    void requestProductConfig(final String productId, final ProductConfigResultListener productConfigListener, final boolean ifForcedDownload) {
        if (!isModelIdSupportByApp(productId)) {
            return;
        }
        LogUtils.i(TAG, "getProductConfig called %s", productId);
        if (this.configCache.containsKey(productId)) {
            ProductConfig productConfig = this.configCache.get(productId);
            if (productConfig != null && productConfig.isValid() && !productConfig.isLocal()) {
                LogUtils.i(TAG, "getProductConfig callback from cacheMap II");
                productConfigListener.onProductConfigResult(this.configCache.get(productId));
                return;
            }
        }
        final ProductConfigCallback productConfigCallback = new ProductConfigCallback(productId, this.resourceAdapter, this.productConfigLoader, productConfigListener);
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                LogUtils.i(TAG, "getProductConfig need check download necessity");
                // The sub model argument is "FORCIBLE_DOWNLOAD_TASK" for a forced download and
                // "00" otherwise.
                ResourceApiThread.this.downloadManager.resolveResourceDownload(ResourceApiThread.this.resourceAdapter, productId, ifForcedDownload ? "FORCIBLE_DOWNLOAD_TASK" : "00", ResourceApiThread.this.productConfigLoader, productConfigCallback);
            }
        });
        // Falls back to the locally available config if the download has not answered in time.
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!productConfigCallback.isDone()) {
                    productConfigCallback.markDone();
                    ProductConfig productConfig = ResourceApiThread.this.productConfigLoader.getProductConfig(productId, ResourceApiThread.this.resourceAdapter);
                    LogUtils.i(TAG, "getProductConfig need check download necessity");
                    productConfigListener.onProductConfigResult(productConfig);
                }
            }
        }, 3000);
    }

    /**
     * Never returns null: an unsupported model gets new ProductConfig(false). A cached non-local
     * config is returned directly. Otherwise the config is loaded on the caller's thread;
     * putIfAbsent leaves an existing local entry in the cache, even though the freshly loaded
     * config is what this call returns.
     */
    public ProductConfig getProductConfig(String productId) {
        if (!isModelIdSupportByApp(productId)) {
            return new ProductConfig(false);
        }
        if (this.configCache.containsKey(productId)) {
            ProductConfig productConfig = this.configCache.get(productId);
            if (productConfig != null && !productConfig.isLocal()) {
                LogUtils.i(TAG, "getProductConfig callback from cacheMap I");
                return productConfig;
            }
        }
        ProductConfig productCfg = this.productConfigLoader.getProductConfig(productId, this.resourceAdapter);
        this.configCache.putIfAbsent(productId, productCfg);
        return productCfg;
    }

    /**
     * When resourceIfValidNoNeedDownload is true, the sub model id resolved against the cached
     * config is requested; otherwise resConfigId is passed on exactly as given.
     */
    public void getProductResource(final String productId, final String resConfigId, final String resFileName, final boolean resourceIfValidNoNeedDownload, final ResourceDownloadListener resourceDownloadListener) {
        if (!isModelIdSupportByApp(productId)) {
            LogUtils.w(TAG, "getProductResource isModelIdSupportByApp");
            return;
        }
        final String subModelId = resolveSubModelId(productId, resConfigId);
        LogUtils.i(TAG, "getProductResource called %s | %s | %s", productId, subModelId, resFileName);
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                ResourceApiThread.this.resourceRequester.requestResource(ResourceApiThread.this.resourceAdapter, productId, resourceIfValidNoNeedDownload ? subModelId : resConfigId, resFileName, resourceDownloadListener);
            }
        });
    }

    public void requestForcibleResource(String productId, String subModelId, boolean shouldUseResolvedSubModelId, ResourceDownloadListener resourceDownloadListener) {
        String tempSubModelId = resolveSubModelId(productId, subModelId);
        // Uses "FORCIBLE_DOWNLOAD_TASK" as the file name; the flag chooses both the resolved or
        // raw sub model id and the resolution step inside getProductResource.
        getProductResource(productId, shouldUseResolvedSubModelId ? tempSubModelId : subModelId, "FORCIBLE_DOWNLOAD_TASK", shouldUseResolvedSubModelId, resourceDownloadListener);
    }

    public void activeResourceDownload(final String modelId, final String subModelId, final String fileName, final ResourceDownloadListener resourceDownloadListener) {
        // All three ids must be non-empty; otherwise the listener, if any, gets a failure at once
        // and nothing is posted.
        if (!TextUtils.isEmpty(modelId) && !TextUtils.isEmpty(subModelId) && !TextUtils.isEmpty(fileName)) {
            // Any existing task for the same file gets status 9 before the forced request, and
            // again if the request fails.
            removeDownloadTasks(modelId, subModelId, fileName);
            // Passing false keeps subModelId exactly as the caller gave it, without resolving it
            // against the cached config.
            requestForcibleResource(modelId, subModelId, false, new ResourceDownloadListener() {
                @Override
                public void onResourceFileGetProgress(int currentSize, int totalSize) {
                }

                @Override
                public void onResourceFileGetFail(String errMsg) {
                    LogUtils.d(TAG, "activeResourceDownload onResourceFileGetFail");
                    ResourceApiThread.this.removeDownloadTasks(modelId, subModelId, fileName);
                    if (resourceDownloadListener != null) {
                        resourceDownloadListener.onResourceFileGetFail(errMsg);
                    }
                }

                @Override
                public void onResourceFileGetSuccess(ResourceFileInfo info) {
                    LogUtils.i(TAG, "activeResourceDownload onResourceFileGetSuccess %s", Boolean.valueOf(info.isValid()));
                    if (resourceDownloadListener != null) {
                        resourceDownloadListener.onResourceFileGetSuccess(info);
                    }
                }

                @Override
                public void onResourceFileNotFound() {
                    if (resourceDownloadListener != null) {
                        resourceDownloadListener.onResourceFileNotFound();
                    }
                }
            });
            return;
        }
        LogUtils.w(TAG, "---------- activeResourceDownload modelId:%s, subModelId:%s, fileName:%s", modelId, subModelId, fileName);
        if (resourceDownloadListener != null) {
            resourceDownloadListener.onResourceFileGetFail("");
        }
    }

    public void addResourceDownloadCallback(String modelId, String subModelId, String fileName, ResourceDownloadListener resourceDownloadListener) {
        DownloadTask downloadTask = this.downloadManager.getDownloadTask(modelId, subModelId, fileName, this.resourceAdapter);
        // Attaches the listener at once only to an existing task with status 1, 2 or -1.
        // Registration for tasks added later happens in every case, including when a listener was
        // just attached.
        if (downloadTask != null && (downloadTask.getStatus() == 1 || downloadTask.getStatus() == 2 || downloadTask.getStatus() == -1)) {
            LogUtils.i(TAG, "addResourceDownloadCallback2  downloadTask.getTaskStatus(): %s", Integer.valueOf(downloadTask.getStatus()));
            downloadTask.addCallback(resourceDownloadListener);
        }
        LogUtils.i(TAG, "addResourceDownloadCallback3 ");
        registerAddDownloadTask(modelId, subModelId, fileName, resourceDownloadListener);
    }

    /**
     * Attaches the listener to the matching download task once the download manager adds it.
     */
    private void registerAddDownloadTask(final String modelId, final String subModelId, final String fileName, final ResourceDownloadListener resourceDownloadListener) {
        // The task id is the URL built for this file, and it is matched against
        // DownloadTask.getUrl for added tasks and against the id passed to failure events.
        final String taskId = this.downloadManager.buildDownloadUrl(this.resourceAdapter, modelId, subModelId, fileName);
        this.downloadManager.setDownloadListener(new DownloadTaskListener() {
            @Override
            public void onTaskAdded(DownloadTask downloadTask) {
                if (downloadTask == null) {
                    LogUtils.w(TAG, "registerAddDownloadTask  task is null");
                    return;
                }
                LogUtils.i(TAG, "registerAddDownloadTask  modelId: %s, subModelId: %s, fileName: %s", modelId, subModelId, fileName);
                if (TextUtils.equals(downloadTask.getUrl(), taskId)) {
                    downloadTask.addCallback(resourceDownloadListener);
                }
            }

            @Override
            public void onResourceFileGetFail(String failedTaskId, String errMsg) {
                LogUtils.d(TAG, "registerAddDownloadTask  onResourceFileGetFail");
                if (TextUtils.equals(taskId, failedTaskId)) {
                    resourceDownloadListener.onResourceFileGetFail(errMsg);
                }
            }
        });
    }

    public void cancelDownloadTasks(String modelId, String subModelId, String fileName) {
        DownloadTask downloadTask = this.downloadManager.getDownloadTask(modelId, subModelId, fileName, this.resourceAdapter);
        if (downloadTask != null) {
            // Sets status 8 on the matching task; when there is none, the call only logs a
            // warning.
            downloadTask.setTaskStatus(8);
        } else {
            LogUtils.w(TAG, "cancelDownloadTasks  downloadTask is null");
        }
    }

    public boolean checkIsResourceDownload(String modelId, String subModelId, String fileName) {
        DownloadTask downloadTask = this.downloadManager.getDownloadTask(modelId, subModelId, fileName, this.resourceAdapter);
        if (downloadTask == null) {
            LogUtils.w(TAG, "checkIsResourceDownload  downloadTask is null");
            return false;
        }
        LogUtils.i(TAG, "checkIsResourceDownload  downloadTask.getTaskStatus(): %s", Integer.valueOf(downloadTask.getStatus()));
        // Only status 1 or 2 counts as downloading; status -1, which addResourceDownloadCallback
        // also accepts, returns false here.
        return downloadTask.getStatus() == 1 || downloadTask.getStatus() == 2;
    }

    private void removeDownloadTasks(String modelId, String subModelId, String fileName) {
        DownloadTask downloadTask = this.downloadManager.getDownloadTask(modelId, subModelId, fileName, this.resourceAdapter);
        if (downloadTask != null) {
            // Sets status 9, the value activeResourceDownload relies on to clear a task before a
            // new forced request.
            downloadTask.setTaskStatus(9);
        } else {
            LogUtils.w(TAG, "removeDownloadTasks  downloadTask is null");
        }
    }

    /**
     * Derives the file name from the resolved sub model id, for example "M1_01.zip", and asks for
     * a download when the file is missing.
     */
    public String getResourceFilePath(String modelId, String subModelId) {
        String tempSubModelId = resolveSubModelId(modelId, subModelId);
        return getResourceFilePath(modelId, tempSubModelId, this.resourceAdapter.getResourceFileName(modelId, tempSubModelId), true);
    }

    public String getResourceFilePath(final String modelId, String subModelId, final String resourceFileName, boolean shouldProductResource) {
        final String tempSubModelId = resolveSubModelId(modelId, subModelId);
        // For names without ".json" the ternary leaves subModelId as given, because both branches
        // yield the same value. For ".json" names the resolved id is used for the lookup.
        if (TextUtils.isEmpty(resourceFileName) || !resourceFileName.contains(".json")) {
            subModelId = TextUtils.equals(subModelId, tempSubModelId) ? tempSubModelId : subModelId;
        } else {
            subModelId = tempSubModelId;
        }
        String resourceFilePath = this.resourceAdapter.findResourceFile(modelId, subModelId, resourceFileName);
        // A missing file with shouldProductResource set posts a background request with no
        // listener. The call still returns the empty result at once, so callers must ask again
        // later to get the path.
        if (TextUtils.isEmpty(resourceFilePath) && shouldProductResource) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    ResourceApiThread.this.resourceRequester.requestResource(ResourceApiThread.this.resourceAdapter, modelId, tempSubModelId, resourceFileName, (ResourceDownloadListener) null);
                }
            });
        }
        return resourceFilePath;
    }

    /**
     * With a cached config that has a resource map and a default, an id listed in the map is kept
     * and any other id gives the default. For example, with keys "01" and "02" and default "01",
     * "02" stays "02" and "03" becomes "01". Without such a config, an empty id becomes "00" and
     * any other id is returned unchanged.
     */
    private String resolveSubModelId(String modelId, String designatedSubModelId) {
        ProductConfig productConfig = this.configCache.get(modelId);
        String fallbackSubModelId = "00";
        if (productConfig != null && productConfig.getResourceMap() != null && !TextUtils.isEmpty(productConfig.getDefaultSubModelId())) {
            return !productConfig.getResourceMap().containsKey(designatedSubModelId) ? productConfig.getDefaultSubModelId() : designatedSubModelId;
        }
        if (!TextUtils.isEmpty(designatedSubModelId)) {
            fallbackSubModelId = designatedSubModelId;
        }
        return fallbackSubModelId;
    }

    /**
     * Loads the config through the loader on each call instead of reading configCache. It returns
     * 0 when there is no config, no resource map, or no entry for subModelId.
     */
    public int getResourceFileSizeKb(String modelId, String subModelId) {
        ProductConfig productConfig = this.productConfigLoader.getProductConfig(modelId, this.resourceAdapter);
        if (productConfig == null) {
            return 0;
        }
        Map<String, ProductConfig.ResourceBean> resourceConfigs = productConfig.getResourceMap();
        if (resourceConfigs == null || !resourceConfigs.containsKey(subModelId)) {
            return 0;
        }
        return resourceConfigs.get(subModelId).getResourceFileSizeKb();
    }

    public ResourceDownloadManager getDownloadManager() {
        return this.downloadManager;
    }

    public void setResourceDownloadSwitch(boolean ifSupportDownload) {
        LogUtils.i(TAG, "setResourceDownloadSwitch %s", Boolean.valueOf(ifSupportDownload));
        // The switch value is stored through SystemFeatureManager for this adapter, where
        // getResourceDownloadSwitch reads it back.
        SystemFeatureManager.updateResourceSwitch(this.resourceAdapter, ifSupportDownload);
    }

    public void clearDownloadListener() {
        // Passing null takes the listener set by registerAddDownloadTask out of the download
        // manager.
        this.downloadManager.setDownloadListener(null);
    }

    public boolean getResourceDownloadSwitch() {
        boolean isResourceSwitchOn = SystemFeatureManager.isResourceSwitchOn(this.resourceAdapter);
        LogUtils.i(TAG, "getResourceDownloadSwitch %s", Boolean.valueOf(isResourceSwitchOn));
        return isResourceSwitchOn;
    }

    public void init() {
        LogUtils.i(TAG, "ResourceApi init");
        // Until this runs, the adapter has no listener for this class and device connects never
        // reach handleDeviceConnected.
        this.resourceAdapter.setDeviceConnectListener(this.deviceConnectListener);
    }
}
