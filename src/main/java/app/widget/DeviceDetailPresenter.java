/*
 * Presents the feature cards of a device detail page for the currently selected Bluetooth device
 * and keeps them in step with its connection and its per-feature abilities. refreshCards starts a
 * switch to a new MAC: it restores stored identifiers, releases the old card services and loads
 * the product config asynchronously, and the config callback rebuilds cardItems. onCardClick
 * promotes pendingMac to deviceMac, redraws card states and attaches a connection listener. On
 * connection, each card's FeatureAbility service is asked for its ability, and device info is
 * queried and fed to the NPS survey, OTA registration and a version check throttled by a stored
 * per-MAC record. Shared state is config, cardItems, deviceMac, pendingMac and connected; most
 * view updates are posted to the UI thread and dropped while the view is invalid.
 */
package app.widget;

import android.content.Intent;
import android.text.TextUtils;

import com.huawei.audiodevicekit.brabevia.constant.DeviceState;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.bigdata.utils.TransportBigDataUtils;
import com.huawei.audiodevicekit.devicemanager.bean.Battery;
import com.huawei.audiodevicekit.devicemanager.bean.CardBlockBean;
import com.huawei.audiodevicekit.devicemanager.bean.CardItemBean;
import com.huawei.audiodevicekit.devicemanager.bean.ConfigBean;
import com.huawei.audiodevicekit.fentavia.core.ota.OtaService;
import com.huawei.audiodevicekit.fentavia.core.ota.data.VersionCheckEntity;
import com.huawei.audiodevicekit.fentavia.core.ota.data.VersionCheckResult;
import com.huawei.audiodevicekit.fentavia.core.ota.listener.VersionCheckListenerAdapter;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.ConvertUtils2;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.SharedInstanceHolder;
import com.huawei.audiodevicekit.utils.ThreadUtils;
import com.huawei.audiodevicekit.utils.WhitelistManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.google.gson.reflect.TypeToken;

import security.KeyUtils;

import storage.PreferenceStore;
import storage.VersionUtils;

import router.FentaViaHelper;

import feature.ability.FeatureAbility;

import upgrade.UpgradeController;

import dove.fault.DoveFaultVersionUtils;

import device.ability.DeviceAbilityManager;

import devicemanager.config.DeviceConfigLoader;

import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.control.MbbCommand;

import app.deviceapi.DevicePlugin;

import app.device.card.CardActionView;
import app.device.card.DeviceCardView;

import app.devicepage.DetailPageContract;
import app.devicepage.DetailPageRepository;

import app.mvp.base.BaseMvpPresenter;


/**
 * Serves three roles at once: data source for the card view (DeviceCardView), callback target of
 * the DetailPageRepository model (DetailPageCallback), and listener for device ability changes.
 */
