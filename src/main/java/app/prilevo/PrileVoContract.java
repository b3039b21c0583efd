package app.prilevo;

import app.mvp.MvpModel;

/**
 * PrileVoContract.
 *
 */
public interface PrileVoContract extends MvpModel {
    /**
     * PrileVoCallback
     */
    interface PrileVoCallback {
        /**
         * on query health alerts switch result
         *
         * @param isOpen isOpen
         */
        void onSwitchQueried(boolean isOpen);

        /**
         * on set health alerts switch result
         *
         * @param isSuccess isSuccess
         * @param isOpen isOpen
         */
        void onSwitchResult(boolean isSuccess, boolean isOpen);
    }

    /**
     * queryPrileVoSwitch
     *
     * @param mac mac device mac
     */
    void queryPrileVoSwitch(String mac);

    /**
     * setPrileVoSwitch
     *
     * @param mac mac device mac
     * @param isOpen isOpen
     */
    void setPrileVoSwitch(String mac, boolean isOpen);
}
