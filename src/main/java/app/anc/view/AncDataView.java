package app.anc.view;

import app.mvp.base.BaseView;

/**
 * View side of the volume safety screen.
 */
public interface AncDataView extends BaseView {
    /**
     * Empties both readings, for example when the earbuds go back into the box.
     */
    void clearData();

    /**
     * Shows a dB reading; isAwareness picks the in-ear bar, else the ambient bar.
     */
    void setAwarenessRange(int awareness, boolean isAwareness);

    /**
     * Shows the ANC state line; set is the last wear state.
     */
    void setNoiseRange(int range, boolean set);
}
