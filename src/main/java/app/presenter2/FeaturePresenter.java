/*
 * Drives a ToggleCallback view from a LowLatencyRepository, which createModel builds as a
 * SoundQualityRepositoryImpl given this presenter. Commands from the view go straight to the
 * model, several under different repository method names, and the class keeps no fields of its
 * own. Four events come back through overridden callbacks: low latency, HD call state, hearing
 * state and game mode. Each is dropped while isViewInvalid() is true and otherwise posted with
 * ThreadUtils to one view setter.
 */
package app.presenter2;

import app.hd.callback.DeviceSettingsCallback;
import app.hd.callback.ToggleCallback;
import app.mvp.base.BaseMvpPresenter;
import app.repository.LowLatencyRepository;
import app.repository.SoundQualityRepositoryImpl;

import com.huawei.audiodevicekit.utils.ThreadUtils;

public class FeaturePresenter extends BaseMvpPresenter<ToggleCallback, LowLatencyRepository> implements DeviceSettingsCallback, LowLatencyRepository.LowLatencyCallback {
    /**
     * Events are ignored while isViewInvalid() is true. The same guard precedes every view update in
     * this class.
     */
    @Override
    public void onLowLatencyChanged(boolean lowLatency) {
        if (isViewInvalid()) {
            return;
        }
        ThreadUtils.post(() -> deliverLowLatency(lowLatency));
    }

    private void deliverLowLatency(boolean lowLatency) {
        // Runs inside the posted task, so getView() is read at that time rather than when the
        // event arrived.
        getView().setEnabled(lowLatency);
    }

    @Override
    public void queryHdRecordAbility(String mac) {
        getModel().setCallMode(mac);
    }

    @Override
    public void onHdCallState(int state) {
        if (isViewInvalid()) {
            return;
        }
        ThreadUtils.post(() -> deliverHdCallState(state));
    }

    private void deliverHdCallState(int state) {
        // The int state is handed to setMode unchanged, with no range check.
        getView().setMode(state);
    }

    @Override
    public void setHdRecordSwitch(boolean isChecked) {
        // The record-switch flag goes to the model's setZendeDex, and queryHdRecordState below
        // goes to setHdRecordOption, one call each with nothing returned.
        getModel().setZendeDex(isChecked);
    }

    @Override
    public void queryHdRecordState(String mac) {
        getModel().setHdRecordOption(mac);
    }

    public void subscribeHearing(String mac) {
        getModel().subscribeHearing(mac);
    }

    @Override
    public void stopHdRecordListening() {
        getModel().stopHdRecordListening();
    }

    @Override
    public void onHearingChanged(boolean isAssistEnabled, boolean isRelaxEnabled) {
        if (isViewInvalid()) {
            return;
        }
        ThreadUtils.post(() -> deliverHearingState(isAssistEnabled, isRelaxEnabled));
    }

    private void deliverHearingState(boolean isAssistEnabled, boolean isRelaxEnabled) {
        // Both hearing flags reach the view in a single setDualState call.
        getView().setDualState(isAssistEnabled, isRelaxEnabled);
    }

    @Override
    public LowLatencyRepository createModel() {
        return new SoundQualityRepositoryImpl(this);
    }

    @Override
    public void onGameModeChanged(boolean enabled) {
        if (isViewInvalid()) {
            return;
        }
        ThreadUtils.post(() -> deliverGameMode(enabled));
    }

    private void deliverGameMode(boolean enabled) {
        // The game-mode flag controls the view's visibility, not the enabled state that
        // deliverLowLatency sets.
        getView().setVisible(enabled);
    }

    @Override
    public void queryHdCallState(String mac) {
        getModel().queryHdCallState(mac);
    }

    @Override
    public void removeListener(String mac) {
        getModel().removeListener(mac);
    }

    @Override
    public void addListener(String mac) {
        getModel().addListener(mac);
    }

    /**
     * state reaches the repository as the HD call state for address.
     */
    @Override
    public void setHdCallState(String address, int state) {
        getModel().setHdCallState(address, state);
    }

    public void setEnabledState(boolean enabled) {
        getModel().setLowLatency(enabled);
    }

    public void refresh() {
        getModel().queryLowLatencyState();
    }

    @Override
    public void startHdRecordCap() {
        getModel().startHdRecordCap();
    }
}
