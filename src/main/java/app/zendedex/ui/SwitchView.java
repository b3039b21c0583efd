/*
 * View contract for a switch state and a ranged item-count update.
 */
package app.zendedex.ui;

import app.mvp.base.BaseView;

public interface SwitchView extends BaseView {
    void updateSwitchRange(int count, int itemCount);

    void setSwitchOn(boolean isSwitchOn);
}
