/*
 * Keeps a process-wide cache of headset models keyed by product id and answers lookups,
 * released-id queries and key listings from it. refresh queues a task on a small background pool.
 * The task loads the model list, either from a bundled asset or, in the smart audio build, through
 * a loader that uses chooseNewerConfig to pick between local and cloud configs. In the smart audio
 * build it also filters the list by app version, and it writes the entries into the cache. Every
 * cache read and write runs under the same static lock.
 */
package app.whitelist;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.devicemanager.bean.DeviceWhitelistBean;
import com.huawei.audiodevicekit.devicemanager.bean.HeadsetModel;
import com.huawei.audiodevicekit.devicemanager.bean.SupportAppBean;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.ConfigLoader;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;

import router.FentaViaHelper;
import storage.AssetsUtils;
import viewcontract.ViewContract;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * {@link HeadsetWhitelist} represents a class for controlling headset devices supported by the app.
 */
public class HeadsetWhitelist {
    private static final String TAG = "c";

    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile HeadsetWhitelist instance;

    /**
     * Entries are only added or replaced, keyed by product id; a refresh never removes a model
     * that the new list no longer contains.
     */
    private static volatile ConcurrentHashMap<String, HeadsetModel> modelCache = new ConcurrentHashMap<>(10);

    private static final Object LOCK = new Object();

    private final ThreadPoolExecutor executor;

    private HeadsetWhitelist() {
        // Two threads with an unbounded queue, so submissions wait in the queue instead of being
        // refused for capacity. Core threads time out after 3 idle seconds, so the pool can shrink
        // to no threads.
        executor = new ThreadPoolExecutor(2, 2, 3, TimeUnit.SECONDS, new LinkedBlockingQueue());
        executor.allowCoreThreadTimeOut(true);
    }

    /**
     * Gets {@link HeadsetWhitelist} object base on single instance mode.
     *
     * @return {@link HeadsetWhitelist} object.
     */
    public static HeadsetWhitelist getInstance() {
        if (instance == null) {
            synchronized (HeadsetWhitelist.class) {
                if (instance == null) {
                    instance = new HeadsetWhitelist();
                }
            }
        }
        return instance;
    }

    /**
     * Outside the smart audio build, parses the bundled asset and returns null if parsing fails;
     * inside it, returns an empty list when no config can be read.
     */
    private static List<HeadsetModel> loadHeadsetModels() {
        if (!ProductConfig2.getInstance().isSmartAudio()) {
            String whitelistTxt = AssetsUtils
                .readAssetString(ContextUtils.getContext(), "config/device_whitelist.json");
            try {
                return GsonUtils.arrayToList(whitelistTxt, HeadsetModel.class);
            } catch (IllegalStateException | JsonSyntaxException e) {
                LogUtils.e(TAG, "Parsing white list failed");
            }
            return null;
        } else {
            DeviceWhitelistBean whitelistBean = loadWhitelistConfig();
            if (whitelistBean == null) {
                LogUtils.e(TAG, "Cannot read Whitelist!");
                return new ArrayList<>();
            }
            return whitelistBean.getConfigMap();
        }
    }

    /**
     * ConfigLoader receives both the bundled asset path and a cloud path, plus chooseNewerConfig
     * to choose between the two configs it reads.
     */
    private static DeviceWhitelistBean loadWhitelistConfig() {
        String cloudPath = "00000A"
            + File.separator + "00" + File.separator
            + "device_whitelist_config.json";
        return new ConfigLoader<>("config/device_whitelist.json",
            cloudPath, DeviceWhitelistBean.class, HeadsetWhitelist::chooseNewerConfig).loadConfig();
    }

    static Object getLock() {
        return LOCK;
    }

    /**
     * A model passes only if its supportApps list has an entry for smartaudioforandroid whose
     * version code is at most the installed app's. For example, a required 100 against an
     * installed 120 passes, but 130 does not. Only the first matching entry is checked, and a
     * missing context, model or list fails.
     */
    private boolean isSupportedByApp(HeadsetModel deviceInfo) {
        Context context = ContextUtils.getContext();
        if (context == null) {
            LogUtils.e(TAG, "context cannot found");
            return false;
        }
        if (deviceInfo == null) {
            LogUtils.w(TAG, "deviceInfo is null");
            return false;
        }
        if (deviceInfo.getSupportApps() == null) {
            LogUtils.d(TAG, deviceInfo.getProductId(), " not set SupportApps");
            return false;
        }
        for (SupportAppBean appBean : deviceInfo.getSupportApps()) {
            if (appBean.getApp().equals("smartaudioforandroid")) {
                return appBean.getVersionCode() <= AppUtils.getVersionCode(context);
            }
        }
        LogUtils.d(TAG, "Current APP Version don't support ", deviceInfo.getProductId());
        return false;
    }

