/*
 * Marker interface: a FeatureAbility subtype declaring no members of its own.
 */
package app.sydato;

import feature.ability.FeatureAbility;

public interface BaseDeviceSession extends FeatureAbility {
}
