package syvaro.widget;

import app.mvp.MvpModel;

/**
 * Contract for reading and writing the tiger switch; a query's result comes back through
 * TigerSwitchListener.
 */
public interface TigerSwitchView extends MvpModel {
    /**
     * queryTigerSwitch
     */
    void queryTigerSwitch();

    /**
     * setTigerSwitch
     *
     * @param enable the state of this switch
     */
    void setTigerSwitch(boolean enable);

    /**
     * TigerSwitchListener
     *
     */
    interface TigerSwitchListener {
        /**
         * onTigerSwitchResult
         *
         * @param enabled the state of this switch
         */
        void onTigerSwitchResult(boolean enabled);
    }
}
