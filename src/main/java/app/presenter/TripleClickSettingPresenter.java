/*
 * Presenter that saves the device's triple-click function, overrides it during tap guidance, and
 * can put it back. clearTripleClickFunction drops the saved value and asks the model to query the
 * device. The answer returns through onTripleClickResult, which saves the first successful result
 * and immediately calls applyTripleClickPlayStop. A failed query triggers another clear-and-query,
 * up to three times. resumeTripleClickFunction sends the saved left and right values back.
 */
package app.presenter;

import app.bluetooth.repository.TripleClickRepository;
import app.bluetooth.repository.TripleClickView;
import minedex.MineDexManager;
import app.mvp.base.BaseMvpPresenter;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionTableB;
import com.huawei.audiodevicekit.minedex.bean.GuidanceBean;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.mvp.base.BaseView;

import wearing.WearingStep;

/**
 * Description: triple click presenter
 */
public class TripleClickSettingPresenter extends BaseMvpPresenter<BaseView, TripleClickView>
    implements BaseView, TripleClickView.TripleClickCallback {
    private static final String TAG = "TripleClickSettingPresenter";
    /**
     * Never reset, so the three retries are shared across the presenter's whole lifetime.
     */
    private int retryCount = 0;
    private KeyFunctionTableB tripleClickFunction = null;
    private final GuidanceBean guidanceBean;


    public TripleClickSettingPresenter(GuidanceBean bean) {
        guidanceBean = bean;
    }

    @Override
    public void onTripleClickResult(boolean isOnSuccess, KeyFunctionTableB result) {
        if (isOnSuccess) {
            // Only the first success after a clear is kept, so later results cannot replace the
            // saved original.
            if (tripleClickFunction == null) {
                tripleClickFunction = result;
                LogUtils.d(TAG, "onCheckTripleClickFunctionResult->" + result.getLeft() + ", " + result.getRight());
                applyTripleClickPlayStop();
            }
        } else {
            if (retryCount < 3) {
                clearTripleClickFunction();
                retryCount++;
            }
        }
    }

    @Override
    public TripleClickView createModel() {
        return new TripleClickRepository(this);
    }

    /**
     * resume triple click
     */
    public void resumeTripleClickFunction() {
        LogUtils.d(TAG, "resumeTripleClickFunction--");
        if (tripleClickFunction != null) {
            sendTripleClick(tripleClickFunction.getLeft(), tripleClickFunction.getRight());
        }
    }

    /**
     * apply setting
     */
    public void applyTripleClickPlayStop() {
        LogUtils.d(TAG, "setTripleClickPlayStop--");
        // For example, outside TAPPING with tap support both sides get 0xFF. In TAPPING, or
        // without tap support, 2 and 2 are sent only if a function was saved.
        if (MineDexManager.getInstance().getState() != WearingStep.TAPPING && guidanceBean.isSupportTap()) { // 禁用三击功能
            sendTripleClick(0xFF, 0xFF);
        } else if (tripleClickFunction != null) { // 开启三击功能，恢复播放设置
            sendTripleClick(2, 2);
        }
    }

    /**
     * clear triple click
     */
    public void clearTripleClickFunction() {
        tripleClickFunction = null;
        getModel().getTripleClickFunction();
    }

    private void sendTripleClick(int left, int right) {
        getModel().setTripleClickFunction(left, right);
    }
}
