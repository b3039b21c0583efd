/*
 * Outbound EQ ability that checks whether a model supports an EQ type and reports EQ changes for a
 * device.
 */
package app.cynono.port;

import feature.ability.FeatureAbility;

/**
 * EQ 命令出口。
 */
public interface EqCommandPort extends FeatureAbility {

    boolean isEqSupported(String modelId, String eqType);

    void notifyEqChanged(String deviceAddress, String modelId, int eqType);
}
