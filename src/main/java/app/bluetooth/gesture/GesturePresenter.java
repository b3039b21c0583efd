/*
 * Sits between the gesture view and a GestureRemoteSource model: calls from the view go to the
 * model, and the model's results return through the ResultCallback methods here and then on to the
 * view. Every forwarding method first checks isViewInvalid(), so once the view is gone, requests
 * are dropped without reaching the device and late results are discarded. The four code methods
 * are pure lookups from a type number to a fixed string and touch no state.
 */
package app.bluetooth.gesture;

import mvp.presenter.BasePresenter;

import app.mvp.base.BaseMvpPresenter;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.AncControlInfo;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionTableA;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionTableC;

public class GesturePresenter extends BaseMvpPresenter<GestureListener, GestureController>
    implements BasePresenter, GestureController.ResultCallback {
    @Override
    public GestureController createModel() {
        // Passing this presenter as the callback is what routes the model's set results back into
        // onLongPressSet and the other callback methods below.
        return new GestureRemoteSource(this);
    }

    /**
     * 根据类型返回编码
     *
     * @param isTwoSide 为 true 时返回第一组编码
     * @param slideType 类型
     * @return 编码
     */
    public String longPressCode(boolean isTwoSide, int slideType) {
        // Only types 0, 1, 2 and 7 have their own pair; any other value, for example 3 or -1,
        // falls to the default pair. With isTwoSide true, type 1 returns "06101001"; with false it
        // returns "06101101".
        switch (slideType) {
            case 0:
                return isTwoSide ? "06101000" : "06101100";
            case 1:
                return isTwoSide ? "06101001" : "06101101";
            case 2:
                return isTwoSide ? "06101002" : "06101102";
            case 7:
                return isTwoSide ? "06101007" : "06101107";
            default:
                return isTwoSide ? "06101255" : "06101355";
        }
    }

    /**
     * 根据类型返回编码
     *
     * @param isTwoSide 为 true 时返回第一组编码
     * @param slideType 类型
     * @return 编码
     */
    public String twoSideCode(boolean isTwoSide, int slideType) {
        // Same case layout as longPressCode with a separate table of strings; type 7 with
        // isTwoSide false returns "06201107", and unmatched types use the default pair.
        switch (slideType) {
            case 0:
                return isTwoSide ? "06201000" : "06201100";
            case 1:
                return isTwoSide ? "06201001" : "06201101";
            case 2:
                return isTwoSide ? "06201002" : "06201102";
            case 7:
                return isTwoSide ? "06201007" : "06201107";
            default:
                return isTwoSide ? "06201255" : "06201355";
        }
    }

    /**
     * 根据类型返回编码
     *
     * @param isTwoSide 为 true 时返回第一组编码
     * @param slideType 类型
     * @return 编码
     */
    public String longPressSetCode(boolean isTwoSide, int slideType) {
        // The recognised types here are 1 to 4, unlike the 0, 1, 2, 7 set of the two tables above,
        // so 0 and anything above 4 reach the default pair.
        switch (slideType) {
            case 1:
                return isTwoSide ? "06107007" : "06107107";
            case 2:
                return isTwoSide ? "06107011" : "06107111";
            case 3:
                return isTwoSide ? "06107006" : "06107106";
            case 4:
                return isTwoSide ? "06107009" : "06107109";
            default:
                return isTwoSide ? "06102255" : "06102355";
        }
    }

    /**
     * 根据类型返回编码
     *
     * @param isTwoSide 为 true 时返回第一组编码
     * @param slideType 类型
     * @return 编码
     */
    public String twoSideSetCode(boolean isTwoSide, int slideType) {
        // Mirrors longPressSetCode's cases 1 to 4 and its default with its own strings, so type 0
        // with isTwoSide true returns "06202255".
        switch (slideType) {
            case 1:
                return isTwoSide ? "06207007" : "06207107";
            case 2:
                return isTwoSide ? "06207011" : "06207111";
            case 3:
                return isTwoSide ? "06207006" : "06207106";
            case 4:
                return isTwoSide ? "06207009" : "06207109";
            default:
                return isTwoSide ? "06202255" : "06202355";
        }
    }

    /**
     * write success
     *
     * @param result result
     */
    @Override
    public void onWriteSucceeded(int result) {
        // Keeps a device reply that arrives late from reaching a view that is no longer valid.
        if (!isViewInvalid()) {
            getView().onWriteSucceeded(result);
        }
    }

    /**
     * write failed
     *
     * @param errorCode errorCode
     */
    @Override
    public void onWriteFailed(int errorCode) {
        if (!isViewInvalid()) {
            getView().onWriteFailed(errorCode);
        }
    }

    /**
     * The listener goes straight to the model, so its reply skips the view check; only the request
     * itself is gated.
     */
    public void queryLongPressMode(IRspListener<KeyFunctionTableC> iRspListener) {
        if (!isViewInvalid()) {
            getModel().queryLongPressMode(iRspListener);
        }
    }


    public void setLongPressType(int slideType) {
        if (!isViewInvalid()) {
            getModel().setLongPressType(slideType);
        }
    }

    public void queryDeviceInfo(IRspListener<AncControlInfo> iRspListener) {
        if (!isViewInvalid()) {
            getModel().queryDeviceInfo(iRspListener);
        }
    }

    /**
     * 设置长按的方法
     */
    public void setLongPressMethod(int value, int secondKey) {
        // Both values pass through in order; the model reports which of the two applied through
        // onLongPressSet.
        if (!isViewInvalid()) {
            getModel().setLongPressMethod(value, secondKey);
        }
    }

    /**
     * onLongPressSet
     *
     * @param name  name
     * @param value value
     */
    @Override
    public void onLongPressSet(int name, int value) {
        if (!isViewInvalid()) {
            getView().onLongPressSet(name, value);
        }
    }

    /**
     * onLongPressFailed
     *
     * @param errorCode errorCode
     */
    @Override
    public void onLongPressFailed(int errorCode) {
        if (!isViewInvalid()) {
            getView().onLongPressFailed(errorCode);
        }
    }

    /**
     * onTwoSideSet
     *
     * @param name  name
     * @param value value
     */
    @Override
    public void onTwoSideSet(int name, int value) {
        if (!isViewInvalid()) {
            getView().onTwoSideSet(name, value);
        }
    }

    /**
     * onTwoSideFailed
     *
     * @param errorCode errorCode
     */
    @Override
    public void onTwoSideFailed(int errorCode) {
        if (!isViewInvalid()) {
            getView().onTwoSideFailed(errorCode);
        }
    }

    public void queryTwoSideMode(IRspListener<KeyFunctionTableA> iRspListener) {
        if (!isViewInvalid()) {
            getModel().queryTwoSideMode(iRspListener);
        }
    }

    /**
     * 设置轻点两下的方法
     */
    public void setTwoSideMethod(int leftMethod, int rightMethod) {
        // A value of -1 for either side is passed on unchanged; the model turns it into leaving
        // that side unset.
        if (!isViewInvalid()) {
            getModel().setTwoSideMethod(leftMethod, rightMethod);
        }
    }
}
