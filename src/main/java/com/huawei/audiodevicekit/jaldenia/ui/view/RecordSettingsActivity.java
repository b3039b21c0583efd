/*
 * Shows and changes the recording settings: auto storage with its target device, the double-tap
 * trigger and the charging-case trigger. Switch clicks do not flip switch state here; they ask the
 * presenter for the opposite value, and the switches change only when the presenter calls the
 * setOption view methods. Settings are queried on every resume and again on reconnect. A device
 * listener keyed by the current MAC and TAG, a presenter listener and an activity-stack whitelist
 * entry are added in initData and removed in onDestroy.
 */
package com.huawei.audiodevicekit.jaldenia.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import app.activity.ActivityStackApi;

import app.bluetooth.control.BluetoothDeviceManager;

import click.ViewClickUtils;

import com.huawei.audiodevicekit.brabevia.constant.DeviceState;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.jaldenia.R;
import com.huawei.audiodevicekit.uikit.widget.ShadowDrawable;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import galrator.RecordOptionView;
import galrator.RecordToggleView;

import devices.manager.DeviceManager2;

import display.DisplayUtils2;

import java.util.Locale;

import jaldenia.presenter.RecordSettingsPresenter;

/**
 * 录音设置界面
 *
 */
public class RecordSettingsActivity extends MyBaseAppCompatActivity<RecordToggleView, RecordOptionView>
    implements RecordOptionView {

    /**
     * Used both as the log tag and as the key of the device-state listener.
     */
    private static final String TAG = "JaldeNia_RecordSettingsActivity";

    private HmTitleBar titleBar;
    private MultiUsageTextView autoStorageSwitch;
    private View transferToLayout;
    private View dividerView;
    private View transferChangeLayout;
    private HwTextView transferDeviceText;
    private HwImageView changeIcon;
    private MultiUsageTextView doubleTapSwitch;
    private MultiUsageTextView chargingCaseSwitch;
    /**
     * Built once in setupPopupWindow, and shown or hidden from the transfer row by togglePopup.
     */
    private PopupWindow devicePopup;
    /**
     * Made visible in initData only when the product config is the audio accessory manager; it is
     * also the anchor for the device popup.
     */
    private View switchLayout;
    private View autoStorageSubtitle;
    /**
     * Set by setOptionLocked. While it is false, clicks on the charging-case switch only show a
     * toast.
     */
    private boolean chargingCaseEnabled;
    /**
     * Last known connection state, compared in setConnected to skip duplicate callbacks.
     */
    private boolean connected;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getResId() {
        return R.layout.activity_record_settings;
    }

    @Override
    public RecordToggleView createPresenter() {
        return new RecordSettingsPresenter();
    }

    @Override
    protected void initData() {
        // The whitelist entry registered with ActivityStackApi is removed again in onDestroy.
        Plugin.get(ActivityStackApi.class).addWhitelist(this);
        titleBar.setTitleText(R.string.smart_record_settings);
        // This key must match the one passed to removeDeviceListener in onDestroy.
        BluetoothDeviceManager.getInstance().addDeviceListener(DeviceManager2.getInstance().getCurrentMac(),
            TAG, state -> onDeviceStateChanged(state));
        getPresenter().registerListener();
        // Seeds the connection state before any callback, so controls start enabled or disabled
        // correctly.
        connected = BluetoothDeviceManager.getInstance()
            .isDeviceConnected(DeviceManager2.getInstance().getCurrentMac());
        refreshUi(connected);
        chargingCaseSwitch.getSecondaryTextView().setLineSpacing(DisplayUtils2.dpToPx(this, 4.0f), 1.2f);
        if (ProductConfig.getInstance().isAudioAccessoryManager()) {
            switchLayout.setVisibility(View.VISIBLE);
            autoStorageSubtitle.setVisibility(View.VISIBLE);
        }
        setTextStyle(doubleTapSwitch.getSecondaryTextView());
        setTextStyle(chargingCaseSwitch.getSecondaryTextView());
        setupPopupWindow();
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.title_bar);
        autoStorageSwitch = findViewById(R.id.switch_auto_storage);
        transferToLayout = findViewById(R.id.layout_transfer_to);
        dividerView = findViewById(R.id.view_divider);
        transferChangeLayout = findViewById(R.id.layout_transfer_change);
        transferDeviceText = findViewById(R.id.tv_transfer_device);
        changeIcon = findViewById(R.id.iv_change);
        doubleTapSwitch = findViewById(R.id.tv_tap_headset_twice);
        chargingCaseSwitch = findViewById(R.id.tv_charging_case_button);
        switchLayout = findViewById(R.id.layout_switch);
        autoStorageSubtitle = findViewById(R.id.tv_auto_storage_subtitle);
    }

    @Override
    public RecordOptionView getUiImplement() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Plugin.get(ActivityStackApi.class).removeFromWhitelist(this);
        getPresenter().unregisterListener();
        BluetoothDeviceManager.getInstance().removeDeviceListener(DeviceManager2.getInstance().getCurrentMac(),
            TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().querySettings();
    }

    @Override
    protected void setOnclick() {
        titleBar.setOnIvAppBarNavigateClickListener((View v) -> finish());
        // Requests the opposite of the shown state; the switch itself changes only when
        // setOptionChecked is called.
        autoStorageSwitch.setOnCheckedClickListener(
            () -> getPresenter().setAutoStorage(!autoStorageSwitch.getCheckedState()));
        // The row is made non-clickable by setOptionValue when the target is already the current
        // device.
        ViewClickUtils.setDelayedClickListener(transferChangeLayout, 100L, () -> togglePopup());
        doubleTapSwitch.setOnCheckedClickListener(() -> {
            // Turning the switch off is requested directly, while turning it on first needs
            // confirmation in showDialog.
            if (doubleTapSwitch.getCheckedState()) {
                getPresenter().setDoubleTapSwitch(false);
            } else {
                showDialog();
            }
        });
        chargingCaseSwitch.setOnCheckedClickListener(() -> {
            if (!chargingCaseEnabled) {
                ToastUtils.showShortToastById(R.string.tone_headset_out_box);
                return;
            }
            getPresenter().setChargingCaseSwitch(!chargingCaseSwitch.getCheckedState());
        });
    }

    @Override
    public void setOptionChecked(boolean checked) {
        autoStorageSwitch.setCheckedState(checked);
        // The transfer row and its divider are shown only while auto storage is on.
        transferToLayout.setVisibility(checked ? View.VISIBLE : View.GONE);
        dividerView.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setOptionValue(String deviceName, boolean isCurrentDevice) {
        // For the current device, the change icon is hidden, the row cannot be clicked, and the
        // name is formatted into the current-device string with Locale.ROOT. Otherwise the plain
        // name is shown and the row stays clickable.
        changeIcon.setVisibility(isCurrentDevice ? View.GONE : View.VISIBLE);
        transferChangeLayout.setClickable(!isCurrentDevice);
        transferDeviceText.setText(isCurrentDevice ? String.format(Locale.ROOT,
            getString(R.string.smart_record_current_device), deviceName) : deviceName);
    }

    @Override
    public void setOptionVisible(boolean checked) {
        // Despite the method name, this sets the checked state of the charging-case switch.
        chargingCaseSwitch.setCheckedState(checked);
    }

    @Override
    public void setOptionEnabled(boolean checked) {
        // Despite the method name, this sets the checked state of the double-tap switch.
        doubleTapSwitch.setCheckedState(checked);
    }

    @Override
    public void setOptionLocked(boolean locked) {
        // A true value enables the charging-case switch at full opacity. A false value disables it
        // at 0.4 alpha and makes its clicks show a toast.
        chargingCaseEnabled = locked;
        chargingCaseSwitch.setEnabled(locked);
        chargingCaseSwitch.setAlpha(chargingCaseEnabled ? 1.0f : 0.4f);
    }

    private void setTextStyle(BaseTextView textView) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setMaxLines(Integer.MAX_VALUE);
    }

    private void setupPopupWindow() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.change_current_device_popupwindow, null, false);
        // Choosing change device dismisses the popup and then asks the presenter to switch the
        // current device.
        ViewClickUtils.setDelayedClickListener(popupView.findViewById(R.id.tv_change_current_device),
            100L, () -> onChangeDeviceClicked());

        devicePopup = new PopupWindow(popupView,
            getResources().getDimensionPixelSize(R.dimen.pop_shadow_width),
            getResources().getDimensionPixelSize(R.dimen.pop_shadow_height));
        ShadowDrawable shadowDrawable = new ShadowDrawable(getResources().getColor(R.color.popup_window_bg),
            getResources().getDimensionPixelSize(R.dimen.pop_shadow_corner),
            getResources().getColor(R.color.popup_window_shadow),
            getResources().getDimensionPixelSize(R.dimen.pop_shadow_dx),
            getResources().getDimensionPixelSize(R.dimen.pop_shadow_dy),
            getResources().getDimensionPixelSize(R.dimen.pop_shadow_fuzzy_radius));
        popupView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        devicePopup.setBackgroundDrawable(shadowDrawable);
        // With a background set, touches outside the popup dismiss it, and being focusable lets it
        // take focus and the back key.
        devicePopup.setOutsideTouchable(true);
        devicePopup.setFocusable(true);
    }

    private void refreshUi(boolean connected) {
        runOnUiThread(() -> updateViewEnabled(connected));
    }

    private void onDeviceStateChanged(DeviceState deviceState) {
        setConnected(deviceState == DeviceState.CONNECTED);
    }

    private void onChangeDeviceClicked() {
        devicePopup.dismiss();
        getPresenter().changeCurrentDevice();
    }

    @SuppressLint("StringFormatInvalid")
    private void showDialog() {
        // The tip format string is filled with four resource strings in order; the lint
        // suppression covers the format-argument check.
        String content = getResources().getString(R.string.smart_record_double_click_dialog_tip_new,
            getResources().getString(R.string.smart_record_tap_the_headphones_twice),
            getResources().getString(R.string.fiji_touch_settings_play_pause),
            getResources().getString(R.string.m1_touch_settings_light_once_description1),
            getResources().getString(R.string.smart_record_tap_the_headphones_twice_recording));
        NewCustomDialog.BaseBuilder builder
            = new NewCustomDialog.TextBuilder(this).setTitle(getString(R.string.base_prompt)).setMessage(content)
                .addButton(getResources().getString(R.string.accessory_audio_ota_cancel),
                    getResources().getColor(R.color.audiodevicekit_accent),
                    (dialog, which) -> dismissCancelDialog(dialog, which))
                .addButton(getResources().getString(R.string.offline_find_device_enable_offline), true,
                    (dialog, which) -> confirmOpenSwitch(dialog, which));
        NewCustomDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private static void dismissCancelDialog(DialogInterface dialog, int which) {
        LogUtils.i(TAG, "showOpenSwitchDialog  cancel");
        dialog.dismiss();
    }

    private void confirmOpenSwitch(DialogInterface dialog, int which) {
        LogUtils.i(TAG, "showOpenSwitchDialog  start");
        dialog.dismiss();
        // The dialog is reached only when the switch is unchecked, so this requests turning
        // double-tap on.
        getPresenter().setDoubleTapSwitch(!doubleTapSwitch.getCheckedState());
    }

    /**
     * Only connection-based enabling is applied here; the charging-case switch is also enabled or
     * disabled separately by setOptionLocked.
     */
    private void updateViewEnabled(boolean connected) {
        autoStorageSwitch.setViewEnable(connected);
        transferToLayout.setEnabled(connected);
        transferToLayout.setAlpha(connected ? 1.0f : 0.4f);
        doubleTapSwitch.setViewEnable(connected);
        chargingCaseSwitch.setViewEnable(connected);
    }

    private void setConnected(boolean connected) {
        if (this.connected == connected) {
            return;
        }
        this.connected = connected;
        refreshUi(connected);
        if (connected) {
            getPresenter().querySettings();
        }
    }

    private void togglePopup() {
        if (devicePopup.isShowing()) {
            devicePopup.dismiss();
        } else {
            // The popup drops below switchLayout, aligned to its end, shifted right by
            // pop_menu_move_x and raised by margin_8.
            devicePopup.showAsDropDown(switchLayout, getResources().getDimensionPixelSize(R.dimen.pop_menu_move_x),
                -getResources().getDimensionPixelSize(R.dimen.margin_8), Gravity.END);
        }
    }
}
