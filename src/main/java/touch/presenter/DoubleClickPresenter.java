/*
 * Presents the left and right double-click settings. It reads them from the repository once when
 * constructed and shows them in the fragment. New values go to the repository with this presenter
 * as the result callback. The first read and each set result both pass through updateViewStatus,
 * which skips a detached fragment and posts the update to the UI thread.
 */
package touch.presenter;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionTableA;
import com.huawei.audiodevicekit.evnedex.base.activity.TouchSettingBaseFragment;
import com.huawei.audiodevicekit.evnedex.sharktouchsettings.SharkEvneDexDoubleClickFragment;
import com.huawei.audiodevicekit.evnedex.walrustouchsettings.WalrusEvneDexDoubleClickFragment;
import com.huawei.audiodevicekit.utils.LogUtils;

import mvp.base.FragmentPresenter;
import com.huawei.audiodevicekit.utils.ThreadUtils;
import evnedex.repository.DoubleClickRepository;

/**
 * 双击逻辑相关
 */
public class DoubleClickPresenter extends FragmentPresenter<TouchSettingBaseFragment, DoubleClickRepository>
        implements DoubleClickRepository.DoubleClickCallback {
    private static final String tag = "b";

    public DoubleClickPresenter(TouchSettingBaseFragment fragment, DoubleClickRepository model) {
        super(fragment, model);
        // The first read starts here, so the page is filled without a separate call.
        loadDoubleClickState();
    }

    private void loadDoubleClickState() {
        // 读取左右双击状态，并刷新页面
        model.queryDoubleClick(new IRspListener<KeyFunctionTableA>() {
            @Override
            public void onSuccess(KeyFunctionTableA data) {
                updateViewStatus(data.getLeft(), data.getRight());
            }

            // A failed read is ignored and the view keeps whatever it showed before.
            @Override
            public void onFailed(int code) {
            }
        });
    }

    private void updateFragmentView(int left, int right) {
        // Only these two fragment types are updated; for any other view the values are dropped.
        if (view instanceof SharkEvneDexDoubleClickFragment) {
            ((SharkEvneDexDoubleClickFragment) view).updateState(left, right);
        } else if (view instanceof WalrusEvneDexDoubleClickFragment) {
            ((WalrusEvneDexDoubleClickFragment) view).updateState(left, right);
        }
    }

    private void updateViewStatus(final int left, final int right) {
        LogUtils.d(tag, "updateViewStatus left:" + left + ",right:" + right);
        // A fragment without an activity is detached, so nothing is posted.
        if (view.getActivity() == null) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> updateFragmentView(left, right));
    }

    @Override
    public void onSetResult(int left, int right, boolean isError) {
        // 收到双击状态改变消息
        updateViewStatus(left, right);
    }

    public void setDoubleClick(int left, int right) {
        // Passing this presenter routes the outcome to onSetResult or onSetFailed.
        model.setDoubleClick(left, right, this);
    }

    @Override
    public void onSetFailed() {
        // A failed set is only logged; the view is not refreshed.
        LogUtils.e(tag, "onDoubleClickStateChangeFailed");
    }
}
