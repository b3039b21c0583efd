/*
 * A switch that reads and writes a feature flag on the current device through MbbCommand and
 * mirrors the result into the audio switch service. init looks up two routed services: one decides
 * support from a reported ability, the other supplies a device name and receives the auto-connect
 * state. checkSwitchState queries the device, caches the state, reports a first-entry event once
 * and updates the switch. Turning the switch on sends the command directly. Turning it off first
 * asks for confirmation in a dialog when the audio switch service reports a non-empty device name.
 * After a successful write the state is queried again, so the switch shows what the device
 * reports.
 */
package com.huawei.audiodevicekit.detailsettings.action.cynoria;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ErrorCodeModel;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.IntegerResult;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.detailsettings.R;
import com.huawei.audiodevicekit.detailsettings.action.base.BaseAction;
import com.huawei.audiodevicekit.detailsettings.action.base.ISwitchAction;
import com.huawei.audiodevicekit.devicemanager.bean.ActionBean;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;

import java.util.Map;

import app.device.view.DeviceSettingsApi;
import app.device.view.DeviceListApi;

import com.huawei.audiodevicekit.utils.ThreadUtils;

import router.FentaViaHelper;

import app.bluetooth.control.MbbCommand;

/**
 * 双连接开面板不关耳机自动连接
 */
public class DualConSwitch extends BaseAction implements ISwitchAction {
    private static final String TAG = DualConSwitch.class.getSimpleName();

    /**
     * When the lookup returns null, checkSupport reports the switch as unsupported.
     */
    private DeviceListApi mConnManageService;

    /**
     * Supplies the device name checked before closing and receives the auto-connect value; when it
     * is null, turning the switch off is abandoned.
     */
    private DeviceSettingsApi mIAudioSwitchService;

    /**
     * Cached result of the last successful query; onPause reports it, so it reads false before any
     * query has succeeded.
     */
    private boolean isDoubleConnectOpen;

    /**
     * Kept so that release can dismiss the dialog if it is still showing.
     */
    private NewCustomDialog warningDialog = null;

    /**
     * Cleared on the first successful query, so the entry event is sent only once per instance.
     */
    private boolean isFirstEnter = true;

    private void setDualConState(boolean toBeOpen) {
        LogUtils.i(TAG, "setDualConState:%s", toBeOpen);
        MbbCommand.getInstance().setBoolWithReply(getCurrentDeviceMac(), new IRspListener<ErrorCodeModel>() {
            @Override
            public void onSuccess(ErrorCodeModel result) {
                // Only error code 100000 triggers a re-query. Any other code, or a failure, leaves
                // the switch unchanged.
                if (result.getErrorCode() == 100000) {
                    checkSwitchState();
                }
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.d(TAG, "setDoubleConnectStatus errorCode = " + errorCode);
            }
        }, toBeOpen);
    }

    @Override
    public void checkSupport() {
        if (mConnManageService == null) {
            mActionCallback.onSupportState(cardTag, false, true);
        } else {
            mConnManageService.setCallback((abilityNew) -> {
                    // Example: an ability of 2 reports supported and 1 reports unsupported; unlike
                    // DualConCard, the ability is not cached.
                    mActionCallback.onSupportState(cardTag, abilityNew >= 2, true);
            });
        }
    }

    @Override
    public void checkSwitchState() {
            MbbCommand.getInstance().queryFeatureState(getCurrentDeviceMac(), new IRspListener<IntegerResult>() {
                @Override
                public void onSuccess(IntegerResult result) {
                    // A result of 1 means open; any other value, such as 0 or 2, is treated as
                    // closed.
                    isDoubleConnectOpen = (result.getResult() == 1);
                    LogUtils.i(TAG, "getDualConnState:%s", isDoubleConnectOpen);
                    if (isFirstEnter) {
                        isFirstEnter = false;
                        BiReportUtils.dotting("oper_key", isDoubleConnectOpen ? "17111001" : "17111002");
                    }
                    if (mIAudioSwitchService != null) {
                        // Keeps the audio switch service's auto-connect setting equal to the
                        // device state on every successful query.
                        mIAudioSwitchService.setAutoConnect(isDoubleConnectOpen);
                    }
                    mActionCallback.onSwitchState(cardTag, isDoubleConnectOpen);
                }

                @Override
                public void onFailed(int errorCode) {
                    LogUtils.d(TAG, "queryDoubleConnectStatus errorCode = " + errorCode);
                }
            });
    }

