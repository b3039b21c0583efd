/*
 * Decides which laboratory modes a device supports and reports each answer as a boolean through a
 * LaboratoryCallback. init stores the product id, MAC and callback, then startLoading runs
 * loadResourceAsync on one worker thread. That load checks support with the config it has now,
 * then asks a resource service to sync the config file; when the sync calls back, onResourceLoaded
 * reloads the config and checks again. The config map comes from a bundled asset JSON, replaced by
 * a local file when that file's configVersion is higher. A static per-MAC cache of modes lets a
 * check answer without querying the device; updateSupportedMode fills it and device removal clears
 * it.
 */
package laboratory;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.laboratory.bean.LaboratoryConfigBean;
import com.huawei.audiodevicekit.laboratory.constant.LaboratoryConstants;
import com.huawei.audiodevicekit.laboratory.constant.LaboratoryType;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.deprecated.FileUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.cynono.contract.EqContract;

import app.bluetooth.model.BaseBluetoothDevice;

import app.bluetooth.DeviceInfoCallback;

import app.bluetooth.control.BluetoothDeviceManager;

import router.FentaViaHelper;

import storage.AssetsUtils;

import laboratory.LaboratoryCallback;

/**
 * 实验室管理类
 * 逻辑处理，只做数据处理
 */
public class LaboratoryManager {
    // 单例
    private static volatile LaboratoryManager sInstance;
    // 本地配置data数据信息
    private Map<String, List<String>> configData;
    /**
     * Static, so it is shared across instances and keyed by MAC. It is read on the worker thread
     * through checkAllSupport and written by whatever thread calls updateSupportedMode or the
     * removal listener.
     */
    private static HashMap<String, List<String>> supportedCache = new HashMap<>();
    // 子项支持状态回调方法
    private LaboratoryCallback statusCallback;
    // 产品型号
    private String productType;
    //设备的Mac地址
    private String deviceMac;
    // 加载配置是否完成的标志
    private boolean configLoaded = false;
    // 线程池
    private ThreadPoolExecutor executor;

    /**
     * Looked up again on every load, so it holds the service from the latest load.
     */
    private EqContract resourceService;

    /**
     * Pending load; startLoading submits a new one only once this is done.
     */
    private Future<Boolean> loadTask;

    /**
     * 支持的模式
     *
     * @param modelSets 模式集合
     * @param mode      真实的模式
     */
    private void checkSupport(List<String> modelSets, final String mode) {
        // An item with no LaboratoryType entry, or a missing callback, produces no result at all
        // for that item.
        final LaboratoryType s = LaboratoryConstants.LABORATORY_MAP.get(mode);
        if (s == null || statusCallback == null) {
            return;
        }

        // The cache holds the type's mode string, not the config item, so a hit reports true at
        // once. onResult carries only a boolean, so the item is not identified.
        if (null != modelSets && modelSets.contains(s.getMode())) {
            statusCallback.onResult(true);
            return;
        }
        // The answer arrives asynchronously through onSupportResult, one call per item.
        s.isSupport(deviceMac, mode, it -> onSupportResult(mode, it));
    }

    /**
     * 加载本地Config
     *
     * @return LaboratoryConfigBean
     */
    private LaboratoryConfigBean loadLocalConfig() {
        // Reads from the same "00000A"/"00" pair and file name that loadResourceAsync passes to
        // syncEqModes.
        String cacheAudioResourcePath = FileUtils.getSystemFilePath() + File.separator + "00000A" + File.separator
            + "00";
        String mLaboratoryConfigJson = FileUtils.readString2File(cacheAudioResourcePath, "laboratory_config.json",
            StandardCharsets.UTF_8.toString());

        // Missing or empty content returns null, and malformed JSON is logged and also returns
        // null, so loadConfig keeps the asset config.
        if (!TextUtils.isEmpty(mLaboratoryConfigJson)) {
            try {
                return GsonUtils.jsonToObj(mLaboratoryConfigJson, LaboratoryConfigBean.class);
            } catch (JsonSyntaxException error) {
                LogUtils.d("Laboratory_TAG_Manager", "JsonSyntaxException try");
            }
        }
        return null;
    }

