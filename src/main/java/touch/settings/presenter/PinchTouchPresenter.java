/*
 * Presents the pinch touch setting and whether the music option is available. It loads nothing
 * when built, so the fragment must call loadPinchOperation and loadPinchState itself. Only the
 * left pinch value is cached. Writes are confirmed through onPinchValueChanged, and a failed write
 * calls onRefreshPinch, which redraws that cached left value. Each view change runs on the
 * activity's UI thread and is skipped when no activity is attached.
 */
package touch.settings.presenter;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ModeFunctionStrings;
import com.huawei.audiodevicekit.evnedex.fijilitetouchsettings.FijLiteEvneDexPinchFragment;
import com.huawei.audiodevicekit.utils.LogUtils;

import mvp.base.FragmentPresenter;

/**
 * presenter for {@link FijLiteEvneDexPinchFragment}
 */
public class PinchTouchPresenter extends FragmentPresenter<FijLiteEvneDexPinchFragment, EvneDexModel>
        implements EvneDexModel.PinchCallback {
    private static final String TAG = "z";
    /**
     * Caches only the left side. Right-side changes reach the view but are not stored.
     */
    private int pinchValue;

    public PinchTouchPresenter(FijLiteEvneDexPinchFragment fragment, EvneDexModel model) {
        super(fragment, model);
    }

    /**
     * do set value
     */
    public void setPinchOperation(int leftValue, int rightValue) {
        model.setPinchValues(leftValue, rightValue, this);
    }

    /**
     * do refresh set value
     */
    @Override
    public void onRefreshPinch() {
        if (view.getActivity() != null) {
            view.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Always redraws side 0, because no right-side value is cached.
                    view.updateState(0, pinchValue);
                }
            });
        }
    }

    public void loadPinchOperation() {
        model.getPinchOperations(new IRspListener<ModeFunctionStrings>() {
            @Override
            public void onSuccess(ModeFunctionStrings output) {
                LogUtils.d(TAG, "获取按捏操作： 左 = " + output.getFunctionString(output.getLeft()));
                pinchValue = output.getLeft();
                onPinchValueChanged(0, output.getLeft());
            }

            @Override
            public void onFailed(int errCode) {
                LogUtils.d(TAG, "获取按捏操作失败");
            }
        });
    }

    /**
     * update the pinch value and refresh the view
     */
    @Override
    public void onPinchValueChanged(int side, int value) {
        // A side 1 change updates the view without touching the cache, so a later refresh restores
        // only the left value.
        if (side == 0) {
            pinchValue = value;
        }
        if (view.getActivity() != null) {
            view.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    view.updateState(side, value);
                }
            });
        }
    }

    public void loadPinchState() {
        // The model reports false when the query fails, so the music option is then disabled.
        model.getPinchState(this);
    }

    @Override
    public void onPinchStateChanged(boolean support) {
        // This method also checks for a null view, which the other methods of this presenter do
        // not.
        if (view != null && view.getActivity() != null) {
            view.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    view.setMusicEnabled(support);
                }
            });
        }
    }
}
