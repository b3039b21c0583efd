/*
 * Feature ability that decides whether a device matches, given its name and product id.
 */
package app.compat;

import feature.ability.FeatureAbility;

public interface DeviceMatcher extends FeatureAbility {

    /**
     * matches device name
     */
    boolean matchesDevice(String deviceName, String productId);
}
