package devicefeature;

import com.huawei.audiodevicekit.devicemanager.bean.FeatureAbilityBean;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureState;
import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;

import app.feature.FeatureAbilityListener;
import app.whitelist.MbbAbilityCache;
import featurecallback.FeatureStateCallback;

/**
 * The feature states of the devices (switches such as the voice assistant), over
 * {@link MbbAbilityCache}: queries and sets them on the device and tells the registered callbacks
 * of the answers. The several names of each operation are the ones the screens use.
 */
public final class DeviceFeatureManager {
    private static final DeviceFeatureManager INSTANCE = new DeviceFeatureManager();

    private DeviceFeatureManager() {
    }

    public static DeviceFeatureManager getInstance() {
        return INSTANCE;
    }

    /**
     * Registers the callback under the tag; a tag already registered keeps its first callback.
     */
    public void addCallback(String tag, FeatureStateCallback callback) {
        if (callback == null) {
            return;
        }
        MbbAbilityCache.getInstance().registerAbilityStateListener(tag, new FeatureAbilityListener() {
            @Override
            public void onFeatureAbilityUpdated(FeatureAbilityBean featureAbilityBean) {
                callback.onFeatureAbilityChanged(featureAbilityBean);
            }

            @Override
            public void onFeatureStateChanged(FeatureState featureState, String mac) {
                callback.onFeatureStateChanged(featureState, mac);
            }
        });
    }

    public void registerCallback(String tag, FeatureStateCallback callback) {
        addCallback(tag, callback);
    }

    public void registerFeatureListener(String tag, FeatureStateCallback callback) {
        addCallback(tag, callback);
    }

    public void addFeatureStateListener(String tag, FeatureStateCallback callback) {
        addCallback(tag, callback);
    }

    public void removeCallback(String tag) {
        MbbAbilityCache.getInstance().unregisterAbilityStateListener(tag);
    }

    public void unregisterCallback(String tag) {
        removeCallback(tag);
    }

    public void unregisterFeatureListener(String tag) {
        removeCallback(tag);
    }

    public void removeFeatureStateListener(String tag) {
        removeCallback(tag);
    }

    /**
     * Whether the device reported the feature.
     */
    public boolean isFeatureSupported(String mac, FeatureMbbState feature) {
        return MbbAbilityCache.getInstance().isFeatureSupported(mac, feature);
    }

    public boolean isSupportFeature(String mac, FeatureMbbState feature) {
        return isFeatureSupported(mac, feature);
    }

    /**
     * Asks the device for the state of the feature; the answer reaches the callbacks.
     */
    public void queryFeatureState(String mac, FeatureMbbState feature) {
        MbbAbilityCache.getInstance().sendSwitchState(mac, feature);
    }

    public void requestFeatureState(String mac, FeatureMbbState feature) {
        queryFeatureState(mac, feature);
    }

    /**
     * Sets the feature on the device to the state.
     */
    public void setFeatureState(String mac, FeatureMbbState feature, int state) {
        MbbAbilityCache.getInstance().setFeatureSwitch(mac, feature, state);
    }
}
