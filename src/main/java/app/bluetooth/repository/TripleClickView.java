/*
 * Declares the triple-click model: one method sets each side, one method queries both, and a
 * single callback reports success with the table or failure.
 */
package app.bluetooth.repository;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionTableB;

import app.mvp.MvpModel;

public interface TripleClickView extends MvpModel {
    interface TripleClickCallback {
        /**
         * TripleClickRepository passes null as the result when it reports failure.
         */
        void onTripleClickResult(boolean success, KeyFunctionTableB result);
    }

    void setTripleClickFunction(int leftGestureType, int rightGestureType);

    void getTripleClickFunction();


}
