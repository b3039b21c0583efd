/*
 * Adds no members to FeatureAbility; it serves only as a type.
 */
package com.huawei.audiodevicekit.fentavia.core.solvoria;

import feature.ability.FeatureAbility;

public interface SolvoRiaService extends FeatureAbility {
}
