/*
 * Reads the multi-click function once, then writes a value chosen from the MineDexManager state
 * and the GuidanceBean. enableMultipleClick queries the model. onGetResult keeps only the first
 * successful result and then calls setMultipleClickVolume, while a failed query is retried up to
 * three times. That method writes 255 to both sides when the state is not TAPPING and the bean
 * supports tap; otherwise it writes 1 and 0, but only once a result is stored.
 * resumeMultipleClickFunction writes the stored values back.
 */
package app.presenter;

import app.mvp.base.BaseView;

import com.huawei.audiodevicekit.minedex.bean.GuidanceBean;
import com.huawei.audiodevicekit.minedex.bean.MultipleClickFunction;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.bluetooth.repository.MultipleClick;
import app.bluetooth.repository.MultipleClickRepository;
import minedex.MineDexManager;
import app.mvp.base.BaseMvpPresenter;
import wearing.WearingStep;

/**
 * presenter for MultiClickSetting page
 *
 */
public class MultipleClickSettingPresenter extends BaseMvpPresenter<BaseView, MultipleClick>
        implements BaseView, MultipleClick.MultipleClickCallback {
    /**
     * Failed-query retry counter; it is never reset.
     */
    private int clickCount = 0;
    /**
     * First successful query result; later successes are ignored and it is never cleared.
     */
    private MultipleClickFunction multipleClickFunction = null;
    private final GuidanceBean guidanceBean;

    /**
     * The bean's isSupportTap decides which write setMultipleClickVolume makes.
     */
    public MultipleClickSettingPresenter(GuidanceBean guidanceBean) {
        this.guidanceBean = guidanceBean;
    }

    /**
     * 查询多击音量功能
     */
    public void enableMultipleClick() {
        // 再次查询多击状态
        getModel().getMultipleClickFunction(true);
    }

    /**
     * Both write helpers make the same model call.
     */
    private void setClickFunc(int left, int right) {
        getModel().setMultipleClickFunction(left, right);
    }

    private void setClickVolume(int leftFunc, int rightFunc) {
        getModel().setMultipleClickFunction(leftFunc, rightFunc);
    }

    @Override
    public void onSetResult(boolean isSuccess) {
        LogUtils.d("MultipleClickSettingPresenter", "onSetMultipleClickFunctionResult->" + isSuccess);
    }

    @Override
    public MultipleClick createModel() {
        return new MultipleClickRepository(this);
    }

    /**
     * 恢复多击功能
     */
    public void resumeMultipleClickFunction() {
        LogUtils.d("MultipleClickSettingPresenter", "resumeMultipleClickFunction--");
        if (multipleClickFunction != null) {
            setClickFunc(multipleClickFunction.getLeft(), multipleClickFunction.getRight());
        }
    }

    /**
     * 设置双耳多击音量
     */
    public void setMultipleClickVolume() {
        LogUtils.d("MultipleClickSettingPresenter", "setMultipleClickVolume--");
        if (MineDexManager.getInstance().getState() != WearingStep.TAPPING && guidanceBean.isSupportTap()) {
            // 设置多击
            setClickVolume(255, 255);
        } else {
            // The stored result is needed only on this branch; when called from onGetResult it is
            // already set.
            if (multipleClickFunction != null) {
                setClickFunc(1, 0);
            }
        }
    }

    @Override
    public void onGetResult(boolean isSuccess, MultipleClickFunction multipleClickFunction) {
        if (isSuccess) {
            if (this.multipleClickFunction == null) {
                this.multipleClickFunction = multipleClickFunction;
                LogUtils.d("MultipleClickSettingPresenter", "onCheckMultipleClickFunctionResult->"
                        + multipleClickFunction.getLeft() + multipleClickFunction.getRight());
                setMultipleClickVolume();
            }
        } else if (clickCount < 3) {
            enableMultipleClick();
            clickCount++;
        }
    }
}
