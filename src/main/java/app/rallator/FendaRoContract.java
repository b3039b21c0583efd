package app.rallator;

import feature.ability.FeatureAbility;

public interface FendaRoContract extends FeatureAbility {

    /**
     * Result of a state query; isLeft is a String, and both callbacks also carry the switch state.
     */
    interface StateListener {
        /**
         * success listener
         *
         * @param isLeft is left
         * @param enable Switch status
         */
        void onSuccess(String isLeft, boolean enable);

        /**
         * failure listener
         *
         * @param isLeft is left
         * @param enable Switch status
         */
        void onFailure(String isLeft, boolean enable);
    }

    /**
     * Completion for setFendaRoState, reporting the device and a boolean result.
     */
    interface Callback {
        /**
         * listener
         *
         * @param currentDevice current device
         * @param result        boolean
         */
        void onResult(String currentDevice, boolean result);
    }

    /**
     * 获取语音音量调整状态
     */
    void getFendaRoState(String currentDevice, StateListener stateListener);

    /**
     * 设置语音音量调整状态
     */
    void setFendaRoState(String currentDevice, boolean enableOrNot, Callback callback);
}
