package com.huawei.audiodevicekit.uikit.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.huawei.audiodevicekit.uikit.R;

/**
 * Warns that playing will use mobile data, and tells the caller whether the user went on or not.
 */
public final class MobileTrafficUtils {
    private MobileTrafficUtils() {
    }

    /**
     * Hears which button of the mobile traffic dialog was pressed; the dialog is passed so that the
     * callback can dismiss it.
     */
    public interface ClickCallback {
        void onNegativeButtonClick(DialogInterface dialog);

        void onPositiveButtonClick(DialogInterface dialog);
    }

    /**
     * Shows the mobile traffic warning. It cannot be cancelled by tapping outside, so one of the
     * two buttons always answers.
     *
     * @param context the activity to show it in
     * @param callback hears the button pressed
     */
    public static AlertDialog showMobileTrafficDialog(Context context, ClickCallback callback) {
        AlertDialog dialog = new AlertDialog.Builder(context)
            .setMessage(R.string.mobile_traffic_tips)
            .setCancelable(false)
            .setNegativeButton(R.string.mobile_traffic_cancel, (dialogInterface, which) -> {
                if (callback != null) {
                    callback.onNegativeButtonClick(dialogInterface);
                }
            })
            .setPositiveButton(R.string.mobile_traffic_continue, (dialogInterface, which) -> {
                if (callback != null) {
                    callback.onPositiveButtonClick(dialogInterface);
                }
            })
            .create();
        dialog.show();
        return dialog;
    }
}
