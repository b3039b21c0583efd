/*
 * Runs firmware and app version checks for Bluetooth audio devices and reports the outcome to
 * registered listeners. Checks start either from the data-connection callback registered in the
 * constructor or from triggerVersionCheckTask; both paths query device info, resolve the model id
 * and configuration, and queue the work on a single-thread executor. executeVersionCheck starts
 * one VersionCheckBase per configured dependency and blocks on a CountDownLatch that onCheckResult
 * and onCheckError count down. Results are split into new and latest bean lists, grouped by
 * dependency type, reduced to one VersionCheckCode and sent to every listener on a separate
 * executor. The checkType field carries the trigger source from start to delivery and is reset to
 * INIT_TYPE once success results are delivered.
 */
package app.versioncheck;

import android.text.TextUtils;

import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothDeviceHelper;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.fentavia.core.ota.OtaService;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.lib.versioncheck.bean.VersionCheckBean;
import com.huawei.audiodevicekit.lib.versioncheck.bean.VersionCheckConfig;
import com.huawei.audiodevicekit.lib.versioncheck.bean.VersionCheckSuccess;
import com.huawei.audiodevicekit.lib.versioncheck.config.DependencyType;
import com.huawei.audiodevicekit.lib.versioncheck.config.VersionCheckCode;
import com.huawei.audiodevicekit.lib.versioncheck.config.VersionCheckType;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.NetworkUtils;

import devicemanager.config.ProductHelper;

import app.versioncheck2.VersionCheckListener2;
import app.versioncheck2.VersionUpdateListener;

import app.compat.DeviceMatcher;
import app.privacy.PrivacyAgreementView;
import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.control.MbbCommand;
import app.bluetooth.DeviceInfoCallback;
import app.bluetooth.model.BaseBluetoothDevice;
import app.deviceapi.DevicePlugin;
import router.FentaViaHelper;
import security.KeyUtils;
import storage.PreferenceStore;
import firmware.version.VersionCheckBase;
import versioncheck2.VersionCheckNotificationUtils;
import versioncheck2.VersionCheckUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * 版本检查统一管理类
 */
public class VersionCheckManager implements VersionCheckListener2 {
    private static final String TAG = "VersionCheck-VersionCheckManager";

    /**
     * Shared singleton that loads the dependency configuration and maps each dependency to its
     * version check implementation.
     */
    private final VersionCheckConfigManager configManager = VersionCheckConfigManager.getInstance();
    /**
     * Listener that both trigger paths register before a check starts, so it receives every result
     * delivered after that.
     */
    private final NotificationAndDialogView dependencyHelper = NotificationAndDialogView.getInstance();
    /**
     * Nothing in this class removes entries, so a listener stays registered and keeps receiving
     * results from later checks.
     */
    private final List<VersionUpdateListener> checkCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Beans reported as already current; cleared at the start of each executeVersionCheck and
     * copied into every success result.
     */
    private final List<VersionCheckBean> latestVersionBeans = new CopyOnWriteArrayList<>();
    /**
     * Beans reported as having a newer version; rebuilt for each check and grouped by dependency
     * type before delivery.
     */
    private final List<VersionCheckBean> newVersionBeans = new CopyOnWriteArrayList<>();
    /**
     * Maps a mac to its most recent check task; a future that is not done means that mac already
     * has a check queued or running. Every access synchronizes on this map.
     */
    private final HashMap<String, Future<?>> checkFutures = new HashMap<>();
    /**
     * Because there is one thread, a task that calls startExecuteVersionCheck only queues the real
     * check behind itself, and a check waiting on checkLatch holds up every later task.
     */
    private final ThreadPoolExecutor checkExecutor; // 单线程池,执行版本检查耗时任务
    /**
     * Listener callbacks are handed to this pool so listener code does not run on the check
     * thread.
     */
    private final ThreadPoolExecutor callbackExecutor; // 线程池，执行回调接口
    /**
     * Device info of the last supported device; it decides silent OTA support and the key under
     * which the SPP success time is stored.
     */
    private DeviceInfo2 deviceInfo;
    /**
     * Shared by all macs: each check overwrites it, and later steps read the field rather than a
     * captured copy.
     */
    private String modelId;
    private Map<DependencyType, List<VersionCheckBean>> versionBeanMap = new HashMap<>();
    /**
     * Created per check with one count per dependency check; stays null until the first check
     * starts.
     */
    private CountDownLatch checkLatch;
    private VersionCheckType checkType = VersionCheckType.INIT_TYPE;
    private boolean deviceDataConnected;
    /**
     * Only one silent upgrade runs at a time, tied to the mac kept in silentUpgradeMac.
     */
    private boolean silentUpgradeStarted;
    private String silentUpgradeMac;
    /**
     * Time of the last device info failure that was acted on; failures within 3000 ms of it are
     * dropped.
     */
    private long lastDeviceInfoFailTime = 0L;

