/*
 * Presents the double-tap touch settings. It reads the left and right double-tap values and a
 * separate call value from the device through EvneDexModel, caches them in fields and shows them
 * on the fragment. The presenter queries the double-tap values as soon as it is built, and queries
 * the call values only after that first query succeeds. Writes go through the model, which replies
 * through the DoubleClickCallback methods: success updates the cache, and failure redraws the
 * cached values so the view reverts. View updates run on the activity's UI thread and are skipped
 * when the fragment has no activity.
 */
package touch.settings.presenter;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionTableA;
import com.huawei.audiodevicekit.evnedex.fijilitetouchsettings.FijLiteEvneDexDoubleClickFragment;
import com.huawei.audiodevicekit.utils.LogUtils;

import mvp.base.FragmentPresenter;

public class DoubleClickTouchPresenter
        extends FragmentPresenter<FijLiteEvneDexDoubleClickFragment, EvneDexModel>
        implements EvneDexModel.DoubleClickCallback {
    private static final String TAG = "k";
    /**
     * Cached value for each side. onRefreshSides redraws these after a write fails.
     */
    private int leftValue;
    private int rightValue;
    /**
     * Cached call value, taken from the left entry of the call table. onRefreshCall redraws it
     * after a failed write.
     */
    private int callLeftValue;

    public DoubleClickTouchPresenter(FijLiteEvneDexDoubleClickFragment fragment, EvneDexModel model) {
        super(fragment, model);
        // Starts the read chain as soon as the presenter exists, so the fragment needs no separate
        // load call.
        loadDoubleClickOperations();
    }

    /**
     * Runs the update on the UI thread. If the fragment is detached, the value is not shown, but
     * callers have already cached it.
     */
    private void dispatchRightValue(int rightValue) {
        if (view.getActivity() != null) {
            view.getActivity().runOnUiThread(() -> applyRightValue(rightValue));
        }
    }

    private void loadCallOperations() {
        model.getCallOperations(new IRspListener<KeyFunctionTableA>() {
            @Override
            public void onSuccess(KeyFunctionTableA output) {
                LogUtils.d(TAG, "Any获取轻点两下操作： 左 = " + output.getCallLeftFunctionString());
                LogUtils.d(TAG, "Any获取轻点两下操作： 右 = " + output.getCallRightFunctionString());
                // Only the left entry of the call table is kept. The right entry is logged and
                // then ignored.
                callLeftValue = output.getCallLeft();
                onCallValueChanged(output.getCallLeft());
            }

            @Override
            public void onFailed(int errCode) {
                LogUtils.d(TAG, "Any获取轻点两下操作失败");
            }
        });

    }

    private void loadDoubleClickOperations() {

        model.getDoubleClickOperations(new IRspListener<KeyFunctionTableA>() {
            @Override
            public void onSuccess(KeyFunctionTableA output) {
                // The call query is chained here, so it is sent only when the double-tap query
                // succeeds. On failure, neither set of values reaches the view.
                loadCallOperations();
                LogUtils.d(TAG, "获取轻点两下操作： 左 = " + output.getLeftFunctionString());
                LogUtils.d(TAG, "获取轻点两下操作： 右 = " + output.getRightFunctionString());
                leftValue = output.getLeft();
                rightValue = output.getRight();
                // Goes through the callback method so that the cache and the view update the same
                // way as after a confirmed write. Side 0 is left and side 1 is right.
                onSideValueChanged(0, output.getLeft());
                onSideValueChanged(1, output.getRight());
            }

            @Override
            public void onFailed(int errCode) {
                LogUtils.d(TAG, "获取轻点两下操作失败");
            }
        });
    }

    private void applyCallValue(int callValue) {
        view.setAnyFunction(callValue);
    }

    private void applyLeftValue(int leftValue) {
        // Passes -1 for the right side so this call carries only the left value. applyRightValue
        // mirrors this for the right side.
        view.setSideFunctions(leftValue, -1);
    }

    private void applyRightValue(int rightValue) {
        view.setSideFunctions(-1, rightValue);
    }

    private void dispatchCallValue(int callValue) {
        if (view.getActivity() != null) {
            view.getActivity().runOnUiThread(() -> applyCallValue(callValue));
        }
    }

    private void dispatchLeftValue(int leftValue) {
        if (view.getActivity() != null) {
            view.getActivity().runOnUiThread(() -> applyLeftValue(leftValue));
        }
    }

    @Override
    public void onCallValueChanged(int any) {
        callLeftValue = any;
        dispatchCallValue(any);
    }

    /**
     * do set value
     */
    public void setDoubleClickFunction(int leftValue, int rightValue) {
        // Passing -1 for a side leaves that side out. The model reports back through
        // onSideValueChanged when the write succeeds or onRefreshSides when it fails.
        model.setDoubleClickValues(leftValue, rightValue, this);
    }

    /**
     * do refresh set value
     */
    @Override
    public void onRefreshSides() {
        if (view.getActivity() != null) {
            dispatchLeftValue(leftValue);
            dispatchRightValue(rightValue);
        }
    }

    public void setAnyDoubleClickFunction(int anyCall) {
        // The model answers with onCallValueChanged on success or onRefreshCall on failure.
        model.setCallValue(anyCall, this);
    }

    /**
     * update the value of one side and refresh the view
     */
    @Override
    public void onSideValueChanged(int side, int value) {
        if (side == 0) {
            leftValue = value;
            dispatchLeftValue(leftValue);
        } else if (side == 1) {
            rightValue = value;
            dispatchRightValue(rightValue);
        } else {
            // A side other than 0 or 1 is logged and leaves both cached values unchanged.
            LogUtils.e(TAG, "wrong side value: %s", String.valueOf(side));
        }
    }

    /**
     * refresh the call value on the view
     */
    @Override
    public void onRefreshCall() {
        if (view.getActivity() != null) {
            dispatchCallValue(callLeftValue);
        }
    }
}
