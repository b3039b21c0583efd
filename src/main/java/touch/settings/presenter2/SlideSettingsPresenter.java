/*
 * Shows and saves the slide functions of the left and right earbuds. loadSlide queries the model,
 * caches both values and pushes each side to the view. setSlide sends new values with this
 * presenter as the SlideCallback. A confirmed side updates that side's cache and checked state,
 * while a failure repaints both sides from the cache, which undoes the unconfirmed choice. The
 * constructor sends no query, so nothing is loaded until loadSlide is called.
 */
package touch.settings.presenter2;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.VolumeFunctionStrings;
import com.huawei.audiodevicekit.evnedex.fijitouchsettings.FijiEvneDexSlideFragment;
import com.huawei.audiodevicekit.utils.LogUtils;

import mvp.base.FragmentPresenter;

public class SlideSettingsPresenter extends FragmentPresenter<FijiEvneDexSlideFragment, EvneDexModel> implements EvneDexModel.SlideCallback {
    private static final String TAG = "e0";

    private int leftValue;

    private int rightValue;

    public SlideSettingsPresenter(FijiEvneDexSlideFragment fragment, EvneDexModel pairDeviceModel) {
        super(fragment, pairDeviceModel);
    }

    public void loadSlide() {
        model.querySlide(new IRspListener<VolumeFunctionStrings>() {
            @Override
            public void onSuccess(VolumeFunctionStrings data) {
                LogUtils.d(TAG, "获取滑动两下操作： 左 = " + data.getFunctionString(data.getLeft()));
                LogUtils.d(TAG, "获取滑动两下操作： 右 = " + data.getFunctionString(data.getRight()));
                // onSideSet stores these same values again; the two calls below refresh both sides
                // in the view.
                leftValue = data.getLeft();
                rightValue = data.getRight();
                onSideSet(0, data.getLeft());
                onSideSet(1, data.getRight());
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.d(TAG, "获取滑动操作失败");
            }
        });
    }

    public void setSlide(int left, int right) {
        // The reply confirms at most one side, so only that side's cache changes on success.
        model.setSlideMode(left, right, this);
    }

    @Override
    public void onSlideFailed() {
        if (view.getActivity() == null) {
            return;
        }
        view.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both sides go back to their cached values, which are 0 if nothing was ever
                // loaded or confirmed.
                view.updateCheckedState(0, leftValue);
                view.updateCheckedState(1, rightValue);
            }
        });
    }

    @Override
    public void onSideSet(final int side, final int left) {
        // Side 0 is left and side 1 is right; any other side is logged and still passed to the
        // view, but it leaves the cache unchanged.
        if (0 == side) {
            leftValue = left;
        } else if (1 == side) {
            rightValue = left;
        } else {
            LogUtils.e(TAG, "wrong side value: %s", side + "");
        }
        // The cache is updated before this check, so a later failure repaint uses the new value
        // even if this repaint was skipped.
        if (view.getActivity() == null) {
            return;
        }
        view.getActivity().runOnUiThread(() -> applySide(side, left));
    }

    private void applySide(final int side, final int left) {
        view.updateCheckedState(side, left);
    }
}
