/*
 * Declares the slide-gesture model: one method sets each side, one method queries both, and the
 * callback receives each outcome.
 */
package app.bluetooth.repository;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.VolumeFunctionStrings;

import app.mvp.MvpModel;

public interface SlideSettingView extends MvpModel {

    interface SlideSettingCallback {
        void onGetSlideFunction(boolean success, VolumeFunctionStrings result);

        void onSetSlideFunction(boolean success);
    }

    /**
     * SlideSettingRepository omits a side from the request when its value is -1.
     */
    void setSlideFunction(int leftGestureType, int rightGestureType);

    void getSlideFunction();
}
