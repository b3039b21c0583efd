/*
 * Checks a new device name typed into AudioAppDeviceInfoActivity and submits it. submitName runs
 * the checks in order: network available, input not empty, input not only whitespace, and no
 * character outside the allowed set. The first failure shows a toast or a dialog title; otherwise
 * the trimmed name goes to modifyDeviceName.
 */
package app.devicesettings.presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.WindowManager;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.devicesettings.R;
import com.huawei.audiodevicekit.devicesettings.view.AudioAppDeviceInfoActivity;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;

import java.util.regex.Pattern;

/**
 * 设备名称修改校验
 */
public class DeviceNameValidator {
    private static final String TAG = "DeviceNamePresenter";

    private final AudioAppDeviceInfoActivity audioAppDeviceInfoActivity;

    public DeviceNameValidator(AudioAppDeviceInfoActivity audioAppDeviceInfoActivity) {
        this.audioAppDeviceInfoActivity = audioAppDeviceInfoActivity;
    }

    /**
     * 判断设备名称是否包含不允许的字符
     *
     * @param name 名称
     * @return {@code true}: 包含不允许的字符
     * {@code false}: 名称为空或只包含允许的字符
     */
    public boolean isValidName(String name) {
        // A null or empty name returns false, so the caller must catch the empty case itself, as
        // submitName does.
        if (TextUtils.isEmpty(name)) {
            return false;
        }

        // Pattern.matches requires the whole string to fit the class, so one character outside it
        // is enough: "Room 1" matches and returns false, while "Room#1" fails on '#' and returns
        // true. The class allows letters and combining marks, ASCII digits, the ordinary and
        // no-break space, two listed code points, one code point range, and the listed ASCII and
        // full-width punctuation.
        String rgx = "[\\p{L}\\p{M}\u0f0b\u0f0d0-9\\u00A0\\u0020.:\\-!"
                        + "，。！“”％℃,()·（）&_+°\\u2160-\\u216b]+";
        return !(Pattern.matches(rgx, name));
    }

    /**
     * 判断网络是否有效链接
     *
     * @param context context
     * @return {@code true}: 网络连接
     * {@code false}: 未连接
     */
    public boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        // Each missing piece (no context, no ConnectivityManager, no active network) reports not
        // connected.
        ConnectivityManager manager = getConnectivityManager(context);
        if (manager == null) {
            LogUtils.d(TAG, "getConnectedType : ConnectivityManager is null");
            return false;
        }
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return false;
        }
        return networkInfo.isConnected();
    }

    /**
     * 获取connectivityManager对象
     *
     * @param context context
     * @return ConnectivityManager
     */
    private ConnectivityManager getConnectivityManager(Context context) {
        Object connectivityObject = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager connectivityManager = null;
        // The instanceof check also turns a null service into a null manager.
        if (connectivityObject instanceof ConnectivityManager) {
            connectivityManager =  (ConnectivityManager) connectivityObject;
        }
        return connectivityManager;
    }

    /**
     * 关闭弹框
     *
     * @param dialog dialog
     */
    public void dismissDialog(DialogInterface dialog) {
        if (dialog != null) {
            try {
                // The event is reported before dismissing, so it is recorded even when dismiss
                // throws.
                BiReportUtils.dotting("oper_key", "12302006");
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                LogUtils.e(TAG, "IllegalArgumentException");
            } catch (WindowManager.BadTokenException e) {
                LogUtils.e(TAG, "WindowManager.BadTokenException");            }
        }
    }

    /**
     * 点击更改对话框的确定按钮
     */
    public void submitName() {
        // The network check comes first, so with no connection none of the name checks run.
        if (!isNetworkConnected(audioAppDeviceInfoActivity)) {
            ToastUtils.showShortToastByResId(audioAppDeviceInfoActivity, R.string.msg_no_network);
            return;
        }

        String name = audioAppDeviceInfoActivity.getModifyNameInput();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(audioAppDeviceInfoActivity.getString(R.string.common_ui_custom_name_tip_info));
        } else {
            // Whitespace-only input is kept apart from empty input and gets its own dialog title.
            if (TextUtils.isEmpty(name.trim())) {
                audioAppDeviceInfoActivity.setModifyNameDialogTitle(
                        R.string.modify_device_location_room_irregularity_info_allspace);
            } else if (isValidName(name)) {
                // The character check runs on the untrimmed text. Surrounding spaces are allowed,
                // but a name ending in a tab is rejected, because a tab is not in the allowed set
                // even though trim would remove it.
                audioAppDeviceInfoActivity.setModifyNameDialogTitle(R.string.modify_device_name_can_not_contains_special_characters);
            } else {
                // Only the trimmed name is submitted, e.g. " Kitchen " becomes "Kitchen".
                audioAppDeviceInfoActivity.modifyDeviceName(name.trim());
            }
        }
    }
}
