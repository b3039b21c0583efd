/*
 * Declares a feature ability that queries or sets a remote function by MAC address and reports
 * through a ResultListener.
 */
package app.settings.callback;

import feature.ability.FeatureAbility;

public interface RemoteSettingView extends FeatureAbility {

    /**
     * Declares no methods, so implementations decide how results are delivered.
     */
    interface ResultListener{

    }

    void queryFunction(String macAddress, ResultListener resultListener);

    void setFunction(String macAddress, boolean open, ResultListener resultListener);

}
