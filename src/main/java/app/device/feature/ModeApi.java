package app.device.feature;

import feature.ability.FeatureAbility;

/**
 * ModeApi
 */

public interface ModeApi extends FeatureAbility {
}
