/*
 * Declares a routed touch-setting service: a device is initialized with a result listener,
 * commands are sent by touch type, and gesture restoration, pinch-support checks and release are
 * offered.
 */
package app.touch.service;

import android.content.Context;

import feature.ability.FeatureAbility;

public interface TouchSettingService extends FeatureAbility {

    interface TouchSettingListener {
        /**
         * TripleClickRepository reads earPuds 0 as left and 1 as right. It receives one call per
         * side.
         */
        void onResult(String touchType, int earPuds, String currentState, int functionValue);
    }

    /**
     * The listener given here receives every later onResult for getTouchFunction calls.
     */
    void initDevice(String deviceId, TouchSettingListener extraCallback);

    void getTouchFunction(String touchType, String cmd, String executeTag, String successTag);

    void gestureRestoration(String successTag, String failureTag, Context context);

    void release();

    boolean isSupportPinch(Context context);

}
