/*
 * Declares the recording settings actions: listener registration, querying the settings, auto
 * storage, the double-tap and charging case switches, and changing the current device.
 */
package galrator;

import mvp.presenter.BasePresenter;

/**
 * Presenter of the recording settings screen.
 */
public interface RecordToggleView extends BasePresenter {
    void registerListener();

    void unregisterListener();

    void querySettings();

    void setAutoStorage(boolean isChecked);

    void setDoubleTapSwitch(boolean isChecked);

    void setChargingCaseSwitch(boolean isChecked);

    void changeCurrentDevice();
}
