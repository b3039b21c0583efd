/*
 * Feature ability that can be given a method-less StateListener and then started.
 */
package app.featurecontrol;

import feature.ability.FeatureAbility;

public interface FeatureController extends FeatureAbility {

    public interface StateListener {

    }

    void setListener(StateListener stateListener);

    void start();
}
