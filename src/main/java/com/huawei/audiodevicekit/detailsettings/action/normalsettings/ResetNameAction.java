/*
 * Lets the user rename the Bluetooth device from its card. A click opens an edit-text dialog
 * filled with the current name, and its OK button runs changeName. changeName shows an error in
 * the dialog for empty, all-space or special-character input, closes the dialog when the name is
 * unchanged, and otherwise tries the Bluetooth alias and then a settings bridge. On success it
 * keeps the name, updates the stored device row and refreshes the card text; on failure it shows a
 * dialog that sends the user to the system Bluetooth settings. release dismisses a dialog that is
 * still showing.
 */
package com.huawei.audiodevicekit.detailsettings.action.normalsettings;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothDeviceHelper;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.detailsettings.R;
import com.huawei.audiodevicekit.detailsettings.action.base.BaseAction;
import com.huawei.audiodevicekit.detailsettings.action.base.ICardAction;
import com.huawei.audiodevicekit.devicemanager.bean.ActionBean;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.dialog.DialogUtils;

import app.devicesettings.DeviceSettingsBridge;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResetNameAction extends BaseAction implements ICardAction {
    /**
     * 特殊字符的正则表达式
     */
    private static final String SPEACEAL_CHAR =
        "[_`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]|\r|\n|\t";

    private static final int MIN_LENGTH = 1;

    /**
     * Passed to the dialog as its maximum input length, with input limiting turned on.
     */
    private static final int MAX_LENGTH = 48;

    private static final String TAG = ResetNameAction.class.getSimpleName();

    /**
     * Set from the deviceName parameter in init and replaced after each successful rename, so the
     * dialog's initial text and the unchanged-name check follow the latest name.
     */
    private String mDeviceName;

    /**
     * Kept so that release can close the dialog if it is still on screen.
     */
    private NewCustomDialog mRenameDialog;

    /**
     * 是否包含特殊字符
     *
     * @param str 设备昵称
     * @return 是否包含特殊字符
     */
    public static boolean isContainSpecialChar(String str) {
        // The pattern is compiled on each call. find searches the whole string, so a single listed
        // character such as '#', a tab or a newline rejects the name.
        Pattern compile = Pattern.compile(SPEACEAL_CHAR);
        Matcher matcher = compile.matcher(str);
        return matcher.find();
    }

    /**
     * 修改设备昵称
     *
     * @param str 新设备昵称
     * @return 是否修改成功
     */
    private boolean resetName(String str) {
        String macAddress = deviceParam.get("mac");
        // A false result from the alias call makes changeName try the settings bridge next.
        boolean isSuccess = BluetoothDeviceHelper.setAlias(macAddress, str);
        return isSuccess;
    }

    @Override
    public void clickCard(String actionType) {
        // No dialog is built once the UI is gone or when it has no context.
        if (mActionCallback.checkUiDestroy()) {
            return;
        }
        final Context context = mActionCallback.getUiContext();
        if (context == null) {
            return;
        }
        BiReportUtils.dotting("oper_key", "17302001");

        NewCustomDialog.EditTextBuilder builder = new NewCustomDialog.EditTextBuilder(context);
        // The current name is used both as the initial text and as the hint.
        NewCustomDialog.BaseBuilder baseBuilder
                = builder.resetEditText().resetEditText()
                .setText(mDeviceName)
                .setHint(mDeviceName)
                .setMaxLength(MAX_LENGTH)
                .setLimitInput(true)
                .setErrorMessage(context.getString(R.string.modify_device_name_max_word_limit_exceeded))
                .setTitle(context.getString(R.string.device_name));

        baseBuilder.addButton(context.getResources().getString(R.string.mermaid_cancel),
                context.getResources().getColor(R.color.audio_functional_blue),
                (dialog, which) -> dialog.dismiss())
                .addButton(context.getResources().getString(R.string.button_ok),
                        context.getResources().getColor(R.color.audio_functional_blue),
                        (dialog, which) -> {
                            // The dialog stays open on validation errors, because changeName
                            // returns without dismissing it.
                            changeName(context, builder, dialog);
                        });

        mRenameDialog = builder.create();
        mRenameDialog.show();
        builder.focusInputDelayed();
    }

    private void changeName(Context context,
            NewCustomDialog.EditTextBuilder builder, DialogInterface dialog) {
        String newName = builder.getText();
        if (TextUtils.isEmpty(newName)) {
            // Example: "" stops here; "   " passes this check and gets the all-space error; "a#b"
            // gets through to the special-character check.
            builder.setError(context.getString(R.string.modify_device_empty_input));
            return;
        } else if (!TextUtils.isEmpty(newName) && newName.trim().length() == 0) {
            // 防止全是空格
            builder.setError(context.getString(R.string.modify_device_location_room_irregularity_info_allspace));
            return;
        }
        if (isContainSpecialChar(newName)) { // 包含特殊字符
            builder.setError(context.getString(R.string.modify_device_name_can_not_contains_special_characters));
            return;
        }
        // An unchanged name closes the dialog without touching Bluetooth, the database or
        // analytics.
        if (TextUtils.equals(mDeviceName, newName)) {
            dialog.dismiss();
            return;
        }

        // 修改设备名称
        boolean isSuccess = resetName(newName);
        if (!isSuccess) {
            // The fallback uses the inherited getCurrentDeviceMac rather than the mac device
            // parameter.
            isSuccess = DeviceSettingsBridge.setDeviceSetting(getCurrentDeviceMac(), newName);
        }
        if (!isSuccess) {
            LogUtils.i(TAG, "reset name to bluetooth fail");
            dialog.dismiss();
            // The jump dialog needs an Activity; with any other context the failure is only
            // logged.
            if (context instanceof Activity) {
                DialogUtils dialogUtils = new DialogUtils();
                dialogUtils.showJumpDialog((Activity) context, R.string.jump_bluetooth_for_modify_title,
                        R.string.jump_bluetooth_for_modify_name, R.string.goto_modify);
            }
            return;
        }
        // Updated before the database write, so later dialogs use the new name even when no stored
        // row exists.
        mDeviceName = newName;
        builder.setError("");
        DeviceMessage deviceMessage = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(deviceParam.get("mac"));
        // With no stored row for this MAC, only the in-memory name and the card text change.
        if (deviceMessage != null) {
            deviceMessage.setSubscript("");
            deviceMessage.setDeviceName(newName);
            deviceMessage.setModifyName(newName);
            DBDataHelper.getDbDeviceMessageDaoManager().updateDeviceName(deviceMessage);
        }
        BiReportUtils.dotting("oper_key", "17302002");
        // Refreshes this card's own line with the new name.
        mActionCallback.onUpdateSingleLine(cardTag, newName, "");
        dialog.dismiss();
    }

    @Override
    public void init(@NonNull String tag, @NonNull ActionBean actionBean,
        Map<String, String> deviceParam) {
        super.init(tag, actionBean, deviceParam);
        mDeviceName = this.deviceParam.get("deviceName");
    }

    @Override
    public void release() {
        // Only a dialog that is still showing gets dismissed.
        if (mRenameDialog != null && mRenameDialog.isShowing()) {
            mRenameDialog.dismiss();
        }
    }
}
