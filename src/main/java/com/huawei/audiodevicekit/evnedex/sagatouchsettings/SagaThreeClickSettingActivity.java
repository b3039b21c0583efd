/*
 * Settings page for what a three-click gesture does on the left or right side, chosen by the
 * "side" extra. The page asks the presenter for both sides' three-click modes and shows the
 * current side's choice among noise control (4), short audio (5) and none (255). For noise control
 * it also loads and edits which combination of three noise-control options is set. Presenter
 * results come back through the EvneDexListener callbacks, which store leftMode and rightMode and
 * redraw. Moving away from short audio when only this side uses it goes through a confirm dialog
 * first.
 */
package com.huawei.audiodevicekit.evnedex.sagatouchsettings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.bluetooth.BluetoothConnectStateListener;
import app.bluetooth.control.BluetoothDeviceManager;

import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.evnedex.R;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.DoraAbilityUtils;

import java.util.Locale;

import evnedex.EvneDexListener;
import evnedex.EvneDexPresenter;
import evnedex.EvneDexView;

import click.ViewClickUtils;

public class SagaThreeClickSettingActivity extends MyBaseAppCompatActivity<EvneDexView, EvneDexListener>
        implements EvneDexListener {
    private static final String TAG = "SagaThreeClickSettingActivity";

    private LinearLayout detailLayout;

    private MultiUsageTextView noiseReductionView;

    private MultiUsageTextView closeView;

    private MultiUsageTextView passThroughView;

    private TextView subTitleView;

    private MultiUsageTextView syvaRoView;

    private MultiUsageTextView shortAudioView;

    private MultiUsageTextView noneView;

    /**
     * leftMode and rightMode hold the modes last loaded or set for each side; requestModeChange
     * compares them to decide whether the reset dialog is needed.
     */
    private int leftMode;

    private int rightMode;

    /**
     * True for the left side; taken from the "side" extra, and false (right) when the extra is
     * missing.
     */
    private boolean leftSide;

    private  String deviceMac;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * A single shared instance, so removeCallbacks in AutoFinishCallback can cancel a finish that
     * is already posted.
     */
    private final Runnable finishRunnable = this::finish;

    /**
     * Modes follow computeTouchMode: 2 enables all three options as checked; for 1, 3 and 4 the
     * two options in the mode are grayed and disabled, and the third is enabled and unchecked.
     * Example: mode 3 locks noise reduction and pass-through and leaves close clickable.
     */
    private void applyMode(int mode) {
        switch (mode) {
            case 1:
                disableOption(noiseReductionView);
                disableOption(closeView);
                enableOption(passThroughView, false);
                break;
            case 2:
                enableOption(noiseReductionView, true);
                enableOption(closeView, true);
                enableOption(passThroughView, true);
                break;
            case 3:
                disableOption(noiseReductionView);
                disableOption(passThroughView);
                enableOption(closeView, false);
                break;
            case 4:
                disableOption(closeView);
                disableOption(passThroughView);
                enableOption(noiseReductionView, false);
                break;
            default:
                break;
        }
    }

    @SuppressLint("StringFormatInvalid")
    private void updateDetailView(int mode) {
        // For mode 4 the detail stays hidden until onSyvaRoFunctionLoaded shows it.
        if (mode == 4) {
            getPresenter().getSyvaRoFunction();
        } else {
            detailLayout.setVisibility(View.GONE);
        }
        if (mode == 5) {
            shortAudioView.setVisibility(View.VISIBLE);
            if (RegionUtils.isOversea()) {
                shortAudioView.setCheckSubName(getString(R.string.short_audio_oversea_support), true);
            }
            // When both the region check and the ability check apply, this sub-name is set last
            // and replaces the one above.
            if (!DoraAbilityUtils.isCustomEventSupported(this)) {
                String shortAudioDurationContent = String.format(Locale.getDefault(),
                        getResources().getString(R.string.short_audio_support), 2.0D);
                shortAudioView.setCheckSubName(shortAudioDurationContent, true);
            }
        } else {
            shortAudioView.setVisibility(View.GONE);
        }
        // Exactly one of the three is checked for modes 4, 5 and 255; any other mode, such as 6,
        // leaves all three unchecked.
        syvaRoView.setCheckedState(mode == 4);
        shortAudioView.setCheckedState(mode == 5);
        noneView.setCheckedState(mode == 255);
    }

    /**
     * The dialog appears only when the side being changed is the only one on short audio. Example:
     * leftMode 5 and rightMode 4, a left-side change shows the dialog; with both sides on 5 the
     * request is sent at once.
     */
    private void requestModeChange(boolean isLeft, int mode) {
        if (isLeft) {
            if (leftMode == 5 && rightMode != 5) {
                showResetDialog(mode, R.string.short_audio_three_click_left_touch_area, true);
                return;
            }
        } else {
            if (leftMode != 5 && rightMode == 5) {
                showResetDialog(mode, R.string.short_audio_three_click_right_touch_area, false);
                return;
            }
        }
        getPresenter().setTapFunction(isLeft, mode);
    }

    private void enableOption(MultiUsageTextView view, boolean checked) {
        view.setCheckedState(checked);
        view.setEnabled(true);
        view.setGrayAndUnClickable(false);
    }

    /**
     * The checked state is left as it was; only clickability changes.
     */
    private void disableOption(MultiUsageTextView view) {
        view.setGrayAndUnClickable(true);
        view.setEnabled(false);
    }

    /**
     * Cancel only dismisses the dialog; the reset button dismisses it and sends targetMode for
     * isLeftTarget through onResetConfirm.
     */
    private void showResetDialog(int targetMode, int areaResId, boolean isLeftTarget) {
        new NewCustomDialog.TextBuilder(getContext())
                .setMessage(getResources().getString(R.string.short_audio_dialog_content_dora_close,
                        getResources().getString(areaResId), getResources().getString(R.string.short_audio)))
                .addButton(getResources().getString(R.string.accessory_audio_ota_cancel),
                        getResources().getColor(R.color.audiodevicekit_accent),
                        SagaThreeClickSettingActivity::dismissDialog)
                .addButton(getResources().getString(R.string.short_audio_reset),
                        true,
                        (dialog, which) -> onResetConfirm(isLeftTarget, targetMode, dialog, which))
                .setTitle(getResources().getString(R.string.short_audio_reset))
                .create().show();
    }

    /**
     * Callers pass the clicked option's state inverted, giving the combination after the click.
     * Fewer than two options on returns -1. Example: all three on and close clicked gives (true,
     * false, true), so the first two checks fail and 3 is returned.
     */
    private int computeTouchMode(boolean syvaRoChecked, boolean closeChecked, boolean passThroughChecked) {
        if (syvaRoChecked && closeChecked && passThroughChecked) {
            return 2;
        }
        if (syvaRoChecked && closeChecked) {
            return 1;
        }
        if (syvaRoChecked && passThroughChecked) {
            return 3;
        }
        if (closeChecked && passThroughChecked) {
            return 4;
        }
        return -1;
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Inverts the noise-reduction state in the same way that the close and pass-through handlers
     * in setOnclick invert their own option.
     */
    private void onNoiseReductionClick() {
        int touchMode = computeTouchMode(!noiseReductionView.getCheckedState(), closeView.getCheckedState(),
                passThroughView.getCheckedState());
        getPresenter().setSyvaRoFunction(leftSide, touchMode);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onResetConfirm(boolean isLeftTarget, int targetMode, DialogInterface dialog, int which) {
        dialog.dismiss();
        getPresenter().setTapFunction(isLeftTarget, targetMode);
    }

    private void onPermissionResult(int requestCode, int resultCode, @Nullable Intent data) {
        LogUtils.d(TAG, "requestCode = " + requestCode + ",resultCode = " + resultCode);
        // Only request 1 with RESULT_OK and data is handled. Each of the three listed codes is
        // only logged, and any other value, including -1 when "permissionRes" is absent, requests
        // mode 6 for the current side.
        if (requestCode == 1 && resultCode == RESULT_OK
                && data != null) {
            int clientResultCode = data.getIntExtra("permissionRes", -1);
            switch (clientResultCode) {
                case 980001:
                    LogUtils.d(TAG, "error code : 980001 --> 当前地区不支持听歌识曲");
                    break;
                case 980002:
                    LogUtils.d(TAG, "error code : 980002 --> 未同意音乐隐私协议");
                    break;
                case 980101:
                    LogUtils.d(TAG, "error code : 980101 --> 未同意听歌识曲协议");
                    break;
                default:
                    LogUtils.d(TAG, "--> 用户同意了音乐隐私协议及听歌识曲协议");
                    requestModeChange(leftSide, 6);
                    break;
            }
        }
    }

    @Override
    public void onSyvaRoFunctionLoaded(int left, int right) {
        // Of the two loaded values, only the current side's is applied, and the detail layout is
        // shown only after it is applied.
        int displayMode = leftSide ? left : right;
        applyMode(displayMode);
        detailLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTapFunctionUpdated(boolean success, int mode) {
        // A failed update leaves the view and the stored modes unchanged.
        if (!success) {
            return;
        }
        updateDetailView(mode);
        // Only the current side's stored mode changes, since this page edits one side.
        if (leftSide) {
            leftMode = mode;
        } else {
            rightMode = mode;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getResId() {
        return R.layout.saga_activity_three_click_setting;
    }

    @Override
    public void onThreeClickFunctionLoaded(int left, int right) {
        // Both sides are stored because requestModeChange needs the other side's mode too.
        leftMode = left;
        rightMode = right;
        int displayMode = leftSide ? left : right;
        updateDetailView(displayMode);
    }

    @Override
    public EvneDexView createPresenter() {
        return new EvneDexPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        getPresenter().getThreeClickFunction();
    }

    @Override
    protected void initView() {
        if (getIntent() != null) {
            // Without an intent, leftSide keeps its default false, so the page edits the right
            // side.
            leftSide = getIntent().getBooleanExtra("side", false);
        }

        HmTitleBar titleBar = findViewById(R.id.mand_bar_detail);
        titleBar.setMenuIconVisibility(false);
        titleBar.setOnIvAppBarNavigateClickListener(this::onBackClick);

        syvaRoView = findViewById(R.id.tv_noise_control);
        shortAudioView = findViewById(R.id.tv_short_audio);
        noneView = findViewById(R.id.tv_none);
        detailLayout = findViewById(R.id.anc_detail_layout);
        subTitleView = findViewById(R.id.noise_control_sub_title);
        noiseReductionView = findViewById(R.id.anc_noise_reduction);
        closeView = findViewById(R.id.anc_close);
        passThroughView = findViewById(R.id.anc_pass_through);

        if (leftSide) {
            titleBar.setTitleText(getString(R.string.saga_double_click_left_setting));
            subTitleView.setText(getString(R.string.sub_title_left_three_click_noise_control_mode));
        } else {
            titleBar.setTitleText(getString(R.string.saga_double_click_right_setting));
            subTitleView.setText(getString(R.string.sub_title_right_three_click_noise_control_mode));
        }

        // The MAC is kept in a field so that onDestroy unregisters with the same MAC and TAG pair
        // used here.
        deviceMac = getCurrentDeviceMac();
        BluetoothDeviceManager.getInstance().addConnectStateListener(deviceMac,
            TAG, new AutoFinishCallback(deviceMac));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onPermissionResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BluetoothDeviceManager.getInstance().unregisterViewTag(deviceMac,
                TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calling initData on each resume requests the three-click modes again.
        initData();
    }

    @Override
    public void onSyvaRoFunctionSet(boolean targetEnabled, int mode) {
        // The mode is applied only when targetEnabled is true; otherwise the options keep their
        // current state.
        if (targetEnabled) {
            applyMode(mode);
        }
    }

    @Override
    public EvneDexListener getUiImplement() {
        return this;
    }

    @Override
    protected void setOnclick() {
        super.setOnclick();
        ViewClickUtils.setOnClickListener(syvaRoView, () -> {
            // Clicking the option that is already checked sends nothing; only a change to another
            // mode goes through requestModeChange.
            if (!syvaRoView.getCheckedState()) {
                requestModeChange(leftSide, 4);
            }
        });
        ViewClickUtils.setOnClickListener(noneView, () -> {
            if (!noneView.getCheckedState()) {
                requestModeChange(leftSide, 255);
            }
        });
        ViewClickUtils.setOnClickListener(noiseReductionView, this::onNoiseReductionClick);
        ViewClickUtils.setOnClickListener(closeView, () ->
                getPresenter().setSyvaRoFunction(
                        leftSide, computeTouchMode(noiseReductionView.getCheckedState(),
                                !closeView.getCheckedState(), passThroughView.getCheckedState())));
        ViewClickUtils.setOnClickListener(passThroughView, () ->
                getPresenter().setSyvaRoFunction(
                        leftSide, computeTouchMode(noiseReductionView.getCheckedState(), closeView.getCheckedState(),
                                !passThroughView.getCheckedState())));
    }

    // Closes the page one second after the device disconnects.
    private class AutoFinishCallback extends BluetoothConnectStateListener {
        public AutoFinishCallback(String deviceMac) {
            super(deviceMac);
        }

        @Override
        public void onConnectStateChanged(boolean connected) {
            // Any state change first cancels a pending finish, so a reconnect within the second
            // keeps the page open.
            handler.removeCallbacks(finishRunnable);
            if (!connected) {
                handler.postDelayed(finishRunnable, 1000L);
            }
        }

        @Override
        public void onAudioConnectionChanged(boolean connected) {

        }
    }
}