public class DeviceDetailPresenter extends BaseMvpPresenter<CardActionView, DetailPageContract>
    implements DeviceCardView, DetailPageContract.DetailPageCallback, DeviceAbilityManager.AbilityListener {
    private static final String TAG = "DetailPagePresenter";

    /**
     * Cached connection flag: set from isConnectionReady in onCardClick and from listener events
     * afterwards, and returned by isConnected.
     */
    private boolean connected = false;

    /**
     * Items that getPendingItems picked out of the config. Membership decides whether a card's
     * visibility comes from its live ability value or from its default state.
     */
    private List<CardItemBean> cardItems = new ArrayList<>();

    /**
     * MAC whose cards are on screen; refreshCards does nothing while the current MAC still equals
     * it.
     */
    private String deviceMac;

    /**
     * MAC being switched to while its config loads. It is cleared to "" when the product id is
     * empty, when the config arrives with no valid view, or when it is promoted to deviceMac, so a
     * later refresh for the same MAC is not rejected as already processing.
     */
    private String pendingMac;

    /**
     * One-shot guard so requestVersionCheck reaches the model at most once per attachment;
     * detachView re-arms it.
     */
    private boolean versionCheckRequested;

    /**
     * Null until onConfigLoaded runs; most getters below return a fallback value while it is null.
     */
    private ConfigBean config;

    public DeviceDetailPresenter() {
        // Registered for every ability type; detachView unregisters it, after which
        // onAbilityChanged is no longer delivered to this instance.
        DeviceAbilityManager.getInstance().registerDeviceAbilityChange(this, "notify_all_type");
    }

    /**
     * Receives the result of the loadConfigAsync call made in refreshCards for the pending MAC.
     */
    private DeviceConfigLoader.ConfigCallback configListener =
        new DeviceConfigLoader.ConfigCallback() {
            @Override
            public void onConfigLoaded(ConfigBean configBean) {
                config = configBean;
                // The self-service flag of the loaded product is persisted in preferences under
                // "isSelf".
                PreferenceStore.getInstance()
                    .putBoolean("isSelf", (configBean).isSupportSelfService());
                // cardItems is rebuilt from the loaded config's blocks. refreshCardStates and
                // updateCardByTag read their per-card ability state from it.
                cardItems = DeviceConfigLoader.getInstance().getPendingItems(getCardBlocks());
                // With no valid view the switch is abandoned and pendingMac is cleared, so the
                // next refreshCards for the same MAC can start over.
                if (!isViewInvalid()) {
                    ThreadUtils.runOnUiThread(() -> {
                        resetUpgradeView();
                    });
                } else {
                    pendingMac = "";
                }
            }

            private void resetUpgradeView() {
                getView().hideUpgrade();
            }
        };

    /**
     * hasCardWithTag is false while config is null, so nothing is requested before the config has
     * loaded. The answer arrives through onNewVersionResult.
     */
    public void requestVersionCheck() {
        if (hasCardWithTag("versioncheck") && !versionCheckRequested) {
            versionCheckRequested = true;
            getModel().checkNewVersion(deviceMac);
        }
    }

    @Override
    public void refreshCards() {
        // Three early exits in order: invalid MAC, MAC already shown, MAC already being loaded.
        // For example, a second call with the same pending MAC while the config is still loading
        // returns at the third check.
        if (!BluetoothUtils.checkMac(getCurrentDeviceMac())) {
            LogUtils.w(TAG, "current mac is invalid");
            return;
        }
        if (TextUtils.equals(deviceMac, getCurrentDeviceMac())) {
            LogUtils.w(TAG, "mac not change");
            return;
        }
        if (TextUtils.equals(pendingMac, getCurrentDeviceMac())) {
            LogUtils.w(TAG, "mac is processing");
            return;
        }
        // Marked before any async work starts, so repeated calls during the load are dropped.
        pendingMac = getCurrentDeviceMac();
        // Runs before the product id check so that blank identifiers can be filled from the
        // database first; a device with a stored row can then still load its config.
        restoreDeviceInfo();
        if (TextUtils.isEmpty(getCurrentDeviceProductId())) {
            LogUtils.w(TAG, "ProductId is Empty");
            pendingMac = "";
            return;
        }
        // cardItems still holds the previous config's items here, so it is their services that are
        // released.
        processCardServices(CardServiceType.RELEASE_RESOURCE);
        DeviceAbilityManager.getInstance().loadDeviceMessageAsync(getCurrentDeviceMac());
        DeviceConfigLoader.getInstance()
            .loadConfigAsync(getCurrentDeviceProductId(), configListener);
    }

    /**
     * If a device was already shown, its connection listener is removed and the swap is deferred
     * to the UI thread through applyPendingMac. Otherwise the first device is promoted
     * immediately. In both cases a listener is then attached for the current MAC and the
     * connection state is evaluated once.
     */
    @Override
    public void onCardClick() {
        if (!TextUtils.isEmpty(deviceMac)) {
            BluetoothDeviceManager.getInstance()
                .removeDeviceListener(deviceMac, TAG);
            ThreadUtils.runOnUiThread(() -> {
                applyPendingMac();
            });
        } else {
            deviceMac = pendingMac;
            pendingMac = "";
            refreshCardStates();
        }
        BluetoothDeviceManager.getInstance()
            .addDeviceListener(getCurrentDeviceMac(), TAG, state -> {
                onConnectStateChanged(state);
            });
        // The listener only reports later changes, so the initial state is read from the profile
        // states right away.
        connected = isConnectionReady();
        onConnectionChanged(connected);
        requestVersionCheck();
    }

    private boolean isDeviceManagerSupported() {
        if (config == null) {
            return false;
        }
        return config.isSupportDeviceManager();
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public Battery getBattery() {
        if (config == null) {
            LogUtils.w(TAG, "getBatteryConfig mConfigBean is null");
            // An empty Battery is returned instead of null when no config is loaded.
            return new Battery();
        }
        return config.getBattery();
    }

    @Override
    public boolean isBatteryReady() {
        if (config == null) {
            LogUtils.w(TAG, "isSupportDeviceAnim mConfigBean is null");
            return false;
        }
        return config.isSupportDeviceAnim();
    }

    @Override
    public CardBlockBean[] getCardBlocks() {
        return config.getCardBlockItems();
    }

    @Override
    public boolean isCardShown() {
        if (config == null) {
            LogUtils.w(TAG, "isSupportBattery mConfigBean is null");
            // Unlike the other config getters, this one falls back to true while config is null.
            return true;
        }
        return config.isSupportBattery();
    }

    @Override
    public int getCardCount() {
        if (config == null) {
            LogUtils.w(TAG, "isLossLessSupport mConfigBean is null");
            // -1 is the fallback while no config is loaded; otherwise the config's lossless-logo
            // value is returned.
            return -1;
        }
        return config.getSupportShowLosslessLogo();
    }

    @Override
    public void showLoading() {
        // Sends a resume request, carrying only the MAC, to the service of every card flagged for
        // display monitoring. It runs at the end of refreshCards' state pass.
        List<CardItemBean> arr = new ArrayList<>();
        if (config == null) {
            return;
        }
        for (CardBlockBean block : getCardBlocks()) {
            for (CardItemBean item : block.getItems()) {
                if (item.getEnableDisplayMonitor()) {
                    arr.add(item);
                }
            }
        }
        for (CardItemBean item : arr) {
            FeatureAbility service = getCardService(item.getClassName(), item.getRouterPath());
            if (service == null) {
                LogUtils.e(TAG, "Failed to obtain audioService for class: %s, routerPath: %s",
                    item.getClassName(), item.getRouterPath());
                // A missing service is skipped, as in processCardServices, so later monitored
                // items still get their resume request.
                continue;
            }
            Intent intent = new Intent();
            intent.putExtra("mac", getCurrentDeviceMac());
            service.onResumeRequestFeatureAbility(intent);
        }
    }

    /**
     * Returns without observing when config is null or does not support the device manager.
     */
    public void queryDualConnAbility() {
        if (!isDeviceManagerSupported()) {
            LogUtils.i(TAG, "getDualConnAbility- config not support.");
            return;
        }
        getModel().observeAudioConnection();
    }

    @Override
    public void onStateChanged(String mac, String tag, int state) {
    }

    /**
     * Events for any other MAC are ignored. "audio_connect_center" is forwarded with any value,
     * while other tags with ability 0 are dropped, so a zero never hides a card through this path.
     */
    @Override
    public void onAbilityChanged(String mac, String tag, int ability) {
        if (!TextUtils.equals(mac, getCurrentDeviceMac())) {
            return;
        }
        switch (tag) {
            case "audio_connect_center":
                onDualConnAbilityChanged(ability);
                break;
            default:
                if (ability != 0) {
                    updateCardByTag(tag, ability);
                }
                break;
        }
    }

    /**
     * Items without a class name and items whose service cannot be resolved are skipped, so one
     * failure does not stop the rest. Each request carries four identifiers of the current device.
     */
    private void processCardServices(CardServiceType type) {
        for (CardItemBean item : cardItems ) {
            if (TextUtils.isEmpty(item.getClassName())) {
                continue;
            }
            FeatureAbility service = getCardService(item.getClassName(), item.getRouterPath());
            if (service == null) {
                LogUtils.e(TAG, "Failed to obtain audioService for class: %s, routerPath: %s",
                    item.getClassName(), item.getRouterPath());
                continue;
            }
            Intent intent = new Intent();
            intent.putExtra("mac", getCurrentDeviceMac())
                .putExtra("productId", getCurrentDeviceProductId())
                .putExtra("modelId", getCurrentDeviceModelId())
                .putExtra("subModelId", getCurrentDeviceSubModelId());
            switch (type) {
                case REQUEST_ABILITY:
                    service.requestFeatureAbility(intent);
                    break;
                case RELEASE_RESOURCE:
                    service.releaseResource(intent);
                    break;
                default:
                    LogUtils.e(TAG, "invalid type for processCardService", type);
                    break;
            }
        }
    }

    /**
     * Whitelisted tags and "setting" are skipped; the setting card is decided by
     * updateSettingCard. A card in cardItems is supported only when its pre-get-state ability
     * equals 1. Any other card is supported when its default state is 0, so defaultState 0 shows
     * it and 1 hides it.
     */
    private void refreshCardStates() {
        for (CardBlockBean block : getCardBlocks()) {
            for (CardItemBean item : block.getItems()) {
                if (WhitelistManager.getInstance().isInWhitelist(item.getTag())) {
                    continue;
                }
                if (TextUtils.equals(item.getTag(), "setting")) {
                    continue;
                }
                boolean isSupported = false;
                if (cardItems.contains(item)) {
                    int ability = DeviceAbilityManager.getInstance()
                        .getAbility(getCurrentDeviceMac(), item.getPreGetStateTag());
                    isSupported = ability == 1;
                } else {
                    isSupported = item.getDefaultState() == 0;
                }
                postCardState(item, isSupported);
            }
        }
        // updateCardStatus reads the stored ability of each pending tag directly instead of
        // waiting for a change event, and only "audio_connect_center" has an effect.
        for (String tag : DeviceConfigLoader.getInstance().collectPendingTags(config)) {
            updateCardStatus(tag);
        }
        updateSettingCard();
        queryLaboratoryFunction(getCurrentDeviceProductId());
        showLoading();
    }

    /**
     * Dropped when the view is invalid; otherwise the visibility change runs on the UI thread.
     */
    private void postCardState(CardItemBean item, boolean isSupported) {
        if (isViewInvalid()) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> {
            updateCardState(isSupported, item);
        });
    }

    /**
     * The setting card is shown when any one holds: general settings are supported, a
     * sound-quality entry exists, or the audio-setting array is non-empty.
     */
    private void updateSettingCard() {
        if (isViewInvalid()) {
            return;
        }
        boolean hasAudioSetting;
        boolean supportGeneralSettings = config.isSupportGeneralSettings();
        boolean hasSoundQuality = config.getSoundQuality() != null;
        if (config.getAudioSetting() != null && config.getAudioSetting().length > 0) {
            hasAudioSetting = true;
        } else {
            hasAudioSetting = false;
        }
        getView().showDeviceName("setting", supportGeneralSettings || hasSoundQuality || hasAudioSetting);
    }

    private void updateCardStatus(String tag) {
        int ability = DeviceAbilityManager.getInstance()
            .getAbility(getCurrentDeviceMac(), tag);
        switch (tag) {
            case "audio_connect_center":
                onDualConnAbilityChanged(ability);
                break;
            default:
                break;
        }
    }

    /**
     * hasCardWithTag
     *
     * @param tag tag of the card to look for
     * @return true if any configured card has the tag
     */
    public boolean hasCardWithTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return false;
        }
        if (config == null) {
            return false;
        }
        CardBlockBean[] array = config.getCardBlockItems();
        // A null block array or a null item array counts as no match rather than an error.
        if (array == null) {
            return false;
        }
        for (CardBlockBean blockBean : array) {
            CardItemBean[] subItems = blockBean.getItems();
            if (subItems == null) {
                continue;
            }
            for (CardItemBean cardBean : subItems) {
                if (tag.equals(cardBean.getTag())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Logged on every call, but the view is only touched while it is valid.
     */
    private void onDualConnAbilityChanged(int ability) {
        LogUtils.i(TAG, "onGetDualConnAbility:%s", ability);
        if (!isViewInvalid()) {
            ThreadUtils.runOnUiThread(() -> {
                updateDualConnAbility(ability);
            });
        }
    }

    private void updateDualConnAbility(int ability) {
        // The visibility and the raw value go to the view together. For example, ability 1 gives
        // show = false, while 2 or 3 gives true.
        boolean show = ability >= 2;
        getView().setUpgradeProgressVisible(show, ability);
    }

    private void showVersionCheckEntity(VersionCheckEntity versionCheckEntity) {
        getView().showVersionCheck(versionCheckEntity, true);
    }

    public void queryLaboratoryFunction(String productId) {
        // The model answers through the lambda, and updateLaboratoryFunction moves the result onto
        // the UI thread.
        getModel().isLaboratorySupported(productId, enable -> {
            updateLaboratoryFunction(enable);
        });
    }

    private void updateLaboratoryFunction(boolean isLaboratorySupport) {
        if (!isViewInvalid()) {
            LogUtils.d(TAG, "isLaboratorySupport " + isLaboratorySupport);
            ThreadUtils.runOnUiThread(() -> {
                setLaboratoryFunction(isLaboratorySupport);
            });
        }
    }

    private void setLaboratoryFunction(boolean isLaboratorySupport) {
        getView().showDeviceName("laboratory_function", isLaboratorySupport);
    }

    /**
     * Posts to the main thread; reportNpsResult then checks the view before showing the result
     * with the device's MAC.
     */
    private void postNpsResult(DeviceInfo2 deviceInfo, int result, String msg) {
        ThreadUtils.runOnMainThread(() -> {
            reportNpsResult(result, deviceInfo, msg);
        });
    }

    private void reportNpsResult(int result, DeviceInfo2 deviceInfo, String msg) {
        if (!isViewInvalid()) {
            getView().showUpgradeInfo(result, deviceInfo.getDeviceBtMac(), msg);
        }
    }

    /**
     * Releases card services, removes the connection listener for the current MAC, stops ability
     * callbacks and re-arms the version-check guard before the base class detaches the view.
     */
    @Override
    public void detachView(CardActionView view) {
        processCardServices(CardServiceType.RELEASE_RESOURCE);
        BluetoothDeviceManager.getInstance()
            .removeDeviceListener(getCurrentDeviceMac(), TAG);
        DeviceAbilityManager.getInstance().unregisterDeviceAbilityChange(this);
        versionCheckRequested = false;
        super.detachView(view);
    }

    @Override
    public DetailPageContract createModel() {
        return new DetailPageRepository(this);
    }

    /**
     * Result of the model's checkNewVersion started by requestVersionCheck; ignored when the view
     * is gone.
     */
    @Override
    public void onNewVersionResult(boolean hasNewVersion) {
        if (isViewInvalid()) {
            LogUtils.e(TAG, "onVersionCheckFinished isUiDestroy or getUi is null");
            return;
        }
        ThreadUtils.runOnUiThread(() -> {
            showNewVersionState(hasNewVersion);
        });
    }

    /**
     * The service class is loaded by name through reflection. Null is returned when the class is
     * missing or the routed service is not a FeatureAbility, and every caller skips null.
     */
    private FeatureAbility getCardService(String serviceName, String routerPath) {
        try {
            Object service = FentaViaHelper.getService(Class.forName(serviceName), routerPath);
            if (service instanceof FeatureAbility) {
                return (FeatureAbility) service;
            }
        } catch (ClassNotFoundException e) {
            LogUtils.e(TAG, "getServiceByName error");
        }
        return null;
    }

    /**
     * Nothing happens without a stored row. Each identifier is set on the DevicePlugin only when
     * the plugin's value is empty and the stored value is not, so values already present are kept.
     * The dev id is copied only in the smart-life product configuration.
     */
    private void restoreDeviceInfo() {
        DeviceMessage deviceMessage = DBDataHelper.getDbDeviceMessageDaoManager()
            .queryDevice(getCurrentDeviceMac());
        if (deviceMessage == null) {
            return;
        }
        String modeId = Plugin.get(DevicePlugin.class).getDeviceName();
        String productId = getCurrentDeviceProductId();
        String deviceModel = getCurrentDeviceModelId();
        String subModelId = getCurrentDeviceSubModelId();
        if (TextUtils.isEmpty(modeId) && !TextUtils.isEmpty(deviceMessage.getDevId())
            && ProductConfig2.getInstance().isSmartLife()) {
            String devId = deviceMessage.getDevId();
            Plugin.get(DevicePlugin.class).setModelId(devId);
        }
        if (TextUtils.isEmpty(productId) && !TextUtils.isEmpty(deviceMessage.getProductId())) {
            String savedProductId = deviceMessage.getProductId();
            Plugin.get(DevicePlugin.class).setProductId(savedProductId);
        }
        if (TextUtils.isEmpty(deviceModel) && !TextUtils.isEmpty(deviceMessage.getModelId())) {
            String devicemodel = deviceMessage.getModelId();
            Plugin.get(DevicePlugin.class).setDeviceName(devicemodel);
        }
        if (TextUtils.isEmpty(subModelId) && !TextUtils.isEmpty(deviceMessage.getSubModelId())) {
            String suModelId = deviceMessage.getSubModelId();
            Plugin.get(DevicePlugin.class).setSubModelId(suModelId);
        }
    }

    private void onConnectStateChanged(DeviceState status) {
        // Only DeviceState.CONNECTED counts as connected; every other state reads as disconnected.
        connected = status == DeviceState.CONNECTED;
        onConnectionChanged(status == DeviceState.CONNECTED);
    }

    private void onConnectionChanged(boolean isConnect) {
        LogUtils.i(TAG, "isConnect = %s", isConnect);
        connected = isConnect;
        // On connect, abilities, laboratory support, device info, device type, language and time
        // are requested; on disconnect only the refresh control changes.
        if (isConnect) {
            queryDualConnAbility();
            processCardServices(CardServiceType.REQUEST_ABILITY);
            queryLaboratoryFunction(getCurrentDeviceProductId());
            // Starts the chain that ends in the NPS survey and the OTA version check once device
            // info arrives.
            getDeviceInfo();
            getModel().loadDeviceTypeModel(config);
            getModel().setDeviceLanguage(RegionUtils.getLanguage(), getCurrentDeviceMac());
            getModel().syncDeviceTime(getCurrentDeviceMac());
        }
        if (!isViewInvalid()) {
            ThreadUtils.runOnUiThread(() -> {
                setConnectedState(isConnect);
            });
        }
    }

    /**
     * A successful reply is handed to the shared executor. A failure is only logged, so no NPS or
     * version check follows for that connection.
     */
    private void getDeviceInfo() {
        MbbCommand.getInstance().queryCodecInfo(getCurrentDeviceMac(),
            new IRspListener<DeviceInfo2>() {
                @Override
                public void onSuccess(final DeviceInfo2 deviceInfo) {
                    LogUtils.i(TAG, "getDeviceInfo onSuccess");
                    SharedInstanceHolder.getInstance().execute(() -> {
                        handleInfo(deviceInfo);
                    });
                }

                @Override
                public void onFailed(int errorCode) {
                    LogUtils.e(TAG, "getDeviceInfo onFailed errorCode = %s",
                        String.valueOf(errorCode));
                }

                private void handleInfo(DeviceInfo2 deviceInfo) {
                    handleDeviceInfo(deviceInfo);
                }
            });
    }

    private void handleDeviceInfo(DeviceInfo2 deviceInfo) {
        String currentMac = getCurrentDeviceMac();
        // The fault switch and the model save both run before any fields on deviceInfo are
        // changed.
        DoveFaultVersionUtils.applyDoveFaultSwitch(deviceInfo, currentMac);
        getModel().saveDeviceInfo(deviceInfo, currentMac);
        if (!isViewInvalid()) {
            deviceInfo.setDeviceBtMac(currentMac);
            deviceInfo.setDeviceProductId(getCurrentDeviceProductId());
        } else {
            deviceInfo.setDeviceId(deviceInfo.getDeviceBtMac());
        }
        onDeviceInfoReady(deviceInfo);
    }

    private void setConnectedState(boolean isConnect) {
        getView().setRefreshEnabled(isConnect);
    }

    private void applyPendingMac() {
        // The version name is shown for the outgoing deviceMac before it is replaced by
        // pendingMac.
        getView().showVersionName(deviceMac);
        deviceMac = pendingMac;
        pendingMac = "";
        refreshCardStates();
    }

    /**
     * True when the HFP or A2DP state is neither 0 nor -1 and the SPP state is exactly 3. For
     * example, HFP 2, A2DP 0 and SPP 3 give true, while HFP 2 and SPP 2 give false.
     */
    private boolean isConnectionReady() {
        BluetoothDeviceManager deviceManager = BluetoothDeviceManager.getInstance();
        int hfpDeviceState = deviceManager.getHfpConnectState(getCurrentDeviceMac());
        int avrcpDeviceState = deviceManager.getA2dpConnectState(getCurrentDeviceMac());
        int sppDeviceState = deviceManager.getSppConnectState(getCurrentDeviceMac());
        return (hfpDeviceState != 0 && hfpDeviceState != -1
            || avrcpDeviceState != 0 && avrcpDeviceState != -1)
            && sppDeviceState == 3;
    }

    //-----------------------------getDeviceInfo------------------------------------
    private void onDeviceInfoReady(DeviceInfo2 deviceInfo) {
        // The order is NPS survey check, OTA registration of the device info, version check, then
        // the smart-life data listeners.
        LogUtils.i(TAG, "onGetDeviceInfo");
        checkNpsSurvey(deviceInfo);
        OtaService otaService = FentaViaHelper.getService(
            OtaService.class, "/ota/service/OTAServiceApi");
        if (otaService != null) {
            otaService.insertDeviceInfo(getCurrentDeviceMac(), deviceInfo);
        } else {
            LogUtils.e(TAG, "otaService is null");
        }
        checkNewVersion(deviceInfo);
        if (ProductConfig2.getInstance().isSmartLife()) {
            TransportBigDataUtils.capabilityNotifyListener(getCurrentDeviceMac());
            TransportBigDataUtils.handNotifyListener(getCurrentDeviceMac());
        }
    }

    //---------------检查更新--------------------
    private boolean shouldRequestOtaServer(DeviceInfo2 deviceInfo) {
        // The record is stored under a hash of the MAC salted with its compact form and holds the
        // last known version and query timestamp. A server request is needed when there is no
        // record, the stored version is empty, or at least seven days have passed. For example, a
        // query made 8 days ago gives 8 and returns true.
        if (deviceInfo == null) {
            return false;
        }
        if (!BluetoothUtils.checkMac(getCurrentDeviceMac())) {
            return false;
        }
        String savedVersionKey = KeyUtils.hashPasswordWithSalt(getCurrentDeviceMac(),
            ConvertUtils2.compactMac(getCurrentDeviceMac()));
        String saveJson = PreferenceStore.getInstance().getString(savedVersionKey, "");
        VersionUtils.VersionCheckResult2 versionCheckResult
            = GsonUtils.jsonToType(saveJson,
                new TypeToken<VersionUtils.VersionCheckResult2>() {}.getType());

        if (versionCheckResult == null) {
            LogUtils.i(TAG, "no record, first in");
            return true;
        }
        String version = versionCheckResult.getHotaVersion();
        long lastQueryTime = versionCheckResult.getTimestamp();
        LogUtils.i(TAG, "checkIfNeedToRequesetOtaServer version = %s; lastQueryTime%s",
            version, lastQueryTime);
        if (TextUtils.isEmpty(version)) {
            return true;
        }
        long timeInterval = System.currentTimeMillis() - lastQueryTime;
        // toDays truncates, so 6 days and 23 hours counts as 6 and no request is made.
        if (TimeUnit.MILLISECONDS.toDays(timeInterval) >= 7L) {
            return true;
        }
        // The current firmware version is compared against the saved one. Inside the 7-day window
        // the badge is refreshed from that comparison alone and no server request is made.
        boolean isHaveNewVersion = isNewVersionAvailable(deviceInfo.getDeviceSoftVersion(), version);
        LogUtils.i(TAG, "current firm version = %s; "
                + "sp save version = %s;isHaveNewVersion = %s",
            deviceInfo.getDeviceSoftVersion(), version, isHaveNewVersion);
        if (!isViewInvalid()) {
            ThreadUtils.runOnUiThread(() -> {
                showNewVersionState(isHaveNewVersion);
            });
        }
        return false;
    }

    /**
     * Only a non-empty pair that differs ignoring case counts. For example, "v1.2" and "V1.2" give
     * false, and "1.2" against "1.3" gives true.
     */
    private boolean isNewVersionAvailable(String currentVersion, String savedVersion) {
        return !TextUtils.isEmpty(currentVersion) && !TextUtils.isEmpty(savedVersion)
            && !savedVersion.equalsIgnoreCase(currentVersion);
    }

    private void showNewVersionState(boolean isHaveNewVersion) {
        getView().setUpgradeVisible(isHaveNewVersion);
    }

    private void checkNewVersion(DeviceInfo2 deviceInfo) {
        if (isViewInvalid()) {
            return;
        }
        // A whitelisted "Update" or a config without an "update" card ends the check before any
        // server contact.
        if (WhitelistManager.getInstance().isInWhitelist("Update")) {
            return;
        }
        LogUtils.i(TAG, "checkNewVersion");
        if (!hasCardWithTag("update")) {
            LogUtils.e(TAG, "OTA Update is null");
            return;
        }
        if (!shouldRequestOtaServer(deviceInfo)) {
            return;
        }
        OtaService otaService = FentaViaHelper.getService(
            OtaService.class, "/ota/service/OTAServiceApi");
        if (otaService == null) {
            LogUtils.e(TAG, "otaService is null");
            return;
        }
        // Two callbacks arrive. onCheckSuccess records the result in the database or hides the
        // badge, and onDownloadXmlComplete shows the version entity and refreshes the stored
        // version used by the next local comparison.
        otaService.checkVersion(getView().getContext(), deviceInfo.getDeviceSerial(),
            deviceInfo.getDeviceSoftVersion(), deviceInfo.getDeviceOtaPackageName(),
            new VersionCheckListenerAdapter() {
                @Override
                public void onCheckSuccess(VersionCheckResult.Components mComponents, boolean isHaveNewVersion,
                                           boolean isForceUpdate) {
                    super.onCheckSuccess(mComponents, isHaveNewVersion, isForceUpdate);
                    onVersionCheckSuccess(mComponents, isHaveNewVersion, deviceInfo);
                }

                @Override
                public void onDownloadXmlComplete(VersionCheckEntity versionCheckEntity) {
                    LogUtils.i(TAG, "versionCheckEntity:");
                    handleVersionXml(versionCheckEntity);
                }
            });
    }

    private void onVersionCheckSuccess(final VersionCheckResult.Components mComponents, boolean isHaveNewVersion,
                                       DeviceInfo2 deviceInfo) {
        // A new version updates the device row by MAC with the component's version id and the
        // current firmware version. Otherwise the badge is hidden if the view is still valid.
        if (isHaveNewVersion) {
            long versionCode = mComponents.getVersionID();
            saveVersionId(
                getCurrentDeviceMac(), true, versionCode, deviceInfo.getDeviceSoftVersion()
            );
        } else {
            if (!isViewInvalid()) {
                ThreadUtils.runOnUiThread(this::hideNewVersion);
            }
        }
    }

    private void hideNewVersion() {
        getView().setUpgradeVisible(false);
    }

    private void handleVersionXml(VersionCheckEntity versionCheckEntity) {
        if (versionCheckEntity == null) {
            return;
        }
        if (!isViewInvalid()) {
            ThreadUtils.runOnUiThread(() -> {
                showVersionCheckEntity(versionCheckEntity);
            });
        }
        if (versionCheckEntity.getComponent() != null) {
            String key = KeyUtils.hashPasswordWithSalt(getCurrentDeviceMac(),
                ConvertUtils2.compactMac(getCurrentDeviceMac()));
            // Written under the same hashed key that shouldRequestOtaServer reads, so the next
            // connection inside the seven-day window compares against this version.
            VersionUtils.updateHotaVersion(key, versionCheckEntity.getComponent().getVersion());
        }
    }

    private void saveVersionId(String currentMac, boolean isHaveNewVersion, long versionCode,
                               String name) {
        DBDataHelper.getDbDeviceInfoDaoManager()
            .updateVersionIdByMac(currentMac, isHaveNewVersion, versionCode, name);
    }

    //---------------检查NPS--------------------
    private Boolean isNpsSupported() {
        // False while config is null, so no survey runs before the config has loaded.
        if (config == null) {
            return false;
        }
        return config.isSupportNps();
    }

    /**
     * Skipped for two product configurations, for configs without NPS, and when the controller
     * cannot be resolved or reports it is not upgrading. The progress listener is set before
     * startUpgrade, so every result is routed through postNpsResult.
     */
    private void checkNpsSurvey(DeviceInfo2 deviceInfo) {
        if (ProductConfig2.getInstance().isAudioGenesisOrSmartAudio()) {
            return;
        }
        if (!isNpsSupported()) {
            LogUtils.i(TAG, "config not Support Nps");
            return;
        }
        UpgradeController upgradeController = FentaViaHelper.getService(UpgradeController.class,
            "/nps/service/NpsServiceApi");
        if (upgradeController == null) {
            return;
        }
        if (!upgradeController.isUpgrading()) {
            LogUtils.i(TAG, "nps country and language not Support Nps");
            return;
        }
        upgradeController.setProgressListener((result, msg) -> {
            postNpsResult(deviceInfo, result, msg);
        });
        upgradeController.startUpgrade(ContextUtils.getContext(), deviceInfo);
    }

    private void updateCardByTag(final String tag, int ability) {
        // Only the first item whose pre-get-state tag matches is updated, because the loop breaks
        // after it.
        for (CardItemBean item : cardItems) {
            if (TextUtils.equals(tag, item.getPreGetStateTag())) {
                boolean isSupported = ability == 1;
                postCardState(item, isSupported);
                break;
            }
        }
    }

    private void updateCardState(boolean isSupported, CardItemBean item) {
        // An unsupported card is hidden by tag. A supported card of type 2 is handed to showCard
        // as a whole item; any other supported card is shown by tag.
        if (!isSupported) {
            getView().showDeviceName(item.getTag(), false);
        } else if (item.getCardType() == 2) {
            getView().showCard(item);
        } else {
            getView().showDeviceName(item.getTag(), true);
        }
    }

    /**
     * Chooses whether processCardServices calls requestFeatureAbility or releaseResource on each
     * card service.
     */
    private enum CardServiceType {
        REQUEST_ABILITY, RELEASE_RESOURCE
    }
}
