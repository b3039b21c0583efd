/*
 * Reads the slide function of each earbud, keeps the first successful result and immediately
 * writes 0 to each side whose stored value is not 0. resumeSlideSetting queries the model, and a
 * failed query is retried up to three times. setSlideFunc writes the stored values back, and
 * clearSlideFunc writes 0 again. All writes pass through applySlideFunc, which sends -1 for a side
 * whose stored value is 0.
 */
package app.presenter;

import app.mvp.base.BaseView;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.VolumeFunctionStrings;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.bluetooth.repository.SlideSettingRepository;
import app.bluetooth.repository.SlideSettingView;
import app.mvp.base.BaseMvpPresenter;

/**
 * presenter for slide setting page
 */
public class SlideSettingPresenter extends BaseMvpPresenter<BaseView, SlideSettingView>
        implements BaseView, SlideSettingView.SlideSettingCallback {
    /**
     * Failed-query retry counter; it is never reset.
     */
    private int clickCount = 0;
    /**
     * First successful result; it is never cleared, so later reads are ignored.
     */
    private VolumeFunctionStrings slideFunction = null;

    /**
     * Needs slideFunction to be set, and every caller checks that first. For example, stored left
     * 0 and right 4 lead to setSlideFunction(-1, rightFuncValue).
     */
    private void applySlideFunc(int leftFuncValue, int rightFuncValue) {
        boolean shouldSetLeft = slideFunction.getLeft() != 0;
        boolean shouldSetRight = slideFunction.getRight() != 0;
        if (shouldSetLeft && shouldSetRight) {
            getModel().setSlideFunction(leftFuncValue, rightFuncValue);
        } else if (shouldSetLeft) {
            getModel().setSlideFunction(leftFuncValue, -1);
        } else if (shouldSetRight) {
            getModel().setSlideFunction(-1, rightFuncValue);
        } else {
            LogUtils.i("SlideSettingPresenter", "setHoldFunc invalidation");
        }
    }

    @Override
    public SlideSettingView createModel() {
        return new SlideSettingRepository(this);
    }

    /**
     * 查询滑动功能
     */
    public void resumeSlideSetting() {
        getModel().getSlideFunction();
    }

    /**
     * 设置滑动功能
     */
    public void setSlideFunc() {
        if (slideFunction != null) {
            // Stored values outside 0..255 are written as 0.
            boolean isLeftValid = slideFunction.getLeft() > -1 && slideFunction.getLeft() <= 255;
            boolean isRightValid = slideFunction.getRight() > -1 && slideFunction.getRight() <= 255;
            int changeLeftFuncValue = isLeftValid ? slideFunction.getLeft() : 0;
            int changeRightFuncValue = isRightValid ? slideFunction.getRight() : 0;
            applySlideFunc(changeLeftFuncValue, changeRightFuncValue);
        }
    }

    /**
     * 清除滑动功能设置
     */
    public void clearSlideFunc() {
        if (slideFunction != null) {
            applySlideFunc(0, 0);
        }
    }

    @Override
    public void onGetSlideFunction(boolean isSuccess, VolumeFunctionStrings slideFunction) {
        if (isSuccess) {
            if (this.slideFunction == null) {
                this.slideFunction = slideFunction;
                // The first read is followed at once by a clear of the nonzero sides.
                applySlideFunc(0, 0);
            }
        } else if (clickCount < 3) {
            resumeSlideSetting();
            clickCount++;
        }
    }

    /**
     * Write results are not acted on.
     */
    @Override
    public void onSetSlideFunction(boolean isSuccess) {

    }
}
