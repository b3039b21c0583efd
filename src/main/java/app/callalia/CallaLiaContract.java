package app.callalia;

import app.mvp.MvpModel;

public interface CallaLiaContract extends MvpModel {
    void refreshCallaLiaState(String mac);
    void setCallaLia(String mac, boolean isEnable);

    /**
     * Replies from the device; setCallaLia and refreshCallaLiaState report results only through
     * these, never by return value.
     */
    interface CallaLiaCallback {
        void onCallaLiaSet(String mac, boolean isEnable);

        void onCallaLiaStateReported(String device, boolean online);

        void onCallaLiaNewStateReported(String device, boolean isEnable);

        void onCallaLiaNewSet(String mac, boolean isEnable);
    }
}
