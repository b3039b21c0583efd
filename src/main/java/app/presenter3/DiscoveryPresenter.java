/*
 * Shows a device's feature cards and keeps them in step with its connection and ability state.
 * retry loads the product's card config for a new mac; the config callback keeps it, picks out the
 * pending items and passes the config to the view. refresh follows mac switches, adds a device
 * state listener and works out the connection state, which re-registers feature state callbacks
 * and enables or disables the view. Ability notifications and card rebuilds set each item's
 * visibility on the UI thread. Most methods read the config through getCardBlocks, so it must be
 * loaded before refresh and connection updates run.
 */
package app.presenter3;

import android.content.Intent;
import android.text.TextUtils;

import com.huawei.audiodevicekit.brabevia.constant.DeviceState;
import com.huawei.audiodevicekit.devicemanager.bean.CardBlockBean;
import com.huawei.audiodevicekit.devicemanager.bean.CardItemBean;
import com.huawei.audiodevicekit.devicemanager.bean.ConfigBean;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureAbilityBean;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureState;
import com.huawei.audiodevicekit.fentavia.core.jaldenia.JaldeNiaService;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.WhitelistManager;

import app.bluetooth.control.BluetoothDeviceManager;
import app.devicecard.CardBlockView;
import app.devicecard.CardItemView;
import app.feature.FeatureAbilityListener;
import app.mvp.base.BaseMvpPresenter;
import app.whitelist.MbbAbilityCache;

import devicedetail.ModelContract;
import devicedetail.ModelPresenter;

import devicemanager.config.DeviceConfigLoader;

import device.ability.DeviceAbilityManager;

import feature.ability.FeatureAbility;

import router.FentaViaHelper;