    /**
     * 蓝牙连接/数据连接/数据断开监听
     */
    private DeviceInfoCallback configListener = new DeviceInfoCallback() {
        /**
         * 设备BR连接
         * @param mac 设备的mac地址
         */
        @Override
        public void onStateChanged(String mac, boolean isConnected) {
            LogUtils.i(TAG, "onDeviceBRConnected mac = %s", BluetoothUtils.convertMac(mac));
        }

        /**
         * 设备数据连接，开始配置加载
         * @param mac 设备的mac地址
         * @param device 设备信息实体
         */
        @Override
        public void onInfoChanged(String mac, BaseBluetoothDevice device) {
            LogUtils.i(TAG, "onDeviceDataConnected mac = %s", BluetoothUtils.convertMac(mac));
            deviceDataConnected = true;
            // If the update notification for this mac has already started, the connection starts
            // neither a silent upgrade nor a new check.
            if (VersionCheckUtils.isNotificationStarted(mac)) {
                return;
            }
            // The silent upgrade starts before the configuration load, so it does not depend on
            // that load succeeding.
            startOtaSilentUpgrade(mac);
            // An empty model id is passed because the device info that yields the model id has not
            // been read yet.
            configManager.loadConfig("", (success, errMsg) -> onConfigLoadComplete(mac, success, errMsg));
        }

        /**
         * 设备数据断开
         * @param mac 设备的mac地址
         */
        @Override
        public void onRemoved(String mac) {
            LogUtils.i(TAG, "onDeviceDataDisconnected mac = %s", BluetoothUtils.convertMac(mac));
            VersionCheckNotificationUtils.getInstance()
                    .cancelNotificationWithCollapse(ContextUtils.getContext(),
                            110, false);
            // The silent upgrade stops only if it was started for this same mac.
            stopOtaSilentUpgrade(mac);
        }

        /**
         * config加载完回调
         * @param isSuccess 是否加载成功
         * @param errMsg 错误信息
         */
        private void onConfigLoadComplete(String mac, boolean isSuccess, String errMsg) {
            LogUtils.i(TAG, "onConfigLoadComplete:isSuccess = %s", isSuccess);
            if (isSuccess) {
                // A type set earlier by triggerVersionCheckTask is kept; only an idle manager
                // labels the check as coming from the SPP connection.
                if (checkType == VersionCheckType.INIT_TYPE) {
                    checkType = VersionCheckType.ON_SPP_CONNECTED;
                }
                // the notification helper takes the connection's result, as it takes every check's
                addVersionCheckCallback(dependencyHelper);
                // From here the connection path follows the same device info query and check flow
                // as an explicit trigger.
                getDeviceInfoByMac(mac);
            } else {
                LogUtils.e(TAG, "onConfigLoadComplete errMsg:%s", String.valueOf(errMsg));
            }
        }
    };

