/*
 * Marks the CallaLia feature API as a FeatureAbility that defines no methods of its own.
 */
package callalia.api;

import feature.ability.FeatureAbility;

public interface CallaLiaApi extends FeatureAbility {
}