import com.huawei.audiodevicekit.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryPresenter extends BaseMvpPresenter<CardItemView, ModelContract>
        implements CardBlockView, ModelContract.ModelView, DeviceAbilityManager.AbilityListener {
    private static final String TAG = "DiscoveryPresenter";
    /**
     * Holds the last computed connection state. refresh, updateConnectState and
     * onDeviceStateChanged all write it.
     */
    private boolean isConnected = false;
    /**
     * Mac the cards were last built for. refresh compares it with the current mac to detect a
     * device switch.
     */
    private String lastMac;
    /**
     * Mac whose config load is in flight, so retry does not start a second load for it. It is
     * reset to "" by the first refresh, by a mac change, and by a callback that finds the view
     * invalid.
     */
    private String processingMac;
    private ConfigBean config;
    /**
     * Pending items from the loader for the current config. Ability lookups, visibility rebuilds
     * and feature ability requests only look at these items, not at every card.
     */
    private List<CardItemBean> cardItems = new ArrayList<>();
    /**
     * Called by the loader with the result of loadConfigAsync started in retry.
     */
    private DeviceConfigLoader.ConfigCallback configCallback = new DeviceConfigLoader.ConfigCallback() {
        @Override
        public void onConfigLoaded(ConfigBean configBean) {
            // Everything below reads the config through getCardBlocks, so a null configBean fails
            // at the first call. When isViewInvalid() is true the config is not shown and only
            // processingMac is cleared, which lets retry load the same mac again.
            config = configBean;
            CardBlockBean[] blocks = getCardBlocks();
            if (blocks != null) {
                registerJaldeNiaIfNeeded(blocks);
                cardItems = DeviceConfigLoader.getInstance().getPendingItems(getCardBlocks());
            }
            if (!isViewInvalid()) {
                ThreadUtils.runOnUiThread(() -> getView().showConfig(config));
            } else {
                processingMac = "";
            }
        }
    };

    public DiscoveryPresenter() {
        // Registers for every ability type. showCards is the only place that removes this
        // registration.
        DeviceAbilityManager.getInstance().registerDeviceAbilityChange(this, "notify_all_type");
    }

    /**
     * getCardBlocks
     */
    @Override
    public CardBlockBean[] getCardBlocks() {
        // Fails with a NullPointerException until a config has been loaded, so every caller
        // depends on retry's load having finished.
        return config.getDiscoveryCardBlockItems();
    }

    /**
     * showCards
     */
    @Override
    public void showCards() {
        // Releases the smart record listener, the device state listener that refresh adds for the
        // current mac, the ability registration from the constructor and the TAG listener added in
        // hideCards.
        unregisterJaldeNiaListener();
        BluetoothDeviceManager.getInstance().removeDeviceListener(getCurrentDeviceMac(), TAG);
        DeviceAbilityManager.getInstance().unregisterDeviceAbilityChange(this);
        MbbAbilityCache.getInstance().unregisterAbilityStateListener(TAG);
    }

    /**
     * hideCards
     */
    @Override
    public void hideCards() {
        // Each ability update from the cache makes every pending item ask its feature service for
        // fresh abilities. The state-change callback is left empty.
        MbbAbilityCache.getInstance()
                .registerAbilityStateListener(TAG, new FeatureAbilityListener() {
                    @Override
                    public void onFeatureStateChanged(FeatureState state, String value) {
                    }

                    @Override
                    public void onFeatureAbilityUpdated(FeatureAbilityBean ability) {
                        requestFeatureAbilities();
                    }
                });
    }

    /**
     * Resolves the smart-record service by router path and registers the current mac with it. The
     * step is skipped quietly when no service is routed.
     */
    private void registerJaldeNiaListener() {
        JaldeNiaService service = FentaViaHelper.getService(JaldeNiaService.class,
                "/jaldenia/service/JaldeNiaServiceApi");
        if (service == null) {
            return;
        }
        service.registerListener(getCurrentDeviceMac());
    }

    //检查设备是否已经连接好
    private boolean checkDeviceReady() {
        BluetoothDeviceManager manager = BluetoothDeviceManager.getInstance();
        int hfpConnectState = manager.getHfpConnectState(getCurrentDeviceMac());
        int a2dpConnectState = manager.getA2dpConnectState(getCurrentDeviceMac());
        // Either the HFP or the A2DP state must be something other than 0 or -1, and SPP must be
        // exactly 3. For example, HFP 2, A2DP 0 and SPP 3 gives true; HFP -1, A2DP 0 and SPP 3
        // gives false.
        return ((hfpConnectState != 0 && hfpConnectState != -1) || (a2dpConnectState != 0 && a2dpConnectState != -1))
                && manager.getSppConnectState(getCurrentDeviceMac()) == 3;
    }

    /**
     * isConnected
     */
    @Override
    public boolean isConnected() {
        return isConnected;
    }

    /**
     * refresh
     */
    @Override
    public void refresh() {
        // A non-empty lastMac that differs from the current mac means the device switched, so its
        // device state listener is removed and the switch is handled on the UI thread. The first
        // refresh records the mac and rebuilds the cards on the calling thread.
        if (!TextUtils.isEmpty(lastMac) && !TextUtils.equals(lastMac, getCurrentDeviceMac())) {
            BluetoothDeviceManager.getInstance().removeDeviceListener(lastMac, TAG);
            // Posted to the UI thread because handleMacChanged touches the view. lastMac is only
            // updated inside it, after the message is shown.
            ThreadUtils.runOnUiThread(this::handleMacChanged);
        } else if (TextUtils.isEmpty(lastMac)) {
            lastMac = getCurrentDeviceMac();
            processingMac = "";
            refreshCardItems();
        }
        // Runs on every refresh, including a refresh for the same mac, and always keys the
        // listener by TAG.
        BluetoothDeviceManager.getInstance()
                .addDeviceListener(getCurrentDeviceMac(), TAG, state -> onDeviceStateChanged(state));
        // Polls the profile states directly instead of waiting for the first listener event.
        isConnected = checkDeviceReady();
        updateConnectState(isConnected);
    }

    /**
     * retry
     */
    @Override
    public void retry() {
        // Checked in order: an invalid mac, the mac the cards already show, and a mac whose load
        // is already running. Each of these ends retry without loading.
        if (!BluetoothUtils.checkMac(getCurrentDeviceMac())) {
            LogUtils.w(TAG, "current mac is invalid");
            return;
        }
        if (TextUtils.equals(lastMac, getCurrentDeviceMac())) {
            LogUtils.w(TAG, "mac not change");
            return;
        }
        if (TextUtils.equals(processingMac, getCurrentDeviceMac())) {
            LogUtils.w(TAG, "mac is processing");
            return;
        }
        // Set before the async load starts, so a retry made while the load is running hits the
        // processing check.
        processingMac = getCurrentDeviceMac();
        LogUtils.i(TAG, "mMac = %s", BluetoothUtils.convertMac(processingMac));
        DeviceConfigLoader.getInstance().loadConfigAsync(getCurrentDeviceProductId(), configCallback);
    }

    private void registerJaldeNiaIfNeeded(CardBlockBean[] cardBlocks) {
        // The listener is only registered when some block carries the "smart_record" tag.
        if (DeviceConfigLoader.getInstance().hasCardTag(cardBlocks, "smart_record")) {
            registerJaldeNiaListener();
        }
    }

    /**
     * createModel
     */
    @Override
    public ModelContract createModel() {
        return new ModelPresenter(this);
    }

    private void requestFeatureAbilities() {
        // Items with no class name have no feature service and are skipped. Each remaining item
        // gets an intent that identifies the current device.
        for (CardItemBean item : cardItems) {
            if (TextUtils.isEmpty(item.getClassName())) {
                continue;
            }
            FeatureAbility audioService = getAudioService(item.getClassName(), item.getRouterPath());
            if (audioService == null) {
                LogUtils.e(TAG, "audioService is null");
                continue;
            }
            Intent intent = new Intent();
            intent.putExtra("mac", getCurrentDeviceMac())
                    .putExtra("productId", getCurrentDeviceProductId())
                    .putExtra("modelId", getCurrentDeviceModelId())
                    .putExtra("subModelId", getCurrentDeviceSubModelId());
            audioService.requestFeatureAbility(intent);
        }
    }

    /**
     * Mirrors registerJaldeNiaListener and uses the same router path and current mac.
     */
    private void unregisterJaldeNiaListener() {
        JaldeNiaService service = FentaViaHelper.getService(JaldeNiaService.class,
                "/jaldenia/service/JaldeNiaServiceApi");
        if (service == null) {
            return;
        }
        service.unregisterListener(getCurrentDeviceMac());
    }

    private void updateCardItem(CardItemBean cardItemBean, boolean isShow) {
        // For type-2 cards, true updates the card and false calls onCardClick instead.
        if (isShow) {
            getView().updateCard(cardItemBean);
        } else {
            getView().onCardClick(cardItemBean);
        }
    }

    /**
     * Loads the class by name and asks the router for a service of it. The result is null when the
     * class is missing or the service is not a FeatureAbility.
     */
    private FeatureAbility getAudioService(String className, String routerPath) {
        try {
            Object service = FentaViaHelper.getService(Class.forName(className), routerPath);
            return service instanceof FeatureAbility ? (FeatureAbility) service : null;
        } catch (ClassNotFoundException e) {
            LogUtils.e(TAG, "getServiceByName error");
            return null;
        }
    }

    @Override
    public void detachView(CardItemView view) {
        super.detachView(view);
    }

    private void updateItemVisible(CardItemBean item, boolean isShow) {
        LogUtils.i(TAG, "item.getTag(): %s, isShow: %s", item.getTag(), isShow);
        // While isViewInvalid() is true the update is dropped, not queued.
        if (!isViewInvalid()) {
            ThreadUtils.runOnUiThread(() -> {
                // Card type 2 goes through updateCardItem. Every other type is shown as a switch
                // set by tag.
                if (item.getCardType() == 2) {
                    updateCardItem(item, isShow);
                } else {
                    getView().setSwitch(item.getTag(), isShow);
                }
            });
        }
    }

    @Override
    public void onAbilityChanged(String mac, String capabilityTag, int ability) {
        LogUtils.d(TAG, "  tag:" + capabilityTag + "  state:" + ability);
        // Notifications for other devices are ignored, and an ability value of 0 is ignored too.
        if (!TextUtils.equals(mac, getCurrentDeviceMac())) {
            return;
        }
        if (ability != 0) {
            // Any value other than 0 goes through. 1 shows the item and every other value hides
            // it, so 2 hides it.
            updateItemByStateTag(capabilityTag, ability);
        }
    }

    @Override
    public void onStateChanged(String mac, String capabilityTag, int ability) {
    }

    private void updateItemByStateTag(String tag, int value) {
        for (CardItemBean item : cardItems) {
            // Only the first item whose pre-get state tag matches is updated, because of the
            // break.
            if (TextUtils.equals(tag, item.getPreGetStateTag())) {
                updateItemVisible(item, value == 1);
                break;
            }
        }
    }

    private void notifyFeatureState(String tag, Intent data) {
        getView().openIntent(tag, data);
    }

    /**
     * Feature services call this with a tag and result data, and the view is asked to open it on
     * the UI thread.
     */
    private void onFeatureStateCallback(String tag, Intent data) {
        LogUtils.e(TAG, "onFeatureStateCallback, tag = %s", tag);
        ThreadUtils.runOnUiThread(() -> notifyFeatureState(tag, data));
    }

    private void notifyConnectState(boolean isConnect) {
        getView().setEnabled(isConnect);
    }

    private void updateConnectState(boolean isConnect) {
        LogUtils.i(TAG, "isConnect = %s", isConnect);
        isConnected = isConnect;
        // Runs on every connection change, whether connected or not, so each feature service gets
        // its callback set again.
        registerFeatureStateCallbacks();
        if (!isViewInvalid()) {
            ThreadUtils.runOnUiThread(() -> notifyConnectState(isConnect));
        }
    }

    private void onDeviceStateChanged(DeviceState deviceState) {
        // Every state except CONNECTED counts as disconnected.
        isConnected = (deviceState == DeviceState.CONNECTED);
        updateConnectState(deviceState == DeviceState.CONNECTED);
    }

    private void registerFeatureStateCallbacks() {
        CardBlockBean[] cardBlocks = getCardBlocks();
        // Walks every item in every block, not only the pending items in cardItems.
        for (CardBlockBean card : cardBlocks) {
            for (CardItemBean item : card.getItems()) {
                if (TextUtils.isEmpty(item.getClassName())) {
                    continue;
                }
                FeatureAbility audioService = getAudioService(item.getClassName(), item.getRouterPath());
                if (audioService == null) {
                    LogUtils.e(TAG, "audioService is null, tag = %s", item.getTag());
                    continue;
                }
                audioService.setFeatureStateCallback(item.getTag(), this::onFeatureStateCallback);
            }
        }
    }

    private void refreshCardItems() {
        CardBlockBean[] cardBlocks = getCardBlocks();
        for (CardBlockBean card : cardBlocks) {
            for (CardItemBean item : card.getItems()) {
                // Whitelisted tags keep their current state and are never touched here.
                if (WhitelistManager.getInstance().isInWhitelist(item.getTag())) {
                    continue;
                }
                boolean isShow;
                // Relies on CardItemBean equality. An item that is not pending follows its default
                // state, where 0 means shown. A pending item is shown only when the stored ability
                // for its pre-get state tag is exactly 1.
                if (!cardItems.contains(item)) {
                    isShow = item.getDefaultState() == 0;
                } else {
                    LogUtils.d(TAG, "item.getPreGetStateTag(): %s", item.getPreGetStateTag());
                    int abilityState = DeviceAbilityManager.getInstance().getAbility(getCurrentDeviceMac(), item.getPreGetStateTag());
                    LogUtils.d(TAG, "ability: %s", abilityState + "");
                    if (abilityState == 1) {
                        isShow = true;
                    } else {
                        isShow = false;
                    }
                }
                updateItemVisible(item, isShow);
            }
        }
    }

    private void handleMacChanged() {
        // The old mac is shown before lastMac is overwritten. Reversing these two lines would show
        // the new mac instead.
        getView().showMessage(lastMac);
        lastMac = getCurrentDeviceMac();
        processingMac = "";
        // Rebuilds visibility for the new device with the current cardItems list.
        refreshCardItems();
    }
}
