/*
 * Declares the double-click model: one method sets each side's gesture, one method queries it, and
 * the nested callback receives both outcomes.
 */
package app.bluetooth.repository;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionTableA;

import app.mvp.MvpModel;

public interface DoubleClickView extends MvpModel {

    interface DoubleClickCallback {
        void onGetDoubleClick(boolean success, KeyFunctionTableA result);

        void onSetDoubleClick(boolean success);
    }

    /**
     * In DoubleClickRepository a side counts as set only when its value is greater than -1.
     */
    void setDoubleClickFunction(int leftGestureType, int rightGestureType);

    void getDoubleClickFunction(boolean isSupportFourTouch);

}
