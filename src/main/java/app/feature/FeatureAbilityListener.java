/*
 * Callback contract for feature ability and state changes. Implementers must handle updates and
 * state changes, while the changed-ability callback defaults to doing nothing.
 */
package app.feature;

import com.huawei.audiodevicekit.devicemanager.bean.FeatureAbilityBean;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureState;

public interface FeatureAbilityListener {
    default void onFeatureAbilityChanged(FeatureAbilityBean featureAbilityBean, String str) {
    }

    void onFeatureAbilityUpdated(FeatureAbilityBean featureAbilityBean);

    void onFeatureStateChanged(FeatureState featureState, String str);
}
