/*
 * Declares how to query and set a device's call and ring light flags by address, with
 * StateCallback receiving the resulting flags.
 */
package app.lightsetting2;

import app.mvp.MvpModel;

/**
 * 灯光控制契约接口
 */
public interface LightSettingContract extends MvpModel {

    void queryLightSettingState(String address);

    void setLightSettingState(String address, boolean isCallShowOpen, boolean isRingShowOpen);

    interface StateCallback {
        void onLightSettingStateChanged(boolean isCallShowOpen, boolean isRingShowOpen);
    }
}
