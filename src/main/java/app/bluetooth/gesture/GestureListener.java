/*
 * View contract for the gesture screen; the presenter forwards each ResultCallback outcome to the
 * method of the same name while the view is still valid.
 */
package app.bluetooth.gesture;

import app.mvp.base.BaseView;

public interface GestureListener extends BaseView {
    void onLongPressSet(int name, int value);

    void onLongPressFailed(int errorCode);

    void onTwoSideSet(int name, int value);

    void onTwoSideFailed(int errorCode);

    /**
     * onWriteSucceeded
     *
     * @param result result
     */
    void onWriteSucceeded(int result);

    /**
     * onWriteFailed
     *
     * @param errorCode errorCode
     */
    void onWriteFailed(int errorCode);
}
