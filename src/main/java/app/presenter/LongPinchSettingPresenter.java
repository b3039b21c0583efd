/*
 * Reads each earbud's long-pinch level and writes values back, sending only sides not already at
 * 6. queryLongPinchFunc asks the model, and onPinchStatus stores both levels, sets
 * hasLongPinchState and shows them in the view. The two write methods do nothing until that has
 * happened, then go through setLongPinchFunc. In every method here, setOff leads to the same
 * target value, 6.
 */
package app.presenter;

import app.mvp.base.BaseView;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EarSideResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ChannelSettingsB;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.bluetooth.repository.LongPinchRepository;
import app.bluetooth.repository.LongPinchSetting;
import app.mvp.base.BaseMvpPresenter;
import app.minedex.ScoreView;

/**
 * 长捏表面功能的presenter
 */
public class LongPinchSettingPresenter extends BaseMvpPresenter<ScoreView, LongPinchSetting>
        implements BaseView, LongPinchSetting.LongPinchCallback {
    /**
     * Levels from the last onPinchStatus; writes do not update them.
     */
    private int leftFunc;
    private int rightFunc;
    private boolean hasLongPinchState;

    /**
     * Both setOff branches test for 6. For example, leftFunc 6 and rightFunc 2 give
     * setLongPinchFunc(-1, rightFuncValue), and with both at 6 nothing is sent.
     */
    private void setLongPinchFunc(boolean setOff, int leftFuncValue, int rightFuncValue) {
        boolean shouldSetLeft = false;
        boolean shouldSetRight = false;
        if (setOff) {
            shouldSetLeft = leftFunc != 6;
            shouldSetRight = rightFunc != 6;
        } else {
            shouldSetLeft = leftFunc != 6;
            shouldSetRight = rightFunc != 6;
        }

        if (shouldSetLeft && shouldSetRight) {
            getModel().setLongPinchFunc(leftFuncValue, rightFuncValue);
        } else if (shouldSetRight) {
            getModel().setLongPinchFunc(-1, rightFuncValue);
        } else if (shouldSetLeft) {
            getModel().setLongPinchFunc(leftFuncValue, -1);
        } else {
            LogUtils.i("LongPinchSettingPresenter", "setLongPinchFunc invalidation");
        }
    }

    /**
     * Setting errors are only logged, with no retry and no view update.
     */
    @Override
    public void onPinchError(int errorCode) {
        LogUtils.e("LongPinchSettingPresenter", "onLongPinchFuncSettingFail errorCode = %s", String.valueOf(errorCode));
    }

    @Override
    public void onPinchResult(EarSideResult earSideResult) {
        LogUtils.i("LongPinchSettingPresenter", "onLongPinchFuncSettingSuccess result = %s", earSideResult.getResult());
    }

    /**
     * Passes this presenter as the callback for onPinchStatus, onPinchResult and onPinchError.
     */
    @Override
    public LongPinchSetting createModel() {
        return new LongPinchRepository(this);
    }

    /**
     * 恢复双耳长捏表面功能
     *
     * @param setOff 是否关闭
     */
    public void resumeBothEarLongPinchFunc(boolean setOff) {
        // Levels in 0..255 are written back as read, and others become 6. For example, leftFunc
        // 300 and rightFunc 4 give setLongPinchFunc(6, 4).
        if (isViewInvalid() || !hasLongPinchState) {
            return;
        }

        LogUtils.i("LongPinchSettingPresenter", "resumeBothEarLongPinchFunc");
        boolean isLeftValid = leftFunc >= 0 && leftFunc <= 255;
        boolean isRightValid = rightFunc >= 0 && rightFunc <= 255;
        int leftValue = leftFunc;
        int rightValue = rightFunc;
        if (setOff) {
            leftValue = !isLeftValid ? 6 : leftFunc;
            rightValue = !isRightValid ? 6 : rightFunc;
        } else {
            leftValue = !isLeftValid ? 6 : leftFunc;
            rightValue = !isRightValid ? 6 : rightFunc;
        }
        setLongPinchFunc(setOff, leftValue, rightValue);
    }

    /**
     * 设置双耳长捏表面功能状态
     *
     * @param setOff 是否关闭
     */
    public void setBothEarLongPinchFunc(boolean setOff) {
        // Always requests 6 on both sides, subject to the skip rule.
        if (isViewInvalid() || !hasLongPinchState) {
            return;
        }

        setLongPinchFunc(setOff, 6, 6);
    }

    /**
     * 查询长捏表面功能
     */
    public void queryLongPinchFunc() {
        if (isViewInvalid()) {
            return;
        }
        getModel().queryLongPinchFunc();
    }

    @Override
    public void onPinchStatus(ChannelSettingsB functionTable) {
        // With an invalid view the status is dropped, and hasLongPinchState stays false if no
        // earlier status was stored.
        if (isViewInvalid()) {
            return;
        }
        LogUtils.i("LongPinchSettingPresenter", "onLongPinchFuncQuerySuccess left = %s right = %s",
                functionTable.getLeftLevel(), functionTable.getRightLevel());
        hasLongPinchState = true;
        leftFunc = functionTable.getLeftLevel();
        rightFunc = functionTable.getRightLevel();
        getView().showScore(leftFunc, rightFunc);
    }
}
