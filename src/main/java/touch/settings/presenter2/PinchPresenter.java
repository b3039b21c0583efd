/*
 * Shows the pinch function of the left earbud and saves changes to it. loadPinch asks the model
 * for the current setting and, without waiting for the reply, pushes the cached left value to the
 * view; a successful reply then stores and pushes the device's value. savePinch passes this
 * presenter as the PinchCallback. A result for side 0 updates the cache and the view, a result for
 * another side reaches the view uncached, and a failure repaints side 0 from the cache.
 */
package touch.settings.presenter2;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ModeFunctionStrings;
import com.huawei.audiodevicekit.evnedex.fijitouchsettings.FijiEvneDexPinchFragment;
import com.huawei.audiodevicekit.utils.LogUtils;

import mvp.base.FragmentPresenter;

/**
 * 按捏的控制器设置模块
 */

public class PinchPresenter extends FragmentPresenter<FijiEvneDexPinchFragment, EvneDexModel>
        implements EvneDexModel.PinchCallback {
    private static final String TAG = "w";

    private int left;

    public PinchPresenter(FijiEvneDexPinchFragment fragment, EvneDexModel pairDeviceModel) {
        super(fragment, pairDeviceModel);
    }

    public void loadPinch() {
        model.queryPinch(new IRspListener<ModeFunctionStrings>() {
            @Override
            public void onSuccess(ModeFunctionStrings data) {
                LogUtils.d(TAG, "获取按捏操作： 左 = " + data.getFunctionString(data.getLeft()));
                // onResult stores this value again before pushing it to the view.
                left = data.getLeft();
                onResult(0, data.getLeft());
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.d(TAG, "获取按捏操作失败");
            }
        });
        // Shows whatever is cached right away, which is 0 before any result has been stored.
        onResult(0, left);
    }

    @Override
    public void onResult(int side, int left) {
        // Only side 0 is cached; results for side 1 are shown but not remembered.
        if (side == 0) {
            this.left = left;
        }
        if (view.getActivity() == null) {
            return;
        }
        view.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.onStateUpdated(side, left);
            }
        });
    }

    @Override
    public void onPinchFailed() {
        if (view.getActivity() == null) {
            return;
        }
        view.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reverts the view to the last confirmed left value; the right side is not
                // repainted.
                view.onStateUpdated(0, left);
            }
        });
    }

    /**
     * 保存按捏的行为
     *
     * @param left  左
     * @param right 右
     */
    public void savePinch(int left, int right) {
        model.setPinchMode(left, right, this);
    }
}
