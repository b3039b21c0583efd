/*
 * Loads cloud resources and configs on a private handler thread once the network is usable, and
 * passes the results to registered listeners. A broadcast receiver registered in init watches
 * connectivity or Wi-Fi changes. On a restore it posts startInitFromHandler, which polls network
 * availability until startResourceInit can read a bundled JSON list and issue one request per
 * auto-download entry. Each request id goes into taskIds before the request is queued. report, as
 * the ResourceObservable listener, accepts only those ids, forwards their results and removes
 * them. When taskIds is still empty after a three-second check, the init state is reset and the
 * application listener is told its cache was cleared.
 */
package cloudresource;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.BadParcelableException;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import app.activity.SystemUtils;
import app.config.BaseConfigRequest;
import app.config.JsonConfigRequest;
import app.resource2.ResourceObservable;
import app.resource3.ResourceCheckType;
import app.resource3.ResourceStatus;
import audio.adapter.AdapterSettings;
import audio.adapter.AudioDeviceKitAdapter;
import devicemanager.config.ProductHelper;
import storage.AssetsUtils;

import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.libresource.bean.NearbyBean;
import com.huawei.audiodevicekit.libresource.bean.ResourceCheckBean;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.FeatureSwitch;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.NetworkUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class CloudResourceManager extends HandlerThread implements app.resource3.ResourceListener {
    private static final String TAG = "CloudResourceManager";

    /**
     * Key of the application listener in resourceCallbacks; dispatchToCallbacks skips it, and only
     * onTasksIdle calls it, through onCacheCleared.
     */
    private static final String APP_RESOURCE_LISTENER_KEY = "MyApplication";
    private static final String AUDIO_APP_RES = "AudioAppRes";
    private static final String AUDIO_APP_CONFIG = "AudioAppConfig";
    private static final String RESOURCE_CONFIG_JSON = "resource_config.json";
    private static final String RESOURCE_CONFIG_NEARBY_EXT_JSON = "resource_config_nearby_ext.json";

    /**
     * Milliseconds between network-availability checks in retryInit.
     */
    private static final long DELAY_TIME = 200;

    /**
     * Bound to this thread's looper, so retry and idle runnables run one at a time on it rather
     * than on the caller's thread; destroy clears everything queued here.
     */
    private Handler handler;

    private static final int RETRY_COUNT = 5;

    /**
     * Start time of the current init run, or -1 when none is running; startResourceInit returns
     * early while it is positive, and onTasksIdle sets it back to -1.
     */
    private volatile long initStartTime = -1;
    /**
     * Last connection state seen by the receiver; only a change from false to connected calls
     * onNetworkRestored.
     */
    private volatile boolean networkConnected;
    private volatile boolean retryScheduled = false;

    private AdapterSettings downloadPolicy;
    private List<ResourceCheckBean> resourceCheckList;
    /**
     * Ids of requests this manager has queued and not yet seen finish; report ignores any id not
     * in here, and an empty set is what starts the idle reset.
     */
    private CopyOnWriteArraySet<Long> taskIds;
    /**
     * Listeners by name; every entry except the MyApplication one receives resource events.
     */
    private ConcurrentHashMap<String, ResourceListener> resourceCallbacks;
    private final HashMap<String, String> regionSuffixes = new HashMap<>();
    /**
     * Set by onTasksIdle so onCacheCleared fires once per idle period; startResourceInit clears it
     * for the next run.
     */
    private boolean resetPending;
    private NetworkStateReceiver networkReceiver;

    /**
     * The field is created when getInstance first touches this holder class, and JVM class
     * initialization runs it exactly once, even under concurrent calls.
     */
    private static class InstanceHolder {
        private static CloudResourceManager instance = new CloudResourceManager();
    }

    /**
     * start() must come before getLooper(), which waits until the started thread has prepared its
     * looper; if it still returns null, the handler uses the looper of the thread running the
     * constructor.
     */
    private CloudResourceManager() {
        super(TAG);
        start();
        Looper looper = getLooper();
        if (looper != null) {
            handler = new Handler(looper);
        } else {
            handler = new Handler();
        }

        taskIds = new CopyOnWriteArraySet<>();
        resourceCallbacks = new ConcurrentHashMap<>();
        downloadPolicy = new AudioDeviceKitAdapter();
    }

    public static CloudResourceManager getInstance() {
        return InstanceHolder.instance;
    }

    public boolean isAvailable() {
        return true;
    }

    /**
     * Result callback for requests queued through ResourceObservable. A null status drops the task
     * without any dispatch. Config results pass their JSON text to listeners only when the status
     * is JSON_CONFIG_READY and an empty string otherwise; resource results always pass an empty
     * string.
     */
    @Override
    public void report(long taskId, ResourceStatus notifyType, String category, String key,
                       Object desc) {
        if (!taskIds.contains(taskId)) {
            LogUtils.d(TAG, "task not belong to cloudResourceManager");
            return;
        }

        if (notifyType == null) {
            LogUtils.d(TAG, "notifyType is null");
            removeTask(taskId);
            return;
        }

        LogUtils.d(TAG, "AAA doResourceCheck callback: " + taskId + " | " + key + " "
                + notifyType.name());
        if (AUDIO_APP_CONFIG.equals(category)) {
            // The nearby third-party config is not sent to listeners; its JSON lists product ids
            // with sub-model ids, and each pair becomes a new resource request.
            if ("config_nearby_third_party".equals(key)
                    && notifyType == ResourceStatus.JSON_CONFIG_READY) {
                if (!(desc instanceof String)) {
                    return;
                }
                List<NearbyBean> nearbyBeanList = NearbyBean.getNearByBeanList((String) desc);
                checkNearbyResources(nearbyBeanList);
            } else {
                String descStr = desc instanceof String && notifyType == ResourceStatus.JSON_CONFIG_READY
                        ? (String) desc : "";
                dispatchToCallbacks(key, notifyType, descStr);
            }
        } else if (AUDIO_APP_RES.equals(category)) {
            dispatchToCallbacks(key, notifyType, "");
        }

        // The finished id is removed only after any nearby requests were recorded, so taskIds is
        // not empty in between, and scheduleResetCheck posts no idle check while those requests
        // are pending.
        removeTask(taskId);
        scheduleResetCheck();
    }

    /**
     * Builds each field id as productId_subModelId_suffix; for example, product "P1" with
     * sub-model "01" and no entry in regionSuffixes gives "P1_01_nearby". A null list does
     * nothing, and products with a null sub-model set are skipped.
     */
    private void checkNearbyResources(List<NearbyBean> nearbyBeanList) {
        if (nearbyBeanList == null) {
            return;
        }
        for (NearbyBean nearbyBean : nearbyBeanList) {
            if (nearbyBean.getSubModelIdSets() == null) {
                continue;
            }
            for (String subModelId : nearbyBean.getSubModelIdSets()) {
                String fieldId = nearbyBean.getId() + "_" + subModelId + "_"
                        + getRegionSuffix(nearbyBean.getId());
                // Ids start from the clock and move past any id still pending, so each request
                // gets its own entry in taskIds.
                long taskId = System.currentTimeMillis();
                while (!taskIds.add(taskId)) {
                    taskId++;
                }
                // The loop above already put this id into taskIds, so recordTask here only logs it
                // and hands it back.
                taskId = recordTask(taskId);
                BaseConfigRequest baseConfigRequest = new BaseConfigRequest(taskId, AUDIO_APP_RES,
                        fieldId, ResourceCheckType.NEARBY_RESOURCE_CHECK);
                ResourceObservable.getInstance().addRequestTask(baseConfigRequest);
            }
        }
    }

    public AdapterSettings getDownloadPolicy() {
        return downloadPolicy;
    }

    /**
     * Drops every pending retry and idle runnable and unregisters the receiver; clearing the field
     * lets a later init register a new one.
     */
    public void destroy() {
        LogUtils.i(TAG, "destroy");
        handler.removeCallbacksAndMessages(null);

        if (networkReceiver != null) {
            ContextUtils.getContext().unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
    }

    /**
     * Resource loading does not start here but from the receiver once it sees the network come up;
     * the receiver is registered only once, even if init is called again.
     */
    public void init() {
        LogUtils.i(TAG, "init");
        FeatureSwitch.getInstance().setEnabled(true);
        ResourceObservable.getInstance().addListener(this);

        if (networkReceiver == null) {
            networkReceiver = new NetworkStateReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.wifi.STATE_CHANGE");
            filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            ContextUtils.getContext().registerReceiver(networkReceiver, filter);
        }
        // With no network yet, this queues an idle check that resets state after three seconds if
        // no task was recorded by then.
        if (!downloadPolicy.isNetworkAvailable()) {
            scheduleResetCheck();
        }

        // 这些型号使用nearby_v2资源包
        regionSuffixes.put(ProductHelper.getModelId("ZA09"), "nearby_v2");
        regionSuffixes.put(ProductHelper.getModelId("ZAA4"), "nearby_v2");
    }

    private void initWhenReady(int maxRetries) {
        // Starts loading when the download policy reports the network as available; otherwise it
        // queues another check 200 ms later with one retry fewer.
        if (downloadPolicy.isNetworkAvailable()) {
            startResourceInit();
        } else {
            retryInit(maxRetries);
        }
    }

    /**
     * Returns the mapped suffix for the model ids filled in by init, and "nearby" for any other
     * id.
     */
    public String getRegionSuffix(String productId) {
        if (regionSuffixes.containsKey(productId)) {
            return regionSuffixes.get(productId);
        }
        return "nearby";
    }

    /**
     * Posts the idle check only if no task is pending now; onTasksIdle checks again after 3000 ms
     * because new tasks may have been recorded meanwhile.
     */
    private void scheduleResetCheck() {
        if (taskIds.isEmpty()) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onTasksIdle();
                }
            }, 3000);
        }
    }

    /**
     * Resetting initStartTime lets the next startInitFromHandler run a full load again, and
     * resetPending stops a second idle check in the same period from repeating onCacheCleared.
     */
    private void onTasksIdle() {
        if (taskIds.isEmpty()) {
            if (resetPending) {
                return;
            }
            resetPending = true;
            initStartTime = -1;
            LogUtils.i(TAG, "Memory_concerned resourceTaskIdSet is empty");
            if (resourceCallbacks.get(APP_RESOURCE_LISTENER_KEY) != null) {
                resourceCallbacks.get(APP_RESOURCE_LISTENER_KEY).onCacheCleared();
            }
        }
    }

    /**
     * Trace for RETRY_COUNT 5 with no network: checks run with 5, 4, 3, 2, 1 and 0 left, 200 ms
     * apart. The runnable queued after the 0 check sees 0 and stops, so the network is checked six
     * times over about one second.
     */
    private void retryInit(int maxRetries) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (maxRetries > 0) {
                    initWhenReady(maxRetries - 1);
                }
            }
        }, DELAY_TIME);
    }

    /**
     * Entries whose paramId is AudioAppConfig become JSON config requests; every other entry
     * becomes an app resource check under AudioAppRes, which report later dispatches with an empty
     * config. The id is recorded before the request is queued, so a result that arrives at once is
     * not ignored by report.
     */
    private void doResourceCheck(long taskId, ResourceCheckBean resourceCheckBean) {
        if (resourceCheckBean == null) {
            return;
        }
        LogUtils.d(TAG, "AAA doResourceCheck begin: " + taskId + " | " + resourceCheckBean.getFieldId());
        if (AUDIO_APP_CONFIG.equals(resourceCheckBean.getParamId())) {
            taskId = recordTask(taskId);
            JsonConfigRequest jsonConfigRequest = new JsonConfigRequest(taskId, AUDIO_APP_CONFIG,
                    resourceCheckBean.getFieldId());
            ResourceObservable.getInstance().addRequestTask(jsonConfigRequest);
        } else {
            BaseConfigRequest baseConfigRequest = new BaseConfigRequest(recordTask(taskId),
                    AUDIO_APP_RES, resourceCheckBean.getFieldId(),
                    ResourceCheckType.APP_RESOURCE_CHECK);
            ResourceObservable.getInstance().addRequestTask(baseConfigRequest);
        }
    }

    /**
     * The positive initStartTime guard stops overlapping starts from issuing duplicate requests
     * until onTasksIdle clears it.
     */
    private void startResourceInit() {
        if (initStartTime > 0) {
            return;
        }
        initStartTime = System.currentTimeMillis();
        LogUtils.d(TAG, "AAA startResourceInit begin at " + initStartTime);
        resetPending = false;
        Context context = ContextUtils.getContext();
        String resourceConfigJson = AssetsUtils.readAssetText(context, RESOURCE_CONFIG_JSON);

        // For these product configs, the nearby extension list replaces the default list when the
        // SystemUtils device check returns false.
        if ((ProductConfig2.getInstance().isAudioGenesisOrSmartAudio()
                || ProductConfig2.getInstance().isHimalaya())
                && !SystemUtils.isHuaweiDevice()) {
            LogUtils.i(TAG, "is himalaya & third party phone, try to download nearby resource!");
            resourceConfigJson = AssetsUtils.readAssetText(context,
                    RESOURCE_CONFIG_NEARBY_EXT_JSON);
        }

        // For smart-audio configs the method stops after initStartTime has been set, so no
        // requests are issued.
        if (ProductConfig2.getInstance().isSmartAudio()) {
            LogUtils.d(TAG, "no need config clould");
            return;
        }

        LogUtils.d(TAG, "resourceConfigJson: " + resourceConfigJson);
        resourceCheckList = GsonUtils.arrayToList(resourceConfigJson, ResourceCheckBean.class);
        if (resourceCheckList == null) {
            LogUtils.d(TAG, "resourceCheckBeanList is null ");
            return;
        }
        LogUtils.d(TAG, "resourceCheckBeanList size: " + resourceCheckList.size());
        // Task ids are initStartTime plus the list index, so entries stay distinct within one run;
        // for a start at 5000 ms, entries 0 and 2 get 5000 and 5002, and the id of a skipped entry
        // is never used.
        for (int i = 0; i < resourceCheckList.size(); ++i) {
            ResourceCheckBean resourceCheckBean = resourceCheckList.get(i);
            if (resourceCheckBean != null) {
                LogUtils.d(TAG, "resourceCheckBean: " + resourceCheckBean.toString());
                if (resourceCheckBean.isAutoDownload()) {
                    // 分别处理资源
                    doResourceCheck(initStartTime + i, resourceCheckBean);
                }
            }
        }
    }

    /**
     * The null check covers a key removed between reading the key set and the lookup.
     */
    private void dispatchToCallbacks(String resourceName, ResourceStatus status, String config) {
        for (String listener : resourceCallbacks.keySet()) {
            if (APP_RESOURCE_LISTENER_KEY.equals(listener)) {
                continue;
            }
            ResourceListener callback = resourceCallbacks.get(listener);
            if (callback != null) {
                callback.onResourceEvent(resourceName, status, config);
            }
        }
    }

    private void startInitFromHandler() {
        // 最多重试 5 次
        initWhenReady(RETRY_COUNT);
    }

    /**
     * Init is posted to the handler thread instead of running inside the broadcast;
     * networkConnected is set first so further connected broadcasts do not call here again.
     */
    private void onNetworkRestored() {
        if (retryScheduled) {
            return;
        }
        retryScheduled = true;
        networkConnected = true;
        handler.post(() -> startInitFromHandler());
    }

    /**
     * Returns its argument so callers can record an id inline while building a request.
     */
    private long recordTask(long taskId) {
        LogUtils.d(TAG, "taskId: " + taskId + " recorded");
        taskIds.add(taskId);
        return taskId;
    }

    private void removeTask(long taskId) {
        LogUtils.d(TAG, "taskId: " + taskId + " removed");
        taskIds.remove(taskId);
    }

    /**
     * Entries other than MyApplication get onResourceEvent, with a config JSON only for
     * JSON_CONFIG_READY config results; the MyApplication entry gets only onCacheCleared.
     */
    public interface ResourceListener {
        void onResourceEvent(String resourceName, ResourceStatus status, String config);

        void onCacheCleared();
    }

    /**
     * Under the AS_LONG_AS_NET_OK policy only generic connectivity broadcasts count, and a network
     * type of zero or less means disconnected. Under any other policy only Wi-Fi network-state
     * broadcasts count. In both cases only a change from disconnected to connected calls
     * onNetworkRestored.
     */
    class NetworkStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                LogUtils.e(TAG, "NetworkStateReceiver intent is null");
                return;
            }

            if (downloadPolicy.getDownloadPolicy()
                    == AdapterSettings.DownloadPolicy.AS_LONG_AS_NET_OK) {
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    if (NetworkUtils.getNetworkType(ContextUtils.getContext()) <= 0) {
                        LogUtils.d(TAG, "网络断开");
                        networkConnected = false;
                    } else {
                        if (!networkConnected) {
                            LogUtils.d(TAG, "网络连上");
                            onNetworkRestored();
                        }
                    }
                }
                return;
            }
            // NETWORK_STATE_CHANGED_ACTION is the "android.net.wifi.STATE_CHANGE" action
            // registered in init.
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                NetworkInfo networkInfo;
                try {
                    // Reading the parcelable extra can throw BadParcelableException, in which case
                    // the broadcast is dropped.
                    networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                } catch (BadParcelableException e) {
                    LogUtils.e(TAG, "BadParcelableException try");
                    return;
                }
                if (networkInfo == null || networkInfo.getState() == null) {
                    LogUtils.e(TAG, "networkInfo is null");
                    return;
                }
                if (NetworkInfo.State.DISCONNECTED.equals(networkInfo.getState())) {
                    LogUtils.d(TAG, "wifi断开");
                    networkConnected = false;
                } else if (NetworkInfo.State.CONNECTED.equals(networkInfo.getState())) {
                    if (!networkConnected) {
                        LogUtils.d(TAG, "wifi连上");
                        onNetworkRestored();
                    }
                } else {
                    // Other states, such as connecting, leave networkConnected unchanged.
                    LogUtils.d(TAG, "wifi state ignored");
                }
            }
        }
    }
}
