package lightsetting;

import app.mvp.base.BaseView;

/**
 * View side of the light setting page.
 */
public interface LightSettingView extends BaseView {
    /**
     * Shows the call and media light states that the device reported.
     */
    void updateLightSetting(boolean isCallOpen, boolean isMediaOpen);
}
