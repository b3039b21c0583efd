package app.device.card;

import app.mvp.base.BaseView;

/**
 * Left and right power arrive in separate calls, each with its own level, status and online flag,
 * so one side can update without the other.
 */
public interface TwsPowerView extends BaseView {
    /**
     * update left power
     *
     * @param level    power value
     * @param status   status
     * @param isOnline is online
     */
    void updateLeftPower(int level, int status, boolean isOnline);

    /**
     * update right power
     *
     * @param level    power value
     * @param status   status
     * @param isOnline is online
     */
    void updateRightPower(int level, int status, boolean isOnline);

    /**
     * set charging
     *
     * @param isCaseCharging is charging
     */
    void setCaseCharging(boolean isCaseCharging);

    /**
     * set tws power or not
     *
     * @param isTwsSimplePower is tws power
     */
    void setTwsSimplePower(boolean isTwsSimplePower);
}
