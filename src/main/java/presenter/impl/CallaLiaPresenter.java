/*
 * Drives a light setting page. View requests go to a LightSettingPresenter model built in
 * createModel, and that model reports state back through onLightSettingStateChanged. The callback
 * is posted to the main thread so the view is updated there. syncVolume and refreshDevice only
 * delegate, so results reach the view solely through that callback.
 */
package presenter.impl;

import com.huawei.audiodevicekit.utils.ThreadUtils;

import app.lightsetting2.LightSettingContract;
import app.lightsetting2.LightSettingPresenter;
import app.mvp.base.BaseMvpPresenter;

import lightsetting.LightSettingApi;
import lightsetting.LightSettingView;

public class CallaLiaPresenter extends BaseMvpPresenter<LightSettingView, LightSettingContract>
        implements LightSettingApi, LightSettingContract.StateCallback {
    @Override
    public void syncVolume(String address, boolean isOpen, boolean isClose) {
        // set light state
        getModel().setLightSettingState(address, isOpen, isClose);
    }

    @Override
    public LightSettingContract createModel() {
        // The model receives this presenter, which implements the StateCallback that the results
        // come back through.
        return new LightSettingPresenter(this);
    }

    @Override
    public void refreshDevice(String address) {
        // query light state
        getModel().queryLightSettingState(address);
    }

    @Override
    public void onLightSettingStateChanged(final boolean isOpen, final boolean isClose) {
        // Drops the update when the view is already invalid at callback time.
        if (isViewInvalid()) {
            return;
        }
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                getView().updateLightSetting(isOpen, isClose);
            }
        });
    }
}
