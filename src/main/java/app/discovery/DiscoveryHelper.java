/*
 * Decides, for each Bluetooth device address, whether the discovery tab is supported, and passes
 * feature requests on to plugin card services. A valid request uses the config cached for its
 * address, or loads the config asynchronously and caches it. Dispatching then reports the support
 * flag to every registered state callback and forwards the address and product id to each card
 * item's router service. Ability changes re-run the support check for addresses that already have
 * a config. The constructor registers the ability listener, and releaseResource removes it and all
 * callbacks.
 */
package app.discovery;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.didi.drouter.annotation.Service;
import com.huawei.audiodevicekit.audiodetail.ui.view.DiscoveryFragment;
import com.huawei.audiodevicekit.devicemanager.bean.CardBlockBean;
import com.huawei.audiodevicekit.devicemanager.bean.CardItemBean;
import com.huawei.audiodevicekit.devicemanager.bean.ConfigBean;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import devicemanager.config.DeviceConfigLoader;
import device.ability.DeviceAbilityManager;
import feature.ability.FeatureAbility;
import router.FentaViaHelper;
import devicesettings.fragment.SettingsFragmentProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * discovery helper
 */
@Service(alias = "/devicedetails/service/DiscoveryApi", cache = 2, function = SettingsFragmentProvider.class)
public class DiscoveryHelper implements SettingsFragmentProvider {
    /**
     * State callbacks keyed by caller tag; registering the same tag again replaces the earlier
     * callback, and each stored callback receives every support notification.
     */
    private final Map<String, FeatureAbility.StateCallback> featureStateCallbacks = new HashMap<>();

    /**
     * Configs cached by device address. A null result from the loader is stored too, so later
     * requests for that address report unsupported without loading again.
     */
    private final Map<String, ConfigBean> configBeans = new HashMap<>();

    private final DeviceAbilityManager.AbilityListener deviceAbilityListener =
        new DeviceAbilityManager.AbilityListener() {
        @Override
        public void onAbilityChanged(String mac, String productId, int type) {
            // Ability changes are ignored for addresses whose config has not been loaded or was
            // loaded as null, because there is nothing to evaluate.
            if (!configBeans.containsKey(mac) || configBeans.get(mac) == null) {
                return;
            }
            ConfigBean configBean = configBeans.get(mac);
            updateFeatureStates(configBean, mac);
        }

        @Override
        public void onStateChanged(String mac, String productId, int type) {
        }
    };

    /**
     * Constructor
     */
    public DiscoveryHelper() {
        DeviceAbilityManager.getInstance().registerDeviceAbilityChange(deviceAbilityListener, "notify_all_type");
    }

    /**
     * Resolves the class by name and asks the router for the service at the path. Returns null
     * when the class is missing or the service is not a FeatureAbility.
     */
    private FeatureAbility loadService(String className, String path) {
        try {
            final Class<?> pluginClass = Class.forName(className);
            Object audioCard = FentaViaHelper.getService(pluginClass, path);
            if (audioCard instanceof FeatureAbility) {
                return ((FeatureAbility) audioCard);
            }
        } catch (ClassNotFoundException e) {
            LogUtils.e("DiscoveryApiHelper", "getServiceByName error");
        }
        return null;
    }

    private void onConfigBeanLoaded(String mac, String productId, ConfigBean configBean) {
        configBeans.put(mac, configBean);
        LogUtils.d("DiscoveryApiHelper", "get configbean pd:" + productId);
        dispatchCardItems(configBean, mac, productId);
    }

    /**
     * With no card blocks, only an unsupported notice is sent. Otherwise the support flag goes out
     * first, then each card item with a class name gets the request; items whose service cannot be
     * loaded are logged and skipped.
     */
    private void dispatchCardItems(final ConfigBean configBean, String mac, String productId) {
        if (configBean == null || configBean.getDiscoveryCardBlockItems() == null
            || configBean.getDiscoveryCardBlockItems().length == 0) {
            notifyCallbacks(mac, false);
            return;
        }
        updateFeatureStates(configBean, mac);
        for (CardBlockBean cardBlockBean : configBean.getDiscoveryCardBlockItems()) {
            for (CardItemBean cardItem : cardBlockBean.getItems()) {
                if (TextUtils.isEmpty(cardItem.getClassName())) {
                    continue;
                }
                FeatureAbility audioCard = loadService(cardItem.getClassName(), cardItem.getRouterPath());
                if (audioCard == null) {
                    LogUtils.e("DiscoveryApiHelper", "audioService is null, class: %s, path: %s",
                        cardItem.getClassName(), cardItem.getRouterPath());
                    continue;
                }
                Intent intent = new Intent();
                intent.putExtra("mac", mac).putExtra("productId", productId);
                audioCard.requestFeatureAbility(intent);
            }
        }
    }

