/*
 * Contract that registers a mode listener per device id and requests mode switches.
 */
package app.sydato;

import app.protocol2.ModeListener;
import feature.ability.FeatureAbility;

public interface DeviceStatusSession extends FeatureAbility {
    void setModeListener(String deviceId, ModeListener modeListener);

    void switchMode(String devicdId);
}
