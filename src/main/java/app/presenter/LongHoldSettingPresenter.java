/*
 * Reads each earbud's long-hold function and writes new values, sending only the sides that need
 * it. queryHoldFunc asks the model, and onHoldFuncQuerySuccess stores the left and right values,
 * sets hasHoldState and updates the view; failed queries are retried up to three times.
 * setBothEarHoldFunc and resumeBothEarHoldFunc do nothing until a query has succeeded. Both go
 * through setHoldFunc, which skips a side whose stored value already equals 3 when turning off or
 * 10 when turning on, and passes -1 for that side.
 */
package app.presenter;

import app.mvp.base.BaseView;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EarSideResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionTableC;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.bluetooth.repository.ConnectionView;
import app.bluetooth.repository.LongHoldRepository;
import app.mvp.base.BaseMvpPresenter;
import app.minedex.StepView;

/**
 * 长按功能的presenter
 *
 */
public class LongHoldSettingPresenter extends BaseMvpPresenter<StepView, ConnectionView>
        implements BaseView, ConnectionView.ConnectionCallback {
    /**
     * Values last read from the device; writes here never update them.
     */
    private int leftFunc;
    private int rightFunc;
    /**
     * Set only by a successful query with a valid view; the write methods do nothing while it is
     * false.
     */
    private boolean hasHoldState;
    /**
     * Never reset, so at most three retries are issued over this presenter's life.
     */
    private int queryRetryCount = 0;

    /**
     * The skip decision uses the stored values, not the arguments. For example, with setOff true,
     * leftFunc 3 and rightFunc 5, only the right side is sent, as setProtocolParams(-1,
     * rightFuncValue).
     */
    private void setHoldFunc(boolean setOff, int leftFuncValue, int rightFuncValue) {
        boolean shouldSetLeft = false;
        boolean shouldSetRight = false;
        if (setOff) {
            shouldSetLeft = leftFunc != 3;
            shouldSetRight = rightFunc != 3;
        } else {
            shouldSetLeft = leftFunc != 10;
            shouldSetRight = rightFunc != 10;
        }

        if (shouldSetLeft && shouldSetRight) {
            getModel().setProtocolParams(leftFuncValue, rightFuncValue);
        } else if (shouldSetRight) {
            getModel().setProtocolParams(-1, rightFuncValue);
        } else if (shouldSetLeft) {
            getModel().setProtocolParams(leftFuncValue, -1);
        } else {
            LogUtils.i("LongHoldSettingPresenter", "setHoldFunc invalidation");
        }
    }

    @Override
    public void onHoldFuncQueryFail(int errorCode) {
        LogUtils.e("LongHoldSettingPresenter", "onHoldFuncQueryFail errorCode = %s", String.valueOf(errorCode));
        // The view gets the error code on every failure, including those that trigger a retry;
        // from the fourth failure on, only the view update happens.
        if (queryRetryCount < 3) {
            queryRetryCount++;
            queryHoldFunc();
        }
        if (!isViewInvalid()) {
            getView().showStep(errorCode);
        }
    }

    @Override
    public void onHoldFuncSettingFail(int errorCode) {
        LogUtils.e("LongHoldSettingPresenter", "onHoldFuncSettingFail errorCode = %s", String.valueOf(errorCode));
    }

    @Override
    public void onHoldFuncQuerySuccess(KeyFunctionTableC keyFunctionTableC) {
        // With an invalid view the result is dropped, and hasHoldState stays as it was.
        if (!isViewInvalid()) {
            LogUtils.i("LongHoldSettingPresenter", "onHoldFuncQuerySuccess left = %s right = %s",
                    keyFunctionTableC.getLeftPosition(), keyFunctionTableC.getRightPosition());
            hasHoldState = true;
            leftFunc = keyFunctionTableC.getLeft();
            rightFunc = keyFunctionTableC.getRight();
            getView().updateCounter(leftFunc, rightFunc);
        }
    }

    @Override
    public void onHoldFuncSettingSuccess(EarSideResult earSideResult) {
        LogUtils.i("LongHoldSettingPresenter", "onHoldFuncSettingSuccess result = %s", earSideResult.getResult());
    }

    @Override
    public ConnectionView createModel() {
        return new LongHoldRepository(this);
    }

    /**
     * 恢复双耳长按功能
     *
     * @param setOff 是否关闭
     */
    public void resumeBothEarHoldFunc(boolean setOff) {
        // Values in 0..255 are written back as read; others become 3 when turning off or 10 when
        // turning on. Example: setOff false, leftFunc -1 and rightFunc 7 give
        // setProtocolParams(10, 7), since neither stored value is 10.
        if (isViewInvalid() || !hasHoldState) {
            return;
        }

        LogUtils.i("LongHoldSettingPresenter", "resumeBothEarHoldFunc");
        boolean isLeftValid = leftFunc >= 0 && leftFunc <= 255;
        boolean isRightValid = rightFunc >= 0 && rightFunc <= 255;
        int leftValue = leftFunc;
        int rightValue = rightFunc;
        if (setOff) {
            leftValue = !isLeftValid ? 3 : leftFunc;
            rightValue = !isRightValid ? 3 : rightFunc;
        } else {
            leftValue = !isLeftValid ? 10 : leftFunc;
            rightValue = !isRightValid ? 10 : rightFunc;
        }

        setHoldFunc(setOff, leftValue, rightValue);
    }

    /**
     * 设置双耳长按功能状态
     *
     * @param setOff 是否关闭
     */
    public void setBothEarHoldFunc(boolean setOff) {
        // Writes 3 to both sides to turn off and 10 to turn on, each subject to the skip rule in
        // setHoldFunc.
        if (isViewInvalid() || !hasHoldState) {
            return;
        }

        if (setOff) {
            setHoldFunc(true, 3, 3);
        } else {
            setHoldFunc(false, 10, 10);
        }
    }

    /**
     * 查询长按功能
     */
    public void queryHoldFunc() {
        // The result arrives through onHoldFuncQuerySuccess or onHoldFuncQueryFail.
        if (isViewInvalid()) {
            return;
        }
        getModel().queryProtocol();
    }
}
