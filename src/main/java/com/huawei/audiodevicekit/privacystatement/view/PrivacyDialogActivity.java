/*
 * Hosts the privacy consent dialog in an activity whose own window is not dimmed. initView builds
 * the dialog and reports its creation to DialogStateMachineManager, and each onResume shows it if
 * it is not already showing. Agree or Cancel records the choice through ProtocolUploadApi and then
 * closes it. The statement link, the home and recent-apps keys, and a device disconnect hide it
 * instead. onDestroy dismisses the dialog and removes the home-key and device-state listeners.
 */
package com.huawei.audiodevicekit.privacystatement.view;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.presetkit.view.dialog.CustomDialog;
import com.huawei.audiodevicekit.privacystatement.R;
import com.huawei.audiodevicekit.privacystatement.api.DialogStateMachineManager;
import com.huawei.audiodevicekit.privacystatement.tms.ProtocolUploadApi;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.mvp.base.activity.BaseFragmentActivity;

import privacy.web.ClickableSpanBuilder;

import app.deviceapi.DevicePlugin;

import app.dialog.DialogUtils;

import com.didi.drouter.api.DRouter;

import app.homekey.HomeKeyWatcher;

/**
 * Privacy statement dialog shown on top of other windows.
 */
public class PrivacyDialogActivity extends BaseFragmentActivity {
    private static final String TAG = "PrivacyStatement_PrivacyDialogActivity";
    private final DialogStateMachineManager dialogStateMachineManager = DialogStateMachineManager.getInstance();
    private final ProtocolUploadApi protocolUploadApi = ProtocolUploadApi.getInstance();
    private CustomDialog customDialog;

    /**
     * Builds the consent dialog, which cannot be cancelled. The detail text gets a literal "%s" as
     * its second format argument, so that placeholder remains in the string passed to
     * ClickableSpanBuilder together with the statement title. Tapping the link opens the agreement
     * page through DRouter and hides this dialog.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void buildDialog() {
        CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(this);
        dialogBuilder.setTitle(getString(R.string.privacy_welcome, getString(R.string.accessory_audio_manager)))
                .setStyle(CustomDialog.DialogStyle.NORMAL)
                .setCancelable(false)
                .setPositiveBackground(getDrawable(R.drawable.hwbutton_emphasize_emui))
                .setPositiveTextColor(getResources().getColor(R.color.hwbutton_selector_text_emphasize_emui))
                .setPositiveVisibility(View.GONE)
                .setSpannableMessage(ClickableSpanBuilder.buildClickableText(
                        this,
                        getString(R.string.privacy_dialog_detail_content, getString(R.string.accessory_audio_manager),
                                "%s"),
                        getString(R.string.audio_privacy_statement2, getString(R.string.accessory_audio_manager)),
                        v -> {
                            DRouter.build("/privacystatement/activity/PrivacyAgreementActivity").start();
                            hideDialog();
                        }
                ))
                .setPositiveButton(getString(R.string.notice_confirm), (dialog, which) -> {
                    LogUtils.v(TAG, "privacy dialog click agree");
                    // Agree stores a signed statement and turns the user experience program on,
                    // while Cancel stores both as off. Both then close the dialog rather than hide
                    // it.
                    protocolUploadApi.setPrivacyStatementSignStatus(true);
                    protocolUploadApi.setUserExpProgramSwitch(true);
                    closeDialog();
                })
                .setNegativeButton(getString(R.string.base_cancel), (dialog, which) -> {
                    LogUtils.v(TAG, "privacy dialog click cancel");
                    protocolUploadApi.setPrivacyStatementSignStatus(false);
                    protocolUploadApi.setUserExpProgramSwitch(false);
                    closeDialog();
                });
        customDialog = dialogBuilder.build();
        DialogUtils.applyDefaultAttributes(customDialog.getWindow(), this);
        Window dialogWindow = customDialog.getWindow();
        // The home-key watcher is started only when the dialog has a window to set as a system
        // alert.
        if (dialogWindow != null) {
            // 需要有SYSTEM_ALERT_WINDOW权限
            dialogWindow.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            registerSystemDialogDismiss();
        }
    }

    /**
     * Dismisses the dialog, finishes the activity and reports a close to the state machine; runs
     * after Agree or Cancel.
     */
    private void closeDialog() {
        dismissDialog();
        finish();
        dialogStateMachineManager.closeDialog();
    }

    private void dismissDialog() {
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
    }

    /**
     * Same steps as closeDialog, but reports a hide; runs when the dialog is left without Agree or
     * Cancel.
     */
    private void hideDialog() {
        dismissDialog();
        finish();
        dialogStateMachineManager.hideDialog();
    }

    @Override
    protected int getResId() {
        return R.layout.activity_privacy_dialog;
    }

    @Override
    protected void setOnclick() {
    }

    @Override
    protected void initData() {
        // Listens for connection changes of the current device under this TAG, and a disconnect
        // hides the dialog. onDestroy removes the listener with the same device MAC and TAG.
        Plugin.get(DevicePlugin.class)
                .addStatesListener(getCurrentDeviceMac(), TAG, isConnect -> {
                    LogUtils.v(TAG, "isConnect: " + isConnect);
                    if (!isConnect) {
                        hideDialog();
                    }
                });
    }

    @Override
    protected void initView() {
        // 隐藏显示dialog窗口不要出现压黑背景
        getWindow().setDimAmount(0f);
        buildDialog();
        // Reports creation once buildDialog has assigned the dialog.
        dialogStateMachineManager.createDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog if it is still up, then stops the home-key watch that buildDialog
        // started.
        dismissDialog();
        HomeKeyWatcher.getInstance().stopWatch();
        Plugin.get(DevicePlugin.class).removeStatesListener(getCurrentDeviceMac(), TAG);
        LogUtils.i(TAG, "onDestroy");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume; showDialog does nothing while the dialog is already showing.
        showDialog();
    }

    private void registerSystemDialogDismiss() {
        HomeKeyWatcher.getInstance().startWatch(new HomeKeyWatcher.HomeKeyListener() {
            @Override
            public void onHomeKey() {
                hideDialog();
            }

            @Override
            public void onRecentApps() {
                hideDialog();
            }
        });
    }

    private void showDialog() {
        // The state machine's showDialog is reported only when the dialog actually goes from
        // hidden to shown.
        if (customDialog != null && !customDialog.isShowing()) {
            customDialog.show();
            dialogStateMachineManager.showDialog();
        }
    }
}
