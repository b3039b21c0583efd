/*
 * Declares view calls for showing a switch state and a level.
 */
package ui.switches;

import app.mvp.base.BaseView;

public interface SwitchView extends BaseView {
    void showSwitch(boolean isEnabled);

    void showLevel(boolean isEnabled, int currentLevel);
}
