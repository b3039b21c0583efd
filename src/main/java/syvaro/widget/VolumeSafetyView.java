package syvaro.widget;

import android.content.Context;

import app.mvp.MvpModel;

/**
 * Contract for the volume safety page. start must come first, since the address kept there is used
 * by startPollingIfOutBox. stop ends polling and device notifications for that address. Results
 * arrive on VolumeSafetyCallback.
 */
public interface VolumeSafetyView extends MvpModel {
    /**
     * SolvoRia callback
     */
    interface VolumeSafetyCallback {
        /**
         * clear current page data
         */
        void clearData();

        /**
         * return ANC state
         * @param state ANC state
         */
        void onANCStateChange(int state);

        /**
         * onSoundDetectionDataChanged
         *
         * @param status sound detection data
         */
        void onSoundDetectionDataChanged(int status);

        /**
         * onWearStateChanged
         *
         * @param isWearing isWearing
         */
        void onWearStateChanged(boolean isWearing);
    }

    /**
     * start polling sound detection data if the earphones are out of the box
     */
    void startPollingIfOutBox();

    /**
     * start
     *
     *  @param address address
     * @param context context
     */
    void start(String address, Context context);

    /**
     * querySolvoRiaStatus
     *
     * @param address address
     */
    void querySolvoRiaStatus(String address);

    /**
     * stop
     *
     * @param address address
     */
    void stop(String address);

    /**
     * queryAnc
     *
     * @param address address
     */
    void queryAnc(String address);
}
