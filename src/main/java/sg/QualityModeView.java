package sg;

import app.mvp.base.BaseView;

/**
 * The smart quality mode screen, as its presenter updates it.
 */
public interface QualityModeView extends BaseView {
    /**
     * Shows the headset's quality mode switch: hidden when the headset has no such mode.
     */
    void updateSwitchState(boolean isMaster, boolean isRoc, boolean isEnable);

    void closeActivity();
}
