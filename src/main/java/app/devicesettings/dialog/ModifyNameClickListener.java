/*
 * Acts on a rename-dialog click according to the action code it was built with. Action 0 dismisses
 * the dialog. Action 1 checks connectivity, then reads, validates and hands the trimmed name to
 * the settings activity. The activity is held through a soft reference that is read on each click,
 * and a cleared reference makes the click do nothing. Validation stops at the first failing rule:
 * an empty name gets a toast, and an all-space name or one with disallowed characters gets an
 * inline warning.
 */
package app.devicesettings.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.EditText;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.devicesettings.R;
import com.huawei.audiodevicekit.devicesettings.view.DeviceSettingsActivity;
import com.huawei.audiodevicekit.devicesettings.widget.CustomNewDialog;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;

import java.lang.ref.SoftReference;
import java.util.regex.Pattern;

public class ModifyNameClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 dismisses, 1 renames, and any other value is only logged.
     */
    private int action;
    private SoftReference<DeviceSettingsActivity> activityRef;
    public ModifyNameClickListener(int action, DeviceSettingsActivity activity) {
        this.action = action;
        activityRef = new SoftReference<>(activity);
    }
    private void modifyDeviceName(DeviceSettingsActivity activity) {
        // The name is read through the builder the activity holds. A missing builder, edit text or
        // text ends the attempt, with a log line at most.
        CustomNewDialog.Builder modifyNameBuilder = activity.getRenameDialogBuilder();
        if (modifyNameBuilder == null) {
            LogUtils.d("ModifyNameDialogOnClickListener", "activity.mModifyNameBuilder == null");
            return;
        }
        EditText edit = modifyNameBuilder.getEditText();
        if ((edit == null) || (edit.getText() == null)) {
            return;
        }
        final String editName = edit.getText().toString();
        // This is reported before validation, so rejected names are reported too.
        BiReportUtils.dotting("12302007", editName);
        // The checks run in order, so "  " passes this empty check and fails the whitespace-only
        // check below.
        if (TextUtils.isEmpty(editName)) {
            ToastUtils.showShortToastText(activity.getString(R.string.common_ui_custom_name_tip_info));
        } else if (TextUtils.isEmpty(editName.trim())) {
            modifyNameBuilder.showWarning(R.string.modify_device_location_room_irregularity_info_allspace);
        } else if (containsInvalidChars(editName)) {
            modifyNameBuilder.showWarning(R.string.modify_device_name_can_not_contains_special_characters);
        } else {
            // Only the trimmed name is passed on, so " Den " becomes "Den".
            activity.renameDevice(editName.trim());
        }
    }

    private ConnectivityManager getConnectivityManager(Context context) {
        Object object = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result is treated by isNetworkConnected as offline.
        return object instanceof ConnectivityManager ? (ConnectivityManager) object : null;
    }
    public boolean containsInvalidChars(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        // letters, marks, digits and a fixed set of punctuation are allowed in a device name
        String regex = "[\\p{L}\\p{M}\u0F0B\u0F0D0-9\\u00A0\\u0020.:\\-!，。！“”％℃,()·（）&_+°\\u2160-\\u216b]+";
        // Pattern.matches must cover the whole string, so one character outside the class makes
        // this true. For example, "Room 1" is valid and "Room#1" is not. Empty input returns false
        // here but is rejected earlier in modifyDeviceName.
        return !Pattern.matches(regex, name);
    }

    /**
     * A null context, a missing service and no active network all count as disconnected.
     */
    public boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = getConnectivityManager(context);
        if (connectivityManager == null) {
            LogUtils.d("ModifyNameDialogOnClickListener", "getConnectedType : ConnectivityManager is null");
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return false;
        }
        return networkInfo.isConnected();
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(null==activityRef){
            return;
        }
        // A reclaimed activity makes the click a no-op.
        DeviceSettingsActivity activity = activityRef.get();
        if(activity==null){
            return;
        }
        switch (action){
            case 0:
                if (dialog != null) {
                    // Errors thrown while dismissing a dialog whose window is gone are logged and
                    // swallowed, so the click cannot crash the app.
                    try {
                        BiReportUtils.dotting("oper_key", "12302006");
                        dialog.dismiss();
                    }catch (IllegalArgumentException e){
                        LogUtils.e("ModifyNameDialogOnClickListener", "IllegalArgumentException");
                    }catch (WindowManager.BadTokenException e){
                        LogUtils.e("ModifyNameDialogOnClickListener", "WindowManager.BadTokenException");
                    }
                }
                break;
            case 1:
                // Renaming needs a connection; when offline, only a toast is shown.
                if (!isNetworkConnected(activity)) {
                    ToastUtils.showShortToastByResId(activity, R.string.msg_no_network);
                } else {
                    this.modifyDeviceName(activity);
                }
                break;
            default:
                LogUtils.d("ModifyNameDialogOnClickListener", "mFlag = " + action);
                break;
        }

    }
}
