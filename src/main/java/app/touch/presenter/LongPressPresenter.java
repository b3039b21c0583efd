/*
 * Connects the long-press settings fragment to LongPressRepository. The constructor asks for the
 * current ear position, and setLongPressType sends a new function. The repository answers through
 * onPositionReceived and onLongPressSet, and both show the given type with updateMode on the
 * activity's UI thread.
 */
package app.touch.presenter;

import app.touch.longpress.LongPressRepository;

import com.huawei.audiodevicekit.evnedex.niletouchsettings.NileEvneDexLongPressFragment;

import mvp.base.FragmentPresenter;

public class LongPressPresenter extends FragmentPresenter<NileEvneDexLongPressFragment, LongPressRepository>
        implements LongPressRepository.PositionListener, LongPressRepository.LongPressListener {
    /**
     * LongPressPresenter
     *
     * @param view view
     * @param model m
     */
    public LongPressPresenter(NileEvneDexLongPressFragment view, LongPressRepository model) {
        super(view, model);
        loadLongPress();
    }

    /**
     * loadLongPress 查询长按功能
     */
    private void loadLongPress() {
        // This presenter is the listener, so the reply comes back through onPositionReceived.
        model.queryEarPosition(true, this);
    }

    /**
     * onLongPressSet
     *
     * @param type type
     * @param isSuccess success or not
     */
    @Override
    public void onLongPressSet(int type, boolean isSuccess) {
        // If the fragment has no activity the update is skipped, and isSuccess does not change
        // what is shown.
        if (view.getActivity() == null) {
            return;
        }
        view.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.updateMode(type);
            }
        });
    }

    /**
     * setLongPressType 设置长按功能
     *
     * @param type type
     */
    public void setLongPressType(int type) {
        model.setLongPressFunction(type, this);
    }

    /**
     * onPositionReceived 查询长按功能结果
     *
     * @param type type
     */
    @Override
    public void onPositionReceived(int type) {
        // The same activity check applies before the queried type is shown.
        if (view.getActivity() == null) {
            return;
        }
        view.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.updateMode(type);
            }
        });
    }
}
