package app.permission2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.huawei.audiodevicekit.permission.bean.RequestBean;
import com.huawei.audiodevicekit.permission.bean.RequestResult;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.uikit.R;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.permission.PermissionCallback;
import permission.PermissionManager;

/**
 * The Bluetooth runtime permissions (nearby devices, from Android 12): whether they are granted,
 * asking for them, and the dialog that sends the user to the app's system settings.
 */
public final class BtPermissionUtils {
    /**
     * The permissions that Bluetooth connection and scanning need from Android 12.
     */
    public static final List<String> BT_PERMISSION_LIST = Collections.unmodifiableList(
        Arrays.asList(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN));

    private static final String TAG = "BtPermissionUtils";
    private static final int REQUEST_CODE_BLUETOOTH = 1001;

    private BtPermissionUtils() {
    }

    /**
     * True when every Bluetooth permission is granted; always true before Android 12, where they
     * are install-time permissions.
     */
    public static boolean isBluetoothPermissionGranted(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return true;
        }
        if (context == null) {
            return false;
        }
        for (String permission : BT_PERMISSION_LIST) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the Bluetooth permissions; from a non-activity context the request goes through
     * the permission activity.
     */
    public static void requestBluetoothPermission(Context context, PermissionCallback callback) {
        if (isBluetoothPermissionGranted(context)) {
            callback.onResult(RequestResult.GRANTED);
            return;
        }
        LogUtils.i(TAG, "requestBluetoothPermission");
        PermissionManager.getInstance().requestPermissions(context, buildRequest(callback));
    }

    /**
     * Asks the activity for the Bluetooth permissions alone.
     */
    public static void requestBluetoothPermissionOnly(Activity activity, PermissionCallback callback) {
        if (isBluetoothPermissionGranted(activity)) {
            callback.onResult(RequestResult.GRANTED);
            return;
        }
        LogUtils.i(TAG, "requestBluetoothPermissionOnly");
        PermissionManager.getInstance().requestPermissionsInActivity(activity, buildRequest(callback));
    }

    /**
     * The dialog shown once the permissions were refused: "settings" opens the app's system
     * settings page, "cancel" dismisses it and runs onCancel.
     */
    public static NewCustomDialog newSettingDialog(Context context, String appName, String packageName,
        Runnable onCancel) {
        return new NewCustomDialog.TextBuilder(context)
            .setCancelable(false)
            .setTitle(context.getString(R.string.bt_permission_setting_title))
            .setMessage(context.getString(R.string.bt_permission_setting_content, appName))
            .addButton(context.getString(R.string.base_cancel), false, (dialog, which) -> {
                dialog.dismiss();
                if (onCancel != null) {
                    onCancel.run();
                }
            })
            .addButton(context.getString(R.string.bt_permission_go_setting), true, (dialog, which) -> {
                dialog.dismiss();
                PermissionManager.getInstance().openAppSettings(context, packageName);
            })
            .create();
    }

    private static RequestBean buildRequest(PermissionCallback callback) {
        return new RequestBean.Builder()
            .permissions(BT_PERMISSION_LIST.toArray(new String[0]))
            .requestResultCallback(callback)
            .requestCode(REQUEST_CODE_BLUETOOTH)
            .build();
    }
}
