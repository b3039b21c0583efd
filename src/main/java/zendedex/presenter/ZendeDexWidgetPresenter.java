/*
 * Drives a switch view that shows whether INDEPENDENT_SPATIAL_AUDIO is supported for a device, and
 * decides whether a widget is shown. Device config loads asynchronously into a copy, and
 * isZendeDexSupported and getConfigWidgetType read it with defaults of false and 1. A feature
 * listener registered under TAG rechecks support on each ability update, saves it under a per-mac
 * key and sets the switch; loadSupportState reads that saved value back. Feature state changes
 * update the switch range. registerFeatureListener must be paired with releaseFeatureListener.
 * updateWidgetVisibility looks up an api service lazily and lets its answer decide whether the
 * widget shows.
 */
package zendedex.presenter;

import app.mvp.base.BaseView;
import devicemanager.config.DeviceConfigLoader;
import app.feature.FeatureAbilityListener;
import app.zendedex.ZendeDexRoomStateProvider;
import app.zendedex.ZendeDexRoomStateReader;
import app.mvp.base.BaseMvpPresenter;
import router.FentaViaHelper;
import security.KeyUtils;
import storage.PreferenceStore;
import app.zendedex.ui.SwitchView;
import app.whitelist.MbbAbilityCache;

import com.huawei.audiodevicekit.devicemanager.bean.ConfigBean;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureAbilityBean;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureState;
import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;
import com.huawei.audiodevicekit.fentavia.core.zendedex.ZendeDexApiService;
import com.huawei.audiodevicekit.fentavia.core.zendedex.ZendeDexWidgetService;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import com.huawei.audiodevicekit.utils.ThreadUtils;

/**
 * ZendeDexWidgetPresenter
 */
