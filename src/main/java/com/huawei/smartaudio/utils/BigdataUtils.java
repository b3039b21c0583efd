/*
 * Reports the app coming to the foreground as an analytics event. A JSON object holding the
 * package name and the given entry source is sent through BiReportUtils.dotting under a fixed
 * event id, and a JSON error is only logged.
 */
package com.huawei.smartaudio.utils;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打点工具
 *
 */
public final class BigdataUtils {
    /**
     * 从蓝牙设置界面进入的值为1
     */
    public static final String ENTRANCE_FROM_BT_SETTING_VALUE = "1";

    public static final String BACKGROUND_TO_FOREGROUND = "2";

    private static final String TAG = "Bigdata_Utils";

    /**
     * 打开APK时调用的打点函数
     *
     * @param frontEndDisplay 调整入口来源
     */
    public static void apkForeground(String frontEndDisplay) {
        JSONObject jsonMessage = new JSONObject();
        try {
            jsonMessage.put("apk_packename", AppUtils.getPackageName());
            jsonMessage.put("APK_Front_End_Display", frontEndDisplay);
            BiReportUtils.dotting("01301002", jsonMessage.toString());
        } catch (JSONException json) {
            LogUtils.e(TAG, "dotting JSONException");
        }

    }
}
