package featurecallback;

import com.huawei.audiodevicekit.devicemanager.bean.FeatureAbilityBean;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureState;

/**
 * Told when a feature state or the feature abilities of a device change.
 */
public interface FeatureStateCallback {
    /**
     * A feature state of the device with the MAC changed.
     */
    void onFeatureStateChanged(FeatureState featureState, String mac);

    /**
     * The feature abilities of the device changed; ignored unless overridden.
     */
    default void onFeatureAbilityChanged(FeatureAbilityBean abilityBean) {
    }
}
