package lightsetting;

import app.mvp.base.BaseView;

/**
 * Presenter side of the light setting page: the page sends the wanted light states and asks for
 * the device's current ones.
 */
public interface LightSettingApi extends BaseView {
    /**
     * Sends the call and media light states to the device.
     */
    void syncVolume(String address, boolean isCallOpen, boolean isMediaOpen);

    /**
     * Queries the device's light states; the answer comes back through the view.
     */
    void refreshDevice(String address);
}