    /**
     * Builds a fresh intent for each callback, carrying the address and the discovery_tab flag,
     * and passes the callback's own tag as the key. Null callbacks are skipped.
     */
    private void notifyCallbacks(String mac, boolean isSupport) {
        for (Map.Entry<String, FeatureAbility.StateCallback> callbackEntry
            : featureStateCallbacks.entrySet()) {
            String key = callbackEntry.getKey();
            FeatureAbility.StateCallback stateChangeCallback = callbackEntry.getValue();
            if (stateChangeCallback == null) {
                continue;
            }

            Intent intent = new Intent();
            intent.putExtra("mac", mac);
            intent.putExtra("discovery_tab", isSupport);
            LogUtils.d("DiscoveryApiHelper", "mac " + BluetoothUtils.convertMac(mac) + "isSupport=" + isSupport);
            stateChangeCallback.onStateChanged(key, intent);
        }
    }

    /**
     * Support is true as soon as any item in any block has an empty pre-state tag, or an ability
     * value of exactly 1 for its tag. For example, blocks [[tagA=0],[tagB=1]] give false for the
     * first block, then true at tagB, and the loops stop. With no blocks, or with no value equal
     * to 1, the result is false.
     */
    private void updateFeatureStates(final ConfigBean configBean, String mac) {
        boolean isSupport = false;
        CardBlockBean[] blockItems = configBean.getDiscoveryCardBlockItems();
        if (blockItems == null) {
            notifyCallbacks(mac, false);
            return;
        }
        for (CardBlockBean cardBlockItem : blockItems) {
            isSupport = false;
            for (CardItemBean cardItem : cardBlockItem.getItems()) {
                if (TextUtils.isEmpty(cardItem.getPreGetStateTag())) {
                    isSupport = true;
                    break;
                }
                if (DeviceAbilityManager.getInstance().
                    getAbility(mac, cardItem.getPreGetStateTag()) == 1) {
                    isSupport = true;
                } else {
                    isSupport = false;
                }
                if (isSupport) {
                    break;
                }
            }
            if (isSupport) {
                break;
            }
        }
        notifyCallbacks(mac, isSupport);
    }

    @Override
    public Fragment getSettingsFragment() {
        return new DiscoveryFragment();
    }

    @Override
    public void releaseResource(Intent intent) {
        // After this, ability changes stop arriving; a later request still dispatches but reaches
        // no state callback until new ones are registered.
        featureStateCallbacks.clear();
        DeviceAbilityManager.getInstance().unregisterDeviceAbilityChange(deviceAbilityListener);
    }

    @Override
    public void requestFeatureAbility(Intent intent) {
        String mac = intent.getStringExtra("mac");
        String productId = intent.getStringExtra("productId");
        // A request is dropped unless the address passes the Bluetooth check and the product id is
        // non-empty.
        if (!BluetoothUtils.checkMac(mac) || TextUtils.isEmpty(productId)) {
            LogUtils.w("DiscoveryApiHelper", "requestFeatureAbility mac or productId invalid");
            return;
        }
        // A cached address dispatches synchronously with its cached config, even if the product id
        // differs from the one it was loaded for; otherwise the config is loaded asynchronously by
        // product id.
        if (configBeans.containsKey(mac)) {
            dispatchCardItems(configBeans.get(mac), mac, productId);
        } else {
            DeviceConfigLoader.getInstance().loadConfigAsync(productId,
                configBean -> onConfigBeanLoaded(mac, productId, configBean));
        }
    }

    @Override
    public void setFeatureStateCallback(String tag, FeatureAbility.StateCallback callback) {
        featureStateCallbacks.put(tag, callback);
    }
}
