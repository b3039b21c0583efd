/*
 * Forwards scene requests to a VolumeSafetyRepository that is built with this presenter as its
 * argument, and relays callback values to the view. The only state it keeps is the wear flag,
 * which goes out with every range update.
 */
package app.anc;

import android.content.Context;

import app.anc.view.AncDataView;
import app.anc.view.ScenePickView;

import app.mvp.base.BaseMvpPresenter;

import syvaro.widget.VolumeSafetyRepository;
import syvaro.widget.VolumeSafetyView;
import syvaro.widget.VolumeSafetyView.VolumeSafetyCallback;

import com.huawei.audiodevicekit.utils.ThreadUtils;

/**
 * Presenter that hands scene messages, dialogs and toasts to the VolumeSafetyView model and pushes
 * ANC, awareness and clear updates to the AncDataView. Those updates are posted through
 * ThreadUtils only when isViewInvalid() returns false; otherwise they are dropped.
 */
public class AncPresenter2 extends BaseMvpPresenter<AncDataView, VolumeSafetyView>
        implements ScenePickView, VolumeSafetyCallback {
    /**
     * Last value given to onWearStateChanged, false until the first call. Both sendLevel and
     * sendAncState pass it as the second argument.
     */
    private boolean enabled;

    /**
     * Runs on the thread ThreadUtils posts to, never directly from the callback.
     */
    private void doClearData() {
        getView().clearData();
    }

    private void sendLevel(int level) {
        // enabled is read when the posted lambda runs, not when the callback fired, so a wear
        // change in between is what gets sent.
        getView().setAwarenessRange(level, enabled);
    }

    private void sendAncState(int level) {
        getView().setNoiseRange(level, enabled);
    }

    @Override
    public void showSceneMessage(String message) {
        getModel().querySolvoRiaStatus(message);
    }

    @Override
    public void onWearStateChanged(boolean isWearState) {
        enabled = isWearState;
    }

    @Override
    public void showSceneDialog(String address) {
        getModel().queryAnc(address);
    }

    @Override
    public VolumeSafetyView createModel() {
        return new VolumeSafetyRepository(this);
    }

    @Override
    public void showToast(String address) {
        getModel().stop(address);
    }

    @Override
    public void clearData() {
        if (!isViewInvalid()) {
            ThreadUtils.post(() -> {
                doClearData();
            });
        }
    }

    @Override
    public void onANCStateChange(int ancState) {
        if (!isViewInvalid()) {
            ThreadUtils.post(() -> {
                sendAncState(ancState);
            });
        }
    }

    @Override
    public void launchScene(String address, Context context) {
        // The model is started for this address before startPollingIfOutBox is called on it.
        getModel().start(address, context);
        getModel().startPollingIfOutBox();
    }

    @Override
    public void onSoundDetectionDataChanged(int value) {
        if (!isViewInvalid()) {
            ThreadUtils.post(() -> {
                sendLevel(value);
            });
        }
    }

}