    /**
     * Double-checked locking on the volatile field. init starts loading through this shared
     * instance.
     */
    public static LaboratoryManager getInstance() {
        if (sInstance == null) {
            synchronized (LaboratoryManager.class) {
                if (sInstance == null) {
                    sInstance = new LaboratoryManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * The cached map is returned only after onResourceLoaded has set configLoaded. Before that,
     * every call re-reads the config, and a failed read yields an empty map, so getModeList
     * returns an empty list.
     */
    private Map<String, List<String>> getConfigData() {
        if (configData != null && configLoaded) {
            return configData;
        }
        if (!loadConfig()) {
            return new HashMap<>();
        }
        return configData;
    }

    /**
     * 初始化配置文件数据
     */
    private boolean loadConfig() {
        // Only JsonSyntaxException is caught; in that case configData keeps its previous value.
        try {
            String configJsonString = AssetsUtils.readAssetText(ContextUtils.getContext(),
                "config/laboratory_config.json");
            LaboratoryConfigBean configBean = GsonUtils.jsonToObj(configJsonString, LaboratoryConfigBean.class);
            LaboratoryConfigBean loadConfigBean = loadLocalConfig();
            // 比较一下哪个版本新
            if (loadConfigBean != null && loadConfigBean.getConfigVersion() > configBean.getConfigVersion()) {
                LogUtils.i("Laboratory_TAG_Manager", "configBean: %s loadConfigBean: %s", configBean
                    .getConfigVersion(), loadConfigBean.getConfigVersion());
                configBean = loadConfigBean;
            }
            Map<String, List<String>> laboratoryFunctionMap = configBean.getData();
            // A config without a data map stores an empty map and reports failure.
            if (laboratoryFunctionMap == null) {
                LogUtils.d("Laboratory_TAG_Manager", "LaboratoryFunction config null");
                configData = new HashMap<>();
                return false;
            } else {
                configData = laboratoryFunctionMap;
                return true;
            }
        } catch (JsonSyntaxException error) {
            LogUtils.d("Laboratory_TAG_Manager", "JsonSyntaxException try");
            return false;
        }
    }

    /**
     * 具体当前的模式是否支持
     *
     * @param audioLaboratoryItem 真实模式值
     * @param isSupport           是否支持
     */
    private void onSupportResult(String audioLaboratoryItem, boolean isSupport) {
        // statusCallback was non-null when checkSupport scheduled this query.
        LogUtils.i("Laboratory_TAG_Manager", "checkLaboratorySupport audioLaboratoryItem:%s,isSupport:%s",
            audioLaboratoryItem, isSupport);
        statusCallback.onResult(isSupport);
    }

    /**
     * 资源下载成功回调
     *
     * @param data data
     * @param isSuccess isSuccess
     */
    private void onResourceLoaded(String data, boolean isSuccess) {
        // The data and isSuccess arguments are not used, so the config is reloaded whether or not
        // the sync succeeded.
        if (loadConfig()) {
            // 确保资源下载完毕再进行物理能力查询
            if (statusCallback != null) {
                checkAllSupport();
            }
        }
        // Set even when loadConfig failed. After a null data map, configData is an empty non-null
        // map, so getConfigData keeps returning it. After a JSON error, configData may still be
        // null, so the next call reloads.
        configLoaded = true;
        LogUtils.i("Laboratory_TAG_Manager", "loadAssessmentResource ---------success!");
    }

    /**
     * 加载资源的具体逻辑
     *
     * @return boolean
     * @throws Exception Exception
     */
    private Boolean loadResourceAsync() throws Exception {
        // Gives the callback answers from the current config before the sync, so the callback can
        // receive a second round of results after it.
        checkAllSupport();
        // Resolved by route path; a null service ends the load with false and no sync.
        resourceService = FentaViaHelper.getService(EqContract.class, "/resourcemanagement/service/AppResourceApi");
        if (resourceService == null) {
            LogUtils.e("Laboratory_TAG_Manager", "mResourceManagementService is null");
            return false;
        }
        // The callback runs whenever the service finishes, which can be after this task and
        // loadTask are already done.
        resourceService.syncEqModes("00000A", "00",
            "laboratory_config.json", (data, isSuccess) -> onResourceLoaded(data, isSuccess));
        return true;
    }

    /**
     * 各实验室项目是否支持
     */
    public void checkAllSupport() {
        // Needs statusCallback set, as init does, because the empty-list branch calls it without a
        // check.
        List<String> modelSets = null;
        List<String> audioLaboratoryItems = getModeList(productType);
        // An unknown product or empty mode list reports a single false.
        if (audioLaboratoryItems.size() == 0) {
            statusCallback.onResult(false);
            LogUtils.d("Laboratory_TAG_Manager", "audioLaboratoryItem null ");
            return;
        }
        // Cached modes for the current MAC, if any, are passed to every item check.
        if (getSupportedCache().containsKey(deviceMac)) {
            modelSets = getInstance().getSupportedCache().get(deviceMac);
        }
        LogUtils.i("Laboratory_TAG_Manager", "checkLaboratorySupport list:%s", GsonUtils.objToJson(modelSets));
        // Each config item gives at most one onResult call, so one check can report several
        // results.
        for (String audioLaboratoryItem : audioLaboratoryItems) {
            checkSupport(modelSets, audioLaboratoryItem);
        }
    }

    /**
     * Recreates the map if the static field was ever nulled; otherwise returns the shared map.
     */
    public HashMap<String, List<String>> getSupportedCache() {
        if (supportedCache == null) {
            supportedCache = new HashMap<>();
        }
        return supportedCache;
    }

    /**
     * 首先从配置文件里获取到当前productId对应的列表模式
     *
     * @param productId productId=productType
     * @return 列表模式
     */
    public List<String> getModeList(String productId) {
        // Keys are matched upper-cased with the English locale, so "ab12" looks up "AB12". A null
        // productId throws here. A non-empty list is the config's own list object.
        List<String> list = getConfigData().get(productId.toUpperCase(Locale.ENGLISH));
        if (list == null || list.size() == 0) {
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * 进入实验室界面调用
     *
     * @param productId        productID
     * @param deviceMac        deviceMac
     * @param laboratoryCallback 支持状态回调
     */
    public void init(String productId, String deviceMac, LaboratoryCallback laboratoryCallback) {
        // Each call overwrites the product, MAC and callback used by every later check.
        productType = productId;
        this.deviceMac = deviceMac;
        statusCallback = laboratoryCallback;
        getInstance().startLoading();
        // Registers under the fixed tag "Laboratory_TAG_Manager" on every init.
        registerDeviceListener();
    }

    /**
     * 提交线程池进行处理
     */
    public void startLoading() {
        // One thread with an unbounded queue, created on first use and kept.
        if (executor == null) {
            executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>());
        }

        // Skips while a load is running. The load counts as done once syncEqModes has been called,
        // not when its callback fires.
        if (loadTask != null && !loadTask.isDone()) {
            return;
        }

        loadTask = executor.submit(this::loadResourceAsync);

    }

    /**
     * 注册监听设备
     */
    public void registerDeviceListener() {
        // Only removal matters: it drops the MAC's cached modes, so later checks query the device
        // again.
        BluetoothDeviceManager.getInstance().addConnectionListener("Laboratory_TAG_Manager",
            new DeviceInfoCallback() {
                @Override
                public void onStateChanged(String mac, boolean isConnected) {
                    // do nothing
                }

                @Override
                public void onInfoChanged(String mac, BaseBluetoothDevice deviceInfo) {
                    // do nothing
                }

                @Override
                public void onRemoved(String mac) {
                    if (getSupportedCache().containsKey(mac)) {
                        LogUtils.d("Laboratory_TAG_Manager", "deviceDataDisconnected remove cache");
                        getSupportedCache().remove(mac);
                    }
                }
            });
    }

    /**
     * 手机缓存支持的模式
     *
     * @param mac  mac地址
     * @param mode 真实模式值
     */
    public void updateSupportedMode(String mac, String mode) {
        // The MAC is logged through BluetoothUtils.convertMac rather than as given.
        LogUtils.i("Laboratory_TAG_Manager", "updateSupportLaboratoryMap:mac:%s,mode:%s", BluetoothUtils.convertMac(mac),
            mode);
        List<String> modelSets = null;
        if (getSupportedCache().containsKey(mac)) {
            modelSets = getSupportedCache().get(mac);
        }
        // Duplicates are ignored. For an empty cache, ("AA", "x") stores ["x"], and a second "x"
        // leaves it unchanged. An existing list is changed in place.
        if (modelSets == null) {
            modelSets = new ArrayList<>();
        }
        if (!modelSets.contains(mode)) {
            modelSets.add(mode);
            getSupportedCache().put(mac, modelSets);
        }
    }
}
