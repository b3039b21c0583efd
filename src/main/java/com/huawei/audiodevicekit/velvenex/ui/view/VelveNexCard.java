/*
 * Shows a card with one switch row for a device setting and sends changes through DevicePresenter.
 * A tap sends the opposite of the shown state for mac, and the switch changes only in
 * onStateSetResult or onStateReceived. Both post to the view so the change runs on the UI thread.
 * onSaveState must run before onResume or any tap, because it reads mac from the arguments and
 * creates and attaches the presenter that those methods use.
 */
package com.huawei.audiodevicekit.velvenex.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.audiodevicekit.velvenex.R;
import com.huawei.audiodevicekit.mvp.view.PresenterBinder;
import com.huawei.audiodevicekit.mvp.view.ViewLifecycle;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;

import app.toggle.ToggleCallback;
import app.device.DevicePresenter;
import app.view.BaseActivityCallbacks;
import click.ViewClickUtils;

public class VelveNexCard extends ConstraintLayout implements BaseActivityCallbacks,
        ToggleCallback {
    private DevicePresenter presenter;
    private ViewLifecycle<ToggleCallback> basePresenter;
    private String mac;
    private MultiUsageTextView multiUsageTextView;

    /**
     * Inflates the row, sets its title and tip texts and wires a click to toggleCheckedState; the
     * presenter is not created here.
     */
    public VelveNexCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.feature_card_switch_layout, this);
        multiUsageTextView = findViewById(R.id.multiUsageTextView);
        multiUsageTextView.setPrimacyTextView(getContext().getString(R.string.game_low_latency_title));
        multiUsageTextView.setCheckSubName(getContext().getString(R.string.game_low_latency_tips), true);
        ViewClickUtils.setClickAction(multiUsageTextView, () -> {
            toggleCheckedState();
        });
    }

    /**
     * On success shows isChecked; on failure shows its negation, so isSuccess false with isChecked
     * true leaves the switch off.
     */
    private void applyCheckedState(boolean enabled, boolean isChecked) {
        if (enabled) {
            multiUsageTextView.setCheckedState(isChecked);
        } else {
            multiUsageTextView.setCheckedState(!isChecked);
        }
    }

    /**
     * Sends the opposite of the shown state. The switch itself only changes when onStateSetResult or
     * onStateReceived is called back.
     */
    private void toggleCheckedState() {
        boolean isChecked = multiUsageTextView.getCheckedState();
        presenter.setState(mac, !isChecked);
    }

    private void setSwitchChecked(boolean isChecked) {
        multiUsageTextView.setCheckedState(isChecked);
    }

    @Override
    public void onInitView() {
        basePresenter.detach();
    }

    @Override
    public void onSaveState(Bundle arguments) {
        if (arguments != null) {
            // mac stays null if arguments is null, and that null is what setState and queryState
            // then receive.
            mac = arguments.getString("mac");
        }
        presenter = new DevicePresenter();
        basePresenter = new PresenterBinder<>(presenter, this);
        basePresenter.attach();
    }

    @Override
    public void onStateSetResult(boolean isSuccess, boolean isChecked) {
        multiUsageTextView.post(() -> {
            applyCheckedState(isSuccess, isChecked);
        });
    }

    @Override
    public void onStateReceived(boolean isChecked) {
        multiUsageTextView.post(() -> {
            setSwitchChecked(isChecked);
        });
    }

    @Override
    public void onResume() {
        // Asks the presenter for the current state for mac on each resume; presenter is null until
        // onSaveState has run.
        presenter.queryState(mac);
    }
}
