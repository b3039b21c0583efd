/*
 * Forwards screen actions to a volume-adjust model and passes the model's switch-status callbacks
 * to a status view. Every action goes straight to the model built by createModel, with this
 * presenter as the listener. onSwitchStatus reaches the view only while the view is still valid.
 * detachView unregisters the model's volume notification.
 */
package touch.presenter;

import evnedex.repository.VolumeAdjustContract;
import evnedex.repository.VolumeAdjustRepository;

import velbezo.TouchTipView;
import velbezo.TouchStatusView;

import app.mvp.base.BaseMvpPresenter;

public class DeviceSettingsPresenter
        extends BaseMvpPresenter<TouchStatusView, VolumeAdjustContract>
        implements TouchTipView, VolumeAdjustContract.VolumeAdjustListener {
    @Override
    public void showTouchTip(String touchBoardScreenBlocked) {
        getModel().sendVolumeAdjustData(touchBoardScreenBlocked);
    }

    @Override
    public void onSwitchStatus(boolean status, String setProductId, String queryProductId) {
        // The model can answer after the screen is gone, so a stale callback is dropped here
        // rather than sent to a missing view.
        if (isViewInvalid()) {
            return;
        }
        getView().showTouchStatus(status, setProductId, queryProductId);
    }

    @Override
    public void hideTouchTip() {
        getModel().getVolumeAdjustSwitch();
    }

    @Override
    public VolumeAdjustContract createModel() {
        return new VolumeAdjustRepository(this);
    }

    @Override
    public void setTouchTipVisible(boolean touchTipVisible) {
        getModel().setVolumeAdjustSwitch(touchTipVisible);
    }

    @Override
    public void detachView(TouchStatusView touchStatusView) {
        getModel().unregisterVolumeNotify();
    }
}
