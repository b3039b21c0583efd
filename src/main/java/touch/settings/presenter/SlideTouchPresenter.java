/*
 * Presents the slide touch settings for the left and right sides and caches the last known value
 * of each. loadSlideOperations queries the device through EvneDexModel and updates the cache and
 * the view when the reply arrives. Nothing is loaded at construction, so the fragment must call
 * that method itself. Writes go through setSlideOperation and are confirmed by onSideValueChanged;
 * on failure, onRefresh redraws the cached pair. View updates run on the activity's UI thread and
 * are skipped when no activity is attached.
 */
package touch.settings.presenter;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.VolumeFunctionStrings;
import com.huawei.audiodevicekit.evnedex.fijilitetouchsettings.FijLiteEvneDexSlideFragment;
import com.huawei.audiodevicekit.utils.LogUtils;

import mvp.base.FragmentPresenter;

public class SlideTouchPresenter extends FragmentPresenter<FijLiteEvneDexSlideFragment, EvneDexModel>
        implements EvneDexModel.SlideCallback {
    private static final String TAG = "h0";
    /**
     * Both fields hold Java's default 0 until a reply or a confirmed write sets them.
     */
    private int leftValue;
    private int rightValue;

    public SlideTouchPresenter(FijLiteEvneDexSlideFragment slideFragment, EvneDexModel model) {
        super(slideFragment, model);
    }

    /**
     * Each dispatch method checks the activity and runs its own update.
     */
    private void refreshSideViews() {
        dispatchLeftSide(leftValue);
        dispatchRightSide(rightValue);
    }

    private void applyLeftSide(int leftValue) {
        // Passes -1 for the side this call does not carry. applyRightSide mirrors this for the
        // right side.
        view.setState(leftValue, -1);
    }

    private void applyRightSide(int rightValue) {
        view.setState(-1, rightValue);
    }

    private void dispatchLeftSide(int leftValue) {
        if (view.getActivity() != null) {
            view.getActivity().runOnUiThread(() -> applyLeftSide(leftValue));
        }
    }

    private void dispatchRightSide(int rightValue) {
        if (view.getActivity() != null) {
            view.getActivity().runOnUiThread(() -> applyRightSide(rightValue));
        }
    }

    /**
     * do set value
     */
    public void setSlideOperation(int leftValue, int rightValue) {
        // Passing -1 for a side leaves that side out. EvneDexModel.setSlideValues picks the
        // confirmed side from the reply's result code.
        model.setSlideValues(leftValue, rightValue, this);
    }

    /**
     * get value from device
     */
    public void loadSlideOperations() {
        // The cached values below are drawn as soon as getSlideOperations returns, whether or not
        // the reply has arrived by then. On the first call, both values are still 0.
        model.getSlideOperations(new IRspListener<VolumeFunctionStrings>() {
            @Override
            public void onSuccess(VolumeFunctionStrings output) {
                LogUtils.d(TAG, "获取滑动两下操作： 左 = " + output.getFunctionString(output.getLeft()));
                LogUtils.d(TAG, "获取滑动两下操作： 右 = " + output.getFunctionString(output.getRight()));
                SlideTouchPresenter.this.leftValue = output.getLeft();
                SlideTouchPresenter.this.rightValue = output.getRight();
                onSideValueChanged(0, output.getLeft());
                onSideValueChanged(1, output.getRight());
            }

            @Override
            public void onFailed(int errCode) {
                LogUtils.d(TAG, "获取滑动操作失败");
            }
        });

        // 用缓存的值刷新界面
        onSideValueChanged(0, leftValue);
        onSideValueChanged(1, rightValue);
    }

    /**
     * do refresh view
     */
    @Override
    public void onRefresh() {
        if (view.getActivity() != null) {
            // refreshSideViews then runs on the UI thread, where its own runOnUiThread calls
            // execute at once.
            view.getActivity().runOnUiThread(this::refreshSideViews);
        }
    }

    /**
     * update the value of one side and refresh the view
     */
    @Override
    public void onSideValueChanged(int side, int value) {
        if (side == 0) {
            leftValue = value;
            dispatchLeftSide(leftValue);
        } else if (side == 1) {
            rightValue = value;
            dispatchRightSide(rightValue);
        } else {
            // A side other than 0 or 1 is logged and leaves both cached values unchanged.
            LogUtils.e(TAG, "wrong side value: %s", String.valueOf(side));
        }
    }
}
