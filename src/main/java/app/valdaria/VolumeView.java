package app.valdaria;

import app.mvp.base.BaseView;

import app.device2.GeneralSettingsMode;

/**
 * 通用设置
 */
public interface VolumeView extends BaseView {
    /**
     * show or hide the general settings card
     *
     * @param isShow isShow
     */
    void setCardVisible(boolean isShow);

    /**
     *  show states
     *
     * @param settingsMode settingsMode
     */
    void showStatus(GeneralSettingsMode settingsMode);

    /**
     *  show or hide the A2DP row
     *
     * @param isShow isShow
     */
    void setA2dpVisible(boolean isShow);

    /**
     *  show the HFP connection status
     *
     * @param status status
     */
    void showHfpConnectState(int status);

    /**
     *  show or hide the HFP row and the share-and-call row
     *
     * @param isShow isShow
     */
    void setHfpVisible(boolean isShow);

    /**
     * show the A2DP connection status
     *
     * @param status status
     */
    void showA2dpConnectState(int status);
}
