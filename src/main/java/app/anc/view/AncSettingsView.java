package app.anc.view;

import app.mvp.base.BaseView;

/**
 * Presenter side of the ANC screen that uses the older protocol.
 */
public interface AncSettingsView extends BaseView {
    /**
     * Stores the device MAC that the later calls use.
     */
    void showSceneName(String deviceMac);

    void registerNotifyListener();

    /**
     * Queries the ANC state.
     */
    void stopAncDetect();

    /**
     * Queries the ANC level.
     */
    void refreshAncStatus();

    void startAncDetect();

    void resetAnc();

    void setAncLevel(int level);

    void setAwarenessLevel(int level);
}
