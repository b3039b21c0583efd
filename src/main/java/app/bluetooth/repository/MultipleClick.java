/*
 * Model contract for the multiple-click function: set left and right values, fetch the current
 * function, and report both outcomes through MultipleClickCallback.
 */
package app.bluetooth.repository;

import app.mvp.MvpModel;
import com.huawei.audiodevicekit.minedex.bean.MultipleClickFunction;

public interface MultipleClick extends MvpModel {
    void setMultipleClickFunction(int leftParam, int rightParam);

    void getMultipleClickFunction(boolean refreshIfNeeded);

    interface MultipleClickCallback {
        void onSetResult(boolean success);

        void onGetResult(boolean success, MultipleClickFunction function);
    }
}
