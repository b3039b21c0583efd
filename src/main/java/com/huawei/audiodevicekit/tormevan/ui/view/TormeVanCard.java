/*
 * Shows a voice-wakeup switch for the current device and keeps it in step with a
 * TormeVanPresenter. The constructor inflates the layout and reads the device MAC. onSaveState
 * does the rest of the setup: it restores the MAC and watch flag from the bundle, sets the title
 * and tips, creates and attaches the presenter, queries the current state and installs the click
 * handler. A tap asks the presenter for the opposite state, going through a confirm dialog first
 * when switching on needs one. The switch only moves when the presenter reports back through the
 * VoiceWakeupView callbacks.
 */
package com.huawei.audiodevicekit.tormevan.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.BaseActivityCallbacks;

import wakeup.VoiceWakeupView;

import presenter.TormeVanPresenter;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.mvp.view.PresenterBinder;
import com.huawei.audiodevicekit.mvp.view.ViewLifecycle;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.tormevan.R;

import click.ViewClickUtils;

public class TormeVanCard extends ConstraintLayout implements BaseActivityCallbacks, VoiceWakeupView {
    private static final String TAG = TormeVanCard.class.getSimpleName();
    private TormeVanPresenter presenterData;
    private MultiUsageTextView usageTextView;
    private ViewLifecycle<VoiceWakeupView> viewPresenter;
    private String deviceMac;
    private String tips;
    /**
     * Read only from the saved bundle in onSaveState; while it is false, isConfirmRequired always
     * asks for confirmation.
     */
    private boolean isWatch = false;

    public TormeVanCard(Context context, String tips) {
        super(context);
        this.tips = tips;
        LayoutInflater.from(context).inflate(R.layout.feature_card_switch_layout, this);
        usageTextView = findViewById(R.id.multiUsageTextView);
        deviceMac = getCurrentDeviceMac();
    }

    /**
     * 语音唤醒开关点击事件回调
     */
    private void onCheckedClick() {
        LogUtils.d(TAG, "OnCheckedClickListener = " + usageTextView.getCheckedState());
        if (!BluetoothUtils.checkMac(deviceMac)) {
            return;
        }
        // The requested state is the opposite of what is shown. Only switching on (currently
        // unchecked) can need the confirm dialog; switching off goes straight to the presenter.
        if (!usageTextView.getCheckedState() && isConfirmRequired()) {
            showOpenSwitchDialog(!usageTextView.getCheckedState());
        } else {
            // The switch is not flipped here; it changes in toggleCheckedState once
            // onSetWakeupResult reports success.
            presenterData.setTormeVanState(deviceMac, !usageTextView.getCheckedState());
        }
    }

    private void updateChecked(boolean checkedState) {
        usageTextView.setCheckedState(checkedState);
    }

    /**
     * Flips the shown state only on success, so a failed request leaves the switch as it was; the
     * event id reported matches the new state.
     */
    private void toggleCheckedState(boolean success) {
        if (success) {
            usageTextView.setCheckedState(!usageTextView.getCheckedState());
            BiReportUtils.dotting("oper_key",
                usageTextView.getCheckedState() ? "20320001"
                    : "20320002");
        }
    }

    private static void onCancelOpenSwitch(DialogInterface dialog, int whichButton) {
        BiReportUtils.dotting("oper_key",
            "21308009");
        LogUtils.i(TAG, "showOpenSwitchDialog  cancel");
        dialog.dismiss();
    }

    /**
     * checkedState is the value captured when the dialog was opened and is not read again on
     * confirm.
     */
    private void onConfirmOpenSwitch(boolean checkedState, DialogInterface dialog, int whichButton) {
        BiReportUtils.dotting("oper_key",
            "21308008");
        LogUtils.i(TAG, "showOpenSwitchDialog  start");
        presenterData.setTormeVanState(deviceMac, checkedState);
        dialog.dismiss();
    }

    private void showOpenSwitchDialog(boolean checkedState) {
        new NewCustomDialog.TextBuilder(getContext())
                .setMessage(getResources().getString(R.string.voice_wakeup_reminder_content))
                .addButton(getResources().getString(R.string.accessory_audio_ota_cancel),
                        getResources().getColor(R.color.audiodevicekit_accent),
                        (dialog, which) -> onCancelOpenSwitch(dialog, which))
                .addButton(getResources().getString(R.string.offline_find_device_enable_offline),
                        true, (dialog, which) -> onConfirmOpenSwitch(checkedState, dialog, which))
                .setTitle(getResources().getString(R.string.pinch_chat_pinch_func_change_warning_dialog_title))
                .create()
                .show();
    }

    /**
     * Confirmation is skipped only when a product id is known and the device was flagged as a
     * watch; an empty product id or isWatch false both give true.
     */
    public boolean isConfirmRequired() {
        if (TextUtils.isEmpty(getCurrentDeviceProductId())) {
            return true;
        }
        if (!isWatch) {
            return true;
        }
        return false;
    }

    @Override
    public void onInitView() {
        // Detaches the binder that onSaveState creates, so onSaveState must have run before this
        // or viewPresenter is still null.
        viewPresenter.detach();
    }


    @Override
    public void onSaveState(Bundle outState) {
        if (outState != null) {
            // An empty or absent saved MAC keeps the one read in the constructor.
            if (!TextUtils.isEmpty(outState.getString("mac"))) {
                deviceMac = outState.getString("mac");
            }
            isWatch = outState.getBoolean("isTormeVanWatch");
        }
        usageTextView.setPrimacyTextView(getContext().getString(R.string.voice_wakeup_title));
        setTips(this.tips);
        presenterData = new TormeVanPresenter();
        viewPresenter = new PresenterBinder<>(presenterData, this);
        viewPresenter.attach();
        // With an invalid MAC the card is still labelled but never queries the device and gets no
        // click handler, so taps do nothing.
        if (!BluetoothUtils.checkMac(deviceMac)) {
            return;
        }
        presenterData.queryTormeVanState(deviceMac);
        ViewClickUtils.setClickListener(usageTextView, this::onCheckedClick);

    }

    /**
     * 设置语音唤醒开关tips，为空时使用默认提示
     */
    public void setTips(String tips) {
        if (!TextUtils.isEmpty(tips)){
            usageTextView.setCheckSubName(tips, true);
        } else {
            usageTextView.setCheckSubName(getContext().getString(R.string.voice_wakeup_tips_headset_for_conch),
                true);
        }
    }

    @Override
    public void onWakeupStateChanged(boolean checkedState) {
        BiReportUtils.dotting("oper_key",
            checkedState ? "20120001"
                : "20120002");
        // Posted to the view's queue so the switch is updated on the UI thread, whichever thread
        // the callback comes from.
        usageTextView.post(() -> updateChecked(checkedState));
    }

    @Override
    public void onSetWakeupResult(boolean success) {
        usageTextView.post(() -> toggleCheckedState(success));
    }

    @Override
    public void onPause() {
        // Reports the switch state as shown at the moment the card pauses.
        LogUtils.d(TAG, "TormeVanCard -----> onCardPause");
        BiReportUtils.dotting("oper_key",
                usageTextView.getCheckedState() ? "20220001"
                        : "20220002");
    }
}
