package dorautils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.huawei.audiodevicekit.dora.bean.AudioRecourseBean;
import com.huawei.audiodevicekit.dora.bean.AudioRecourseDetailBean;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

/**
 * Helpers of the morning greetings screen: device id and audio resource checks, and the privacy
 * tips of the Wi-Fi casting service.
 */
public final class DoraUtils {
    private static final String TAG = "DoraUtils";

    private DoraUtils() {
    }

    /** The cached settings are local, so they can always be read. */
    public static boolean canLoadCache(Context context) {
        return context != null;
    }

    public static boolean isValidDeviceId(String deviceId) {
        return !TextUtils.isEmpty(deviceId);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return !TextUtils.isEmpty(packageName) && AppUtils.isAppInstalled(context, packageName);
    }

    /** A resource has a column type to play from. */
    public static boolean isColumnTypeSupported(Context context, String columnType) {
        return !TextUtils.isEmpty(columnType);
    }

    /**
     * Display text of a resource: its label (the name); the cloud's moved channels would follow as
     * ",columnType,name".
     */
    public static String getAudioDisplayInfo(Context context, String columnType, String name) {
        return name == null ? "" : name;
    }

    public static void handleAudioColumn(Context context, String columnType) {
        LogUtils.i(TAG, "audio column %s", columnType);
    }

    /**
     * Marks the resources of the list that the chosen value (or else the previous one) names as
     * selected; null when there is no list.
     */
    public static AudioRecourseBean.DataInfo mergeDataInfo(AudioRecourseBean.DataInfo info,
            AudioRecourseDetailBean.Value value, AudioRecourseDetailBean.Value previous) {
        if (info == null || info.getAppItems() == null) {
            return null;
        }
        AudioRecourseDetailBean.Value chosen = value != null ? value : previous;
        for (AudioRecourseBean.DataInfo.AppItem item : info.getAppItems()) {
            if (item.getList() == null) {
                continue;
            }
            for (AudioRecourseDetailBean detail : item.getList()) {
                detail.setHasSelected(chosen != null && detail.getValue() != null
                        && TextUtils.equals(detail.getValue().getName(), chosen.getName()));
            }
        }
        return info;
    }

    /** The privacy tips of the casting service, with a button that opens it. */
    public static void showPrivacyTips(Activity activity, int tipsRes, int clickRes, View.OnClickListener onClick) {
        String click = activity.getString(clickRes);
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(tipsRes, click))
                .setPositiveButton(click, (dialog, which) -> onClick.onClick(null))
                .show();
    }
}
