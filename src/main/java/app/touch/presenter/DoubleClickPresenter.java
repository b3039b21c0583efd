/*
 * Connects the double-tap settings fragment to DoubleClickModel. It queries the current function
 * as soon as it is created and shows it, and it sends new choices to the model. Replies are moved
 * to the UI thread through the fragment's activity before the fragment is touched.
 */
package app.touch.presenter;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionTableA;
import com.huawei.audiodevicekit.evnedex.niletouchsettings.NileEvneDexDoubleClickFragment;

import mvp.base.FragmentPresenter;

public class DoubleClickPresenter extends FragmentPresenter<NileEvneDexDoubleClickFragment, DoubleClickModel>
        implements DoubleClickModel.DoubleClickListener {
    /**
     * DoubleClickPresenter
     *
     * @param view view
     * @param model m
     */
    public DoubleClickPresenter(NileEvneDexDoubleClickFragment view, DoubleClickModel model) {
        super(view, model);
        loadDoubleClick();
    }

    /**
     * loadDoubleClick 查询轻点两下功能
     */
    private void loadDoubleClick() {
        model.queryDoubleClick(new IRspListener<KeyFunctionTableA>() {
            @Override
            public void onSuccess(KeyFunctionTableA functionTable) {
                // The screen shows the left entry of the table, and a failed query leaves the view
                // unchanged.
                refreshDoubleClick(functionTable.getLeft());
            }

            @Override
            public void onFailed(int error) {}
        });
    }

    private void refreshDoubleClick(int type) {
        // A fragment with no activity has no UI thread to post to, so the update is dropped.
        if (view.getActivity() == null) {
            return;
        }
        view.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.updateCheckedState(type);
            }
        });
    }

    /**
     * onDoubleClickFailed
     *
     * @param type type
     */
    @Override
    public void onDoubleClickFailed(int type) {
        // On failure the view is refreshed to the type that was requested, just as on success.
        refreshDoubleClick(type);
    }

    /**
     * set double click success
     *
     * @param type type
     * @param isSuccess success or not
     */
    @Override
    public void onDoubleClickSet(int type, boolean isSuccess) {
        // isSuccess is not consulted, and the view shows the requested type either way.
        refreshDoubleClick(type);
    }

    /**
     * setDoubleClickType 设置轻点两下功能
     *
     * @param type type
     */
    public void setDoubleClickType(int type) {
        model.setDoubleClick(type, this);
    }
}
