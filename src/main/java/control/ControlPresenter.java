package control;

import app.bluetooth.repository.MultipleClick;
import app.bluetooth.repository.MultipleClickRepository;
import app.keymapping.MultipleClickFunction;
import app.mvp.base.BaseMvpPresenter;
import app.mvp.base.BaseView;

import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ThreadUtils;

import evnedex.repository.VolumeAdjustContract;
import evnedex.repository.VolumeAdjustRepository;
import mivetor.OperationKeyUtils;
import ui.switches.SwitchView;

/**
 * Presenter of the laboratory volume-adjust / multiple-click view: the gesture switch goes through
 * the volume adjust repository, the left and right multiple-click functions through the
 * multiple-click repository.
 */
public class ControlPresenter extends BaseMvpPresenter<SwitchView, MultipleClick>
        implements BaseView, MultipleClick.MultipleClickCallback, VolumeAdjustContract.VolumeAdjustListener {
    private static final String TAG = "Laboratory_TAG_ControlPresenter";

    /**
     * 255 is "no function", the value the view starts with.
     */
    private static final int NO_FUNCTION = 255;

    private VolumeAdjustRepository switchRepository;

    private int leftValue = NO_FUNCTION;

    private int rightValue = NO_FUNCTION;

    /**
     * The functions that the headset last confirmed (read, or set successfully); a failed set
     * shows them again.
     */
    private int heldLeft = NO_FUNCTION;

    private int heldRight = NO_FUNCTION;

    @Override
    public MultipleClick createModel() {
        return new MultipleClickRepository(this);
    }

    /**
     * Registers for the switch notifications of the current device and reads the functions.
     */
    public void onConnected() {
        if (switchRepository == null) {
            switchRepository = new VolumeAdjustRepository(this);
        }
        getModel().getMultipleClickFunction(true);
    }

    /**
     * Asks the earbuds for the switch state; the answer arrives through onSwitchStatus.
     */
    public void refreshState() {
        if (switchRepository != null) {
            switchRepository.getVolumeAdjustSwitch();
        }
    }

    public void setSwitch(boolean isOpen) {
        if (switchRepository != null) {
            switchRepository.setVolumeAdjustSwitch(isOpen);
        }
    }

    /**
     * Sets the function of one side only; -1 leaves the other side as it is.
     */
    public void setValue(int function, boolean left) {
        if (left) {
            leftValue = function;
        } else {
            rightValue = function;
        }
        getModel().setMultipleClickFunction(left ? function : -1, left ? -1 : function);
    }

    /**
     * Reports the functions now set on both sides.
     */
    public void reportSwitchState() {
        OperationKeyUtils.reportOperation(MultipleClickFunction.values(), leftValue, true);
        OperationKeyUtils.reportOperation(MultipleClickFunction.values(), rightValue, false);
    }

    @Override
    public void onSetResult(boolean success) {
        LogUtils.i(TAG, "setMultipleClickFunction result: %s", success);
        if (success) {
            heldLeft = leftValue;
            heldRight = rightValue;
            return;
        }
        leftValue = heldLeft;
        rightValue = heldRight;
        ThreadUtils.runOnMainThread(this::showLevels);
    }

    @Override
    public void onGetResult(boolean success, com.huawei.audiodevicekit.minedex.bean.MultipleClickFunction function) {
        if (!success || function == null) {
            return;
        }
        leftValue = function.getLeft();
        rightValue = function.getRight();
        heldLeft = leftValue;
        heldRight = rightValue;
        ThreadUtils.runOnMainThread(this::showLevels);
    }

    @Override
    public void onSwitchStatus(boolean isOpen, String frontValue, String behindValue) {
        ThreadUtils.runOnMainThread(() -> showSwitch(isOpen));
    }

    @Override
    public void onViewDetached(SwitchView view) {
        if (switchRepository != null) {
            switchRepository.unregisterVolumeNotify();
        }
    }

    private void showLevels() {
        if (getView() == null) {
            return;
        }
        getView().showLevel(true, leftValue);
        getView().showLevel(false, rightValue);
    }

    private void showSwitch(boolean isOpen) {
        if (getView() == null) {
            return;
        }
        getView().showSwitch(isOpen);
    }
}