    /**
     * The cloud config wins only with a strictly higher version; equal versions, such as 3 and 3,
     * keep the local config.
     */
    private static DeviceWhitelistBean chooseNewerConfig(DeviceWhitelistBean localConfig,
        DeviceWhitelistBean cloudConfig) {
        if (cloudConfig.getVersion() > localConfig.getVersion()) {
            LogUtils.w(TAG, "use cloud whitelist config");
            return cloudConfig;
        }
        LogUtils.w(TAG, "use local whitelist config");
        return localConfig;
    }

    /**
     * Gets {@link HeadsetModel} object by productId or deviceId, no order distinction
     *
     * @param key productId or deviceId.
     * @return {@link HeadsetModel} object that contains the information of a certain device.
     */
    public HeadsetModel getHeadsetModel(String key) {
        // The key is upper-cased with the root locale and tried first as a product id key. If that
        // misses, each cached model's model id is compared with it, so "ab12" matches a model id
        // of AB12.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        synchronized (LOCK) {
            if (!modelCache.containsKey(key.toUpperCase(Locale.ROOT))) {
                for (HeadsetModel headsetModel : modelCache.values()) {
                    if (TextUtils.equals(headsetModel.getModelId(), key.toUpperCase(Locale.ROOT))) {
                        return headsetModel;
                    }
                }
                return null;
            }
            return modelCache.get(key.toUpperCase(Locale.ROOT));
        }
    }

    /**
     * Get product ids of all released devices.
     *
     * @return the productIds of all released devices
     */
    public String[] getReleasedProductIds() {
        List<String> productIdList = new ArrayList<>();
        synchronized (LOCK) {
            for (HeadsetModel headsetModel : modelCache.values()) {
                // Only models whose decrypt status is exactly Release are included.
                if (TextUtils.equals(headsetModel.getDecryptStatus(), "Release")) {
                    productIdList.add(headsetModel.getProductId());
                }
            }
        }
        return productIdList.toArray(new String[0]);
    }

    /**
     * Get product ids in cache.
     *
     * @return the productIds of cache
     */
    public Set<String> getCachedProductIds() {
        synchronized (LOCK) {
            // Returns the map's live key view, so the set reflects later refreshes; the lock
            // covers only obtaining it.
            return modelCache.keySet();
        }
    }

    /**
     * Fetches white list and then update model cache with thread safe.
     */
    public void refresh() {
        // Only queues the load, so the cache changes later on a pool thread. A rejected submission
        // is logged and that refresh is skipped.
        synchronized (LOCK) {
            try {
                executor.submit(refreshTask);
            } catch (RejectedExecutionException e) {
                LogUtils.e(TAG, "Reject run init exec");
            }
        }
    }

    private final Runnable refreshTask = () -> {
        List<HeadsetModel> headsetModelList = new ArrayList<>();

        // The load and all cache writes happen under the lock, so lookups never see a partly
        // applied list. A null list is treated as empty.
        synchronized (LOCK) {
            List<HeadsetModel> loadedModels = loadHeadsetModels();
            for (HeadsetModel headsetModel : loadedModels == null ? headsetModelList : loadedModels) {
                if (ProductConfig2.getInstance().isSmartAudio() && !isSupportedByApp(headsetModel)) {
                    continue;
                }
                modelCache.put(headsetModel.getProductId(), headsetModel);
            }
        }
        // Runs outside the lock, after the cache has been updated.
        fetchWhitelistFromService();
    };

    private void fetchWhitelistFromService() {
        // Only the music build attaches the callback; the start time is taken before the service
        // lookup and handed to the callback.
        if (!ProductConfig2.getInstance().isHuaweiMusic()) {
            return;
        }
        LogUtils.i(TAG, "getAudioManagerWhiteList");
        long startTime = System.currentTimeMillis();
        ViewContract deviceInfoService = FentaViaHelper.getService(
            ViewContract.class, "/supportdeviceinfo/service/HeadsetControlHelper");
        if (deviceInfoService == null) {
            LogUtils.e(TAG, "getAudioManagerWhiteList deviceInfoService is null");
            return;
        }
        WhitelistCallback whitelistCallback = new WhitelistCallback(this, startTime);
        deviceInfoService.attachView(whitelistCallback);
    }
}
