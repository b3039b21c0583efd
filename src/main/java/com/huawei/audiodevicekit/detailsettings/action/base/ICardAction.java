package com.huawei.audiodevicekit.detailsettings.action.base;

/**
 * Only for actions that need to be jumped to other pages capable of performing actions directly.
 *
 */
public interface ICardAction {
    /**
     * only for check support or status
     */
    default void checkState() {
    }

    /**
     * Click the card
     *
     * @param cardTag cardTag name
     */
    default void clickCard(String cardTag) {
    }
}
