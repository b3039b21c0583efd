package app.anc.view;

import app.mvp.base.BaseView;

/**
 * View side of the ANC screen that uses the older protocol.
 */
public interface AncPresenterView extends BaseView {
    /**
     * Shows the ANC state; any non-zero state counts as on.
     */
    void setNoiseLevel(int level);

    /**
     * Shows the ANC level.
     */
    void setAncMode(int level);

    /**
     * Result of switching ANC; 0 means it was applied.
     */
    void onSetANCResult(int result);

    /**
     * The device's audio link dropped.
     */
    void notifyStateChanged();
}