public class ZendeDexWidgetPresenter extends BaseMvpPresenter<SwitchView, ZendeDexRoomStateProvider> implements
        BaseView, ZendeDexRoomStateProvider.Callback {
    private static final String TAG = "ZendeDexWidgetPresenter";

    /**
     * Null until onConfigLoaded runs, and the getters below use their defaults until then.
     */
    private ConfigBean config;
    private DeviceConfigLoader.ConfigCallback configListener = new DeviceConfigLoader.ConfigCallback() {
        @Override
        public void onConfigLoaded(ConfigBean configBean) {
            String bean = GsonUtils.objToJson(configBean);
            // The Gson round trip keeps a separate copy. Nothing is pushed to the view when the
            // config arrives.
            ZendeDexWidgetPresenter.this.config = GsonUtils.jsonToObj(bean, ConfigBean.class);
        }
    };

    /**
     * Looked up on first use in updateWidgetVisibility. It stays null when the lookup fails, and
     * the lookup is tried again on the next call.
     */
    private ZendeDexApiService zendeDexApiService;

    @Override
    public ZendeDexRoomStateProvider createModel() {
        return new ZendeDexRoomStateReader(this);
    }

    public void registerConfigListener() {
        DeviceConfigLoader.getInstance().loadConfigAsync(getCurrentDeviceProductId(), configListener);
    }

    public void registerFeatureListener(String mac) {
        // Registers the feature status listener.
        MbbAbilityCache.getInstance().registerAbilityStateListener(TAG, new FeatureAbilityListener() {
            @Override
            public void onFeatureAbilityUpdated(FeatureAbilityBean bean) {
                // Uses the mac passed to registerFeatureListener, since ability updates carry no
                // mac.
                checkIndhvsSupport(mac);
            }

            @Override
            public void onFeatureStateChanged(FeatureState feature, String mac) {
                dispatchFeatureState(feature);
            }
        });
    }

    private void checkIndhvsSupport(String mac) {
        boolean isSupport = MbbAbilityCache.getInstance().isFeatureSupported(mac, FeatureMbbState.INDEPENDENT_SPATIAL_AUDIO);
        LogUtils.i("ZendeDexWidgetPresenter", "[%s] isSupport INDHVS: %s", BluetoothUtils.convertMac(mac), isSupport);
        // Support is read on the callback thread; saving it and updating the switch happen on the
        // main thread.
        ThreadUtils.runOnMainThread(() -> persistAndShowSupport(mac, isSupport));
    }

    private void persistAndShowSupport(String mac, boolean isSupport) {
        // When the view is gone the result is not saved either, so loadSupportState keeps
        // returning the previous value.
        if (isViewInvalid()) {
            return;
        }
        // The key is KeyUtils.hashPassword applied to mac plus a fixed suffix, the same key that
        // loadSupportState builds.
        PreferenceStore.getInstance().putBoolean(KeyUtils.hashPassword(mac + "key_is_support_indhvs"), isSupport);
        getView().setSwitchOn(isSupport);
    }

    public void loadSupportState(String mac) {
        // Read before the view check, so the store is queried even when the result is then
        // discarded.
        boolean isSupport = PreferenceStore.getInstance().getBoolean(KeyUtils.hashPassword(mac + "key_is_support_indhvs"));
        if (isViewInvalid()) {
            return;
        }
        getView().setSwitchOn(isSupport);
    }

    private void dispatchFeatureState(FeatureState feature) {
        if (feature == null) {
            return;
        }

        // Null features are dropped before posting, and the rest are handled on the main thread.
        ThreadUtils.runOnMainThread(() -> handleZendeDexFeature(feature));
    }

    private void handleZendeDexFeature(FeatureState feature) {
        if (feature.getFeatureKey() != FeatureMbbState.INDEPENDENT_SPATIAL_AUDIO) {
            return;
        }

        LogUtils.v(TAG, "featureKey:%s", feature.getFeatureKey().name());
        if (isViewInvalid()) {
            return;
        }
        // Passes the feature's state and function-one value to the switch unchanged.
        getView().updateSwitchRange(feature.getState(), feature.getFunctionOne());
    }

    public void releaseFeatureListener() {
        // Unregisters the feature status listener.
        MbbAbilityCache.getInstance().unregisterAbilityStateListener(TAG);
    }

    /**
     * Whether the spatial audio feature is supported.
     *
     * @return true is supported,otherwise false
     */
    public boolean isZendeDexSupported() {
        if (config != null && config.getZendeDex() != null) {
            return config.getZendeDex().isSupportZendeDex();
        }
        return false;
    }

    /**
     * Obtain the entry type.
     *
     * @return The widget type.
     */
    public int  getConfigWidgetType() {
        if (config != null && config.getZendeDex() != null) {
            return config.getZendeDex().getWidgetType();
        }
        return 1;
    }

    /**
     * Shows or hides the spatial audio widget.
     *
     * @param settingsSwitch Switch,true is open,otherwise false
     * @param widgetService widget service
     * @param indHvsSwitch value passed on when the widget is shown
     * @param address the address
     */
    public void updateWidgetVisibility(boolean settingsSwitch, ZendeDexWidgetService widgetService,
                                       boolean indHvsSwitch, String address) {
        // Without a widget service the call does nothing, not even a hide.
        if (widgetService == null) {
            return;
        }
        if (settingsSwitch) {
            if (zendeDexApiService == null) {
                zendeDexApiService = FentaViaHelper.getService(ZendeDexApiService.class,
                        "/spatialaudioapi/service/ZendeDexApi");
            }
            // When no api service can be found, the widget is shown at once with indHvsSwitch and
            // no query is made.
            if (zendeDexApiService == null) {
                widgetService.showWidget(indHvsSwitch);
            } else {
                // Asynchronous: the widget is shown or hidden only once the service answers for
                // this address.
                zendeDexApiService.getLaboratoryZendeDexSwitch(address,
                        data -> applyWidgetVisibility(widgetService, indHvsSwitch, data));
            }
        } else {
            // With the settings switch off, the widget is hidden without querying the service.
            widgetService.hideWidget();
        }
    }

    private static void applyWidgetVisibility(ZendeDexWidgetService widgetService,
                                              boolean indHvsSwitch, boolean data) {
        // A true answer shows the widget with indHvsSwitch, and a false one hides it.
        if (data) {
            widgetService.showWidget(indHvsSwitch);
        } else {
            widgetService.hideWidget();
        }
    }

    public int getZendeDexRoomState() {
        // Delegates to the ZendeDexRoomStateReader model created in createModel.
        return getModel().getZendeDexRoomState();
    }
}
