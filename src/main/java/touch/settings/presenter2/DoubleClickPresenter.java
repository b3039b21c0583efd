/*
 * Shows the double-tap function of the left and right earbuds on a fragment and saves changes to
 * them. The constructor starts a query through the model, caches the reply in left and right, and
 * pushes each side to the view on the UI thread. saveFunction passes this presenter to the model
 * as its callback. A confirmed side updates both the cache and the view through onSideSet, while a
 * failure repaints both sides from the cache, which undoes the unconfirmed selection. View updates
 * are skipped whenever the fragment has no activity.
 */
package touch.settings.presenter2;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionTableA;
import com.huawei.audiodevicekit.evnedex.fijitouchsettings.FijiEvneDexDoubleClickFragment;
import com.huawei.audiodevicekit.utils.LogUtils;

import mvp.base.FragmentPresenter;

/**
 * 轻点两下界面控制器
 */

public class DoubleClickPresenter extends FragmentPresenter<FijiEvneDexDoubleClickFragment, EvneDexModel>
        implements EvneDexModel.DoubleClickCallback {
    private static final String TAG = "r";

    private int left;

    private int right;

    public DoubleClickPresenter(FijiEvneDexDoubleClickFragment fragment, EvneDexModel pairDeviceModel) {
        super(fragment, pairDeviceModel);
        // The query runs during construction and its reply arrives through a listener, so both
        // cached sides read 0 until a successful reply has been stored.
        loadFunctions();
    }

    @Override
    public void onDoubleClickFailed() {
        if (view.getActivity() == null) {
            return;
        }
        // Failure repaints both sides from the cached values, so the view returns to the last
        // confirmed state.
        view.getActivity().runOnUiThread(()-> applyAll());
    }

    @Override
    public void onSideSet(int side, int left) {
        // Side 0 is left and side 1 is right; any other side is logged and still passed to the
        // view, but it leaves the cache unchanged.
        if (0 == side) {
            this.left = left;
        } else if (1 == side) {
            right = left;
        } else {
            LogUtils.e(TAG, "wrong side value: %s", side + "");
        }
        // The cache is already updated at this point, so a later refreshAll shows the new value
        // even if this repaint was skipped.
        if (view.getActivity() == null) {
            return;
        }
        view.getActivity().runOnUiThread(() -> applySide(side, left));
    }

    private void applySide(int side, int left) {
        view.updateState(side, left);
    }

    private void applyAll() {
        view.updateState(0, left);
        view.updateState(1, right);
    }

    private void loadFunctions() {
        model.queryDoubleClick(new IRspListener<KeyFunctionTableA>() {
            @Override
            public void onSuccess(KeyFunctionTableA data) {
                LogUtils.d(TAG, "获取轻点两下操作： 左 = " + data.getLeftFunctionString());
                LogUtils.d(TAG, "获取轻点两下操作： 右 = " + data.getRightFunctionString());
                // onSideSet stores these same values again; the two calls below push both sides to
                // the view.
                left = data.getLeft();
                right = data.getRight();
                onSideSet(0, data.getLeft());
                onSideSet(1, data.getRight());
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.d(TAG, "获取轻点两下操作失败");
            }
        });
    }

    /**
     * 刷新所有数据
     */
    public void refreshAll() {
        // Repaints from the cache only; no request is sent to the device.
        onSideSet(0, left);
        onSideSet(1, right);
    }

    /**
     * 保存轻点的行为
     *
     * @param left  左
     * @param right 右
     */
    public void saveFunction(int left, int right) {
        // Only the side named in the device's reply is reported back through onSideSet, so the
        // other side's cache keeps its old value.
        model.setDoubleClickMode(left, right, this);
    }
}
