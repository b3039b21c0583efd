package com.huawei.audiodevicekit.detailsettings.action.base;

/**
 * An action behind a link card: a click opens another page.
 */
public interface ILinkAction {
    /**
     * Handles a click on the link.
     */
    void onClickLink();
}
