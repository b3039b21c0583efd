/*
 * Declares how the pinch screen's switch is set, shown, enabled and read back.
 */
package velbezo;

import app.mvp.base.BaseView;

/**
 * View side of the pinch settings screen.
 */
public interface TouchSwitchView extends BaseView {
    void setSwitchState(int position, String functionName);

    boolean isSwitchOn();

    boolean isSwitchEnabled();

    void setSwitchMode(int mode);

    void showSwitchState(int pinchStatus);

    void setTouchSwitchEnabled(boolean enabled);
}