    @Override
    public void init(@NonNull String cardTag, @NonNull ActionBean actionBean, Map<String, String> deviceParam) {
        super.init(cardTag, actionBean, deviceParam);
        mConnManageService = FentaViaHelper.getService(DeviceListApi.class,"/cynoria/service/AudioConnCenter");
        mIAudioSwitchService = FentaViaHelper.getService(DeviceSettingsApi.class, "/cynoria/service/AudioSwitch");
    }

    @Override
    public void onConfigChange() {

    }

    @Override
    public void onPause() {
        // Reports the cached state each time the page pauses, choosing one of two event codes.
        BiReportUtils.dotting("oper_key", isDoubleConnectOpen ? "17211001" : "17211002");
    }

    @Override
    public void release() {
        // The dialog is dismissed only when it exists and is still showing.
        if (warningDialog != null && warningDialog.isShowing()) {
            warningDialog.dismiss();
        }
    }

    @Override
    public void setSwitchState(boolean toBeOpen) {
        // The event is sent on every toggle attempt, before either branch runs.
        BiReportUtils.dotting("oper_key", "17311001");
        if (toBeOpen) {
            setDualConState(true);
        } else {
            if (mIAudioSwitchService == null) {
                // Nothing is sent and no re-query happens, so the device state does not change.
                LogUtils.i(TAG, "service null");
                return;
            }
            String autoSwitchValue = mIAudioSwitchService.getDeviceName();
            // An empty name closes the feature at once. A non-empty name shows the confirmation
            // dialog, and the command is sent only from its continue button.
            if (TextUtils.isEmpty(autoSwitchValue)) {
                setDualConState(false);
            } else {
                warningDisConnectDevice(autoSwitchValue, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setDualConState(false);
                    }
                });
            }
        }
    }

    /**
     * 警告弹窗
     *
     * @param deviceName 设备名
     * @param listener 监听回调
     */
    public void warningDisConnectDevice(String deviceName, DialogInterface.OnClickListener listener) {
        // Checked before anything is posted; when the UI is already destroyed, no dialog is shown
        // and the close command is never sent.
        if (mActionCallback.checkUiDestroy()) {
            LogUtils.w(TAG, "ui destroy");
            return;
        }
        ThreadUtils.runOnUiThread(() -> {
                int btnColor = ContextUtils.getContext().getResources()
                    .getColor(R.color.audio_functional_blue);
                // Not cancelable, so the dialog closes only through one of its two buttons or
                // through release.
                warningDialog = new NewCustomDialog.TextBuilder(mActionCallback.getUiContext())
                    .setCancelable(false)
                    .setTitle(mActionCallback.getUiContext().getString(R.string.confirm_to_close))
                    .setMessage(mActionCallback.getUiContext()
                        .getString(R.string.cynoria_close_audio_switch_tips,
                            StringUtils.quotationMarkString(deviceName)))
                    .addButton(mActionCallback.getUiContext()
                        .getString(R.string.accessory_audio_ota_cancel), btnColor, (dialog, which) -> {
                            dialog.dismiss();
                    })
                    .addButton(mActionCallback.getUiContext()
                        .getString(R.string.m1_fit_level_continue_btn), btnColor, (dialog, which) -> {
                            // The listener runs before dismiss, so the close command is sent even
                            // though the dialog then closes.
                            listener.onClick(dialog, which);
                            dialog.dismiss();
                    })
                    .create();
                LogUtils.i(TAG, "show dialog");
                warningDialog.show();
            });
    }
}
