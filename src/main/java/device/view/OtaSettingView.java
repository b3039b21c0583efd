/*
 * Declares callbacks reporting the result of reading and of setting the silent flag switch.
 */
package device.view;

import app.mvp.base.BaseView;

public interface OtaSettingView extends BaseView {
    void onGetSilentFlagSwitchResult(boolean isSilentFlagSwitch);

    void onSetSilentFlagSwitchResult(boolean isEnable);
}
