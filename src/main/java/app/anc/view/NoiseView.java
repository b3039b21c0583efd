package app.anc.view;

import app.mvp.base.BaseView;

/**
 * View side of the ANC about screen.
 */
public interface NoiseView extends BaseView {
    /**
     * Shows the tiger switch state that the device reported.
     */
    void setSwitchEnabled(boolean enable);

    /**
     * The device disconnected.
     */
    void refreshNoise();
}
