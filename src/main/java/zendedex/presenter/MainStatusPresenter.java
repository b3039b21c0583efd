/*
 * Maps DeviceView calls onto a VoiceGuidanceView model, built as a VideoGuidancePresenter from the
 * view's context with this presenter as its status callback. A status request goes to the model
 * through getBtMainStatus, and the answer comes back through onGetBtMainStatusResult, which is
 * posted to the main thread before it reaches the BtMainStatusListener view. showDisconnected,
 * showConnecting, hideLoading and showConnected call the model directly, while the rest check
 * isViewInvalid() first.
 */
package zendedex.presenter;

import android.view.Surface;

import app.zendedex.VideoGuidancePresenter;
import app.zendedex.VoiceGuidanceView;
import app.mvp.base.BaseMvpPresenter;
import app.zendedex.ui.BtMainStatusListener;
import app.zendedex.ui.DeviceView;

import com.huawei.audiodevicekit.utils.AudioPlayer;

import com.huawei.audiodevicekit.utils.ThreadUtils;

/**
 * Forwards device-view callbacks to a VoiceGuidanceView model. Most calls are dropped while
 * isViewInvalid() returns true.
 */
public class MainStatusPresenter extends BaseMvpPresenter<BtMainStatusListener, VoiceGuidanceView> implements
        DeviceView, VoiceGuidanceView.GetBtMainStatusCallback {

    @Override
    public VoiceGuidanceView createModel() {
        // The model needs the view's context, so the view must already be attached when the model
        // is created.
        return new VideoGuidancePresenter(getView().getContext(), this);
    }

    @Override
    public void showDisconnected() {
        getModel().releaseVideo();
    }

    @Override
    public boolean isConnected() {
        // A detached view also yields false, so a caller can't tell it apart from the voice road
        // being unused.
        if (isViewInvalid()) {
            return false;
        }
        return  getModel().isVoiceRoadUsed();
    }

    @Override
    public void showDeviceInfo(AudioPlayer.FocusLossListener listener) {
        if (isViewInvalid()) {
            return;
        }
        getModel().setVoiceListener(listener);
    }

    @Override
    public void getBtMainStatus() {
        // This method is the only one guarded by a null-model check instead of isViewInvalid().
        if (getModel() == null) {
            return;
        }
        getModel().getBtMainStatus();
    }

    @Override
    public void refreshBtStatus() {
        if (isViewInvalid()) {
            return;
        }
        getModel().startVoiceRecording();
    }

    @Override
    public void showConnecting() {
        getModel().stopVideo();
    }

    @Override
    public void showDeviceName(String productId) {
        if (isViewInvalid()) {
            return;
        }
        getModel().playVoiceGuidance(productId);
    }

    @Override
    public void hideLoading() {
        getModel().stopVoiceGuidance();
    }

    @Override
    public void showConnected() {
        getModel().resetVoiceState();
    }

    @Override
    public void showError(String address) {
        if (isViewInvalid()) {
            return;
        }
        getModel().playVideo(address);
    }

    @Override
    public void onGetBtMainStatusResult(int status) {
        if (isViewInvalid()) {
            return;
        }
        // The view check runs only before posting; the posted task calls getView() without
        // checking again.
        ThreadUtils.runOnMainThread(() -> notifyMainStatusResult(status));
    }

    private void notifyMainStatusResult(int status) {
        getView().onGetBtMainStatusResult(status);
    }

    @Override
    public void setVideoSurface(Surface surface) {
        if (isViewInvalid()) {
            return;
        }
        getModel().setVideoSurface(surface);
    }
}
