/*
 * Shows a dialog, titled with the caller's text, that offers to get a missing app. Cancel calls
 * the callback's onCancel. OK calls onConfirm and then opens the package's details page in the app
 * market, logging a warning when no app can handle the market link.
 */
package download;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.huawei.audiodevicekit.utils.LogUtils;

import callback.AppDownloadCallback;

/**
 * Asks to get an app that is not installed: confirming opens its page in the app market.
 */
public final class AppDownloadHelper {
    private static final String TAG = "AppDownloadHelper";

    private AppDownloadHelper() {
    }

    public static void showDownloadDialog(Activity activity, String packageName, String title,
            AppDownloadCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onCancel())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // onConfirm runs before the jump is tried, so it is still called when no
                    // market app is installed.
                    callback.onConfirm();
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                    } catch (ActivityNotFoundException e) {
                        LogUtils.w(TAG, "no app market");
                    }
                })
                .show();
    }
}
