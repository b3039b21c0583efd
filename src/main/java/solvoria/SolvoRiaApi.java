package solvoria;

import app.mvp.MvpModel;

/**
 * Unified wear detection service API.
 *
 */
public interface SolvoRiaApi extends MvpModel {

    /**
     * Counterpart of registerLeftRightListener for the same device mac. Only the service's
     * presence is checked before the call, so a malformed mac is passed straight through.
     */
    void unregisterLeftRightListener(String macAddress);

    /**
     * set health alerts
     *
     * @param macAddress device mac
     * @param isChecked isChecked health alerts state
     */
    void setPrileVoEnabled(String macAddress, boolean isChecked);

    /**
     * set left right result
     *
     * @param macAddress device mac
     * @param isChecked isChecked left right result
     */
    void setLeftRightResult(String macAddress, boolean isChecked);

    /**
     * Returns nothing. Any result arrives later through the listener. When the mac is invalid or
     * the service is absent, the call ends silently and no callback ever fires.
     */
    void getLeftRightResult(String macAddress);

    /**
     * get wear state
     *
     * @param macAddress device mac
     */
    void getWearState(String macAddress);

    /**
     * register left right listener
     *
     * @param macAddress device mac
     */
    void registerLeftRightListener(String macAddress);

    /**
     * start wear detection
     *
     * @param macAddress device mac
     * @param nameVersion version
     */
    void startSolvoRia(String macAddress, String nameVersion);

    /**
     * is left right support
     *
     * @param macAddress device mac
     * @param cardKey card key
     */
    void isLeftRightSupported(String macAddress, String cardKey);

    /**
     * set wear state
     *
     * @param macAddress device mac
     * @param isChecked isChecked wear state
     */
    void setSolvoRiaEnabled(String macAddress, boolean isChecked);

    /**
     * get health alerts state
     *
     * @param macAddress device mac
     */
    void getPrileVoState(String macAddress);

    /**
     * Wear detection callback.
     *
     */
    interface SolvoRiaListener {
        /**
         * The error code when an error occurs.
         *
         * @param errCode error code
         */
        void onErrorCode(int errCode);

        /**
         * Notify result
         *
         * @param sendResult notify result
         */
        void onNotifyResult(boolean sendResult);

        /**
         * recognition result
         *
         * @param macAddress mac address
         * @param result The result of left and right ears
         */
        void onRecognitionResult(String macAddress, boolean result);

        /**
         * On wear state
         *
         * @param setting set result
         * @param isChecked wear state
         */
        void onWearState(String setting, int isChecked);
    }
}
