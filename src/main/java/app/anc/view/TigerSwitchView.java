package app.anc.view;

import app.mvp.base.BaseView;

/**
 * Presenter side of the ANC about screen, which shows the tiger switch of one device.
 */
public interface TigerSwitchView extends BaseView {
    /**
     * Starts listening for the device's connection; a disconnect closes the screen.
     */
    void showTigerName(String mac);

    /**
     * Stops listening for the device's connection.
     */
    void setTigerName(String mac);

    /**
     * Queries the tiger switch state.
     */
    void hideTigerSwitch();

    void setTigerSwitch(boolean isChecked);
}
