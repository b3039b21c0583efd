package app.device.feature;

import feature.ability.FeatureAbility;

/**
 * EqualizerApi.
 */

public interface EqualizerApi extends FeatureAbility {
    /**
     * getPresetIndex.
     *
     * @param presetId preset id
     * @return int
     */
    public int getPresetIndex(int presetId);

    /**
     * StateListener.
     */
    interface StateListener {
        /**
         * onSwitched.
         *
         * @param isOn is switch.
         */
        void onSwitched(boolean isOn);

        /**
         * onStateChanged.
         *
         * @param isOn first state.
         * @param isOn2 second state.
         */
        void onStateChanged(boolean isOn, boolean isOn2);
    }
}
