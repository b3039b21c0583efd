package com.huawei.audiodevicekit.detailsettings.action.base;

/**
 * An action that decides whether its card shows the red mark (for example a new firmware).
 */
public interface IMarkRedAction {
    /**
     * Checks whether the red mark is to be shown and reports it through the action callback.
     */
    void checkMarkRed();
}
