/*
 * Shows one toggle card for a scene setting and links it to an AncPresenter through a
 * PresenterBinder. onSaveState must run first: it reads the mac from the bundle, then creates the
 * presenter and attaches it. onResume then asks the presenter to listen for and query the state
 * for that mac, and onInitView detaches the binder. A click does not flip the switch itself. It
 * sends the opposite of the shown state to the presenter. The presenter's setRecording and
 * setPlaying callbacks then change the switch on the main thread. Report events are sent for the
 * first state received, for each click and on pause.
 */
package com.huawei.audiodevicekit.leftrightearrecognition.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import callback.SwitchCallback;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.mvp.view.PresenterBinder;
import com.huawei.audiodevicekit.mvp.view.ViewLifecycle;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;

import app.mvp.presenter.AncPresenter;

import click.ViewClickUtils;

import app.view.BaseActivityCallbacks;

public class LeftRightEarRecognitionCard extends ConstraintLayout implements BaseActivityCallbacks, SwitchCallback {
    private MultiUsageTextView switchView;
    private AncPresenter presenter;
    private ViewLifecycle<SwitchCallback> viewPresenter;
    /**
     * Only the first setRecording call reports the initial state event; it is cleared on that
     * call, so later calls only update the switch.
     */
    private boolean isFirstScene = true;
    private String mac;

    public LeftRightEarRecognitionCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.feature_card_switch_layout, this);
        switchView = findViewById(R.id.multiUsageTextView);
        switchView.setPrimacyTextView(getContext().getString(R.string.left_light_tar_title));
        switchView.setCheckSubName(getContext().getString(R.string.left_light_tar_tips), true);
        // The click handler goes through ViewClickUtils rather than a plain listener on
        // switchView.
        ViewClickUtils.setClickListener(switchView, this::onSwitchClicked);
    }

    private void setSwitchChecked(boolean status) {
        switchView.setCheckedState(status);
    }

    /**
     * Flips the shown state when enable is true; false leaves the switch unchanged. It is not set
     * to unchecked.
     */
    private void updateCheckedState(boolean enable) {
        if (enable) {
            switchView.setCheckedState(!switchView.getCheckedState());
        }
    }

    private void onSwitchClicked() {
        // The target state is the inverse of what is shown now. The switch is not changed here and
        // only moves when the presenter calls back with setRecording or setPlaying.
        boolean isOn = !switchView.getCheckedState();
        presenter.setSceneEnabled(mac, isOn);
        BiReportUtils.dotting("oper_key", isOn ? "20318001" : "20318002");
    }

    /**
     * SwitchCallback
     *
     * @param status 开关状态
     */
    @Override
    public void setRecording(boolean status) {
        //UI相关的操作需要在主线程执行，用post来切到主线程执行操作。
        switchView.post(() -> setSwitchChecked(status));
        if (isFirstScene) {
            isFirstScene = false;
            BiReportUtils.dotting("oper_key", status ? "20118001" : "20118002");
        }
    }

    @Override
    public void onInitView() {
        // Needs onSaveState to have run first, because viewPresenter is only created there.
        viewPresenter.detach();
    }

    @Override
    public void onSaveState(Bundle savedInstanceState) {
        // With no bundle, mac stays null and that null is passed to the presenter calls.
        if (savedInstanceState != null) {
            mac = savedInstanceState.getString("mac");
        }
        presenter = new AncPresenter();
        viewPresenter = new PresenterBinder<>(presenter, this);
        viewPresenter.attach();
    }

    @Override
    public void onResume() {
        // Uses the presenter created in onSaveState, so the order onSaveState then onResume is
        // required.
        presenter.listenAndQueryState(mac);
    }

    @Override
    public void onPause() {
        // Reports the state shown at pause time, not the last state the presenter sent.
        BiReportUtils.dotting("oper_key", switchView.getCheckedState() ? "20218001" : "20218002");
    }

    @Override
    public void setPlaying(boolean status) {
        switchView.post(() -> updateCheckedState(status));
    }

}
