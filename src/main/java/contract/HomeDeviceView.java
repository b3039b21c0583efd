package contract;

import app.mvp.base.BaseView;

/**
 * View of the home device tab: the title with the current device, and the switch-device popup.
 */
public interface HomeDeviceView extends BaseView {
    /**
     * Shows the name of the current device as the title.
     *
     * @param title device name
     */
    void showTitle(String title);

    /**
     * The presenter's device list changed; the popup list reads it again.
     */
    void updateDeviceList();

    /**
     * Closes the switch-device popup.
     */
    void dismissPopupWindow();
}
