/*
 * Process-wide facade over a ResourceApiThread. The singleton builds a SmartHomeResourceAdapter,
 * hands it to ResourceApiThread.getInstance, and then forwards most public calls to that instance,
 * filling in a default sub-model id for fetchResource. A separate AamSdkConfigImpl helper exists
 * only when ContextUtils.isAudioAccessoryManagerApp or ProductConfig2.isSmartAudio holds; it gates
 * isSmartHomeReady and is initialised by syncResources. If initialisation fails, getInstance
 * retries it on each call until resourceApi is set.
 */
package resource.manager;

import android.text.TextUtils;

import com.huawei.audiodevicekit.resourcemanagement.adapter.SmartHomeResourceAdapter;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.libappresource.api.ResourceApiThread;
import com.huawei.libappresource.bean.ProductConfig;

import app.mivitor.AamSdkConfigImpl;
import common.ResourceAboutException;

import contract.ResourceDownloadListener;

public class AppResourceManager {
    /**
     * volatile, so the unsynchronised null check in getInstance sees a value published by the
     * synchronized initResourceApi.
     */
    private volatile ResourceApiThread resourceApi;
    private SmartHomeResourceAdapter smartHomeAdapter;
    /**
     * Null unless the constructor's app or product check passed; isSmartHomeReady uses that null
     * as its switch.
     */
    private AamSdkConfigImpl debugHelper;

    private AppResourceManager() {
        // If this throws, resourceApi stays null until getInstance tries the initialization again.
        initResourceApi();
        if (ContextUtils.isAudioAccessoryManagerApp(ContextUtils.getContext())
            || ProductConfig2.getInstance().isSmartAudio()) {
            debugHelper = new AamSdkConfigImpl();
        }
    }

    /**
     * The holder class defers construction until getInstance first touches it, and class loading
     * makes that construction happen once.
     */
    private static class InstanceHolder {
        static AppResourceManager instance = new AppResourceManager();
    }

    private synchronized void initResourceApi() {
        // Second check under the lock, so concurrent retries from getInstance create the adapter
        // and the API only once.
        if (resourceApi != null) {
            return;
        }
        try {
            smartHomeAdapter = new SmartHomeResourceAdapter(ContextUtils.getContext());
            resourceApi = ResourceApiThread.getInstance(smartHomeAdapter);
        } catch (ResourceAboutException e) {
            LogUtils.e("AppResourceManager", "ResourceApiInitException: %s", e.getMessage());
        }
    }

    public static AppResourceManager getInstance() {
        AppResourceManager manager = InstanceHolder.instance;
        // Each public method below dereferences resourceApi directly, so it must be set before
        // they run; this retry is the only recovery path.
        if (manager.resourceApi == null) {
            manager.initResourceApi();
        }
        return manager;
    }

    public void addDownloadCallback(String modelId, String subModelId, String resourceName,
        ResourceDownloadListener downloadListener) {
        resourceApi.addResourceDownloadCallback(modelId, subModelId, resourceName, downloadListener);
    }

    public void addActiveDownloadCallback(String modelId, String subModelId, String resourceName,
        ResourceDownloadListener downloadListener) {
        resourceApi.activeResourceDownload(modelId, subModelId, resourceName, downloadListener);
    }

    public void removeResource(String modelId, String subModelId, String resourceName) {
        resourceApi.cancelDownloadTasks(modelId, subModelId, resourceName);
    }

    public boolean hasResource(String modelId, String subModelId, String resourceName) {
        return resourceApi.checkIsResourceDownload(modelId, subModelId, resourceName);
    }

    public String getResourceVersion(String modelId, String subModelId) {
        return resourceApi.getResourceFilePath(modelId, subModelId);
    }

    public String getResourcePath(String modelId, String subModelId, String resourceName,
        boolean isDownloadNeeded) {
        return resourceApi.getResourceFilePath(modelId, subModelId, resourceName, isDownloadNeeded);
    }

    public int getResourceState(String modelId, String resourceType) {
        return resourceApi.getResourceFileSizeKb(modelId, resourceType);
    }

    public ProductConfig getProductConfig(String modelId) {
        return resourceApi.getProductConfig(modelId);
    }

    public void fetchResource(String modelId, String modelSuffixId, String resource, boolean completedResources,
        ResourceDownloadListener downloadListener) {
        // A null or empty sub-model id is replaced by "00" before the request.
        if (TextUtils.isEmpty(modelSuffixId)) {
            modelSuffixId = "00";
        }
        resourceApi.getProductResource(modelId, modelSuffixId, resource, completedResources, downloadListener);
    }

    public void updateResource(String modelId, String subModelId, boolean conditionallyNeeded,
        ResourceDownloadListener listener) {
        resourceApi.requestForcibleResource(modelId, subModelId, conditionallyNeeded, listener);
    }

    public boolean isSmartHomeReady() {
        if (debugHelper != null) {
            // Reports the API's resource download switch, the same flag that setAutoUpdate writes.
            return resourceApi.getResourceDownloadSwitch();
        }
        return false;
    }

    public void syncResources() {
        // resourceApi.init runs first. debugHelper.init then runs under the same app or product
        // check that created debugHelper in the constructor.
        resourceApi.init();
        if (ContextUtils.isAudioAccessoryManagerApp(ContextUtils.getContext())
            || ProductConfig2.getInstance().isSmartAudio()) {
            debugHelper.init();
        }
    }

    public boolean isDeviceSupported(String deviceId) {
        // Answers from the adapter's config rather than from resourceApi.
        return smartHomeAdapter.getConfig().isResourceAvailable(deviceId);
    }

    public void setAutoUpdate(boolean completedResources) {
        resourceApi.setResourceDownloadSwitch(completedResources);
    }

    public void stopDownloads() {
        resourceApi.clearDownloadListener();
    }
}
