/*
 * Presents the long-hold touch setting as a single value. As soon as it is built, it queries the
 * device through EvneDexModel, keeps the left entry of the reply in a field and shows that value
 * on the fragment. Writes go through the model, which confirms with onLongHoldValueChanged or, on
 * failure, calls onRefreshLongHold, which redraws the cached value so the view reverts. View
 * updates run on the activity's UI thread and are skipped when the fragment has no activity.
 */
package touch.settings.presenter;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionTableC;
import com.huawei.audiodevicekit.evnedex.fijilitetouchsettings.FijLiteEvneDexLongHoldFragment;
import com.huawei.audiodevicekit.utils.LogUtils;

import mvp.base.FragmentPresenter;

public class LongHoldTouchPresenter extends FragmentPresenter<FijLiteEvneDexLongHoldFragment, EvneDexModel>
        implements EvneDexModel.LongHoldCallback {
    private static final String TAG = "p";
    /**
     * Last value that was read or confirmed. It is the source for the redraw after a failed write.
     */
    private int longHoldValue;

    public LongHoldTouchPresenter(FijLiteEvneDexLongHoldFragment fragment, EvneDexModel model) {
        super(fragment, model);
        loadLongHoldOperation();
    }

    private void loadLongHoldOperation() {

        model.getLongHoldOperations(new IRspListener<KeyFunctionTableC>() {
            @Override
            public void onSuccess(KeyFunctionTableC output) {
                LogUtils.d(TAG, "Any获取轻点两下操作： 左 = " + output.getCallLeftFunctionString());
                LogUtils.d(TAG, "Any获取轻点两下操作： 右 = " + output.getCallRightFunctionString());
                // Only the left entry of the table is used. The right entry is just logged.
                longHoldValue = output.getCallLeft();
                onLongHoldValueChanged(output.getCallLeft());
            }

            @Override
            public void onFailed(int errCode) {
                LogUtils.d(TAG, "Any获取轻点两下操作失败");
            }
        });

    }

    private void applyLongHoldValue(int any) {
        view.setState(any);
    }

    private void dispatchLongHoldValue(int any) {
        if (view.getActivity() != null) {
            view.getActivity().runOnUiThread(() -> applyLongHoldValue(any));
        }
    }

    /**
     * do refresh long hold
     */
    @Override
    public void onRefreshLongHold() {
        if (view.getActivity() != null) {
            dispatchLongHoldValue(longHoldValue);
        }
    }

    public void setLongHoldOperation(int anyCall) {
        // The model replies through this presenter's LongHoldCallback methods, with the requested
        // value on success or a redraw on failure.
        model.setLongHoldValue(anyCall, this);
    }

    /**
     * update the long hold value and refresh the view
     */
    @Override
    public void onLongHoldValueChanged(int any) {
        longHoldValue = any;
        dispatchLongHoldValue(longHoldValue);
    }
}