    private VersionCheckManager() {
        checkExecutor = new ThreadPoolExecutor(1, 1, 0L,
                TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
        callbackExecutor = new ThreadPoolExecutor(1, 3, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>());
        // The connection listener is registered when the singleton is built, so connection events
        // are seen only after the first getInstance call.
        BluetoothDeviceManager.getInstance().addConnectionListener(TAG, configListener);
    }

    /**
     * 根据新版本的类型数量分发版本检查结果:
     * 无新版本，回调给调用方
     * 仅一种类型有新版本，按类型处理
     * 有多种类型新版本，按优先级处理
     * @param mac 设备的MAC地址
     */
    private void dealVersionCheckCallback(String mac) {
        //如果在版本检查界面触发则不需要处理，将所有版本信息回调给调用方进行显示
        if (isVersionCheckPage()) {
            // A check started from the version check page skips grouping; listeners get the full
            // new and latest lists with this code.
            handleSuccessCallbackByCode(mac, VersionCheckCode.SUCCESS_NO_NEED_DEAL_DATA_BY_CODE);
            return;
        }
        // groupingBy builds a fresh map, so clearing the old one only drops its entries before the
        // field is replaced. Example: new beans [firmware A, other app B, other app C] give
        // {FIRMWARE_TYPE:[A], OTHER_APP_TYPE:[B, C]}, size 2, which goes to dealMultipleVersions.
        versionBeanMap.clear();
        versionBeanMap = newVersionBeans.stream()
                .collect(Collectors.groupingBy(VersionCheckBean::getDependencyType));
        int versionCheckMapSize = versionBeanMap.size();
        LogUtils.i(TAG, "dealVersionCheckCallback:versionCheckMapSize = %s", versionCheckMapSize);
        if (versionCheckMapSize <= 0) {//无新版本则回调给调用方
            handleSuccessCallbackByCode(mac, VersionCheckCode.SUCCESS_NO_VERSION_NEED_TO_UPGRADE);
        } else if (versionCheckMapSize == 1) {
            dealSingleVersion(mac);
        } else {
            dealMultipleVersions(mac);
        }
    }

    /**
     * 添加版本检查回调
     * @param callback 版本检查回调
     */
    private void addVersionCheckCallback(VersionUpdateListener callback) {
        if (callback == null) {
            LogUtils.e(TAG, "addVersionCheckCallback fail! callback is null");
            return;
        }
        // The contains check uses equals, so a listener passed again on every trigger is still
        // notified only once per result.
        if (!checkCallbacks.contains(callback)) {
            checkCallbacks.add(callback);
        }
    }

    /**
     * 仅一种类型有新版本时，按类型回调结果，优先处理固件版本
     * @param mac 设备mac地址
     */
    private void dealSingleVersion(String mac) {
        // With one type present, firmware is tested first, then the current app, then other apps.
        if (versionBeanMap.containsKey(DependencyType.FIRMWARE_TYPE)) {
            handleSuccessCallbackByCode(mac,
                    VersionCheckCode.SUCCESS_ONLY_HAS_FIRMWARE_VERSION);
        } else if (versionBeanMap.containsKey(DependencyType.CURRENT_APP_TYPE)) {
            handleSuccessCallbackByCode(mac, VersionCheckCode.SUCCESS_ONLY_HAS_CURRENT_APP_VERSION);
        } else {
            List<VersionCheckBean> checkBeanList = versionBeanMap.get(DependencyType.OTHER_APP_TYPE);
            // If the single key is none of the three types tested, the method returns without
            // notifying anyone.
            if (checkBeanList == null || checkBeanList.size() == 0) {
                LogUtils.i(TAG, "dealVersionCheckCallbackByOne checkBeanList is null");
                return;
            }
            int otherAppCount = checkBeanList.size();
            boolean isMultiOtherAppVersion = otherAppCount > 1;
            LogUtils.i(TAG, "dealVersionCheckCallback:otherAppCount = %s", otherAppCount);
            // Example: two other-app beans give SUCCESS_HAS_MULTIPLE_OTHER_APP_VERSIONS; one gives
            // SUCCESS_ONLY_HAS_OTHER_APP_VERSION.
            handleSuccessCallbackByCode(mac, isMultiOtherAppVersion
                    ? VersionCheckCode.SUCCESS_HAS_MULTIPLE_OTHER_APP_VERSIONS
                    : VersionCheckCode.SUCCESS_ONLY_HAS_OTHER_APP_VERSION);
        }
    }

    /**
     * 通知版本检查结果成功
     * @param updateListener 调用方设置的版本检查回调
     * @param success 版本检查成功的结果
     */
    private static void notifySuccess(VersionUpdateListener updateListener, VersionCheckSuccess success) {
        updateListener.onCheckSuccess(success);
    }

    /**
     * 发起版本更新检查
     * @param deviceInfo 设备信息
     * @param mac 设备地址
     */
    private void startVersionCheck(DeviceInfo2 deviceInfo, String mac) {
        // An invalid mac ends the request without notifying any listener.
        if (!BluetoothUtils.checkMac(mac)) {
            return;
        }
        synchronized (checkFutures) {
            // A second request for a mac whose task is still pending is dropped; listeners already
            // added still get that task's result.
            if (checkFutures.containsKey(mac) && !checkFutures.get(mac).isDone()) {
                LogUtils.d(TAG, "This device has started version check");
                return;
            }
            // onGetDeviceInfoSuccess runs on the check thread; the future stored here is later
            // replaced by the future of the check it queues.
            Future<?> future = checkExecutor.submit(() -> onGetDeviceInfoSuccess(mac, deviceInfo));
            checkFutures.put(mac, future);
        }
    }

    /**
     * 记录单个版本检查结果：已记录过则替换，否则添加
     * @param checkBeans 本次返回的版本检查实体
     * @param bean 版本检查实体
     * @param versionCheckBeans 记录结果的列表
     */
    private void replaceOrAddBean(List<VersionCheckBean> checkBeans, VersionCheckBean bean,
            List<VersionCheckBean> versionCheckBeans) {
        // Relies on VersionCheckBean equality: a bean equal to one already recorded takes its
        // place and position instead of adding a duplicate.
        if (versionCheckBeans.contains(bean)) {
            versionCheckBeans.set(versionCheckBeans.indexOf(bean), bean);
        } else {
            versionCheckBeans.add(bean);
        }
    }

    /**
     * 配置加载完成后继续执行版本检查
     * @param mac 设备mac地址
     */
    private void onConfigLoadComplete(String mac, DeviceInfo2 deviceInfo, boolean isSuccess, String errMsg) {
        if (!isSuccess) {
            LogUtils.e(TAG, "onConfigLoadComplete errMsg = %s", String.valueOf(errMsg));
            return;
        }
        // modelId is read from the field when the load finishes, so a check for another device
        // started meanwhile can change which dependency is used.
        VersionCheckConfig.Dependency config = configManager.getDependency(modelId);
        startExecuteVersionCheck(mac, deviceInfo, config);
    }

    /**
     * 通知版本检查失败的结果
     * @param updateListener 调用方设置的版本检查回调
     * @param code 版本检查失败的错误码
     */
    private static void notifyFail(VersionUpdateListener updateListener, VersionCheckCode code) {
        updateListener.onCheckFailed(code);
    }

    /**
     * 根据设备信息判断是否支持版本检查
     * 支持版本检查时，补全设备信息并准备进行版本检查
     * @param mac 蓝牙Mac地址
     */
    private void onGetDeviceInfoSuccess(String mac, DeviceInfo2 deviceInfo) {
        LogUtils.i(TAG, "onGetDeviceInfoSuccess mac = %s", BluetoothUtils.convertMac(mac));
        String deviceModelId = deviceInfo.getDeviceModel();
        // An empty model in the device info leaves the previous modelId in place.
        if (!TextUtils.isEmpty(deviceModelId)) {
            modelId = ProductHelper.getLastSixChars(deviceModelId);
        }
        LogUtils.i(TAG, "onGetDeviceInfoSuccess mModelId = %s", modelId);
        deviceInfo.setDeviceModelId(modelId);
        boolean isSupportDevice = ProductHelper.isKnownProduct(modelId);
        boolean jsonSupportDevice = VersionCheckConfigManager.getInstance().isSupportDevice(modelId);
        LogUtils.i(TAG, "onGetDeviceInfoSuccess isSupportDevice = %s", isSupportDevice);
        // The device qualifies if either the product table or the JSON configuration knows the
        // model; the product id comes from whichever source accepted it, and the product table
        // wins when both do.
        if (isSupportDevice || jsonSupportDevice) {
            String productId = isSupportDevice
                    ? (TextUtils.isEmpty(modelId) ? "" : ProductHelper.getProductId(modelId))
                    : VersionCheckConfigManager.getInstance().getProductId(modelId);
            deviceInfo.setDeviceProductId(productId);
            deviceInfo.setDeviceBtMac(mac);
            String name = BluetoothDeviceHelper.getDeviceName(mac);
            // The Bluetooth name is preferred; the spreading name from the device info is used
            // only when that name is empty.
            deviceInfo.setDeviceName(TextUtils.isEmpty(name) ? deviceInfo.getSpreadingName() : name);
            LogUtils.i(TAG, "onGetDeviceInfoSuccess deviceInfo = %s", deviceInfo);
            this.deviceInfo = deviceInfo;
            VersionCheckUtils.cacheDeviceMessage(mac, deviceInfo);
            // Passing deviceInfo makes handleVersionCheck keep the model id just set instead of
            // resolving it again from the database.
            handleVersionCheck(mac, deviceInfo);
        } else {
            LogUtils.i(TAG, "onGetDeviceInfoSuccess is not Support VersionCheck");
        }
    }

    /**
     * 取消设备正在进行的版本检查任务
     * @param mac 设备mac地址
     */
    private void cancelTaskByMac(String mac) {
        Future<?> future;
        synchronized (checkFutures) {
            // The entry is removed under the lock and cancelled outside it, so later requests for
            // this mac no longer see it as running.
            future = checkFutures.remove(mac);
        }
        if (future == null) {
            LogUtils.e(TAG, "cancelTaskByMac future is null");
            return;
        }

        if (!future.isDone()) {
            // cancel(true) interrupts a running task; a check blocked on checkLatch catches the
            // interrupt and goes on to deliver whatever results have arrived.
            boolean cancel = future.cancel(true);
            LogUtils.i(TAG, "cancelTaskByMac:%s，cancel = %s", BluetoothUtils.convertMac(mac), cancel);
        }
    }

    /**
     * 多个新版本
     * @param mac 设备mac地址
     */
    private void dealMultipleVersions(String mac) {
        // The priority depends on silent OTA support: when supported, a current-app update
        // outranks firmware; otherwise firmware comes first. Example: {FIRMWARE_TYPE,
        // CURRENT_APP_TYPE} with silent OTA supported gives
        // SUCCESS_HAS_CURRENT_APP_AND_OTHER_VERSIONS.
        if (isCurrentAppSupportSilentOta()) {
            if (versionBeanMap.containsKey(DependencyType.CURRENT_APP_TYPE)) {
                handleSuccessCallbackByCode(mac, VersionCheckCode.SUCCESS_HAS_CURRENT_APP_AND_OTHER_VERSIONS);
                return;
            } else if (versionBeanMap.containsKey(DependencyType.FIRMWARE_TYPE)) {
                handleSuccessCallbackByCode(mac, VersionCheckCode.SUCCESS_HAS_FIRMWARE_AND_OTHER_VERSIONS);
                return;
            }
        } else {
            if (versionBeanMap.containsKey(DependencyType.FIRMWARE_TYPE)) {
                handleSuccessCallbackByCode(mac, VersionCheckCode.SUCCESS_HAS_FIRMWARE_AND_OTHER_VERSIONS);
                return;
            } else if (versionBeanMap.containsKey(DependencyType.CURRENT_APP_TYPE)) {
                handleSuccessCallbackByCode(mac, VersionCheckCode.SUCCESS_HAS_CURRENT_APP_AND_OTHER_VERSIONS);
                return;
            }
        }
        // Reached only when neither firmware nor the current app is among the types, so several
        // other-app types remain.
        handleSuccessCallbackByCode(mac, VersionCheckCode.SUCCESS_HAS_MULTIPLE_OTHER_APP_VERSIONS);
    }

    /**
     * 开始版本检查
     * @param versionCheckConfig 版本检查依赖项配置
     * @param deviceInfo 设备信息
     * @param mac 蓝牙Mac地址
     */
    private void executeVersionCheck(VersionCheckConfig.Dependency versionCheckConfig, DeviceInfo2 deviceInfo,
            String mac) {
        if (versionCheckConfig == null) {
            LogUtils.e(TAG, "executeVersionCheck versionCheckConfig is null");
            // A missing model configuration falls back to the default dependency set instead of
            // ending the check.
            versionCheckConfig = configManager.getDefaultDependency();
        }
        LogUtils.i(TAG, "executeVersionCheck dependency = %s", versionCheckConfig);
        List<VersionCheckConfig.ProductDependency> dependencies = versionCheckConfig.getProductDependencies();
        Map<String, VersionCheckBase<Object>> versionCheckMap
                = configManager.getVersionCheckMap(dependencies);
        if (versionCheckMap == null || versionCheckMap.isEmpty()) {
            LogUtils.e(TAG, "executeVersionCheck versionCheckMap is null");
            return;
        }
        LogUtils.i(TAG, "executeVersionCheck versionCheckMap.size = %s", versionCheckMap.size());
        // The count equals the map size including null entries; each null entry is counted down
        // right away so the wait can still finish.
        checkLatch = new CountDownLatch(versionCheckMap.size());
        // Both lists are cleared before any check starts, so results reported from now on belong
        // to this run.
        latestVersionBeans.clear();
        newVersionBeans.clear();
        for (String key : versionCheckMap.keySet()) {
            VersionCheckBase<Object> versionCheck = versionCheckMap.get(key);
            if (versionCheck == null) {
                checkLatch.countDown();
                LogUtils.e(TAG, "executeVersionCheck versionCheck is null");
                continue;
            }
            // Only the firmware check receives the device info; every other check gets the shared
            // check parameter from the configuration manager. Each reports back through
            // onCheckResult or onCheckError on this instance.
            versionCheck.startVersionCheck(mac,
                    TextUtils.equals(key, DependencyType.FIRMWARE_TYPE.getTypeKey()) ? deviceInfo
                            : configManager.getCheckParam(),
                    dependencies, this);
        }
        try {
            // Blocks the single check thread until every check has reported or an error counts the
            // latch down.
            checkLatch.await();
        } catch (InterruptedException e) {
            LogUtils.e(TAG, "executeVersionCheck:InterruptedException error");
        }
        LogUtils.i(TAG, "executeVersionCheck version check finished");
        LogUtils.i(TAG, "mLatestVersions = %s, mNewVersions = %s", latestVersionBeans.size(), newVersionBeans.size());
        dealVersionCheckCallback(mac);
    }

    /**
     * 处理执行版本检查回调
     * @param mac 设备mac地址
     */
    private void handleSuccessCallbackByCode(String mac, VersionCheckCode code) {
        // With no listeners, the method also skips recording the SPP success time and leaves
        // checkType unchanged.
        if (checkCallbacks.isEmpty()) {
            LogUtils.e(TAG, "handleSuccessCallbackByCode:mCheckCallback is null");
            return;
        }
        LogUtils.i(TAG, "handleSuccessCallbackByCode:code = %s", code);
        for (VersionUpdateListener updateListener : checkCallbacks) {
            // Each listener gets its own result object with copies of the bean lists. The callbacks
            // run later on callbackExecutor.
            VersionCheckSuccess success = new VersionCheckSuccess(mac, code, checkType,
                    new ArrayList<>(newVersionBeans), new ArrayList<>(latestVersionBeans));
            callbackExecutor.execute(() -> notifySuccess(updateListener, success));
        }
        // For checks started by an SPP connection, the success time is stored under a key built
        // from the hashed device mac.
        if (checkType == VersionCheckType.ON_SPP_CONNECTED && deviceInfo != null) {
            String path = KeyUtils.hashPassword(deviceInfo.getDeviceBtMac()) + File.separator
                    + "sppVersionCheckSuccessTime";
            PreferenceStore.getInstance().putLong(path, System.currentTimeMillis());
        }
        // Resetting here lets the next trigger or connection set its own type; a failure delivered
        // through onCheckError does not reset it.
        checkType = VersionCheckType.INIT_TYPE;
    }

    public boolean isCurrentAppSupportSilentOta() {
        // Reading the field once keeps the null check and the use on the same object if another
        // thread replaces it.
        DeviceInfo2 deviceInfo = this.deviceInfo;
        if (deviceInfo != null) {
            return configManager.isSupportSilentOta(modelId, deviceInfo.getDeviceSoftVersion());
        }
        return false;
    }

    /**
     * 若当前触发版本检查的来源是版本检查页面时，需要将所有的版本信息返回给版本检查调用方用于展示
     * @return 触发版本检查的来源是否是版本检查页面
     */
    public boolean isVersionCheckPage() {
        return checkType == VersionCheckType.VERSION_CHECK_PAGE;
    }

    /**
     * 触发执行版本检查
     * @param mac 蓝牙Mac地址
     * @param type 触发版本检查的方式
     * @param updateListener 版本检查的调用方回调
     */
    public void triggerVersionCheckTask(String mac, VersionCheckType type, VersionUpdateListener... updateListener) {
        LogUtils.i(TAG, "triggerVersionCheckTask type = %s", type);
        // Only the first listener passed is registered; any others are ignored.
        if (updateListener != null && updateListener.length > 0) {
            addVersionCheckCallback(updateListener[0]);
        }
        if (!NetworkUtils.isNetworkConnected(ContextUtils.getContext())) {
            // The network error goes to all registered listeners, not just this caller's, and
            // releases the latch of any check still waiting.
            onCheckError(VersionCheckCode.ERROR_NETWORK_EXCEPTION);
            return;
        }
        if (type == VersionCheckType.VERSION_CHECK_PAGE) {
            // A request from the check page cancels any pending task for this mac, so the page
            // gets a fresh run instead of being dropped as a duplicate.
            cancelTaskByMac(mac);
        }
        // A check already running for this mac keeps its type (startVersionCheck drops this
        // request as a duplicate, and the listener added above gets that check's result).
        synchronized (checkFutures) {
            if (!checkFutures.containsKey(mac) || checkFutures.get(mac).isDone()) {
                checkType = type;
            }
        }
        addVersionCheckCallback(dependencyHelper);
        getDeviceInfoByMac(mac);
    }

    private void getDeviceInfoByMac(String mac) {
        LogUtils.i(TAG, "getDeviceInfoByMac mac = %s", BluetoothUtils.convertMac(mac));
        // A device that is not connected is checked with the model id stored in the database and
        // no device info.
        if (!BluetoothDeviceManager.getInstance().isDeviceConnected(mac)) {
            handleVersionCheck(mac);
            return;
        }
        // Without privacy consent a connected device is not queried and no check starts or fails.
        if (!isPrivacyAgreed()) {
            LogUtils.e(TAG, "getDeviceInfoByMac no consent to the privacy agreement");
            return;
        }
        IRspListener<DeviceInfo2> listener = new IRspListener<DeviceInfo2>() {
            /**
             * 获取设备信息成功,设置相关信息
             * @param deviceInfo 设备信息
             */
            @Override
            public void onSuccess(DeviceInfo2 deviceInfo) {
                if (deviceInfo == null) {
                    LogUtils.e(TAG, "startVersionCheck deviceInfo is null");
                    return;
                }
                LogUtils.i(TAG, "getDeviceInfo onSuccess deviceInfo = %s", deviceInfo);
                startVersionCheck(deviceInfo, mac);
            }

            /**
             * 获取设备信息失败
             * @param errorCode 失败信息码
             */
            @Override
            public void onFailed(int errorCode) {
                LogUtils.e(TAG, "getDeviceInfo onFailed");
                // Example: a failure acted on at time t blocks another at t+2000 ms, while one at
                // t+3500 ms runs the check without device info.
                if (System.currentTimeMillis() - lastDeviceInfoFailTime < 3000L) {
                    LogUtils.e(TAG, "getDeviceInfo onFailed not in time handlerVersionCheck");
                    return;
                }
                lastDeviceInfoFailTime = System.currentTimeMillis();
                handleVersionCheck(mac);
            }
        };
        // The connection is checked again; if it dropped since the first check, the failure path
        // runs at once with ERROR_GET_DEVICE_INFO_FAIL.
        if (BluetoothDeviceManager.getInstance().isDeviceConnected(mac)) {
            MbbCommand.getInstance().queryCodecInfo(mac, listener);
        } else {
            listener.onFailed(VersionCheckCode.ERROR_GET_DEVICE_INFO_FAIL.getCode());
        }
    }

    public static VersionCheckManager getInstance() {
        return VersionCheckManager.SingletonHolder.instance;
    }

    private void handleVersionCheck(String mac, DeviceInfo2... devInfo) {
        // Without device info the model id is resolved again for this mac; otherwise the one just
        // set from the device info is used. The database record is tried first, then the device plugin.
        if (devInfo.length == 0 || TextUtils.isEmpty(modelId)) {
            // The database record is keyed by mac; a missing record or empty model id falls back
            // to the device plugin's model id.
            DeviceMessage device = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(mac);
            modelId = device != null && !TextUtils.isEmpty(device.getModelId())
                    ? device.getModelId()
                    : Plugin.get(DevicePlugin.class).getModelId();
        }
        LogUtils.i(TAG, "handleVersionCheck mModelId = %s, devInfo = %s", modelId, Arrays.toString(devInfo));
        VersionCheckConfig.Dependency config = configManager.getDependency(modelId);
        // info is null when no device info was given, and then the task is not tracked in
        // checkFutures.
        DeviceInfo2 info = devInfo.length > 0 ? devInfo[0] : null;
        if (config == null) {
            LogUtils.e(TAG, "handlerVersionCheck config is null");
            // When the configuration for this model is not loaded yet, it is loaded first and the
            // outer onConfigLoadComplete continues the check.
            configManager.loadConfig(modelId,
                    (success, error) -> onConfigLoadComplete(mac, info, success, error));
            return;
        }
        startExecuteVersionCheck(mac, info, config);
    }

    /**
     * 是否已同意隐私声明
     * @return true 隐私功能隐私声明开关开启 false 隐私功能隐私声明开关关闭
     */
    private boolean isPrivacyAgreed() {
        PrivacyAgreementView iPrivacyStatement = FentaViaHelper.getService(PrivacyAgreementView.class,
                "/privacystatement/service/PrivacyStatementHelper");
        // A missing privacy service counts as not agreed.
        return iPrivacyStatement != null && iPrivacyStatement.isAgreeStatement();
    }

    private void startOtaSilentUpgrade(String mac) {
        if (!isPrivacyAgreed()) {
            // 未同意隐私协议
            LogUtils.w(TAG, "startOtaSilentUpgrade no consent to the privacy agreement");
            return;
        }
        DeviceMatcher deviceMatcher = FentaViaHelper.getService(DeviceMatcher.class,
                "/featureconfig/service/FeatureConfigApi");
        if (deviceMatcher == null) {
            LogUtils.w(TAG, "startOtaSilentUpgrade: featureConfigService is null");
            return;
        }
        // Support is decided per device by the feature configuration service under the
        // silentUpgrade key.
        boolean supportSilentOta = deviceMatcher.matchesDevice("silentUpgrade", mac);
        LogUtils.i(TAG, "startOtaSilentUpgrade supportSilentOta = %s", supportSilentOta);
        if (!supportSilentOta) {
            LogUtils.w(TAG, "startOtaSilentUpgrade: this device is not support silent upgrade");
            return;
        }
        OtaService otaService = FentaViaHelper.getService(OtaService.class,
                "/ota/service/OTAServiceApi");
        // While an upgrade is running, another device connecting neither starts a second one nor
        // takes over silentUpgradeMac.
        if (otaService != null && !silentUpgradeStarted) {
            LogUtils.i(TAG, "startOtaSilentUpgrade");
            otaService.startOtaSilentUpgrade(ContextUtils.getContext(), false, null, true);
            silentUpgradeStarted = true;
            silentUpgradeMac = mac;
        }
    }

    private void stopOtaSilentUpgrade(String mac) {
        OtaService otaService = FentaViaHelper.getService(OtaService.class,
                "/ota/service/OTAServiceApi");
        if (otaService != null && silentUpgradeStarted) {
            // A disconnect of any other device leaves the running upgrade alone.
            if (StringUtils.isEquals(mac, silentUpgradeMac)) {
                LogUtils.i(TAG, "stopOtaSilentUpgrade");
                otaService.stopOtaSilentUpgrade(ContextUtils.getContext(), false, null);
                silentUpgradeStarted = false;
                silentUpgradeMac = "";
            }
        }
    }

    /**
     * 原子检查版本状态
     */
    @Override
    public void onCheckError(VersionCheckCode code) {
        LogUtils.e(TAG, "onCheckFail：code = %s", String.valueOf(code));
        // Before the first check there is no latch, so only the listeners are told.
        if (checkLatch != null) {
            switch (code) {
                case ERROR_NETWORK_EXCEPTION:
                    // 网络异常时释放所有等待中的检查
                    while (checkLatch.getCount() > 0) {
                        checkLatch.countDown();
                    }
                    break;
                case ERROR_GET_DEVICE_INFO_FAIL:
                case ERROR_FIRMWARE_SPP_DISCONNECT:
                    // These codes count down once, each standing in for a single check that will
                    // not report a result.
                    checkLatch.countDown();
                    break;
                // Other codes leave the count unchanged, so the waiting check still needs a result
                // or a counting error for each dependency.
                default:
                    break;
            }
        }
        // Each failure is passed to all listeners as it arrives, so one run can report several
        // failures before its success result.
        for (VersionUpdateListener updateListener : checkCallbacks) {
            callbackExecutor.execute(() -> notifyFail(updateListener, code));
        }
    }

    /**
     * 原子检查版本状态
     */
    @Override
    public void onCheckResult(List<VersionCheckBean> checkBeans, boolean isNewVersion) {
        LogUtils.i(TAG, "onCheckSuccess hasNewVersion = %s,checkBeans = %s",
                isNewVersion, checkBeans.size());
        // Beans are sorted by their own isNewVersion flag, not by the isNewVersion argument.
        for (VersionCheckBean bean : checkBeans) {
            if (bean.isNewVersion()) {
                replaceOrAddBean(checkBeans, bean, newVersionBeans);
            } else {
                replaceOrAddBean(checkBeans, bean, latestVersionBeans);
            }
        }
        // Counts down once per call, however many beans the call carried.
        checkLatch.countDown();
    }

    /**
     * 开始执行版本检查任务
     * 在{@link #handleVersionCheck(String, DeviceInfo2...)} 中调用
     * @param mac 蓝牙Mac地址
     * @param deviceInfo 设备信息
     * @param versionCheckConfig 版本检查依赖项配置
     */
    private void startExecuteVersionCheck(String mac, DeviceInfo2 deviceInfo,
            VersionCheckConfig.Dependency versionCheckConfig) {
        LogUtils.i(TAG, "executeVersionCheck");
        Future<?> future = checkExecutor.submit(
                () -> executeVersionCheck(versionCheckConfig, deviceInfo, mac));
        // The future is stored under the device info mac, replacing the onGetDeviceInfoSuccess
        // future; a task without device info or with an invalid mac is not tracked, so it cannot
        // be cancelled or found by the duplicate check.
        if (deviceInfo != null && BluetoothUtils.checkMac(deviceInfo.getDeviceBtMac())) {
            synchronized (checkFutures) {
                checkFutures.put(deviceInfo.getDeviceBtMac(), future);
            }
        }
    }

    private static class SingletonHolder {
        /**
         * The JVM creates the instance the first time getInstance reads this holder, and class
         * initialization lets only one thread build it.
         */
        private static final VersionCheckManager instance = new VersionCheckManager();
    }
}
