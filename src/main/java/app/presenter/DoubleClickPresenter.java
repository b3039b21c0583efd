/*
 * Reads the earbuds' double-click key settings through DoubleClickRepository, keeps the first
 * successful result and writes new settings for the guidance. requestDoubleClickCheck starts a
 * query, and the repository answers in onGetDoubleClick, which stores the result and then calls
 * setDoubleClickPlay. resumeDoubleClickFunction later writes the stored left and right values
 * back, so it does nothing until a query has succeeded.
 */
package app.presenter;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionTableA;
import com.huawei.audiodevicekit.minedex.bean.GuidanceBean;
import com.huawei.audiodevicekit.utils.LogUtils;

import minedex.MineDexManager;
import app.mvp.base.BaseMvpPresenter;
import app.bluetooth.repository.DoubleClickRepository;
import app.bluetooth.repository.DoubleClickView;
import app.mvp.base.BaseView;
import wearing.WearingStep;

public class DoubleClickPresenter extends BaseMvpPresenter<BaseView, DoubleClickView> implements BaseView,
    DoubleClickView.DoubleClickCallback {
    private final GuidanceBean guidanceBean;

    /**
     * Counts re-queries after failed reads. It is never reset, so this presenter retries at most
     * three times in its lifetime.
     */
    private int retryCount = 0;

    /**
     * Holds the first successfully read settings, which resumeDoubleClickFunction writes back; it
     * stays null until a query succeeds.
     */
    private KeyFunctionTableA checkResult = null;

    public DoubleClickPresenter(GuidanceBean guidanceBean) {
        this.guidanceBean = guidanceBean;
    }

    private void setDoubleClickFunction(int mask, int function) {
        getModel().setDoubleClickFunction(mask, function);
    }

    @Override
    public void onGetDoubleClick(boolean isSuccess, KeyFunctionTableA keyFunctionTableA) {
        //检查结果返回
        if (isSuccess) {
            // Later successful results are ignored, so checkResult keeps the first values read and
            // not any values this presenter has written since.
            if (checkResult == null) {
                checkResult = keyFunctionTableA;
                LogUtils.d("onCheckDoubleClickFunctionResult->" + keyFunctionTableA.getLeft() +
                    keyFunctionTableA.getRight());
                setDoubleClickPlay();
            }
        } else {
            // The request is sent before the count rises: failures at counts 0, 1 and 2 each send
            // one request, and a fourth failure sends none.
            if (retryCount < 3) {
                requestDoubleClickCheck();
                retryCount++;
            }
        }
    }

    @Override
    public DoubleClickView createModel() {
        return new DoubleClickRepository(this);
    }

    /**
     * 请求查询双击设置
     */
    public void requestDoubleClickCheck() {
        getModel().getDoubleClickFunction(true);
    }

    /**
     * 恢复双击设置
     */
    public void resumeDoubleClickFunction() {
        LogUtils.d("resumeDoubleClickFunction--");
        if (checkResult != null) {
            setDoubleClickFunction(checkResult.getLeft(), checkResult.getRight());
        }
    }

    /**
     * 设置双击引导播放
     */
    public void setDoubleClickPlay() {
        LogUtils.d("setDoubleClickPlay--");
        // The 0xff pair is written only outside the TAPPING step and only when the guidance
        // supports tap. Otherwise 1 and 1 are written, but only once a query has succeeded; if
        // neither holds, nothing is sent.
        if (MineDexManager.getInstance().getState() != WearingStep.TAPPING && guidanceBean.isSupportTap()) {
            // 置为TAP引导
            setDoubleClickFunction(0xff, 0xff);
        } else if (checkResult != null) {
            setDoubleClickFunction(1, 1);
        }
    }

    @Override
    public void onSetDoubleClick(boolean isSuccess) {
        LogUtils.d("onSetDoubleClickFunctionResult->" + isSuccess);
    }
}
