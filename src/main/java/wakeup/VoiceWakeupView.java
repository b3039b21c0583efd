package wakeup;

import app.mvp.base.BaseView;

/**
 * View of the voice wakeup switch card: receives the queried switch state and the result of a
 * set request.
 */
public interface VoiceWakeupView extends BaseView {
    /**
     * The switch state read from the device.
     *
     * @param checkedState true when voice wakeup is on
     */
    void onWakeupStateChanged(boolean checkedState);

    /**
     * Result of a set request.
     *
     * @param success true when the device took the new state
     */
    void onSetWakeupResult(boolean success);
}
