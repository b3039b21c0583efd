package app.fendaro;

import app.mvp.MvpModel;

/**
 * FendaRoContract。
 *
 */
public interface FendaRoContract extends MvpModel {
    /**
     * FendaRoCallback。
     *
     */
    interface FendaRoCallback {
        /**
         * onStateLoaded
         *
         * @param address addres
         * @param isEnable enable
         */
        void onStateLoaded(String address, boolean isEnable);

        /**
         * onStateSet
         *
         * @param address addres
         * @param isEnable enable
         */
        void onStateSet(String address, boolean isEnable);

        /**
         * onStateUnavailable
         * @param address addres
         * @param isEnable enable
         */
        void onStateUnavailable(String address, boolean isEnable);
    }

    /**
     * queryFendaRo
     *
     * @param address address
     */
    void queryFendaRo(String address);

    /**
     * setFendaRo
     *
     * @param address address
     * @param isEnable isEnable
     */
    void setFendaRo(String address, boolean isEnable);
}
