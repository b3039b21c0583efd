package app.callback3;

import app.mvp.base.BaseView;

/**
 * 佩戴检测Presenter层接口
 *
 */

public interface ZendeDexView extends BaseView {

    void queryWearState(String mac);
    /**
     * The enabled state and the device mac always arrive together in one call.
     */
    void setSolvoRiaEnabled(boolean enable, String mac);
    void startSolvoRia(String mac);
    void release(String mac);
}
